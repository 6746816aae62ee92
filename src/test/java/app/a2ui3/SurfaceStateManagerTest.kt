package app.a2ui3

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SurfaceStateManagerTest {
    private fun message(text: String) = Json.parseToJsonElement(text) as JsonObject

    @Test
    fun messagesBuildTheFeedSurface() {
        val manager = SurfaceStateManager()
        assertTrue(manager.processMessage(message("""{"version":"v0.9","createSurface":{"surfaceId":"feed","rootComponentId":"root"}}""")))
        assertTrue(manager.processMessage(message(
            """{"updateComponents":{"surfaceId":"feed","components":[{"id":"root","component":"Text","text":{"path":"/user/name"}}]}}"""
        )))
        assertTrue(manager.processMessage(message("""{"updateDataModel":{"surfaceId":"feed","path":"/user","value":{"name":"Ana"}}}""")))

        val definition = manager.getUiDefinition()!!
        assertEquals("root", definition.rootComponentId)
        assertEquals("Text", definition.components.getValue("root").component)
        assertEquals(JsonPrimitive("Ana"), manager.getDataModel()!!.get("/user/name"))

        assertTrue(manager.processMessage(message("""{"deleteSurface":{"surfaceId":"feed"}}""")))
        assertNull(manager.getUiDefinition())
    }

    @Test
    fun anotherVersionOrAnUnknownMessageIsRefused() {
        val manager = SurfaceStateManager()
        assertFalse(manager.processMessage(message("""{"version":"v0.8","createSurface":{"surfaceId":"feed"}}""")))
        assertFalse(manager.processMessage(message("""{"somethingElse":{}}""")))
        assertNull(manager.getDataModel())
    }
}
