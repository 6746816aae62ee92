/*
 * Adapts a two-argument suspend block into a continuation with its own coroutine context. label is
 * a three-state machine: 0 not started, 1 waiting for the block's result, 2 finished.
 */
package app.coroutines6

import app.continuations.ContinuationBase
import app.errors.Errors
import app.results.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Runs the block once with the receiver and this continuation; a later resume hands back its result.
class ContextSuspendCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: (Any?, Any?) -> Any?,
    val receiver: Continuation<Any?>,
) : ContinuationBase(completion, context) {
    var label = 0

    /**
     * The first call rethrows a failed result, sets label to 1 and returns whatever the block
     * returns, possibly a suspension marker. The second call checks and returns the resumed
     * result, and any later call is an illegal state.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state == 1) {
                label = 2
                ResultChecks.throwOnFailure(result)
                return result
            }
            Errors.illegalState("This coroutine had already completed")
            return null
        }
        label = 1
        ResultChecks.throwOnFailure(result)
        val function = block
        return function.invoke(receiver, this)
    }
}
