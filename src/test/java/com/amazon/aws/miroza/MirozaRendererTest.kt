package com.amazon.aws.miroza

import app.miroza.mirozaAwsJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MirozaRendererTest {
    private val renderer = MirozaRenderer(json = mirozaAwsJson, debug = false)

    private val layout = """
        {
          "header": {"type": "header", "properties": {
            "constants": {"id": "head"},
            "instructions": {"title": [{"type": "path", "values": [["name"]]}]}
          }},
          "body": []
        }
    """.trimIndent()

    @Test
    fun aLayoutRendersWithItsDataIntoAPage() {
        val state = renderer.page(layout, """{"name": "web-1"}""")

        assertEquals("web-1", state!!.header?.title)
    }

    @Test
    fun aResponseWithoutALayoutRendersNothing() {
        assertNull(renderer.pageWithData("""{"data": {}}"""))
    }
}
