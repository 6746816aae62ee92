package app.instruction

import app.conduit.InstructionChain
import app.conduit.InstructionResult
import app.instructions.Properties
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PropertyInstructionTest {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    private fun decode(text: String): List<PropertyInstruction> =
        json.decodeFromString(ListSerializer(PropertyInstruction.serializer()), text)

    private fun run(instructions: List<PropertyInstruction>, input: JsonElement): InstructionResult {
        var result: InstructionResult? = null
        InstructionChain(instructions).begin(input, { result = it })
        return result!!
    }

    private val data = json.parseToJsonElement(
        """{"instances": [{"name": "a", "state": "running"}, {"name": "b", "state": "stopped"}], "count": 2}"""
    )

    @Test
    fun pathThenGrammarPicksThePluralForTwo() {
        val instructions = decode(
            """[{"type": "path", "values": [["count"]]},
               {"type": "grammar", "values": [{"singular": "instance", "plural": "instances"}]}]"""
        )
        val result = run(instructions, data)
        assertTrue(result.success)
        assertEquals(JsonPrimitive("instances"), result.value)
    }

    @Test
    fun filterKeepsMatchingItemsAndFallbackPathTakesTheFirstThatExists() {
        val filtered = run(
            decode(
                """[{"type": "path", "values": [["instances"]]},
                   {"type": "filter", "values": [{"path": ["state"], "matchingValue": "running"}]}]"""
            ),
            data
        )
        assertEquals(json.parseToJsonElement("""[{"name": "a", "state": "running"}]"""), filtered.value)
        val byPattern = run(
            decode(
                """[{"type": "path", "values": [["instances"]]},
                   {"type": "filter", "values": [{"path": ["name"], "matchingPattern": "b|c"}]}]"""
            ),
            data
        )
        assertEquals(json.parseToJsonElement("""[{"name": "b", "state": "stopped"}]"""), byPattern.value)
        val twoOptions = run(
            decode(
                """[{"type": "path", "values": [["instances"]]},
                   {"type": "filter", "values": [{"path": ["name"], "matchingValue": "a", "matchingPattern": "a"}]}]"""
            ),
            data
        )
        assertFalse(twoOptions.success)
        val fallback = run(decode("""[{"type": "fallbackPath", "values": [["missing"], ["count"]]}]"""), data)
        assertEquals(JsonPrimitive(2), fallback.value)
    }

    @Test
    fun mathThenFormatAndReplacements() {
        val math = run(
            decode(
                """[{"type": "path", "values": [["count"]]},
                   {"type": "math", "values": [["multiply", "50"], ["divide", "4"]]},
                   {"type": "format", "values": ["{v}%"]}]"""
            ),
            data
        )
        assertEquals(JsonPrimitive("25%"), math.value)
        val replaced = run(
            decode(
                """[{"type": "path", "values": [["instances", 1, "state"]]},
                   {"type": "fullReplacement", "values": [{"stopped": "Stopped", "running": "Running"}]}]"""
            ),
            data
        )
        assertEquals(JsonPrimitive("Stopped"), replaced.value)
        val inequality = run(
            decode("""[{"type": "path", "values": [["count"]]}, {"type": "inequalityReplacement", "values": [{">5": "many", "<=5": "few"}]}]"""),
            data
        )
        assertEquals(JsonPrimitive("few"), inequality.value)
    }

    @Test
    fun fallbackValueReplacesNullAndUnknownTypesPassValuesOn() {
        val result = run(decode("""[{"type": "path", "values": [["missing"]]}, {"type": "fallbackValue", "values": ["-"]}]"""), data)
        assertEquals(JsonPrimitive("-"), result.value)
        val unknown = decode("""[{"type": "noSuchInstruction", "values": []}]""")
        assertTrue(unknown.single() is EmptyPropertyInstruction)
        assertEquals(data, run(unknown, data).value)
        val encoded = json.encodeToString(ListSerializer(PropertyInstruction.serializer()), unknown)
        assertTrue(decode(encoded).single() is EmptyPropertyInstruction)
    }

    @Test
    fun propertiesDecodeAndEncodedInstructionsDecodeBack() {
        val properties = json.decodeFromString(
            Properties.serializer(),
            """{"instructions": {"title": [{"type": "path", "values": [["instances", 0, "name"]]}]}}"""
        )
        val title = properties.instructions.getValue("title")
        assertEquals(JsonPrimitive("a"), run(title, data).value)
        val again = json.decodeFromString(Properties.serializer(), json.encodeToString(Properties.serializer(), properties))
        assertEquals(properties, again)
        assertEquals(JsonNull, run(decode("""[{"type": "path", "values": [["nope"]]}]"""), data).value)
    }
}
