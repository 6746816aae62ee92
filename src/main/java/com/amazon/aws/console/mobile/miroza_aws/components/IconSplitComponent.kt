/*
 * A serializable list item that adds two icon strings and a truncation flag to the common ListItem
 * fields. Instances come from two paths. The companion's build reads those extras from a JSON
 * property map. The secondary constructor copies the shared fields of an existing ListItem. Both
 * paths set paginatable and isPresentingTooltip to false. The component always reports a line
 * separator with a start margin, and it copies itself through a JSON round trip.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle as SeparatorStyle
import com.amazon.aws.console.mobile.nahual_aws.components.Truncatable

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson
import app.util.asBooleanOrNull
import app.util.asStringOrNull
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Represents an icon split component in a list.
 *
 * This component displays a list item with an icon, title, subtitle, and can control whether it should be displayed with truncation.
 */
@Serializable
data class IconSplitComponent(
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
    val iconTitle: String,
    val iconSubtitle: String,
    override val truncated: Boolean
) : ListItem(), SeparatorProvider, Truncatable {

    /**
     * The companion object implements ComponentFactory, so build can be called as
     * IconSplitComponent.build without an instance.
     */
    companion object: ComponentFactory {
        /**
         * Passes the common fields through unchanged and reads only the three extras from
         * properties. For example, {"iconTitle": "X"} gives iconTitle "X", iconSubtitle "" and
         * truncated false. A value that asStringOrNull or asBooleanOrNull cannot convert falls
         * back to the same empty or false default.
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
            properties: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): IconSplitComponent {
            // A missing key and an unconvertible value give the same result, so callers cannot
            // tell them apart. The truncated flag has no constant and is read by its literal key.
            return IconSplitComponent(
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
                lazyLoading = lazyLoading,
                iconTitle = if (properties.containsKey(PROPERTY_ICON_TITLE)) properties[PROPERTY_ICON_TITLE]?.asStringOrNull() ?: "" else "",
                iconSubtitle = if (properties.containsKey(PROPERTY_ICON_SUBTITLE)) properties[PROPERTY_ICON_SUBTITLE]?.asStringOrNull() ?: "" else "",
                truncated = properties["truncated"]?.asBooleanOrNull() ?: false
            )
        }

        /**
         * Type name string for this component; build never compares its type argument against it.
         */
        const val NAME = "iconSplit"

        /**
         * Keys that build looks up in the property map; each one matches the name of the field it
         * fills.
         */
        const val PROPERTY_ICON_TITLE = "iconTitle"
        const val PROPERTY_ICON_SUBTITLE = "iconSubtitle"
    }

    /**
     * The shared fields are copied by reference, so children is the same list instance as
     * item.children. Unlike build, this constructor resets style and lazyLoading to null instead
     * of keeping the item's values.
     */
    constructor(
        item: ListItem,
        iconTitle: String,
        iconSubtitle: String,
        truncated: Boolean
    ): this(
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
        lazyLoading = null,
        iconTitle = iconTitle,
        iconSubtitle = iconSubtitle,
        truncated = truncated
    )

    /**
     * The result is fixed and does not depend on style, truncated or any other field.
     */
    override fun separatorStyle(): SeparatorStyle = SeparatorStyle.LineWithStartMargin

    // Deep copy via a JSON round trip
    override fun makeDeepCopy(): IconSplitComponent {
        // Encoding and then decoding yields new instances of the nested children and actions
        // instead of shared references. This works only while every property stays serializable
        // through mirozaAwsJson. A property the serializer skips comes back at its default.
        return mirozaAwsJson.decodeFromString(serializer(), mirozaAwsJson.encodeToString(serializer(), this))
    }

}
