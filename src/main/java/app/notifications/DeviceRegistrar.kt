/*
 * Registers this device for push notifications and wraps the notification service calls it needs.
 * The opt-in flag lives in shared preferences, the push token and device id are read from the
 * notifications store, the device secret goes to the session store, and the identity ARN comes
 * from the identity manager. createDevice posts create-device, keeps the returned id and secret,
 * then calls registerDevice, which posts register-device-identity and saves the identity ARN and a
 * new secret. updatePushToken and deregisterDeviceIdentity also replace the secret through
 * uploadDeviceSecret. The other methods each post one notifications SDK method to v2/mobilesdk and
 * report the outcome as metric events, with logApiStatus adding per-status events.
 */
package app.notifications

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import acma.HttpRequests
import analytics.MetricParameter
import analytics.MetricsListener
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.coroutines4.AsyncResult
import app.coroutines4.AsyncResultError
import app.coroutines4.AsyncResultValue
import app.device.DeviceServiceImpl
import app.devicename.DeviceNameRepository
import app.logging.LogFacade
import app.util.asStringOrNull
import app.util.stringOrNull
import app.util2.MiscUtils
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfiguration
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import notifications2.NotificationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import util.asJsonObjectOrNull
import acma.AuthSessionManager
import app.instruction.ResourcePropertyInstruction
import arn.ArnFactoryCompanion
import com.amazon.aws.console.mobile.notifications.model.AggregationEventType
import com.amazon.aws.console.mobile.notifications.model.EventRule
import com.amazon.aws.console.mobile.notifications.model.NotificationEventModel
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfigurationExtendedProperties
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.miroza.ConditionPath
import com.amazon.aws.miroza.PathSegment
import app.util.BytesAndJsonUtils
import app.util.asBooleanOrNull
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.buildJsonObject
import org.json.JSONException
import util.asJsonArrayOrNull
import util.decodeOrNull
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.MobileSDKOptions
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.MobileSDKRequest
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.MobileSDKRequestParameters
import app.region2.RegionManager
import app.region2.RegionProvider
import app.util.JsonStrings
import java.util.LinkedHashMap
import java.util.concurrent.TimeoutException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * identityProvider and the two stores are cast to IdentityManager and FennoriaStore at each use,
 * so those must be the bound implementations. Inside a try block, a failing cast ends in that
 * method's generic failure path.
 */
class DeviceRegistrar(private val context: Context) : KoinComponent, SyncRunner {

    /**
     * Always used as IdentityManager. It supplies deviceIdentityArn for metric tags and request
     * args, saves the ARN that registerDevice receives, and exposes identityLiveData, which
     * updatePushToken reads.
     */
    val identityProvider: IdentityResolver by inject()
    val apiClient: HttpRequests by inject()
    val analytics2: MetricsListener by inject()
    val jsonCodec: Json by inject()
    /**
     * deviceData holds the in-memory secret and device id. deviceRepo is where uploadDeviceSecret
     * and createDeviceId persist them and where deregisterDeviceIdentity reads the secret back.
     */
    val sessionStore: DeviceServiceImpl by inject()
    /**
     * Key-value store for deviceId, pushToken and the old hasOptedInToPushNotifications flag.
     * Every access casts it to FennoriaStore before readValue, putValue or removeEntry.
     */
    val notificationsStore: ApiClient by inject()
    private val authSessionManager: AuthSessionManager by inject()
    /**
     * Held as a Lazy, so the region provider is resolved only when deregisterDeviceIdentity reads
     * .value to get the default region.
     */
    private val regionProvider: Lazy<RegionProvider> = inject()
    // The device name update-device sends when its caller gives none
    private val deviceNameRepository: DeviceNameRepository by inject()

    /**
     * Local store of the received notifications (the Application deletes old ones through it).
     */
    val notificationStore: NotificationRepository by inject()

    /**
     * The private preferences file name and the opt-in key inside it. hasOptedInToNotifications
     * and setOptedIn use the same pair, so the value one writes is the value the other reads.
     */
    companion object {
        internal const val SNS_PREFERENCE_NAME = "com.amazon.aws.console.mobile.prefs"
        internal const val SNS_HAS_OPTED_INTO_NOTIFICATIONS = "has_opted_in_to_notifications"
    }

    /**
     * Queries preferences to identify if the user has already opted into notifications.
     */
    suspend fun hasOptedInToNotifications(): Boolean {
        val sp = context.applicationContext.run {
            getSharedPreferences(SNS_PREFERENCE_NAME, android.content.Context.MODE_PRIVATE)!!
        }
        // An unset key reads as false, so a fresh install counts as opted out until
        // setOptedIn(true) runs.
        return sp.getBoolean(SNS_HAS_OPTED_INTO_NOTIFICATIONS, false)
    }

    /**
     * Brings the stored opt-in flag in line with the push opt-in that an earlier version kept in
     * the secure store ("hasOptedInToPushNotifications"); nothing changes when that key is gone.
     */
    suspend fun syncPushOptInState() {
        migrateOptInPreference()
    }

    // Moves a stored opt-in flag into the current opt-in status, then removes the stored key.
    suspend fun migrateOptInPreference() {
        // Null means the key was never written or was already migrated, so repeat calls return
        // here and leave the preference alone.
        if ((notificationsStore as FennoriaStore).readValue("hasOptedInToPushNotifications") == null) {
            return
        }

        // Only the exact texts "true" and "false" map directly. Any other stored text, for example
        // "1", falls back to whether a non-empty push token is stored, so a device holding a token
        // counts as opted in.
        val optedIn = when ((notificationsStore as FennoriaStore).readValue("hasOptedInToPushNotifications")) {
            "true" -> true
            "false" -> false
            else -> !getPushToken().isNullOrEmpty()
        }

        // The old key is removed only after the new flag has been written, so the old value is not
        // dropped before it is replaced.
        setOptedIn(optedIn)
        (notificationsStore as FennoriaStore).removeEntry("hasOptedInToPushNotifications")
    }

    /**
     * Registers Device for Notification Hub
     */
    suspend fun registerNotificationHub(notificationHubRegion: String) {
        // Every failure ends inside this method: a non-2xx status is thrown and caught below.
        // Callers therefore get no signal; the outcome shows only in metrics and the log.
        try {
            val httpMethod = HttpMethod.Post
            val params = mapOf("notificationHubRegion" to notificationHubRegion)
            // The region travels as JSON text inside args, for example
            // {"notificationHubRegion":"r1"}. This is the same JSON-in-a-string form the other SDK
            // calls build.
            val requestBody = BytesAndJsonUtils.encodeMapToJsonString(params, jsonCodec)

            val mobileSDKOptions =
                MobileSDKOptions(
                    serviceName = "software.amazon.awssdk.services.notifications",
                    methodName = "registerNotificationHub",
                    args = requestBody
                )
            val parameters = MobileSDKRequest.toMap(MobileSDKRequest(MobileSDKRequestParameters(sdk = mobileSDKOptions)))
            val result = apiClient.requestWithIdentity(
                path = "v2/mobilesdk",
                method = httpMethod,
                params = parameters,
                region = null,
                identity = null,
                useCache = true
            )

            val resultCode: Int = result.first
            val resultBody: String? = result.second

            // A 2xx reply with a null body sends no success event, and nothing else happens.
            if (resultCode in 200..299) {
                if (resultBody != null) {
                    val deviceIdentityArn = (identityProvider as IdentityManager).deviceIdentityArn
                    analytics2.onMetric(
                        MetricParameter(
                            "pn_api_reg_notif_hub_s",
                            0,
                            2,
                            deviceIdentityArn
                        )
                    )
                }
            } else {
                // logApiStatus records the status-code event and, for 4xx and 5xx, the class
                // event. The 403 branch below then records one more event under its own name.
                logApiStatus(
                    "pn_api_reg_notif_hub_f",
                    resultCode,
                    (identityProvider as IdentityManager).deviceIdentityArn
                )
                if (resultCode == 403) {
                    val deviceIdentityArn = (identityProvider as IdentityManager).deviceIdentityArn
                    analytics2.onMetric(
                        MetricParameter(
                            "pn_api_reg_notif_hub_f_403",
                            0,
                            2,
                            deviceIdentityArn
                        )
                    )
                }
                // The body becomes the exception message. The generic catch below records the
                // plain failure event and logs that message.
                throw Exception(resultBody)
            }
        } catch (e: TimeoutException) {
            // TimeoutException is caught before the general Exception clause, so a timeout gets
            // its own _to event instead of the generic one.
            val deviceIdentityArn = (identityProvider as IdentityManager).deviceIdentityArn
            analytics2.onMetric(
                MetricParameter(
                    "pn_api_reg_notif_hub_f_to",
                    0,
                    2,
                    deviceIdentityArn
                )
            )
            LogFacade.log(e.message)
        } catch (e: Exception) {
            val deviceIdentityArn = (identityProvider as IdentityManager).deviceIdentityArn
            analytics2.onMetric(
                MetricParameter(
                    "pn_api_reg_notif_hub_f",
                    0,
                    2,
                    deviceIdentityArn
                )
            )
            LogFacade.log(e.message)
        }
    }

    /**
     * Writes the flag that hasOptedInToNotifications reads. While the flag is false, createDevice
     * and registerDevice report false without sending any request.
     */
    fun setOptedIn(optedIn: Boolean) {
        // The preferences are fetched once on their own before being fetched again for editing
        context.applicationContext.getSharedPreferences(SNS_PREFERENCE_NAME, Context.MODE_PRIVATE)
        val sharedPrefs = context.applicationContext.getSharedPreferences(SNS_PREFERENCE_NAME, Context.MODE_PRIVATE)
        // The core-ktx edit block applies asynchronously by default, so the new value is visible
        // in memory at once and written to disk later.
        sharedPrefs.edit { this.putBoolean(SNS_HAS_OPTED_INTO_NOTIFICATIONS, optedIn) }
    }

    // asks Android: “are notifications allowed right now?”
    fun areNotificationsEnabled(): Boolean {
        // This reads the system setting for the app's notifications. It does not depend on the
        // stored opt-in flag.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    // Reads the stored device ID, or an empty string if none is stored
    suspend fun getDeviceId(): String {
        // The store is assumed to be a FennoriaStore; any other implementation makes this cast
        // throw ClassCastException.
        val out: String? = (this.notificationsStore as FennoriaStore).readValue("deviceId") as String?;
        // Callers get "" rather than null, so request payloads and metric tags carry an empty id
        // when none is stored.
        return out ?: "";
    }

    // Reads the stored push token
    suspend fun getPushToken(): String? {
        // Null when no token has been stored; in this class, sendToken is the only writer of this
        // key.
        val result: String? = (notificationsStore as FennoriaStore).readValue("pushToken") as String?
        return result
    }

    /**
     * Asks Firebase for the push token and keeps it in the store that getPushToken reads.
     */
    suspend fun fetchPushToken() {
        // Stays null when the fetch below fails. sendToken ignores null, so a failed fetch leaves
        // the stored token unchanged.
        var firebaseToken: String? = null
        try {
            // The fetch failure is only logged and recorded here.
            firebaseToken = suspendCoroutineUninterceptedOrReturn<Any?> { FirebaseTokenProvider.awaitToken(it) } as String?
            analytics2.onMetric(
                MetricParameter(
                    "pn_fcm_pushToken_s", 0, 2,
                    (identityProvider as IdentityManager).deviceIdentityArn
                )
            )
        } catch (e: Exception) {
            LogFacade.log("Fail to fetch push token ${e.message}")
            analytics2.onMetric(
                MetricParameter(
                    "pn_fcm_pushToken_f", 0, 2,
                    (identityProvider as IdentityManager).deviceIdentityArn
                )
            )
        }
        sendToken(firebaseToken)
    }

    /**
     * Writes only when the token differs from the stored one. A null token returns at once, so
     * this method never clears a stored token.
     */
    suspend fun sendToken(token: String?) {
        if (token == null) return
        if (getPushToken() != token) {
            (notificationsStore as FennoriaStore).putValue("pushToken", token)
        }
    }

    /**
     * Creates the device (create-device, the request of CreateDeviceCoroutine), keeps the id and secret that the
     * answer gives it, then registers it; an opted-out device sends nothing and [onResult] gets false.
     */
    suspend fun createDevice(onResult: ((Boolean) -> Unit)?) {
        if (!hasOptedInToNotifications()) {
            onResult?.invoke(false)
            return
        }
        // Failures before the answer is read are tracked with no device id
        var deviceId = ""
        try {
            // retryRequest runs the whole block, and only the final status and body are inspected
            // here. The device name is looked up inside the block, so each attempt reads it again.
            // osVersion is the API level as text, for example "34".
            val (status, response) = apiClient.retryRequest("pn_api_create_device_retry") {
                apiClient.requestWithIdentity(
                    "create-device",
                    HttpMethod.Post,
                    mapOf(
                        "deviceName" to JsonPrimitive(deviceNameRepository.getDeviceName()),
                        "pushProvider" to JsonPrimitive("FCM"),
                        "platform" to JsonPrimitive("ANDROID"),
                        "deviceModel" to JsonPrimitive(Build.MODEL),
                        "appVersion" to JsonPrimitive("3.24.0"),
                        "osVersion" to JsonPrimitive(Build.VERSION.SDK_INT.toString())
                    ),
                    null, null, true
                )
            }
            // On a non-2xx status, per-code events are recorded and the throw lands in the generic
            // catch. At that point deviceId is still "", so the failure event carries an empty id.
            if (status !in 200..299) {
                logApiStatus("pn_api_create_device_f", status, null)
                throw Exception(response)
            }
            // A missing body, or one without deviceId or deviceSecret, ends with false before anything is kept
            val answer = response?.let { Json.parseToJsonElement(it).asJsonObjectOrNull() }
            val createdId = answer?.get("deviceId")?.stringOrNull()
            val deviceSecret = answer?.get("deviceSecret")?.stringOrNull()
            if (createdId == null || deviceSecret == null) {
                onResult?.invoke(false)
                return
            }
            // From here on, failure events carry the created id instead of "".
            deviceId = createdId
            // The secret and id are kept before registerDevice runs. uploadDeviceSecret reports
            // its own failures, so registration goes ahead even if the secret could not be kept.
            // registerDevice reads the id back through getDeviceId instead of taking createdId,
            // and it calls onResult itself.
            uploadDeviceSecret(deviceId, deviceSecret, "pn_crt_dev_sct_p_s", "pn_crt_dev_sct_p_f")
            createDeviceId(deviceId)
            registerDevice(onResult)
        } catch (e: TimeoutException) {
            MiscUtils.sendEvent("pn_api_create_device_f_to", 0, deviceId, 2, analytics2)
            LogFacade.log(e.message)
            onResult?.invoke(false)
        } catch (e: Exception) {
            MiscUtils.sendEvent("pn_api_create_device_f", 0, deviceId, 2, analytics2)
            LogFacade.log(e.message)
            onResult?.invoke(false)
        }
    }

    /**
     * Registers Device (Device Registration for Identity API)
     */
    suspend fun registerDevice(callback: ((success: Boolean) -> Unit)?) {
        // The opt-in check is repeated here, so this method reports false without a request even
        // when it is called on its own.
        if (!hasOptedInToNotifications()) {
            callback?.invoke(false)
            return
        }
        // Read once, before any retry. An empty id is still sent, as the JSON string "".
        val deviceId = getDeviceId()
        try {
            // Only path, method and params are passed, so region, identity and useCache keep
            // requestWithIdentity's defaults.
            val registrationBlock: suspend () -> Pair<Int, String?> = {
                apiClient.requestWithIdentity(
                    "register-device-identity",
                    HttpMethod.Post,
                    mapOf("deviceId" to JsonPrimitive(deviceId))
                )
            }
            val response = apiClient.retryRequest(
                "pn_api_register_dia_retry",
                registrationBlock
            )
            val code: Int = response.first
            val result: String? = response.second
            // Success needs a 2xx status, a body, a string deviceIdentityArn and a string
            // deviceSecret. If any is missing, the code falls through to callback(false) with no
            // metric.
            if (code in 200..299) {
                if (result != null) {
                    val jsonObject = Json.parseToJsonElement(result)
                    val jsonObjectStrings = jsonObject.asJsonObjectOrNull()
                    val deviceIdentityArn = jsonObjectStrings?.get("deviceIdentityArn")?.stringOrNull()
                    if (deviceIdentityArn != null) {
                        val deviceSecret = jsonObjectStrings["deviceSecret"]?.stringOrNull()
                        if (deviceSecret != null) {
                            // Store the identity ARN, then upload the device secret
                            storeDeviceIdentityArn(deviceIdentityArn)
                            uploadDeviceSecret(
                                deviceId,
                                deviceSecret,
                                "pn_reg_dev_iden_dev_sct_p_s",
                                "pn_reg_dev_iden_dev_sct_p_f"
                            )
                            // The success event is tagged with the new identity ARN, while the
                            // failure events below are tagged with the device id.
                            analytics2.onMetric(
                                MetricParameter(
                                    "pn_api_register_dia_s",
                                    0,
                                    2,
                                    deviceIdentityArn
                                )
                            )
                            // The return keeps the fall-through callback(false) from also firing,
                            // so the callback runs exactly once on this path.
                            callback?.invoke(true)
                            return
                        }
                    }
                }
                callback?.invoke(false)
            } else {
                logApiStatus("pn_api_register_dia_f", code, null)
                // The throw sends a non-2xx status into the generic catch, which gives the
                // callback its single false.
                throw Exception(result)
            }
        } catch (e: TimeoutException) {
            MiscUtils.sendEvent("pn_api_register_dia_f_to", 0, deviceId, 2, analytics2)
            LogFacade.log(e.message)
            callback?.invoke(false)
        } catch (e: Exception) {
            MiscUtils.sendEvent("pn_api_register_dia_f", 0, deviceId, 2, analytics2)
            LogFacade.log(e.message)
            callback?.invoke(false)
        }
    }

    /**
     * resultCallback is called once: true on any 2xx status whatever the body holds, and false on
     * a failure status, a timeout or any exception.
     */
    suspend fun deleteNotificationConfiguration(
        subscriptionArn: String,
        topicArn: String,
        resultCallback: (Boolean) -> Unit
    ) {
        try {
            // args is a JSON object turned into text and wrapped as a string, so the request
            // carries JSON inside a string. subscriptionArn goes under arn and topicArn under
            // name, for example {"arn":"s","name":"t"}.
            val requestParams = mapOf(
                "serviceName" to JsonPrimitive(
                    "software.amazon.awssdk.services.notifications"
                ),
                "methodName" to JsonPrimitive("deleteNotificationConfiguration"),
                "args" to
                        JsonPrimitive(
                            JsonObject(
                                mapOf(
                                    "arn" to JsonPrimitive(subscriptionArn),
                                    "name" to JsonPrimitive(topicArn)
                                )
                            ).toString()
                        )
            )
            // The request nests as parameters, then sdk, then serviceName, methodName and args,
            // the same nesting the other hand-built v2/mobilesdk calls use.
            val req = mapOf("sdk" to JsonObject(requestParams))
            val payload = mapOf("parameters" to JsonObject(req))
            val (code, resString) = apiClient.requestWithIdentity(
                "v2/mobilesdk",
                HttpMethod.Post,
                payload
            )
            if (code !in 200..299) {
                logApiStatus("pn_api_del_nc_f", code, subscriptionArn)
                throw Exception(resString)
            }
            analytics2.onMetric(MetricParameter("pn_api_del_nc_s", 0, 2, subscriptionArn))
            resultCallback(true)
        } catch (_: TimeoutException) {
            // A timeout is not logged, unlike the generic failure below, which logs the message.
            MiscUtils.sendEvent("pn_api_del_nc_f_to", 0, subscriptionArn, 2, analytics2)
            resultCallback(false)
        } catch (e: Exception) {
            MiscUtils.sendEvent("pn_api_del_nc_f", 0, subscriptionArn, 2, analytics2)
            LogFacade.log(e.message)
            resultCallback(false)
        }
    }
    /**
     * Creates a notification configuration through the notifications SDK, as
     * [deleteNotificationConfiguration] deletes one: [args] (name, description, event rules, the
     * device identity) travel as the call's JSON text. True when the service accepted it.
     */
    suspend fun createNotificationConfiguration(args: JsonObject): Boolean {
        // Read before the try, so the same ARN tags the success event and every failure event
        // below.
        val deviceArn = (identityProvider as IdentityManager).deviceIdentityArn
        try {
            val requestParams = mapOf(
                "serviceName" to JsonPrimitive("software.amazon.awssdk.services.notifications"),
                "methodName" to JsonPrimitive("createNotificationConfiguration"),
                "args" to JsonPrimitive(args.toString())
            )
            val payload = mapOf("parameters" to JsonObject(mapOf("sdk" to JsonObject(requestParams))))
            val (code, _) = apiClient.requestWithIdentity("v2/mobilesdk", HttpMethod.Post, payload)
            // A non-2xx status returns false at once without throwing. Only the logApiStatus
            // events are recorded, not the generic failure event, and the body is never read.
            if (code !in 200..299) {
                logApiStatus("pn_api_create_nc_f", code, deviceArn)
                return false
            }
            analytics2.onMetric(MetricParameter("pn_api_create_nc_s", 0, 2, deviceArn))
            return true
        } catch (_: TimeoutException) {
            MiscUtils.sendEvent("pn_api_create_nc_f_to", 0, deviceArn, 2, analytics2)
        } catch (e: Exception) {
            MiscUtils.sendEvent("pn_api_create_nc_f", 0, deviceArn, 2, analytics2)
            LogFacade.log(e.message)
        }
        // Reached only after one of the catch clauses above.
        return false
    }

    /**
     * Links the configuration arn to this device's identity ARN. The callback gets true only on a
     * 2xx status.
     */
    suspend fun associateChannel(arn: String, callback: (Boolean) -> Unit) {
        val deviceIdentityArn = (identityProvider as IdentityManager).deviceIdentityArn
        try {
            // The args text is built by string template. For example, identity ARN "d" and
            // configuration "c" give {"arn":"d","notificationConfigurationArn":"c"}.
            val (statusCode, message) = apiClient.requestWithIdentity(
                "v2/mobilesdk",
                HttpMethod.Post,
                mapOf(
                    Pair("serviceName", JsonPrimitive("software.amazon.awssdk.services.notifications")),
                    Pair("methodName", JsonPrimitive("associateChannel")),
                    Pair(
                        "args",
                        JsonPrimitive(
                            """{"arn":"$deviceIdentityArn","notificationConfigurationArn":"$arn"}"""
                        )
                    ),
                ).let { mapOf("sdk" to JsonObject(it)) }
                    .let { mapOf("parameters" to JsonObject(it)) },
            )
            // A failure status throws into the generic catch, which logs through LogFacade.e and
            // records the plain failure event.
            if (statusCode !in 200..299) {
                logApiStatus("pn_api_assoc_channel_f", statusCode, deviceIdentityArn)
                throw Exception(message)
            }
            analytics2.onMetric(MetricParameter("pn_api_assoc_channel_s", 0, 2, deviceIdentityArn))
            callback(true)
        } catch (e: TimeoutException) {
            analytics2.onMetric(MetricParameter("pn_api_assoc_channel_f_to", 0, 2, deviceIdentityArn))
            callback(false)
        } catch (e: Exception) {
            analytics2.onMetric(MetricParameter("pn_api_assoc_channel_f", 0, 2, deviceIdentityArn))
            LogFacade.e(e.message)
            callback(false)
        }
    }

    /**
     * Deletes the notificationConfigurationArn from a channel.
     */
    suspend fun disassociateChannel(
        notificationConfigurationArn: String,
        callback: (isSuccessful: Boolean) -> Unit,
    ) {
        // Uses the same envelope as associateChannel with the method disassociateChannel. The
        // identity ARN is read inside the args concatenation, so that read happens within the try.
        try {
            val parameters = mapOf(
                "parameters" to JsonObject(
                    mapOf(
                        "sdk" to JsonObject(
                            mapOf(
                                "serviceName" to JsonPrimitive("software.amazon.awssdk.services.notifications"),
                                "methodName" to JsonPrimitive("disassociateChannel"),
                                "args" to JsonPrimitive(
                                    "{\"arn\":" + "\"" + (identityProvider as IdentityManager).deviceIdentityArn + "\"," +
                                        "\"notificationConfigurationArn\":\"$notificationConfigurationArn\"}"
                                ),
                            )
                        )
                    )
                )
            )

            val (status, body) = apiClient.requestWithIdentity(
                "v2/mobilesdk",
                HttpMethod.Post,
                parameters
            )
            // 200 until 300 is the same range as the 200..299 used elsewhere.
            if (status !in 200 until 300) {
                logApiStatus("pn_api_dis_channel_f", status, notificationConfigurationArn)
                throw Exception(body)
            }
            analytics2.onMetric(MetricParameter("pn_api_dis_channel_s", 0, 2, notificationConfigurationArn))
            callback.invoke(true)
        } catch (timeout: TimeoutException) {
            // A timeout is reported with its own event name and is not logged.
            MiscUtils.sendEvent("pn_api_dis_channel_f_to", 0, notificationConfigurationArn, 2, analytics2)
            callback.invoke(false)
        } catch (tr: Exception) {
            MiscUtils.sendEvent("pn_api_dis_channel_f", 0, notificationConfigurationArn, 2, analytics2)
            LogFacade.e(tr.message)
            callback.invoke(false)
        }
    }

    /**
     * The stored device secret is sent together with the ARN, and a successful reply replaces it
     * with the new secret the reply carries.
     */
    suspend fun deregisterDeviceIdentity(
        deviceIdentityArn: String,
        dias_identity: Identity,
        resultCallback: (Boolean) -> Unit
    ) {
        // Failures while reading the device id are not handled here.
        val deviceId = getDeviceId()
        try {
            // The secret is read from the session store's repository. A null value makes the cast
            // to String throw, which ends in the generic failure path.
            val deviceSecret = (sessionStore.deviceRepo as FennoriaStore).readValue("deviceSecret")
            val payload = mapOf(
                "deviceSecret" to JsonPrimitive(deviceSecret as String),
                "deviceIdentityArn" to JsonPrimitive(deviceIdentityArn)
            )
            // This request goes to the default region and uses the given dias_identity, where the
            // other calls leave region and identity null or defaulted.
            val region = (regionProvider.value as RegionManager).getDefaultRegionForKMP()
            val (code, resString) = apiClient.requestWithIdentity(
                "deregister-device-identity",
                HttpMethod.Delete,
                payload,
                region.id,
                dias_identity
            )
            if (code !in 200..299) {
                logApiStatus(
                    "pn_api_deregister_dia_f",
                    code,
                    deviceIdentityArn
                )
                throw Exception(resString)
            } else if (resString == null) {
                resultCallback(false)
                return
            }
            val obj = JsonStrings.asJsonObject(Json.parseToJsonElement(resString))
                ?: run {
                    resultCallback(false) // invalid response
                    return
                }
            val newSecret = obj["deviceSecret"]?.let { JsonStrings.contentString(it) }
            if (newSecret == null) {
                resultCallback(false) // invalid deregisterDeviceIdentity response
                return
            }
            // The new secret is kept first. Only then are local notifications deleted by the
            // deregistered identity ARN and the success event sent.
            uploadDeviceSecret(
                deviceId,
                newSecret,
                "pn_dereg_dev_sct_p_s",
                "pn_dereg_dev_sct_p_f"
            )
            val skm: NotificationRepository = notificationStore
            skm.deleteNotification(deviceIdentityArn)
            analytics2.onMetric(MetricParameter("pn_api_deregister_dia_s", 0, 2, deviceIdentityArn))
            resultCallback(true)
        } catch (e: TimeoutException) {
            MiscUtils.sendEvent(
                "pn_api_deregister_dia_f_to",
                0, deviceIdentityArn, 2,
                analytics2
            )
            LogFacade.log(e.message)
            resultCallback(false)
        } catch (e: Exception) {
            MiscUtils.sendEvent(
                "pn_api_deregister_dia_f",
                0, deviceIdentityArn, 2,
                analytics2
            )
            LogFacade.log(e.message)
            resultCallback(false)
        }
    }

    @Throws(Exception::class)
    suspend fun storeDeviceIdentityArn(deviceIdentityArn: String?) {
        if (deviceIdentityArn != null) {
            (identityProvider as IdentityManager).saveDeviceIdentityArn(deviceIdentityArn)
        } else {
            throw Exception("response did not return deviceIdentityArn")
        }
    }

    /**
     * Sends the device's push token and name to update-device, retrying the request; [subName] is
     * the device name, looked up in DeviceNameRepository when null.
     */
    suspend fun updatePushToken(
        token: String?,
        regToken: ((Boolean) -> Unit)?,
        subName: String? = null,
        isReregister: Boolean = false
    ) {
        // The timeout event depends only on whether subName is given: pn_api_dn_sub_f_to with a
        // name, pn_api_update_device_f_to without one.
        val timeOutEvent = if (subName != null) "pn_api_dn_sub_f_to" else "pn_api_update_device_f_to"

        // The token comes from the argument, then from the stored token, then from a fresh fetch
        // below.
        var firebaseToken = token ?: getPushToken()
        val clientId = getDeviceId()
        // Read once, so every retry sends the deviceIdentityArn seen at the start. A null model
        // sends a JSON null for it.
        val identityModel = (identityProvider as IdentityManager).identityLiveData.value
        try {
            // If the fetch below fails, the token stays null and the request still goes out, with
            // pushToken as a JSON null.
            if (firebaseToken == null) {
                // no token at hand, ask the token provider for one
                try {
                    firebaseToken = suspendCoroutineUninterceptedOrReturn<Any?> { FirebaseTokenProvider.awaitToken(it) } as String?
                    analytics2.onMetric(
                        MetricParameter(
                            "pn_fcm_pushToken_s", 0, 2,
                            (identityProvider as IdentityManager).deviceIdentityArn
                        )
                    )
                } catch (e: Exception) {
                    LogFacade.log("Fail to fetch push token ${e.message}")
                    analytics2.onMetric(
                        MetricParameter(
                            "pn_fcm_pushToken_f", 0, 2,
                            (identityProvider as IdentityManager).deviceIdentityArn
                        )
                    )
                }
            }
            // create the api call to register for push so it can be injected into the retry
            val apiCaller: suspend () -> Pair<Int, String?> = {
                // UpdateDeviceCoroutine: the nine fields; the name comes from the repository when subName is null
                val name = subName ?: deviceNameRepository.getDeviceName()
                apiClient.requestWithIdentity(
                    "update-device",
                    HttpMethod.Post,
                    mapOf(
                        "deviceId" to JsonPrimitive(clientId),
                        "deviceIdentityArn" to JsonPrimitive(identityModel?.deviceIdentityArn),
                        "deviceName" to JsonPrimitive(name),
                        "pushToken" to JsonPrimitive(firebaseToken),
                        "pushProvider" to JsonPrimitive("FCM"),
                        "platform" to JsonPrimitive("ANDROID"),
                        "deviceModel" to JsonPrimitive(Build.MODEL),
                        "appVersion" to JsonPrimitive("3.24.0"),
                        "osVersion" to JsonPrimitive(Build.VERSION.SDK_INT.toString())
                    ),
                    null, null, isReregister
                )
            }
            // execute api callback with retry
            val deviceResponse = apiClient.retryRequest("pn_api_update_device_retry", apiCaller)
            // parse secret from response -> successCallback -> upload secret to device store
            val statusCode = deviceResponse.first
            // The request block passes isReregister in the position other calls name useCache. On
            // a 2xx status, the reply must carry a body with a string deviceSecret; otherwise
            // regToken gets false with no metric.
            when (statusCode) {
                in 200..299 -> {
                    val secretResponse =
                        deviceResponse.second ?: run {
                            regToken?.invoke(false)
                            return
                        }
                    val json = Json.parseToJsonElement(secretResponse)
                    val secret = json.asJsonObjectOrNull()?.get("deviceSecret")?.stringOrNull()
                        ?: run {
                            regToken?.invoke(false)
                            return
                        }
                    // The secret is kept before the token is stored. sendToken runs only on this
                    // path, so a failed update leaves the stored token as it was.
                    uploadDeviceSecret(
                        clientId,
                        secret,
                        "pn_up_dev_sct_p_s",
                        "pn_up_dev_sct_p_f"
                    )
                    sendToken(firebaseToken)
                    analytics2.onMetric(
                        MetricParameter(
                            "pn_api_update_device_s", 0, 2, clientId
                        )
                    )
                    regToken?.invoke(true)
                }
                else -> {
                    // The per-code events use the dn_sub prefix when a name was given. The generic
                    // catch below always records pn_api_update_device_f, whether or not a name was
                    // given.
                    if (subName == null)
                        logApiStatus("pn_api_update_device_f", statusCode, clientId)
                    else
                        logApiStatus("pn_api_dn_sub_f", statusCode, clientId)
                    throw java.lang.Exception(deviceResponse.second)
                }
            }
        } catch (toe: TimeoutException) {
            MiscUtils.sendEvent(timeOutEvent, 0, clientId, 2, analytics2)
            LogFacade.log("Timed out updating push token ${toe.message}")
            regToken?.invoke(false)
        } catch (e: java.lang.Exception) {
            MiscUtils.sendEvent("pn_api_update_device_f", 0, clientId, 2, analytics2)
            LogFacade.log("Fail to update to push token ${e.message}")
            regToken?.invoke(false)
        }
    }

    /**
     * Sets the secret on deviceData in memory and persists it in deviceRepo, storing null as "".
     * Any exception is swallowed and reported under metricFail, so callers continue whether or not
     * the secret was kept.
     */
    suspend fun uploadDeviceSecret(deviceId: String, secret:String?, metricsSucess:String, metricFail:String) {
        try {
            val deviceService = sessionStore
            deviceService.deviceData.deviceSecret = secret
            (deviceService.deviceRepo as FennoriaStore).putValue("deviceSecret", secret ?: "")
            analytics2.onMetric(
                MetricParameter(
                    metricsSucess, 0, 2, deviceId
                )
            )
        } catch (e: Exception) {
            MiscUtils.sendEvent(metricFail, 0, deviceId, 2, analytics2)
        }
    }

    // Keeps the id that create-device gave the device, in the device data and in the store that getDeviceId reads
    suspend fun createDeviceId(deviceId: String?) {
        // Also records pn_api_create_device_s, so createDevice's success event is sent from here.
        // A null id is stored as "".
        val deviceService = sessionStore
        deviceService.deviceData.deviceServiceId = deviceId
        (deviceService.deviceRepo as FennoriaStore).putValue("deviceId", deviceId ?: "")
        MiscUtils.sendEvent("pn_api_create_device_s", 0, deviceId, 2, analytics2)
    }

    /**
     * Always records action_code. For example, pn_api_del_nc_f with 404 gives pn_api_del_nc_f_404
     * and pn_api_del_nc_f_4xx, and 503 adds _5xx. A 302 or 0 adds nothing more, because only a
     * leading 4 or 5 matches.
     */
    fun logApiStatus(action: String, statusCode: Int, deviceArn: String?) {
        analytics2.onMetric(MetricParameter("${action}_$statusCode", 0, 2, deviceArn))
        // Also record the status class for client and server errors
        when (statusCode.toString().first()) {
            '4' -> analytics2.onMetric(MetricParameter("${action}_4xx", 0, 2, deviceArn))
            '5' -> analytics2.onMetric(MetricParameter("${action}_5xx", 0, 2, deviceArn))
        }
    }

    /**
     * Returns AsyncResultValue with the decoded list, or AsyncResultError with a code. The codes
     * are 1000 for a non-2xx status (carrying the body), 2000 for a null body or a timeout, and
     * 3000 for an unexpected shape or any other exception.
     */
    suspend fun listNotificationConfigurations(
        sortProperty: String,
        maxResults: Int,
        sortDescending: Boolean
    ): AsyncResult<List<ResponseNotificationConfiguration>> {
        var configs: List<ResponseNotificationConfiguration> = ArrayList()
        try {
            val sdkParams = LinkedHashMap<String, JsonElement>(
                mapOf(
                    "serviceName" to JsonPrimitive("software.amazon.awssdk.services.notifications"),
                    "methodName" to JsonPrimitive("listNotificationConfigurations")
                )
            )

            // With sortDescending, args names this device's identity ARN as channelArn, for
            // example {"channelArn": "d", "maxResults": "20"}. A null ARN is written unquoted, as
            // null.
            if (sortDescending) {
                val deviceArn = (identityProvider as IdentityManager).deviceIdentityArn
                val quotedArn = if (deviceArn != null) "\"$deviceArn\"" else null
                sdkParams["args"] = JsonPrimitive(
                    "{\"channelArn\": $quotedArn, \"maxResults\": \"$maxResults\"}"
                )
            }

            // start is fixed at "0", so this call always reads the first page of up to maxResults
            // items.
            val requestParams = mutableMapOf(
                "sdk" to JsonObject(sdkParams),
                // Always newest first: sortDescending picks the Selected tab (the args above), not the order.
                "sort" to JsonObject(
                    mapOf(
                        "property" to JsonPrimitive("creationTime"),
                        "desc" to JsonPrimitive(true)
                    )
                ),
                "start" to JsonPrimitive("0"),
                "max" to JsonPrimitive(maxResults.toString())
            )

            // A non-blank sortProperty is sent as a free-text filter under the "*" key. Blank text
            // sends no filters entry at all.
            if (!sortProperty.isBlank()) {
                requestParams["filters"] = JsonObject(
                    mapOf("*" to JsonPrimitive(sortProperty))
                )
            }

            val queryParams = mapOf("parameters" to JsonObject(requestParams))
            val response = apiClient.requestWithIdentity(
                "v2/mobilesdk", HttpMethod.Post, queryParams, null, null, true
            )

            if (response.first in 200..299) {
                val body = response.second ?: return AsyncResultError(code = 2000)

                val element = jsonCodec.parseToJsonElement(body)
                if (element !is JsonObject || !element.jsonObject.containsKey("response")) {
                    return AsyncResultError(
                        "JSON key response not found in response",
                        3000
                    )
                }

                // The "response" value must be a JSON string that holds the list. A non-string
                // value becomes "", fails to decode, and ends in a catch with code 3000.
                configs = jsonCodec.decodeFromString(
                    ListSerializer(ResponseNotificationConfiguration.serializer()),
                    element.jsonObject["response"]?.asStringOrNull().orEmpty()
                ).toMutableList()

                val deviceArn = (identityProvider as IdentityManager).deviceIdentityArn
                analytics2.onMetric(MetricParameter("pn_api_list_nc_s", 0, 2, deviceArn))
                return AsyncResultValue(configs)
            }

            // On a non-2xx status, the plain failure event is recorded here, and logApiStatus then
            // adds the code and class events, for example _500 and _5xx for 500.
            val deviceArn = (identityProvider as IdentityManager).deviceIdentityArn
            analytics2.onMetric(MetricParameter(EVENT_LIST_NC_FAIL, 0, 2, deviceArn))
            logApiStatus(
                EVENT_LIST_NC_FAIL,
                response.first,
                (identityProvider as IdentityManager).deviceIdentityArn
            )
            return AsyncResultError(response.second, 1000)
        } catch (e: TimeoutException) {
            val deviceArn = (identityProvider as IdentityManager).deviceIdentityArn
            analytics2.onMetric(MetricParameter("pn_api_list_nc_f_to", 0, 2, deviceArn))
            return AsyncResultError(code = 2000, cause = e)
        } catch (e: MissingFieldException) {
            // An unexpected response shape is reported as an error.
            val deviceArn = (identityProvider as IdentityManager).deviceIdentityArn
            // MissingFieldException comes from decoding a configuration that lacks a required
            // field. It is caught before Exception, so it gets its own event.
            analytics2.onMetric(MetricParameter("pn_api_list_nc_f_unex_response", 0, 2, deviceArn))
            return AsyncResultError(code = 3000, cause = e)
        } catch (e: Exception) {
            e.message
            LogFacade.logError()
            val deviceArn = (identityProvider as IdentityManager).deviceIdentityArn
            analytics2.onMetric(MetricParameter(EVENT_LIST_NC_FAIL, 0, 2, deviceArn))
            return AsyncResultError(code = 3000, cause = e)
        }
        // Not reached; every branch above returns.
        return AsyncResultValue(configs)
    }
    // Returns the decoded rules and whether the server truncated the listing.
    suspend fun listEventRules(
        notificationConfigurationArn: String,
        startIndex: Int,
        maxResults: Int
    ): Pair<List<EventRule>?, Boolean> {
        // start and max sit next to sdk inside parameters, so startIndex and maxResults page
        // through the rules of one configuration.
        try {
            val sdkParams = mapOf(
                "parameters" to JsonObject(
                    mapOf(
                        "sdk" to JsonObject(
                            mapOf(
                                "serviceName" to JsonPrimitive("software.amazon.awssdk.services.notifications"),
                                "methodName" to JsonPrimitive("listEventRules"),
                                "args" to JsonPrimitive(
                                    "{\"notificationConfigurationArn\":\"$notificationConfigurationArn\"}"
                                )
                            )
                        ),
                        "start" to JsonPrimitive(startIndex.toString()),
                        "max" to JsonPrimitive(maxResults.toString())
                    )
                )
            )

            val response = apiClient.requestWithIdentity("v2/mobilesdk", HttpMethod.Post, sdkParams)
            // The throw ends in the generic catch, which gives null to false.
            if (response.first !in 200..299) {
                logApiStatus("pn_api_list_event_rules_f", response.first, notificationConfigurationArn)
                throw Exception(response.second)
            }

            val body = response.second
            // A 2xx reply with no body skips to the final null to false without any metric.
            if (body != null) {
                val json = jsonCodec.parseToJsonElement(body).asJsonObjectOrNull()
                val eventRules = jsonCodec.decodeOrNull(
                    ListSerializer(EventRule.serializer()),
                    json?.get("response")?.asStringOrNull().orEmpty()
                )
                // A missing or non-boolean truncated value counts as false, meaning no further
                // page.
                val truncated = json?.get("truncated")?.asBooleanOrNull() ?: false

                analytics2.onMetric(
                    MetricParameter("pn_api_list_event_rules_s", 0, 2, notificationConfigurationArn)
                )
                return eventRules to truncated
            }
        } catch (e: TimeoutException) {
            analytics2.onMetric(
                MetricParameter("pn_api_list_event_rules_f_to", 0, 2, notificationConfigurationArn)
            )
            e.message
            LogFacade.logError()
        } catch (e: Exception) {
            analytics2.onMetric(
                MetricParameter("pn_api_list_event_rules_f", 0, 2, notificationConfigurationArn)
            )
            e.message
            LogFacade.logError()
        }
        // Every failure gives null to false. Only the null list, not the flag, separates a failure
        // from an empty, untruncated page.
        return null to false
    }

    // fetches a notification configuration
    suspend fun fetchNotificationConfiguration(
        endpointArn: String,
        deviceIdentityArn: String?
    ): ResponseNotificationConfiguration? {
        var statusCode: Int
        var responseBody: String?
        val args = mutableMapOf<String, String>("arn" to endpointArn);
        if(deviceIdentityArn != null)
            args["deviceIdentityArn"] = deviceIdentityArn;
        val notificationArgs = BytesAndJsonUtils.encodeMapToJsonString(args, jsonCodec);
        try {
            val json = buildJsonObject {
                put("parameters", buildJsonObject { 
                    put("sdk", buildJsonObject {
                        put("serviceName", JsonPrimitive("software.amazon.awssdk.services.notifications"))
                        put("methodName", JsonPrimitive("getNotificationConfiguration"))
                        put("args", JsonPrimitive(notificationArgs)) 
                    })
                })
            }

            val result = apiClient.requestWithIdentity("v2/mobilesdk", HttpMethod.Post, json)
            statusCode = result.first
            responseBody = result.second
            if(statusCode < 200 || statusCode >= 300) {
                logApiStatus("pn_api_get_nc_f", statusCode, endpointArn);
                throw Exception(responseBody);
            }
            if(responseBody==null)
                throw Exception("Did not receive configuration in response");
            val responsePayload = jsonCodec.parseToJsonElement(responseBody).asJsonObjectOrNull()?.get("response")?.asStringOrNull()
            analytics2.onMetric(MetricParameter("pn_api_get_nc_s", 0, 6, null))
            // The configuration is wrapped twice: "response" is a string holding a JSON array, and
            // its first element is itself a string with the configuration JSON. A missing response
            // reads as "[]", whose get(0) throws, so the method returns null.
            val nestedPayload = (jsonCodec.parseToJsonElement(responsePayload ?: "[]")
            .asJsonArrayOrNull()?.get(0)?.asStringOrNull() ?: "")
            .let { 
                jsonCodec.decodeOrNull(ResponseNotificationConfiguration.serializer(), it)
            } ?: throw SerializationException()
            // With a device identity, the extended properties decide whether the device is subscribed.
            if(deviceIdentityArn != null) {
                // extendedProperties must also be a string whose parsed value is itself a JSON
                // string holding the properties. Any other shape decodes from "" and leaves
                // isSubscribed as decoded.
                val notificationConfExtendedProps = ((jsonCodec.parseToJsonElement(responseBody).asJsonObjectOrNull()?.get("extendedProperties")?.asStringOrNull() ?: "{}").let { json -> jsonCodec.parseToJsonElement(json) }.asStringOrNull() ?: "").let {
                    jsonCodec.decodeOrNull(ResponseNotificationConfigurationExtendedProperties.serializer(), it);
                }
                // Only the exact text "true" marks the device as subscribed. copy keeps every
                // other decoded field.
                if(notificationConfExtendedProps?.isSubscribed == "true")
                    return nestedPayload.copy(isSubscribed = true);
            }
            return nestedPayload
        } catch(exc: TimeoutException) {
            analytics2.onMetric(MetricParameter("pn_api_get_nc_f_to", 0, 2, endpointArn))
            LogFacade.e(exc.message)
        } catch(exc: Exception) {
            analytics2.onMetric(MetricParameter("pn_api_get_nc_f", 0, 2, endpointArn))
            LogFacade.e(exc.message)
        }
        // Reached after any failure; errors are logged and never rethrown.
        return null;
    }

    // Fetch `NotificationEvent` via `getNotificationEvent`
    suspend fun fetchNotificationEvent(eventArn: String, identity: Identity): NotificationEventModel? {
        var statusCode: Int;
        var responseData: String?;
        // eventArn must parse as an ARN. The parse and !! come before the try, so a parse failure
        // reaches the caller instead of giving null.
        val region = ArnFactoryCompanion.parse(eventArn)!!.region; 
        try {
            val json = buildJsonObject { 
                put("parameters", buildJsonObject {
                    put("sdk", buildJsonObject { 
                        put("serviceName", JsonPrimitive("software.amazon.awssdk.services.notifications"))
                        put("methodName", JsonPrimitive("getNotificationEvent"))
                        put("args", JsonPrimitive(buildJsonObject {
                            put("arn", JsonPrimitive(eventArn))
                            put("locale", JsonPrimitive("en_US"))
                        }.toString())) 
                    })
                })
            }

            // The request uses the ARN's region and the given identity, and passes true as
            // useCache.
            val result = apiClient.requestWithIdentity("v2/mobilesdk", HttpMethod.Post, json, region, identity, true)
            statusCode = result.first
            responseData = result.second
            if(statusCode < 200 || statusCode >= 300) {
                // A 401 clears the session for identity.arn before the failure is logged and
                // thrown.
                if(statusCode == 401) {
                    authSessionManager.clearSession(identity.arn);
                }
                logApiStatus("pn_api_get_ne_f", statusCode, identity.deviceIdentityArn);
                throw Exception(responseData)
            }
            if(responseData==null) { 
                throw Exception("Null response for getNotificationEvent");
            }

            val responseObject = jsonCodec.parseToJsonElement(responseData)

            // extendedProperties is a JSON string decoded into NotificationEventModel. Only its
            // title and message are carried into the result.
            if(responseObject is JsonObject && responseObject.jsonObject.containsKey("extendedProperties")) { 
                val serializer = NotificationEventModel.serializer()
                val extendedProps = responseObject.jsonObject.get("extendedProperties")?.asStringOrNull() ?: "";
                val almostEvent = jsonCodec.decodeFromString(serializer , extendedProps);
                // parse the response property from the object
                val rawMirozaResponse = (responseObject.jsonObject.get("response")?.asStringOrNull() ?: "")
                // read the aggregation event type at `[0].content.aggregationEventType`
                val aggregationEventType: String? = rawMirozaResponse
                    .let { jsonCodec.parseToJsonElement(it) }
                    .let {
                        // processPath walks the parsed "response" through index 0, then content,
                        // then aggregationEventType. A null result leaves the type null.
                        ResourcePropertyInstruction.processPath(
                            it,
                            ConditionPath.ArrayPath(listOf(PathSegment.IntSegment(0), PathSegment.StringSegment("content"), PathSegment.StringSegment("aggregationEventType")))
                        )?.asStringOrNull()
                    };
                analytics2.onMetric(MetricParameter("pn_api_get_ne_s", 0, 2, identity.deviceIdentityArn))
                // The type is upper-cased and looked up with valueOf, so "x" maps to a constant
                // named X. A value with no matching constant throws and the method returns null,
                // while a missing value gives NONE.
                return NotificationEventModel(almostEvent.notificationTitle, almostEvent.notificationMessage, aggregationEventType?.uppercase()?.let { str -> AggregationEventType.valueOf(str) } ?: AggregationEventType.NONE);
            } else {
                // This event is tagged with the stored identity ARN, not with
                // identity.deviceIdentityArn as the other events here are.
                analytics2.onMetric(MetricParameter("pn_api_get_ne_f_unex_response", 0, 2, (identityProvider as IdentityManager).deviceIdentityArn))
                throw JSONException("extendedProperties not found in json response");
            }
        } catch(exc: TimeoutException) {
            analytics2.onMetric(MetricParameter("pn_api_get_ne_f_to", 0, 2, identity.deviceIdentityArn))
            LogFacade.e(exc.message)
        } catch(exc: Exception) {
            analytics2.onMetric(MetricParameter("pn_api_get_ne_f", 0, 2, identity.deviceIdentityArn))
            LogFacade.e(exc.message)
        }
        return null;
    }

    // From piece DeviceRegistrar.8.kt (the push presenter's UNO_MNE lookup)
    suspend fun getManagedNotificationEvent(notificationArn: String, identity: Identity): NotificationEventModel? {
        // As in fetchNotificationEvent, the ARN is parsed outside the try, so a failure here
        // reaches the caller.
        val region = ArnFactoryCompanion.parse(notificationArn)!!.region
        try {
            val parameters = mapOf(
                "parameters" to JsonObject(
                    mapOf(
                        "sdk" to JsonObject(
                            mapOf(
                                "serviceName" to JsonPrimitive("software.amazon.awssdk.services.notifications"),
                                "methodName" to JsonPrimitive("getManagedNotificationEvent"),
                                "args" to JsonPrimitive(
                                    "{\"arn\":\"" + notificationArn + "\",\"locale\":\"en_US\"}"
                                ),
                            )
                        )
                    )
                )
            )

            // The named arguments show the order used positionally elsewhere: region, identity,
            // useCache.
            val (status, body) = apiClient.requestWithIdentity(
                path = "v2/mobilesdk",
                method = HttpMethod.Post,
                params = parameters,
                region = region,
                identity = identity,
                useCache = true
            )
            // Any status outside 2xx skips to the 401 check and the thrown failure below.
            if (status in 200 until 300) {
                if (body == null) {
                    throw Exception("Null response for getManagedNotificationEvent")
                }
                val response = jsonCodec.parseToJsonElement(body)
                if (response !is JsonObject || !response.jsonObject.containsKey("extendedProperties")) {
                    analytics2.onMetric(
                        MetricParameter(
                            "pn_api_get_mne_f_unex_response",
                            0, 2, (identityProvider as IdentityManager).deviceIdentityArn
                        )
                    )
                    throw JSONException("extendedProperties not found in json response")
                }
                val model = jsonCodec.decodeFromString(
                    NotificationEventModel.serializer(),
                    response.jsonObject["extendedProperties"]?.asStringOrNull() ?: ""
                )
                val content = jsonCodec.parseToJsonElement(response.jsonObject["response"]?.asStringOrNull() ?: "")
                val aggregationEventType = ResourcePropertyInstruction.processPath(
                    content,
                    ConditionPath.ArrayPath(
                        listOf(
                            PathSegment.IntSegment(0),
                            PathSegment.StringSegment("content"),
                            PathSegment.StringSegment("aggregationEventType")
                        )
                    )
                )?.asStringOrNull()
                analytics2.onMetric(MetricParameter("pn_api_get_mne_s", 0, 2, identity.deviceIdentityArn))
                // Unlike fetchNotificationEvent, copy keeps every decoded field of the model and
                // replaces only aggregationEventType.
                return model.copy(
                    aggregationEventType = aggregationEventType?.let {
                        // Locale.ROOT keeps the upper-casing independent of the device language.
                        AggregationEventType.valueOf(it.uppercase(java.util.Locale.ROOT))
                    } ?: AggregationEventType.NONE
                )
            }
            // An unauthorized response refreshes the session before the failure is reported.
            if (status == 401) {
                authSessionManager.clearSession(identity.arn)
            }
            logApiStatus("pn_api_get_mne_f", status, identity.deviceIdentityArn)
            throw Exception(body)
        } catch (timeout: TimeoutException) {
            analytics2.onMetric(MetricParameter("pn_api_get_mne_f_to", 0, 2, identity.deviceIdentityArn))
            LogFacade.e(timeout.message)
            return null
        } catch (tr: Exception) {
            analytics2.onMetric(MetricParameter("pn_api_get_mne_f", 0, 2, identity.deviceIdentityArn))
            LogFacade.e(tr.message)
            return null
        }
    }
}

/**
 * Used both as the plain failure event and as the prefix for logApiStatus, giving for example
 * pn_api_list_nc_f_500.
 */
private const val EVENT_LIST_NC_FAIL = "pn_api_list_nc_f"
