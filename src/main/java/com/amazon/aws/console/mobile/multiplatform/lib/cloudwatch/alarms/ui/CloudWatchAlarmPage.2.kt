package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * The primary colour marks this text as an action. It is only a label, so the caller must supply
 * the click handling.
 */
@Composable
private fun RowScope.retryButton() = Text(
    text = Strings.RETRY.localized(),
    color = colorScheme().material.primary,
)
