/*
 * Describes one serializable choice in a modal: title is required, style defaults to "default",
 * and value, action and image may be null. Equality, hashing and text form all cover the same five
 * properties, so options behave like data-class values.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions

import app.action.ChainedAction as Action
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
public class ModalActionOption(
    public val style: String = "default",
    public val title: String,
    public val value: JsonElement? = null,
    public val action: Action? = null,
    public val image: String? = null,
) {
    /**
     * Options are equal only when all five properties match; value and action compare by their own
     * equals, and a null property equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ModalActionOption) {
            return false
        } else {
            val option = other
            if (this.style != option.style) {
                return false
            } else if (this.title != option.title) {
                return false
            } else if (this.value != option.value) {
                return false
            } else if (this.action != option.action) {
                return false
            } else {
                return this.image == option.image
            }
        }
    }

    /**
     * Folds the fields equals checks with multiplier 31, nulls adding 0, so equal options always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = this.style.hashCode()
        result = result * 31 + this.title.hashCode()
        result = result * 31 + (this.value?.hashCode() ?: 0)
        result = result * 31 + (this.action?.hashCode() ?: 0)
        return result * 31 + (this.image?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val style = this.style
        val title = this.title
        val value = this.value
        val action = this.action
        val image = this.image
        return "ModalActionOption(style=" + style + ", title=" + title + ", value=" + value + ", action=" + action + ", image=" + image + ")"
    }
}
