package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieSeries
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

import androidx.compose.foundation.border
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import kotlin.math.ceil

private val BREAKDOWN_INTERNAL_PADDING = PADDING_M

// Toggles the selected point of the line plot; a newly selected point is reported through onSelect.
private fun togglePointSelection(
    index: Int,
    onSelect: (label: String, value: Double) -> Unit,
    label: String,
    value: Double,
    selectedIndexState: MutableState<Int?>,
) {
    var selectedIndex by selectedIndexState
    // Tapping the already-selected point clears the selection, and onSelect fires only when a
    // point becomes selected, never when it is cleared.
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
    val rankedCategories = remember(series, pointIndex) {
        // A series with no point at pointIndex counts as 0.0, so it is still listed and adds
        // nothing to the total.
        series.mapIndexed { i, s -> Triple(i, s.title, s.data.getOrNull(pointIndex)?.y ?: 0.0) }
            .sortedByDescending { it.third }
    }
    // The total is recomputed only when the ranked list changes, which follows the same series and
    // pointIndex keys.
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
                // Wrapping the index lets more series than palette entries reuse colors instead of
                // going out of bounds.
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
    // Zero, negative and empty data all collapse to a zero ceiling, so the tick step is never
    // computed over an empty range.
    if (value <= 0.0) {
        return 0.0
    }
    // Tick counts of zero or below are raised to 1 before being passed to d3TickStep.
    val ticks = tickCount.coerceAtLeast(1)
    var ceiling = value
    var previousStep = 0.0
    // Iteration is capped at 10 rounds, so a step sequence that never settles still returns the
    // last rounded ceiling instead of looping forever.
    repeat(10) {
        val step = d3TickStep(0.0, ceiling, ticks)
        // A repeated step means rounding up can no longer move the ceiling into a coarser step, so
        // the current value is final.
        if (step == previousStep) {
            return ceiling
        }
        // For example, a value of 37 with a step of 10 rounds to 40, and the loop then checks
        // whether 40 calls for a different step.
        val rounded = ceil(ceiling / step) * step
        if (rounded == ceiling) {
            return ceiling
        }
        ceiling = rounded
        previousStep = step
    }
    return ceiling
}
