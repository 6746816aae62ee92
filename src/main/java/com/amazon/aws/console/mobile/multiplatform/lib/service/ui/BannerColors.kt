package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import androidx.compose.ui.graphics.Color

/**
 * Data class to hold banner color configuration
 */
internal data class BannerColors(
    val backgroundColor: Color,
    val iconTintColor: Color,
    val contentColor: Color,
    val closeIconColor: Color,
    val dividerColor: Color,
)
