/*
 * A serializable statistic list item that can be built in two ways: the companion factory builds
 * it from a type, flags and a property map, and the secondary constructor builds it from an
 * existing ListItem plus status categories. Only the secondary constructor sets status categories;
 * the factory always leaves them null. Deep copies are made by a JSON round trip through the
 * shared serializer config. It also implements Truncatable and the interface imported as
 * AccountRepository.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryLookup as AccountRepository
import com.amazon.aws.console.mobile.nahual_aws.components.Truncatable

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import app.util.asBoolean
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class StatisticComponent(
    override val type: String,
    override val id: String,
    override val title: String?,
    override val subtitle: String?,
    override val accessoryTitle:String?,
    override val isEnabled: Boolean,
    override val isHidden: Boolean,
    override var children: List<ListItem>?,
    override val action: ChainedAction?,
    override val tooltip: ChainedAction?,
    override val target: ComponentTarget?,
    override var paginatable: Boolean = false,
    override var style: String?,
    override var isPresentingTooltip: Boolean? = false,
    override val dataStatusCategories: StatusCategories?,
    override var lazyLoading: LazyLoading? = null,
    override val truncated: Boolean,
    val ignoreTitle: Boolean,
) : ListItem(), Truncatable, AccountRepository  {


    /**
     * Copies the shared fields from item, but not paginatable, isPresentingTooltip or lazyLoading,
     * which fall back to false, false and null.
     */
    constructor(
        item: ListItem,
        categories: StatusCategories?,
        truncated: Boolean,
        ignoreTitle: Boolean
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
        style = item.style,
        dataStatusCategories = categories,
        truncated = truncated,
        ignoreTitle = ignoreTitle
    )

    /**
     * Encodes this item to a JSON string and decodes it again with the same config, so the result
     * holds newly built objects, including its children, rather than shared ones.
     */
    override fun makeDeepCopy(): StatisticComponent = AwsJsonSerializationConfig.mirozaAwsJson
        .decodeFromString(serializer(), AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(serializer(), this))

    /**
     * Leaves out children, actions, target, style, truncated and ignoreTitle.
     */
    override fun toString(): String =
        "StatisticComponent(type: $type, id: $id, title: $title, subtitle: $subtitle, " +
            "accessoryTitle: $accessoryTitle, isEnabled: $isEnabled, isHidden: $isHidden, " +
            "dataStatusCategories: $dataStatusCategories)"

    companion object : ComponentFactory {
        @JvmField val NAME = "statistic"

        @JvmField val NAME_ICON_STATUS = "statisticIconStatus"

        @JvmField val NAME_STATUS = "statisticStatus"

        @JvmField val PROPERTY_DATA_STATUS_CATEGORIES = "dataStatusCategories"

        /**
         * Property key that build reads to set ignoreTitle.
         */
        @JvmField val PROPERTY_IGNORE_TITLE = "ignoreTitle"

        override fun build(
            type: String,
            id: String,
            title: String?,
            subtitle: String?,
            accessoryTitle:String?,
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


            // A missing key gives false, and so does a null result from asBoolean; for example, a
            // property map without "truncated" yields false.
            val truncated = properties["truncated"]?.asBoolean() ?: false
            val ignoreTitle = properties[PROPERTY_IGNORE_TITLE]?.asBoolean() ?: false
            // dataStatusCategories is null whatever the properties hold. lazyLoading is passed
            // through here, unlike in the secondary constructor.
            return StatisticComponent(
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
                dataStatusCategories = null,
                lazyLoading = lazyLoading,
                truncated = truncated,
                ignoreTitle = ignoreTitle
            )
        }
    }

    /**
     * Delegates to the inherited implementation without changing the name or the result.
     */
    override fun getStatusCategory(name: String): StatusCategory? {
        return super.getStatusCategory(name)
    }
}
