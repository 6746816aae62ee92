package app.a2ui.checks

import app.a2ui.json.JsonPathReader
import com.amazon.aws.console.mobile.a2ui.model.ActionEvent
import java.util.UUID
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * A component's action, as the Button's click handler: the Kotlin form of kind 1 of the decompiled
 * com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ApplyFiltersAction (pending;
 * its kind 0 needs the pending quick filter screen). A functionCall is run directly; otherwise an
 * ActionEvent named by the action's "name" ("click" by default) is sent with its context resolved
 * against the data model, from "componentId:qualifier" (the list item id) or the bare component id.
 */
class ComponentAction(
    private val functionCall: JsonObject?,
    private val dataModel: JsonPathReader,
    private val action: JsonObject?,
    private val qualifier: String?,
    private val componentId: String,
    private val onAction: (Any) -> Any?,
    private val surfaceId: String,
) : () -> Unit {

    override fun invoke() {
        if (functionCall != null) {
            // A call without a string "call" name is ignored, and no event is sent either; the
            // call result is discarded, only its effect matters.
            val name = (functionCall["call"] as? JsonPrimitive)?.contentOrNull ?: return
            CheckEvaluator.call(0, name, functionCall["args"] as? JsonObject, dataModel)
            return
        }
        val actionName = (action?.get("name") as? JsonPrimitive)?.contentOrNull ?: "click"
        val context = action?.get("context") as? JsonObject
        // "path" entries are replaced by the data model value, nested calls by their result;
        // other objects, and entries that resolve to null, are left out.
        val resolved = LinkedHashMap<String, JsonElement>()
        context?.forEach { (key, value) ->
            val entry: JsonElement? = when {
                value is JsonObject && value.containsKey("path") ->
                    dataModel.json.get(dataModel.resolvePath((value["path"] as? JsonPrimitive)?.contentOrNull ?: ""))
                value is JsonObject && value.containsKey("call") ->
                    (value["call"] as? JsonPrimitive)?.contentOrNull?.let { CheckEvaluator.call(0, it, value["args"] as? JsonObject, dataModel) }
                value is JsonPrimitive -> value
                else -> null
            }
            if (entry != null) resolved[key] = entry
        }
        val sourceId = if (qualifier != null) "$componentId:$qualifier" else componentId
        // An empty result sends no context at all rather than an empty object.
        onAction(ActionEvent(actionName, surfaceId, sourceId, UUID.randomUUID().toString(), if (resolved.isEmpty()) null else JsonObject(resolved)))
    }
}
