/*
 * Describes a text-input list item and how to build and copy it. The companion factory reads the
 * field's settings from a JSON property map into a TextFieldComponent: keyboard type, placeholder,
 * required flag, length and line limits, validation regex and keyboard action. A built item can be
 * copied field by field with copy, or deeply with makeDeepCopy, which round-trips it through JSON.
 * It also names the component types it may be placed next to.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorProvider as SeparableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType as KeyboardType

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson as nahualAwsJson
import util.asBoolean
import util.asString
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Serializable so that makeDeepCopy can encode it and decode it back. Every field must therefore
 * be serializable, including children, action and target.
 */
@Serializable
data class TextFieldComponent(
    override val type: String,
    override val id: String,
    override val title: String?,
    override val subtitle: String?,
    override val accessoryTitle: String?,
    override val isEnabled: Boolean,
    override val isHidden: Boolean,
    override var children: List<ListItem>?,
    override val action: ChainedAction?,
    override val tooltip: ChainedAction?,
    override val target: ComponentTarget?,
    override var paginatable: Boolean = false,
    override var style: String?,
    override var isPresentingTooltip: Boolean? = false,
    override var lazyLoading: LazyLoading? = null,
    var input: String?,
    var placeholder: String?,
    var required: Boolean,
    var keyboardType: KeyboardType,
    var hint: String?,
    var maxLength: String?,
    var maxLines: String?,
    var validationRegex: String?,
    var keyboardAction: String?,
) : ListItem(), SeparableComponent {

    /**
     * Acts as the ComponentFactory for this type, so callers can build an item from the shared
     * header fields plus a property map.
     */
    companion object : ComponentFactory {
        /**
         * Type name returned by canLiveNextTo.
         */
        const val NAME = "textfield"

        /**
         * Any property missing from the map gives null, except required, which falls back to
         * false, and keyboardType, which gets an empty string. The paginatable argument is not
         * read here, so paginatable keeps its default of false.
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
            properties: Map<String, JsonElement>,
            paginatable: String?,
            lazyLoading: LazyLoading?,
        ): ListItem {
            // With no "keyboardType" entry, KeyboardType.fromString receives an empty string
            // instead of null, so it always gets a String.
            val keyboardType = KeyboardType.fromString(
                properties["keyboardType"]?.let { asString(it) } ?: ""
            )
            val style = properties["style"]?.let { asString(it) }
            val input = properties["input"]?.let { asString(it) }
            val placeholder = properties["placeholder"]?.let { asString(it) }
            val required = properties["required"]?.let { asBoolean(it) } ?: false
            val hint = properties["hint"]?.let { asString(it) }
            // maxLength and maxLines are kept as strings and are not parsed into numbers here. For
            // example, "100" stays "100".
            val maxLength = properties["maxLength"]?.let { asString(it) }
            val maxLines = properties["maxLines"]?.let { asString(it) }
            val validationRegex = properties["validationRegex"]?.let { asString(it) }
            val keyboardAction = properties["keyboardAction"]?.let { asString(it) }

            // isPresentingTooltip is not passed, so it starts at its default of false.
            return TextFieldComponent(
                type, id, title, subtitle, accessoryTitle, isEnabled, isHidden, children, action,
                tooltip, target, style = style, input = input, placeholder = placeholder,
                required = required, keyboardType = keyboardType, hint = hint, maxLength = maxLength,
                maxLines = maxLines, validationRegex = validationRegex, keyboardAction = keyboardAction,
                lazyLoading = lazyLoading
            )
        }
    }
    /**
     * Returns a one-element list holding NAME, so this item names only other text fields as
     * allowed neighbours.
     */
    override fun canLiveNextTo(): List<String> {
        return listOf(NAME)
    }

    // Keeps the current tooltip; paginatable, isPresentingTooltip and lazyLoading go back to their defaults.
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
        input: String? = this.input,
        placeholder: String? = this.placeholder,
        required: Boolean = this.required,
        keyboardType: KeyboardType = this.keyboardType,
        hint: String? = this.hint,
        maxLength: String? = this.maxLength,
        maxLines: String? = this.maxLines,
        validationRegex: String? = this.validationRegex,
        keyboardAction: String? = this.keyboardAction,
        style: String? = this.style,
    ): TextFieldComponent {
        // Builds a new instance, but children and the other references are passed through as they
        // are, so the copy shares them with the original.
        return TextFieldComponent(
            type, id, title, subtitle, accessoryTitle, isEnabled, isHidden, children, action,
            tooltip, target, style = style, input = input, placeholder = placeholder,
            required = required, keyboardType = keyboardType, hint = hint, maxLength = maxLength,
            maxLines = maxLines, validationRegex = validationRegex, keyboardAction = keyboardAction
        )
    }

    /**
     * The encode-then-decode round trip creates new objects for the whole tree, including the
     * children list. Changes made to the copy's var fields or its children therefore do not reach
     * the original.
     */
    override fun makeDeepCopy(): TextFieldComponent {
        val serializer = nahualAwsJson
        val serialized =
            serializer.encodeToString(TextFieldComponent.serializer(), this)
        return serializer.decodeFromString(TextFieldComponent.serializer(), serialized)
    }
}
