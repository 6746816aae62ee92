package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.ChartDataSeries
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.NumberFormatter
import ir.ehsannarmani.compose_charts.models.AnimationMode
import ir.ehsannarmani.compose_charts.models.DividerProperties
import ir.ehsannarmani.compose_charts.models.DrawStyle
import ir.ehsannarmani.compose_charts.models.GridProperties
import ir.ehsannarmani.compose_charts.models.IndicatorProperties
import ir.ehsannarmani.compose_charts.models.LabelHelperProperties
import ir.ehsannarmani.compose_charts.models.LabelProperties
import ir.ehsannarmani.compose_charts.models.LineProperties
import ir.ehsannarmani.compose_charts.models.PopupProperties
import ir.ehsannarmani.compose_charts.models.StrokeStyle
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min

// Same two
// entry points, parameters, defaults and behaviour: a themed card with the title, an optional
// comparison title, and either the chart (drawn by ACMALineChart) or "No data available".

/**
 * Multi-series overload: one line per series, coloured by the series or by the CloudWatch palette
 * (by index, wrapping around). Time bounds and the x labels come from the first series.
 */
@Composable
fun ComposeChartMetricUI(
    metricTitle: String?,
    compareMetricTitle: String?,
    chartDataSeries: List<ChartDataSeries>,
    threshold: Float? = null,
    primaryMetric: Boolean = true,
    overrideDomain: Boolean = false,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
    minX: Long? = null,
    maxX: Long? = null,
    showLegends: Boolean = true,
    onChartClick: (() -> Unit)? = null,
) {
    val seriesKey = chartDataSeries.joinToString("|") { it.label + ":" + it.points.size }
    // The chart lines are rebuilt when a series label, colour or any of its points changes.
    val lines = remember(seriesKey, chartDataSeries) {
        chartDataSeries.mapIndexed { index, series ->
            val color = series.color
                ?: ACMAColors.cloudWatchColors[index % ACMAColors.cloudWatchColors.size]
            series.toLine(series.label, color)
        }
    }
    val firstPoints = chartDataSeries.firstOrNull()?.points
    val hasData = chartDataSeries.any { it.points.isNotEmpty() }
    AcmaTheme {
        ChartCard(
            primaryMetric = primaryMetric,
            hasData = hasData,
            metricTitle = metricTitle,
            overrideDomain = overrideDomain,
            compareMetricTitle = compareMetricTitle,
            values = chartDataSeries.flatMap { series -> series.points.map { it.value.toDouble() } },
            threshold = threshold,
            onChartClick = onChartClick,
            lines = lines,
            firstPoints = firstPoints,
            minX = minX,
            maxX = maxX,
            showLegends = showLegends,
            // The multi-series chart shows no labels below it.
            labelProperties = LabelProperties(enabled = false),
            timeZone = timeZone,
        )
    }
}

/** Single-list overload: one line in the theme's info colour, labelled [seriesLabel], with x labels. */
@Composable
fun ComposeChartMetricUI(
    metricTitle: String?,
    compareMetricTitle: String?,
    points: List<KMPChartPoint>?,
    threshold: Float? = null,
    seriesLabel: String? = null,
    primaryMetric: Boolean = true,
    overrideDomain: Boolean = false,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
    minX: Long? = null,
    maxX: Long? = null,
    showLegends: Boolean = true,
    onChartClick: (() -> Unit)? = null,
) {
    val infoColor = colorScheme().info
    val lines = remember(points, infoColor, seriesLabel) {
        listOf(ChartDataSeries(seriesLabel ?: "", points ?: emptyList()).toLine(seriesLabel ?: "", infoColor))
    }
    val xLabels = remember(points, minX, maxX, timeZone) {
        if (minX != null && maxX != null) {
            calculateXLabelsFromTimeRange(minX, maxX, timeZone)
        } else {
            sampleXLabels(points, timeZone)
        }
    }
    val bodySmall = ACMATypography.bodySmall
    AcmaTheme {
        ChartCard(
            primaryMetric = primaryMetric,
            hasData = !points.isNullOrEmpty(),
            metricTitle = metricTitle,
            overrideDomain = overrideDomain,
            compareMetricTitle = compareMetricTitle,
            values = points?.map { it.value.toDouble() } ?: emptyList(),
            threshold = threshold,
            onChartClick = onChartClick,
            lines = lines,
            firstPoints = points,
            minX = minX,
            maxX = maxX,
            showLegends = showLegends,
            labelProperties = LabelProperties(
                enabled = true,
                textStyle = bodySmall.copy(color = colorScheme().material.onSurface),
                labels = xLabels,
            ),
            timeZone = timeZone,
        )
    }
}

/** One line of the chart; point times are in seconds, the chart's timestamps in milliseconds. */
private fun ChartDataSeries.toLine(label: String, color: Color): ACMALine =
    ACMALine(
        label = label,
        dataPoints = points.map { ACMADataPoint(it.time.toLong() * 1000L, it.value.toDouble()) },
        color = SolidColor(color),
        strokeWidth = DrawStyle.Stroke().width,
        curvedEdges = false,
        drawStyle = DrawStyle.Stroke(),
    )

@Composable
private fun ChartCard(
    primaryMetric: Boolean,
    hasData: Boolean,
    metricTitle: String?,
    overrideDomain: Boolean,
    compareMetricTitle: String?,
    values: List<Double>,
    threshold: Float?,
    onChartClick: (() -> Unit)?,
    lines: List<ACMALine>,
    firstPoints: List<KMPChartPoint>?,
    minX: Long?,
    maxX: Long?,
    showLegends: Boolean,
    labelProperties: LabelProperties,
    timeZone: TimeZone,
) {
    val cardHeight = when {
        primaryMetric -> ChartConstants.CARD_HEIGHT
        !hasData -> ChartConstants.NO_DATA_CARD_HEIGHT
        else -> ChartConstants.RELATED_METRICS_CARD_HEIGHT
    }
    // Only primary cards get elevation.
    val elevation = CardDefaults.cardElevation(if (primaryMetric) PADDING_XS else ZERO)
    val containerColor = if (isSystemInDarkTheme()) {
        MaterialTheme.colorScheme.surfaceContainerHigh
    } else {
        MaterialTheme.colorScheme.background
    }
    Card(
        modifier = Modifier.height(cardHeight).fillMaxWidth()
            .border(PADDING_XS, Color.Transparent, RoundedCornerShape(PADDING_M_L)),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = elevation,
    ) {
        val startPadding = if (primaryMetric) PADDING_M_L else PADDING_S
        Text(
            text = metricTitle ?: "",
            modifier = Modifier.padding(start = startPadding, top = PADDING_M_L),
            color = colorScheme().material.onSurface,
            style = if (overrideDomain) ACMATypography.bodyLarge else ACMATypography.titleMedium,
        )
        if (compareMetricTitle != null) {
            Text(
                text = compareMetricTitle,
                modifier = Modifier.padding(horizontal = startPadding),
                color = colorScheme().material.outline,
                style = ACMATypography.bodyMedium,
            )
        }
        if (!hasData) {
            Box(
                modifier = Modifier.fillMaxWidth().height(ChartConstants.NO_DATA_CARD_HEIGHT),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "No data available",
                    color = colorScheme().material.onSurfaceVariant,
                )
            }
            return@Card
        }
        val (rangeMin, rangeMax) = computeChartRange(
            values.minOrNull() ?: 0.0,
            values.maxOrNull() ?: 0.0,
            threshold?.toDouble(),
        )
        val gridColor = MaterialTheme.colorScheme.outline
        val gridLine = GridProperties.AxisProperties(
            style = StrokeStyle.Dashed(ChartConstants.DASH_INTERVALS),
            color = SolidColor(gridColor),
            thickness = ChartConstants.GRID_THICKNESS,
        )
        val axisLine = LineProperties(
            style = StrokeStyle.Dashed(ChartConstants.DASH_INTERVALS),
            color = SolidColor(gridColor),
            thickness = ChartConstants.GRID_THICKNESS,
        )
        val textStyle = ACMATypography.bodySmall.copy(color = colorScheme().material.onSurface)
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(vertical = if (primaryMetric) PADDING_M_L else PADDING_M),
        ) {
            val clickModifier = if (onChartClick != null) Modifier.clickable { onChartClick() } else Modifier
            ACMALineChart(
                modifier = Modifier.fillMaxSize().padding(horizontal = startPadding).then(clickModifier),
                data = lines,
                startTime = minX ?: firstPoints?.firstOrNull()?.let { it.time.toLong() * 1000L } ?: 0L,
                endTime = maxX ?: firstPoints?.lastOrNull()?.let { it.time.toLong() * 1000L } ?: 0L,
                gapThreshold = null,
                curvedEdges = false,
                // Every line starts 500 ms after the one before it.
                animationMode = AnimationMode.Together(delayBuilder = { index -> index * 500L }),
                dividerProperties = DividerProperties(xAxisProperties = axisLine, yAxisProperties = axisLine),
                gridProperties = GridProperties(xAxisProperties = gridLine, yAxisProperties = gridLine),
                indicatorProperties = IndicatorProperties(
                    textStyle = textStyle,
                    contentBuilder = { formatYAxisNumber(it) },
                ),
                labelHelperProperties = LabelHelperProperties(enabled = showLegends, textStyle = textStyle),
                popupProperties = PopupProperties(
                    textStyle = TextStyle(
                        color = colorScheme().material.surface,
                        fontSize = ChartConstants.POPUP_TEXT_SIZE,
                        fontFamily = ACMATypography.bodyMedium.fontFamily,
                    ),
                    containerColor = colorScheme().material.onSurface,
                    contentBuilder = { NumberFormatter.formatWithSuffix(it.value, 2) },
                ),
                labelProperties = labelProperties,
                threshold = threshold?.toDouble(),
                maxValue = rangeMax,
                minValue = rangeMin,
                thresholdColor = colorScheme().material.error,
                thresholdWidth = ChartConstants.THRESHOLD_STROKE_WIDTH,
                thresholdPathEffect = PathEffect.dashPathEffect(ChartConstants.THRESHOLD_DASH_INTERVALS, 0f),
                timestampFormatter = { formatTimeLabel(timeZone, it) },
            )
        }
    }
}

/** The x labels sampled from the points: six, at multiples of a fifth of the last index. */
private fun sampleXLabels(points: List<KMPChartPoint>?, timeZone: TimeZone): List<String> {
    if (points.isNullOrEmpty()) return emptyList()
    val lastIndex = points.size - 1
    val step = (if (lastIndex < 1) 1 else lastIndex) / 5.0
    return (0 until 6).map { index ->
        val point = points[((index * step).toInt()).coerceIn(0, points.size - 1)]
        formatAxisTime(point.time.toLong() * 1000L, timeZone)
    }
}

/**
 * Evenly spaced labels across minX..maxX with integer division. For example, 0..1000 gives a
 * step of 200, for timestamps 0, 200, 400… A span under 5 gives a step of 0, so every label
 * shows minX.
 */
private fun calculateXLabelsFromTimeRange(minX: Long, maxX: Long, timeZone: TimeZone): List<String> {
    val timeSpan = (maxX - minX) / 5
    return (0 until 6).map { formatAxisTime(it * timeSpan + minX, timeZone) }
}

private fun formatAxisTime(timestamp: Long, timeZone: TimeZone): String =
    DateTimeFormatter().getFormat("MM/dd\nHH:mm")
        .format(Instant.fromEpochMilliseconds(timestamp).toLocalDateTime(timeZone))

/** The popup's time: the axis pattern with the line break replaced by a space ("MM/dd HH:mm"). */
private fun formatTimeLabel(timeZone: TimeZone, timestamp: Long): String =
    formatAxisTime(timestamp, timeZone).replace("\n", " ")

/**
 * Returns the (low, high) Y range. With min = max = 10 the range is 9.5..10.5. With threshold
 * 20 the high becomes 21, because the padding is 5% of 20. A threshold of 0 uses the 0.05
 * floor, giving -0.05..0.05.
 */
fun computeChartRange(minValue: Double, maxValue: Double, threshold: Double?): Pair<Double, Double> {
    // A flat range gets a 5% margin (0..1 around zero); a threshold is always kept inside the range.
    if (minValue == maxValue) {
        val padding = abs(minValue) * 0.05
        val range = if (minValue == 0.0) 0.0 to 1.0 else (minValue - padding) to (minValue + padding)
        if (threshold != null) {
            val thresholdPadding = max(abs(threshold) * 0.05, 0.05)
            return min(range.first, threshold - thresholdPadding) to max(range.second, threshold + thresholdPadding)
        }
        return range
    }
    // With a real spread the data range is kept unpadded and only widened to fit the threshold.
    if (threshold != null) {
        val thresholdPadding = max(abs(threshold) * 0.05, 0.05)
        return min(minValue, threshold - thresholdPadding) to max(maxValue, threshold + thresholdPadding)
    }
    return minValue to maxValue
}

/**
 * Rounds to sigFigs significant digits. For 0.01234 with 3 figures, log10 is about -1.9,
 * floored to -2, so 4 decimals are used. Large values clamp to 0 decimals. Only zero is
 * special-cased, since log10(0) is infinite.
 */
private fun formatToSigFigs(value: Double, sigFigs: Int): String {
    if (value == 0.0) return "0"
    val absValue = abs(value)
    val decimalPlaces = sigFigs - 1 - floor(log10(absValue)).toInt()
    val formatted = String.format(java.util.Locale.US, "%.${max(decimalPlaces, 0)}f", absValue)
    // Remove trailing zeros and decimal point
    return if (formatted.contains('.')) formatted.trimEnd('0').trimEnd('.') else formatted
}

/**
 * Scales to a K, M, B or T suffix with 3 significant figures. For example, 1500 becomes 1.5
 * with "K" and -2e9 becomes "-" with 2 and "B". NaN and infinity render as "0".
 */
fun formatYAxisNumber(value: Double): String {
    if (value.isNaN() || value.isInfinite()) return "0"
    if (value == 0.0) return "0"
    val absValue = abs(value)
    val sign = if (value < 0.0) "-" else ""
    return when {
        absValue >= 1E12 -> sign + formatToSigFigs(absValue / 1_000_000_000_000L, 3) + "T" // Trillions
        absValue >= 1E09 -> sign + formatToSigFigs(absValue / 1_000_000_000, 3) + "B" // Billions
        absValue >= 1E06 -> sign + formatToSigFigs(absValue / 1_000_000, 3) + "M" // Millions
        absValue >= 1000.0 -> sign + formatToSigFigs(absValue / 1000, 3) + "K" // Thousands
        else -> sign + formatToSigFigs(absValue, 3)
    }
}
