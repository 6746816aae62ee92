package com.amazon.aws.console.mobile.miroza_aws.actions

import app.action.ChainedAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import mellavo.ComponentAction

/**
 * Action whose own fields are value, _instructions, _jsonData and _componentIndex, after the four
 * fields of ChainedAction.
 */
@Serializable
class SelectAction(
    val value: String?,
    // The same list, JSON and index are passed to ChainedAction and also stored in this class's
    // underscore fields, so both copies are serialized.
    @SerialName("_instructions")
    val _instructions: List<ComponentAction>?,
    @SerialName("_jsonData")
    val _jsonData: JsonElement?,
    // An absent _componentIndex defaults to 0.
    @SerialName("_componentIndex")
    val _componentIndex: Int = 0,
) : ChainedAction("modal:present", _instructions, _jsonData, _componentIndex) {

    /**
     * Convenience form with no chained instructions, no JSON data and index 0.
     */
    constructor(value: String?) : this(value, null, null, 0)

    override fun toString(): String {
        // The chained part is omitted entirely when there are no chained instructions. The output
        // carries no closing parenthesis of its own.
        val chainedAction = if (chainedActionInstructions != null) ", chainedAction: ($chainedActionInstructions)" else ""
        return "SelectAction(value: $value, $chainedAction"
    }
}
