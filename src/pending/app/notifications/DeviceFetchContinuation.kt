/*
 * Acts as the resumable frame for DeviceRegistrar.createDevice. Its fields hold that method's
 * locals while it is suspended. On resume, invokeSuspend stores the result and calls createDevice
 * again with this object, so the saved values are available to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.notifications

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Holds the suspended state of DeviceRegistrar.createDevice.
class DeviceFetchContinuation(registrar: DeviceRegistrar, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    val registrar = registrar
    var json: kotlinx.serialization.json.c? = null
    var deviceId: String? = null
    var deviceName: String? = null
    var pushToken: String? = null
    var savedString: String? = null
    var tokenRef: Ref.ObjectRef<*>? = null
    var action: Function1<*, *>? = null
    var savedInt0: Int = 0
    var savedInt1: Int = 0
    var savedInt2: Int = 0
    var savedInt3: Int = 0
    var savedInt4: Int = 0
    var savedInt5: Int = 0
    var savedInt6: Int = 0
    var savedInt7: Int = 0
    var savedInt8: Int = 0
    var savedInt9: Int = 0
    var savedInt10: Int = 0
    var savedInt11: Int = 0
    var savedInt12: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    /**
     * OR-ing in Integer.MIN_VALUE sets the sign bit of label. This flags the call as a re-entry
     * rather than a first call, while the low bits still carry the state number.
     */
    public override fun invokeSuspend(p0: Result<Any?>) : Any? { this.result = p0; this.label = this.label or Integer.MIN_VALUE
        return registrar.createDevice(null, this);
    }

}
