/*
 * RowComponent is a serializable list row that describes one list entry with text, flags, actions,
 * a group name and an image. It can be built in two ways: the companion factory reads optional
 * values from a JSON property map, and the secondary constructor copies the shared fields of
 * another ListItem. The row always uses Space for its separator style, and whether a separator is
 * shown comes from a flag stored at construction. makeDeepCopy produces an independent instance by
 * round-tripping the row through the mirozaAwsJson serializer.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryLookup as AccountRepository
import com.amazon.aws.console.mobile.nahual_aws.components.ImageProvider
import com.amazon.aws.console.mobile.nahual_aws.components.Truncatable

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import app.util.asBooleanOrNull as jsonBooleanOrNull
import app.util.stringOrNull as jsonStringOrNull
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Being serializable gives makeDeepCopy its serializer, and the private showSeparatorOverride is a
 * constructor property, so it is encoded and survives the copy.
 */
@Serializable
data class RowComponent(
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
    override val truncated: Boolean = false,
    override var lazyLoading: LazyLoading? = null,
    override val dataStatusCategories: StatusCategories?,
    private val showSeparatorOverride: Boolean,
    override val group: String,
    override val isSelected: Boolean = false,
    override val image: String = ""
) : ListItem(), SeparatorProvider, ImageProvider, Truncatable, AccountRepository, GroupSelectable {

    /**
     * This constructor copies the base ListItem fields and style from item. paginatable,
     * isPresentingTooltip and lazyLoading are not taken from item and fall back to their defaults.
     */
    constructor(
        item: ListItem,
        truncated: Boolean,
        dataStatusCategories: StatusCategories?,
        showSeparatorOverride: Boolean,
        group:String,
        isSelected: Boolean,
        image: String
    ) :
            this(
                item.type,
                item.id,
                item.title,
                item.subtitle,
                item.accessoryTitle,
                item.isEnabled,
                item.isHidden,
                item.children,
                item.action,
                item.tooltip,
                item.target,
                style = item.style,
                truncated = truncated,
                dataStatusCategories = dataStatusCategories,
                showSeparatorOverride = showSeparatorOverride,
                group = group,
                isSelected = isSelected,
                image = image
            )

    /**
     * As the ComponentFactory, the companion turns a generic item description plus a free-form
     * properties map into a RowComponent.
     */
    companion object : ComponentFactory {
        const val NAME = "row"
        const val PROPERTY_DATA_STATUS_CATEGORIES = "dataStatusCategories"
        const val POSITIVE = "positive"
        const val NEGATIVE = "negative"
        const val INACTIVE = "inactive"

        private const val PROPERTY_GROUP = "group"
        private const val PROPERTY_SELECTED = "isSelected"

        // Each optional property is read on its own with a fallback, so a missing or unreadable
        // property never stops the row from being built.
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

            // A missing key, or a value the helper cannot read as a boolean, gives false.
            val truncated = properties["truncated"]?.jsonBooleanOrNull() ?: false
            // Unlike the other flags, this one defaults to true, so a separator is shown unless
            // the JSON sets showSeparator to false.
            val showSeparator = properties["showSeparator"]?.jsonBooleanOrNull() ?: true

            var group = ""
            if (properties.containsKey("group")) {
                // The group is only read when it is given as a string.
                val groupCandidate = properties["group"]
                // Only a string-valued "group" passes this check; an object, array,
                // number or boolean leaves group as "".
                if ((groupCandidate as? JsonPrimitive)?.isString == true) {
                    // For example, {"group":"a"} gives "a", while {"group":1} never reaches this
                    // line and keeps "".
                    group =
                        properties["group"]?.jsonStringOrNull() ?: ""
                }
            }

            // Selection is off unless the property reads as true.
            val isSelected = properties["isSelected"]?.jsonBooleanOrNull() ?: false

            // A missing or unreadable image yields the empty string rather than null, matching the
            // non-null image field.
            val image = properties["image"]?.jsonStringOrNull() ?: ""
            // dataStatusCategories is always null here, even when the property is present.
            // Positional false fills paginatable, so rows built from JSON never start paginatable.
            return RowComponent(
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
                false,
                style,
                truncated = truncated,
                lazyLoading = lazyLoading,
                dataStatusCategories = null,
                showSeparatorOverride = showSeparator,
                group = group,
                isSelected = isSelected,
                image = image
            )
        }
    }

    /**
     * This is a fixed list of component type names, the same for every row regardless of its
     * content.
     */
    override fun canLiveNextTo(): List<String> {
        return listOf(
            "sectionHeaderColumnStatistic",
            "sectionHeader",
            "labelNoDataFound",
            "selectable"
        )
    }

    /**
     * This returns the value captured at construction: the showSeparator property (default true)
     * in build, or the caller's argument in the secondary constructor.
     */
    override fun showSeparator(): Boolean {
        return showSeparatorOverride
    }

    /**
     * The style is constant, so showSeparator alone decides whether a divider appears.
     */
    override fun separatorStyle(): DividerStyle {
        return DividerStyle.Space
    }

    /**
     * The row is encoded to a JSON string and decoded back, so the result is a newly built object
     * graph. Any field that does not serialize would not carry over.
     */
    override fun makeDeepCopy(): RowComponent {
        val jsonString = AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(
            RowComponent.serializer(),
            this as RowComponent
        )
        return AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString(
            RowComponent.serializer(),
            jsonString
        ) as RowComponent
    }
}
