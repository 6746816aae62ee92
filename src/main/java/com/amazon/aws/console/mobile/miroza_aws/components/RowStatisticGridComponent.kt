/*
 * Describes one row of statistic grids as a serializable list item whose columns and fill mode
 * come from a loose JSON props map. The companion factory reads those two props, falls back to an
 * empty column list and the Snap fill mode, and passes the shared list-item fields through
 * unchanged. The separator methods report which neighbour types the row accepts and what spacing
 * goes between two of these rows. makeDeepCopy returns an independent instance by encoding and
 * decoding through the same serializer.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle as SeparatorStyle
import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorProvider as SeparableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.FillMode as Distribution

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import app.util.JsonStrings
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

@Serializable
/**
 * A curated definition for a row of statistic grids with given column definitions
 *
 * @property NAME The `type` of this `Component`
 */
data class RowStatisticGridComponent(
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
    /**
     * The columns numbers in relation to each other, for total layout
     */
    val columns: List<Int>?,
    /**
     * The fill mode to follow for subsections of the row
     */
    val distribution: Distribution
        ) : ListItem(), SeparableComponent {

    /**
     * Returns four fixed type strings as the neighbours this row accepts, building a new list on
     * each call.
     */
    override fun canLiveNextTo(): List<String> {
        return listOf(
            "label",
            "labelAction",
            "table",
            "labelLink"
        )
    }

    /**
     * Two of these rows placed side by side always get Space between them, whatever their content.
     */
    override fun separatorStyleBetweenSameType(): SeparatorStyle {
        return SeparatorStyle.Space
    }

    // Deep copy via a JSON round trip
    override fun makeDeepCopy(): RowStatisticGridComponent {
        // Both directions use the same mirozaAwsJson configuration, so the copy holds only what
        // this serializer encodes and decodes. The var children and flags are not shared with the
        // original.
        return AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString(
            serializer(),
            AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(serializer(), this)
        )
    }

    /**
     * Builds the component from the common list-item fields plus props, reading only the columns
     * and distribution keys and ignoring every other key.
     */
    companion object : ComponentFactory {
        const val NAME = "rowStatisticGrid"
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
            props: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {
            // A missing or non-array columns value gives an empty list, so this factory never
            // stores null. Any entry that is not an integer primitive is dropped. For example, [2,
            // 1.5, {}] becomes [2], because 1.5 has no Int value and {} is not a primitive.
            val columns = if (props.containsKey("columns") && props["columns"] is JsonArray) {
                props["columns"]?.let {
                    JsonStrings.asJsonArray(it)
                }?.mapNotNull {
                        if (it is JsonPrimitive) {
                            it.intOrNull
                        } else null
                } ?: emptyList()
            } else emptyList()

            // Distribution is parsed only when the prop is a JSON string. A missing prop or a
            // number such as 3 falls back to Snap.
            val distribution = if (props.containsKey("distribution") &&
                props["distribution"]?.let { it as? JsonPrimitive }?.isString == true) {
                    val fillMode = props["distribution"]?.let { JsonStrings.contentString(it) }
                    Distribution.fromString(fillMode ?: "")
            } else Distribution.Snap

            // The paginatable and isPresentingTooltip fields are not passed here, so they keep
            // their false defaults.
            return RowStatisticGridComponent(
                type, id, title, subtitle, accessoryTitle, isEnabled, isHidden,
                children, action, tooltip, target,
                style = style, lazyLoading = lazyLoading,
                columns=columns, distribution=distribution
            )
        }
    }
}
