/*
 * Describes a list item that holds rows and can be built from a generic component description and
 * copied deeply. The companion object is its ComponentFactory: build receives the shared item
 * fields plus a raw properties map, reads only the headers entry from that map, and returns a new
 * instance that is spaced and not paginatable. Fields such as children and style are mutable vars,
 * so makeDeepCopy encodes and decodes the whole object with the shared JSON configuration, and the
 * copy gets its own decoded objects.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorProvider as SeparableComponent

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
 * headers holds the strings read from the properties map; isSpaced has no default value, and the
 * factory always passes true for it.
 */
@Serializable
data class RowContainerComponent(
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
    val headers: List<String>,
    val isSpaced: Boolean
) : ListItem(),
    SeparableComponent {
    companion object : ComponentFactory {
        const val NAME = "rowContainer"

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
            // A missing headers property, or one that asJsonArray turns into null, gives an empty
            // list; array entries whose contentString is null are dropped, so an array of "A", an
            // entry with no content string, and "B" yields [A, B].
            val headers = properties[PROPERTY_HEADERS]
                ?.let { JsonStrings.asJsonArray(it) }
                ?.mapNotNull { JsonStrings.contentString(it) }
                ?: emptyList()

            // Only headers comes from properties; paginatable is forced to false and isSpaced to
            // true whatever the input, and isPresentingTooltip keeps its default of false.
            return RowContainerComponent(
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
                lazyLoading = lazyLoading,
                headers = headers,
                isSpaced = true
            )
        }
    }

    /**
     * This component never asks for a separator, whatever its style or spacing.
     */
    override fun showSeparator(): Boolean = false

    // Deep copy through a JSON encode/decode round trip.
    override fun makeDeepCopy(): RowContainerComponent = AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString(
        serializer(),
        AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(
            serializer(),
            this,
        ),
    )
}
