/*
 * Sends one of two single-call POSTs for a device id through HttpRequests.requestWithIdentity,
 * with a body holding only the deviceId. The variant is fixed at construction, selects the
 * endpoint, and is copied by create; invoke starts the copy with a successful Unit result. Each
 * branch is a two-state machine: label 0 issues the request and label 1 returns the resumed
 * response. The response therefore reaches the caller either directly or after a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.notifications

import acma.HttpRequests
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.serialization.json.JsonPrimitive

// Variant 0 refreshes the device secret, any other variant registers the device identity.
class DeviceSecretCoroutine(deviceService: DeviceRegistrar, deviceId: String, completion: Continuation<Any?>?, variant: Int) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    private val service = deviceService
    private val deviceId = deviceId
    private val variant = variant
    var label: Int = 0

    /**
     * Both branches build the same kind of instance and differ only in the stored variant. A
     * variant of 0 stays 0, while any other value, for example 5, becomes 1.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> { when (variant) {
        0 -> {
            return DeviceSecretCoroutine(service, deviceId, completion as Continuation<Any?>, 0)
        }
        else -> {
            return DeviceSecretCoroutine(service, deviceId, completion as Continuation<Any?>, 1)
        }
    }
    }

    override operator fun invoke(p0: Continuation<Any?>): Any? { when (variant) {
        0 -> {
            return (create(p0) as DeviceSecretCoroutine).invokeSuspend(Result.success(Unit))
        }
        else -> {
            return (create(p0) as DeviceSecretCoroutine).invokeSuspend(Result.success(Unit))
        }
    }
    }

    public override fun invokeSuspend(invoker: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        invoker.throwOnFailure()
                        // label is set to 1 so that a resume returns the response through state 1.
                        // If the request finishes without suspending, its result is returned at
                        // once and state 1 is never entered.
                        label = 1; val client = service.getApiClient(); val params = mapOf("deviceId" to JsonPrimitive(deviceId)); return HttpRequests.requestWithIdentity(client, "refresh-device-secret", HttpMethod.Post, params, null, null, true, null, null, this, 944); }
                    1 -> {
                        // getOrThrow rethrows a failed request to the caller as an exception.
                        return invoker.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } }
            }
            else -> {
                when (label) {
                    0 -> {
                        invoker.throwOnFailure()
                        // This mirrors variant 0 except for the endpoint and the trailing
                        // argument. Setting label after the client and params are built has the
                        // same effect, because neither step suspends.
                        val client = service.getApiClient(); val params = mapOf("deviceId" to JsonPrimitive(deviceId)); label = 1; return HttpRequests.requestWithIdentity(client, "register-device-identity", HttpMethod.Post, params, null, null, true, null, null, this, 952); }
                    1 -> {
                        return invoker.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } }
            }
        }
    }

}
