package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartSpec
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieSeries
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.xLabel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getDIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

private val GROUPED_Y_AXIS_WIDTH = 56.dp

@Composable
private fun groupedYAxisRail(axisMax: Double) {
    // SpaceBetween pins the top label to the axis maximum and the bottom one to zero, with the
    // rest evenly spaced.
    Column(
        modifier = Modifier.width(GROUPED_Y_AXIS_WIDTH).fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.End,
    ) {
        val divisions = 5
        // Tick labels run from the axis maximum at the top down to zero.
        for (tick in divisions downTo 0) {
            // Each tick is an even fraction of the axis; with an axis maximum of 500 the labels
            // read 500, 400, 300, 200, 100, 0.
            val label = formatCurrency(tick * axisMax / divisions)
            Text(
                text = label,
                style = getACMATypography().labelSmall,
                color = colorScheme().material.onSurfaceVariant,
                modifier = Modifier.padding(end = getPADDING_S()),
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
    // Only the first series is plotted; with no series nothing is drawn.
    val series = spec.series.firstOrNull() ?: return
    val data = series.data
    // An empty series gives zero, and negative maxima are clamped to zero, so the axis never runs
    // below zero.
    val maxY = remember(data) {
        (data.maxOfOrNull { it.y } ?: 0.0).coerceAtLeast(0.0)
    }
    // Round up to a value that splits cleanly into the five axis divisions used by the footer and
    // rail.
    val axisMax = remember(maxY) { niceCeiling(maxY, 5) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = getPADDING_L(), vertical = getPADDING_S()),
        verticalArrangement = Arrangement.spacedBy(getPADDING_M_L()),
    ) {
        // Each bar is scaled against the rounded axis maximum, so bars line up with the footer
        // ticks.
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
            .padding(top = getPADDING_S()),
    ) {
        HorizontalDivider(
            thickness = getDIVIDER(),
            color = colorScheme().material.outlineVariant,
        )
        Spacer(modifier = Modifier.height(getPADDING_M()))
        Text(
            text = Strings.BILLIE_CHART_LEGEND_TITLE.localized(),
            color = colorScheme().material.onSurface,
            style = getACMATypography().bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(modifier = Modifier.height(getPADDING_M()))
        // Chunk indices rather than items so each swatch keeps its colour by position in the full
        // series list.
        series.indices.toList().chunked(2).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(getPADDING_M_L()),
            ) {
                row.forEach { index ->
                    val item = series[index]
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val colors = ACMAColors.costExplorerChartColors
                        // Wrap around the palette so more series than colours still get a swatch,
                        // with colours repeating.
                        colorSwatch(colors[index % colors.size])
                        Spacer(modifier = Modifier.width(getPADDING_S()))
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
                    // Give the empty slot the weight the missing items would have had, so a lone
                    // item takes half the row rather than all of it.
                    Spacer(modifier = Modifier.weight((2 - row.size).toFloat()))
                }
            }
            Spacer(modifier = Modifier.height(getPADDING_S()))
        }
    }
}
