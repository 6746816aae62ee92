/*
 * Reports whether the given AppVersionStore considers this the app's first run.
 */
package com.amazon.aws.console.mobile.ui

import com.amazon.aws.console.mobile.core.AppVersionStore

internal class FirstTimeRunningCheck(
    private val store: AppVersionStore
) {
    suspend operator fun invoke(): Boolean {
        return store.isFirstTimeRunning()
    }

}
