/*
 * Runs the action handler on a session for a SyncOwner, then lets the owner proceed. A null filter
 * accepts every call. A call the filter rejects returns without proceedWith. When
 * SessionUtils.isSaved is false, the content is split. The handler then runs on one copy in a
 * coroutine launched on source.target, while the owner proceeds at once with the other copy.
 * Otherwise the handler runs inline first, and the owner then proceeds with the original
 * connection.
 */
package app.sync

import contexts.ContextElement
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.SessionCall
import net.SessionHandle
import sessions.SessionUtils
import source.SyncSource
import streams.split
import streams.wrapWithContent

class SyncCoroutine(
    private val filter: ((SessionCall) -> Boolean)?,
    private val source: SyncSource,
    private val action: suspend (SessionHandle) -> Unit,
) {

    suspend fun invokeSuspend(owner: SyncOwner, connection: SessionHandle) {
        if (filter != null && !filter.invoke(connection.call)) {
            return
        } else if (!SessionUtils.isSaved(connection)) {
            // One copy of the body goes to the handler in the background, the other is passed on
            val (uplink, downlink) = connection.content.split(connection)
            val channelFlow = connection.call.wrapWithContent { downlink }.response
            val innerSession = connection.call.wrapWithContent { uplink }.response
            val target = source.target
            // Only the ContextElement entry of the caller's context is carried into the launched
            // coroutine.
            val context = coroutineContext[ContextElement.Key] ?: EmptyCoroutineContext
            target.launch(context) {
                RetryDelayCoroutine(1, action, innerSession).invokeSuspend()
            }
            owner.context.proceedWith(channelFlow)
        } else {
            val context = coroutineContext[ContextElement.Key] ?: EmptyCoroutineContext
            withContext(context) {
                // Handler failures are caught inside invokeSuspend, so the owner still proceeds
                // afterwards.
                RetryDelayCoroutine(0, action, connection).invokeSuspend()
            }
            owner.context.proceedWith(connection)
        }
    }
}
