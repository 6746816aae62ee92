/*
 * Implements a Flow whose collect behaviour is chosen by kind, wrapping either one source flow or
 * an array of flows. Kinds 0 and 2 wrap the collector in p_2 cases 0 and 10. Kind 1 collects again
 * after each failure for as long as a predicate approves. Any other kind combines the flows
 * through combineInternal. The array constructor fixes kind 3, and the other public constructor
 * passes kind through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import java.io.Serializable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.combineInternal

class q_2 private constructor(
    @JvmField val kind: Int,
    @JvmField val sources: Any,
    @JvmField val handler: Serializable?
) : Flow<Any?> {

    constructor(sources: Array<Flow<Any?>>, handler: suspend (Any?, Any?) -> Any?) : this(3, sources, handler as Serializable)

    constructor(source: Flow<Any?>, handler: Serializable, kind: Int) : this(kind, source, handler)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val adapted = p_2(0, collector, handler as Array<String>)
                (sources as Flow<Any?>).collect(adapted)
            }

            1 -> {
                val flow = sources as Flow<Any?>
                val predicate = handler as suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean

                // Collects again for as long as the predicate accepts the failure.
                var attempt = 0L
                while (true) {
                    // catchImpl returns null when collection completes normally, which ends the
                    // loop; attempt counts earlier retries and is 0 for the first failure.
                    val cause = flow.catchImpl(collector) ?: break
                    val retry = predicate(collector, cause, attempt)
                    if (!retry) throw cause
                    attempt++
                }
            }

            2 -> {
                val adapted = p_2(handler as suspend (Any?) -> Boolean, collector)
                try {
                    (sources as Flow<Any?>).collect(adapted)
                } catch (e: AbortFlowException) {
                    // Only the abort raised by this call's own p_2 is absorbed, and one from any
                    // other collector propagates; ensureActive then throws if this coroutine has
                    // been cancelled.
                    if (e.owner !== adapted) throw e

                    coroutineContext.ensureActive()
                }
            }

            else -> {
                val flows = sources as Array<Flow<Any?>>
                // ar.l wraps handler to serve as the combine transform that receives the latest
                // values of all the flows.
                val transform = ar.l(null, handler as suspend (Any?, Any?) -> Any?)
                collector.combineInternal(
                    flows,
                    { null },
                    transform as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                )
            }
        }
    }
}
