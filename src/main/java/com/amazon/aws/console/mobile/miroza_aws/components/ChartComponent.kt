/*
 * Describes a serializable list item that carries chart data (points, an optional threshold, a
 * data label and a legend flag) alongside the shared list item fields. Its companion serves as the
 * component factory and turns parsed item fields into a metric chart instance. The class itself
 * declares which neighbour types it may sit beside, and clones itself through a JSON round trip.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorProvider as SeparableComponent

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Lets us define a chart as a list item component.
 */

@Serializable
data class ChartComponent(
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
    val points: List<ChartPoint>?,
    val threshold: Float?,
    val dataLabel: String = "Data",
    var legendEnabled: Boolean = false
): ListItem(), SeparableComponent {

    /**
     * Factory hook for building items from parsed fields; the two chart type names below sit here,
     * but build does not branch on the type it receives.
     */
    companion object : ComponentFactory {
        const val NAME_BAR: String = "chartBar"
        const val NAME_METRIC: String = "chartMetric"

        /**
         * Hands every list item field to ChartMetricComponent unchanged, with an empty point list
         * and a null threshold, so the returned item holds no chart data yet.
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
            rawData: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {

            // Always builds a metric chart; the style is passed through to it
            return ChartMetricComponent(type, id, title, subtitle, accessoryTitle, isEnabled, isHidden, children, action, tooltip, target,
                    style = style, lazyLoading = lazyLoading, points = emptyList(), threshold = null)
        }
    }

    /**
     * Reports "dropdown" as the only neighbour type, so every other type is absent from the list.
     */
    override fun canLiveNextTo(): List<String> {
        return listOf("dropdown")
    }

    /**
     * Encodes this instance to a JSON string with the shared mirozaAwsJson configuration and
     * decodes it back with the same generated serializer. The result is a separate object, so
     * changing a var such as children or legendEnabled on the copy leaves the original as it was.
     */
    override fun makeDeepCopy(): ChartComponent {
        return AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString(serializer(), AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(serializer(), this))
    }
}
