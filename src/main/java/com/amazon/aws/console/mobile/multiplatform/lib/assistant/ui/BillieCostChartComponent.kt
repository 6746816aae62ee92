/*
 * Renders a list of cost chart specs as Compose chart panels, each with a header, one plot chosen
 * by the spec's layout, and a yes/no feedback footer. billieCostChartComponent hands each chart to
 * chartBubble, which picks the plot and sends view, tap and feedback metrics to the two callbacks.
 * All plots share helpers: niceCeiling and d3TickStep round the data maximum up to an axis end,
 * and formatCurrency prints every amount. Legends and breakdown cards color a series by its index
 * modulo the palette, so one series keeps one color everywhere. Each interactive plot keeps a
 * remembered selected index that a tap toggles, and only a new selection is reported.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import kotlin.math.sqrt
import kotlin.math.pow
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartSpec
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.QArtifactCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.xLabel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import androidx.compose.foundation.border
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieSeries
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import androidx.compose.foundation.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.runtime.LaunchedEffect
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartLayout
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.layout
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_M
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.semantics.clearAndSetSemantics
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.math.ceil
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.draw.alpha
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.PiePlotSliceTapHandler

/**
 * Opacity of each stacked band's fill in drawAreaSeries. The band's top edge is stroked over it at
 * full opacity, and the gridlines composed behind the Canvas stay visible through the fill.
 */
private const val AREA_FILL_ALPHA = 0.25f
private const val AXIS_LABEL_SINGLE_LINE_DIGIT_LIMIT = 6
private const val D3_NICE_MAX_ITERATIONS = 10
/**
 * Alpha for bars, bar groups and donut legend rows that are not the selected one while a selection
 * exists. FULL_ROW_ALPHA is used when nothing is selected and for the selected item itself.
 */
private const val DIMMED_ROW_ALPHA = 0.55f
/**
 * Alpha for donut arcs other than the active slice. It is lower than the legend rows' dimmed
 * alpha, so the arcs fade more than their rows.
 */
private const val DIMMED_SLICE_ALPHA = 0.4f
/**
 * Degrees in a whole donut. A slice's sweep is its share of the total times this value.
 */
private const val DONUT_FULL_SWEEP = 360.0f
/**
 * Degrees trimmed from the end of each slice's arc so neighbouring slices show a gap. A slice
 * narrower than this is drawn with zero sweep.
 */
private val DONUT_SEGMENT_GAP_DEGREES = 1.5f
/**
 * Start angle of the first slice. Compose measures arc angles clockwise from three o'clock, so -90
 * puts the first slice at twelve o'clock.
 */
private const val DONUT_START_ANGLE = -90.0f
private const val FULL_ROW_ALPHA = 1.0f
/**
 * Applied on top of the outline color, so gridlines read fainter than the full-strength dividers
 * elsewhere in the chart.
 */
private const val GRIDLINE_ALPHA = 0.5f
private const val GROUPED_TICK_COUNT = 6
/**
 * Offset that puts each point in the middle of its slot. With 36 px slots, index 2 sits at (2 +
 * 0.5) * 36 = 90 px.
 */
private const val HALF_SLOT = 0.5f
private const val LEGEND_COLUMN_COUNT = 2
/**
 * Turns a slice's share of the total into a percentage for the donut legend before formatPercent
 * prints it.
 */
private const val PERCENT_MULTIPLIER = 100.0
private const val VERTICAL_AXIS_TICK_COUNT = 5
/**
 * Height of the track and segments in stackedBarRow, twice the 8 dp of the summary bars drawn by
 * barRow.
 */
private val STACKED_BAR_HEIGHT = 16.dp
/**
 * Extra width added to each bar group in stackedVerticalPlot, on top of the bars and the gaps
 * between them, so neighbouring groups stand visibly apart.
 */
private val GROUPED_CLUSTER_GAP = 24.dp
/**
 * Donut canvas size and ring width are plain floats and become dp where used. The ring is drawn
 * inside the canvas, so the hole's diameter is 200 - 2 * 30 = 140 dp.
 */
private val DONUT_DIAMETER = 200f
private val DONUT_RING_THICKNESS = 30f
/**
 * Corner radius in dp of a donut legend row. It only shows on the highlighted row, the only one
 * with a background.
 */
private val LEGEND_ROW_RADIUS = 8f
/**
 * Fixed widths in dp of the percent and cost columns in the donut legend. The columns line up
 * across rows, and the label takes the remaining width.
 */
private val LEGEND_PERCENT_WIDTH = 48f
private val LEGEND_VALUE_WIDTH = 60f
/**
 * Horizontal padding inside each breakdown card. All four card composables share it, so their
 * contents line up with each other.
 */
private val BREAKDOWN_INTERNAL_PADDING = PADDING_M

// Step thresholds used when rounding axis ticks to "nice" values.
private val D3_E10 = sqrt(50.0)
private val D3_E5 = sqrt(10.0)
private val D3_E2 = sqrt(2.0)

private val RADIANS_TO_DEGREES = 57.29578f


/**
 * Axis labels below the summary bars: a divider, five currency ticks
 * from zero to [maxValue], and the axis caption.
 */
@Composable
private fun axisFooter(maxValue: Double) {
    // Used by horizontalBarPlot and stackedHorizontalPlot with the same rounded maximum their bars
    // are scaled against. A tick label therefore sits where a bar of that value would end. For
    // maxValue 100 the labels read $0, $25, $50, $75 and $100; for 0 all five read $0.
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = PADDING_M),
    ) {
        HorizontalDivider(
            thickness = DIVIDER,
            color = colorScheme().material.outlineVariant,
        )
        Spacer(Modifier.height(PADDING_S))
        // Ticks at 0%, 25%, 50%, 75% and 100% of maxValue.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            (0 until 5).forEach { i ->
                Text(
                    text = formatCurrency(i * maxValue / 4.0),
                    style = ACMATypography.labelSmall,
                    color = colorScheme().material.onSurfaceVariant,
                )
            }
        }
        Spacer(Modifier.height(PADDING_S))
        // Centered axis caption. It uses the same localized cost string as the chart subtitle and
        // the captions of the other plots.
        Text(
            text = Strings.BILLIE_CHART_COST_USD.localized(),
            style = ACMATypography.labelSmall.copy(fontWeight = FontWeight.Bold),
            color = colorScheme().material.onSurface,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * One labelled summary bar: the label and its formatted value on one line, then a track filled to
 * [fraction] of its width. Callers pass a fraction already clamped to 0..1 by barFraction against
 * the axis maximum.
 */
@Composable
private fun barRow(
    label: String, value: Double, fraction: Float,
) {
    // Every bar uses the first Cost Explorer chart color.
    val barColor = ACMAColors.costExplorerChartColors[0]
    // Formatted once and used for both the visible value and the merged accessibility text.
    val formattedValue = formatCurrency(value)
    val a11yLabel =
        "$label: $formattedValue"
    // Merging descendants with an explicit contentDescription makes screen readers announce the
    // row as one item, such as "Storage: $12.50", rather than reading the two texts separately.
    Column(
        modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {
            contentDescription = a11yLabel
        },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Weight 1 lets a long label shrink and ellipsize while the value text keeps its full
            // width.
            Text(
                text = label,
                style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                color = colorScheme().material.onSurface,
                modifier = Modifier.weight(1f).padding(end = PADDING_M),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = formattedValue,
                style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                color = colorScheme().material.onSurface,
            )
        }
        Spacer(Modifier.height(PADDING_S))
        // The outer box is the full-width track, and the inner box fills the given fraction from
        // the start edge. Both clip to the same corners, so a short fill still has rounded ends. A
        // fraction of 0 leaves only the track.
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(BAR_HEIGHT)
                .clip(RoundedCornerShape(BAR_CORNER_RADIUS))
                .background(colorScheme().material.surfaceDim),
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(fraction)
                    .height(BAR_HEIGHT)
                    .clip(RoundedCornerShape(BAR_CORNER_RADIUS))
                    .background(barColor),
            )
        }
    }
}

/**
 * Share of [total] covered by [value], clamped to 0..1 for fillMaxWidth or fillMaxHeight. A
 * non-positive total or value gives 0, which also avoids dividing by zero, and a value above total
 * gives 1. Example: 30 against 120 gives 0.25.
 */
private fun barFraction(value: Double, total: Double): Float {
    if (total <= 0.0 || value <= 0.0) return 0.0f
    return (value / total).coerceIn(0.0, 1.0).toFloat()
}

// Height and corner radius of each summary bar.
private val BAR_HEIGHT: Dp = 8.dp
private val BAR_CORNER_RADIUS: Dp = 4.dp

/**
 * Entry point: one chartBubble per chart in the intent, in order. [label] becomes the utterance id
 * of every metric, [content] receives the named events with their dimensions and properties, and
 * [callback] receives the typed metrics. An intent with no charts draws an empty column.
 */
@Composable
fun billieCostChartComponent(
    modifier: Modifier = Modifier,
    intent: QArtifactCaseIntent,
    label: String = "",
    content: (String, Map<String, String>, String, Map<String, String>) -> Unit = { _, _, _, _ -> },
    callback: (KMPACMAMetric) -> Unit = {},
) {
    Column(modifier = modifier) {
        intent.charts.forEachIndexed { index, spec ->
            // The intent's title replaces the first chart's own title when present.
            val title = if (index == 0 && intent.title.isNotEmpty()) intent.title else spec.title
            chartBubble(spec, title, label, content, callback)
            // PADDING_M separates consecutive panels, and no space is added after the last one.
            if (index != intent.charts.lastIndex) {
                Spacer(Modifier.height(PADDING_M))
            }
        }
    }
}


/**
 * Height shared by the y-axis rail and the plot box in the line, area and vertical bar plots. The
 * rail's top and bottom labels therefore line up with the plot's top and bottom.
 */
private val GROUPED_PLOT_HEIGHT: Dp = 220.dp
// -----------------------------------------------------------------------------
// Line / area over time
// -----------------------------------------------------------------------------

private val LINE_X_SLOT_WIDTH: Dp = 36.dp
/**
 * Stroke width of lines and band edges. The crosshair uses half of it, and the active-point ring
 * uses all of it.
 */
private val LINE_STROKE_WIDTH: Dp = 2.dp
private val LINE_DOT_RADIUS: Dp = 3.dp
/**
 * Radius of the ring drawn over a selected point. It is a little larger than the normal dot, so
 * the ring covers it.
 */
private val LINE_DOT_RADIUS_ACTIVE: Dp = 4.dp
/**
 * Length of each dash and of each gap in the line plot's crosshair.
 */
private val LINE_CROSSHAIR_DASH: Dp = 4.dp

/**
 * Line / area over time, drawn as a `Canvas` polyline with a Y-axis rail and an
 * X-axis label row.
 */
@Composable
private fun linePlot(
    spec: BillieChartSpec,
    trackDetailContent: (String, Double) -> Unit,
) {
    val seriesList = spec.series
    // X labels come only from the first series, and every other series is read by the same
    // position, so all series are expected to share its dates. The labels are keyed on spec and
    // recomputed only when the spec changes.
    val labels =
        remember(spec) {
            seriesList
                .firstOrNull()
                ?.data
                ?.map { it.xLabel(spec.granularity) }
                ?: emptyList()
        }
    val count = labels.size
    // With no dates there is nothing to plot. The early return also keeps size.width / count in
    // the Canvas from dividing by zero.
    if (count == 0) return

    // Largest single point across all series, not a stacked total, because line series are drawn
    // independently. With no points or only negative values, niceCeiling yields 0 and every point
    // lands on the bottom edge.
    val maxY =
        remember(spec) {
            seriesList.maxOfOrNull { s -> s.data.maxOfOrNull { it.y } ?: 0.0 } ?: 0.0
        }
    // Axis end rounded up for six ticks. Example: a peak of 87 gives 100, and the rail then labels
    // 0 to 100 in fifths.
    val axisMax = remember(maxY) { niceCeiling(maxY, 6) }
    val colors = ACMAColors.costExplorerChartColors
    val gridLine = colorScheme().material.onSurfaceVariant
    // Surface color fills the selected point's ring, hiding the normal dot beneath it.
    val activeColor = colorScheme().material.surface
    val scrollState = rememberScrollState()

    // Single-select; tapping the selected date again clears it.
    var selectedIndex by remember { mutableStateOf<Int?>(null) }
    // The plot grows by one slot per date. When it is wider than the space beside the rail, the
    // horizontalScroll column lets it scroll.
    val plotWidth = LINE_X_SLOT_WIDTH * count

    Column(
        modifier = Modifier.fillMaxWidth().padding(PADDING_L, PADDING_M),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(modifier = Modifier.fillMaxWidth(1f), verticalAlignment = Alignment.Top) {
            // The rail sits outside the scrolling column, so its labels stay in place while the
            // plot scrolls.
            Box(modifier = Modifier.height(GROUPED_PLOT_HEIGHT)) {
                groupedYAxisRail(axisMax)
            }
            Column(modifier = Modifier.weight(1f).horizontalScroll(scrollState), verticalArrangement = Arrangement.Top) {
                Box(
                    modifier = Modifier.width(plotWidth).height(GROUPED_PLOT_HEIGHT),
                ) {
                    // Gridlines are composed first, so the Canvas and the tap targets are drawn
                    // over them.
                    groupedGridlines()

                    // Crosshair for the selected date, then series polylines + dots,
                    // then the active-point overlay.
                    androidx.compose.foundation.Canvas(
                        modifier = Modifier.matchParentSize(),
                        onDraw = {
                            val w = size.width / count
                            val stroke = LINE_STROKE_WIDTH.toPx()

                            fun xAt(i: Int) = (i + HALF_SLOT) * w

                            fun yAt(value: Double) =
                                if (axisMax <= 0.0) {
                                    // With no usable axis maximum, every point sits on the
                                    // baseline.
                                    size.height
                                } else {
                                    // Maps a value to a y position in pixels, with zero at the
                                    // bottom and axisMax at the top, clamped to the plot. With a
                                    // 220 px plot and axisMax 100, a value of 25 lands at 220 *
                                    // 0.75 = 165 px.
                                    size.height * (1f - (value / axisMax).toFloat()).coerceIn(0f, 1f)
                                }

                            val crosshairIndex = selectedIndex
                            if (crosshairIndex != null) {
                                // The crosshair is drawn before the series, so lines and dots pass
                                // over it.
                                drawLine(
                                    color = gridLine,
                                    start = Offset(xAt(crosshairIndex), 0f),
                                    end = Offset(xAt(crosshairIndex), size.height),
                                    strokeWidth = stroke / 2f,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(LINE_CROSSHAIR_DASH.toPx(), LINE_CROSSHAIR_DASH.toPx()), 0f),
                                )
                            }

                            seriesList.forEachIndexed { sIdx, s ->
                                val color = colors[sIdx % colors.size]
                                // One path per series: a move to the first point, then straight
                                // segments through the rest. The series color cycles through the
                                // palette by index, matching legendGrid.
                                val path = Path()
                                s.data.forEachIndexed { i, dp ->
                                    val x = xAt(i)
                                    val y = yAt(dp.y)
                                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                                }
                                // Round caps and joins soften the corners at each data point.
                                drawPath(
                                    path = path,
                                    color = color,
                                    alpha = 1f,
                                    style = Stroke(width = stroke, cap = StrokeCap.Round, join = StrokeJoin.Round),
                                )
                                // Data point dots on every line series.
                                s.data.forEachIndexed { i, dp ->
                                    drawCircle(
                                        color = color,
                                        radius = LINE_DOT_RADIUS.toPx(),
                                        center = Offset(xAt(i), yAt(dp.y)),
                                    )
                                }
                            }

                            val activeIndex = selectedIndex
                            if (activeIndex != null) {
                                // For each series with a point at the selected index, a
                                // surface-filled circle first hides the normal dot. A ring in the
                                // series color is then stroked at the same center. Series too
                                // short for the index are skipped.
                                val i = activeIndex
                                seriesList.forEachIndexed { sIdx, s ->
                                    val dp = s.data.getOrNull(i) ?: return@forEachIndexed
                                    val cx = xAt(i)
                                    val cy = yAt(dp.y)
                                    drawCircle(color = activeColor, radius = LINE_DOT_RADIUS_ACTIVE.toPx(), center = Offset(cx, cy))
                                    drawCircle(
                                        color = colors[sIdx % colors.size],
                                        radius = LINE_DOT_RADIUS_ACTIVE.toPx(),
                                        center = Offset(cx, cy),
                                        style = Stroke(width = stroke),
                                    )
                                }
                            }
                        },
                    )

                    // Transparent per-date tap targets for single-select highlight.
                    Row(
                        modifier = Modifier.matchParentSize(),
                    ) {
                        // The tap targets have the same width as the Canvas slots and the labels,
                        // so box i covers point i. They are composed after the Canvas, so they
                        // receive the taps.
                        for (i in 0 until count) {
                            val date = labels[i]
                            // Sum of every series at this date, with missing points counting as
                            // zero. This sum is reported when the date becomes selected.
                            val daily = seriesList.sumOf { s -> s.data.getOrNull(i)?.y ?: 0.0 }
                            Box(
                                modifier =
                                    Modifier
                                        .width(LINE_X_SLOT_WIDTH)
                                        .fillMaxHeight()
                                        .clickable(
                                            onClickLabel = date,
                                            onClick = {
                                                val select = selectedIndex != i
                                                selectedIndex = if (select) i else null
                                                if (select) trackDetailContent(date, daily)
                                            },
                                        ).semantics(mergeDescendants = true) {
                                            contentDescription = "$date: $daily"
                                        },
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(PADDING_S))

                // X-axis date labels in a dedicated container, under the plot area only (not the rail).
                Row(
                    modifier = Modifier,
                ) {
                    // One label per slot, the same width as the tap targets, so each label stays
                    // under its point while scrolling. The selected date's label is semi-bold.
                    labels.forEachIndexed { i, date ->
                        Text(
                            text = date,
                            modifier = Modifier.width(LINE_X_SLOT_WIDTH),
                            style =
                                ACMATypography.labelSmall.copy(
                                    fontWeight =
                                        if (selectedIndex == i) {
                                            FontWeight.SemiBold
                                        } else {
                                            FontWeight.Normal
                                        },
                                ),
                            color = colorScheme().material.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(PADDING_M))

        // Axis label.
        Text(
            text = Strings.BILLIE_CHART_COST_USD.localized(),
            modifier = Modifier.fillMaxWidth(),
            style =
                ACMATypography.labelSmall.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
            color = colorScheme().material.onSurface,
            textAlign = TextAlign.Center,
        )

        // The breakdown lists every series at the selected date. showTotal is false here, so the
        // card has no total line.
        val sel = selectedIndex
        if (sel != null) {
            Spacer(modifier = Modifier.height(PADDING_M))
            multiSeriesBreakdownCard(
                labels.getOrNull(sel).orEmpty(),
                seriesList,
                sel,
                false,
            )
        }

        // The legend is shown for every line chart, including one with a single series.
        legendGrid(seriesList)
    }
}


// Bordered card listing every series' value at [index], largest first, under a title and the total.
@Composable
private fun stackedVerticalBreakdownCard(
    title: String,
    series: List<BillieSeries>,
    index: Int
) {
    // Triples of series index, title and value at [index], highest value first. The series index
    // is kept so each row's swatch uses the same palette color as that series' bars after sorting.
    // A series without a point at [index] shows 0.
    val dataPointsForIndex = remember(series, index) {
        series.mapIndexed { idx, s ->
            Triple(idx, s.title, s.data.elementAtOrNull(index)?.y ?: 0.0)
        }.sortedByDescending { it.third }
    }
    // Total of the listed values, recomputed only when the ranked list changes.
    val totalCost = remember(dataPointsForIndex) { dataPointsForIndex.sumOf { it.third } }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(PADDING_M))
            .border(OUTLINE_BUTTON_BORDER, colorScheme().material.outlineVariant, RoundedCornerShape(PADDING_M))
            .padding(horizontal = BREAKDOWN_INTERNAL_PADDING, vertical = PADDING_M),
        verticalArrangement = Arrangement.Top
    ) {
        Column(Modifier.fillMaxWidth()) {
            Text(
                text = title,
                style = ACMATypography.labelSmall.copy(fontWeight = FontWeight.Bold),
                color = colorScheme().material.onSurface
            )
            // The localized total label, a colon and the formatted sum. Example: values 30 and
            // 12.5 give $42.50.
            Text(
                text = "${Strings.BILLIE_CHART_BREAKDOWN_TOTAL.localized()}: ${formatCurrency(totalCost)}",
                style = ACMATypography.labelSmall,
                color = colorScheme().material.onSurfaceVariant
            )
        }
        Spacer(Modifier.height(PADDING_M))
        dataPointsForIndex.forEach { (barIdx, name, cost) ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = PADDING_XS),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The modulo keeps the index in range when there are more series than palette
                // colors, in which case colors repeat.
                val barColor = ACMAColors.costExplorerChartColors[barIdx % ACMAColors.costExplorerChartColors.size]
                colorSwatch(barColor)
                Spacer(Modifier.width(PADDING_M))
                Text(
                    text = name,
                    style = ACMATypography.labelSmall,
                    color = colorScheme().material.onSurfaceVariant,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(Modifier.width(PADDING_M))
                Text(
                    text = formatCurrency(cost),
                    style = ACMATypography.labelSmall.copy(fontWeight = FontWeight.SemiBold),
                    color = colorScheme().material.onSurface,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}


/**
 * Stacked area (line) plot. Series are stacked cumulatively per x category: each series' filled
 * band spans from the running total below it up to the cumulative top, so the total curve is the
 * topmost line. Tapping a category draws a crosshair on its column, reports it through [onPoint]
 * and opens a shared breakdown card for all series; tapping it again clears the selection.
 */
@Composable
private fun areaPlot(spec: BillieChartSpec, onPoint: (String, Double) -> Unit) {
    val series = spec.series
    // Categories come from the first series. The other series are read by position, and missing
    // points count as zero.
    val labels = remember(spec) {
        series.firstOrNull()?.data?.map { it.xLabel(spec.granularity) }.orEmpty()
    }
    // Empty data draws nothing, which also keeps drawAreaSeries from dividing the width by zero.
    if (labels.isEmpty()) return
    // Per-category stacked totals. The axis is scaled to their maximum rather than to any single
    // series, so the topmost band fits. Example: 40 and 50 at one category give a total of 90, and
    // niceCeiling(90, 6) returns 100.
    val totals = remember(spec) { computeStackedTotals(series, labels.size) }
    val maxValue = remember(totals) { niceCeiling(totals.maxOrNull() ?: 0.0, 6) }
    // Use the ACMA cost-explorer-chart-color-N tokens cycled per series.
    val seriesColors = ACMAColors.costExplorerChartColors
    // Used both for the crosshair line and for the x-axis label text.
    val shellBackground = colorScheme().material.onSurfaceVariant
    val scrollState = rememberScrollState()
    // Single selected index, read by the Canvas crosshair, the label weight and the breakdown
    // card.
    var selectedIndex by remember { mutableStateOf<Int?>(null) }
    val contentWidth = LINE_X_SLOT_WIDTH * labels.size

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PADDING_L, vertical = PADDING_M),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(Modifier.fillMaxWidth()) {
            Box(Modifier.height(GROUPED_PLOT_HEIGHT)) {
                groupedYAxisRail(maxValue)
            }
            // The plot and its x-axis labels scroll horizontally beside the fixed y-axis rail.
            Column(Modifier.weight(1f).horizontalScroll(scrollState)) {
                Box(
                    modifier = Modifier
                        .width(contentWidth)
                        .height(GROUPED_PLOT_HEIGHT),
                ) {
                    groupedGridlines()
                    // selectedIndex is read inside the draw call, so a new selection redraws the
                    // crosshair.
                    Canvas(Modifier.matchParentSize()) {
                        drawAreaSeries(
                            count = labels.size,
                            series = series,
                            seriesColors = seriesColors,
                            maxValue = maxValue,
                            selectedIndex = selectedIndex,
                            shellBackground = shellBackground,
                        )
                    }
                    // Invisible per-category hit targets for click.
                    Row(Modifier.matchParentSize()) {
                        // One hit target per category, as wide as a Canvas slot and composed after
                        // the Canvas so it takes the taps. The value reported for a category is
                        // its stacked total.
                        for (index in labels.indices) {
                            val label = labels[index]
                            val total = totals.getOrElse(index) { 0.0 }
                            Box(
                                modifier = Modifier
                                    .width(LINE_X_SLOT_WIDTH)
                                    .fillMaxHeight()
                                    .clickable(onClickLabel = label) {
                                        // Toggle selection: tapping a category again dismisses its card.
                                        val next = if (selectedIndex == index) null else index
                                        selectedIndex = next
                                        if (next != null) onPoint(label, total)
                                    }
                                    .semantics(mergeDescendants = true) {
                                        // Announced as a button with the category and its
                                        // formatted stacked total.
                                        contentDescription = "$label: ${formatCurrency(total)}"
                                        role = Role.Button
                                    },
                            )
                        }
                    }
                }

                // X-axis labels, one slot per category; the selected one is highlighted.
                Spacer(Modifier.height(PADDING_S))
                Row {
                    // One label per slot, so each label stays under its category while scrolling.
                    // The selected label is bold.
                    labels.forEachIndexed { index, label ->
                        val selected = selectedIndex == index
                        Text(
                            label,
                            modifier = Modifier.width(LINE_X_SLOT_WIDTH),
                            color = shellBackground,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ACMATypography.labelSmall.copy(
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            ),
                        )
                    }
                }
            }
        }

        Spacer(Modifier.height(PADDING_M))
        Text(
            Strings.BILLIE_CHART_COST_USD.localized(),
            modifier = Modifier.fillMaxWidth(),
            color = colorScheme().material.onSurface,
            textAlign = TextAlign.Center,
            style = ACMATypography.labelSmall.copy(fontWeight = FontWeight.Bold),
        )
        // Breakdown for the selected category with showTotal true, so the card repeats the stacked
        // total above the per-series rows.
        val selected = selectedIndex
        if (selected != null) {
            Spacer(Modifier.height(PADDING_M))
            val selectedLabel = labels.getOrNull(selected).orEmpty()
            multiSeriesBreakdownCard(selectedLabel, series, selected, true)
        }

        // The legend follows the same series order, and therefore the same colors, as the bands.
        legendGrid(series)
    }
}

/**
 * Draws each series' stacked band with native primitives, bottom-up. For category [i], the band
 * for series [s] runs from `running[i]` (cumulative below) to `running[i] + s.data[i].y`
 * (cumulative incl. this series); the next series builds on top. Bands are filled at 25%
 * opacity and their top edge is stroked in the series color. A vertical crosshair line is drawn
 * over the selected category.
 */
private fun DrawScope.drawAreaSeries(
    count: Int,
    series: List<BillieSeries>,
    seriesColors: List<Color>,
    maxValue: Double,
    selectedIndex: Int?,
    shellBackground: Color,
) {
    val plotHeight = size.height
    // The Canvas is exactly count slots wide, so each slot is LINE_X_SLOT_WIDTH in pixels. Callers
    // must pass a count above zero.
    val slot = size.width / count
    val strokePx = LINE_STROKE_WIDTH.toPx()
    // Running cumulative per x category (bottom of the next band).
    val running = DoubleArray(count) { 0.0 }

    fun xAt(i: Int) = (i + HALF_SLOT) * slot

    // Maps a cumulative value to a y position in pixels, with 0 at the bottom. Values above
    // maxValue clamp to the top, and a non-positive maxValue puts everything on the baseline.
    fun yAt(value: Double): Float {
        if (maxValue <= 0.0) return plotHeight
        val fraction = 1f - (value / maxValue).toFloat()
        return plotHeight * fraction.coerceIn(0f, 1f)
    }

    // Series are drawn in list order, so the first series is the bottom band and each later series
    // is painted above the one before.
    series.forEachIndexed { seriesIndex, current ->
        val color = seriesColors[seriesIndex % seriesColors.size]
        // The band's TOP for this series = cumulative after adding this series' value.
        val top = DoubleArray(count)
        // Example: at category i with running 10 and a value of 30, top[i] is 40. The band spans
        // 10 to 40, and the next series starts from 40. A missing point adds 0, giving a flat,
        // empty band there.
        for (i in 0 until count) top[i] = running[i] + (current.data.getOrNull(i)?.y ?: 0.0)
        // Build the band polygon: top edge left→right, bottom edge right→left (the running cumulative
        // from the prior series).
        val band = Path()
        for (i in 0 until count) {
            val x = xAt(i)
            val y = yAt(top[i])
            if (i == 0) band.moveTo(x, y) else band.lineTo(x, y)
        }
        // Walking back along the previous top closes the polygon without crossing itself. For the
        // first series running is all zeros, so its band reaches the baseline.
        for (i in count - 1 downTo 0) {
            band.lineTo(xAt(i), yAt(running[i]))
        }
        band.close()
        // Only the fill is translucent; the edge stroked next uses the full series color.
        drawPath(band, color = color.copy(alpha = AREA_FILL_ALPHA))
        // Stroke the band's top edge.
        val line = Path()
        for (i in 0 until count) {
            val x = xAt(i)
            val y = yAt(top[i])
            if (i == 0) line.moveTo(x, y) else line.lineTo(x, y)
        }
        drawPath(
            line,
            color = color,
            style = Stroke(width = strokePx, cap = StrokeCap.Round, join = StrokeJoin.Round),
        )
        // Roll the running cumulative up to this series' top.
        for (i in 0 until count) running[i] = top[i]
    }

    // Crosshair line on the selected category.
    if (selectedIndex != null) {
        // Drawn after every band, so the crosshair stays on top of the fills.
        val x = xAt(selectedIndex)
        drawLine(
            color = shellBackground,
            start = Offset(x, 0f),
            end = Offset(x, plotHeight),
            strokeWidth = strokePx / 2f,
        )
    }
}


/**
 * Rounded chart panel: header, the plot for the spec's layout and a feedback footer.
 * Reports a view metric when shown and tap metrics for bar taps and feedback.
 */
@Composable
private fun chartBubble(
    spec: BillieChartSpec,
    fallbackTitle: String,
    utteranceId: String,
    logCWMetric: (String, Map<String, String>, String, Map<String, String>) -> Unit,
    logCountlyMetric: (KMPACMAMetric) -> Unit,
) {
    // The layout is derived once and used both to choose the plot and as the ChartLayout dimension
    // on every metric.
    val layout = spec.layout()
    // Reports the chart view once per spec.
    LaunchedEffect(spec) {
        // Runs when the bubble enters composition and again whenever spec changes. The typed view
        // metric and the named event are sent together.
        logCountlyMetric(
            ACMAMetricHelper.viewMetric(
                ACMAViewName.VIEW_AMAZON_Q_BILLIE_CHART.viewName,
                layout.name,
                type = ACMAViewType.KMP,
                feature = ACMAFeature.AMAZON_Q_BILLIE_CHART.feature
            )
        )
        // Named event with the layout as its only dimension, plus the utterance id and no extra
        // properties.
        logCWMetric(
            "ui_amazon_q_view_billie_chart_shown",
            mapOf("ChartLayout" to layout.name),
            utteranceId,
            emptyMap()
        )
    }
    // Shared tap reporter passed to the interactive plots. The typed metric's label joins the raw
    // label and the unformatted Double with a colon, such as "Jan: 12.5". The named event carries
    // the same two values as the barLabel and barValue strings.
    val onTap = { label: String, value: Double ->
        logCountlyMetric(
            ACMAMetricHelper.tapMetric(
                ACMATapName.BILLIE_CHART_BAR_TAP,
                ACMAFeature.AMAZON_Q_BILLIE_CHART,
                ACMAViewName.VIEW_AMAZON_Q_BILLIE_CHART.viewName,
                "$label: $value",
                extraProperties = mapOf(ACMAEventMetricSegmentationKey.CHART_LAYOUT.key to layout.name)
            )
        )
        logCWMetric(
            "ui_amazon_q_tap_billie_chart_bar",
            mapOf("ChartLayout" to layout.name),
            utteranceId,
            mapOf("barLabel" to label, "barValue" to value.toString())
        )
    }
    // Feedback reporter: the answer picks the yes or no tap name, and the utterance id fills the
    // label slot of the typed metric.
    val submitFeedback = { helpful: Boolean ->
        logCountlyMetric(
            ACMAMetricHelper.tapMetric(
                if (helpful) ACMATapName.BILLIE_CHART_FEEDBACK_YES else ACMATapName.BILLIE_CHART_FEEDBACK_NO,
                ACMAFeature.AMAZON_Q_BILLIE_CHART,
                ACMAViewName.VIEW_AMAZON_Q_BILLIE_CHART.viewName,
                utteranceId,
                extraProperties = mapOf(ACMAEventMetricSegmentationKey.CHART_LAYOUT.key to layout.name)
            )
        )
        logCWMetric(
            "ui_aq_t_artifact_chart_feedback",
            mapOf("ChartLayout" to layout.name),
            utteranceId,
            mapOf("helpful" to helpful.toString())
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(CORNER_RADIUS_L))
            .background(color = colorScheme().material.surfaceContainerLowest),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The passed title wins, and the spec title is used only when it is empty. A subtitle
        // appears only when the spec has a non-empty unit, and it is always the localized cost
        // string, not the unit itself.
        chartBubbleHeader(
            title = fallbackTitle.ifEmpty { spec.title },
            subtitle = if (!spec.unit.isNullOrEmpty()) Strings.BILLIE_CHART_COST_USD.localized() else null
        )
        // Every layout has a branch. Horizontal bars get no tap callback, so that layout never
        // reports taps.
        when (layout) {
            BillieChartLayout.HORIZONTAL_BARS -> horizontalBarPlot(spec)
            BillieChartLayout.VERTICAL_BARS -> verticalBarPlot(spec, onTap)
            BillieChartLayout.STACKED_HORIZONTAL -> stackedHorizontalPlot(
                spec,
                onTap
            )

            BillieChartLayout.STACKED_VERTICAL -> stackedVerticalPlot(
                spec,
                onTap
            )

            BillieChartLayout.LINE -> linePlot(spec, onTap)
            BillieChartLayout.AREA -> areaPlot(spec, onTap)
            BillieChartLayout.PIE -> piePlot(spec, onTap)
        }
        // The footer comes last, below whichever plot was drawn.
        chartFeedbackFooter(onSubmit = submitFeedback)
    }
}

/** Title with an optional subtitle below it. */
@Composable
private fun chartBubbleHeader(title: String, subtitle: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = PADDING_L,
                top = PADDING_L,
                end = PADDING_L,
                bottom = PADDING_S
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = colorScheme().material.onSurface,
            style = ACMATypography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
        // The non-null assertion below holds because this branch runs only for a non-empty
        // subtitle.
        if (subtitle.isNullOrEmpty().not()) {
            Spacer(modifier = Modifier.height(PADDING_XS))
            Text(
                text = subtitle!!,
                color = colorScheme().material.onSurface,
                style = ACMATypography.bodySmall.copy(fontWeight = FontWeight.SemiBold)
            )
        }
    }
}

/**
 * Asks whether the chart was helpful with Yes/No pills and shows a thank-you
 * text once an answer was given.
 */
@Composable
private fun chartFeedbackFooter(onSubmit: (helpful: Boolean) -> Unit) {
    // Held by this footer alone. Once either pill is tapped, the question and pills are replaced
    // by the thank-you text for as long as the footer stays in composition, so at most one answer
    // is sent per appearance.
    var submitted by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            thickness = DIVIDER,
            color = colorScheme().material.outlineVariant
        )
        Column(
            modifier = Modifier.padding(PADDING_L),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (submitted) {
                Text(
                    text = Strings.BILLIE_CHART_FEEDBACK_THANKS.localized(),
                    color = colorScheme().material.onSurfaceVariant,
                    style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.Medium)
                )
            } else {
                Text(
                    text = Strings.BILLIE_CHART_FEEDBACK_HEADER.localized(),
                    color = colorScheme().material.onSurface,
                    style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(modifier = Modifier.height(PADDING_M_M))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(PADDING_M_L),
                    verticalAlignment = Alignment.Top
                ) {
                    // Both pills pass false for isSelected, so they always keep the outlined
                    // style.
                    feedbackPill(
                        Strings.BILLIE_CHART_FEEDBACK_YES.localized(),
                        Strings.BILLIE_CHART_FEEDBACK_YES_A11Y.localized(),
                        false,
                        {
                            // The answer is recorded in the footer first, and only then passed to
                            // onSubmit for reporting.
                            submitted = true
                            onSubmit(true)
                        }
                    )
                    feedbackPill(
                        Strings.BILLIE_CHART_FEEDBACK_NO.localized(),
                        Strings.BILLIE_CHART_FEEDBACK_NO_A11Y.localized(),
                        false,
                        {
                            submitted = true
                            onSubmit(false)
                        }
                    )
                }
            }
        }
    }
}


/**
 * Side length of every color swatch in legends and breakdown cards.
 */
private val LEGEND_SWATCH_SIZE = 8.dp
private val FEEDBACK_BUTTON_BORDER = 1.dp
private val GROUPED_BAR_TOP_RADIUS = 2.dp
/**
 * Gap between bars inside one group. It is also counted in the group width that
 * stackedVerticalPlot computes.
 */
private val GROUPED_BAR_GAP = 2.dp
/**
 * Bottom corners stay square so bars sit flush on the baseline, while the top corners are rounded.
 */
private val ZERO_RADIUS = 0.dp
/**
 * Width of each bar in the grouped and single-series vertical bar plots.
 */
private val GROUPED_BAR_WIDTH = 8.dp

// Error thresholds of the d3 tick step algorithm

@Composable
private fun colorSwatch(color: Color) {
    // Small rounded square in a palette color, placed beside legend and breakdown rows.
    Box(
        modifier = Modifier
            .size(LEGEND_SWATCH_SIZE)
            .clip(RoundedCornerShape(BAR_CORNER_RADIUS))
            .background(color)
            // Decorative only; hidden from accessibility services
            .clearAndSetSemantics { },
    )
}

/**
 * Per-index sum across all series for the first [dayCount] positions. A series without a point
 * there adds 0, and points past dayCount are ignored. Example: series [10, 20] and [5] with
 * dayCount 2 give [15.0, 20.0]. A count of zero gives an empty list.
 */
private fun computeStackedTotals(
    series: List<BillieSeries>,
    dayCount: Int,
): List<Double> {
    if (dayCount == 0) return emptyList()
    return (0 until dayCount).map { dayIdx ->
        series.sumOf { s -> s.data.getOrNull(dayIdx)?.y ?: 0.0 }
    }
}

/**
 * Counts digits only, ignoring the dollar sign, minus sign and decimal point: "$12345.67" has 7.
 */
private fun currencyDigitCount(text: String): Int = text.count { it.isDigit() }

/**
 * Tick spacing for about [count] intervals between [start] and [stop], snapped to 1, 2, 5 or 10
 * times a power of ten. The raw step's leading part picks the multiplier against the thresholds.
 * Example: 3.5 is at least √10, so it becomes 5, while 1.2 is below √2 and stays 1. A count below
 * 1 counts as 1, and equal bounds give 0.
 */
private fun d3TickStep(start: Double, stop: Double, count: Int): Double {
    val rawStep = abs(stop - start) / (if (count < 1) 1 else count)
    if (rawStep == 0.0) return 0.0
    // Largest power of ten not above rawStep. For a raw step of 14.5 it is 10, leaving an error of
    // 1.45, which is at least √2 and gives a step of 20.
    val power = 10.0.pow(floor(log10(rawStep)))
    val error = rawStep / power
    val factor = when {
        error >= D3_E10 -> 10
        error >= D3_E5 -> 5
        error >= D3_E2 -> 2
        else -> return power
    }
    return power * factor
}

/**
 * Outlined pill button. When [isSelected] it fills with the primary color and its text switches to
 * onPrimary. clickable comes before padding, so the padded area is part of the tap target.
 * [description] is both the click label and the announced text.
 */
@Composable
private fun feedbackPill(
    label: String,
    description: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val primary = colorScheme().material.primary
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(PADDING_L))
            .background(if (isSelected) primary else Color.Transparent)
            .border(FEEDBACK_BUTTON_BORDER, primary, RoundedCornerShape(PADDING_L))
            .clickable(onClickLabel = description) { onClick() }
            .semantics(mergeDescendants = true) {
                contentDescription = description
                role = Role.Button
            }
            .padding(horizontal = PADDING_L, vertical = PADDING_M),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Takes its style from the Material theme's typography rather than the app typography used
        // elsewhere in this file.
        val textStyle = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium)
        Text(
            text = label,
            color = if (isSelected) colorScheme().material.onPrimary else primary,
            style = textStyle,
        )
    }
}

/**
 * Dollar amount with no thousands separator, a leading minus for negatives, and cents only when
 * they are non-zero. Examples: 20.0 gives "$20", 5.05 gives "$5.05", and -1234.5 gives
 * "-$1234.50".
 */
private fun formatCurrency(value: Double): String {
    val sign = if (value < 0) "-" else ""
    val magnitude = abs(value)
    // Truncates rather than rounds to whole cents, e.g. 12.349 becomes 1234 cents, shown as
    // "$12.34".
    // The 1e-6 only makes up for binary rounding: 19.99 * 100 is 1998.9999999999998.
    val cents = (magnitude * 100 + 1e-6).toLong()
    val dollars = cents / 100
    val remainder = cents % 100
    val dollarStr = "$$dollars"
    // padStart keeps a single-digit remainder in the hundredths place, so 5 cents prints ".05"
    // rather than ".5".
    val centStr = if (remainder != 0L) ".".plus(remainder.toString().padStart(2, '0')) else ""
    return "$sign$dollarStr$centStr"
}

/**
 * One decimal place, truncated toward zero. Examples: 12.345 gives "12.3%", 30.0 gives "30.0%" and
 * 100.0 gives "100.0%".
 */
private fun formatPercent(value: Double): String {
    val tenths = (value * 10).toLong()
    return "${tenths / 10}.${tenths % 10}%"
}

/**
 * One tappable group per label, each holding one bottom-aligned bar per series scaled against
 * [maxTotal]. Each group is [groupWidth] wide with its bars centered, so it lines up with a label
 * of the same width. A tap reports only the group index, and the caller handles selection and
 * reporting.
 */
@Composable
private fun groupedBars(
    series: List<BillieSeries>,
    labels: List<String>,
    maxTotal: Double,
    groupWidth: Dp,
    selectedIndex: Int?,
    onGroupTapped: (Int) -> Unit,
) {
    val groupCount = labels.size
    // Without labels there are no groups to draw.
    if (groupCount == 0) return
    val colors = ACMAColors.costExplorerChartColors
    Row(
        modifier = Modifier
            .fillMaxHeight(1f)
            .padding(horizontal = PADDING_S),
        verticalAlignment = Alignment.Bottom,
    ) {
        for (index in 0 until groupCount) {
            // Groups other than the selected one are dimmed
            val alpha = if (selectedIndex != null && selectedIndex != index) DIMMED_ROW_ALPHA else FULL_ROW_ALPHA
            val label = labels[index]
            // Group total across series, with missing points as zero. It is used only for the
            // accessibility text.
            val total = series.sumOf { s -> s.data.getOrNull(index)?.y ?: 0.0 }
            val description = "$label: ${formatCurrency(total)}"
            Row(
                modifier = Modifier
                    .width(groupWidth)
                    .fillMaxHeight(1f)
                    .clickable(onClickLabel = label) { onGroupTapped(index) }
                    .semantics(mergeDescendants = true) {
                        contentDescription = description
                        role = Role.Button
                    },
                horizontalArrangement = Arrangement.spacedBy(GROUPED_BAR_GAP, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Bars keep series order from left to right, and each is colored by its series
                // index to match the legend. A missing point draws a zero-height bar.
                series.forEachIndexed { seriesIndex, s ->
                    val point = s.data.getOrNull(index)
                    // Scaled against maxTotal, which stackedVerticalPlot derives from the largest
                    // single value. The tallest bar reaches the top only when that value is
                    // already a rounded axis end.
                    val fraction = barFraction(point?.y ?: 0.0, maxTotal)
                    Box(
                        modifier = Modifier
                            .width(GROUPED_BAR_WIDTH)
                            .fillMaxHeight(fraction)
                            .clip(
                                RoundedCornerShape(
                                    GROUPED_BAR_TOP_RADIUS,
                                    GROUPED_BAR_TOP_RADIUS,
                                    ZERO_RADIUS,
                                    ZERO_RADIUS,
                                ),
                            )
                            .background(colors[seriesIndex % colors.size].copy(alpha = alpha)),
                    )
                }
            }
        }
    }
}

/**
 * Six dividers spread evenly over the parent's full size. They are drawn behind whatever the Box
 * composes after them.
 */
@Composable
private fun BoxScope.groupedGridlines() {
    Column(
        modifier = Modifier.matchParentSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Fixed number of horizontal guide lines behind the grouped bars
        repeat(6) {
            HorizontalDivider(
                thickness = DIVIDER,
                color = colorScheme().material.outlineVariant.copy(alpha = GRIDLINE_ALPHA),
            )
        }
    }
}


/**
 * Fixed rail width. Labels with more than six digits may wrap to a second line rather than
 * widening the rail.
 */
private val GROUPED_Y_AXIS_WIDTH = 56.dp

/**
 * Right-aligned currency labels in six rows, spread from the top to the bottom of the parent's
 * height at fifths of [axisMax]. Example: 100 gives $100, $80, $60, $40, $20 and $0.
 */
@Composable
private fun groupedYAxisRail(axisMax: Double) {
    Column(
        modifier = Modifier.width(GROUPED_Y_AXIS_WIDTH).fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.End,
    ) {
        val divisions = 5
        // Tick labels run from the axis maximum at the top down to zero.
        for (tick in divisions downTo 0) {
            // A label with more than six digits, such as "$12345.67", may use two lines within the
            // fixed rail width. Shorter labels stay on one line and ellipsize.
            val label = formatCurrency(tick * axisMax / divisions)
            Text(
                text = label,
                style = getACMATypography().labelSmall,
                color = colorScheme().material.onSurfaceVariant,
                modifier = Modifier.padding(end = PADDING_S),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (currencyDigitCount(label) > 6) {
                    2
                } else {
                    1
                },
            )
        }
    }
}

/**
 * Horizontal bar chart for the first series of [spec]: one labelled bar row per
 * data point, scaled against a rounded axis maximum, followed by the axis footer.
 */
@Composable
private fun horizontalBarPlot(spec: BillieChartSpec) {
    // Only the first series is plotted, and a spec without series draws nothing.
    val series = spec.series.firstOrNull() ?: return
    val data = series.data
    // A negative maximum clamps to 0, so niceCeiling returns 0 and every bar stays empty.
    val maxY = remember(data) {
        (data.maxOfOrNull { it.y } ?: 0.0).coerceAtLeast(0.0)
    }
    // Five ticks here. Example: a largest value of 87 gives 100, so that bar fills 87% and the
    // footer reads $0 to $100 in steps of $25.
    val axisMax = remember(maxY) { niceCeiling(maxY, 5) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PADDING_L, vertical = PADDING_S),
        verticalArrangement = Arrangement.spacedBy(PADDING_M_L),
    ) {
        data.forEach { point ->
            barRow(point.xLabel(spec.granularity), point.y, barFraction(point.y, axisMax))
        }
        axisFooter(axisMax)
    }
}

/**
 * Legend below the chart: a divider, a title, then the series laid out two per
 * row, each with its palette swatch and title.
 */
@Composable
private fun legendGrid(series: List<BillieSeries>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = PADDING_S),
    ) {
        HorizontalDivider(
            thickness = DIVIDER,
            color = colorScheme().material.outlineVariant,
        )
        Spacer(modifier = Modifier.height(PADDING_M))
        Text(
            text = Strings.BILLIE_CHART_LEGEND_TITLE.localized(),
            color = colorScheme().material.onSurface,
            style = getACMATypography().bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(modifier = Modifier.height(PADDING_M))
        // Indices rather than items are chunked, so each swatch uses the series' own palette
        // index, the same one the plots use. Five series make rows of 2, 2 and 1.
        series.indices.toList().chunked(2).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(PADDING_M_L),
            ) {
                row.forEach { index ->
                    val item = series[index]
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val colors = ACMAColors.costExplorerChartColors
                        colorSwatch(colors[index % colors.size])
                        Spacer(modifier = Modifier.width(PADDING_S))
                        Text(
                            text = item.title,
                            color = colorScheme().material.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = getACMATypography().labelSmall,
                        )
                    }
                }
                // Pad an incomplete last row so its items keep the same width.
                if (row.size < 2) {
                    // For a single leftover item this is weight 1, the width of the missing second
                    // cell.
                    Spacer(modifier = Modifier.weight((2 - row.size).toFloat()))
                }
            }
            Spacer(modifier = Modifier.height(PADDING_S))
        }
    }
}



// Toggles the selected point of the line plot; a newly selected point is reported through onSelect.
private fun togglePointSelection(
    index: Int,
    onSelect: (label: String, value: Double) -> Unit,
    label: String,
    value: Double,
    selectedIndexState: MutableState<Int?>,
) {
    var selectedIndex by selectedIndexState
    val select = selectedIndex != index
    selectedIndex = if (select) index else null
    if (select) {
        onSelect(label, value)
    }
}

private fun SemanticsPropertyReceiver.pointSemantics(label: String, value: Double) {
    contentDescription = "$label: ${formatCurrency(value)}"
    role = Role.Button
}

/**
 * Lists every series' value at [pointIndex], highest first, with an optional total line.
 */
@Composable
private fun multiSeriesBreakdownCard(title: String, series: List<BillieSeries>, pointIndex: Int, showTotal: Boolean) {
    // Each series keeps its original index beside its title and value, so swatch colors survive
    // the sort. sortedByDescending is stable, so equal values keep series order.
    val rankedCategories = remember(series, pointIndex) {
        series.mapIndexed { i, s -> Triple(i, s.title, s.data.getOrNull(pointIndex)?.y ?: 0.0) }
            .sortedByDescending { it.third }
    }
    // Sum of the ranked values; it is shown only when showTotal is true.
    val total = remember(rankedCategories) { rankedCategories.sumOf { it.third } }
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(PADDING_M))
            .border(OUTLINE_BUTTON_BORDER, colorScheme().material.outlineVariant, RoundedCornerShape(PADDING_M))
            .padding(horizontal = BREAKDOWN_INTERNAL_PADDING, vertical = PADDING_M)
    ) {
        Text(
            title,
            color = colorScheme().material.onSurface,
            style = ACMATypography.labelMedium.copy(fontWeight = FontWeight.Bold),
        )
        // The area plot shows this total line and the line plot does not.
        if (showTotal) {
            Text(
                "${Strings.BILLIE_CHART_BREAKDOWN_TOTAL.localized()}: ${formatCurrency(total)}",
                color = colorScheme().material.onSurfaceVariant,
                style = ACMATypography.labelSmall,
            )
        }
        Spacer(Modifier.height(PADDING_M))
        rankedCategories.forEach { (colorIdx, category, value) ->
            Row(Modifier.fillMaxWidth().padding(vertical = PADDING_XS), verticalAlignment = Alignment.CenterVertically) {
                val paletteColor = ACMAColors.costExplorerChartColors[colorIdx % ACMAColors.costExplorerChartColors.size]
                colorSwatch(paletteColor)
                Spacer(Modifier.width(PADDING_M))
                Text(
                    category,
                    Modifier.weight(1f),
                    color = colorScheme().material.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ACMATypography.labelSmall,
                )
                Spacer(Modifier.width(PADDING_M))
                Text(
                    formatCurrency(value),
                    color = colorScheme().material.onSurface,
                    textAlign = TextAlign.End,
                    style = ACMATypography.labelSmall.copy(fontWeight = FontWeight.Medium),
                )
            }
        }
    }
}

// Rounds value up to a multiple of the tick step, repeating until the step no longer changes.
private fun niceCeiling(value: Double, tickCount: Int): Double {
    // Zero or negative input gives 0, which the plots treat as an empty axis.
    if (value <= 0.0) {
        return 0.0
    }
    // A tick count below 1 counts as 1.
    val ticks = tickCount.coerceAtLeast(1)
    var ceiling = value
    var previousStep = 0.0
    // Rounding up can raise the step itself, so the loop repeats with the new ceiling. It stops
    // when the step is stable or the value is already a multiple, after at most ten rounds.
    // Example with 6 ticks: 87 gives a step of 20 and a ceiling of 100, and 100 again gives 20, so
    // 100 is returned.
    repeat(10) {
        val step = d3TickStep(0.0, ceiling, ticks)
        if (step == previousStep) {
            return ceiling
        }
        val rounded = ceil(ceiling / step) * step
        if (rounded == ceiling) {
            return ceiling
        }
        ceiling = rounded
        previousStep = step
    }
    return ceiling
}


// Per-series breakdown shown under a selected row.
@Composable
private fun stackedBreakdownCard(
    series: List<BillieSeries>,
    index: Int,
) {
    // Unlike the other breakdown cards, it keeps series order and shows no total, since the row
    // above it already shows the total.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(PADDING_M))
            .border(
                width = OUTLINE_BUTTON_BORDER,
                color = colorScheme().material.outlineVariant,
                shape = RoundedCornerShape(PADDING_M),
            )
            .padding(horizontal = BREAKDOWN_INTERNAL_PADDING, vertical = PADDING_M),
        verticalArrangement = Arrangement.spacedBy(PADDING_S),
    ) {
        series.forEachIndexed { idx, s ->
            val value = s.data.getOrNull(index)?.y ?: 0.0
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The swatch color comes from the series index, matching that series' segment in
                // the bar above.
                colorSwatch(ACMAColors.costExplorerChartColors[idx % ACMAColors.costExplorerChartColors.size])
                Spacer(modifier = Modifier.width(PADDING_M))
                Text(
                    text = s.title,
                    style = ACMATypography.labelSmall,
                    color = colorScheme().material.onSurfaceVariant,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.width(PADDING_M))
                Text(
                    text = formatCurrency(value),
                    style = ACMATypography.labelSmall.copy(fontWeight = FontWeight.SemiBold),
                    color = colorScheme().material.onSurface,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * Plot area for stacked cost charts.
 * Each row is one period: label + total, stacked bar (width = total / max), and
 * a per-series breakdown when the row is selected. Tap a row to toggle.
 */
@Composable
private fun stackedHorizontalPlot(
    spec: BillieChartSpec,
    onStackedSegmentSelected: (label: String, total: Double) -> Unit,
) {
    val labels =
        remember(spec) {
            // Each row in the stacked plot corresponds to one xLabel.
            val primary = spec.series.firstOrNull()?.data ?: emptyList()
            primary.map { it.xLabel(spec.granularity) }
        }
    // Row totals across all series. They drive both each row's header value and the axis scale.
    val totals =
        remember(spec) {
            computeStackedTotals(spec.series, labels.size)
        }
    // With no rows rawMax is 0, niceCeiling returns 0, and only the footer and legend are drawn.
    val rawMax = totals.maxOrNull() ?: 0.0
    // Round the largest total up to a readable axis end.
    val maxVal = niceCeiling(rawMax, 5)

    // Index of the expanded row, or null. Tapping the expanded row collapses it, and only an
    // expansion is reported.
    var selected by remember { mutableStateOf<Int?>(null) }

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = PADDING_L, vertical = PADDING_S),
        verticalArrangement = Arrangement.spacedBy(PADDING_M_L),
    ) {
        labels.forEachIndexed { idx, label ->
            val isActive = selected == idx
            val total = totals.getOrElse(idx) { 0.0 }
            // Other rows are dimmed only while some row is selected.
            stackedBarRow(
                label = label,
                value = total,
                series = spec.series,
                index = idx,
                maxValue = maxVal,
                selected = isActive,
                dimmed = selected != null && selected != idx,
                onClick = {
                    selected = if (isActive) null else idx
                    if (!isActive) onStackedSegmentSelected(label, total)
                },
            )
        }
        // The footer uses the same maximum as the bars, so its labels match where the bars end.
        axisFooter(maxVal)
        legendGrid(spec.series)
    }
}

/**
 * One tappable period row: a header with the label and total, then a stacked bar whose colored
 * segments and trailing blank share the track by weight. The per-series card is added when
 * [selected].
 */
@Composable
private fun stackedBarRow(
    label: String,
    value: Double,
    series: List<BillieSeries>,
    index: Int,
    maxValue: Double,
    selected: Boolean,
    dimmed: Boolean,
    onClick: () -> Unit,
) {
    // The whole row is one button, announced as its label and formatted total.
    val rowDescription = "$label: ${formatCurrency(value)}"
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClickLabel = label, onClick = { onClick() })
                .semantics(mergeDescendants = true) {
                    contentDescription = rowDescription
                    role = Role.Button
                },
    ) {
        // Header row: period label and total.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = label,
                style = ACMATypography.bodyMedium.copy(
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                ),
                color = colorScheme().material.onSurface,
            )
            Text(
                text = formatCurrency(value),
                style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                color = colorScheme().material.onSurface,
            )
        }

        Spacer(modifier = Modifier.height(PADDING_S))

        val alpha = if (dimmed) DIMMED_ROW_ALPHA else FULL_ROW_ALPHA

        // Stacked bar — each segment's weight is its value, so total
        // pixel width = total/maxValue automatically. Dim the whole
        // bar when something else is selected.
        val placedSum =
            remember(series, index) {
                series.sumOf { s -> s.data.getOrNull(index)?.y ?: 0.0 }
            }
        // The weights make the filled part placedSum / (placedSum + emptyPortion) of the track.
        // Example: maxValue 100 with values 30 and 20 gives weights 30, 20 and a blank 50, so the
        // bar fills half the track. When the sum reaches maxValue, no blank is added and the bar
        // fills the track.
        val emptyPortion = (maxValue - placedSum).coerceAtLeast(0.0)

        // Bar track background.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(STACKED_BAR_HEIGHT)
                    .clip(RoundedCornerShape(BAR_CORNER_RADIUS))
                    .background(colorScheme().material.surfaceContainerHighest),
        ) {
            // Filled portion: one segment per series, weighted by
            // its contribution to the period total.
            series.forEachIndexed { idx, s ->
                val value = s.data.getOrNull(index)?.y ?: 0.0
                // Compose rejects a weight that is not positive, so zero and negative values add
                // no segment. The same guard applies to the empty portion below.
                if (value > 0.0) {
                    Box(
                        modifier =
                            Modifier
                                .weight(value.toFloat())
                                .fillMaxHeight()
                                .background(
                                    ACMAColors.costExplorerChartColors[idx % ACMAColors.costExplorerChartColors.size]
                                        .copy(alpha = alpha),
                                ),
                    )
                }
            }
            // Trailing empty portion up to the axis end.
            if (emptyPortion > 0.0) {
                Spacer(modifier = Modifier.weight(emptyPortion.toFloat()))
            }
        }

        // Only the selected row shows its per-series card below the bar.
        if (selected) {
            Spacer(modifier = Modifier.height(PADDING_M))
            stackedBreakdownCard(series = series, index = index)
        }
    }
}


/**
 * Grouped bars per period, with each series' bar standing beside the others and scaled against the
 * largest single value. A selection dims the other groups and opens a ranked breakdown with a
 * total.
 */
@Composable
private fun stackedVerticalPlot(
    spec: BillieChartSpec,
    onBarSelected: (String, Double) -> Unit,
) {
    val labels = remember(spec) { spec.series.firstOrNull()?.data?.map { it.xLabel(spec.granularity) } ?: emptyList() }
    // Largest single point rather than a per-period sum, because the bars stand side by side
    // rather than on top of each other.
    val rawMax = remember(spec) { spec.series.maxOfOrNull { s -> s.data.maxOfOrNull { it.y } ?: 0.0 } ?: 0.0 }
    val axisMax = remember(rawMax) { niceCeiling(rawMax, 6) }
    val seriesCount = spec.series.size
    // Example with three series: 3 * 8 + 2 * 2 + 24 = 52 dp per group. The x labels use the same
    // width, so each label sits under its group.
    val barGroupWidth = remember(seriesCount) {
        GROUPED_BAR_WIDTH * seriesCount + GROUPED_BAR_GAP * (seriesCount - 1) + GROUPED_CLUSTER_GAP
    }

    var selectedIdx by remember { mutableStateOf<Int?>(null) }
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_M),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Y-axis rail
            Box(modifier = Modifier.height(GROUPED_PLOT_HEIGHT)) {
                groupedYAxisRail(axisMax = axisMax)
            }

            // Horizontally scrollable plot: gridlines and bars, then the X-axis labels
            Column(modifier = Modifier.weight(1f).horizontalScroll(scrollState)) {
                Box(modifier = Modifier.height(GROUPED_PLOT_HEIGHT)) {
                    groupedGridlines()
                    groupedBars(
                        series = spec.series,
                        labels = labels,
                        maxTotal = axisMax,
                        groupWidth = barGroupWidth,
                        selectedIndex = selectedIdx,
                        onGroupTapped = { idx ->
                            // Tapping the selected group clears the selection; only a new selection is reported
                            val isNewSelection = selectedIdx != idx
                            selectedIdx = if (isNewSelection) idx else null
                            if (isNewSelection) {
                                // The reported total sums every series at the group, with missing
                                // points as zero.
                                val label = labels.getOrNull(idx) ?: ""
                                val total = spec.series.sumOf { s -> s.data.getOrNull(idx)?.y ?: 0.0 }
                                onBarSelected(label, total)
                            }
                        },
                    )
                }

                // X-axis labels, one per bar group, each as wide as a group.
                Spacer(modifier = Modifier.height(PADDING_S))
                // Same horizontal padding as the bar row in groupedBars, so the labels line up
                // with their groups.
                Row(
                    modifier = Modifier.padding(horizontal = PADDING_S),
                ) {
                    labels.forEachIndexed { i, label ->
                        Text(
                            label,
                            color = colorScheme().material.onSurfaceVariant,
                            style = ACMATypography.labelSmall.copy(
                                fontWeight = if (selectedIdx == i) FontWeight.Bold else FontWeight.Normal
                            ),
                            maxLines = 1,
                            softWrap = false,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.width(barGroupWidth),
                            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(PADDING_M))
        Text(
            Strings.BILLIE_CHART_COST_USD.localized(),
            color = colorScheme().material.onSurface,
            style = ACMATypography.labelSmall.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.fillMaxWidth(),
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )

        // Breakdown card when a bar is selected
        selectedIdx?.let { idx ->
            Spacer(modifier = Modifier.height(PADDING_M))
            stackedVerticalBreakdownCard(
                title = labels.getOrNull(idx) ?: "",
                series = spec.series,
                index = idx,
            )
        }

        // Legend
        legendGrid(series = spec.series)
    }
}

/**
 * Single-value card showing the tapped label and its formatted amount, with no swatch and no
 * total.
 */
@Composable
private fun verticalBarBreakdownCard(label: String, value: Double) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(PADDING_M))
            .border(OUTLINE_BUTTON_BORDER, colorScheme().material.outlineVariant, RoundedCornerShape(PADDING_M))
            .padding(horizontal = BREAKDOWN_INTERNAL_PADDING, vertical = PADDING_M),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(label, color = colorScheme().material.onSurface, style = ACMATypography.labelSmall.copy(fontWeight = FontWeight.Bold))
        Text(formatCurrency(value), style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.SemiBold), color = colorScheme().material.onSurfaceVariant)
    }
}


// Vertical bar plot: fixed-width bar slots in a horizontally scrollable row.
// No data labels on the bars — tap a bar for selection + breakdown card.
private val VERTICAL_BAR_SLOT_WIDTH = 44.dp

@Composable
private fun verticalBarPlot(spec: BillieChartSpec, onSelect: (String, Double) -> Unit) {
    // Only the first series is shown; a spec without series draws nothing.
    val series = spec.series.firstOrNull() ?: return
    val points = series.data
    // Keyed on the point list. Negative values clamp to 0, so the axis never starts below zero.
    val rawMax = remember(points) { (points.maxOfOrNull { it.y } ?: 0.0).coerceAtLeast(0.0) }
    val yMax = remember(rawMax) { niceCeiling(rawMax, 6) }
    val scrollState = rememberScrollState()
    var selectedIndex by remember { mutableStateOf<Int?>(null) }

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_M),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Y-axis rail
            Box(modifier = Modifier.height(GROUPED_PLOT_HEIGHT)) {
                groupedYAxisRail(yMax)
            }
            Column(modifier = Modifier.weight(1f).horizontalScroll(scrollState)) {
                // Gridlines + bars
                Box(modifier = Modifier.height(GROUPED_PLOT_HEIGHT)) {
                    groupedGridlines()
                    Row(
                        modifier = Modifier.fillMaxHeight().padding(horizontal = PADDING_S),
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        points.forEachIndexed { index, point ->
                            val isSelected = selectedIndex == index
                            // While a selection exists, every bar except the selected one is
                            // dimmed.
                            val alpha = if (selectedIndex != null && !isSelected) DIMMED_ROW_ALPHA else FULL_ROW_ALPHA
                            val fraction = barFraction(point.y, yMax)
                            val xLabel = point.xLabel(spec.granularity)
                            val semantic = "$xLabel: ${formatCurrency(point.y)}"
                            // The whole full-height slot is the tap target, not only the bar, so
                            // short bars stay easy to tap. The bar is aligned to the slot's bottom
                            // center.
                            Box(
                                modifier = Modifier.width(VERTICAL_BAR_SLOT_WIDTH).fillMaxHeight()
                                    .clickable(onClickLabel = xLabel) {
                                        val wasSelected = selectedIndex == index
                                        selectedIndex = if (wasSelected) null else index
                                        if (!wasSelected) onSelect(xLabel, point.y)
                                    }
                                    .semantics(mergeDescendants = true) {
                                        contentDescription = semantic
                                        role = Role.Button
                                    },
                                contentAlignment = Alignment.BottomCenter,
                            ) {
                                // Bar only — no data labels
                                Box(
                                    modifier = Modifier
                                        .width(GROUPED_BAR_WIDTH)
                                        .fillMaxHeight(fraction)
                                        .clip(RoundedCornerShape(topStart = GROUPED_BAR_TOP_RADIUS, topEnd = GROUPED_BAR_TOP_RADIUS, bottomEnd = ZERO_RADIUS, bottomStart = ZERO_RADIUS))
                                        .background(ACMAColors.costExplorerChartColors[0].copy(alpha = alpha)),
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(PADDING_S))
                // X-axis labels
                Row(modifier = Modifier.padding(horizontal = PADDING_S)) {
                    // Labels use the same slot width and row padding as the bars above, so each
                    // label stays under its bar while scrolling.
                    points.forEachIndexed { index, point ->
                        val isSelected = selectedIndex == index
                        Text(
                            text = point.xLabel(spec.granularity),
                            modifier = Modifier.width(VERTICAL_BAR_SLOT_WIDTH),
                            color = colorScheme().material.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ACMATypography.labelSmall.copy(
                                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                            ),
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(PADDING_M))
        Text(
            text = Strings.BILLIE_CHART_COST_USD.localized(),
            modifier = Modifier.fillMaxWidth(),
            color = colorScheme().material.onSurface,
            textAlign = TextAlign.Center,
            style = ACMATypography.labelSmall.copy(fontWeight = FontWeight.SemiBold),
        )
        // Breakdown card on tap
        selectedIndex?.let { idx ->
            Spacer(modifier = Modifier.height(PADDING_M))
            // getOrNull falls back to an empty label and 0 when the index has no point.
            val label = points.getOrNull(idx)?.let { it.xLabel(spec.granularity) } ?: ""
            verticalBarBreakdownCard(label, points.getOrNull(idx)?.y ?: 0.0)
        }
    }
}

/**
 * Donut of the first series' points, one slice per point in palette order starting at twelve
 * o'clock, with a legend row per slice (label, share, cost). Tapping a slice selects it (the others
 * dim) and reports its label and value through onTap; tapping it again clears the selection.
 */
@Composable
private fun piePlot(spec: BillieChartSpec, onTap: (String, Double) -> Unit) {
    // A spec without series draws nothing.
    val series = spec.series.firstOrNull() ?: return
    // Negative values have no share of a donut, so they count as zero.
    val slices = remember(spec) { series.data.map { it.xLabel(spec.granularity) to it.y.coerceAtLeast(0.0) } }
    // Total of the clamped values. Each slice's angle and percentage are its share of this total.
    val total = slices.sumOf { it.second }
    // Keyed on spec, so a new spec starts with no active slice. The state object is passed to the
    // tap handler, and both the Canvas and the legend rows read its value, so any change to it
    // redraws the ring and the rows.
    val activeIndex = remember(spec) { mutableStateOf<Int?>(null) }
    val colors = ACMAColors.costExplorerChartColors
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PADDING_L, vertical = PADDING_S),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // pointerInput restarts its handler whenever the slices change.
        Canvas(
            modifier = Modifier
                .size(DONUT_DIAMETER.dp)
                .pointerInput(slices, PiePlotSliceTapHandler(DONUT_RING_THICKNESS, slices, total, onTap, activeIndex)),
        ) {
            // A zero total would make every sweep undefined, so the ring is not drawn. The legend
            // below still lists the slices, at 0.0%.
            if (total <= 0.0) return@Canvas
            val stroke = DONUT_RING_THICKNESS.dp.toPx()
            var start = DONUT_START_ANGLE
            // Example: values 30, 60 and 10 give sweeps of 108, 216 and 36 degrees, starting at
            // -90, 18 and 234. Each arc is drawn 1.5 degrees shorter to leave a gap.
            slices.forEachIndexed { index, slice ->
                val sweep = (slice.second / total * DONUT_FULL_SWEEP).toFloat()
                val active = activeIndex.value
                // The arc is drawn on a rectangle inset by half the stroke on every side, so the
                // ring's outer edge meets the canvas edge without being clipped.
                drawArc(
                    color = colors[index % colors.size],
                    startAngle = start,
                    sweepAngle = (sweep - DONUT_SEGMENT_GAP_DEGREES).coerceAtLeast(0f),
                    useCenter = false,
                    topLeft = Offset(stroke / 2, stroke / 2),
                    size = Size(size.width - stroke, size.height - stroke),
                    alpha = if (active == null || active == index) FULL_ROW_ALPHA else DIMMED_SLICE_ALPHA,
                    style = Stroke(width = stroke),
                )
                // Advancing by the full sweep rather than the trimmed one keeps every slice at its
                // true angle.
                start += sweep
            }
        }
        Spacer(modifier = Modifier.height(PADDING_M))
        slices.forEachIndexed { index, slice ->
            val active = activeIndex.value
            // The active row gets a tinted background and the other rows drop to the dimmed alpha.
            // With no selection, all rows are at full alpha.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(LEGEND_ROW_RADIUS.dp))
                    .background(if (active == index) colorScheme().material.surfaceVariant else Color.Transparent)
                    .alpha(if (active == null || active == index) FULL_ROW_ALPHA else DIMMED_ROW_ALPHA)
                    .padding(horizontal = PADDING_S, vertical = PADDING_S),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                colorSwatch(colors[index % colors.size])
                Spacer(modifier = Modifier.width(PADDING_S))
                Text(
                    text = slice.first,
                    modifier = Modifier.weight(1f),
                    color = colorScheme().material.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ACMATypography.labelSmall,
                )
                // Share as a percent with one truncated decimal, or 0 when the total is not
                // positive. Example: 30 of 100 prints "30.0%".
                Text(
                    text = formatPercent(if (total > 0.0) slice.second / total * PERCENT_MULTIPLIER else 0.0),
                    modifier = Modifier.width(LEGEND_PERCENT_WIDTH.dp),
                    color = colorScheme().material.onSurfaceVariant,
                    textAlign = TextAlign.End,
                    style = ACMATypography.labelSmall,
                )
                Text(
                    text = formatCurrency(slice.second),
                    modifier = Modifier.width(LEGEND_VALUE_WIDTH.dp),
                    color = colorScheme().material.onSurface,
                    textAlign = TextAlign.End,
                    style = ACMATypography.labelSmall,
                )
            }
        }
    }
}
