/*
 * Produces the stream of generation-tagged viewport hints for one load direction. Under the shared
 * state lock it reads that direction's load state: a complete state gives an empty flow, and
 * otherwise the state is set to incomplete unless it holds an error. Hints then come from the
 * shared flow of the leading or trailing holder. Each hint is wrapped in a PagingEvent carrying
 * the caller's generation id and sent to the collector.
 */
package app.paging2

import app.checks.ArgumentChecker
import app.hints.LoadHolder
import app.runtime.MultiRoleHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ViewportHintLoader<Key : kotlin.Any, Value : kotlin.Any>(
    private val dependencies: PagingCollector<Key, Value>,
    private val loadType: PagingScope
) {
    suspend operator fun invoke(collector: FlowCollector<PagingEvent>, generationId: Int) {
        val state: ColorValue = dependencies.stateHolder
        val loadLock: Mutex = state.lock
        // When this direction is already complete, this generation emits no hints.
        val exhausted = loadLock.withLock {
            // Holding the lock makes the read and the reset a single step with respect to other
            // code that takes the same lock.
            val keyed = state.snapshot.loadStates
            if (keyed.get(loadType) == NotLoadingState.complete) {
                true
            } else {
                // An error state is left in place; any other state that is not complete is reset
                // to incomplete.
                if ((keyed.get(loadType) is ErrorLoadState) == false) {
                    keyed.set(loadType, NotLoadingState.incomplete)
                }
                false
            }
        }
        val producer: Flow<PagingEvent> = if (exhausted) {
            flowOf<PagingEvent>()
        } else {
            val holder: LoadHolder<Key, Value> = dependencies.hintState.current as LoadHolder<Key, Value>
            // Ordinal 1 reads the leading hints and ordinal 2 the trailing ones; any other ordinal
            // goes to ArgumentChecker.fail.
            val sharedFlow: Flow<ViewportHint> = when (loadType.ordinal) {
                1 -> (holder.leading as MultiRoleHolder).secondary
                2 -> (holder.trailing as MultiRoleHolder).secondary
                else -> ArgumentChecker.fail("invalid load type for hints")
            }
            // After the first generation, the first hint is skipped.
            sharedFlow.drop(if (generationId == 0) 0 else 1)
                .map { hint -> PagingEvent(generationId, hint) }
        }
        // For an exhausted direction the flow is empty, so this returns at once.
        collector.emitAll(producer)
    }
}
