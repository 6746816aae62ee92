/*
 * Runs a session handler with its failures captured by runCatching. Kind 0 returns that Result.
 * Any other kind also discards the session's remaining content and returns Unit.
 */
package app.sync

import io.ktor.utils.io.discard
import net.SessionHandle

class RetryDelayCoroutine(
    private val kind: Int,
    private val body: suspend (SessionHandle) -> Unit,
    private val session: SessionHandle
) {

    suspend fun invokeSuspend(): Any = if (kind == 0) {
        runCatching {
            body(session)
        }
    } else {
        runCatching {
            body(session)
        }
        // Drain whatever the handler left unread
        runCatching {
            session.content.discard(Long.MAX_VALUE)
        }
        Unit
    }
}
