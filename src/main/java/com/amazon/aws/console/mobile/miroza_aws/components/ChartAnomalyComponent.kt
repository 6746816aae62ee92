/*
 * Holds an anomaly chart as a serializable list item: a main series of points, low and high band
 * series, a data label, a statistic, and period and time-range settings. The companion object acts
 * as a factory that builds an instance from the shared list-item fields, with empty series, a
 * blank label and the first entry of the statistics array. Deep copies go through the shared JSON
 * config, so every field has to stay serializable.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ChartAnomalyComponent(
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
    val dataLabel: String,
    val bandPointsLow: List<ChartPoint>?,
    val bandPointsHigh: List<ChartPoint>?,

    var statistic: String,

    // Resolution defaults
    var period: Int = 300,
    var timeRange: Int = 3600,

    // UI related
    var legendEnabled: Boolean = false,
) : ListItem(), SeparatorProvider {
    companion object : ComponentFactory {
        /**
         * The order matters because build takes the first entry, so "Average" is the default
         * statistic for every new component.
         */
        private val statistics = arrayOf(
            "Average",
            "Minimum",
            "Maximum",
            "Sum",
            "SampleCount",
        )

        /**
         * Returns the shared array itself, not a copy, so a caller that writes into it also
         * changes what later build calls pick.
         */
        fun getStatistics(): Array<String> {
            return statistics
        }

        const val NAME = "chartAnomaly"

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
            lazyLoading: LazyLoading?,
        ): ListItem {
            // With the array as declared this yields "Average".
            val statistic = getStatistics().first()

            return ChartAnomalyComponent(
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

                // Empty values
                points = emptyList(),
                dataLabel = "",
                bandPointsLow = emptyList(),
                bandPointsHigh = emptyList(),
                statistic = statistic,
            )
        }
    }

    /**
     * Gives "dropdown" as the only entry this chart reports to SeparatorProvider callers.
     */
    override fun canLiveNextTo(): List<String> {
        return listOf("dropdown")
    }

    /**
     * Encoding to a JSON string and decoding it again gives a copy whose lists and child items are
     * newly built objects, not references shared with this instance.
     */
    override fun makeDeepCopy(): ChartAnomalyComponent {
        return AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString(
            serializer(),
            AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(
                serializer(),
                this
            )
        )
    }
}
