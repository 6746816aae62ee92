/*
 * Describes a serializable modal action with a target, a title and an action title, and hands its
 * type, chained instructions, JSON data and component index to ChainedAction. Equality and hashing
 * look only at target, title and actionTitle, so two instances with different types or chained
 * instructions still compare equal.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions

import app.action.ChainedAction
import app.list.Target as ComponentTarget
import mellavo.ComponentAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class FullModalAction(
    @SerialName("target") val target: ComponentTarget,
    @SerialName("title") val title: String,
    @SerialName("actionTitle") val actionTitle: String,

    @SerialName("_type") val _type: String,
    @SerialName("_instructions") val _instructions: List<ComponentAction>?,
    @SerialName("_jsonData") val actionJsonData: JsonElement?,
    @SerialName("_componentIndex") val _componentIndex: Int = 0
) : ChainedAction(_type, _instructions, actionJsonData, _componentIndex) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so a subclass instance never equals a
        // FullModalAction even with identical fields.
        if (other == null || this::class != other::class) return false
        val that = other as FullModalAction
        if (target != that.target) return false
        if (title != that.title) return false
        if (actionTitle != that.actionTitle) return false
        return true
    }

    /**
     * Uses the same three fields as equals, folded with the multiplier 31, so equal actions always
     * produce equal hash codes.
     */
    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + actionTitle.hashCode()
        return result
    }
    /**
     * The chained part is appended only when the inherited chainedActionInstructions is non-null.
     */
    override fun toString() =
        "FullModalAction(target: $target, title: $title, action title:$actionTitle," +
                " type: $type${if (chainedActionInstructions != null) ", chainedAction: " +
                "(${chainedActionInstructions})" else ""})"
}
