@file:JvmName("BillieCostChartComponentKt")

package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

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
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Axis labels below the summary bars: a divider, five currency ticks
 * from zero to [maxValue], and the axis caption.
 */
@Composable
private fun axisFooter(maxValue: Double) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = PADDING_M),
    ) {
        HorizontalDivider(
            thickness = DIVIDER,
            color = colorScheme().material.B,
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
                    color = colorScheme().material.s,
                )
            }
        }
        // The axis caption goes below the ticks and is centered across the full width.
        Spacer(Modifier.height(PADDING_S))
        Text(
            text = Strings.BILLIE_CHART_COST_USD.localized(),
            style = ACMATypography.labelSmall.copy(fontWeight = FontWeight.V),
            color = colorScheme().material.q,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * One labeled bar: the name and formatted value sit on one line, with a bar below it filled to the
 * given fraction.
 */
@Composable
private fun barRow(
    label: String, value: Double, fraction: Float,
) {
    // Every bar uses the first Cost Explorer chart color.
    val barColor = ACMAColors.costExplorerChartColors[0]
    // The value is formatted once, and that same string is used both for the visible text and for
    // the accessibility label.
    val formattedValue = formatCurrency(value)
    val a11yLabel =
        "$label: $formattedValue"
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
            Text(
                text = label,
                style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.N),
                color = colorScheme().material.q,
                modifier = Modifier.weight(1f).padding(end = PADDING_M),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = formattedValue,
                style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.T),
                color = colorScheme().material.q,
            )
        }
        Spacer(Modifier.height(PADDING_S))
        // The background track spans the full width and shows the part of the bar the fill doesn't
        // cover.
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(BAR_HEIGHT)
                .clip(RoundedCornerShape(BAR_CORNER_RADIUS))
                .background(colorScheme().material.J),
        ) {
            // The fill is drawn inside the full-width track at the given fraction of its width.
            // With a fraction of 0 only the track shows.
            Box(
                modifier = Modifier.fillMaxWidth(fraction)
                    .height(BAR_HEIGHT)
                    .clip(RoundedCornerShape(BAR_CORNER_RADIUS))
                    .background(barColor),
            )
        }
    }
}

private fun barFraction(value: Double, total: Double): Float {
    // Returns 0 for an empty total or a zero or negative value, which keeps the division away from
    // zero. The result is capped at 1 so an out-of-range value can't overfill the track. For
    // example, 30 of 120 gives 0.25, and 150 of 120 gives 1.0.
    if (total <= 0.0 || value <= 0.0) return 0.0f
    return (value / total).coerceIn(0.0, 1.0).toFloat()
}

// Height and corner radius of each summary bar.
private val BAR_HEIGHT: Dp = 8.dp
/**
 * This is half of BAR_HEIGHT, so the ends of each bar are fully rounded.
 */
private val BAR_CORNER_RADIUS: Dp = 4.dp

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
            // The same label, content and callback are passed to every chart. Only the title
            // differs from one chart to the next.
            chartBubble(spec, title, label, content, callback)
            // The spacer goes only between charts, so the last one has no trailing gap. An intent
            // with no charts leaves the column empty.
            if (index != intent.charts.lastIndex) {
                Spacer(Modifier.height(PADDING_M))
            }
        }
    }
}
