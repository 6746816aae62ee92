@file:JvmName("ACMAThemeKt")

package com.amazon.aws.console.mobile.multiplatform.lib.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// A null value means the system dark mode setting is used
val LocalIsDarkModeOverride: ProvidableCompositionLocal<Boolean?> = staticCompositionLocalOf { defaultDarkModeOverride }

val defaultDarkModeOverride: Boolean?
    get() = null

/**
 * Colors are packed ARGB values converted once at class load; the getters return the same
 * values each time.
 */
val amazon_orange = Color(0xFFFF9900)
val billing_button_background_iOS_dark = Color(0xFF21252C)
val billing_button_border = Color(0xFF545B64)
val billing_row_background_ios_dark = Color(0xFF1C1C1E)
val dashboard_card_background_ios_dark = Color(0xFF0F1B2A)
val grey900 = Color(0xFF0F141A)
val q_loading_background = Color(0xFF3C89F6)
val q_loading_progress = Color(0xFF6C01EF)
val q_loading_progress_dark = Color(0xFFBF80FF)
val q_welcome_costs_dark_blue = Color(0xFF30495D)
val q_welcome_costs_light_blue = Color(0xFFF3FAFF)
val q_welcome_network_dark_blue = Color(0xFF30365D)
val q_welcome_network_light_blue = Color(0xFFF2F3FE)
val q_welcome_ops_dark_blue = Color(0xFF314D5C)
val q_welcome_ops_light_blue = Color(0xFFF2FBFF)
val q_welcome_plugins_dark_pink = Color(0xFF513744)
val q_welcome_plugins_light_pink = Color(0xFFFFF2F6)
val q_welcome_resources_dark_purple = Color(0xFF40365C)
val q_welcome_resources_light_purple = Color(0xFFF8F2FF)

/**
 * Material theme wrapper for filled buttons: amazon_orange as primary and grey900 as the
 * second color, picking the dark or light scheme from the system setting.
 */
@Composable
fun ACMAFilledButtonTheme(content: @Composable () -> Unit) {
    // Only the first two colors are set; the rest stay at their defaults.
    MaterialTheme(
        colorScheme = if (isSystemInDarkTheme()) {
            darkColorScheme(primary = amazon_orange, onPrimary = grey900)
        } else {
            lightColorScheme(primary = amazon_orange, onPrimary = grey900)
        },
        content = content
    )
}

/**
 * An explicit override always wins over the system setting; only a null override falls back to
 * the system dark mode.
 */
@Composable
fun isDarkModeEffective(): Boolean = LocalIsDarkModeOverride.current ?: isSystemInDarkTheme()

@Composable
fun colorScheme(): ACMAColors.ExtendedColorScheme {
    // Uses isDarkModeEffective, so the override is honored here unlike in
    // ACMAFilledButtonTheme, which reads only the system setting.
    return if (isDarkModeEffective()) ACMAColors.darkColors else ACMAColors.lightColors
}

fun platformTopPadding(): Dp {
    // On this Android build getPlatform always returns Android, so the IOS branch and its
    // larger padding are not taken here.
    return if (getPlatform() == Platform.IOS) PADDING_XXXXXL else PADDING_L
}

@Composable
@JvmName("platformSurfaceColor")
fun platformSurfaceColor(): Color {
    return if (getPlatform() == Platform.IOS) {
        MaterialTheme.colorScheme.surfaceDim
    } else {
        MaterialTheme.colorScheme.surface
    }
}
