package app.closures

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HashUtilsTest {
    private data class Sample(val a: String, val b: Float, val c: Boolean, val d: Long)

    @Test
    fun hashStepsGiveTheSameHashAsADataClass() {
        val s = Sample("arn", 2.5f, true, 42L)
        var h = s.a.hashCode() * 31
        h = HashUtils.combine(h, s.b, 31)
        h = HashUtils.combine(h, 31, s.c)
        assertEquals(s.hashCode(), h + java.lang.Long.hashCode(s.d))
        assertEquals(HashUtils.combine(7, "x", 31), HashUtils.combineHash(7, "x", 31))
        assertEquals((7 + java.lang.Long.hashCode(9L)) * 31, HashUtils.hashCombine(7, 31, 9L))
        assertEquals(7 * 31, HashUtils.combine(7, null as Any?, 31))
    }

    @Test
    fun throwHelpersNameTheRejectedValue() {
        assertTrue(HashUtils.unsupported(1).message!!.contains("java.lang.Integer"))
        assertTrue(HashUtils.createError(null).message!!.contains("null"))
        assertEquals("Fragment f has no controller", HashUtils.concatMessage("Fragment ", "f", " has no controller"))
    }
}
