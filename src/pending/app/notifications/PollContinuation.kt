/*
 * Acts as the resumable frame for DeviceRegistrar.fetchNotificationEventsPoll, which takes only
 * this continuation, so the frame keeps just the result, the state label and one Ref holder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.notifications

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Holds the suspended state of DeviceRegistrar.fetchNotificationEventsPoll.
class PollContinuation(deviceService: DeviceRegistrar, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    val service = deviceService
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var ref: Ref.ObjectRef<*>? = null
    /**
     * Setting the sign bit of label on resume marks a re-entry, so the poll continues from the
     * saved state.
     */
    public override fun invokeSuspend(p0: Result<Any?>) : Any? { this.result = p0; this.label = this.label or Integer.MIN_VALUE
        return service.fetchNotificationEventsPoll(this);
    }

}
