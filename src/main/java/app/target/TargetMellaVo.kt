/*
 * Defines a component action of type "target:action" that holds a ComponentTarget parsed from JSON
 * and turns it into a TargetAction when morphed. build reads an optional "properties" object and
 * the "target" element, and morph resolves the stored target against the data and config it
 * receives. The chained actions and the parent index are passed through unchanged.
 */
package app.target

import app.action.ChainedAction
import mellavo.ComponentAction
import app.instructions.ComponentTarget
import app.instructions.Properties
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.Json as MirozaJson
import com.amazon.aws.console.mobile.miroza_aws.actions.TargetAction
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * Component action that resolves its target instruction against the current data
 * and wraps the result in a [TargetAction].
 */
public class TargetMellaVo(
    private var targetInstruction: ComponentTarget
) : ComponentAction("target:action", null){

    companion object {
        public fun build(
            type: String,
            jsonObject: JsonObject,
            mirozaJson: MirozaJson
        ): ComponentAction {
            // Only a JSON object under "properties" is decoded; a missing key or any other element
            // type falls back to a default Properties().
            val props = if(jsonObject.containsKey("properties") && jsonObject["properties"] is JsonObject)  {
                mirozaJson.decodeFromJsonElement(Properties.serializer(), mirozaJson.encodeToJsonElement(JsonObject.serializer(),
                    jsonObject["properties"]?.let { it.jsonObject } ?: JsonObject(emptyMap())))
            }
            else{
                Properties()
            }
            // A missing "target" key reaches the ComponentTarget serializer as JsonNull.
            val target = mirozaJson.decodeFromJsonElement(ComponentTarget.serializer(), mirozaJson.encodeToJsonElement(JsonElement.serializer(), jsonObject["target"] ?: JsonNull))
            return TargetMellaVo(
                target
            )
        }


    }

    override fun toString(): String {
        return "TargetMellaVo ${this.properties}"
    }
    override fun morph(
        properties: Map<String, JsonElement>,
        data: JsonElement?,
        platformActionFactory: MirozaConfig?,
        actions: List<ComponentAction>,
        parent: Int
    ): ChainedAction {
        // The target is resolved on every call, so one instance yields different TargetActions for
        // different data.
        val target = this.targetInstruction.morph(data, platformActionFactory)
        return TargetAction(
            target,
            actions,
            data,
            parent
        )
    }

}
