package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Same auto-mirrored arrow as backButton, but with no tint, so it takes the surrounding content
 * colour.
 */
@Composable
fun searchHeaderBackButton() {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = Strings.BACK_BUTTON.localized()
    )
}
