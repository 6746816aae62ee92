package com.amazon.aws.console.mobile.miroza_aws.actions.instructions

import app.action.ChainedAction
import app.instructions.Properties
import app.util.asString
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.miroza.MirozaConfig
import mellavo.ComponentAction
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Instruction for "modal:present" (the registry's builder): the menu's title and style come from the values map, its options from the option
 * instructions, morphed with the same data.
 */
@Serializable
class ModalMellaVo(
    val options: List<ModalActionOptionInstruction> = emptyList(),
    override var properties: Properties? = null
) : ComponentAction("modal:present", properties) {

    override fun morph(
        values: Map<String, JsonElement>,
        json: JsonElement?,
        config: MirozaConfig?,
        children: List<ComponentAction>,
        index: Int,
    ): ChainedAction = ModalAction(
        title = values["title"]?.asString(),
        style = values["style"]?.asString() ?: "default",
        options = options.flatMap { it.morph(json, config) },
        _chainedActionInstructions = children,
        actionJsonData = json as? JsonObject,
        _componentIndex = index
    )

    override fun toString(): String = "ModalMellaVo $options $properties"

    companion object {
        fun build(type: String, json: JsonObject, mirozaJson: Json): ComponentAction =
            mirozaJson.decodeFromJsonElement(ModalMellaVo.serializer(), json)
    }
}
