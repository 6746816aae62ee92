/*
 * Holds a component's id, component name, extra JSON properties and optional weight, serialized by
 * ComponentDefSerializer.
 */
package app.a2ui.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable(with = ComponentDefSerializer::class)
data class ComponentDef(val id: String, val component: String, val properties: JsonObject, val weight: Int?) {
    companion object
}
