package com.amazon.aws.miroza

import app.instructions2.ComponentRegistry
import app.miroza.mirozaAwsJson
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent
import com.amazon.aws.console.mobile.nahual_aws.components.TextAlignment
import miroza.ext.CustomInstructionRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PageBuilderTest {
    private val page = """
        {
          "header": {"type": "header", "properties": {"constants": {"id": "head", "title": "Instances"}}},
          "body": [
            {"type": "label", "properties": {"constants": {"title": "Running"}}},
            {"type": "label", "properties": {"constants": {"title": "Running"}}},
            {"type": "label", "properties": {"constants": {"id": "stopped", "title": "Stopped", "subtitle": "2"}}}
          ]
        }
    """.trimIndent()

    @Test
    fun aPageInstructionBuildsItsHeaderAndBodyAndDropsDuplicatedIds() {
        val instruction = PageBuilder.pageInstruction(mirozaAwsJson, page)
        assertNotNull(instruction)

        val state = PageBuilder.page(instruction!!, null)

        assertEquals("head", state.header?.id)
        assertEquals("Instances", state.header?.title)
        // Without an id the title and index name a component, so the second "Running" is dropped.
        assertEquals(listOf("Running-0", "stopped"), state.body.map { it.id })
        assertEquals("2", state.body[1].subtitle)
    }

    @Test
    fun registeredAwsComponentsAreBuiltForTheirTypes() {
        // As miroza.ext.CustomInstructionRegistry does: the AWS components join the custom ones.
        @Suppress("UNCHECKED_CAST")
        (ComponentRegistry.getCustomComponents() as MutableMap<String, Any>)
            .putAll(com.amazon.aws.console.mobile.miroza_aws.components.ComponentRegistry.components)
        val layout = """{"body": [{"type": "labelNoDataFound", "properties": {"constants": {"title": "No alarms"}}}]}"""

        val state = PageBuilder.page(PageBuilder.pageInstruction(mirozaAwsJson, layout)!!, null)

        val label = state.body.single()
        assertTrue(label is LabelComponent)
        assertEquals(TextAlignment.Center, (label as LabelComponent).alignment)
        assertEquals("No alarms", label.title)
    }

    @Test
    fun aTransformDataAsStepInALayoutTransformsTheValueAComponentShows() {
        CustomInstructionRegistry.registerInstructions()
        val layout = """{"body": [{"type": "label", "properties": {"instructions": {"title": [{"type": "path", "values": [["state"]]},
            {"type": "transformDataAs", "values": ["Uppercased"]}]}}}]}"""

        val state = PageBuilder.page(PageBuilder.pageInstruction(mirozaAwsJson, layout)!!, mirozaAwsJson.parseToJsonElement("""{"state": "running"}"""))

        assertEquals("RUNNING", state.body.single().title)
    }

    @Test
    fun aDateTimePlusHoursStepReadsTheDatesZone() {
        CustomInstructionRegistry.registerInstructions()
        val layout = """{"body": [{"type": "label", "properties": {"instructions": {"title": [{"type": "path", "values": [["launched"]]},
            {"type": "transformDataAs", "values": ["DateTimePlusHours"]}]}}}]}"""

        val state = PageBuilder.page(PageBuilder.pageInstruction(mirozaAwsJson, layout)!!, mirozaAwsJson.parseToJsonElement("""{"launched": "Wed Dec 17 10:00:00 PST 2025"}"""))

        assertTrue(state.body.single().title!!.startsWith("2025-12-17 18:00:00 UTC ("))
    }
}
