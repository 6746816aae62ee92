@file:JvmName("LoadingIndicatorKt")

package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.iosMaxSizeModifier

/**
 * Centered progress spinner wrapped in the app theme.
 */
@Composable
@JvmName("LoadingIndicator_kbKKJSQ")
fun LoadingIndicator(padding: Dp = PADDING_XL, color: Color = colorScheme().material.primary) {
    AcmaTheme {
        Box(modifier = iosMaxSizeModifier().padding(PADDING_L), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(padding), color = color)
        }
    }
}
