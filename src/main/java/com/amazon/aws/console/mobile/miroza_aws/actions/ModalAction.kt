/*
 * Describes a serializable modal action with an optional title, a style and a list of options,
 * always passed to ChainedAction under the fixed type "modal:present".
 */
package com.amazon.aws.console.mobile.miroza_aws.actions

import app.action.ChainedAction
import mellavo.ComponentAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The type is fixed in the superclass call rather than read from JSON, and
 * _chainedActionInstructions defaults to an empty list instead of null.
 */
@Serializable
class ModalAction(
    @SerialName("title") val title: String? = null,
    @SerialName("style") val style: String,
    @SerialName("options") val options: List<ModalActionOption>,

    @SerialName("_chainedActionInstructions") val _chainedActionInstructions: List<ComponentAction>? = emptyList(),
    @SerialName("_jsonData") val actionJsonData: JsonObject? = null,
    @SerialName("_componentIndex") val _componentIndex: Int = 0
) : ChainedAction("modal:present", _chainedActionInstructions, actionJsonData, _componentIndex) {

    /**
     * Options are joined with bare commas, and the chained part appears only when
     * chainedActionInstructions is non-null.
     */
    override fun toString() =
        "ModalAction(title: $title, style: $style, options: ${options.joinToString(",")}" +
                "${if (chainedActionInstructions != null) ", chainedAction: " +
                        "(${chainedActionInstructions})" else ""})"
}
