package app.jsonmatch

import app.conduit.InstructionResult
import app.instructions.SourceFilterInstruction
import com.amazon.aws.miroza.ConditionPath
import com.amazon.aws.miroza.PathSegment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CustomInstructionsTest {
    private val json = Json { ignoreUnknownKeys = true }

    private fun perform(
        run: (JsonElement, List<JsonElement>, (InstructionResult) -> Unit) -> Unit,
        input: JsonElement,
        values: List<JsonElement>
    ): InstructionResult {
        var result: InstructionResult? = null
        run(input, values) { result = it }
        return result!!
    }

    private fun path(vararg keys: String) = ConditionPath.ArrayPath(keys.map { PathSegment.StringSegment(it) })

    @Test
    fun arnSegmentsArePickedByLabelAndOtherValuesPassThrough() {
        val arn = JsonPrimitive("arn:aws:ec2:us-east-1:123456789012:instance/i-0abc")
        val instruction = StringPropertyInstruction(arrayListOf<Any?>("Region", null))
        val result = perform({ i, v, cb -> instruction.chainablePerform(i, v, null, cb) }, arn, listOf(arn, arn))
        assertTrue(result.success)
        assertEquals(listOf(JsonPrimitive("us-east-1"), arn), result.value)
        val notAnArn = perform({ i, v, cb -> instruction.chainablePerform(i, v, null, cb) }, arn, listOf(JsonPrimitive("plain text"), arn))
        assertEquals(listOf(null, arn), notAnArn.value)
    }

    @Test
    fun mergeFieldsAddsParsedAndRawValuesToTheFirstObject() {
        val instruction = MergeFieldsInstruction(arrayListOf<Any?>("count:3", "label:1, \"extra\": true", "skipped"), json)
        val input = json.parseToJsonElement("""{"name": "a"}""")
        val result = perform({ i, v, cb -> instruction.chainablePerform(i, v, null, cb) }, input, listOf(input, JsonPrimitive(1)))
        assertTrue(result.success)
        val merged = (result.value as List<*>)
        assertEquals(JsonPrimitive("a"), (merged[0] as kotlinx.serialization.json.JsonObject)["name"])
        // A value that is no JSON on its own is spliced in raw, so a fragment adds its own keys.
        assertEquals(JsonPrimitive(1), (merged[0] as kotlinx.serialization.json.JsonObject)["label"])
        assertEquals(JsonPrimitive(true), (merged[0] as kotlinx.serialization.json.JsonObject)["extra"])
        assertEquals(JsonPrimitive(3), (merged[0] as kotlinx.serialization.json.JsonObject)["count"])
        assertEquals(JsonPrimitive(1), merged[1])
        val notAnObject = perform({ i, v, cb -> instruction.chainablePerform(i, v, null, cb) }, input, listOf(JsonPrimitive(1)))
        assertFalse(notAnObject.success)
    }

    @Test
    fun mergeFieldsWithPlainTextValueReportsAFailure() {
        val instruction = MergeFieldsInstruction(arrayListOf<Any?>("label:hello world"), json)
        val input = json.parseToJsonElement("""{"name": "a"}""")
        assertFalse(perform({ i, v, cb -> instruction.chainablePerform(i, v, null, cb) }, input, listOf(input)).success)
    }

    @Test
    fun pathAsPathLooksUpTheKeyReadFromTheInput() {
        val input = json.parseToJsonElement("""{"selected": "b", "items": {"a": 1, "b": 2}}""")
        val instruction = PathInstruction(PathType.PathAsPath, arrayListOf<Any?>(path("selected")), json)
        val result = perform({ i, v, cb -> instruction.chainablePerform(i, v, null, cb) }, input, listOf((input as kotlinx.serialization.json.JsonObject)["items"]!!))
        assertEquals(listOf(JsonPrimitive(2)), result.value)
        val compact = PathInstruction(PathType.CompactMapPath, arrayListOf<Any?>(path("name")), json)
        val list = json.parseToJsonElement("""[{"name": "x"}, {"other": 1}, {"name": "y"}]""")
        val mapped = perform({ i, v, cb -> compact.chainablePerform(i, v, null, cb) }, input, listOf(list))
        assertEquals(listOf(json.parseToJsonElement("""["x", "y"]""")), mapped.value)
    }

    @Test
    fun matchingFilterNeedsExactlyOneOption() {
        val items = json.parseToJsonElement("""[{"state": "on"}, {"state": "off"}]""")
        val byValue = MatchingFilter(arrayListOf(SourceFilterInstruction(path("state"), matchingValue = JsonPrimitive("on"))))
        val kept = perform({ i, v, cb -> byValue.chainablePerform(i, v, null, cb) }, JsonNull, listOf(items))
        assertEquals(listOf(json.parseToJsonElement("""[{"state": "on"}]""")), kept.value)
        val twoOptions = MatchingFilter(arrayListOf(SourceFilterInstruction(path("state"), matchingValue = JsonPrimitive("on"), matchingPattern = "o.*")))
        assertFalse(perform({ i, v, cb -> twoOptions.chainablePerform(i, v, null, cb) }, JsonNull, listOf(items)).success)
    }
}
