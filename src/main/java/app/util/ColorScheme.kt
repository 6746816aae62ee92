@file:JvmName("ColorSchemeKt")

package app.util

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.LocalIsDarkModeOverride

/**
 * Whether the app draws dark now: the app's dark-mode override when one is set, else the
 * system's night mode. Java callers hand in the composer they run in.
 */
@OptIn(InternalComposeApi::class)
fun isDarkTheme(composer: Composer): Boolean {
    val override = composer.consume(LocalIsDarkModeOverride)
    if (override != null) return override
    val uiMode = composer.consume(LocalConfiguration).uiMode
    return uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun isDark(composer: Composer): Boolean = isDarkTheme(composer)

fun getShouldOverrideDarkTheme(composer: Composer): Boolean = isDarkTheme(composer)

/**
 * The app theme around [content]: dark when [forceDarkTheme] is set or the app draws dark.
 * Callers name it several ways.
 */
@Composable
fun withTheme(forceDarkTheme: Boolean, content: @Composable () -> Unit) {
    val dark = forceDarkTheme || isDarkTheme(androidx.compose.runtime.currentComposer)
    AcmaTheme(darkTheme = dark, content = content)
}

@Composable
fun AppTheme(forceDarkTheme: Boolean, content: @Composable () -> Unit) = withTheme(forceDarkTheme, content)

@Composable
fun materialTheme(forceDarkTheme: Boolean, content: @Composable () -> Unit) = withTheme(forceDarkTheme, content)

@Composable
fun surface(forceDarkTheme: Boolean, content: @Composable () -> Unit) = withTheme(forceDarkTheme, content)

@Composable
fun themed(forceDarkTheme: Boolean, content: @Composable () -> Unit) = withTheme(forceDarkTheme, content)

@Composable
fun themedContent(forceDarkTheme: Boolean, content: @Composable () -> Unit) = withTheme(forceDarkTheme, content)
