/*
 * A serializable list row that carries a description text and a truncation flag alongside the
 * shared ListItem fields. The companion factory builds it from a JSON property map and leaves
 * status categories null. The secondary constructor copies the shared fields from an existing
 * ListItem instead. Separator and status lookups mostly defer to supertype defaults, and deep
 * copies go through a JSON encode and decode round trip.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorProvider as SeparableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryLookup as AccountRepository
import com.amazon.aws.console.mobile.nahual_aws.components.ImageProvider
import com.amazon.aws.console.mobile.nahual_aws.components.Truncatable

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson as nahualAwsJson
import app.util.asBooleanOrNull as toBooleanOrNull
import app.util.stringOrNull as toStringOrNull
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * showSeparatorOverride is private and defaults to true, and neither build nor the secondary
 * constructor sets it, so rows made by either one always report a separator. group, isSelected and
 * image likewise keep their empty or false defaults there.
 */
@Serializable
data class RowDescriptiveComponent(
    // ListItem type properties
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
    // Description text property
    val descriptionText: String,
    override val dataStatusCategories: StatusCategories?,
    override val truncated: Boolean,
    private val showSeparatorOverride: Boolean = true,
    override val group: String = "",
    override val isSelected: Boolean = false,
    override val image: String = "",
) : ListItem(), SeparableComponent, ImageProvider, Truncatable, AccountRepository, GroupSelectable {

    companion object : ComponentFactory {
        // type
        const val NAME = "rowDescriptive"
        // properties
        internal const val PROPERTY_DATA_STATUS_CATEGORIES = "dataStatusCategories"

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
            // A missing key and a present key whose value converts to null both end as an empty
            // string, so descriptionText is never null.
            val descriptionText = if (properties.containsKey("descriptionText")) {
                properties["descriptionText"]?.toStringOrNull() ?: ""
            } else {
                ""
            }
            // A missing entry, or one that asBooleanOrNull turns into null, gives false.
            val truncated = properties["truncated"]?.toBooleanOrNull() ?: false

            // dataStatusCategories is always null from this factory. paginatable and
            // isPresentingTooltip are not passed, so they stay at false.
            return RowDescriptiveComponent(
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
                descriptionText = descriptionText,
                dataStatusCategories = null,
                truncated = truncated
            )
        }
    }

    /**
     * Copies the shared fields from listItem. paginatable, isPresentingTooltip and lazyLoading are
     * not copied and fall back to false, false and null, even when listItem had other values.
     */
    constructor(listItem: ListItem,
                dataStatusCategories: StatusCategories?,
                descriptionText: String,
                truncated: Boolean
    ) : this(
        type = listItem.type,
        id = listItem.id,
        title = listItem.title,
        subtitle = listItem.subtitle,
        accessoryTitle = listItem.accessoryTitle,
        isEnabled = listItem.isEnabled,
        isHidden = listItem.isHidden,
        children = listItem.children,
        action = listItem.action,
        tooltip = listItem.tooltip,
        target = listItem.target,
        style = listItem.style,
        dataStatusCategories = dataStatusCategories,
        descriptionText = descriptionText,
        truncated = truncated
    )

    /**
     * Builds a new list of these four type strings on every call.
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
     * Returns the flag given at construction: true unless a caller of the primary constructor
     * passed false.
     */
    override fun showSeparator() = showSeparatorOverride

    /**
     * The style is fixed and does not depend on any field.
     */
    override fun separatorStyle() = DividerStyle.LineWithStartMargin

    // Round-trips through JSON to get a copy that shares no mutable state
    override fun makeDeepCopy(): RowDescriptiveComponent {
        // Encoding and decoding with the same serializer keeps only serialized state. That state
        // includes the mutable var fields such as children and lazyLoading.
        return nahualAwsJson.decodeFromString(
            RowDescriptiveComponent.serializer(),
            nahualAwsJson.encodeToString(RowDescriptiveComponent.serializer(), this)
        )
    }

    override fun getStatusCategory(statusContext: String): StatusCategory? {
        // Delegates explicitly to the StatusCategoryLookup default, named here through its
        // AccountRepository alias.
        return super<AccountRepository>.getStatusCategory(statusContext)
    }

    override fun needsSeparation(): Boolean {
        // Uses the SeparatorProvider default unchanged, reached through the SeparableComponent
        // alias.
        return super<SeparableComponent>.needsSeparation()
    }

    override fun separatorStyleBetweenSameType(): DividerStyle {
        // Also uses the SeparatorProvider default, so the style between rows of the same type may
        // differ from separatorStyle above.
        return super<SeparableComponent>.separatorStyleBetweenSameType()
    }
}
