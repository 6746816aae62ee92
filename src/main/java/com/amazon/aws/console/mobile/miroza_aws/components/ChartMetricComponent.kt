/*
 * Represents a chart metric as a serializable list item that carries the shared ListItem fields
 * plus chart points, an optional threshold, a data label and a legend flag. The companion object
 * acts as a ComponentFactory, turning the common fields passed to build into an instance with no
 * points yet. Copies go through a JSON round trip with the Miroza AWS Json configuration rather
 * than the data class copy, which would share nested lists.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * The plugin-generated serializer() is what makeDeepCopy uses, so every constructor property,
 * including the mutable ones, takes part in the round trip.
 */
@Serializable
data class ChartMetricComponent(
    override val type: String,
    override val id: String,
    // Common properties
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
    // Chart-specific properties
    val points: List<ChartPoint>?,
    val threshold: Float?,
    val dataLabel: String = "Data",
    var legendEnabled: Boolean = false
) : ListItem() {

    /**
     * Copies by encoding to JSON and decoding back, so the copy shares no nested children, points
     * or actions with this instance. Every nested type must therefore be serializable with the
     * Miroza AWS Json configuration.
     */
    override fun makeDeepCopy(): ChartMetricComponent {
        val json: Json = AwsJsonSerializationConfig.getMirozaAwsJson()
        val jsonString = AwsJsonSerializationConfig.getMirozaAwsJson().encodeToString(serializer(), this)
        return json.decodeFromString(serializer(), jsonString)
    }

    companion object : ComponentFactory {
        const val NAME = "chartMetric"

        /**
         * Points always start as an empty list and threshold as null; the properties map is not
         * read, and paginatable, isPresentingTooltip, dataLabel and legendEnabled keep their
         * defaults.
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
            properties: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {
            return ChartMetricComponent(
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
                lazyLoading = lazyLoading,
                points = emptyList(),
                threshold = null
            )
        }
    }
}
