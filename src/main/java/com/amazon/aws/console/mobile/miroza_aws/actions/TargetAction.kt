package com.amazon.aws.console.mobile.miroza_aws.actions

import app.action.ChainedAction
import app.list.Target as ComponentTarget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import mellavo.ComponentAction

/**
 * Same layout as SelectAction, but holds a ComponentTarget instead of a string value.
 */
@Serializable
class TargetAction(
    val target: ComponentTarget?,
    // The list, JSON and index are stored both in ChainedAction and in this class's underscore
    // fields, so each is written twice.
    @SerialName("_instructions")
    val _instructions: List<ComponentAction>?,
    @SerialName("_jsonData")
    val _jsonData: JsonElement?,
    // An absent _componentIndex becomes 0.
    @SerialName("_componentIndex")
    val _componentIndex: Int = 0,
) : ChainedAction("target:action", _instructions, _jsonData, _componentIndex) {

    override fun toString(): String {
        // Empty when no chained instructions exist. The string has no closing parenthesis, and the
        // target is labelled "value".
        val chainedActionInstructions = if (chainedActionInstructions != null) ", chainedActionInstructions: (${this.chainedActionInstructions})" else ""
        return "TargetAction(value: $target, $chainedActionInstructions"
    }
}
