package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieSeries
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

// Bordered card listing every series' value at [index], largest first, under a title and the total.
@Composable
private fun stackedVerticalBreakdownCard(
    title: String,
    series: List<BillieSeries>,
    index: Int
) {
    // A series with no point at index counts as 0.0, so it still gets a row and sorts to the
    // bottom; an empty series list gives no rows and a total of zero.
    val dataPointsForIndex = remember(series, index) {
        // Pairs each value with the series' original position before sorting, so the swatch color
        // still follows the series order rather than the sorted rank.
        series.mapIndexed { idx, s ->
            Triple(idx, s.title, s.data.elementAtOrNull(index)?.y ?: 0.0)
        }.sortedByDescending { it.third }
    }
    // Sums exactly the values shown in the rows, so the total always matches them; for 3.5 and
    // 1.25 it reads 4.75 before currency formatting.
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
                // Wraps around the palette, so with more series than colors, series n and n +
                // palette size share a color; the palette must not be empty or the modulo throws.
                val barColor = ACMAColors.costExplorerChartColors[barIdx % ACMAColors.costExplorerChartColors.size]
                colorSwatch(barColor)
                Spacer(Modifier.width(PADDING_M))
                // Takes all width left over after the swatch and the amount, and cuts long names
                // to one line with an ellipsis, so the amount column is never pushed off the card.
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
