/*
 * A dropdown list item that carries an input name, a selected value and a required flag alongside
 * the shared ListItem fields. Its companion acts as a ComponentFactory that builds the item from a
 * props map, so a missing prop becomes an empty string or false. A deep copy goes through a JSON
 * round trip, while the hand-written copy rebuilds the item from chosen fields.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson
import app.util.JsonStrings
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Serializable so that makeDeepCopy can pass the item through mirozaAwsJson and back; every
 * constructor property, including the mutable ones, takes part in that round trip.
 */
@Serializable
data class DropdownComponent(
    override val type: String,
    override val id: String,
    override val title: String?,
    override val subtitle: String?,
    override val accessoryTitle: String?,
    override val isEnabled: Boolean,
    override val isHidden: Boolean,
    override var children: List<ListItem>?,
    override var action: ChainedAction?,
    override val tooltip: ChainedAction?,
    override val target: ComponentTarget?,
    override var paginatable: Boolean = false,
    override var style: String?,
    override var isPresentingTooltip: Boolean? = false,
    override var lazyLoading: LazyLoading? = null,

    val input: String,
    val value: String,

    val required: Boolean = false,
): ListItem(), SeparatorProvider {
    /**
     * Returns false for every instance, whatever its style or state.
     */
    override fun showSeparator(): Boolean = false


    /**
     * Encoding to a JSON string and decoding it yields a new object graph, so changing the copy's
     * children, action or lazyLoading leaves this item untouched.
     */
    override fun makeDeepCopy(): DropdownComponent {
        return mirozaAwsJson.decodeFromString(
            serializer(), mirozaAwsJson.encodeToString(
                serializer(), this
            )
        )
    }

    // Keeps the tooltip; paginatable, isPresentingTooltip and lazyLoading go back to their defaults
    fun copy(
        type: String = this.type,
        id: String = this.id,
        title: String? = this.title,
        subtitle: String? = this.subtitle,
        accessoryTitle: String? = this.accessoryTitle,
        isEnabled: Boolean = this.isEnabled,
        isHidden: Boolean = this.isHidden,
        children: List<ListItem>? = this.children,
        action: ChainedAction? = this.action,
        target: ComponentTarget? = this.target,
        input: String = this.input,
        value: String = this.value,
        style: String? = this.style,
        required: Boolean = this.required,
    ): DropdownComponent {
        return DropdownComponent(
            type = type,
            id = id,
            title = title,
            subtitle = subtitle,
            accessoryTitle = accessoryTitle,
            isEnabled = isEnabled,
            isHidden = isHidden,
            children = children,
            action = action,
            tooltip = tooltip,
            target = target,
            style = style,
            input = input,
            value = value,
            required = required,
        )
    }

    override fun equals(other: Any?): Boolean {
        // The parameter is shadowed by its cast, so null or any other type is unequal at once.
        val other = other as? DropdownComponent ?: return false
        if (input != other.input) {
            return false
        }
        if (value != other.value) {
            return false
        }

        // Reached only when input and value both match; required is not compared here, and the
        // rest of the comparison is left to ListItem.
        return super.equals(other)
    }

    companion object: ComponentFactory {
        const val NAME = "dropdown"


        /**
         * paginatable and isPresentingTooltip are not passed on, so every built item starts with
         * both false.
         */
        override fun build(
            type: String,
            id: String,
            title: String?,
            subtitle: String?,
            accessoryTitle: String?,
            isEnabled: Boolean,
            isHidden: Boolean,
            children: List<ListItem>?,
            action: ChainedAction?,
            tooltip: ChainedAction?,
            target: ComponentTarget?,
            props: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {


            // An absent key gives an empty string; for example, props holding only "value" yield
            // input "" and the converted content of value.
            val input = props["input"]?.let { JsonStrings.contentString(it) } ?: ""
            val value = props["value"]?.let { JsonStrings.contentString(it) } ?: ""

            // Without a required prop the dropdown is not required.
            val required = props["required"]?.let { JsonStrings.asBoolean(it) } ?: false

            return DropdownComponent(
                type = type,
                id = id,
                title = title,
                subtitle = subtitle,
                accessoryTitle = accessoryTitle,
                isEnabled = isEnabled,
                isHidden = isHidden,
                children = children,
                action = action,
                tooltip = tooltip,
                target = target,
                style = style,
                lazyLoading = lazyLoading,
                input = input,
                value = value,
                required = required,
            )
        }
    }
}
