/*
 * Defines a serializable list item that shows a label with optional action text, color, padded
 * edges and alignment. Its companion factory builds it from the shared item fields plus a JSON
 * properties map, reading padding, truncation, color and action text from that map. Once built,
 * the item copies itself through a JSON round trip, decides whether a separator is drawn, and
 * lists the component type names it may sit beside.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.nahual_aws.components.Truncatable
import com.amazon.aws.console.mobile.nahual_aws.components.TextAlignment as Alignment

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson
import app.util.JsonStrings
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serializable so makeDeepCopy can round-trip it through mirozaAwsJson.
 */
@Serializable
data class LabelActionComponent(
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
    val paddedEdges: List<String>,
    val alignment: Alignment,
    override val truncated: Boolean,
    val color: String?,
    val actionText: String?,
    val showSeparatorOverride: Boolean? = null
) : ListItem(), SeparatorProvider, Truncatable {

    // Deep copy via a JSON round trip.
    override fun makeDeepCopy(): LabelActionComponent {
        // Encoding and then decoding yields a new instance whose nested children and actions are
        // rebuilt too, so it only works while every field stays serializable.
        return mirozaAwsJson.decodeFromString(Companion.serializer(), mirozaAwsJson.encodeToString(Companion.serializer(), this))
    }

    /**
     * A null override means a separator is shown. Because build never sets the override, every
     * factory-built instance returns true.
     */
    override fun showSeparator() = showSeparatorOverride ?: true

    /**
     * Acts as the ComponentFactory for this type, turning generic item data into a
     * LabelActionComponent.
     */
    companion object : ComponentFactory {

        /**
         * Type names this component accepts as neighbours in canLiveNextTo.
         */
        const val NAME = "labelAction"
        const val NAME_LINK = "labelLink"
        const val NAME_COPY_ICON= "copyIcon"
        const val NAME_INFO_ICON= "infoIcon"
        const val NAME_NO_BACKGROUND= "labelActionNoBackground"

        private const val PROPERTY_ACTION_TEXT = "actionText"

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
            propertiesMap: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {
            // Padding is read only when the key holds a JSON array; a missing key or any other
            // element type gives an empty list.
            val paddedEdges: List<String> = if (propertiesMap.containsKey("paddedEdges") && (propertiesMap["paddedEdges"] is JsonArray)) {
                val paddedEdgesArr = propertiesMap["paddedEdges"]?.let { JsonStrings.asJsonArray(it) }
                // Only string primitives are kept. For example, ["top", 3, {}] becomes ["top"],
                // because the number fails isString and the object is not a primitive.
                paddedEdgesArr?.map { (it as? JsonPrimitive)?.takeIf { it.isString }?.content }
                    ?.filterNotNull() ?: listOf<String>()
            } else {
                listOf<String>()
            }

            // Only the "labelNoDataFound" type is centered; all other types use natural alignment.
            val alignment = if(type == "labelNoDataFound") {
                Alignment.Center
            } else {
                Alignment.Natural
            }

            // When the "truncated" key is absent, or asBoolean yields null, the value falls back
            // to false.
            val truncated: Boolean = propertiesMap["truncated"]?.let { JsonStrings.asBoolean(it) } ?: false
            val color: String? = propertiesMap["color"]?.let { JsonStrings.contentString(it) }
            val actionText: String? = propertiesMap[PROPERTY_ACTION_TEXT]?.let { JsonStrings.contentString(it) }

            // paginatable is forced to false and showSeparatorOverride is left null, so callers
            // cannot set either through the properties map.
            return LabelActionComponent(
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
                paddedEdges = paddedEdges,
                alignment = alignment,
                truncated = truncated,
                color = color,
                actionText = actionText
            )
        }
    }

    /**
     * Besides this type's own names, it permits "rowStatisticGrid" and "label" as adjacent items.
     */
    override fun canLiveNextTo(): List<String> {
        return listOf("rowStatisticGrid", "label", NAME, NAME_LINK, NAME_COPY_ICON, NAME_INFO_ICON, NAME_NO_BACKGROUND)
    }
}
