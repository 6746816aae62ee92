package app.a2ui.value

import app.a2ui.model.ExplicitComponentList
import app.a2ui.model.FunctionCallReference
import app.a2ui.model.LiteralStringValue
import app.a2ui.model.PathStringValue
import app.a2ui.model.TemplateReference
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Reads the dynamic values and child lists of component properties. Anything that is not one of
 * the known forms gives null, and the renderers then leave the property out.
 */
object DynamicValueParser {

    /**
     * A plain string or {"literalString": s} is a literal, {"path": p} a data path and
     * {"call": name, "args": {...}, "returnType": t} a function call.
     */
    @JvmStatic
    fun parse(element: JsonElement?): DynamicValue? {
        return when (element) {
            is JsonPrimitive -> if (element.isString) LiteralStringValue(element.content) else null
            is JsonObject -> {
                val path = (element["path"] as? JsonPrimitive)?.contentOrNull
                val literal = (element["literalString"] as? JsonPrimitive)?.contentOrNull
                val call = (element["call"] as? JsonPrimitive)?.contentOrNull
                when {
                    path != null -> PathStringValue(path)
                    literal != null -> LiteralStringValue(literal)
                    call != null -> FunctionCallReference(
                        call,
                        element["args"] as? JsonObject,
                        (element["returnType"] as? JsonPrimitive)?.contentOrNull
                    )
                    else -> null
                }
            }
            else -> null
        }
    }

    /**
     * An array of ids (or {"explicitList": [...]}) lists the children; {"componentId": id,
     * "path": p} (or the same under "template", with the path as "dataBinding") repeats one
     * component for each item at the path.
     */
    @JvmStatic
    fun parseChildren(element: JsonElement?): ComponentValue? {
        val explicit = if (element is JsonObject) element["explicitList"] else element
        if (explicit is JsonArray) {
            val ids = ArrayList<String>()
            for (item in explicit) {
                (item as? JsonPrimitive)?.contentOrNull?.let { ids.add(it) }
            }
            return ExplicitComponentList(ids)
        }
        if (element !is JsonObject) return null
        val template = element["template"] as? JsonObject ?: element
        val componentId = (template["componentId"] as? JsonPrimitive)?.contentOrNull ?: return null
        val path = ((template["path"] ?: template["dataBinding"]) as? JsonPrimitive)?.contentOrNull ?: return null
        return TemplateReference(componentId, path)
    }
}
