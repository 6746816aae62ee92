package app.instructions2

import app.action.ChainedAction
import app.list.Target as ComponentTarget
import app.list.ListItem
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.json.JsonElement

/**
 * Builds a [ListItem] from a component's raw attributes.
 */
interface ComponentFactory {
    /**
     * Build a component from raw inputs and return it.
     *
     * @param type raw component type
     * @param label display label
     * @param text main text
     * @param icon icon identifier
     * @param tooltip tooltip
     * @param enabled whether the component is enabled
     * @param visible whether the component is visible
     * @param subItems nested child components
     * @param primaryAction primary chained action resolved for the component
     * @param secondaryAction secondary chained action resolved for the component
     * @param itemTarget routing target
     * @param sourceNode JSON properties of the component
     * @param fallbackText optional fallback text
     * @param elementType optional element type
     */
    fun build(
        type: String,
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
        fallbackText: String? = null,
        elementType: LazyLoading? = null
    ): ListItem?
}
