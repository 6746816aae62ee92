/*
 * Holds the fields of a section header column as a serializable list item that is drawn with a
 * line divider inset from the start edge. The companion factory builds it from already-parsed
 * component fields, and makeDeepCopy produces an independent copy by encoding and decoding it.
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

@Serializable
data class SectionHeaderColumnComponent(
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
) : ListItem(), SeparatorProvider {
    /**
     * Acts as this component's ComponentFactory, so a new instance can be built through the
     * factory interface without naming the constructor.
     */
    companion object : ComponentFactory {
        const val NAME = "sectionHeaderColumn"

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
            extraProperties: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {
            // The build ignores extraProperties, and paginatable and isPresentingTooltip keep
            // their default of false. Style and lazyLoading must be passed by name because those
            // two defaulted parameters sit between target and style.
            return SectionHeaderColumnComponent(
                type,
                id,
                title,
                subtitle,
                accessoryTitle,
                isEnabled,
                isHidden,
                children,
                action,
                tooltip,
                target,
                style = style,
                lazyLoading = lazyLoading
            )
        }
    }

    override fun separatorStyle() = DividerStyle.LineWithStartMargin

    // Deep copy via a JSON round trip.
    override fun makeDeepCopy(): SectionHeaderColumnComponent {
        // Decoding creates new objects, so the mutable var fields, including the children list,
        // are not shared with the original. Every child must be serializable by mirozaAwsJson,
        // otherwise the encode step throws.
        return mirozaAwsJson.decodeFromString(serializer(), mirozaAwsJson.encodeToString(serializer(), this))
    }
}
