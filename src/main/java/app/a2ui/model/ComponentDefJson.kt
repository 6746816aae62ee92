package app.a2ui.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

/**
 * Reads a component definition from the object ComponentDefSerializer writes: "id" and
 * "component" as strings, an optional integer "weight", and every other entry as a property.
 */
fun ComponentDef.Companion.fromJson(json: JsonObject): ComponentDef {
    val id = (json["id"] as? JsonPrimitive)?.contentOrNull
        ?: throw SerializationException("ComponentDef is missing its id")
    val component = (json["component"] as? JsonPrimitive)?.contentOrNull
        ?: throw SerializationException("ComponentDef $id is missing its component")
    val weight = (json["weight"] as? JsonPrimitive)?.intOrNull
    val properties = JsonObject(json.filterKeys { it != "id" && it != "component" && it != "weight" })
    return ComponentDef(id, component, properties, weight)
}
