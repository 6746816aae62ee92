/*
 * Describes a serializable list item for the "cardIcon" component, carrying display text, enable
 * and hide flags, child items, actions, a tooltip and a target. The companion factory builds it
 * from already-parsed fields, and makeDeepCopy copies it by serializing and decoding it again.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The four trailing vars have defaults, so JSON that omits them still decodes; paginatable, style,
 * isPresentingTooltip, lazyLoading and children can be changed after construction.
 */
@Serializable
data class CardIconComponent(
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
) : ListItem() {
    /**
     * The companion itself is the ComponentFactory, so code can pass CardIconComponent where a
     * factory is expected.
     */
    companion object : ComponentFactory {
        const val NAME = "cardIcon"

        /**
         * The attributes map is not read here, and paginatable and isPresentingTooltip are always
         * built as false, whatever the source data held.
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
            attributes: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?,
        ) = CardIconComponent(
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
            paginatable = false,
            style = style,
            isPresentingTooltip = false,
            lazyLoading = lazyLoading
        )
    }

    // Round-trips through JSON to get an independent copy of the component tree.
    override fun makeDeepCopy(): ListItem {
        // Encodes with this class's own serializer but decodes through ListItem.serializer(), so
        // the result is typed as the base ListItem.
        return mirozaAwsJson
            .decodeFromString(
                ListItem.serializer(),
                mirozaAwsJson.encodeToString(serializer(), this),
            )
    }
}
