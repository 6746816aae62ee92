/*
 * Migrates the database, then stores the installed package's version name.
 */
package com.amazon.aws.console.mobile.ui

import com.amazon.aws.console.mobile.core.AppVersionStore
import com.amazon.aws.console.mobile.database.DatabaseMigrator

internal class AppVersionSaver(private val activity: LoginActivity) {
    suspend operator fun invoke() {
        // Saving comes only after migrate returns, so a failed migration leaves the stored version
        // untouched.
        DatabaseMigrator(activity).migrate()
        AppVersionStore(activity.applicationContext).saveAppVersion(activity.applicationContext.packageManager.getPackageInfo(activity.applicationContext.packageName, 0).versionName)
    }
}
