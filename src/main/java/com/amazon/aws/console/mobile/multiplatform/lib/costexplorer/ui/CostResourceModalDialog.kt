package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel.ResourceModal
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAFilledButtonTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * The dialogs that guard grouping or filtering by resource: resource data not enabled, daily granularity only, dates too
 * old, monthly granularity. [isFilterContext] picks the filter wording of the body.
 */
@Composable
fun CostResourceModalDialog(
    modal: ResourceModal,
    onEnable: () -> Unit,
    onAdjustDates: () -> Unit,
    onDrop: () -> Unit,
    onDismiss: () -> Unit,
    isFilterContext: Boolean = false,
) {
    when (modal) {
        ResourceModal.NotEnabled -> GuardDialog(
            Strings.COST_EXPLORER_RESOURCE_NOT_ENABLED_TITLE.localized(),
            (if (isFilterContext) Strings.COST_EXPLORER_RESOURCE_FILTER_NOT_ENABLED_BODY else Strings.COST_EXPLORER_RESOURCE_NOT_ENABLED_BODY).localized(),
            Strings.COST_EXPLORER_RESOURCE_ENABLE_CTA.localized(),
            onEnable,
            Strings.CLOSE.localized(),
            onDismiss,
        )
        // Only a close button: there is nothing to confirm.
        ResourceModal.DailyOnly -> GuardDialog(
            Strings.COST_EXPLORER_RESOURCE_DAILY_ONLY_TITLE.localized(),
            (if (isFilterContext) Strings.COST_EXPLORER_RESOURCE_FILTER_DAILY_ONLY_BODY else Strings.COST_EXPLORER_RESOURCE_DAILY_ONLY_BODY).localized(),
            Strings.CLOSE.localized(),
            onDismiss,
            null,
            onDismiss,
            capitalized = false,
        )
        ResourceModal.AdjustDates -> GuardDialog(
            Strings.COST_EXPLORER_RESOURCE_ADJUST_DATES_TITLE.localized(),
            Strings.COST_EXPLORER_RESOURCE_ADJUST_DATES_BODY.localized(),
            Strings.COST_EXPLORER_RESOURCE_ADJUST_DATES_CTA.localized(),
            onAdjustDates,
            Strings.CANCEL.localized(),
            onDismiss,
        )
        is ResourceModal.DropOnOldDate -> GuardDialog(
            Strings.COST_EXPLORER_RESOURCE_DROP_TITLE.localized(),
            (if (isFilterContext) Strings.COST_EXPLORER_RESOURCE_FILTER_DROP_BODY else Strings.COST_EXPLORER_RESOURCE_DROP_BODY).localized(),
            Strings.COST_EXPLORER_RESOURCE_DROP_CTA.localized(),
            onDrop,
            Strings.CANCEL.localized(),
            onDismiss,
        )
        ResourceModal.DropOnMonthly -> GuardDialog(
            Strings.COST_EXPLORER_RESOURCE_DAILY_ONLY_TITLE.localized(),
            (if (isFilterContext) Strings.COST_EXPLORER_RESOURCE_FILTER_DROP_MONTHLY_BODY else Strings.COST_EXPLORER_RESOURCE_DROP_MONTHLY_BODY).localized(),
            Strings.COST_EXPLORER_RESOURCE_DROP_CTA.localized(),
            onDrop,
            Strings.CANCEL.localized(),
            onDismiss,
        )
    }
}

/**
 * A dialog with a primary and an optional secondary action; dismissing it runs [onSecondary]. With
 * [capitalized] the primary action is a filled button, otherwise a text button.
 */
@Composable
private fun GuardDialog(
    title: String,
    body: String,
    primary: String,
    onPrimary: () -> Unit,
    secondary: String?,
    onSecondary: () -> Unit,
    capitalized: Boolean = true,
) {
    AlertDialog(
        onDismissRequest = onSecondary,
        confirmButton = {
            if (capitalized) {
                ACMAFilledButtonTheme {
                    Button(onClick = onPrimary, shape = RoundedCornerShape(PADDING_M_M)) {
                        Text(text = primary, style = getACMATypography().labelLarge)
                    }
                }
            } else {
                TextButton(onClick = onPrimary) {
                    Text(text = primary, color = colorScheme().info, style = getACMATypography().labelLarge)
                }
            }
        },
        dismissButton = secondary?.let { label ->
            {
                TextButton(onClick = onSecondary) {
                    Text(text = label, color = colorScheme().info, style = getACMATypography().labelLarge)
                }
            }
        },
        title = { Text(text = title, color = colorScheme().material.onSurface, style = getACMATypography().headlineSmall) },
        text = { Text(text = body, color = colorScheme().material.onSurfaceVariant, style = getACMATypography().bodyMedium) },
        containerColor = colorScheme().material.surface,
    )
}
