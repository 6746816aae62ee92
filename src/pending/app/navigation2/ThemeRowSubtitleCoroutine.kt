/*
 * Drives two MainActivity UI updates: applying a navigation configuration, optionally detaching
 * the app bar before the navigator is configured on the main dispatcher, and setting the theme
 * row's subtitle from the stored theme preference, which also updates permissionMode whenever a
 * preference exists.
 */
package app.navigation2

import android.os.Build
import app.navigation.NavigationConfiguration
import app.ui2.ThemeModeLookup
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies a navigation configuration on the main thread, detaching the
 * app bar first when the configuration asks for it.
 */
internal suspend fun MainActivity.applyNavigationConfiguration(config: NavigationConfiguration) {
    // Only an explicit true detaches the bar; null or false skips it, and these layout calls run
    // on the caller's dispatcher rather than inside the Main block below.
    if (config.hideAppBar == true) {
        coordinatorLayout.removeScrollFlags()
        coordinatorLayout.removeFromAppBar()
    }
    // Navigator configuration always switches to the main dispatcher, whatever context the caller
    // uses.
    withContext(Dispatchers.Main) {
        appNavigator.configureForNavigation(config)
    }
}

/**
 * Reads the stored theme preference, remembers its night mode and shows
 * the matching label as the theme row's subtitle.
 */
internal suspend fun MainActivity.updateThemeSubtitle() {
    val mode = settingsStore.getString("theme")
    // With no stored preference, permissionMode is left untouched and the label depends only on
    // the SDK level.
    if (mode == null) {
        // API 29 (Q) and above show follow-system; older devices show light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.settingsPanel.themeRow.subtitleText =
                this.getString(R.string.follow_system)
        } else {
            binding.settingsPanel.themeRow.subtitleText =
                this.getString(R.string.light)
        }
    } else {
        val themeMode = ThemeModeLookup.fromValue(mode)
        // Set only when a preference exists, before the label is chosen.
        permissionMode = themeMode.nightMode
        when (themeMode) {
            ThemeModeLookup.SYSTEM_DEFAULT -> {
                // On pre-Q devices a stored system-default preference is labeled dark, unlike the
                // no-preference case, which shows light.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.settingsPanel.themeRow.subtitleText =
                        this.getString(R.string.follow_system)
                } else {
                    binding.settingsPanel.themeRow.subtitleText = this.getString(R.string.dark)
                }
            }

            // The light and dark branches give the same label on every SDK level.
            ThemeModeLookup.light -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.settingsPanel.themeRow.subtitleText =
                        this.getString(R.string.light)
                } else {
                    binding.settingsPanel.themeRow.subtitleText = this.getString(R.string.light)
                }
            }

            ThemeModeLookup.dark -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.settingsPanel.themeRow.subtitleText = this.getString(R.string.dark)
                } else {
                    binding.settingsPanel.themeRow.subtitleText = this.getString(R.string.dark)
                }
            }
        }
    }
}
