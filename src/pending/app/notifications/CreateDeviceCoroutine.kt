/*
 * Builds and sends the create-device POST for DeviceRegistrar. It first fetches the device name
 * from the registrar's device name repository, which may suspend. It then fills a six-entry JSON
 * body with that name, the push provider, the platform, the device model, the app version and the
 * OS SDK level, and hands the body to HttpRequests.requestWithIdentity. invokeSuspend is a state
 * machine keyed by label, and the nullable fields keep the partly built request across that one
 * suspension. The final call's result is returned unchanged, either directly or on resume in state
 * 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.notifications

import android.os.Build
import acma.HttpRequests
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.serialization.json.JsonPrimitive

class CreateDeviceCoroutine(deviceService: DeviceRegistrar, completion: Continuation<Any?>?) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    private val service = deviceService
    /**
     * pairs and targetPairs refer to the same array. Both are restored on resume and are used
     * interchangeably when the slots are filled.
     */
    var pairs: Array<Pair<String, JsonPrimitive>?>? = null
    var client: HttpRequests? = null
    var path: String? = null
    var method: HttpMethod? = null
    var targetPairs: Array<Pair<String, JsonPrimitive>?>? = null
    var key: String? = null
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> { return CreateDeviceCoroutine(service, completion as Continuation<Any?>) }

    override operator fun invoke(p0: Continuation<Any?>): Any? { return (create(p0) as CreateDeviceCoroutine).invokeSuspend(Result.success(Unit)) }

    public override fun invokeSuspend(invoker: Result<Any?>): Any? {
        val api: HttpRequests
        val requestPath: String
        val requestMethod: HttpMethod
        val targetArray: Array<Pair<String, JsonPrimitive>?>
        val filledArray: Array<Pair<String, JsonPrimitive>?>
        val nameKey: String
        val resolved: Any?
        when (label) {
            0 -> {
                invoker.throwOnFailure()
                api = service.getApiClient()
                requestMethod = HttpMethod.Post
                targetArray = arrayOfNulls(6)
                val repository = service.deviceNameRepository
                pairs = targetArray
                client = api
                requestPath = "create-device"
                path = "create-device"
                method = requestMethod
                targetPairs = targetArray
                nameKey = "deviceName"
                key = "deviceName"
                // label is set before the call, so a later resume carrying the device name enters
                // state 1.
                label = 1
                resolved = repository.getDeviceName(this)
                if (resolved === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                filledArray = targetArray
            }
            1 -> {
                nameKey = key!!
                targetArray = targetPairs!!
                requestMethod = method!!
                requestPath = path!!
                api = client!!
                filledArray = pairs!!
                resolved = invoker.getOrThrow()
            }
            2 -> {
                return invoker.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            } }
        // Slot 0 always holds the device name, which may be null. Slots 1 to 5 are constants or
        // values read from Build.
        targetArray[0] = Pair(nameKey, JsonPrimitive(resolved as String?))
        filledArray[1] = Pair("pushProvider", JsonPrimitive("FCM"))
        filledArray[2] = Pair("platform", JsonPrimitive("ANDROID"))
        filledArray[3] = Pair("deviceModel", JsonPrimitive(Build.MODEL))
        filledArray[4] = Pair("appVersion", JsonPrimitive("3.24.0"))
        filledArray[5] = Pair("osVersion", JsonPrimitive(Build.VERSION.SDK_INT.toString()))
        // The unchecked cast holds because all six slots were assigned above, so the spread yields
        // a map with six keys.
        val body = mapOf(*(filledArray as Array<Pair<String, JsonPrimitive>>))
        // The fields are cleared before the final call so the instance keeps no request data while
        // it waits. State 2 needs only the result.
        pairs = null
        client = null
        path = null
        method = null
        targetPairs = null
        key = null
        label = 2
        // This returns whatever requestWithIdentity returns, including COROUTINE_SUSPENDED. In
        // that case state 2 later passes the resumed value out through getOrThrow.
        return HttpRequests.requestWithIdentity(api, requestPath, requestMethod, body, null, null, true, null, null, this, 952) }

}
