/*
 * Describes a tooltip as a serializable chained action. Style, alignment, arrow, close button,
 * message text and count limits stay on this class. The type string, instruction list, raw JSON
 * and component index go to ChainedAction, and a null tooltipType sends "tooltip:present" up as
 * the type. Equality and hashing cover eleven fields and leave out _instructions, _jsonData and
 * _componentIndex, so actions that differ only there compare equal.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions

import com.amazon.aws.console.mobile.miroza_aws.actions.Frequency as ActionSpecifier
import mellavo.ComponentAction
import app.action.ChainedAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The parameters from style to maxCount have no defaults, so under kotlinx.serialization's default
 * settings each must appear in the input, even if only as null.
 */
@Serializable
class TooltipAction(
    val tooltipType: String? = null,
    val id: String? = null,
    val style: String?,
    val alignment: String?,
    val arrowDirection: String?,
    val showCloseButton: Boolean?,
    val messageTitle: String?,
    val messageBody: String?,
    val count: Int?,
    val frequency: ActionSpecifier?,
    val maxCount: Int?,
    @SerialName("_instructions")
    val _instructions: List<ComponentAction>?,
    @SerialName("_jsonData")
    val _jsonData: JsonElement?,
    @SerialName("_componentIndex")
    val _componentIndex: Int = 0,
) : ChainedAction(tooltipType ?: "tooltip:present", _instructions, _jsonData, _componentIndex) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes, rather than using an is-check, means a subclass instance
        // never equals a plain TooltipAction.
        if (javaClass != other?.javaClass) return false

        other as TooltipAction

        if (style != other.style) return false
        if (alignment != other.alignment) return false
        if (arrowDirection != other.arrowDirection) return false
        if (showCloseButton != other.showCloseButton) return false
        if (messageTitle != other.messageTitle) return false
        if (messageBody != other.messageBody) return false
        if (count != other.count) return false
        if (frequency !== other.frequency) return false
        if (maxCount != other.maxCount) return false
        if (tooltipType != other.tooltipType) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as 31 times the running result plus its hash, with null counting
        // as 0. With only style set, to hash h, the result is h times 31 to the tenth.
        var result = style?.hashCode() ?: 0
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + (arrowDirection?.hashCode() ?: 0)
        result = 31 * result + (showCloseButton?.hashCode() ?: 0)
        result = 31 * result + (messageTitle?.hashCode() ?: 0)
        result = 31 * result + (messageBody?.hashCode() ?: 0)
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + (maxCount?.hashCode() ?: 0)
        result = 31 * result + (tooltipType?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    /**
     * Only the title is shown, so a tooltip without one prints as "TooltipAction title: null".
     */
    override fun toString(): String = "TooltipAction title: $messageTitle"
}
