/*
 * Wraps a Room callback adapter as a continuation whose completion is the shared
 * ContinuationHolder.completion rather than one passed in.
 */
package app.coroutines6

import androidx.room.RoomCallbackAdapter
import app.continuations.RestrictedContinuation
import app.errors.Errors
import app.results.ResultChecks
import io.ktor.utils.io.ContinuationHolder

// Runs the block once with this continuation; a later resume hands back its result.
class RoomTransactionCoroutine(
    val block: RoomCallbackAdapter,
) : RestrictedContinuation(ContinuationHolder.completion) {
    var label = 0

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
        // label becomes 1 before the block runs, so a resume during or after it takes the second
        // branch, returns the result and sets label to 2.
        label = 1
        ResultChecks.throwOnFailure(result)
        val function = block
        // The adapter is called as a one-argument function taking this continuation; if it does
        // not implement (Any?) -> Any?, the cast throws.
        return (function as (Any?) -> Any?).invoke(this)
    }
}
