package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable

/**
 * The separator component.
 *
 * @property type The type of component.
 * @property id The id of component.
 * @property title The title of component.
 * @property subtitle The subtitle of component.
 * @property accessoryTitle Accessory text on the title row.
 * @property children a list of ListItems that are children of this list item
 * @property action the chained action for this entry
 */
@Serializable
data class SeparatorComponent(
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
    override var lazyLoading: LazyLoading? = null
) : ListItem(), SeparatorProvider {
    companion object : ComponentFactory {
        /**
         * Component type name this factory is registered under.
         */
        const val NAME = "separator"

        /**
         * Maps the generic factory arguments onto a separator. The styles map and the factory's
         * paginatable flag are not passed on, so paginatable starts false and isPresentingTooltip
         * starts false from the constructor defaults.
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
            styles: Map<String, kotlinx.serialization.json.JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem = SeparatorComponent(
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
            lazyLoading = lazyLoading
        )
    }

    /**
     * Returns false, so this item never asks for an extra separator of its own.
     */
    override fun needsSeparation(): Boolean = false

    /**
     * Copies by encoding this component to JSON and decoding it back with the same serializer, so
     * nested children and actions come back as new objects rather than shared references. Anything
     * not part of the serialized form does not survive the copy.
     */
    override fun makeDeepCopy(): SeparatorComponent {
        return AwsJsonSerializationConfig.mirozaAwsJson
            .decodeFromString(
                serializer(),
                AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(serializer(), this)
            )
    }
}
