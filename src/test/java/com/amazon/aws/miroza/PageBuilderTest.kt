package com.amazon.aws.miroza

import app.miroza.mirozaAwsJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
}
