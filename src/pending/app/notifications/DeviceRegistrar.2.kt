package app.notifications

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.notifications.model.EventRule
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfiguration
import analytics.MetricsListener
import analytics.TrackEvent
import app.coroutines4.AsyncResult
import app.coroutines4.AsyncResultError
import app.coroutines4.AsyncResultValue
import app.cookies.IdentityManager
import app.util.asBooleanOrNull
import app.util.asJsonObjectOrNull
import app.util.asStringOrNull
import app.util.decodeValue
import acma.HttpRequests
import logging.Logger2
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.LinkedHashMap
import java.util.concurrent.TimeoutException

private const val EVENT_LIST_NC_FAIL = "pn_api_list_nc_f"

class DeviceRegistrar(
    private val recordStoreFactory: RecordStoreFactory,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val customEventDispatcher: EventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val channelState: ChannelState
) : SyncRunner, KoinComponent {
    private val owner = this
    private val apiClient by inject<HttpRequests>()
    private val jsonCodec by inject<Json>()
    private val identityProvider by inject<IdentityManager>()
    private val analytics2 by inject<MetricsListener>()

    // Returns the decoded rules and whether the server truncated the listing.
    suspend fun listEventRules(
        notificationConfigurationArn: String,
        startIndex: Int,
        maxResults: Int
    ): Pair<List<EventRule>?, Boolean> {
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
            // A non-2xx status is logged here and then thrown, so it is also tracked by the
            // generic catch below as a second failure event.
            if (response.first !in 200..299) {
                logApiStatus("pn_api_list_event_rules_f", response.first, notificationConfigurationArn)
                throw Exception(response.second)
            }

            val body = response.second
            if (body != null) {
                val json = jsonCodec.parseToJsonElement(body).asJsonObjectOrNull()
                // A missing or non-string "response" field decodes from an empty string rather
                // than being skipped.
                val eventRules = jsonCodec.decodeValue(
                    ListSerializer(EventRule.serializer()),
                    json?.get("response")?.asStringOrNull().orEmpty()
                )
                // A missing or non-boolean "truncated" field counts as not truncated, so paging
                // stops.
                val truncated = json?.get("truncated")?.asBooleanOrNull() ?: false

                analytics2.track(
                    TrackEvent("pn_api_list_event_rules_s", 0, 2, notificationConfigurationArn)
                )
                return eventRules to truncated
            }
        } catch (e: TimeoutException) {
            analytics2.track(
                TrackEvent("pn_api_list_event_rules_f_to", 0, 2, notificationConfigurationArn)
            )
            e.message
            Logger2.logError()
        } catch (e: Exception) {
            analytics2.track(
                TrackEvent("pn_api_list_event_rules_f", 0, 2, notificationConfigurationArn)
            )
            e.message
            Logger2.logError()
        }
        // Every failure, and a 2xx response with a null body, returns null with truncated false,
        // so callers cannot tell an error from a missing body.
        return null to false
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
                val deviceArn = identityProvider.getDeviceIdentityArn()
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

                val deviceArn = identityProvider.getDeviceIdentityArn()
                analytics2.track(TrackEvent("pn_api_list_nc_s", 0, 2, deviceArn))
                return AsyncResultValue(configs)
            }

            val deviceArn = identityProvider.getDeviceIdentityArn()
            analytics2.track(TrackEvent(EVENT_LIST_NC_FAIL, 0, 2, deviceArn))
            logApiStatus(
                EVENT_LIST_NC_FAIL,
                response.first,
                identityProvider.getDeviceIdentityArn()
            )
            // Non-2xx statuses return code 1000 with the raw body as the message.
            return AsyncResultError(response.second, 1000)
        } catch (e: TimeoutException) {
            val deviceArn = identityProvider.getDeviceIdentityArn()
            analytics2.track(TrackEvent("pn_api_list_nc_f_to", 0, 2, deviceArn))
            return AsyncResultError(code = 2000, cause = e)
        } catch (e: MissingFieldException) {
            // An unexpected response shape still yields the configurations gathered so far.
            val deviceArn = identityProvider.getDeviceIdentityArn()
            analytics2.track(TrackEvent("pn_api_list_nc_f_unex_response", 0, 2, deviceArn))
        } catch (e: Exception) {
            e.message
            Logger2.logException()
            val deviceArn = identityProvider.getDeviceIdentityArn()
            analytics2.track(TrackEvent(EVENT_LIST_NC_FAIL, 0, 2, deviceArn))
            return AsyncResultError(code = 3000, cause = e)
        }
        // Reached only after a MissingFieldException; configs still holds its initial empty list
        // here, because the exception is thrown while decoding, before the assignment, so the call
        // returns an empty success rather than an error.
        return AsyncResultValue(configs)
    }

}
