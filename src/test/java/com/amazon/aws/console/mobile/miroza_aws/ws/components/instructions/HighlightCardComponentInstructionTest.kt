package com.amazon.aws.console.mobile.miroza_aws.ws.components.instructions

import app.instructions2.CustomInstructionRegistry
import app.miroza.mirozaAwsJson
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.RequestHttpMellaVo
import com.amazon.aws.console.mobile.miroza_aws.components.HighlightCardComponent
import com.amazon.aws.miroza.PageBuilder
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HighlightCardComponentInstructionTest {

    @Test
    fun aHighlightCardWithAnHttpRequestActionIsBuiltFromItsLayout() {
        // As miroza.ext.CustomInstructionRegistry registers them: "highlightCard" and "request:http".
        CustomInstructionRegistry.INSTANCE.customInstructions["highlightCard"] =
            { type: String, json: JsonObject -> HighlightCardComponentInstruction.build(type, json, mirozaAwsJson) }
        CustomInstructionRegistry.INSTANCE.customInstructions["request:http"] =
            { type: String, json: JsonObject -> RequestHttpMellaVo.build(type, json, mirozaAwsJson) }
        val layout = """
            {"body": [{"type": "highlightCard",
              "properties": {"constants": {"id": "alarms", "title": "Alarms",
                "dataStatusCategories": {"negative": ["ALARM"]}}},
              "actions": [{"type": "request:http",
                "request": {"endpoint": [{"type": "path", "values": [["path"]]}], "method": "POST"},
                "properties": {"constants": {"confirmationTitle": "Stop", "confirmationMessage": "Stop it?",
                  "confirmationActionTitle": "Yes", "dismissOnSuccess": true,
                  "scrapeComponents": [{"id": "name", "property": "value"}, {"id": "incomplete"}]}}}]}]}
        """.trimIndent()

        val state = PageBuilder.page(PageBuilder.pageInstruction(mirozaAwsJson, layout)!!, mirozaAwsJson.parseToJsonElement("""{"path": "/stop"}"""))

        val card = state.body.single() as HighlightCardComponent
        assertEquals("Alarms", card.title)
        assertEquals(listOf("ALARM"), card.dataStatusCategories?.negative)
        val action = card.action as RequestHttpAction
        assertEquals("/stop", action.request.endpoint)
        assertEquals("POST", action.request.method)
        assertEquals("Stop it?", action.confirmation?.message)
        assertTrue(action.dismissOnSuccess)
        // The entry without a property is dropped.
        assertEquals(listOf("name"), action.scrapeComponents?.map { it.id })
    }
}
