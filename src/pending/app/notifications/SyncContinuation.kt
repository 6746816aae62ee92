/*
 * Acts as the resumable frame for DeviceRegistrar.syncNotificationConfigurations, keeping only the
 * resumed result, the state label and one Ref holder between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.notifications

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Holds the suspended state of DeviceRegistrar.syncNotificationConfigurations.
class SyncContinuation(deviceService: DeviceRegistrar, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    val service = deviceService
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var ref: Ref.ObjectRef<*>? = null
    /**
     * The sign bit set on label tells syncNotificationConfigurations that this is a resume. The
     * other arguments are passed as null, 0 and false.
     */
    public override fun invokeSuspend(p0: Result<Any?>) : Any? { this.result = p0; this.label = this.label or Integer.MIN_VALUE
        return service.syncNotificationConfigurations(null, 0, false, this);
    }

}
