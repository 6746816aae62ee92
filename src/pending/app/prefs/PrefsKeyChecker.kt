package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.flow.Alignment
import storage.PrefsSink

/**
 * [PrefsKeyChecker] class checks for the presence of any specified keys in SharedPreferences.
 *
 * It provides a way to verify if certain keys are present in a shared preferences file and offers lazy initialization for the shared preferences instance.
 *
 * @property context The application [Context] used to access the shared preferences.
 * @property prefsName The name of the shared preferences file to be accessed.
 * @param keys A set of keys to be checked in the shared preferences. If it is [ALL_KEYS], it checks for any keys.
 */
class PrefsKeyChecker(val context: Context,
                      val prefsName: String,
                      keys: Set<String>,
                      val invoker: Alignment,
                      val sink: PrefsSink) {

    // Open shared preferences on-demand via lazy.
    private val prefs: Lazy<SharedPreferences> =
        lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    /**
     * Identity check: only the ALL_KEYS instance itself means "any key"; an equal set built
     * elsewhere is treated as a real key list.
     */
    private val keys: Set<String>? = keys.takeIf { it !== ALL_KEYS }?.toSet()

    /**
     * Checks if any of the specified keys exist in the shared preferences.
     *
     * Returns `false` at once when [invoker] rejects [value].
     * If no keys are provided, the function will check if any key exists in the shared preferences.
     *
     * @return `true` if any of the specified keys (or any key if none are specified) exist in the shared preferences.
     */
    suspend fun containsAnyKey(value: Any?): Boolean = (invoker.invoke(value) as Boolean).let { success ->
        when (success) {
            // The invoker result must be a Boolean or the cast throws; a rejection returns before
            // prefs is touched, so the file is never opened.
            false -> false
            else -> when (val keys = keys) {
                // Check if shared preferences contain any key.
                null ->
                    prefs.value.all.isNotEmpty()

                // Check if any of the provided keys match and are present in SharedPreferences.
                else ->
                    keys.any { it in prefs.value }
            }
        }
    }
}
