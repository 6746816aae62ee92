package app.a2ui3

import app.a2ui.json.JsonPointerModel
import app.a2ui.model.SpecVersion
import com.amazon.aws.console.mobile.a2ui.model.Component
import kotlinx.serialization.json.JsonObject

/**
 * Per-surface state for the A2UI renderer.
 */
data class SurfaceState(
    val surfaceId: String,
    val catalogId: String? = null,
    val theme: JsonObject? = null,
    val sendDataModel: Boolean = false,
    val rootComponentId: String? = null,
    val protocolVersion: SpecVersion = SpecVersion.V0_9,
    val components: Map<String, Component> = emptyMap(),
    val dataModel: JsonPointerModel = JsonPointerModel(JsonObject(emptyMap()))
)
