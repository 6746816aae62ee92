package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/**
 * Shows a debug message padded
 * by PADDING_L in the theme's error colour.
 */
@Composable
fun DebugMessageUI(message: String) {
    Text(message, Modifier.padding(PADDING_L), color = colorScheme().material.error)
}
