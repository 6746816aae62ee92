/*
 * Defines a serializable list item for the "cardEventMessage" component that holds a description
 * text and optional status categories on top of the common list item fields. Instances come from
 * one of two paths. The companion factory reads the description from a JSON model map and leaves
 * the status categories null. The secondary constructor takes the common fields from another
 * ListItem and attaches the given status categories.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryLookup as AccountRepository

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson
import app.util.asStringOrNull
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The generated serializer() is what makeDeepCopy relies on. Four properties have defaults, so
 * each build path can leave them out.
 */
@Serializable
data class CardEventMessageComponent(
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
    val descriptionText: String?,
    override val dataStatusCategories: StatusCategories?
) : ListItem(), AccountRepository {
    companion object : ComponentFactory {
        const val NAME = "cardEventMessage"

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
            model: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {
            // A missing key and a value that asStringOrNull turns into null both end up as "", so
            // this path never stores a null description. For example, {"descriptionText": "Disk
            // full"} gives "Disk full" and {} gives "".
            val descriptionText = model["descriptionText"]?.asStringOrNull() ?: ""
            // paginatable and isPresentingTooltip are not read from the model, so they stay false.
            // dataStatusCategories is always null on this path.
            return CardEventMessageComponent(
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
                descriptionText = descriptionText,
                dataStatusCategories = null
            )
        }
    }

    /**
     * Copies eleven common fields from componentMeta, passing children as given. paginatable,
     * style, isPresentingTooltip and lazyLoading are not copied and fall back to false, null,
     * false and null.
     */
    constructor(
        componentMeta: ListItem,
        statusCategories: StatusCategories?,
        descriptionText : String?
    ) : this(
        componentMeta.type,
        componentMeta.id,
        componentMeta.title,
        componentMeta.subtitle,
        componentMeta.accessoryTitle,
        componentMeta.isEnabled,
        componentMeta.isHidden,
        componentMeta.children,
        componentMeta.action,
        componentMeta.tooltip,
        componentMeta.target,
        dataStatusCategories = statusCategories,
        descriptionText = descriptionText
    )

    /**
     * Copies by encoding this item to a JSON string and decoding it again with the same
     * mirozaAwsJson instance and serializer, so the copy has its own children and nested actions.
     * Every property must stay serializable for this round trip to work.
     */
    override fun makeDeepCopy(): CardEventMessageComponent =
        mirozaAwsJson.let { json -> json.decodeFromString(serializer(), json.encodeToString(serializer(), this)) }
}
