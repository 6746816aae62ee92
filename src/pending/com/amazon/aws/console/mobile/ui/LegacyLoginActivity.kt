/*
 * Holds private suspend helpers for a login screen that restores a saved identity. One reports a
 * failed restore by passing an UnexpectedBehaviorException to wd.a.a.c and showing a long toast,
 * one asks loginViewModel for a restore cookie URL, and one runs startup and then records the
 * installed version name.
 */
package com.amazon.aws.console.mobile.ui

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.multipass.model.Identity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.AppPreferences
import startup.StartupTask

internal class LegacyLoginActivity : AppCompatActivity() {

    private suspend fun restoreIdentityFailed() {
        wd.a.a.c(UnexpectedBehaviorException("Unable to restore identity"))
        // This helper does not switch to the main dispatcher, so the caller must already be on the
        // main thread for the toast to be shown.
        Toast.makeText(this, R.string.multipass_restore_failed, Toast.LENGTH_LONG).show()
    }

    private suspend fun restoreCookieUrl(identity: Identity): String {
        return loginViewModel.fetchRestoreCookieUrl(identity)
    }

    private suspend fun showMainScreenAfterSetup() {
        // Switching to Dispatchers.Main runs the startup task and the preference write on the main
        // thread, whatever dispatcher the caller uses; the startup task always runs before the
        // version name is saved.
        withContext(Dispatchers.Main) {
            StartupTask(this@LegacyLoginActivity).execute()
            AppPreferences(applicationContext).saveVersionName(
                applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).versionName
            )
        }
    }
}
