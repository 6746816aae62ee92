/*
 * Represents a scrollable statistic list item that carries the shared ListItem fields plus an
 * optional description. The companion factory builds it from parsed component fields and a
 * metadata map, taking only the description from that map. makeDeepCopy produces an independent
 * copy by round-tripping the item through the shared JSON configuration.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import app.util.JsonStrings
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The generated serializer is what makeDeepCopy relies on, so every constructor property, children
 * included, must stay serializable.
 */
@Serializable
data class StatisticScrollableComponent(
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
    val description: String?
) : ListItem() {
    /**
     * Encodes this item to a JSON string and decodes it back, so the result holds freshly built
     * children and actions rather than references shared with the original.
     */
    override fun makeDeepCopy(): StatisticScrollableComponent {
        val json = AwsJsonSerializationConfig.mirozaAwsJson
        val serializer = AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(
            StatisticScrollableComponent.serializer(),
            this
        )
        return json.decodeFromString(StatisticScrollableComponent.serializer(), serializer) as
                StatisticScrollableComponent
    }

    companion object : ComponentFactory {
        const val NAME = "scrollableView"

        /**
         * Metadata key under which the factory looks for the description value.
         */
        private const val DESCRIPTION = "description"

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
            metadata: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {
            // A missing key leaves description null. Any metadata entries other than this key are
            // ignored.
            val description = metadata[DESCRIPTION]?.let {
                JsonStrings.contentString(it)
            }

            // paginatable and isPresentingTooltip are not parameters of build, so every item built
            // here starts with both set to false.
            return StatisticScrollableComponent(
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
                description = description
            )
        }
    }
}
