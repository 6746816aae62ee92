package app.util

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EncodingHelpersTest {
    @Test
    fun fieldTagsFollowTheAnnotationContract() {
        val tag = FieldTag(3)
        assertEquals(3, tag.tag())
        assertEquals(ChainTarget::class.java, tag.annotationType())
        assertEquals(FieldTag(3), tag)
        assertEquals(FieldTag(3).hashCode(), tag.hashCode())
        assertNotEquals(FieldTag(4), tag)
    }

    @Test
    fun nullableSerializersReadNullAndListsAndMapsEncodeAsJsonObjects() {
        val json = Json
        assertNull(json.decodeFromString(NullableSerializers.nullable(String.serializer()), "null"))
        assertEquals("a", json.decodeFromString(NullableSerializers.of(String.serializer()), "\"a\""))
        assertEquals(listOf(1, 2), json.decodeFromString(NullableSerializers.list(Int.serializer()), "[1,2]"))
        assertEquals("{\"k\":\"v\",\"n\":1}", mapOf("k" to JsonPrimitive("v"), "n" to JsonPrimitive(1)).toJsonString(json))
    }
}
