package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieSeries
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.sqrt

private val BAR_CORNER_RADIUS = 3.dp
private val LEGEND_SWATCH_SIZE = 8.dp
private val FEEDBACK_BUTTON_BORDER = 1.dp
private val GROUPED_BAR_TOP_RADIUS = 2.dp
private val GROUPED_BAR_GAP = 2.dp
private val ZERO_RADIUS = 0.dp
private val GROUPED_BAR_WIDTH = 8.dp

// Error thresholds of the d3 tick step algorithm
private val D3_E10 = sqrt(50.0)
private val D3_E5 = sqrt(10.0)
private val D3_E2 = sqrt(2.0)

@Composable
private fun colorSwatch(color: Color) {
    Box(
        modifier = Modifier
            .size(LEGEND_SWATCH_SIZE)
            .clip(RoundedCornerShape(BAR_CORNER_RADIUS))
            .background(color)
            // Decorative only; hidden from accessibility services
            .clearAndSetSemantics { },
    )
}

private fun computeStackedTotals(
    series: List<BillieSeries>,
    dayCount: Int,
): List<Double> {
    // Zero days yields an empty list instead of one total per day.
    if (dayCount == 0) return emptyList()
    return (0 until dayCount).map { dayIdx ->
        series.sumOf { s -> s.data.getOrNull(dayIdx)?.y ?: 0.0 }
    }
}

/**
 * Counts only digit characters, so "$", "-" and "." in formatted text are ignored.
 */
private fun currencyDigitCount(text: String): Int = text.count { it.isDigit() }

/**
 * Picks a "nice" tick step of 1, 2, 5 or 10 times a power of ten for covering start..stop in about
 * count steps; a count below 1 is treated as 1.
 */
private fun d3TickStep(start: Double, stop: Double, count: Int): Double {
    val rawStep = abs(stop - start) / (if (count < 1) 1 else count)
    // Equal start and stop give a zero step here, which keeps log10 from producing negative
    // infinity.
    if (rawStep == 0.0) return 0.0
    val power = pow10Real(floor(log10(rawStep)))
    // error is rawStep scaled into [1, 10), e.g. 0 to 1000 in 5 steps gives rawStep 200, power
    // 100, error 2.
    val error = rawStep / power
    // Each threshold is the geometric midpoint between neighbouring factors, so the chosen step is
    // the closest in ratio; error 2 passes sqrt(2) and yields 2 * 100 = 200.
    val factor = when {
        error >= D3_E10 -> 10
        error >= D3_E5 -> 5
        error >= D3_E2 -> 2
        else -> return power
    }
    return power * factor
}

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
        val textStyle = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium)
        Text(
            text = label,
            color = if (isSelected) colorScheme().material.onPrimary else primary,
            style = textStyle,
        )
    }
}

private fun formatCurrency(value: Double): String {
    // The sign is taken before abs so the digits are built from the magnitude; a negative value
    // renders as "-$3.50".
    val sign = if (value < 0) "-" else ""
    val magnitude = abs(value)
    // Truncates rather than rounds to whole cents, e.g. 12.349 becomes 1234 cents, shown as
    // "$12.34".
    val cents = (magnitude * 100).toLong()
    val dollars = cents / 100
    val remainder = cents % 100
    val dollarStr = "$$dollars"
    // Whole-dollar amounts drop the fraction entirely ("$12"), and single-digit cents are padded,
    // so 5 cents reads ".05".
    val centStr = if (remainder != 0L) ".".plus(remainder.toString().padStart(2, '0')) else ""
    return "$sign$dollarStr$centStr"
}

private fun formatPercent(value: Double): String {
    // Truncates toward zero to one decimal, e.g. 12.37 gives 123 tenths and "12.3%".
    val tenths = (value * 10).toLong()
    return "${tenths / 10}.${tenths % 10}%"
}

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
    // With no labels nothing is drawn, not even the row.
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
            val alpha = if (selectedIndex != null && selectedIndex != index) 0.55f else 1.0f
            val label = labels[index]
            // The group total uses the same missing-point-as-zero rule as the bars, so the spoken
            // amount matches what is drawn.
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
                series.forEachIndexed { seriesIndex, s ->
                    val point = s.data.getOrNull(index)
                    // Each bar is scaled against the shared maxTotal so heights compare across
                    // groups.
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
                color = colorScheme().material.outlineVariant.copy(alpha = 0.5f),
            )
        }
    }
}
