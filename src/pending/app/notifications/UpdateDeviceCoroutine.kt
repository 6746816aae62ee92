/*
 * Builds and sends the update-device POST as a nine-entry JSON body. The body holds the device id,
 * the identity's deviceIdentityArn, a device name and the push token held in the Ref, plus the
 * fixed provider and platform, the device model, the app version and the OS level. It is passed to
 * HttpRequests.requestWithIdentity together with isReRegister. The name comes from the constructor
 * when one is given; only when it is null is the registrar's device name repository asked, and
 * that is the one point besides the request where the coroutine can suspend. invokeSuspend is a
 * state machine on label, and the nullable fields carry the partly built body across that
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.notifications

import android.os.Build
import acma.HttpRequests
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonPrimitive

class UpdateDeviceCoroutine(deviceService: DeviceRegistrar, deviceId: String, deviceIdentity: Identity?, devName: String?, pushTokenRef: Ref.ObjectRef<String?>, isReRegister: Boolean, completion: Continuation<Any?>?) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    private val service = deviceService
    private val deviceId = deviceId
    private val deviceIdentity = deviceIdentity
    private val devName = devName
    /**
     * The Ref is read only when the body is built, so whatever value it holds at that moment is
     * the one sent.
     */
    private val pushTokenRef = pushTokenRef
    private val isReRegister = isReRegister
    var pairs: Array<Pair<String, JsonPrimitive>?>? = null
    var client: HttpRequests? = null
    var path: String? = null
    var method: HttpMethod? = null
    var targetPairs: Array<Pair<String, JsonPrimitive>?>? = null
    var key: String? = null
    /**
     * Holds the body slot for the name, which is always 2, so state 1 writes the name to the same
     * place as the direct path.
     */
    var index: Int = 0
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> { return UpdateDeviceCoroutine(service, deviceId, deviceIdentity, devName, pushTokenRef, isReRegister, completion as Continuation<Any?>) }

    override operator fun invoke(p0: Continuation<Any?>): Any? { return (create(p0) as UpdateDeviceCoroutine).invokeSuspend(Result.success(Unit)) }

    public override fun invokeSuspend(invoker: Result<Any?>): Any? {
        val api: HttpRequests
        val requestPath: String
        val requestMethod: HttpMethod
        val targetArray: Array<Pair<String, JsonPrimitive>?>
        val filledArray: Array<Pair<String, JsonPrimitive>?>
        val nameKey: String
        val nameIndex: Int
        val name: String?
        when (label) {
            0 -> {
                invoker.throwOnFailure()
                api = service.getApiClient()
                requestMethod = HttpMethod.Post
                targetArray = arrayOfNulls(9)
                targetArray[0] = Pair("deviceId", JsonPrimitive(deviceId))
                // A null deviceIdentity still fills slot 1, with a null value.
                targetArray[1] = Pair("deviceIdentityArn", JsonPrimitive(deviceIdentity?.deviceIdentityArn))
                requestPath = "update-device"
                nameKey = "deviceName"
                // Example: a devName of "Pixel" skips the repository, so nothing suspends before
                // the request. A null devName asks the repository, and if that call suspends, the
                // body is finished in state 1.
                if (devName != null) {
                    name = devName
                    nameIndex = 2
                    filledArray = targetArray
                } else {
                    val repository = service.deviceNameRepository
                    pairs = targetArray
                    client = api
                    path = "update-device"
                    method = requestMethod
                    targetPairs = targetArray
                    key = "deviceName"
                    index = 2
                    // label must be 1 before getDeviceName is called so that its resumed value is
                    // read as the name in state 1.
                    label = 1
                    val resolved = repository.getDeviceName(this)
                    if (resolved === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    nameIndex = 2
                    filledArray = targetArray
                    name = resolved as String?
                }
            }
            1 -> {
                nameIndex = index
                nameKey = key!!
                targetArray = targetPairs!!
                requestMethod = method!!
                requestPath = path!!
                api = client!!
                filledArray = pairs!!
                name = invoker.getOrThrow() as String?
            }
            2 -> {
                return invoker.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            } }
        // Slots 0 and 1 were filled in state 0 and survive in the saved array. Slot 2 gets the
        // name here and slots 3 to 8 follow, so all nine slots are set before the map is built.
        targetArray[nameIndex] = Pair(nameKey, JsonPrimitive(name))
        filledArray[3] = Pair("pushToken", JsonPrimitive(pushTokenRef.element))
        filledArray[4] = Pair("pushProvider", JsonPrimitive("FCM"))
        filledArray[5] = Pair("platform", JsonPrimitive("ANDROID"))
        filledArray[6] = Pair("deviceModel", JsonPrimitive(Build.MODEL))
        filledArray[7] = Pair("appVersion", JsonPrimitive("3.24.0"))
        filledArray[8] = Pair("osVersion", JsonPrimitive(Build.VERSION.SDK_INT.toString()))
        val body = mapOf(*(filledArray as Array<Pair<String, JsonPrimitive>>))
        // References are dropped before the final call, since state 2 only passes the response
        // through getOrThrow.
        pairs = null
        client = null
        path = null
        method = null
        targetPairs = null
        key = null
        label = 2
        // isReRegister is forwarded in the position where CreateDeviceCoroutine and
        // DeviceSecretCoroutine pass a constant true.
        return HttpRequests.requestWithIdentity(api, requestPath, requestMethod, body, null, null, isReRegister, null, null, this, 952) }

}
