package fennoria.store

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/** Removes [keys] from [store] in one edit. */
class RemoveKeysTask(
    private val store: SharedPreferences,
    private val keys: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val editor = store.edit()
        for (key in keys) {
            editor.remove(key)
        }
        editor.apply()
    }
}
