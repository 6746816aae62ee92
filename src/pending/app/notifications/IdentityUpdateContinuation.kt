/*
 * Acts as the resumable frame for DeviceRegistrar.updatePushToken. While the call is suspended it
 * holds that method's locals, including the Ref holders, the re-register flag, the identity and
 * the pending request body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.notifications

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Holds the suspended state of DeviceRegistrar.updatePushToken.
class IdentityUpdateContinuation(registrar: DeviceRegistrar, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    val registrar = registrar
    var requestBody: kotlinx.serialization.json.c? = null
    var deviceId: String? = null
    var identity: Identity? = null
    var tokenRef: Ref.ObjectRef<*>? = null
    var resultRef: Ref.ObjectRef<*>? = null
    var deviceName: String? = null
    var pushToken: String? = null
    var isReRegister: Boolean = false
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
    var savedSerializable: Serializable? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    /**
     * On resume it stores the result and sets the sign bit of label to flag the re-entry. It then
     * calls updatePushToken again with null and false arguments and this frame, whose fields hold
     * the values saved before the suspension.
     */
    public override fun invokeSuspend(p0: Result<Any?>) : Any? { this.result = p0; this.label = this.label or Integer.MIN_VALUE
        return registrar.updatePushToken(null, null, null, false, this);
    }

}
