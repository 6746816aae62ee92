/*
 * Defines a serializable header list item that carries the shared ListItem fields plus one extra
 * field, descriptionText. The companion object serves as its ComponentFactory: build turns the
 * common arguments and a loose JSON properties map into an instance. Separator queries use the
 * SeparatorProvider defaults, except that showSeparator is overridden to return false.
 * makeDeepCopy uses the same JSON configuration as serialization.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.nahual_aws.components.ImageProvider

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import app.util.stringOrNull
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class HeaderComponent(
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
    override val image: String = "",
    // Component properties
    val descriptionText: String? = null,
) : ListItem(), ImageProvider, SeparatorProvider {

    /**
     * Returns false for every instance, whatever the neighbouring items are.
     */
    override fun showSeparator(): Boolean = false

    /**
     * The remaining separator rules are passed through unchanged to the SeparatorProvider default
     * implementations.
     */
    override fun canLiveNextTo(): List<String> = super<SeparatorProvider>.canLiveNextTo()

    override fun needsSeparation(): Boolean = super<SeparatorProvider>.needsSeparation()

    override fun separatorStyle(): DividerStyle = super<SeparatorProvider>.separatorStyle()

    override fun separatorStyleBetweenSameType(): DividerStyle = super<SeparatorProvider>.separatorStyleBetweenSameType()

    /**
     * Copies by encoding to a JSON string and decoding it again, so the children list and nested
     * actions come back as new objects instead of shared references.
     */
    override fun makeDeepCopy(): HeaderComponent {
        val jsonString = AwsJsonSerializationConfig.getMirozaAwsJson().encodeToString(serializer(), this)
        return AwsJsonSerializationConfig.getMirozaAwsJson().decodeFromString(serializer(), jsonString)
    }

    /**
     * The companion itself implements ComponentFactory, so the type name can be handed over
     * wherever a factory is expected.
     */
    companion object : ComponentFactory {
        const val NAME = "header"
        const val PROPERTY_DESCRIPTION_TEXT = "descriptionText"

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
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {
            // Build does not take paginatable, isPresentingTooltip or image, so these always keep
            // their constructor defaults.
            return HeaderComponent(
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
                // Component properties
                descriptionText = if (properties.containsKey(PROPERTY_DESCRIPTION_TEXT)) {
                    // An absent key gives null. A present key gives the value's string, or an
                    // empty string when stringOrNull yields null.
                    properties[PROPERTY_DESCRIPTION_TEXT]?.stringOrNull() ?: ""
                } else null
            )
        }
    }
}
