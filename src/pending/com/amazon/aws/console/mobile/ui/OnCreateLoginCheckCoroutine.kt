/*
 * Suspend lambda that shows the login activity's warning only when the injected Preferences
 * reports that it should be shown.
 */
package com.amazon.aws.console.mobile.ui

import kotlinx.coroutines.CoroutineScope
import preferences.Preferences

class OnCreateLoginCheckCoroutine(
    private val preferences: Preferences,
    private val activity: LegacyLoginActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The same Preferences instance is handed on to the warning.
        if (preferences.shouldShowWarning()) LegacyLoginActivity.showWarningStatic(activity, preferences)
    }
}
