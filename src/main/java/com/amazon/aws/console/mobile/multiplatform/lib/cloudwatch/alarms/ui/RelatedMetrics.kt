/*
 * Renders the alarm's related-metrics section as an expandable card holding a height-capped list
 * of chart cards, one card per metric name. Loading is driven from outside: the composable asks
 * for a first page whenever the time frame or range changes, asks for the next page from the Load
 * more button, and logs a view event each time a load settles. Chart data arrives as a map keyed
 * by the id that CloudWatchUtils generates for a metric. Single cards look up their own entry,
 * while consolidated cards receive the whole map. Taps on charts and on the legend are logged with
 * their chart kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.key
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchUtils
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.MetricDataState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAExpandableRow
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ChartConstants
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import kotlinx.datetime.TimeZone
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Centered spinner shown as the last list item while a page loads.
 */
@Composable
private fun LazyItemScope.amazonOrangeProgressIndicator() = Box(
    modifier = Modifier
        .fillMaxWidth(1f)
        .padding(PADDING_M),
    contentAlignment = Alignment.Center,
) {
    CircularProgressIndicator(
        modifier = Modifier.size(PADDING_XL),
        color = colorScheme().amazonOrange,
    )
}

/**
 * Header: icon and title. The weight lets it take the free width of the header row.
 */
@Composable
private fun RowScope.relatedMetricsSection() = Row(
    modifier = Modifier.weight(FLOAT_XXS),
    horizontalArrangement = Arrangement.spacedBy(PADDING_M),
    verticalAlignment = Alignment.CenterVertically,
) {
    Icon(
        imageVector = Icons.Default.BarChart,
        contentDescription = null,
        modifier = Modifier.size(PADDING_XL),
        tint = colorScheme().material.onSurface,
    )
    Text(
        text = Strings.RELATED_METRICS.localized(),
        color = colorScheme().material.onSurface,
        style = ACMATypography.titleMedium,
    )
}

/**
 * Label inside the Load more button, in the primary color.
 */
@Composable
private fun RowScope.loadMoreLabel() = Text(
    text = Strings.LOAD_MORE.localized(),
    color = colorScheme().material.primary,
    style = ACMATypography.labelLarge,
)

/**
 * Gap placed after each chart card.
 */
@Composable
private fun LazyItemScope.spacer() = Spacer(
    modifier = Modifier.height(PADDING_M),
)

/**
 * The list keeps at most this many chart cards in view; the page itself scrolls, so the list needs
 * a bounded height.
 */
private const val VISIBLE_METRIC_CARDS = 3

/**
 * The Related Metrics section of the alarm page: the metrics of the alarm's related entity, one
 * chart card per metric name. Metrics of one name that differ in a dimension share a consolidated
 * chart. The section reloads the list when the time range changes and pages on with Load more.
 */
@Composable
fun RelatedMetrics(
    data: RelatedMetricsData,
    metrics: List<Metric>?,
    metricsChartData: Map<String, MetricDataState>?,
    isLoading: Boolean,
    hasMore: Boolean,
    expanded: Boolean,
    selectedTimeFrame: TimeFrameSelection?,
    startTime: Long?,
    endTime: Long?,
    timeZoneType: TimeZoneType,
    onExpandedChange: (Boolean) -> Unit,
    onLoadRelatedMetrics: (isLoadMore: Boolean) -> Unit,
    onLoadMetricData: (Metric) -> Unit,
    onLogCWMetrics: (String, String?) -> Unit,
    onLogTapMetric: (ACMATapName, String?) -> Unit,
    onLogTapMetricWithSegmentations: (ACMATapName, Map<String, Any>) -> Unit,
    onLogViewMetric: (ACMAViewName) -> Unit,
    onLogViewMetricWithSegmentations: (ACMAViewName, Map<String, Any>) -> Unit,
) {
    // Charts use the time zone the user chose; LOCAL follows the device's current zone.
    val timeZone = when (timeZoneType) {
        TimeZoneType.UTC -> TimeZone.UTC
        TimeZoneType.LOCAL -> TimeZone.currentSystemDefault()
    }
    // Recomputed only when the list instance changes. Groups keep first-appearance order, so [CPU
    // a, Mem, CPU b] gives [[CPU a, CPU b], [Mem]], and a null list gives no groups.
    val metricGroups = remember(metrics) { metrics.orEmpty().groupBy { it.metricName }.values.toList() }

    // A new time range asks for the list again; the view model keeps the list when the range is
    // the one it was loaded for.
    LaunchedEffect(selectedTimeFrame, startTime, endTime) {
        // Also runs on first composition, because each effect starts fresh with its keys. false
        // asks for a first page rather than the next one.
        onLoadRelatedMetrics(false)
    }

    // Logged once a load has finished: empty, or shown with how many metrics and charts.
    LaunchedEffect(metrics, isLoading) {
        // Also reruns when a load-more page arrives, so the shown event fires again with the new
        // counts. Nothing is logged while loading or before the first list exists.
        if (metrics != null && !isLoading) {
            if (metrics.isEmpty()) {
                onLogViewMetric(ACMAViewName.VIEW_CW_ALARM_RELATED_METRICS_EMPTY)
            } else {
                // TOTAL_METRICS counts single metrics while METRICS_COUNT counts chart cards: 3
                // metrics over 2 names give 3 and 2.
                onLogViewMetricWithSegmentations(
                    ACMAViewName.VIEW_CW_ALARM_RELATED_METRICS_SHOWN,
                    mapOf(
                        ACMAEventMetricSegmentationKey.NAMESPACE.key to data.namespace,
                        ACMAEventMetricSegmentationKey.RESOURCE_TYPE.key to (data.resourceType ?: "null"),
                        ACMAEventMetricSegmentationKey.TOTAL_METRICS.key to metrics.size,
                        ACMAEventMetricSegmentationKey.METRICS_COUNT.key to metricGroups.size,
                        ACMAEventMetricSegmentationKey.HAS_MORE.key to hasMore,
                    )
                )
            }
        }
    }

    ACMAExpandableRow(
        header = { relatedMetricsSection() },
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = ChartConstants.RELATED_METRICS_CARD_HEIGHT * VISIBLE_METRIC_CARDS),
            ) {
                items(metricGroups) { group ->
                    if (group.size > 1) {
                        // The card asks for its metrics' data when composed: a new time range clears
                        // the chart data, and the card is composed anew to ask for them again.
                        key(metricsChartData.isNullOrEmpty()) {
                            // Because the key is whether the map is empty, the card is composed
                            // anew when the first entries arrive as well as when the data is
                            // cleared.
                            ConsolidatedMetricGraphCard(
                                metrics = group,
                                metricsChartData = metricsChartData,
                                startTime = startTime,
                                endTime = endTime,
                                timeZone = timeZone,
                                onLoadMetricData = onLoadMetricData,
                                onMetricClick = { logChartTap(onLogTapMetricWithSegmentations, it, "consolidated") },
                                onLegendScroll = {
                                    onLogTapMetric(ACMATapName.CW_ALARM_RELATED_METRICS_LEGEND_SCROLL, group.first().metricName)
                                },
                            )
                        }
                    } else {
                        // A single metric gets only its own entry from the map, which is null when
                        // the map holds nothing for that metric's id.
                        MetricGraphCard(
                            metric = group.first(),
                            metricDataState = metricsChartData?.get(CloudWatchUtils.generateMetricId(group.first())),
                            startTime = startTime,
                            endTime = endTime,
                            timeZone = timeZone,
                            onLoadMetricData = onLoadMetricData,
                            onMetricClick = { logChartTap(onLogTapMetricWithSegmentations, it, "individual") },
                        )
                    }
                    spacer()
                }
                // A spinner replaces Load more while any page loads. Load more appears only when
                // idle and when the caller reports more pages.
                if (isLoading) {
                    item { amazonOrangeProgressIndicator() }
                } else if (hasMore) {
                    item {
                        Row(horizontalArrangement = Arrangement.Center, modifier = Modifier.fillMaxWidth()) {
                            // Logs the tap and the number of metrics loaded so far, then asks for
                            // the next page by passing true.
                            TextButton(
                                onClick = {
                                    onLogTapMetric(ACMATapName.CW_ALARM_RELATED_METRICS_LOAD_MORE, null)
                                    onLogCWMetrics("CW-alarm-related-metrics-load-more", "metricsCount: ${metrics?.size ?: 0}")
                                    onLoadRelatedMetrics(true)
                                },
                            ) {
                                loadMoreLabel()
                            }
                        }
                    }
                }
            }
        },
        isInitiallyExpanded = expanded,
        onExpandStateChanged = onExpandedChange,
    )
}

/**
 * A tap on a related metric's chart, with the chart kind it was shown in.
 */
private fun logChartTap(
    onLogTapMetricWithSegmentations: (ACMATapName, Map<String, Any>) -> Unit,
    metric: Metric,
    chartType: String,
) {
    // The namespace goes through getNamespaceForLogging before it is logged. chartType is
    // "consolidated" or "individual", depending on which card kind was tapped.
    onLogTapMetricWithSegmentations(
        ACMATapName.CW_ALARM_RELATED_METRICS_CHART_TAP,
        mapOf(
            ACMAEventMetricSegmentationKey.NAMESPACE.key to CloudWatchUtils.getNamespaceForLogging(metric.namespace),
            ACMAEventMetricSegmentationKey.METRIC_NAME.key to metric.metricName,
            ACMAEventMetricSegmentationKey.CHART_TYPE.key to chartType,
        )
    )
}
