@file:JvmName("ACMATheme_androidKt")

package com.amazon.aws.console.mobile.multiplatform.lib.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * The color value is resolved but the material scheme only depends on darkTheme.
 * A defaulted darkTheme follows the system setting, not LocalIsDarkModeOverride.
 */
@Composable
@JvmName("AcmaTheme_KTwxG1Y")
fun AcmaTheme(
    color: Color = Color.Unspecified,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = ACMAColors
    MaterialTheme(
        colorScheme = (if (darkTheme) colors.darkColors else colors.lightColors).material,
        content = content
    )
}

/**
 * The headline slot is filled by the same style as body-large position five; the tenth
 * entry is a copy with only its font weight changed.
 */
@Composable
fun getACMATypography(): AppTypography {
    val typography = MaterialTheme.typography
    return AppTypography(
        typography.headlineLarge, typography.headlineMedium, typography.headlineSmall, typography.titleLarge,
        typography.titleMedium, typography.titleSmall,
        typography.labelLarge, typography.labelMedium, typography.labelSmall,
        typography.titleMedium.copy(fontWeight = FontWeight.SemiBold), typography.bodyLarge,
        typography.bodyMedium, typography.bodySmall
    )
}

val ACMATypography: AppTypography
    @Composable
    @JvmName("ACMATypography")
    get() = getACMATypography()

val majorVersion: Int
    // Returns the Android SDK level, not a marketing version.
    @JvmName("majorVersion")
    get() = Build.VERSION.SDK_INT

/** The same value as [majorVersion], for callers that call it as a function. */
fun getMajorVersion(): Int = majorVersion

fun getPlatform(): Platform {
    return Platform.Android
}

val platform: Platform
    @JvmName("platform")
    get() = getPlatform()
