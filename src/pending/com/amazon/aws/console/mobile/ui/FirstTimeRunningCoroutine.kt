/*
 * Suspend lambda that returns the first-run flag from the injected Preferences, for use with
 * coroutine builders that pass in their scope.
 */
package com.amazon.aws.console.mobile.ui

import kotlinx.coroutines.CoroutineScope
import preferences.Preferences

class FirstTimeRunningCoroutine(
    private val preferences: Preferences
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        preferences.isFirstTimeRunning()
}
