/*
 * Defines a serializable label list item and the factory that builds it from common component
 * fields plus a loose JSON attribute map. The factory reads padded edges, truncation, color and a
 * separator flag from the attributes, and picks the text alignment from the type string. It falls
 * back to a default whenever an attribute is absent. Deep copies come from encoding the instance
 * to JSON and decoding it back, and the separator is shown unless it is explicitly turned off.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.nahual_aws.components.Truncatable
import com.amazon.aws.console.mobile.nahual_aws.components.TextAlignment as Alignment

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import app.util.asBooleanOrNull
import kotlinx.serialization.json.jsonArray
import app.util.stringOrNull
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

@Serializable
data class LabelComponent constructor(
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
    override var style: String?,
    override var isPresentingTooltip: Boolean? = false,
    override var lazyLoading: LazyLoading? = null,
    val paddedEdges: List<String>,
    val alignment: Alignment,
    override val truncated: Boolean,
    val color: String?,
    val showSeparatorOverride: Boolean? = null
) : ListItem(), SeparatorProvider, Truncatable {
    companion object : ComponentFactory {
        const val NAME = "label"
        const val NAME_JSON = "json"
        const val NAME_NO_DATA_FOUND = "labelNoDataFound"
        const val PROPERTY_COLOR = "color"
        const val PADDED_EDGES = "paddedEdges"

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
            attributes: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): LabelComponent {
            // only string entries of the array are kept
            val paddedEdges: List<String> = if (attributes.containsKey(PADDED_EDGES)) {
                // A paddedEdges value that is not an array, such as a single string, yields an
                // empty list rather than failing; for example ["top", 3, "bottom"] gives ["top",
                // "bottom"].
                if (attributes[PADDED_EDGES] is JsonArray) {
                    attributes[PADDED_EDGES]?.jsonArray?.mapNotNull { (it as? JsonPrimitive)?.takeIf { primitive -> primitive.isString }?.content }
                        ?: emptyList()
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }

            // Alignment depends only on the type string, so every other type, including plain
            // label, gets natural alignment.
            val alignment = if (type == NAME_NO_DATA_FOUND) {
                Alignment.Center // align in center
            } else {
                Alignment.Natural // default behavior
            }

            // When asBooleanOrNull yields null, truncated becomes false and showSeparatorOverride
            // becomes true, so a component built here never carries a null override.
            return LabelComponent(
                id = id,
                type = type,
                title = title,
                subtitle = subtitle,
                accessoryTitle = accessoryTitle,
                isEnabled = isEnabled,
                isHidden = isHidden,
                children = children,
                action = action,
                target = target,
                tooltip = tooltip,
                paddedEdges = paddedEdges,
                style = style,
                alignment = alignment,
                lazyLoading = lazyLoading,
                truncated = attributes["truncated"]?.asBooleanOrNull() ?: false,
                color = attributes["color"]?.stringOrNull(),
                showSeparatorOverride = attributes["showSeparator"]?.asBooleanOrNull() ?: true
            )
        }
    }

    /**
     * Lists the type strings of components this label may sit beside; including NAME lets labels
     * stack next to other labels.
     */
    override fun canLiveNextTo() = listOf("rowStatisticGrid",
        NAME,
        "labelAction",
        "labelLink",
        "copyIcon",
        "infoIcon",
        "labelActionNoBackground")

    /**
     * Copies by a JSON round trip through the same serializer and configuration, so the copy's
     * children, actions and lazy loading are newly decoded objects rather than references shared
     * with this instance.
     */
    override fun makeDeepCopy(): LabelComponent {
        return AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString(
            serializer(),
            AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(serializer(), this)
        )
    }

    /**
     * A null override, which only the constructor default can produce, still shows the separator.
     */
    override fun showSeparator(): Boolean = showSeparatorOverride ?: true
}
