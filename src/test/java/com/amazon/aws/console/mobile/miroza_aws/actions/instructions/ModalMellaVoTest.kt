package com.amazon.aws.console.mobile.miroza_aws.actions.instructions

import app.miroza.mirozaAwsJson
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent
import com.amazon.aws.miroza.PageBuilder
import miroza.ext.CustomInstructionRegistry
import org.junit.Assert.assertEquals
import org.junit.Test

class ModalMellaVoTest {

    @Test
    fun aButtonsActionSheetIsBuiltWithItsOptionsAndTheirRequests() {
        CustomInstructionRegistry.registerInstructions()
        val layout = """
            {"body": [{"type": "button", "properties": {"constants": {"id": "state", "title": "Instance state"}},
              "actions": [{"type": "modal:present",
                "properties": {"constants": {"title": "Instance state", "style": "actionSheet"}},
                "options": [{"properties": {"constants": {"title": "Stop instance", "style": "default"}},
                  "actions": [{"type": "request:http",
                    "request": {"endpoint": [{"type": "path", "values": [["path"]]}], "method": "POST"},
                    "properties": {"constants": {"confirmationTitle": "Stop instance?", "confirmationMessage": "Stop it?",
                      "confirmationActionTitle": "Stop"}}}]}]}]}]}
        """.trimIndent()

        val state = PageBuilder.page(PageBuilder.pageInstruction(mirozaAwsJson, layout)!!, mirozaAwsJson.parseToJsonElement("""{"path": "/stop"}"""))

        val menu = (state.body.single() as ButtonComponent).action as ModalAction
        assertEquals("actionSheet", menu.style)
        assertEquals(listOf("Stop instance"), menu.options.map { it.title })
        val stop = menu.options.single().action as RequestHttpAction
        assertEquals("/stop", stop.request.endpoint)
        assertEquals("Stop instance?", stop.confirmation?.title)
    }
}
