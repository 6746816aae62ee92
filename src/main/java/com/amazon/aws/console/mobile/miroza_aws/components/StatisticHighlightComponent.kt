/*
 * Describes a serializable list item that carries display text, enabled and hidden flags, child
 * items and actions. Instances are made in three ways: by the companion factory from parsed
 * fields, by copying the shared fields of another ListItem, or by cloning through a JSON
 * round-trip. The mutable properties can be changed after construction.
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

/** An flexible component that shows a title, a subtitle, and an accessory title.
 */
@Serializable
data class StatisticHighlightComponent constructor(
    override val type: String,
    override val id: String,
    override val title: String?,
    override val subtitle: String?,
    override val accessoryTitle: String?,
    override val isEnabled:Boolean,
    override val isHidden:Boolean,
    override var children: List<ListItem>?,
    override val action: ChainedAction?,
    override val tooltip:ChainedAction?,
    override val target: ComponentTarget?,
    override var paginatable: Boolean = false,
    override var style:String? = null,
    override var isPresentingTooltip: Boolean? = false,
    override var lazyLoading: LazyLoading? = null
):ListItem() {

    /**
     * The companion object itself implements ComponentFactory, so the class name can be passed
     * wherever a factory is expected.
     */
    companion object:ComponentFactory{
        const val NAME = "statisticHighlight"

        /**
         * Each argument is passed to the constructor by name; context is accepted but not used,
         * and paginatable and isPresentingTooltip keep their default of false.
         */
        override fun build(type:String,
                           id:String,
                           title:String?,
                           subtitle: String?,
                           accessoryTitle: String?,
                           isEnabled: Boolean,
                           isHidden: Boolean,
                           children: List<ListItem>?,
                           action: ChainedAction?,
                           tooltip:ChainedAction?,
                           target: ComponentTarget?,
                           context:Map<String, JsonElement>,
                           style:String?,
                           lazyLoading: LazyLoading?):ListItem = StatisticHighlightComponent(
            type = type,
            id =  id,
            title = title,
            subtitle = subtitle,
            accessoryTitle = accessoryTitle,
            isEnabled = isEnabled,
            isHidden= isHidden,
            children= children,
            action = action,
            tooltip = tooltip,
            target = target,
            style = style,
            lazyLoading = lazyLoading
        )
    }

    /**
     * Only the fields shared by every ListItem are copied; paginatable, style, isPresentingTooltip
     * and lazyLoading are not read from item and take false, null, false and null.
     */
    constructor(item: ListItem) : this(item.type,
        item.id,
        item.title,
        item.subtitle,
        item.accessoryTitle,
        item.isEnabled,
        item.isHidden,
        item.children,
        item.action,
        item.tooltip,
        item.target)

    // Round-trips through JSON to produce an independent copy.
    override fun makeDeepCopy(): StatisticHighlightComponent {
        // Encoding and decoding with the same generated serializer builds fresh objects, so the
        // copy's children list is not shared with this instance.
        val jsonStr = mirozaAwsJson.encodeToString(serializer(), this)
        return mirozaAwsJson.decodeFromString(serializer(),jsonStr)
    }

    /**
     * Shows five fields only, replacing the data class's generated toString, so subtitle, children
     * and the actions never appear in logs.
     */
    override fun toString(): String =
        "StatisticHighlightComponent(type: $type, id: $id, title: $title, isEnabled: $isEnabled, isHidden: $isHidden)"
}
