package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASwitch
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * A bottom sheet with one switch that turns auto-summarizing of related logs on or off. A switch tap
 * is reported through [onTap] (when given) as "enabled"/"disabled" before [onToggled] runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RelatedLogsSettingsBottomSheet(
    onDismissRequest: () -> Unit,
    autoSummarize: Boolean,
    onToggled: () -> Unit,
    onTap: ((ACMATapName, String?) -> Unit)? = null,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = colorScheme().material.surface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PADDING_L)
                .padding(bottom = PADDING_XXL),
        ) {
            Text(
                text = Strings.RELATED_LOGS_SETTINGS.localized(),
                modifier = Modifier.padding(bottom = PADDING_M),
                color = colorScheme().material.onSurface,
                style = ACMATypography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The text column takes the width the switch does not use.
                Column(modifier = Modifier.weight(1f, true).padding(top = PADDING_S)) {
                    Text(
                        text = Strings.AUTO_SUMMARIZE_LOGS_ON_LOAD.localized(),
                        color = colorScheme().material.onSurface,
                        style = ACMATypography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
                    )
                    Spacer(modifier = Modifier.height(PADDING_XXS))
                    Text(
                        text = Strings.AUTO_SUMMARIZE_LOGS_DESCRIPTION.localized(),
                        color = colorScheme().material.onSurfaceVariant,
                        style = ACMATypography.bodyMedium,
                    )
                }
                // Moved up by PADDING_XXS to line up with the label.
                ACMASwitch(
                    checked = autoSummarize,
                    onCheckedChange = { isOn ->
                        onTap?.invoke(ACMATapName.CW_ALARM_RELATED_LOGS_TOGGLE_AUTO_SUMMARIZATION, if (isOn) "enabled" else "disabled")
                        onToggled()
                    },
                    modifier = Modifier.offset(y = -PADDING_XXS),
                )
            }
        }
    }
}
