/*
 * Maps a "select:single" component to a SelectAction. The companion build decodes the whole JSON
 * object straight into this class, and morph forwards the "value" entry with the children, json
 * and index.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions.instructions

import app.action.ChainedAction
import app.instructions.Properties
import app.util.asString
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction
import com.amazon.aws.miroza.MirozaConfig
import mellavo.ComponentAction
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Serializable
class SelectMellaVo(
    override var properties: Properties? = null
) :
    ComponentAction("select:single", properties) {

    override fun morph(
        values: Map<String, JsonElement>,
        json: JsonElement?,
        config: MirozaConfig?,
        children: List<ComponentAction>,
        index: Int,
    ): ChainedAction {

        // A missing "value" key, or one that asString turns into null, becomes an empty string.
        val value = values["value"]?.asString() ?: ""
        return SelectAction(value, children, json, index)
    }

    override fun toString(): String {
        return "SelectMellaVo ${properties}"
    }

    companion object {
        fun build(type: String, json: JsonObject, mirozaJson: Json): ComponentAction {
            // Unlike the other builders, this one decodes the entire object, so any extra members
            // are handled by mirozaJson's own settings.
            return mirozaJson.decodeFromJsonElement(SelectMellaVo.serializer(), json)
        }
    }
}
