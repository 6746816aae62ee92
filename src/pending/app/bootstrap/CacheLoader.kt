/*
 * Reads a cached entry for a domain and path from CacheStore on the IO dispatcher and returns it,
 * and offers a helper turning any text into a file-name-safe string.
 */
package app.bootstrap

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

class CacheLoader {

    companion object {

        /**
         * Replaces every character other than letters, digits, `.`, `:` and `-` with `_`.
         */
        fun String.sanitizeFileName(): String {
            // Compiled anew on every call.
            val pattern: Pattern = Pattern.compile("[^a-zA-Z0-9.:\\-]")
            return pattern.matcher(this).replaceAll("_")
        }

        suspend fun loadCache(context: Context, path: String, domain: String): Any? {

            var result: Any? = null

            withContext(Dispatchers.IO) {
                result = CacheStore.read(context, domain, path)
            }

            return result
        }
    }
}
