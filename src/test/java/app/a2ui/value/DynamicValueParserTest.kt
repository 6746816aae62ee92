package app.a2ui.value

import app.a2ui.json.JsonPathReader
import app.a2ui.json.JsonPointerModel
import app.a2ui.model.Accessibility
import app.a2ui.model.ExplicitComponentList
import app.a2ui.model.FunctionCallReference
import app.a2ui.model.LiteralStringValue
import app.a2ui.model.PathStringValue
import app.a2ui.model.RuleParser
import app.a2ui.model.TemplateReference
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DynamicValueParserTest {
    private fun json(text: String): JsonElement = Json.parseToJsonElement(text)

    @Test
    fun readsLiteralsPathsAndCalls() {
        assertEquals(LiteralStringValue("hi"), DynamicValueParser.parse(json("\"hi\"")))
        assertEquals(LiteralStringValue("hi"), DynamicValueParser.parse(json("""{"literalString":"hi"}""")))
        assertEquals(PathStringValue("/user/name"), DynamicValueParser.parse(json("""{"path":"/user/name"}""")))
        assertEquals(
            FunctionCallReference("now", null, "string"),
            DynamicValueParser.parse(json("""{"call":"now","returnType":"string"}"""))
        )
    }

    @Test
    fun givesNullForMissingOrUnknownValues() {
        assertNull(DynamicValueParser.parse(null))
        assertNull(DynamicValueParser.parse(json("3")))
        assertNull(DynamicValueParser.parse(json("""{"other":"x"}""")))
        assertNull(DynamicValueParser.parseChildren(json("\"a\"")))
        assertNull(DynamicValueParser.parseChildren(json("""{"componentId":"row"}""")))
    }

    @Test
    fun readsExplicitAndTemplateChildren() {
        assertEquals(ExplicitComponentList(arrayListOf("a", "b")), DynamicValueParser.parseChildren(json("""["a","b"]""")))
        assertEquals(ExplicitComponentList(arrayListOf("a")), DynamicValueParser.parseChildren(json("""{"explicitList":["a"]}""")))
        assertEquals(
            TemplateReference("row", "/items"),
            DynamicValueParser.parseChildren(json("""{"componentId":"row","path":"/items"}"""))
        )
        assertEquals(
            TemplateReference("row", "/items"),
            DynamicValueParser.parseChildren(json("""{"template":{"componentId":"row","dataBinding":"/items"}}"""))
        )
    }

    @Test
    fun aPathValueIsReadThroughTheDataModel() {
        val model = JsonPointerModel(json("""{"user":{"name":"Ana","tags":{"a":1}}}""") as JsonObject)
        val reader = JsonPathReader(model, "/user")
        val value = DynamicValueParser.parse(json("""{"path":"name"}""")) as PathStringValue
        assertEquals("Ana", reader.getStringValue(value.path))
        assertEquals("/user/name", reader.resolvePath("name"))
        assertEquals("/abs", reader.resolvePath("/abs"))
        assertEquals("/user/tags", reader.appendPath("/tags").basePath)
        assertEquals(listOf("a"), reader.listKeys("tags"))
        assertNull(reader.listKeys("name"))
    }

    @Test
    fun accessibilityLabelsAreReadAndResolved() {
        val reader = JsonPathReader(JsonPointerModel(json("""{"title":"Costs"}""") as JsonObject), "")
        val labelled = RuleParser.parseLabelDescription(json("""{"label":{"path":"/title"}}"""))!!
        assertEquals(Accessibility(PathStringValue("/title"), null), labelled)
        assertEquals("Costs", labelled.localizeLabel(reader))
        assertNull(RuleParser.parseLabelDescription(json("""{"other":1}""")))
        assertNull(Accessibility(null, LiteralStringValue("d")).localizeLabel(reader))
    }
}
