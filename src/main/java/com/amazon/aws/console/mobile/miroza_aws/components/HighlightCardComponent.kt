/*
 * Defines a serializable highlight card list item that carries the common ListItem fields plus an
 * optional dataStatusCategories value. Instances come either from the companion factory, which
 * decodes the categories out of a raw JSON property map, or from the secondary constructor, which
 * copies fields from another ListItem. Copies are made by a JSON round trip through the shared
 * mirozaAwsJson config, and lookups by name go to the AccountRepository default implementation.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryLookup as AccountRepository

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.Serializable

@Serializable
data class HighlightCardComponent(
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
    override val dataStatusCategories: StatusCategories?,
) : ListItem(), AccountRepository {

    /**
     * Only the fields passed here are taken from def, so paginatable, style, isPresentingTooltip
     * and lazyLoading fall back to false, null, false and null even when def has other values.
     */
    constructor(def: ListItem, categories: StatusCategories?) : this(
        type = def.type,
        id = def.id,
        title = def.title,
        subtitle = def.subtitle,
        accessoryTitle = def.accessoryTitle,
        isEnabled = def.isEnabled,
        isHidden = def.isHidden,
        children = def.children,
        action = def.action,
        tooltip = def.tooltip,
        target = def.target,
        dataStatusCategories = categories,
    ) {}

    /**
     * The decoded result is a separate instance, so changing var fields such as children on the
     * copy leaves this item untouched.
     */
    override fun makeDeepCopy(): HighlightCardComponent {
        // Serialize and return deserialized instance in order to create a deep copy of current item
        val serializedSelf = AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(
            HighlightCardComponent.serializer(), this
        )
        // The decode runs through the same mirozaAwsJson config as the encode, so any field that
        // config does not write (such as unset defaults) comes back with its declared default
        // rather than the current value.
        val deSerializedSelf = AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString<HighlightCardComponent>(
            HighlightCardComponent.serializer(), serializedSelf
        )
        return deSerializedSelf
    }

    /**
     * The qualified super call picks the AccountRepository default implementation rather than any
     * other supertype's version.
     */
    override fun getStatusCategory(name: String): StatusCategory? {
        return super<AccountRepository>.getStatusCategory(name)
    }

    /**
     * Only five fields are printed, so two items that differ only in children, action or
     * categories give the same string.
     */
    override fun toString(): String {
        return "HighlightCardComponent(type: $type, id: $id, title: $title, isEnabled: $isEnabled, isHidden: $isHidden)"
    }

    companion object : ComponentFactory {

        const val NAME = "highlightCard"
        /**
         * The key that build reads from its map; it matches the dataStatusCategories property
         * name.
         */
        const val PROPERTY_DATA_STATUS_CATEGORIES = "dataStatusCategories"

        /**
         * Arguments are passed by position, so reordering the primary constructor's parameters
         * would silently shift values, for example swapping the two Boolean flags.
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
            map: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {
            // Reads dataStatusCategories from the map, and forces paginatable and isPresentingTooltip
            // to false; the map is otherwise ignored here.
            return HighlightCardComponent(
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
                false,
                lazyLoading,
                map[PROPERTY_DATA_STATUS_CATEGORIES]?.let {
                    // A missing key skips let and yields null; a JSON null decodes to null through
                    // the nullable serializer, while a malformed element makes decoding throw.
                    AwsJsonSerializationConfig.mirozaAwsJson.decodeFromJsonElement(StatusCategories.serializer().nullable, it)
                },
            )
        }
    }
}
