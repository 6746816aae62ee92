package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartSpec
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.xLabel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

// Vertical bar plot: fixed-width bar slots in a horizontally scrollable row.
// No data labels on the bars — tap a bar for selection + breakdown card.
private val VERTICAL_BAR_SLOT_WIDTH = 44.dp
private val GROUPED_BAR_WIDTH = 24.dp
private val GROUPED_BAR_TOP_RADIUS = 4.dp
private val GROUPED_PLOT_HEIGHT = 180.dp
private val ZERO_RADIUS = 0.dp

@Composable
private fun verticalBarPlot(spec: BillieChartSpec, onSelect: (String, Double) -> Unit) {
    // Only the first series is plotted. A spec with no series renders nothing at all, including
    // the axis caption.
    val series = spec.series.firstOrNull() ?: return
    val points = series.data
    // A negative or empty series floors the scale at 0.0, so negative values never shrink the axis
    // below zero.
    val rawMax = remember(points) { (points.maxOfOrNull { it.y } ?: 0.0).coerceAtLeast(0.0) }
    // The axis top is rounded up by niceCeiling with 6 as its second argument; the rail, gridlines
    // and bar heights all use this same yMax.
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
            // Only the bars and x labels scroll; the y-axis rail sits outside this column so it
            // stays fixed while scrolling.
            Column(modifier = Modifier.weight(1f).horizontalScroll(scrollState)) {
                // Gridlines + bars
                Box(modifier = Modifier.height(GROUPED_PLOT_HEIGHT)) {
                    groupedGridlines()
                    // This padding must match the x-label row's padding so each label stays
                    // centred under its bar slot.
                    Row(
                        modifier = Modifier.fillMaxHeight().padding(horizontal = PADDING_S),
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        points.forEachIndexed { index, point ->
                            val isSelected = selectedIndex == index
                            // Once any bar is selected, every other bar is dimmed to 0.55 alpha.
                            // With nothing selected, all bars are drawn at full opacity.
                            val alpha = if (selectedIndex != null && !isSelected) 0.55f else 1f
                            // Bar height is a fraction of the plot height relative to yMax, so a
                            // bar's height depends on the rounded axis top, not on the raw
                            // maximum.
                            val fraction = barFraction(point.y, yMax)
                            val xLabel = xLabel(point, spec.granularity)
                            val semantic = "$xLabel: ${formatCurrency(point.y)}"
                            Box(
                                modifier = Modifier.width(VERTICAL_BAR_SLOT_WIDTH).fillMaxHeight()
                                    .clickable(onClickLabel = xLabel) {
                                        // Reads the selection before it is changed, so tapping the
                                        // selected bar again clears it and onSelect fires only
                                        // when a bar becomes selected, never on deselect.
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
                    // Labels use the same slot width and order as the bars above, so label i lines
                    // up with bar i.
                    points.forEachIndexed { index, point ->
                        val isSelected = selectedIndex == index
                        Text(
                            text = xLabel(point, spec.granularity),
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
            // getOrNull guards against a selected index that no longer exists after the points
            // change; the card then shows an empty label and 0.0.
            val label = points.getOrNull(idx)?.let { xLabel(it, spec.granularity) } ?: ""
            verticalBarBreakdownCard(label, points.getOrNull(idx)?.y ?: 0.0)
        }
    }
}
