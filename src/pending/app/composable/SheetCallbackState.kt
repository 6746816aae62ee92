/*
 * Page requests run one at a time: loadLocked holds a mutex while it publishes a PendingLoad
 * carrying the request and its continuation as Compose state, then suspends until something else
 * resumes that continuation.
 */
package app.composable

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Serializes page requests and exposes the pending one as Compose state until it completes.
class SheetCallbackState {
    private val mutex = Mutex()
    private val state = mutableStateOf<PageValue?>(null)

    val currentState: PageValue?
        get() = state.value

    suspend fun fetch(key: String, value: String? = null, options: RequestOptions): PageValue {
        return loadLocked(PageRequest(key = key, value = value, options = options))
    }

    suspend fun loadLocked(request: PageRequest): PageValue {
        mutex.withLock {
            return try {
                suspendCancellableCoroutine { continuation ->
                    state.value = PendingLoad(request, continuation)
                }
            } finally {
                // This runs on a result or on cancellation, so the pending load is cleared before
                // the mutex lets the next caller in.
                state.value = null
            }
        }
    }
}
