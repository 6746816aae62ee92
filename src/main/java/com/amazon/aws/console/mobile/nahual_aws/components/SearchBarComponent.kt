/*
 * Defines a serializable search bar list item that adds optional search filters and placeholder
 * text to the shared ListItem fields. Instances are created in three ways: the companion factory
 * builds one from the common fields plus a raw JSON property map, a secondary constructor copies
 * the shared fields from another ListItem, and makeDeepCopy rebuilds one through mirozaAwsJson.
 * The item never asks for a separator.
 */
package com.amazon.aws.console.mobile.nahual_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorProvider as SeparableComponent

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive

/**
 * Serializable so that makeDeepCopy can round trip it through mirozaAwsJson.
 */
@Serializable
data class SearchBarComponent(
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
    val searchFilters: List<SearchFilter>?,
    val placeholder: String?
) : ListItem(), SeparableComponent {

    /**
     * As a ComponentFactory, the companion turns generic item fields plus a JSON map into this
     * type. If the searchFilters key is absent, the filters are null. If it is present but does
     * not decode as a list of SearchFilter, decodeFromJsonElement throws.
     */
    companion object : ComponentFactory {
        const val NAME = "searchBar"
        /**
         * These are the map keys that build reads. A placeholder holding an object or array makes
         * jsonPrimitive throw. A JSON null yields a null placeholder through contentOrNull.
         */
        const val PLACEHOLDER = "placeholder"
        const val PROPERTY_SEARCH_FILTERS = "searchFilters"

        /**
         * The factory path reads searchFilters and placeholder from the map under the
         * PROPERTY_SEARCH_FILTERS and PLACEHOLDER keys, and paginatable is always false.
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
        ): ListItem = SearchBarComponent(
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
            lazyLoading = lazyLoading,
            searchFilters = map[PROPERTY_SEARCH_FILTERS]?.let { mirozaAwsJson.decodeFromJsonElement<List<SearchFilter>?>(it) },
            placeholder = map[PLACEHOLDER]?.jsonPrimitive?.contentOrNull
        )
    }

    /**
     * Only the listed base fields are copied from item. paginatable, style, isPresentingTooltip
     * and lazyLoading fall back to their defaults (false, null, false, null), whatever item holds.
     */
    constructor(
        item: ListItem,
        searchFilters: List<SearchFilter>?,
        placeholder: String?
    ) : this(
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
        searchFilters = searchFilters,
        placeholder = placeholder
    )

    /**
     * This always returns false, for every search bar instance.
     */
    override fun needsSeparation(): Boolean = false

    // Deep copy through a JSON encode/decode round trip
    override fun makeDeepCopy(): SearchBarComponent {
        // The copy keeps the current values of the mutable fields, such as children and style,
        // because they are encoded too. Nested objects in the copy are decoded anew, so changing
        // the copy's children list does not touch the original's.
        return mirozaAwsJson.decodeFromString(
            serializer(),
            mirozaAwsJson.encodeToString(
                serializer(),
                this
            )
        )
    }

}
