/*
 * Turns a component's raw attributes into a ListItem, using a builder function looked up by
 * component type when one exists. buildComponent passes its arguments to the builder registered
 * under that exact type string and returns the builder's result if it is non-null. Otherwise it
 * builds a DefaultComponent from the same values. The map of builders is private and reached
 * outside only through getCustomComponents.
 */
package app.instructions2

import app.action.ChainedAction
import app.list.Target as ComponentTarget
import app.list.DefaultComponent
import app.list.ListItem
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.json.JsonElement

/**
 * Registry of custom component builders, keyed by component type.
 */
object ComponentRegistry {
    /**
     * The function type follows the parameter order of ComponentFactory.build: type, label, text,
     * icon, tooltip, enabled, visible, subItems, two chained actions, target, source node,
     * fallback text and element type.
     */
    private val customComponents =
        mutableMapOf<String, (String, String, String?, String?, String?, Boolean, Boolean, List<ListItem>?, ChainedAction?, ChainedAction?, ComponentTarget?, Map<String, JsonElement>, String?, LazyLoading?) -> ListItem?>()

    /**
     * Builds a component with the builder registered for [name], or a [DefaultComponent]
     * when no builder is registered or the registered one returns null.
     */
    fun buildComponent(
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
        paginatable: Boolean = false,
        style: String? = null,
        lazyLoading: LazyLoading? = null
    ): ListItem {
        val componentType = type
        val idValue = id
        val titleValue = title
        val subtitleValue = subtitle
        val accessoryTitleValue = accessoryTitle
        val enabledState = isEnabled
        val hiddenState = isHidden
        val nestedItems = children
        val onAction = action
        val onTooltip = tooltip
        val routingTarget = target
        val rawNode = properties
        val styleValue = style

        var result: ListItem?
        val builder = customComponents[componentType]
        // Lookup is an exact key match, so a type with no entry, such as one differing only in
        // case, goes straight to the default component.
        if (builder != null) {
            // The builder gets style in its fallback-text slot. It never sees paginatable.
            result =
                builder(
                    componentType,
                    idValue,
                    titleValue,
                    subtitleValue,
                    accessoryTitleValue,
                    enabledState,
                    hiddenState,
                    nestedItems,
                    onAction,
                    onTooltip,
                    routingTarget,
                    rawNode,
                    styleValue,
                    lazyLoading
                )
            // A null result is not final. A builder can decline a node and still get the default
            // component below.
            if (result != null) return result
        }

        // Only this path uses paginatable.
        result =
            DefaultComponent(
                type = componentType,
                id = idValue,
                title = titleValue,
                subtitle = subtitleValue,
                accessoryTitle = accessoryTitleValue,
                isEnabled = enabledState,
                isHidden = hiddenState,
                children = nestedItems,
                action = onAction,
                tooltip = onTooltip,
                target = routingTarget,
                paginatable = paginatable,
                style = styleValue,
                lazyLoading = lazyLoading
            )
        return result
    }

    /**
     * Returns the backing map itself, typed read-only, so a caller holding it sees entries added
     * later.
     */
    fun getCustomComponents(): Map<String, (String, String, String?, String?, String?, Boolean, Boolean, List<ListItem>?, ChainedAction?, ChainedAction?, ComponentTarget?, Map<String, JsonElement>, String?, LazyLoading?) -> ListItem?> {
        return customComponents
    }
}
