package app.bootstrap

import androidx.appcompat.app.AppCompatDelegate
import app.ui2.ThemeModeLookup

/** The theme stored under "theme" (a ThemeMode name), applied again by the launch work (AppLaunchCoroutine2). */
object ThemeInfo {
    /** Makes [theme]'s night mode the app's, as the settings menu's pick does. */
    fun applyTheme(theme: String) {
        AppCompatDelegate.setDefaultNightMode(ThemeModeLookup.parse(theme).nightModeValue)
    }
}
