package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * The "Show costs as" sheet of the cost chart: a bold title followed by one clickable row per metric, each with a
 * divider underneath; the selected metric is shown in bold. Selecting a metric only forwards it, so
 * the caller decides whether the sheet closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CostShowCostsAsSheet(
    metrics: List<CostMetric>,
    selectedMetric: CostMetric,
    onMetricSelected: (CostMetric) -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = colorScheme().material.surface,
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = PADDING_XXL)) {
            Text(
                text = Strings.COST_EXPLORER_SHOW_COSTS_AS_LABEL.localized(),
                modifier = Modifier.padding(horizontal = PADDING_L, vertical = PADDING_M),
                color = colorScheme().material.onSurface,
                style = getACMATypography().headlineSmall.copy(fontWeight = FontWeight.Bold),
            )
            metrics.forEach { metric ->
                val style = if (metric == selectedMetric) {
                    getACMATypography().bodyLarge.copy(fontWeight = FontWeight.Bold)
                } else {
                    getACMATypography().bodyLarge
                }
                Text(
                    text = metric.displayName.localized(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(role = Role.Button) { onMetricSelected(metric) }
                        .padding(horizontal = PADDING_L, vertical = PADDING_M),
                    color = colorScheme().material.onSurface,
                    style = style,
                )
                HorizontalDivider(thickness = DIVIDER, color = colorScheme().material.outlineVariant)
            }
        }
    }
}
