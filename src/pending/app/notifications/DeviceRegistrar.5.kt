package app.notifications

import analytics.MetricParameter
import analytics.MetricsListener
import app.cookies.IdentityManager
import app.device.DeviceServiceImpl
import java.util.concurrent.TimeoutException
import fennoria.store.FennoriaStore
import acma.HttpRequests
import ru.MirozaJson
import sx.Logger2

@Suppress("ParameterName")
class DeviceRegistrar : SyncRunner, KoinComponent {

    private val dispatcher by lazy { DispatcherScope() }
    private val identityProvider: IdentityResolver by lazy { getKoin().get<IdentityResolver>() }
    private val sessionStore by lazy { getKoin().get<DeviceServiceImpl>() }
    private val apiClient by lazy { getKoin().get<HttpRequests>() }
    private val channelsFlow = lazy { getKoin().get<FirebaseTokenProvider>() }
    private val analytics2 by lazy { getKoin().get<MetricsListener>() }

    suspend fun uploadDeviceSecret(deviceId: String, secret:String?, metricsSucess:String, metricFail:String) {
        try {
            val deviceService = sessionStore
            // The in-memory value is set first, then persisted. A null secret is persisted as an
            // empty string.
            deviceService.deviceData.secret = secret
            (deviceService.deviceRepo as FennoriaStore).putValue("deviceSecret", secret ?: "")
            analytics2.onMetric(
                MetricParameter(
                    eventName = metricsSucess, eventValue = deviceId, userType = 2
                )
            )
        } catch (e: Exception) {
            // On any failure here, the failure metric is emitted and the exception is not rethrown
            // to the caller.
            sendEvent(metricFail, deviceId, 2, analytics2)
        }
    }

    suspend fun createDeviceId(deviceId: String?) {
        val deviceService = sessionStore
        deviceService.deviceData.id = deviceId
        (deviceService.deviceRepo as FennoriaStore).putValue("deviceId", deviceId ?: "")
        sendEvent("pn_api_create_device_s", deviceId, 2, analytics2)
    }

    suspend fun updatePushToken(
        token: String?,
        regToken: ((Boolean) -> Unit)?,
        subName: String? = null,
        isReregister: Boolean = false
    ) {
        // Chosen up front so the timeout handler can tell a subscription call (subName set) from a
        // plain device update.
        val timeOutEvent = if (subName != null) "pn_api_dn_sub_f_to" else "pn_api_update_device_f_to"

        var firebaseToken = token ?: getPushToken()
        val clientId = sessionStore.fetchDeviceId()
        val identityModel = (identityProvider as IdentityManager).identityLiveData.value
        try {
            if (firebaseToken == null) {
                // no token at hand, ask the token provider for one
                try {
                    // The fetch failure is only logged and recorded here. firebaseToken can stay
                    // null and is still passed to the update call.
                    firebaseToken = channelsFlow.value.awaitToken()
                    analytics2.onMetric(
                        MetricParameter(
                            eventName = "pn_fcm_pushToken_s",
                            eventValue = (identityProvider as IdentityManager).getDeviceIdentityArn(),
                            userType = 2
                        )
                    )
                } catch (e: Exception) {
                    Logger2.logger.log("Fail to fetch push token ${e.message}")
                    analytics2.onMetric(
                        MetricParameter(
                            eventName = "pn_fcm_pushToken_f",
                            eventValue = (identityProvider as IdentityManager).getDeviceIdentityArn(),
                            userType = 2
                        )
                    )
                }
            }
            // create the api call to register for push so it can be injected into the retry
            val apiCaller = UpdateDeviceCoroutine(
                this@DeviceRegistrar,
                clientId = clientId,
                identityModel = identityModel,
                subName = subName,
                fireBaseToken = firebaseToken,
                isReregister = isReregister
            )
            // execute api callback with retry
            val deviceResponse = HttpRequests.retryRequest(apiClient, "pn_api_update_device_retry", apiCaller)
            // parse secret from response -> successCallback -> upload secret to device store
            val statusCode = deviceResponse.first
            // Only a 2xx status continues to the secret upload. Any other status is logged and
            // rethrown, so it reaches the generic catch below, fires "pn_api_update_device_f" and
            // calls regToken with false.
            when (statusCode) {
                in 200..299 -> {
                    val secretResponse =
                        deviceResponse.second ?: run {
                            // A 2xx response with no body counts as a failure. The callback gets
                            // false and the function returns without uploading a secret or sending
                            // the token.
                            regToken?.invoke(false)
                            return
                        }
                    val json = MirozaJson.shared.parse(secretResponse)
                    // The body must be a JSON object with a string "deviceSecret". If the body is
                    // not an object, or the key is missing or not a string, the result is the same
                    // false-and-return path as an empty body.
                    val secret = json.asJsonObjectOrNull()?.get("deviceSecret")?.stringOrNull()
                        ?: run {
                            regToken?.invoke(false)
                            return
                        }
                    // The secret is stored before the token is sent and success is reported.
                    // uploadDeviceSecret catches its own exceptions, so a failed store only emits
                    // its failure metric and does not stop the success path.
                    uploadDeviceSecret(
                        clientId,
                        secret,
                        "pn_up_dev_sct_p_s",
                        "pn_up_dev_sct_p_f"
                    )
                    sendToken(firebaseToken)
                    analytics2.onMetric(
                        MetricParameter(
                            eventName = "pn_api_update_device_s", eventValue = clientId, userType = 2
                        )
                    )
                    regToken?.invoke(true)
                }
                else -> {
                    if (subName == null)
                        logApiStatus("pn_api_update_device_f", statusCode, clientId)
                    else
                        logApiStatus("pn_api_dn_sub_f", statusCode, clientId)
                    // The response body becomes the exception message so the generic handler's log
                    // includes it.
                    throw java.lang.Exception(deviceResponse.second)
                }
            }
        } catch (toe: TimeoutException) {
            // A TimeoutException is caught before the generic Exception handler. This way a
            // timeout sends the subscription-specific or device-specific timeout event instead of
            // the generic failure event.
            sendEvent(timeOutEvent, clientId, 2, analytics2)
            Logger2.logger.log("Timed out updating push token ${toe.message}")
            regToken?.invoke(false)
        } catch (e: java.lang.Exception) {
            sendEvent("pn_api_update_device_f", clientId, 2, analytics2)
            Logger2.logger.log("Fail to update to push token ${e.message}")
            regToken?.invoke(false)
        }
    }
}
