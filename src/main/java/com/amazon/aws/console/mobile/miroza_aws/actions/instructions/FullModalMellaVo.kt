package com.amazon.aws.console.mobile.miroza_aws.actions.instructions

import app.action.ChainedAction
import app.instructions.ComponentTarget
import app.instructions.Properties
import app.util.asString
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.miroza.MirozaConfig
import mellavo.ComponentAction
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * Instruction for "fullmodal:present" and "fullmodal:presentSecurityGroupAddRule" (the registry's
 * builder). The type is passed through, so the
 * performer tells the two apart; the sheet's page is the target, resolved as TargetMellaVo does.
 */
class FullModalMellaVo(
    override var type: String,
    override var properties: Properties?,
    private val targetInstruction: ComponentTarget
) : ComponentAction(type, properties) {

    override fun morph(
        values: Map<String, JsonElement>,
        json: JsonElement?,
        config: MirozaConfig?,
        children: List<ComponentAction>,
        index: Int,
    ): ChainedAction {
        // A view request that does not resolve leaves no page to present.
        val target = targetInstruction.morph(json, config) ?: return InvalidMorphResult()
        return FullModalAction(
            target = target,
            title = values["title"]?.asString() ?: "",
            actionTitle = values["actionTitle"]?.asString() ?: "",
            _type = type,
            _instructions = children,
            actionJsonData = json,
            _componentIndex = index
        )
    }

    override fun toString(): String = "FullModalMellaVo $type $properties"

    companion object {
        fun build(type: String, json: JsonObject, mirozaJson: Json): ComponentAction {
            // Properties stay empty unless "properties" is a JSON object.
            val properties = (json["properties"] as? JsonObject)?.let {
                mirozaJson.decodeFromJsonElement(Properties.serializer(), it)
            } ?: Properties()
            // As TargetMellaVo: a missing "target" is decoded from JsonNull, and the target's
            // serializer decides.
            val target = mirozaJson.decodeFromJsonElement(ComponentTarget.serializer(), json["target"] ?: JsonNull)
            return FullModalMellaVo(type, properties, target)
        }
    }
}
