package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartSpec
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.xLabel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign

@Composable
private fun stackedVerticalPlot(
    spec: BillieChartSpec,
    onBarSelected: (String, Double) -> Unit,
) {
    // Labels come from the first series only, so it sets how many bar groups get an X-axis label;
    // with no series there are no labels.
    val labels = remember(spec) { spec.series.firstOrNull()?.data?.map { xLabel(it, spec.granularity) } ?: emptyList() }
    // The largest y across all series, falling back to 0.0 when there are no series or every
    // series is empty, so the axis always has a defined maximum.
    val rawMax = remember(spec) { spec.series.maxOfOrNull { s -> s.data.maxOfOrNull { it.y } ?: 0.0 } ?: 0.0 }
    // The axis top is rounded up from rawMax via niceCeiling with 6 as its second argument, and is
    // recomputed only when rawMax changes.
    val axisMax = remember(rawMax) { niceCeiling(rawMax, 6) }
    val seriesCount = spec.series.size
    // One group is a bar per series, a gap between neighbouring bars, and a trailing cluster gap.
    // For 3 series that is 3 bar widths + 2 bar gaps + 1 cluster gap.
    val barGroupWidth = remember(seriesCount) {
        GROUPED_BAR_WIDTH * seriesCount + GROUPED_BAR_GAP * (seriesCount - 1) + GROUPED_CLUSTER_GAP
    }

    // Selection is not keyed to spec, so it survives a new spec; the breakdown card and label
    // lookups therefore use getOrNull for indices that may no longer exist.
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
                // The rail sits outside the scrolling column, so the Y axis stays visible while
                // bars scroll horizontally.
                groupedYAxisRail(axisMax = axisMax)
            }

            // Horizontally scrollable plot: gridlines and bars, then the X-axis labels
            Column(modifier = Modifier.weight(1f).horizontalScroll(scrollState)) {
                Box(modifier = Modifier.height(GROUPED_PLOT_HEIGHT)) {
                    groupedGridlines()
                    groupedBars(
                        series = spec.series,
                        labels = labels,
                        axisMax = axisMax,
                        barWidth = barGroupWidth,
                        selectedIdx = selectedIdx,
                        onSelect = { idx ->
                            // Tapping the selected group clears the selection; only a new selection is reported
                            val isNewSelection = selectedIdx != idx
                            selectedIdx = if (isNewSelection) idx else null
                            if (isNewSelection) {
                                // An index past the label list yields an empty label rather than
                                // an exception.
                                val label = labels.getOrNull(idx) ?: ""
                                // The reported total sums every series at this index; a series
                                // with fewer points counts as 0.0 there, so uneven series lengths
                                // never throw.
                                val total = spec.series.sumOf { s -> s.data.getOrNull(idx)?.y ?: 0.0 }
                                onBarSelected(label, total)
                            }
                        },
                    )
                }

                // X-axis labels, one per bar group, each as wide as a group.
                Spacer(modifier = Modifier.height(PADDING_S))
                // Each label is exactly barGroupWidth wide so it lines up under its group in the
                // same scrolled column; changing the group width formula without this keeps them
                // aligned.
                Row(
                    modifier = Modifier.padding(horizontal = PADDING_S),
                ) {
                    labels.forEachIndexed { i, label ->
                        Text(
                            label,
                            color = colorScheme().material.s,
                            style = ACMATypography.labelSmall.copy(
                                fontWeight = if (selectedIdx == i) FontWeight.V else FontWeight.I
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
            color = colorScheme().material.q,
            style = ACMATypography.labelSmall.copy(fontWeight = FontWeight.V),
            modifier = Modifier.fillMaxWidth(),
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )

        // Breakdown card when a bar is selected
        selectedIdx?.let { idx ->
            Spacer(modifier = Modifier.height(PADDING_M))
            // Shown only while a group is selected; clearing the selection by tapping again
            // removes it.
            stackedVerticalBreakdownCard(
                label = labels.getOrNull(idx) ?: "",
                series = spec.series,
                idx = idx,
            )
        }

        // Legend
        legendGrid(series = spec.series)
    }
}

@Composable
private fun verticalBarBreakdownCard(label: String, value: Double) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(PADDING_M))
            .border(OUTLINE_BUTTON_BORDER, colorScheme().material.B, RoundedCornerShape(PADDING_M))
            .padding(horizontal = BREAKDOWN_INTERNAL_PADDING, vertical = PADDING_M),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(label, color = colorScheme().material.q, style = ACMATypography.labelSmall.copy(fontWeight = FontWeight.V))
        Text(formatCurrency(value), style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.T), color = colorScheme().material.s)
    }
}
