/*
 * Another DeviceRegistrar in the same package whose requests go through requestWithDeviceIdentity.
 * refreshDeviceSecret fetches a new device secret for the unified device id and keeps it through
 * uploadDeviceSecret. listNotificationConfigurations lists configurations for this device's
 * identity ARN, first calling registerEndpoint when no ARN is stored. Outcomes are tracked twice:
 * typed PushNotification events and throwables through AnalyticsManager, and named metrics through
 * the MetricsRecorder, with logApiStatus adding per-status events.
 */
package app.notifications

import android.content.Context
import androidx.lifecycle.q0_2
import analytics.AnalyticsTracker
import analytics.MetricParameter
import analytics.MetricsRecorder
import app.analytics2.AnalyticsManager
import app.cookies.IdentityManager
import app.cookies.IdentityProvider
import app.coroutines.DispatcherScope
import app.device.DeviceRepository
import app.logging.Logger
import fennoria.store.ApiClient
import app.util.analyticsEvent
import app.util.jsonObjectOrNull
import app.util.stringOrNull
import app.util2.MiscUtils
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfiguration
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.json.JSONException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Collections
import java.util.concurrent.TimeoutException

class DeviceRegistrar(private val context: Context) : KoinComponent, SyncRunner {

    /**
     * Supplies the unified device id that refreshDeviceSecret puts into the URL and uses to tag
     * its events.
     */
    val deviceRepository: DeviceRepository by inject()
    val identityProvider: IdentityProvider by inject()
    val apiClient: ApiClient by inject()
    /**
     * analytics is cast to AnalyticsManager for typed events and throwables, while analytics2
     * takes the named MetricParameter events.
     */
    val analytics: AnalyticsTracker by inject()
    val analytics2: MetricsRecorder by inject()
    val jsonCodec: Json by inject()
    private val updates = q0_2()

    private val dispatcher = DispatcherScope(1)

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
        // An unset key reads as false, so an opted-out state is the default.
        return sp.getBoolean(SNS_HAS_OPTED_INTO_NOTIFICATIONS, false)
    }

    /**
     * Fetches a new device secret and keeps it. callback gets true only when a 2xx reply carries a
     * string deviceSecret.
     */
    suspend fun refreshDeviceSecret(
        callback: ((Boolean) -> Unit)?
    ) {
        val unifiedDeviceId = deviceRepository.getUnifiedDeviceId()
        try {
            val (responseCode, responseBody) = apiClient.retryRequest("pn_api_refresh_secret_retry") {
                // The URL is rebuilt inside the retry block from the id read once above, so every
                // attempt targets the same device.
                val deviceSecretRefreshUrl =
                    PushNotifications.API_DEVICE_REFRESH_SECRET_URL.replace(
                        "<unified_device_id>",
                        unifiedDeviceId.toString()
                    )
                apiClient.requestWithDeviceIdentity(
                    deviceSecretRefreshUrl,
                    HttpMethod.Get
                )
            }
            // A failure status is tracked as DeviceRefreshFailure and as per-code metrics, then
            // thrown. The catch then also records the throwable and pn_api_refresh_secret_f.
            if (responseCode !in 200..299) {
                (analytics as AnalyticsManager).trackEvent(
                    analyticsEvent {
                        PushNotification.DeviceRefreshFailure(
                            responseCode,
                            unifiedDeviceId
                        )
                    }
                )
                logApiStatus("pn_api_refresh_secret_f", responseCode, unifiedDeviceId)
                throw Exception(responseBody)
            }

            (analytics as AnalyticsManager).trackEvent(
                analyticsEvent {
                    // DeviceRefreshSuccess is tracked as soon as the status is 2xx, before the
                    // body is checked. A reply without a usable secret is still counted here but
                    // ends with callback(false).
                    PushNotification.DeviceRefreshSuccess(
                        responseCode,
                        unifiedDeviceId
                    )
                }
            )
            // A missing body, a non-object body or a missing string deviceSecret each ends with
            // false and no metric.
            val body = responseBody ?: run {
                callback?.invoke(false)
                return
            }
            val json = Json.parseToJsonElement(body).jsonObjectOrNull() ?: run {
                callback?.invoke(false)
                return
            }
            val deviceSecret = json["deviceSecret"]?.stringOrNull() ?: run {
                callback?.invoke(false)
                return
            }
            uploadDeviceSecret(
                unifiedDeviceId,
                deviceSecret,
                "pn_re_dev_dev_sct_p_s",
                "pn_re_dev_signed_tkn_p_f"
            )
            analytics2.record(
                MetricParameter("pn_api_refresh_secret_s", 0, 2, unifiedDeviceId)
            )
            callback?.invoke(true)
        } catch (ex: TimeoutException) {
            (analytics as AnalyticsManager).recordThrowable(
                ex,
                mapOf("Api key" to "refresh-device-secret", "Api detail" to (unifiedDeviceId ?: "null"))
            )
            // Both catches record the throwable with the API name and the unified id, shown as
            // "null" when absent, and then send their own metric.
            MiscUtils.recordMetric("pn_api_refresh_secret_f_to", 0, unifiedDeviceId, 2, analytics2)
            Logger.e(ex.message)
            callback?.invoke(false)
        } catch (ex: Exception) {
            (analytics as AnalyticsManager).recordThrowable(
                ex,
                mapOf("Api key" to "refresh-device-secret", "Api detail" to (unifiedDeviceId ?: "null"))
            )
            MiscUtils.recordMetric("pn_api_refresh_secret_f", 0, unifiedDeviceId, 2, analytics2)
            Logger.e(ex.message)
            callback?.invoke(false)
        }
    }

    /**
     * Lists notification configuration objects for the device endpoint, registering the
     * endpoint first when none is known yet.
     *
     * @param filterText text matched against all fields, ignored when blank
     * @param start index of the first result
     * @param maxItems maximum number of results
     * @param byChannel filter by channel ARN instead of configuration filter ARN
     * @param callback receives the response code
     * @return the notification configurations
     */
    suspend fun listNotificationConfigurations(
        filterText: String,
        start: Int,
        maxItems: Int,
        byChannel: Boolean,
        callback: ((Int) -> Unit)?
    ):
        List<ResponseNotificationConfiguration> {
        val max = maxItems
        var notificationConfigurations: List<ResponseNotificationConfiguration> = ArrayList()
        var retVal = 0
        // A null or blank ARN makes registerEndpoint run first, with a block that reads the ARN
        // again. The request below reads the ARN afresh, so it uses whatever is stored once
        // registerEndpoint returns.
        val endpoint = (identityProvider as IdentityManager).getDeviceIdentityArn()
        if (endpoint.isNullOrBlank()) {
            // register Endpoint if not registered
            registerEndpoint {
                (identityProvider as IdentityManager).getDeviceIdentityArn()
            }
        }

        try {
            val parameters = mutableMapOf(
                "sdk" to JsonObject(
                    mapOf(
                        "serviceName" to JsonPrimitive("software.amazon.awssdk.services.notifications"),
                        "methodName" to JsonPrimitive("listNotificationConfigurations"),
                        "args" to if (byChannel) {
                            // byChannel picks the args field. With channelArn, a null ARN is
                            // written unquoted as null; with configurationFilterArn, null becomes
                            // "". For ARN "d" and max 20, the text is {"channelArn": "d",
                            // "maxResults": "20"}.
                            val arn = (identityProvider as IdentityManager).getDeviceIdentityArn()
                            JsonPrimitive("{\"channelArn\": ${arn?.let { "\"$it\"" }}, " +
                                    "\"maxResults\": \"${max}\"}")
                        } else {
                            val arn = (identityProvider as IdentityManager).getDeviceIdentityArn()
                            JsonPrimitive("{\"configurationFilterArn\": \"${arn ?: ""}\", " +
                                    "\"maxResults\": \"${max}\"}")
                        }
                    )
                ),
                "sort" to JsonObject(
                    mapOf(
                        "property" to JsonPrimitive("creationTime"),
                        "desc" to JsonPrimitive(true)
                    )
                ),
                "start" to JsonPrimitive("$start"),
                "max" to JsonPrimitive("$max")
            )

            // Non-blank text becomes a free-text filter under "*". Blank text sends no filters
            // entry.
            if (!filterText.isBlank()) {
                parameters["filters"] = JsonObject(mapOf("*" to JsonPrimitive(filterText)))
            }

            // The singleton map gives parameters with sdk, sort, start and max side by side, and
            // max also appears as maxResults inside args.
            val response = apiClient.requestWithDeviceIdentity(
                "v2/mobilesdk",
                HttpMethod.Post,
                parameters = Collections.singletonMap("parameters", JsonObject(parameters))
            )
            val responseCode = response.first
            val body = response.second
            // retVal takes the status before any check, so the callback reports that code even
            // when parsing fails afterwards.
            retVal = responseCode

            if (responseCode !in 200..299) {
                logApiStatus(
                    "pn_api_list_nc_f",
                    responseCode,
                    (identityProvider as IdentityManager).getDeviceIdentityArn()
                )
                throw java.lang.Exception(body)
            } else {
                // A 2xx reply with a null body throws and is handled as a generic failure, leaving
                // the list empty.
                body?.let {
                    val json = jsonCodec.parseToJsonElement(it)
                    if (json !is JsonObject || !json.jsonObject.containsKey("response")) {
                        throw JSONException("response key not found in json response")
                    }

                    // response must be a JSON string holding the list. A missing string decodes
                    // from "" and throws into the generic catch.
                    val responseBody = json.jsonObject["response"]?.stringOrNull()

                    notificationConfigurations = jsonCodec.decodeFromString(
                        ListSerializer(ResponseNotificationConfiguration.serializer()),
                        responseBody ?: ""
                    ).toMutableList()

                    analytics2.record(
                        MetricParameter(
                            "pn_api_list_nc_s",
                            0,
                            2,
                            (identityProvider as IdentityManager).getDeviceIdentityArn()
                        )
                    )
                } ?: throw Exception("Null response for listConfigurations")
            }
        } catch (ex: TimeoutException) {
            analytics2.record(
                MetricParameter(
                    "pn_api_list_nc_f_to",
                    0,
                    2,
                    (identityProvider as IdentityManager).getDeviceIdentityArn()
                )
            )
            // On timeout the callback fires here and the method returns early; retVal is still 0
            // unless the response arrived.
            callback?.invoke(retVal)
            return notificationConfigurations
        } catch (ex: MissingFieldException) {
            // A configuration missing a required field gets its own event, and the list stays
            // empty.
            analytics2.record(
                MetricParameter(
                    "pn_api_list_nc_f_unex_response",
                    0,
                    2,
                    (identityProvider as IdentityManager).getDeviceIdentityArn()
                )
            )
        } catch (ex: Exception) {
            // The message is logged as a warning. The list stays empty unless decoding had already
            // finished.
            Logger.w(ex.message)
            analytics2.record(
                MetricParameter(
                    "pn_api_list_nc_f",
                    0,
                    2,
                    (identityProvider as IdentityManager).getDeviceIdentityArn()
                )
            )
        }

        // Runs on every path except a timeout, including other failures; retVal stays 0 when the request threw before a
        // response was read, otherwise it holds the HTTP code even if parsing failed.
        callback?.invoke(retVal)

        // An empty list is returned on any failure, just as for a reply with no configurations.
        return notificationConfigurations
    }

}
