/*
 * Defines a serializable list item that holds the common ListItem fields plus optional status
 * categories. Instances come from the companion factory, which builds one from parsed component
 * fields with no categories. They also come from the secondary constructor, which copies an
 * existing item's base fields and attaches categories.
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

/**
 * The serializer generated from this annotation is the one makeDeepCopy uses, so every constructor
 * property, including the categories, must itself be serializable for the copy to succeed.
 */
@Serializable
data class CardCatalogComponent(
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
    val dataStatusCategories: StatusCategories?
) : ListItem() {

    /**
     * Copies only the eleven base properties from item. Paginatable, style, isPresentingTooltip
     * and lazyLoading fall back to their defaults (false, null, false, null) instead of taking the
     * source item's values. The children list reference is shared with item, not copied.
     */
    constructor(item: ListItem, categories: StatusCategories?) : this(
        item.type, item.id, item.title, item.subtitle, item.accessoryTitle, item.isEnabled, item.isHidden, item.children, item.action, item.tooltip, item.target,
        dataStatusCategories = categories
    )

        // Deep copy by a JSON round trip through this class's serializer.
        override fun makeDeepCopy(): CardCatalogComponent =
            mirozaAwsJson.decodeFromString(
                serializer(),
                mirozaAwsJson.encodeToString(
                    serializer(),
                    this
                )
            ) as CardCatalogComponent


    /**
     * The companion is the ComponentFactory, so the class itself can be supplied wherever a
     * factory for this component is expected.
     */
    companion object : ComponentFactory {
        const val NAME = "cardCatalogFour"
        /**
         * Key string for the categories property, spelled the same as the constructor property.
         */
        const val PROPERTY_DATA_STATUS_CATEGORIES = "dataStatusCategories"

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
            componentAttributes: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {
            // The result has null dataStatusCategories. Paginatable and isPresentingTooltip keep
            // their false defaults. Style and lazyLoading are passed through unchanged.
            return CardCatalogComponent(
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
                lazyLoading = lazyLoading,
                dataStatusCategories = null
            )
        }
    }
}
