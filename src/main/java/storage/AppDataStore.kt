package storage

import android.content.Context
import app.config.PrefStore

/**
 * The values ConsoleActionViewModel checks, kept in the app's shared preference file (PrefStore's
 * "com.amazon.aws.console.mobile.prefs").
 */
class AppDataStore(context: Context) {
    private val prefs = PrefStore(context).prefs

    /** The version code the update prompt was last asked for (IntPrefSaver kind 1); null when none was stored. */
    fun readIntValue(): Int? = if (prefs.contains(STORED_INT_VALUE)) prefs.getInt(STORED_INT_VALUE, 0) else null

    /**
     * The stored text; "" when none was stored, so a successful request action still fires its
     * refresh.
     */
    fun readStringValue(): String = prefs.getString(STORED_STRING_VALUE, "") ?: ""

    companion object {
        const val STORED_INT_VALUE = "request_update"
        const val STORED_STRING_VALUE = "console_action_stored_string"
    }
}
