/*
 * Runs AppVersionSaver on the main dispatcher, suspending the caller until that work finishes.
 */
package com.amazon.aws.console.mobile.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AppVersionSaveLauncher(private val activity: LoginActivity) {
    suspend operator fun invoke()  {
        withContext(Dispatchers.Main) { AppVersionSaver(activity).invoke() }
    }
}
