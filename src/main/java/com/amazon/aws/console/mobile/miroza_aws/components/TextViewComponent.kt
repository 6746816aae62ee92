/*
 * Defines a serializable list item for a text entry field, built by its companion factory from a
 * generic map of JSON props. The factory reads the keyboard type, input, placeholder and required
 * flag from that map and passes the shared list-item fields through unchanged. The component can
 * be placed beside "textfield" items, uses SeparatorProvider's separator behaviour, and makes deep
 * copies through a JSON round trip.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType as KeyboardType

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import app.util.JsonStrings
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class TextViewComponent(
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
    override var style: String? = null,
    override var isPresentingTooltip: Boolean? = false,
    override var lazyLoading: LazyLoading? = null,
    var input: String?,
    var placeholder: String?,
    var required: Boolean,
    var keyboardType: KeyboardType
) : ListItem(), SeparatorProvider {
    /**
     * The only neighbour type this item accepts is "textfield".
     */
    override fun canLiveNextTo(): List<String> {
        return listOf("textfield")
    }

    /**
     * Creates a deep copy of the current instance by serializing and deserializing it.
     *
     * @return a new TextViewComponent instance with the same data.
     */
    override fun makeDeepCopy(): TextViewComponent {
        // The copy is encoded and decoded with the mirozaAwsJson settings, so every field,
        // including the children, must be serializable. The result is rebuilt objects rather than
        // references to the original's lists.
        return AwsJsonSerializationConfig.mirozaAwsJson.run {
            decodeFromString(
                TextViewComponent.serializer(),
                encodeToString(TextViewComponent.serializer(), this@TextViewComponent)
            )
        }
    }

    /**
     * The qualified super call picks SeparatorProvider's implementation over any that ListItem may
     * supply; the three overrides below follow the same rule.
     */
    override fun needsSeparation() = super<SeparatorProvider>.needsSeparation()

    override fun separatorStyle() = super<SeparatorProvider>.separatorStyle()

    override fun separatorStyleBetweenSameType() = super<SeparatorProvider>.separatorStyleBetweenSameType()

    override fun showSeparator() = super<SeparatorProvider>.showSeparator()

    companion object : ComponentFactory {
        const val NAME = "textview"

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
            // A missing keyboardType prop becomes an empty string rather than null, so fromString
            // is always called with a string.
            val keyboardType = KeyboardType.fromString(
                props["keyboardType"]?.let { JsonStrings.contentString(it) } ?: ""
            )
            // An absent input or placeholder prop leaves the field null.
            val input = props["input"]?.let { JsonStrings.contentString(it) }
            val placeholder = props["placeholder"]?.let { JsonStrings.contentString(it) }
            // Whenever this expression yields null, for example when props has no "required"
            // entry, the field becomes false; {"required": true} gives true.
            val required = props["required"]?.let { JsonStrings.asBoolean(it) } ?: false

            // paginatable and isPresentingTooltip are not passed here, so built components start
            // with both set to false.
            return TextViewComponent(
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
                placeholder = placeholder,
                required = required,
                keyboardType = keyboardType
            )
        }
    }
}
