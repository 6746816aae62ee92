/*
 * Models an interactive metric chart as a serializable list item that carries the shared ListItem
 * fields plus chart data (points, threshold, label) and query settings (statistic, period, time
 * range, legend). The companion is a ComponentFactory whose build turns generic item fields into a
 * chart with empty data and default settings. makeDeepCopy copies the item by serializing it to
 * JSON and reading it back.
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
 * period defaults to 300 and timeRange to 1 * 60 * 60, which is 3600; these and statistic and
 * legendEnabled are var, so they can change after construction.
 */
@Serializable
data class ChartMetricInteractiveComponent(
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
    val dataLabel: String,

    var statistic: String,
    var period: Int = 300,
    var timeRange: Int = 1 * 60 * 60,
    var legendEnabled: Boolean = false
) : ListItem(), SeparableComponent {

    /**
     * Returns a one-element list naming the "dropdown" type.
     */
    override fun canLiveNextTo(): List<String> {
        return listOf("dropdown")
    }

    override fun makeDeepCopy(): ListItem {
        // Encoding and decoding rebuilds every nested value, children included, so the copy shares
        // no mutable state with this item; the result is typed only as ListItem.
        return AwsJsonSerializationConfig.mirozaAwsJson.let { json ->
            json.decodeFromString(
                ListItem.serializer(),
                AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(ChartMetricInteractiveComponent.serializer(), this)
            )
        }
    }

    companion object : ComponentFactory {
        const val NAME = "chartMetricInteractive"

        /**
         * Order matters: build takes the first entry, so new charts start on "Average".
         */
        val statistics = arrayOf(
            "Average",
            "Minimum",
            "Maximum",
            "Sum",
            "SampleCount"
        )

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
        ): ListItem {

            // The attributes map is not read; chart fields begin empty (no points, null threshold,
            // empty label).
            return ChartMetricInteractiveComponent(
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
                points = listOf(),
                threshold = null,
                dataLabel = "",
                statistic = statistics.first()
            )
        }
    }
}
