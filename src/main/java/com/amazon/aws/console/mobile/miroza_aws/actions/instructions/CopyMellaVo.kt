package com.amazon.aws.console.mobile.miroza_aws.actions.instructions

import app.action.ChainedAction
import app.instructions.Properties
import app.util.asString
import com.amazon.aws.console.mobile.miroza_aws.actions.CopyAction
import com.amazon.aws.miroza.MirozaConfig
import mellavo.ComponentAction
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Instruction for "content:copy" (the registry's builder): the text to copy comes from the values map at morph time.
 */
@Serializable
class CopyMellaVo(
    override var properties: Properties? = null
) : ComponentAction("content:copy", properties) {

    override fun morph(
        values: Map<String, JsonElement>,
        json: JsonElement?,
        config: MirozaConfig?,
        children: List<ComponentAction>,
        index: Int,
    ): ChainedAction {
        // A missing text becomes an empty string, as CopyAction holds no null.
        val copyContent = values["copyContent"]?.asString() ?: ""
        return CopyAction(copyContent, children, json, index)
    }

    override fun toString(): String = "CopyMellaVo $properties"

    companion object {
        fun build(type: String, json: JsonObject, mirozaJson: Json): ComponentAction =
            mirozaJson.decodeFromJsonElement(CopyMellaVo.serializer(), json)
    }
}
