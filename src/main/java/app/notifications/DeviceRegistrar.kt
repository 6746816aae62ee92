package app.notifications

import android.content.Context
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
import java.util.LinkedHashMap
import java.util.concurrent.TimeoutException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DeviceRegistrar(private val context: Context) : KoinComponent, SyncRunner {

    val identityProvider: IdentityResolver by inject()
    val apiClient: HttpRequests by inject()
    val analytics2: MetricsListener by inject()
    val jsonCodec: Json by inject()
    val sessionStore: DeviceServiceImpl by inject()
    val notificationsStore: ApiClient by inject()

    /**
     * Local store of the received notifications (the Application deletes old ones through it).
     */
    val notificationStore: NotificationRepository by inject()

    companion object {
        internal const val SNS_PREFERENCE_NAME = "com.amazon.aws.console.mobile.prefs"
        internal const val SNS_HAS_OPTED_INTO_NOTIFICATIONS = "has_opted_in_to_notifications"
    }

    /**
     * Queries preferences to identify if the user has already opted into notifications.
     */
    suspend fun hasOptedInToNotifications(): Boolean {
        val sp = context.applicationContext.run {
            // The application context is used so the preferences file does not hold on to a
            // short-lived context.
            getSharedPreferences(SNS_PREFERENCE_NAME, android.content.Context.MODE_PRIVATE)!!
        }
        // Defaults to false when the key was never written, so a fresh install counts as not opted
        // in.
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
        if ((notificationsStore as FennoriaStore).exists("hasOptedInToPushNotifications") == null) {
            return
        }

        // Only the exact strings "true" and "false" are used; any other stored value falls back to
        // whether a non-empty push token is stored.
        val optedIn = when ((notificationsStore as FennoriaStore).exists("hasOptedInToPushNotifications")) {
            "true" -> true
            "false" -> false
            else -> !getPushToken().isNullOrEmpty()
        }

        // The status is written before the old key is deleted, so an interruption leaves the key
        // for the next run to migrate again.
        setOptedIn(optedIn)
        (notificationsStore as FennoriaStore).removeEntry("hasOptedInToPushNotifications")
    }

    /**
     * Writes the flag that registerDevice checks before registering.
     */
    fun setOptedIn(optedIn: Boolean) {
        // The preferences are fetched once on their own before being fetched again for editing
        context.applicationContext.getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
        val sharedPrefs = context.applicationContext.getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
        // The edit extension applies the change asynchronously, so a read straight after may still
        // see the old value.
        sharedPrefs.edit { this.putBoolean("has_opted_in_to_notifications", optedIn) }
    }

    // asks Android: “are notifications allowed right now?”
    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    // Reads the stored device ID, or an empty string if none is stored
    suspend fun getDeviceId(): String {
        // The store is assumed to be a FennoriaStore; any other implementation makes this cast
        // throw ClassCastException.
        val out: String? = (this.notificationsStore as FennoriaStore).exists("deviceId") as String?;
        // An empty string means no device ID is stored; callers cannot tell it apart from a stored
        // empty value.
        return out ?: "";
    }

    // Reads the stored push token
    suspend fun getPushToken(): String? {
        // Same cast as in getDeviceId; null means no token is stored.
        val result: String? = (notificationsStore as FennoriaStore).exists("pushToken") as String?
        return result
    }

    /**
     * Asks Firebase for the push token and keeps it in the store that getPushToken reads.
     */
    suspend fun fetchPushToken() {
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
     * A null token is ignored, and the store is written only when the value differs from the saved
     * token.
     */
    suspend fun sendToken(token: String?) {
        if (token == null) return
        if (getPushToken() != token) {
            (notificationsStore as FennoriaStore).putValue("pushToken", token)
        }
    }

    /**
     * Registers Device (Device Registration for Identity API)
     */
    suspend fun registerDevice(callback: ((success: Boolean) -> Unit)?) {
        // Without a stored opt-in no request is made and the callback receives false.
        if (!hasOptedInToNotifications()) {
            callback?.invoke(false)
            return
        }
        val deviceId = getDeviceId()
        try {
            val registrationBlock: suspend () -> Pair<Int, String?> = {
                apiClient.requestWithIdentity(
                    "register-device-identity",
                    HttpMethod.Post,
                    mapOf("deviceId" to JsonPrimitive(deviceId))
                )
            }
            // The named key identifies this call to the retry helper; only the final attempt's
            // code and body reach the checks below.
            val response = apiClient.retryRequest(
                "pn_api_register_dia_retry",
                registrationBlock
            )
            val code: Int = response.first
            val result: String? = response.second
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
                            analytics2.onMetric(
                                MetricParameter(
                                    "pn_api_register_dia_s",
                                    0,
                                    2,
                                    deviceIdentityArn
                                )
                            )
                            // Returning here keeps the fall-through false callback below from also
                            // firing after success.
                            callback?.invoke(true)
                            return
                        }
                    }
                }
                callback?.invoke(false)
            } else {
                logApiStatus("pn_api_register_dia_f", code, null)
                // Non-2xx results are turned into an exception so the generic catch below sends
                // the failure event and reports false; the status itself is already logged here.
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

    @Throws(Exception::class)
    suspend fun storeDeviceIdentityArn(deviceIdentityArn: String?) {
        if (deviceIdentityArn != null) {
            (identityProvider as IdentityManager).saveDeviceIdentityArn(deviceIdentityArn)
        } else {
            throw Exception("response did not return deviceIdentityArn")
        }
    }

    suspend fun uploadDeviceSecret(deviceId: String, secret:String?, metricsSucess:String, metricFail:String) {
        try {
            val deviceService = sessionStore
            // The in-memory value is set first, then persisted. A null secret is persisted as an
            // empty string.
            deviceService.deviceData.deviceSecret = secret
            (deviceService.deviceRepo as FennoriaStore).putValue("deviceSecret", secret ?: "")
            analytics2.onMetric(
                MetricParameter(
                    metricsSucess, 0, 2, deviceId
                )
            )
        } catch (e: Exception) {
            // On any failure here, the failure metric is emitted and the exception is not rethrown
            // to the caller.
            MiscUtils.sendEvent(metricFail, 0, deviceId, 2, analytics2)
        }
    }

    /**
     * Each call emits the exact-status metric, and 4xx or 5xx codes also emit a class metric, e.g.
     * 404 gives "pn_api_assoc_channel_f_404" and "pn_api_assoc_channel_f_4xx"; other codes such as
     * 302 get only the first.
     */
    fun logApiStatus(action: String, statusCode: Int, deviceArn: String?) {
        analytics2.onMetric(MetricParameter("${action}_$statusCode", 0, 2, deviceArn))
        // Also record the status class for client and server errors
        when (statusCode.toString().first()) {
            '4' -> analytics2.onMetric(MetricParameter("${action}_4xx", 0, 2, deviceArn))
            '5' -> analytics2.onMetric(MetricParameter("${action}_5xx", 0, 2, deviceArn))
        }
    }

    suspend fun listNotificationConfigurations(
        sortProperty: String,
        maxResults: Int,
        sortDescending: Boolean
    ): AsyncResult<List<ResponseNotificationConfiguration>> {
        var configs: List<ResponseNotificationConfiguration> = ArrayList()
        try {
            // LinkedHashMap keeps insertion order and is mutable, so "args" can be added after
            // serviceName and methodName.
            val sdkParams = LinkedHashMap<String, JsonElement>(
                mapOf(
                    "serviceName" to JsonPrimitive("software.amazon.awssdk.services.notifications"),
                    "methodName" to JsonPrimitive("listNotificationConfigurations")
                )
            )

            // The args string, with channelArn and maxResults, is only attached when
            // sortDescending is true; otherwise the request carries no args.
            if (sortDescending) {
                val deviceArn = (identityProvider as IdentityManager).deviceIdentityArn
                // A missing device identity is written as the bare literal null, so the args
                // string stays valid JSON: {"channelArn": null, ...}.
                val quotedArn = if (deviceArn != null) "\"$deviceArn\"" else null
                sdkParams["args"] = JsonPrimitive(
                    "{\"channelArn\": $quotedArn, \"maxResults\": \"$maxResults\"}"
                )
            }

            val requestParams = mutableMapOf(
                "sdk" to JsonObject(sdkParams),
                "sort" to JsonObject(
                    mapOf(
                        "property" to JsonPrimitive("creationTime"),
                        "desc" to JsonPrimitive(true)
                    )
                ),
                "start" to JsonPrimitive("0"),
                "max" to JsonPrimitive(maxResults.toString())
            )

            // A blank sortProperty adds no filter; a non-blank one is sent as a "*" filter, so for
            // example "prod" becomes {"*": "prod"}.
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
                // A 2xx response with no body yields error code 2000, the same code used for a
                // timeout.
                val body = response.second ?: return AsyncResultError(code = 2000)

                val element = jsonCodec.parseToJsonElement(body)
                // A body that parses to a non-object, or an object without "response", is reported
                // with code 3000, the same code used for unexpected exceptions below.
                if (element !is JsonObject || !element.jsonObject.containsKey("response")) {
                    return AsyncResultError(
                        "JSON key response not found in response",
                        3000
                    )
                }

                configs = jsonCodec.decodeFromString(
                    ListSerializer(ResponseNotificationConfiguration.serializer()),
                    element.jsonObject["response"]?.asStringOrNull().orEmpty()
                ).toMutableList()

                val deviceArn = (identityProvider as IdentityManager).deviceIdentityArn
                analytics2.onMetric(MetricParameter("pn_api_list_nc_s", 0, 2, deviceArn))
                return AsyncResultValue(configs)
            }

            val deviceArn = (identityProvider as IdentityManager).deviceIdentityArn
            analytics2.onMetric(MetricParameter(EVENT_LIST_NC_FAIL, 0, 2, deviceArn))
            logApiStatus(
                EVENT_LIST_NC_FAIL,
                response.first,
                (identityProvider as IdentityManager).deviceIdentityArn
            )
            // Non-2xx statuses return code 1000 with the raw body as the message.
            return AsyncResultError(response.second, 1000)
        } catch (e: TimeoutException) {
            val deviceArn = (identityProvider as IdentityManager).deviceIdentityArn
            analytics2.onMetric(MetricParameter("pn_api_list_nc_f_to", 0, 2, deviceArn))
            return AsyncResultError(code = 2000, cause = e)
        } catch (e: MissingFieldException) {
            // An unexpected response shape still yields the configurations gathered so far.
            val deviceArn = (identityProvider as IdentityManager).deviceIdentityArn
            analytics2.onMetric(MetricParameter("pn_api_list_nc_f_unex_response", 0, 2, deviceArn))
        } catch (e: Exception) {
            e.message
            LogFacade.logError()
            val deviceArn = (identityProvider as IdentityManager).deviceIdentityArn
            analytics2.onMetric(MetricParameter(EVENT_LIST_NC_FAIL, 0, 2, deviceArn))
            return AsyncResultError(code = 3000, cause = e)
        }
        // Reached only after a MissingFieldException; configs still holds its initial empty list
        // here, because the exception is thrown while decoding, before the assignment, so the call
        // returns an empty success rather than an error.
        return AsyncResultValue(configs)
    }
}

private const val EVENT_LIST_NC_FAIL = "pn_api_list_nc_f"
