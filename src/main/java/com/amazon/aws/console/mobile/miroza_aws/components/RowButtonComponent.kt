/*
 * Defines a serializable list row that carries the shared ListItem fields plus a per-instance flag
 * deciding whether a separator is shown. Instances come from the companion factory, which reads an
 * optional showSeparator prop, or from the secondary constructor, which wraps an existing item.
 * Separator behaviour combines SeparatorProvider defaults with a fixed Space style and the stored
 * flag. Deep copies go through an encode and decode with the shared JSON configuration.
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

@Serializable
data class RowButtonComponent(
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
    private val showSeparatorOverride: Boolean,
    override var lazyLoading: LazyLoading? = null
) : ListItem(), SeparatorProvider {

    companion object : ComponentFactory{
        const val NAME = "rowButtons"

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
            // The flag falls back to true when the prop is absent or asBoolean gives null, so a
            // props map without showSeparator yields a row that shows its separator.
            val showSeparator = (props["showSeparator"]?.let { JsonStrings.asBoolean(it) }) ?: true
            // Paginatable is forced to false here, and isPresentingTooltip keeps its default of
            // false.
            return RowButtonComponent(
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
                showSeparatorOverride = showSeparator,
                lazyLoading = lazyLoading
            )
        }
    }

    /**
     * Copies the wrapped item's content fields but resets paginatable, style, isPresentingTooltip
     * and lazyLoading rather than taking them from the item.
     */
    constructor(item: ListItem, showSeparator: Boolean) : this(
        type = item.type,
        id = item.id,
        title = item.title,
        subtitle = item.subtitle,
        accessoryTitle = item.accessoryTitle,
        isEnabled = item.isEnabled,
        isHidden = item.isHidden,
        children = item.children,
        action = item.action,
        tooltip = item.tooltip,
        target = item.target,
        paginatable = false,
        style = null,
        isPresentingTooltip = false,
        showSeparatorOverride = showSeparator,
        lazyLoading = null
    )

    /**
     * Each call builds a new list of these four type names.
     */
    override fun canLiveNextTo(): List<String> =
        listOf(
            "sectionHeaderColumnStatistic",
            "sectionHeader",
            "labelNoDataFound",
            "selectable"
        )

    // Deep copy through a JSON round trip.
    override fun makeDeepCopy(): RowButtonComponent {
        // The private showSeparatorOverride is a constructor property, so it goes through the
        // round trip with the other fields, and the returned object shares no mutable state with
        // this one.
        val backToJson = AwsJsonSerializationConfig.getMirozaAwsJson()
        return backToJson.decodeFromString(
            deserializer = serializer(),
            string = backToJson.encodeToString(serializer(), this)
        )
    }

    override fun needsSeparation(): Boolean {
        // The qualified super call picks the SeparatorProvider implementation rather than any that
        // ListItem may supply.
        return super<SeparatorProvider>.needsSeparation()
    }

    override fun separatorStyle(): DividerStyle {
        return DividerStyle.Space
    }

    override fun separatorStyleBetweenSameType(): DividerStyle =
        super<SeparatorProvider>.separatorStyleBetweenSameType()

    /**
     * Returns the flag fixed at construction, not one derived from neighbouring rows.
     */
    override fun showSeparator(): Boolean {
        return showSeparatorOverride
    }
}
