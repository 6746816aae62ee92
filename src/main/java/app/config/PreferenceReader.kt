package app.config

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend block that reads (or, for kind 8, records) one rating preference of [store]; callers
 * run it through withContext(Dispatchers.IO, ...). Kind picks the key: 1 actions_counter (Int),
 * 3 begin_period (Long, start of the rating period), 4 rated_app_version (String, "" when nothing
 * was rated), 5 number_of_sessions (Int), 6 session_timer (Long, when the prompt was triggered),
 * 8 stores the running version as the rated one, 9 display_for_viewing_mode_users (Boolean).
 */
class PreferenceReader(
    private val store: PrefStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val prefs = store.prefs
        return when (kind) {
            1 -> prefs.getInt("actions_counter", 0)
            3 -> prefs.getLong("begin_period", 0L)
            4 -> prefs.getString(RATED_VERSION, "") ?: ""
            5 -> prefs.getInt("number_of_sessions", 0)
            6 -> prefs.getLong("session_timer", 0L)
            8 -> prefs.edit().putString(RATED_VERSION, CURRENT_VERSION).apply()
            9 -> prefs.getBoolean("display_for_viewing_mode_users", false)
            else -> throw IllegalArgumentException("no rating preference of kind $kind")
        }
    }

    private companion object {
        const val RATED_VERSION = "rated_app_version"
        // The app version the rating rules compare against (RatingPrompter's currentGAVersion).
        const val CURRENT_VERSION = "3.24.0"
    }
}
