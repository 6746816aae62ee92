/*
 * Turns a generic list-item description plus a JSON attribute map into a section header, and lets
 * the list query that header afterwards. The companion factory reads the attributes once, in
 * build, and stores the results in the data class. After that, the instance answers separator and
 * neighbour questions from those stored values. Copies are made by a serialization round trip
 * through the shared JSON configuration.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson
import app.util.JsonStrings
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Section header list item. Its style, accessory title color and separator visibility are
 * taken from the "style", "accessoryColor" and "showSeparator" attributes when built.
 */
@Serializable
data class SectionHeaderComponent(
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
    private val showSeparatorOverride: Boolean,
    override var lazyLoading: LazyLoading? = null,
    val accessoryTitleColor:String?
): ListItem(), SeparatorProvider {
    /**
     * Encodes this item to a JSON string, then decodes it into a new instance, so nested children
     * and actions are rebuilt rather than shared. Mutable fields such as children and style are
     * copied with their current values.
     */
    override fun makeDeepCopy(): SectionHeaderComponent {
        return mirozaAwsJson.decodeFromString(serializer(), mirozaAwsJson.encodeToString(serializer(), this))
    }

    /**
     * Uses the flag fixed at build time. Build sets it to true unless the attributes say
     * otherwise.
     */
    override fun showSeparator(): Boolean = showSeparatorOverride

    /**
     * Gives the component type names that this header may sit beside. A new list is built on each
     * call.
     */
    override fun canLiveNextTo(): List<String> {
        return  listOf("row",
            "rowStatistic",
            "rowStatisticGrid",
            "labelNoDataFound"
        )
    }

    /**
     * The companion is the factory that the list machinery calls to create this component from its
     * generic fields.
     */
    companion object: ComponentFactory {
        const val NAME = "sectionHeader"
        const val NAME_MARGIN = "marginSectionHeader"
        const val NAME_LARGE = "sectionHeaderLarge"
        const val NAME_MARGIN_LARGE = "marginSectionHeaderLarge"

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
            glyph: String?,
            lazyLoading: LazyLoading?
        ): ListItem {

            // if showSeparator is defined, look to it. If not, default to true.
            val showSeparator = if (attributes.containsKey("showSeparator")) {
                // For example, "showSeparator": false gives false. The elvis keeps the default of
                // true when no Boolean results from the value.
                attributes["showSeparator"]?.let { value ->
                    JsonStrings.asBoolean(value)
                } ?: true
            } else {
                true
            }

            // If the key is missing, accessoryTitleColor stays null.
            val accessoryColor = attributes["accessoryColor"]?.let {  JsonStrings.contentString(it) }

            // Paginatable and isPresentingTooltip always start false here, whatever the attributes
            // hold.
            return SectionHeaderComponent(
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
                style = attributes["style"]?.let { JsonStrings.contentString(it) },
                isPresentingTooltip = false,
                showSeparatorOverride = showSeparator,
                lazyLoading = lazyLoading,
                accessoryTitleColor = accessoryColor
            )
        }
    }
}
