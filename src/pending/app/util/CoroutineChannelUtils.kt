package app.util

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

suspend fun <E> st.u_2<E>.awaitClose(block: () -> Unit) {
    // Outside the producer's own context this reports and returns without running block.
    if (coroutineContext[qt.c1_2.a] !== this) {
        t9.d_2.i("awaitClose() can only be invoked from the producer context")
        return
    }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            h0 { continuation.resume(Unit) }
        }
    } finally {
        // Runs on both normal resume and cancellation.
        block()
    }
}
