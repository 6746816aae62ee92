package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

// Per-series breakdown shown under a selected row.
@Composable
private fun stackedBreakdownCard(
    series: List<BillieSeries>,
    index: Int,
) {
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
                // The colour is picked by series position modulo the palette size, matching the
                // bar segments and legend, so the fifth series in a four-colour palette reuses the
                // first colour.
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
    // Rows follow the first series' data order; other series are read by the same index, so they
    // must list periods in the same order. A shorter series contributes 0.0 for its missing
    // points.
    val labels =
        remember(spec) {
            // Each row in the stacked plot corresponds to one xLabel.
            val primary = spec.series.firstOrNull()?.data ?: emptyList()
            primary.map { xLabel(it, spec.granularity) }
        }
    val totals =
        remember(spec) {
            computeStackedTotals(spec.series, labels.size)
        }
    // With no rows, or all totals zero, rawMax is 0.0 and niceCeiling decides the axis end; the
    // bars then hold only the empty spacer or nothing.
    val rawMax = totals.maxOrNull() ?: 0.0
    // Round the largest total up to a readable axis end.
    val maxVal = niceCeiling(rawMax, 5)

    // Holds the selected row index, or null when none. It is not keyed on spec, so an index can
    // outlive a spec change and may point past the new labels, in which case no row matches.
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
            // getOrElse guards against totals being shorter than labels, which can happen when
            // computeStackedTotals returns fewer entries; a missing total reads as 0.0.
            val total = totals.getOrElse(idx) { 0.0 }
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
        // The footer takes the rounded axis end, the same maxVal the bars are scaled against, so
        // the scale and bar widths agree.
        axisFooter(maxVal)
        legendGrid(spec.series)
    }
}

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
    // Merged semantics give screen readers one announcement per row, label plus total, instead of
    // reading each child text.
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

        // Dimming applies only to segment colours; the track background and texts stay at full
        // opacity.
        val alpha = if (dimmed) 0.55f else 1f

        // Stacked bar — each segment's weight is its value, so total
        // pixel width = total/maxValue automatically. Dim the whole
        // bar when something else is selected.
        val placedSum =
            remember(series, index) {
                // Summed separately from totals so each row's empty portion matches exactly the
                // segments it draws; keyed on series and index so it recomputes when either
                // changes.
                series.sumOf { s -> s.data.getOrNull(index)?.y ?: 0.0 }
            }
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
                // Zero or negative values get no segment: a zero weight throws in Compose, and
                // negative costs cannot be drawn as width. A row whose values are all zero shows
                // only the track background.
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
                // Spacer weight is the axis headroom (maxValue minus this row's sum), so filled
                // width is placedSum/maxValue of the track. Example: segments 30 and 20 with
                // maxValue 100 give weights 30, 20 and 50, so half the track is filled. It is
                // skipped at zero because Compose rejects a non-positive weight.
                Spacer(modifier = Modifier.weight(emptyPortion.toFloat()))
            }
        }

        if (selected) {
            Spacer(modifier = Modifier.height(PADDING_M))
            stackedBreakdownCard(series = series, index = index)
        }
    }
}
