/*
 * Supplies the two callbacks that DataStoreHolder gives its delegate, chosen by caseIndex and
 * reading only the holder's file name.
 */
package app.datastore

import android.content.Context
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import app.preferences.PreferenceMap
import app.prefs.MigrationStep
import app.prefs.PreferenceMigrations
import app.sharedprefs.MigrationDefaults
import app.sharedprefs.SharedPrefsMigration
import app.store.MigrationCheck

// case 0: corruption handler that logs and falls back to empty preferences
// other cases: produces the shared-preferences migrations for the holder's file
class DataStoreInitializer(
    val holder: DataStoreHolder,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // p1 must be a CorruptionException. Returning PreferenceMap(true) gives the store a
            // replacement value instead of failing the read, and the process id in the log tells
            // apart reports from processes sharing the file.
            val exception = p1 as CorruptionException
            Log.w(DataStoreHolder::class.simpleName, "CorruptionException in ${holder.name} DataStore running in process ${Process.myPid()}", exception)
            PreferenceMap(true)
        }
        else -> {
            // p1 must be a Context here; the list holds one migration that reads the
            // SharedPreferences file with the same name as the store.
            val context = p1 as Context
            val name = holder.name
            val migrateKeys = PreferenceMigrations.allKeys
            val shouldRunMigration = MigrationCheck(migrateKeys, null, 4)
            val migrate = MigrationStep(3, null)
            val keysToMigrate = MigrationDefaults.allKeys
            listOf(SharedPrefsMigration(context, name, keysToMigrate, shouldRunMigration, migrate))
        }
    }

}
