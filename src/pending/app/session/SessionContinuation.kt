@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Resumes SessionOwner.fetch after it suspended.
internal class SessionContinuation(
    private val owner: SessionOwner,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label = 0
    var timeoutMillis = 0L
    var scope: (() -> Unit)? = null
    var sessionRef: Ref.ObjectRef<*>? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells fetch that this is a resumed call.
        label = label or Integer.MIN_VALUE
        // Re-enters fetch with placeholder arguments; fetch restores its state from the fields
        // above.
        return owner.fetch(0L, null, this)
    }
}
