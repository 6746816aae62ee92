/*
 * Defines a serializable list item that carries status categories alongside the usual list fields.
 * It copies itself by writing itself to JSON and reading that JSON back.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryLookup as AccountRepository

import app.action.ChainedAction
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable

/**
 * List item model for status items that carry their status categories.
 */
@Serializable
class StatusCategoriesComponent (
    override val type : String,  override val id : String, override val title : String? , override val subtitle : String?,
    override val accessoryTitle : String?, override val isEnabled : Boolean, override val isHidden : Boolean,
    override var children : List<ListItem>?, override val action: ChainedAction?, override val tooltip : ChainedAction?,
    override val target : ComponentTarget?, override var paginatable : Boolean = false,
    override var style: String? = null, override var isPresentingTooltip : Boolean? = false,
    override val dataStatusCategories : StatusCategories?,
    override var lazyLoading : LazyLoading? = null
) : AccountRepository, ListItem() {

    /**
     * Builds the copy from a fresh encode and decode, so mutable fields such as children, style
     * and lazyLoading are not shared with the copy.
     */
    override fun makeDeepCopy(): ListItem {
        // Encodes with this class's own generated serializer, so every constructor property,
        // including dataStatusCategories, is written.
        val encoded = AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(serializer(),
            this)

        // Decodes through the ListItem companion serializer, so the result is typed as the base
        // ListItem.
        return AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString(ListItem.Companion.serializer(),
            encoded)
    }
}
