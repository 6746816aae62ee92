/*
 * Runs a coroutine block directly on the calling thread and turns its outcome into a value, the
 * suspended marker or a thrown exception. The outcome is passed through the completion coroutine's
 * completing state. An error thrown by the block is wrapped as CompletedExceptionally before the
 * completion sees it. A DispatchException is instead reported to the completion, and its cause is
 * rethrown at once.
 */
package app.support

import app.coroutines.BaseContinuation
import app.coroutines.CompletedExceptionally
import app.coroutines.CoroutineLauncher
import app.coroutines6.CoroutineSingletons
import app.factory.Coroutine
import app.ui.style.ImageVector
import app.util.CoroutineHelpers
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

object ArrowUpIcon {

    @JvmField
    var cachedIcon: ImageVector? = null

    /**
     * Runs [block] directly in the caller's thread and returns its result, or
     * [CoroutineSingletons.COROUTINE_SUSPENDED] while [completion] has not completed yet.
     * Unless [isScoped] is set, a timeout raised by [completion] itself is not rethrown.
     */
    @JvmStatic
    fun runCoroutine(
        completion: Coroutine,
        isScoped: Boolean,
        receiver: Coroutine,
        block: Function2<Coroutine, Coroutine, Any?>,
    ): Any? {
        // A block that is not a BaseContinuation goes through CoroutineHelpers.startWrapped. A
        // BaseContinuation is invoked directly with the receiver and the completion.
        var result = try {
            if (block !is BaseContinuation) {
                CoroutineHelpers.startWrapped(block, receiver, completion)
            } else {
                block.invoke(receiver, completion)
            }
        } catch (error: DispatchException) {
            val cause = error.cause
            completion.handleException(CompletedExceptionally(cause, false))
            throw cause
        } catch (error: Throwable) {
            // The error is kept as a value so that tryMakeCompleting below records it, instead of
            // letting it escape here.
            CompletedExceptionally(error, false)
        }

        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }

        val completedState = completion.tryMakeCompleting(result)
        // The undefined marker is handled the same way as suspension.
        if (completedState === CoroutineLauncher.undefinedMarker) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }

        completion.afterCompletion()
        if (completedState is CompletedExceptionally) {
            val cause = completedState.cause
            // Example: the block returns 5, but the completion's state carries a timeout it raised
            // itself, and isScoped is false. Nothing is thrown here, and 5 is returned below. Any
            // other cause, or isScoped true, is rethrown.
            if (isScoped || cause !is TimeoutCancellationException || cause.coroutine !== completion) {
                throw completedState.cause
            }

            result = if (result is CompletedExceptionally) {
                throw result.cause
            } else {
                result
            }
            return result
        }

        // A normal completing state is unwrapped by CoroutineLauncher.completedValue before it is
        // returned.
        result = CoroutineLauncher.completedValue(completedState)
        return result
    }
}
