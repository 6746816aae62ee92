/*
 * Suspends a producer coroutine until its channel closes or the coroutine is cancelled, then runs
 * the cleanup block either way; called outside the producer's own job, it raises an error.
 */
package app.util

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

suspend fun <E> kotlinx.coroutines.channels.ProducerScope<E>.awaitClose(block: () -> Unit) {
    if (coroutineContext[kotlinx.coroutines.Job] !== this) {
        error("awaitClose() can only be invoked from the producer context")
        return
    }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        block()
    }
}
