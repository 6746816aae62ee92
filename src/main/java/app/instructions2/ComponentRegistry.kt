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
     * Builders are keyed by the component type name, and a later entry under the same name
     * replaces the earlier one.
     */
    private val customComponents =
        mutableMapOf<String, (String, String, String?, String?, String?, Boolean, Boolean, List<ListItem>?, ChainedAction?, ChainedAction?, ComponentTarget?, Map<String, JsonElement>, String?, LazyLoading?) -> ListItem?>()

    /**
     * Builds a component with the builder registered for [name], or a [DefaultComponent]
     * when no builder is registered or the registered one returns null.
     */
    fun buildComponent(
        name: String,
        label: String,
        text: String?,
        icon: String?,
        tooltip: String?,
        enabled: Boolean,
        visible: Boolean,
        subItems: List<ListItem>?,
        primaryAction: ChainedAction?,
        secondaryAction: ChainedAction?,
        itemTarget: ComponentTarget?,
        sourceNode: Map<String, JsonElement>,
        suppressContext: Boolean = false,
        fallbackText: String? = null,
        elementType: LazyLoading? = null
    ): ListItem {
        val componentType = name
        val labelText = label
        val textValue = text
        val iconValue = icon
        val tooltipValue = tooltip
        val enabledState = enabled
        val visibleState = visible
        val nestedItems = subItems
        val onPrimaryAction = primaryAction
        val onSecondaryAction = secondaryAction
        val routingTarget = itemTarget
        val rawNode = sourceNode
        val fallbackValue = fallbackText

        var result: ListItem?
        val builder = customComponents[componentType]
        // A type with no registered builder goes straight to the default component.
        if (builder != null) {
            result =
                builder(
                    componentType,
                    labelText,
                    textValue,
                    iconValue,
                    tooltipValue,
                    enabledState,
                    visibleState,
                    nestedItems,
                    onPrimaryAction,
                    onSecondaryAction,
                    routingTarget,
                    rawNode,
                    fallbackValue,
                    elementType
                )
            // A registered builder may decline by returning null, in which case the default
            // component below is built instead.
            if (result != null) return result
        }

        result =
            DefaultComponent(
                type = componentType,
                id = labelText,
                title = textValue,
                subtitle = iconValue,
                accessoryTitle = tooltipValue,
                isEnabled = enabledState,
                isHidden = visibleState,
                children = nestedItems,
                action = onPrimaryAction,
                tooltip = onSecondaryAction,
                target = routingTarget,
                paginatable = suppressContext,
                style = fallbackValue,
                lazyLoading = elementType
            )
        return result
    }

    fun getCustomComponents(): Map<String, (String, String, String?, String?, String?, Boolean, Boolean, List<ListItem>?, ChainedAction?, ChainedAction?, ComponentTarget?, Map<String, JsonElement>, String?, LazyLoading?) -> ListItem?> {
        // Returns the live mutable map behind a read-only type, so a caller that casts it can
        // change the registry itself.
        return customComponents
    }
}
