/*
 * Suspend lambda that builds a new Preferences bound to the given BaseActivity on each call, so
 * callers can create it inside a coroutine.
 */
package com.amazon.aws.console.mobile.ui

import com.amazon.aws.console.mobile.base_ui.BaseActivity
import kotlinx.coroutines.CoroutineScope
import preferences.Preferences

class PreferencesCoroutine(
    private val base: BaseActivity
) : suspend (CoroutineScope) -> Preferences {
    override suspend fun invoke(scope: CoroutineScope): Preferences =
        Preferences(base)
}
