package app.a2ui.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ComponentDefSerializerTest {
    private val json = Json

    @Test
    fun decodesFixedFieldsAndKeepsTheRestAsProperties() {
        val def = json.decodeFromString(ComponentDefSerializer, """{"id":"t1","component":"Text","weight":2,"text":"hi"}""")
        assertEquals(ComponentDef("t1", "Text", JsonObject(mapOf("text" to JsonPrimitive("hi"))), 2), def)
    }

    @Test
    fun encodingRoundTripsAndLeavesOutANullWeight() {
        val def = ComponentDef("c", "Column", JsonObject(mapOf("gap" to JsonPrimitive(4))), null)
        val text = json.encodeToString(ComponentDefSerializer, def)
        assertEquals("""{"id":"c","component":"Column","gap":4}""", text)
        val back = json.decodeFromString(ComponentDefSerializer, text)
        assertEquals(def, back)
        assertNull(back.weight)
    }

    @Test(expected = SerializationException::class)
    fun rejectsAnArray() {
        json.decodeFromString(ComponentDefSerializer, """[1,2]""")
    }

    @Test(expected = SerializationException::class)
    fun rejectsAnObjectWithoutId() {
        json.decodeFromString(ComponentDefSerializer, """{"component":"Text"}""")
    }
}
