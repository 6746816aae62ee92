package com.amazon.aws.console.mobile.multiplatform.lib.utils

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/**
 * Builds search bar colors from the current theme, so it must run inside composition.
 */
@Composable
fun getSearchBarTextFieldColors(): TextFieldColors {
    val material = colorScheme().material
    return TextFieldDefaults.colors(
        focusedTextColor = material.onSurface,
        unfocusedTextColor = material.onSurface,
        disabledTextColor = material.onSurface.copy(alpha = 0.6f),
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        cursorColor = material.primary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        focusedLeadingIconColor = material.onSurfaceVariant,
        unfocusedLeadingIconColor = material.onSurfaceVariant,
        disabledLeadingIconColor = material.onSurfaceVariant.copy(alpha = 0.6f),
        focusedTrailingIconColor = material.onSurfaceVariant,
        unfocusedTrailingIconColor = material.onSurfaceVariant,
        disabledTrailingIconColor = material.onSurfaceVariant.copy(alpha = 0.6f),
    )
}
