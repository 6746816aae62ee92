/*
 * Builds and represents a serializable table list item whose column headers are read from a
 * generic properties map. The companion factory receives the fields shared by all components plus
 * that map, and maps them onto the constructor. Deep copying encodes the item to JSON and decodes
 * it back. The two override methods report fixed answers for how this item sits beside others.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import util.jsonArrayOrNull
import app.util.stringOrNull
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class TableComponent(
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
    val headers: List<String>
) : ListItem(), SeparatorProvider {
    /**
     * Returns the same one-entry list of a component type name on every call.
     */
    override fun canLiveNextTo(): List<String> {
        return listOf("rowStatisticSectionedGrid")
    }

    // Round-trips through JSON to get an independent copy of the whole tree
    override fun makeDeepCopy(): TableComponent {
        // Every nested value, children included, must be serializable by mirozaAwsJson. Decoding
        // builds new objects, so changing the copy's var fields leaves this instance as it was.
        return AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString(
            serializer(),
            AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(serializer(), this)
        )
    }

    override fun separatorStyleBetweenSameType(): DividerStyle {
        // When two items of the same type are adjacent, the divider between them is always Space.
        return DividerStyle.Space
    }

    companion object : ComponentFactory {
        const val NAME = "table"
        /**
         * Key looked up in the properties map to fill headers.
         */
        private const val PROPERTY_HEADERS = "headers"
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
            // paginatable and isPresentingTooltip are not passed here, so built tables start with
            // false for both. If the headers key is absent or not an array, headers becomes an
            // empty list. Entries for which stringOrNull gives null are dropped.
            return TableComponent(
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
                headers = properties[PROPERTY_HEADERS]?.jsonArrayOrNull()?.mapNotNull { it.stringOrNull() }.orEmpty()
            )
        }
    }
}
