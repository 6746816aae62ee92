/*
 * Acts as the resumable frame for DeviceRegistrar.listNotificationConfigurations. Besides the
 * result and label, it keeps a Ref holder, an action, a name, savedInt, retryCount and the isFirst
 * flag across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.notifications

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Holds the suspended state of DeviceRegistrar.listNotificationConfigurations.
class RetryContinuation(deviceService: DeviceRegistrar, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    val service = deviceService
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var ref: Ref.ObjectRef<*>? = null
    var action: Function1<*, *>? = null
    var savedInt: Int = 0
    var retryCount: Int = 0
    var isFirst: Boolean = false
    var name: String? = null
    /**
     * Each resume stores the result and flags the re-entry in the sign bit of label. It then calls
     * listNotificationConfigurations again with null, zero and false arguments plus this frame.
     */
    public override fun invokeSuspend(p0: Result<Any?>) : Any? { this.result = p0; this.label = this.label or Integer.MIN_VALUE
        return service.listNotificationConfigurations(null, 0, 0, false, null, this);
    }

}
