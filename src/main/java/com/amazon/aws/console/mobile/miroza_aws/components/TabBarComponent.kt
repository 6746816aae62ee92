/*
 * Defines a serializable tab-bar list item whose tabs property maps each tab key to its own list
 * of child items. The companion acts as the factory: build passes the shared list-item fields
 * straight through and decodes tabs from the raw "tabs" entry in props, using the shared JSON
 * configuration. makeDeepCopy runs the whole component through that same configuration, encoding
 * and then decoding it, so the copy's nested children and tabs are newly built objects.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import app.util.JsonStrings
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

/**
 * The tabs property has no default, so serialized input must contain it, while paginatable, style,
 * isPresentingTooltip and lazyLoading fall back to their defaults when absent.
 */
@Serializable
data class TabBarComponent(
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
    val tabs: Map<String, List<ListItem>>

) : ListItem() {
    companion object : ComponentFactory {
        /**
         * This is the key build looks up in props. The entry's string content is then parsed as a
         * JSON map of tab keys to item lists.
         */
        private const val PROPERTY_TABS = "tabs"
        const val NAME = "tabBar"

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
            // build never passes paginatable or isPresentingTooltip, so every component made here
            // starts with both set to false.
            return TabBarComponent(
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
                // A missing or unreadable "tabs" property is decoded from an empty string.
                tabs = AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString(
                    MapSerializer(String.serializer(),ListSerializer(serializer())),
                    props[PROPERTY_TABS]?.let { JsonStrings.contentString(it) } ?: ""
                )
            )
        }
    }

    /**
     * Because the copy comes from an encode and decode round trip, changing its mutable fields,
     * such as children or style, leaves the original unchanged.
     */
    override fun makeDeepCopy(): TabBarComponent {
        return AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString(
            serializer(),
            AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(
                serializer(),
                this
            )
        )
    }
}
