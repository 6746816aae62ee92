/*
 * Uses the same three-step label machine as the context variant, but builds on
 * RestrictedContinuation with only a completion, so no context is supplied here.
 */
package app.coroutines6

import app.continuations.RestrictedContinuation
import app.errors.Errors
import app.results.ResultChecks
import kotlin.coroutines.Continuation

// Runs the block once with the receiver and this continuation; a later resume hands back its result.
class ScopedSuspendCoroutine(
    completion: Continuation<Any?>,
    val receiver: Continuation<Any?>,
    val block: (Any?, Any?) -> Any?,
) : RestrictedContinuation(completion) {
    var label = 0

    /**
     * A failed result is rethrown before the state-1 branch returns, and label 2 makes a third
     * resume reach illegalState. The constructor takes the receiver before the block, the reverse
     * of the context variant.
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
        // label is set before calling the block so that a synchronous resume from inside it sees
        // state 1.
        label = 1
        ResultChecks.throwOnFailure(result)
        val function = block
        return function.invoke(receiver, this)
    }
}
