/*
 * Renders CloudWatch metric charts in Compose. One card overlays several metrics on one chart with
 * a scrollable two-column legend, and the other charts a single metric. Each card first asks the
 * caller for data through onLoadMetricData when a metric's state is missing or has an error. It
 * then shows a spinner, an error message, nothing (when the time range is invalid) or the chart,
 * returning early in that order. Per-metric state is found by the id that
 * CloudWatchUtils.generateMetricId builds, so the keys of the map passed in must come from the
 * same function. Series colors cycle through ACMAColors.cloudWatchColors by position.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchUtils
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.MetricDataState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.ChartDataSeries
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ChartConstants
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ComposeChartMetricUI
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import kotlinx.datetime.TimeZone
import androidx.compose.foundation.lazy.LazyColumn

/**
 * Every legend entry and the filler box get this same weight, so a legend row splits evenly
 * between its columns.
 */
private const val COLUMN_WEIGHT = 1f
/**
 * Number of legend entries per row: for example, five series chunk into rows of 2, 2 and 1.
 */
private const val LEGEND_COLUMNS = 2
/**
 * Fixed legend height, converted to dp where it is used; when the rows need more height than this,
 * the LazyColumn scrolls instead of growing the card.
 */
private val LEGEND_HEIGHT = 100f
/**
 * Draws all metrics as series on one shared chart, titled from the first metric, with a legend
 * listing every metric, including metrics that returned no points.
 */
@Composable
fun ConsolidatedMetricGraphCard(
    metrics: List<Metric>,
    metricsChartData: Map<String, MetricDataState>?,
    startTime: Long? = null,
    endTime: Long? = null,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
    onLoadMetricData: (Metric) -> Unit,
    onMetricClick: ((Metric) -> Unit)? = null,
    onLegendScroll: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // Load data for any metrics that don't have cached data yet when metrics change
    // Only run when metrics change, not when callback changes
    LaunchedEffect(metrics) {
        // A metric is requested when it has no entry or its entry has an error, so failed metrics
        // are retried only when the metrics list changes. Entries that are still loading are not
        // requested again.
        metrics.forEach { metric ->
            val metricId = CloudWatchUtils.generateMetricId(metric)
            val metricState = metricsChartData?.get(metricId)
            if (metricState == null || metricState.error != null) {
                onLoadMetricData(metric)
            }
        }
    }

    // Early return if no metrics to display
    if (metrics.isEmpty()) return

    // Calculate card title from first metric
    val firstMetric = metrics.first()
    // Only the first metric's name and first suggested statistic form the title. With no suggested
    // statistics, the title reads, for example, "CPUUtilization: Average".
    val stat = firstMetric.suggestedStats.firstOrNull() ?: "Average"
    val title = "${firstMetric.metricName}: $stat"

    // Extract state across all metrics
    val isLoading = metrics.any { metric ->
        metricsChartData?.get(CloudWatchUtils.generateMetricId(metric))?.isLoading == true
    }

    val hasError = metrics.any { metric ->
        metricsChartData?.get(CloudWatchUtils.generateMetricId(metric))?.error != null
    }

    // Points from any one metric count as data, so the spinner and error branches below apply only
    // when no metric has points. Partial results are charted even while other metrics load or
    // fail.
    val hasData = metrics.any { metric ->
        metricsChartData?.get(CloudWatchUtils.generateMetricId(metric))?.chartPoints?.isNotEmpty() == true
    }

    // Loading state (only if no data)
    if (isLoading && !hasData) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(ChartConstants.RELATED_METRICS_CARD_HEIGHT)
                .padding(PADDING_M),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = colorScheme().amazonOrange)
        }
        // Returning here skips the title and the legend, leaving only the sized spinner box.
        return
    }

    // Error state (only if no data)
    if (hasError && !hasData) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(ChartConstants.RELATED_METRICS_CARD_HEIGHT)
                .padding(PADDING_M),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Error loading metric data",
                color = colorScheme().material.error,
                style = getACMATypography().bodySmall
            )
        }
        return
    }

    // Guard against invalid time range
    if (startTime == null || endTime == null || endTime <= startTime) return

    // Find dimension that varies across metrics to determine series labels
    val varyingDimensionKey = CloudWatchUtils.findVaryingDimension(metrics)

    // Transform all metrics to ChartDataSeries in one transformation chain
    val allSeries = remember(metrics, metricsChartData, varyingDimensionKey) {
        // The index follows the order of metrics, including metrics without points, so each metric
        // keeps its palette color even after empty series are filtered out. Labels come from the
        // varying dimension: with key InstanceId, a metric lacking that dimension is labelled
        // "Unknown". Without a varying key, the first dimension's value is used, or "Default" when
        // there are no dimensions.
        metrics.mapIndexed { index, metric ->
            val metricId = CloudWatchUtils.generateMetricId(metric)
            // A metric with no state or no points becomes an empty series, not a missing one, so
            // list positions stay aligned with metrics.
            val chartPoints = metricsChartData?.get(metricId)?.chartPoints ?: emptyList()

            // Determine label based on varying dimension or fallback to first dimension
            val label = if (varyingDimensionKey != null) {
                // Use varying dimension to create meaningful labels across all metrics
                metric.dimensions.find { it.name == varyingDimensionKey }?.value ?: "Unknown"
            } else {
                // No varying dimension found - use first dimension or default
                metric.dimensions.firstOrNull()?.value ?: "Default"
            }

            ChartDataSeries(
                label = label,
                points = chartPoints,
                color = getChartColorForIndex(index)
            )
        }
    }

    // Reuse transformed data for ComposeChartMetricUI
    val chartSeries = allSeries.filter { it.points.isNotEmpty() }

    // Card container for consolidated metric
    Column(
        modifier = modifier.padding(bottom = PADDING_M)
    ) {
        // Title
        Text(
            text = title,
            color = colorScheme().material.onSurface,
            style = getACMATypography().bodyLarge,
            modifier = Modifier.padding(horizontal = PADDING_S, vertical = PADDING_XS)
        )

        // Check if we have any valid data before rendering
        val hasData = chartSeries.isNotEmpty()

        // The chart receives only the non-empty series, while the legend below still lists every
        // series in allSeries.
        if (hasData) {
            // With overrideDomain, the x axis spans startTime to endTime even when points cover
            // less of that range. A click reports firstMetric, whichever series was touched.
            ComposeChartMetricUI(
                metricTitle = null,
                compareMetricTitle = null,
                chartDataSeries = chartSeries,
                threshold = null,
                primaryMetric = false,
                overrideDomain = true,
                timeZone = timeZone,
                minX = startTime,
                maxX = endTime,
                showLegends = false,
                onChartClick = { onMetricClick?.invoke(firstMetric) }
            )
        } else {
            // Show placeholder for no data
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ChartConstants.NO_DATA_CARD_HEIGHT),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "No data available",
                    color = colorScheme().material.onSurfaceVariant,
                    style = getACMATypography().bodyLarge
                )
            }
        }

        // Legend
        if (allSeries.isNotEmpty()) {
            // The legend's scroll state is remembered across recompositions, so the scroll
            // position survives data updates.
            val legendListState = rememberLazyListState()

            // Notify when the legend list is being scrolled
            val isScrolling = legendListState.isScrollInProgress
            // The effect restarts each time isScrolling flips, so onLegendScroll fires once when a
            // scroll begins, not on every frame of it.
            LaunchedEffect(isScrolling) {
                if (legendListState.isScrollInProgress) {
                    onLegendScroll?.invoke()
                }
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = PADDING_S)
                    .height(LEGEND_HEIGHT.dp)
                    .padding(vertical = PADDING_XS),
                state = legendListState,
                verticalArrangement = Arrangement.spacedBy(PADDING_S)
            ) {
                // Rows are built from allSeries, so a metric without points still gets a legend
                // entry.
                val chunkedSeries = allSeries.chunked(LEGEND_COLUMNS)
                itemsIndexed(chunkedSeries) { _, rowSeries ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(PADDING_M)
                    ) {
                        rowSeries.forEachIndexed { _, series ->
                            Row(
                                modifier = Modifier.weight(COLUMN_WEIGHT),
                                horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The color swatch falls back to the first palette color when a
                                // series has no color.
                                Box(
                                    modifier = Modifier
                                        .size(PADDING_M)
                                        .background(
                                            series.color ?: getChartColorForIndex(0),
                                            shape = CircleShape
                                        )
                                )
                                Text(
                                    text = series.label,
                                    color = colorScheme().material.onSurfaceVariant,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = getACMATypography().bodySmall
                                )
                            }
                        }
                        // Pad single-element rows to occupy one column (50% width)
                        if (rowSeries.size == 1) {
                            // The empty filler takes the second column's share, so a lone last
                            // entry stays at half width instead of stretching across the row.
                            Box(modifier = Modifier.weight(COLUMN_WEIGHT))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Charts one metric. Unlike the consolidated card, it shows the spinner whenever its state is
 * loading and the error whenever an error is set, even if earlier points exist.
 */
@Composable
fun MetricGraphCard(
    metric: Metric,
    metricDataState: MetricDataState?,
    startTime: Long? = null,
    endTime: Long? = null,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
    onLoadMetricData: (Metric) -> Unit,
    onMetricClick: ((Metric) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // Load data for the metric if it doesn't have data yet when metric changes
    // Only run when metric changes or its state is cleared, not when callback changes
    LaunchedEffect(metric, metricDataState == null) {
        // A failed metric is requested again only when the metric changes or its state is cleared,
        // since new error values are not an effect key.
        if (metricDataState == null || metricDataState.error != null) {
            // The effect is keyed on the metric and on whether its state is null, so clearing the
            // state to null triggers a reload. New error values alone do not trigger one.
            onLoadMetricData(metric)
        }
    }

    // Loading state
    if (metricDataState?.isLoading == true) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(ChartConstants.RELATED_METRICS_CARD_HEIGHT)
                .padding(PADDING_M),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = colorScheme().amazonOrange)
        }
        return
    }

    // Error state
    if (metricDataState?.error != null) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(ChartConstants.RELATED_METRICS_CARD_HEIGHT)
                .padding(PADDING_M),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Error loading metric data",
                color = colorScheme().material.error,
                style = getACMATypography().bodySmall
            )
        }
        return
    }

    // Guard against invalid time range
    if (startTime == null || endTime == null || endTime <= startTime) return

    // If the metric has no suggested statistics, "Average" is used, for example "Latency:
    // Average".
    val statistic = metric.suggestedStats.firstOrNull() ?: "Average"
    val title = "${metric.metricName}: $statistic"

    // chartPoints may be null here, since both a missing state and a state without points pass
    // through. The series label is the bare metric name, and the built-in legend is shown because
    // this card draws no legend of its own.
    ComposeChartMetricUI(
        metricTitle = title,
        compareMetricTitle = null,
        points = metricDataState?.chartPoints,
        threshold = null,
        seriesLabel = metric.metricName,
        primaryMetric = false,
        overrideDomain = true,
        timeZone = timeZone,
        minX = startTime,
        maxX = endTime,
        showLegends = true,
        onChartClick = { onMetricClick?.invoke(metric) }
    )
}

/**
 * The index wraps around the palette: an index equal to the palette size maps back to the first
 * color. The palette must be non-empty for the modulo to work.
 */
private fun getChartColorForIndex(index: Int): Color {
    val colors = ACMAColors.cloudWatchColors
    return colors[index % colors.size]
}
