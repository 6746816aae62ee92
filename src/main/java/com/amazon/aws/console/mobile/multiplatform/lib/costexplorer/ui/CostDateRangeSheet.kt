/*
 * Shows a modal bottom sheet that lists every date-range offset from 0 up to
 * CostExplorerUtils.maxDelta for the given granularity, with each row labelled by
 * CostExplorerUtils.formatRangeSubtitle. The caller owns the selection. The sheet only bolds the
 * row equal to selectedDelta and reports taps through onDeltaSelected. A tap does not hide the
 * sheet; closing happens through onDismiss. A title sits above the scrollable list and a
 * disclaimer below it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.RELATED_METRICS_MAX_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_FILL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * Bottom sheet for selecting the cost-explorer date range (delta). Lists
 * the deltas available for the given granularity and highlights
 * [selectedDelta].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CostDateRangeSheet(
    granularity: CostGranularity,
    selectedDelta: Int,
    onDismiss: () -> Unit,
    onDeltaSelected: (Int) -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet fully expanded rather than stopping at a
    // half-height state first.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on granularity, so the list is rebuilt only when the granularity changes. For example,
    // if maxDelta returned 3 the rows would be 0, 1, 2, 3. A negative maxDelta gives an empty
    // range and no rows.
    val deltaList = remember(granularity) {
        (0..CostExplorerUtils.maxDelta(granularity)).toList()
    }
    ModalBottomSheet(
        sheetState = sheetState,
        containerColor = colorScheme().material.surface,
        onDismissRequest = onDismiss,
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = Strings.COST_EXPLORER_DATE_RANGE_TITLE.localized(),
                style = getACMATypography().headlineSmall.copy(fontWeight = FontWeight.Bold),
                color = colorScheme().material.onSurface,
                modifier = Modifier.padding(
                    horizontal = PADDING_L, vertical = PADDING_M,
                ),
            )
            // weight with fill = false lets the list shrink to its content while still giving up
            // space so the disclaimer stays on screen. heightIn caps it at
            // RELATED_METRICS_MAX_HEIGHT, and taller content scrolls.
            LazyColumn(
                modifier = Modifier
                    .weight(WEIGHT_FILL, fill = false)
                    .heightIn(max = RELATED_METRICS_MAX_HEIGHT),
            ) {
                items(deltaList) { delta ->
                    val subtitle = CostExplorerUtils.formatRangeSubtitle(granularity, delta)
                    // Selection is plain equality, so a selectedDelta outside 0..maxDelta leaves
                    // every row in normal weight.
                    val isSelected = delta == selectedDelta
                    val textStyle = if (isSelected) {
                        getACMATypography().bodyLarge.copy(fontWeight = FontWeight.Bold)
                    } else {
                        getACMATypography().bodyLarge
                    }
                    // clickable comes before padding in the chain, so the padded area is part of
                    // the tap target too.
                    Text(
                        text = subtitle,
                        style = textStyle,
                        color = colorScheme().material.onSurface,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onDeltaSelected(delta) }
                            .padding(horizontal = PADDING_L, vertical = PADDING_M),
                    )
                    // Every row, including the last, draws its own divider beneath it.
                    HorizontalDivider(thickness = DIVIDER, color = colorScheme().material.outlineVariant)
                }
            }
            // Drawn outside the LazyColumn, so it stays fixed between the list and the disclaimer
            // while the list scrolls.
            HorizontalDivider(thickness = DIVIDER, color = colorScheme().material.outlineVariant)
            // The two padding calls add up, leaving PADDING_M plus PADDING_XXL below the text. The
            // background is applied before them, so that extra space is filled with the surface
            // colour as well.
            Text(
                text = Strings.COST_EXPLORER_DATE_RANGE_DISCLAIMER.localized(),
                style = getACMATypography().bodySmall,
                color = colorScheme().material.onSurfaceVariant,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorScheme().material.surface)
                    .padding(
                        horizontal = PADDING_L, vertical = PADDING_M,
                    ).padding(bottom = PADDING_XXL),
            )
        }
    }
}
