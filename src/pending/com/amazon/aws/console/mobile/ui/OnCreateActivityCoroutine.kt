/*
 * Suspend lambda that runs the login activity's update check with the flag set to true when a
 * coroutine scope invokes it.
 */
package com.amazon.aws.console.mobile.ui

import kotlinx.coroutines.CoroutineScope

class OnCreateActivityCoroutine(
    private val activity: LegacyLoginActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LegacyLoginActivity.checkForUpdate(activity, true)
    }
}
