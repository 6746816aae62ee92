/*
 * Groups thirteen Compose TextStyle roles into one data class, so two instances are equal only
 * when every style matches.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.theme

import androidx.compose.ui.text.TextStyle

/**
 * Being a data class, it offers copy(), so one role can be replaced while the other twelve are
 * kept.
 */
data class AppTypography(
    val headlineLarge: TextStyle,
    val headlineMedium: TextStyle,
    val headlineSmall: TextStyle,
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val labelLarge: TextStyle,
    val labelMedium: TextStyle,
    val labelSmall: TextStyle,
    val titleMediumSemiBold: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle
)
