/*
 * A serializable list item with title texts, enabled and hidden flags, child items, action,
 * tooltip and target, which copies itself deeply by writing itself to JSON and reading the text
 * back.
 */
package app.list

import app.list.Target as ComponentTarget

import app.action.ChainedAction
import app.util.MirozaJsonFactory
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "Default" list item component with a title, subtitle and accessory title.
 */
@Serializable
@SerialName("com.amazon.aws.miroza.morphs.DefaultComponent")
internal data class DefaultComponent(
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
) : ListItem() {

    override fun makeDeepCopy(): ListItem {
        val json = MirozaJsonFactory.create {
            // Writes fields that still hold their defaults, such as paginatable or style, instead
            // of leaving them out of the JSON.
            this.encodeDefaults = true
        }
        // Encodes with this class's own serializer but decodes through ListItem's, so the result
        // is typed as the base ListItem. Because every field is rebuilt from text, the copy does
        // not share the mutable children list with the original.
        return json.decodeFromString(ListItem.serializer(), json.encodeToString(serializer(), this))
    }
}
