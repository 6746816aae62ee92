package app.notifications

import analytics.MetricParameter
import analytics.MetricsListener
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import arn.Arn
import auth.DefaultIdentityResolver
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.notifications.model.NotificationEventModel
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfiguration
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfigurationExtendedProperties
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.miroza.ConditionPath
import com.amazon.aws.miroza.PathSegment
import app.notifications2.AggregationEventType
import app.instruction.ResourcePropertyInstruction
import logging.Logger2
import acma.AuthSessionManager
import storage.PreferenceStore
import app.util.BytesAndJsonUtils
import util.StoredJson
import util.asJsonArrayOrNull
import util.asJsonObjectOrNull
import util.asStringOrNull
import java.util.concurrent.TimeoutException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import org.json.JSONException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// This file is one part of the DeviceRegistrar class. It holds the code that fetches a
// notification configuration and a notification event, reads the device ID and push token,
// and reports whether notifications are enabled. The other parts of the class hold the rest.
// Members used here, declared in other parts:
//   fun logApiStatus(metricId: String, statusCode: Int, subject: String)
//   val identityProvider: IdentityResolver
//   val jsonCodec: Json
//   val notificationsStore: ApiClient
//   val apiClient: HttpRequests
class DeviceRegistrar(private val context: Context): SyncRunner, KoinComponent {

    val analytics: MetricsListener by inject()

    private val authSessionManager: AuthSessionManager by inject()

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
            // Any status outside 200..299 is logged with its code and rethrown so the catch below
            // records the failure metric and the method returns null.
            if(statusCode < 200 || statusCode >= 300) {
                logApiStatus("pn_api_get_nc_f", statusCode, endpointArn);
                throw Exception(responseBody);
            }
            if(responseBody==null)
                throw Exception("Did not receive configuration in response");
            // The body is an envelope: its "response" field holds a JSON string, which is parsed
            // again below into an array whose first element is itself a JSON string of the
            // configuration. A missing "response" falls back to "[]".
            val responsePayload = jsonCodec.parseToJsonElement(responseBody).asJsonObjectOrNull()?.get("response")?.asStringOrNull()
            analytics.onMetric(MetricParameter("pn_api_get_nc_s", 0, 6, null))
            // An empty array makes get(0) throw, and a non-string first element falls back to "",
            // which fails to decode and throws SerializationException; both end in the generic
            // catch and return null.
            val nestedPayload = (jsonCodec.parseToJsonElement(responsePayload ?: "[]")
            .asJsonArrayOrNull()?.get(0)?.asStringOrNull() ?: "")
            .let { 
                StoredJson.decodeFromStringOrNull(jsonCodec, ResponseNotificationConfiguration.serializer(), it)
            } ?: throw SerializationException()
            // With a device identity, the extended properties decide whether the device is subscribed.
            if(deviceIdentityArn != null) {
                // "extendedProperties" is likewise a string holding JSON, and the parsed value
                // must itself be a string holding the properties object; any other shape yields ""
                // and a null decode, leaving the configuration unchanged.
                val notificationConfExtendedProps = ((jsonCodec.parseToJsonElement(responseBody).asJsonObjectOrNull()?.get("extendedProperties")?.asStringOrNull() ?: "{}").let { json -> jsonCodec.parseToJsonElement(json) }.asStringOrNull() ?: "").let {
                    StoredJson.decodeFromStringOrNull(jsonCodec, ResponseNotificationConfigurationExtendedProperties.serializer(), it);
                }
                // Only the exact string "true" marks the device subscribed; otherwise the
                // configuration's own isSubscribed is returned as decoded.
                if(notificationConfExtendedProps?.isSubscribed == "true")
                    return nestedPayload.copy(isSubscribed = true);
            }
            return nestedPayload
        } catch(exc: TimeoutException) {
            analytics.onMetric(MetricParameter("pn_api_get_nc_f_to", 0, 2, endpointArn))
            Logger2.e(exc.message)
        } catch(exc: Exception) {
            analytics.onMetric(MetricParameter("pn_api_get_nc_f", 0, 2, endpointArn))
            Logger2.e(exc.message)
        }
        return null;
    }

    // Reads the stored device ID, or an empty string if none is stored
    suspend fun getDeviceId(): String {
        // The store is assumed to be a PreferenceStore; any other implementation makes this cast
        // throw ClassCastException.
        val out: String? = (this.notificationsStore as PreferenceStore).exists("deviceId");
        // An empty string means no device ID is stored; callers cannot tell it apart from a stored
        // empty value.
        return out ?: "";
    }

    // asks Android: “are notifications allowed right now?”
    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    // Fetch `NotificationEvent` via `getNotificationEvent`
    suspend fun fetchNotificationEvent(eventArn: String, identity: Identity): NotificationEventModel? {
        var statusCode: Int;
        var responseData: String?;
        // The region comes from the event ARN so the request goes to the region the event belongs
        // to; a malformed ARN fails here, outside the try, and propagates to the caller.
        val region = Arn.parse(eventArn).region; 
        try {
            val json = buildJsonObject { 
                put("parameters", buildJsonObject {
                    put("sdk", buildJsonObject { 
                        put("serviceName", JsonPrimitive("software.amazon.awssdk.services.notifications"))
                        put("methodName", JsonPrimitive("getNotificationEvent"))
                        // The SDK arguments are sent as a JSON string, not a nested object.
                        put("args", JsonPrimitive(buildJsonObject {
                            put("arn", JsonPrimitive(eventArn))
                            put("locale", JsonPrimitive("en_US"))
                        }.toString())) 
                    })
                })
            }

            val result = apiClient.requestWithIdentity("v2/mobilesdk", HttpMethod.Post, json, region, identity, true)
            statusCode = result.first
            responseData = result.second
            if(statusCode < 200 || statusCode >= 300) {
                // A 401 clears the stored session for this identity before the failure is
                // reported, so the next request does not reuse it.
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

            if(responseObject is JsonObject && responseObject.jsonObject.containsKey("extendedProperties")) { 
                val serializer = NotificationEventModel.serializer()
                val extendedProps = responseObject.jsonObject.get("extendedProperties")?.asStringOrNull() ?: "";
                // Title and message come from extendedProperties; a missing or non-string value
                // becomes "", which makes decodeFromString throw and the method return null.
                val almostEvent = jsonCodec.decodeFromString(serializer , extendedProps);
                // parse the response property from the object
                val rawMirozaResponse = (responseObject.jsonObject.get("response")?.asStringOrNull() ?: "")
                // read the aggregation event type at `[0].content.aggregationEventType`
                val aggregationEventType: String? = rawMirozaResponse
                    .let { jsonCodec.parseToJsonElement(it) }
                    .let {
                        ResourcePropertyInstruction.processPath(
                            it,
                            ConditionPath.Segments(listOf(PathSegment.IntSegment(0), PathSegment.StringSegment("content"), PathSegment.StringSegment("aggregationEventType")))
                        )?.asStringOrNull()
                    };
                analytics.onMetric(MetricParameter("pn_api_get_ne_s", 0, 2, identity.deviceIdentityArn))
                // A value with no matching AggregationEventType makes valueOf throw
                // IllegalArgumentException, so the whole event is dropped and null returned; only
                // an absent value maps to NONE.
                return NotificationEventModel(almostEvent.title, almostEvent.message, aggregationEventType?.uppercase()?.let { str -> AggregationEventType.valueOf(str) } ?: AggregationEventType.NONE);
            } else {
                // This metric uses the current device identity ARN from the resolver rather than
                // the identity passed in.
                analytics.onMetric(MetricParameter("pn_api_get_ne_f_unex_response", 0, 2, (identityProvider as DefaultIdentityResolver).getCurrentDeviceIdentityArn()))
                throw JSONException("extendedProperties not found in json response");
            }
        } catch(exc: TimeoutException) {
            analytics.onMetric(MetricParameter("pn_api_get_ne_f_to", 0, 2, identity.deviceIdentityArn))
            Logger2.e(exc.message)
        } catch(exc: Exception) {
            analytics.onMetric(MetricParameter("pn_api_get_ne_f", 0, 2, identity.deviceIdentityArn))
            Logger2.e(exc.message)
        }
        return null;
    }

    // Reads the stored push token
    suspend fun getPushToken(): Any? {
        // Same cast as in getDeviceId; null means no token is stored.
        val result: Any? = (notificationsStore as PreferenceStore).exists("pushToken")
        return result
    }

}
