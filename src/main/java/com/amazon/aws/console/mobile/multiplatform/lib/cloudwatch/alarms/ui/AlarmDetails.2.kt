package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * The title takes its colour from onSurface, which keeps it readable on the surface it sits on in
 * both light and dark schemes.
 */
@Composable
private fun RowScope.alarmDetailsTitle() = Text(
    text = Strings.ALARM_DETAILS.localized(),
    color = colorScheme().material.onSurface,
    style = ACMATypography.titleMedium,
)
