package app.ui3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RangeParserTest {

    @Test
    fun portRangesOfTheSecurityGroupRuleDialog() {
        assertEquals(Pair(22, 22), RangeParser.parseRange("22"))
        assertEquals(Pair(1024, 2048), RangeParser.parseRange("1024-2048"))
        assertEquals(Pair(-5, -2), RangeParser.parseRange("-5--2"))
        assertNull(RangeParser.parseRange("1-2-3"))
        assertNull(RangeParser.parseRange("http"))
    }
}
