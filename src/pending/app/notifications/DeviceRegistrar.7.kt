/*
 * Sends two notification requests through an API client and reports each outcome to a callback as
 * a boolean instead of throwing. The region provider and notification repository come from Koin
 * and are resolved lazily on first use. Each method records an analytics event for success, for a
 * timeout and for other failures. Non-2xx responses are turned into exceptions so they share the
 * generic failure path. Deregistration also reads a stored device secret, sends it with the
 * identity ARN, uploads the secret the server returns and then removes the local notification
 * record.
 */
package app.notifications

import app.composable.DispatchingFunction1
import app.coroutines.DispatcherScope
import app.misc.LogFacade
import app.region2.RegionProvider
import app.ui4.ResultCallback
import app.util.JsonStrings
import app.util2.MiscUtils
import analytics.TrackEvent
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import java.util.concurrent.TimeoutException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import notifications2.NotificationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class DeviceRegistrar : DeviceRegistration, KoinComponent {
    private val owner: Object by binding()
    private val dispatcher: DispatcherScope = get()
    private val identityProvider2: Lazy<RegionProvider> = inject()
    private val configStore: Lazy<NotificationRepository> = inject()

    suspend fun deleteNotificationConfiguration(
        subscriptionArn: String,
        topicArn: String,
        resultCallback: DispatchingFunction1
    ) {
        try {
            // The request names an SDK service and method, and args is a JSON object serialized to
            // a string. The body therefore nests as parameters, then sdk, then these three keys,
            // with args holding text such as {"arn":"...","name":"..."}, where name carries the
            // topic ARN.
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
            val req = mapOf("sdk" to JsonObject(requestParams))
            val payload = mapOf("parameters" to JsonObject(req))
            val (code, resString) = apiClient.requestWithIdentity(
                "v2/mobilesdk",
                HttpMethod.Post,
                payload
            )
            // The status event is logged here, and after the throw the generic catch also sends
            // its own failure event and calls back false.
            if (code !in 200..299) {
                logApiStatus("pn_api_del_nc_f", code, subscriptionArn)
                throw Exception(resString)
            }
            analytics2.track(TrackEvent("pn_api_del_nc_s", property = subscriptionArn))
            resultCallback(true)
        } catch (_: TimeoutException) {
            MiscUtils.sendEvent("pn_api_del_nc_f_to", property = subscriptionArn, analytics = analytics2)
            resultCallback(false)
        } catch (e: Exception) {
            MiscUtils.sendEvent("pn_api_del_nc_f", property = subscriptionArn, analytics = analytics2)
            LogFacade.log(e.message)
            resultCallback(false)
        }
    }
    suspend fun deregisterDeviceIdentity(
        deviceIdentityArn: String,
        dias_identity: Identity,
        resultCallback: ResultCallback
    ) {
        // Failures while reading the device id are not handled here.
        val deviceId = sessionStore.fetchDeviceId()
        try {
            // If the stored value cannot be cast to String, the cast throws and ends in the
            // generic catch with false.
            val deviceSecret = sessionStore.deviceRepo.exists("deviceSecret")
            val payload = mapOf(
                "deviceSecret" to JsonPrimitive(deviceSecret as String),
                "deviceIdentityArn" to JsonPrimitive(deviceIdentityArn)
            )
            val region = identityProvider2.value.getDefaultRegion()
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
            // Malformed JSON throws and reaches the generic catch, while valid JSON that is not an
            // object yields null and a false with no event.
            val obj = JsonStrings.jsonObjectOrNull(Json.parseToJsonElement(resString))
                ?: run {
                    resultCallback(false) // invalid response
                    return
                }
            val ds = obj["deviceSecret"]?.let { JsonStrings.stringOrNull(it) }
            if (ds == null) {
                resultCallback(false) // invalid deregisterDeviceIdentity response
                return
            }
            // The upload's outcome is not checked here; once it returns, the local record is
            // deleted and success is reported.
            uploadDeviceSecret(
                deviceId,
                ds,
                "pn_dereg_dev_sct_p_s",
                "pn_dereg_dev_sct_p_f"
            )
            val skm: NotificationRepository = configStore.value
            skm.deleteNotification(deviceIdentityArn)
            analytics2.track(TrackEvent("pn_api_deregister_dia_s", property = deviceIdentityArn))
            resultCallback(true)
        } catch (e: TimeoutException) {
            MiscUtils.sendEvent(
                "pn_api_deregister_dia_f_to",
                property = deviceIdentityArn,
                analytics = analytics2
            )
            LogFacade.log(e.message)
            resultCallback(false)
        } catch (e: Exception) {
            MiscUtils.sendEvent(
                "pn_api_deregister_dia_f",
                property = deviceIdentityArn,
                analytics = analytics2
            )
            LogFacade.log(e.message)
            resultCallback(false)
        }
    }

}
