package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartSpec
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieSeries
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.xLabel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Stacked area (line) plot. Series are stacked cumulatively per x category: each series' filled
 * band spans from the running total below it up to the cumulative top, so the total curve is the
 * topmost line. Tapping a category draws a crosshair on its column, reports it through [onPoint]
 * and opens a shared breakdown card for all series; tapping it again clears the selection.
 */
@Composable
private fun areaPlot(spec: BillieChartSpec, onPoint: (String, Double) -> Unit) {
    val series = spec.series
    // Labels come only from the first series; every other series is indexed against these
    // categories by position.
    val labels = remember(spec) {
        series.firstOrNull()?.data?.map { xLabel(it, spec.granularity) }.orEmpty()
    }
    // With no categories there is nothing to scale or lay out, and the slot width would divide by
    // zero.
    if (labels.isEmpty()) return
    val totals = remember(spec) { computeStackedTotals(series, labels.size) }
    // The axis top is rounded up from the largest stacked total, so the topmost curve always fits
    // under the rail's top label.
    val maxValue = remember(totals) { niceCeiling(totals.maxOrNull() ?: 0.0, 6) }
    // Use the ACMA cost-explorer-chart-color-N tokens cycled per series.
    val seriesColors = ACMAColors.costExplorerChartColors
    val shellBackground = colorScheme().material.s
    val scrollState = rememberScrollState()
    var selectedIndex by remember { mutableStateOf<Int?>(null) }
    // The plot, hit targets and x labels all use this same slot width, so taps and labels stay
    // aligned with the drawn points while scrolling.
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
                        for (index in labels.indices) {
                            val label = labels[index]
                            // The total defaults to 0.0 if totals is shorter than labels, so a hit
                            // target never indexes out of range.
                            val total = totals.getOrElse(index) { 0.0 }
                            Box(
                                modifier = Modifier
                                    .width(LINE_X_SLOT_WIDTH)
                                    .fillMaxHeight()
                                    .clickable(onClickLabel = label) {
                                        // Toggle selection: tapping a category again dismisses its card.
                                        val next = if (selectedIndex == index) null else index
                                        selectedIndex = next
                                        // onPoint fires only when a category is selected, never
                                        // when the same tap clears it.
                                        if (next != null) onPoint(label, total)
                                    }
                                    .semantics(mergeDescendants = true) {
                                        // Each category reads out as one button showing its label
                                        // and stacked total, since the area shapes themselves
                                        // carry no semantics.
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
                                fontWeight = if (selected) FontWeight.V else FontWeight.I,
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
            color = colorScheme().material.q,
            textAlign = TextAlign.Center,
            style = ACMATypography.labelSmall.copy(fontWeight = FontWeight.V),
        )
        val selected = selectedIndex
        if (selected != null) {
            Spacer(Modifier.height(PADDING_M))
            // The selected index comes from the label row, so it normally resolves. orEmpty keeps
            // the card from failing if the labels change under a stale selection.
            val selectedLabel = labels.getOrNull(selected).orEmpty()
            multiSeriesBreakdownCard(selectedLabel, series, selected, true)
        }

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
    // The canvas width is contentWidth, which is LINE_X_SLOT_WIDTH times count, so slot equals
    // that width in pixels. count is never zero here because the caller returns early when labels
    // is empty.
    val slot = size.width / count
    val strokePx = LINE_STROKE_WIDTH.toPx()
    // Running cumulative per x category (bottom of the next band).
    val running = DoubleArray(count) { 0.0 }

    // Each point sits at the centre of its slot, which matches the centre of the x-axis label and
    // hit target of the same width. For example, with a slot of 60px, index 2 draws at 150px.
    fun xAt(i: Int) = (i + 0.5f) * slot

    fun yAt(value: Double): Float {
        // With maxValue zero or negative, every point sits on the baseline. This avoids dividing
        // by zero when all totals are zero.
        if (maxValue <= 0.0) return plotHeight
        // Values above maxValue are clamped to the top edge and negative ones to the bottom, so a
        // negative stack can never draw outside the canvas.
        val fraction = 1f - (value / maxValue).toFloat()
        return plotHeight * fraction.coerceIn(0f, 1f)
    }

    // Series are drawn in list order, so later series stack above earlier ones and their fills
    // paint over the lower bands.
    series.forEachIndexed { seriesIndex, current ->
        val color = seriesColors[seriesIndex % seriesColors.size]
        // The band's TOP for this series = cumulative after adding this series' value.
        val top = DoubleArray(count)
        // Categories beyond this series' data add zero, so a shorter series leaves the band flat
        // on the stack below it. Only the first series' length sets count, and extra points in
        // longer series are ignored.
        for (i in 0 until count) top[i] = running[i] + (current.data.getOrNull(i)?.y ?: 0.0)
        // Build the band polygon: top edge left→right, bottom edge right→left (the running cumulative
        // from the prior series).
        val band = Path()
        for (i in 0 until count) {
            val x = xAt(i)
            val y = yAt(top[i])
            if (i == 0) band.moveTo(x, y) else band.lineTo(x, y)
        }
        // Walking right to left along the previous cumulative closes the polygon without crossing
        // itself. For the first series, running is all zero, so the band reaches down to the
        // baseline.
        for (i in count - 1 downTo 0) {
            band.lineTo(xAt(i), yAt(running[i]))
        }
        band.close()
        // The fill is drawn before the stroke, so the top line stays fully opaque over the
        // translucent band.
        drawPath(band, color = color.copy(alpha = 0.25f))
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
        // selectedIndex is not range-checked. An index left over from a previous spec with more
        // categories would draw outside the plot.
        val x = xAt(selectedIndex)
        drawLine(
            color = shellBackground,
            start = Offset(x, 0f),
            end = Offset(x, plotHeight),
            strokeWidth = strokePx / 2f,
        )
    }
}
