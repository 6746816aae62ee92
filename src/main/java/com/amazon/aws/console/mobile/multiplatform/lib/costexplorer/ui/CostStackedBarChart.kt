package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SINGLE_LINE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_FILL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.isDarkModeEffective
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlin.math.roundToInt

/*
 * Scrollable stacked vertical bar chart: one bar per column, each bar stacked from its segments, with a
 * y-axis rail, dashed gridlines and a tooltip for the selected column.
 */

private const val AXIS_LABEL_HEIGHT_SAMPLE = "0"
private const val GRIDLINE_ALPHA_DARK = 0.5f
private const val GRIDLINE_ALPHA_LIGHT = 0.4f
private const val GRIDLINE_COUNT = 4
private val CHART_HEIGHT = 205.dp
private val BAR_WIDTH = 28.dp
private val BAR_SLOT_WIDTH = 44.dp
private val MAX_BAR_WIDTH = 96.dp
private val Y_AXIS_WIDTH = 40.dp
private val GRIDLINE_DASH_ON = 4.dp

// The gaps are as long as the dashes.
private val GRIDLINE_DASH_OFF = GRIDLINE_DASH_ON

// Keeps bars at the same 28/44 (about 0.636) share of their slot at any slot width.
private val BAR_WIDTH_FRACTION = BAR_WIDTH / BAR_SLOT_WIDTH
private val TOOLTIP_MAX_WIDTH = 180.dp

/**
 * Lays out the y-axis rail on the left and the scrollable bars, gridlines, tooltip and x labels in
 * the remaining width. Tapping a column shows its tooltip; tapping it again hides it.
 */
@Composable
fun CostStackedBarChart(columns: List<StackedBarColumn>, currency: String, modifier: Modifier = Modifier) {
    // The bars and the rail share one axis max, which keeps bar heights consistent with the rail
    // labels. An empty list gives 0.
    val maxColumnTotal = columns.maxOfOrNull { column -> column.segments.sumOf { it.value } } ?: 0.0
    val chartAxisMax = CostExplorerUtils.chartAxisMax(maxColumnTotal)
    // A new column list starts with no selection, so a stale index cannot point into other data.
    var selectedColumnIndex by remember(columns) { mutableStateOf<Int?>(null) }
    // Half a label height pads the plot, so the top and bottom gridlines line up with the centres
    // of the top and bottom rail labels; the plot is one label height shorter than the chart.
    val labelHeight = yAxisLabelHeight()
    val labelHalfHeight = labelHeight / 2
    val plotHeight = CHART_HEIGHT - labelHeight

    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier.width(Y_AXIS_WIDTH).height(CHART_HEIGHT)) {
                YAxisRail(chartAxisMax)
            }
            BoxWithConstraints(modifier = Modifier.weight(WEIGHT_FILL)) {
                val slotWidth = effectiveSlotWidth(columns.size, maxWidth)
                val barWidth = minOf(BAR_WIDTH_FRACTION * slotWidth, MAX_BAR_WIDTH)
                Column(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                    Box(modifier = Modifier.padding(vertical = labelHalfHeight)) {
                        // Gridlines are composed before the bars, so bars paint over them.
                        ChartGridlines()
                        Row(modifier = Modifier.height(plotHeight), verticalAlignment = Alignment.Top) {
                            columns.forEachIndexed { index, column ->
                                BarColumn(column, currency, chartAxisMax, slotWidth, barWidth, plotHeight) {
                                    selectedColumnIndex = if (selectedColumnIndex == index) null else index
                                }
                            }
                        }
                        // An index outside the current list shows no tooltip.
                        selectedColumnIndex?.takeIf { it in columns.indices }?.let { index ->
                            val column = columns[index]
                            BarTooltip(
                                column.tooltipDate,
                                CostExplorerUtils.formatCurrency(column.segments.sumOf { it.value }, currency),
                                Modifier.clampedTooltipOffset(slotWidth, index, columns.size),
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(PADDING_S))
                    Row(verticalAlignment = Alignment.Top) {
                        // Each label is one slot wide and centred, on one line cut with an ellipsis,
                        // so labels stay under their bars.
                        columns.forEach { column ->
                            Text(
                                text = column.label,
                                modifier = Modifier.width(slotWidth),
                                color = colorScheme().material.onSurfaceVariant,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = SINGLE_LINE,
                                style = getACMATypography().labelSmall,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** One clickable column slot with its stacked bar inside; the gap between bars comes from the slot. */
@Composable
private fun BarColumn(
    column: StackedBarColumn,
    currency: String,
    chartAxisMax: Double,
    slotWidth: Dp,
    barWidth: Dp,
    barHeight: Dp,
    onClick: () -> Unit,
) {
    // The column total feeds the accessibility description only.
    val description = column.label + ": " + CostExplorerUtils.formatCurrency(column.segments.sumOf { it.value }, currency)
    Box(
        modifier = Modifier
            .width(slotWidth)
            .height(barHeight)
            .clickable(onClick = onClick)
            .semantics { contentDescription = description },
        contentAlignment = Alignment.BottomCenter,
    ) {
        Canvas(modifier = Modifier.width(barWidth).height(barHeight)) {
            // An axis max of zero or less draws nothing, which avoids dividing by zero.
            if (chartAxisMax <= 0.0) return@Canvas
            // Segments are stacked upwards from the bottom edge; each height is its share of the
            // axis max, and segments of zero or negative value are skipped.
            var top = size.height
            column.segments.forEach { segment ->
                val segmentHeight = (segment.value / chartAxisMax * size.height).toFloat()
                if (segmentHeight > 0f) {
                    top -= segmentHeight
                    drawRect(color = segment.color, topLeft = Offset(0f, top), size = Size(size.width, segmentHeight))
                }
            }
        }
    }
}

/** Tooltip card with the column's date (marked UTC) and its formatted amount, capped in width. */
@Composable
private fun BarTooltip(label: String, formatted: String, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(CORNER_RADIUS_M)
    Column(
        modifier = modifier
            .widthIn(max = TOOLTIP_MAX_WIDTH)
            .background(colorScheme().material.surfaceContainerLow, shape)
            .border(DIVIDER, colorScheme().material.outlineVariant, shape)
            .padding(horizontal = PADDING_M, vertical = PADDING_S),
    ) {
        Text(
            text = label + " " + Strings.COST_EXPLORER_TOOLTIP_UTC.localized(),
            color = colorScheme().material.onSurfaceVariant,
            maxLines = SINGLE_LINE,
            style = getACMATypography().labelSmall,
        )
        Text(
            text = formatted,
            modifier = Modifier.padding(top = PADDING_XS),
            color = colorScheme().material.onSurface,
            maxLines = SINGLE_LINE,
            style = getACMATypography().labelLarge.copy(fontWeight = FontWeight.Bold),
        )
    }
}

/** Five evenly spaced dashed lines from the top edge to the bottom edge of the plot. */
@Composable
private fun BoxScope.ChartGridlines() {
    val color = gridlineColor()
    val density = LocalDensity.current
    val strokeWidth = with(density) { DIVIDER.toPx() }
    val dashOn = with(density) { GRIDLINE_DASH_ON.toPx() }
    val dashOff = with(density) { GRIDLINE_DASH_OFF.toPx() }
    Canvas(modifier = Modifier.matchParentSize()) {
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashOn, dashOff), 0f)
        // Lines are spread over height minus stroke width and shifted by half a stroke, so the
        // first and last lines stay fully inside the canvas.
        for (line in 0..GRIDLINE_COUNT) {
            val y = (size.height - strokeWidth) * line / GRIDLINE_COUNT + strokeWidth / 2f
            drawLine(color, Offset(0f, y), Offset(size.width, y), strokeWidth, pathEffect = pathEffect)
        }
    }
}

/** Five amount labels from the axis max at the top down to zero at the bottom. */
@Composable
private fun YAxisRail(chartAxisMax: Double) {
    Column(
        modifier = Modifier.fillMaxWidth().height(CHART_HEIGHT),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.End,
    ) {
        for (step in GRIDLINE_COUNT downTo 0) {
            Text(
                text = CostExplorerUtils.shortAmount(step * chartAxisMax / GRIDLINE_COUNT),
                modifier = Modifier.padding(end = PADDING_M),
                color = colorScheme().material.onSurfaceVariant,
                maxLines = SINGLE_LINE,
                style = getACMATypography().labelSmall,
            )
        }
    }
}

/** Centres the tooltip over its column, kept within the total width of all columns. */
@Composable
private fun Modifier.clampedTooltipOffset(slotWidth: Dp, columnIndex: Int, columnCount: Int): Modifier {
    val slotWidthPx = with(LocalDensity.current) { slotWidth.toPx() }
    val totalWidthPx = columnCount * slotWidthPx
    return layout { measurable, constraints ->
        val placeable = measurable.measure(constraints.copy(minWidth = 0))
        // A tooltip wider than all columns starts at the left edge.
        val maxOffset = (totalWidthPx - placeable.width).coerceAtLeast(0f)
        val offsetX = ((columnIndex + 0.5f) * slotWidthPx - placeable.width / 2f).coerceIn(0f, maxOffset)
        layout(placeable.width, placeable.height) { placeable.place(offsetX.toInt(), 0) }
    }
}

/** Slots share the available width evenly but never get narrower than BAR_SLOT_WIDTH. */
private fun effectiveSlotWidth(columnCount: Int, availableWidth: Dp): Dp {
    if (columnCount <= 0) return BAR_SLOT_WIDTH
    return maxOf(availableWidth / columnCount, BAR_SLOT_WIDTH)
}

/** Gridlines use the outline colour at 0.4 alpha, or the outline variant at 0.5 alpha in dark mode. */
@Composable
private fun gridlineColor() =
    if (isDarkModeEffective()) {
        colorScheme().material.outlineVariant.copy(alpha = GRIDLINE_ALPHA_DARK)
    } else {
        colorScheme().material.outline.copy(alpha = GRIDLINE_ALPHA_LIGHT)
    }

/** Height of one line of axis label text. */
@Composable
private fun yAxisLabelHeight(): Dp {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val style = getACMATypography().labelSmall
    return remember(textMeasurer, density, style) {
        with(density) { textMeasurer.measure(AXIS_LABEL_HEIGHT_SAMPLE, style, maxLines = 1).size.height.toDp() }
    }
}
