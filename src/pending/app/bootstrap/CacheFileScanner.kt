package app.bootstrap

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the cache entries stored in the app's files directory.
 */
object CacheFileScanner {

    /**
     * Maps each file named `key:number` to its number. A file whose key was
     * already seen is handed to [CacheStore.remove].
     */
    suspend fun scan(context: Context): Map<String, Long> = withContext(Dispatchers.IO) {

        mutableMapOf<String, Long>().apply {

            val filesDir = context.filesDir

            // A missing files directory yields an empty map.
            if (!filesDir.exists()) return@apply

            filesDir.listFiles()?.forEach { file ->

                val parts = file.name.split(":")

                // Names without exactly one colon are ignored and left on disk.
                if (parts.size == 2) {

                    // The first file seen for a key wins; listing order is not guaranteed, so
                    // which duplicate survives is unspecified. A non-numeric suffix makes toLong
                    // throw and aborts the scan.
                    if (parts[0] !in this) put(parts[0], parts[1].toLong())

                    else withContext(Dispatchers.IO) { CacheStore.remove(context, file.name) }
                }
            }
        }
    }
}
