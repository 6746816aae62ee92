package app.notifications

import android.content.Context
import androidx.core.content.edit
import acma.HttpRequests
import app.coroutines.DispatcherScope
import app.events.sendEvent
import app.json.JsonCodec
import app.logging.LogFacade
import app.network.request.MobileSDKRequest
import app.util.BytesAndJsonUtils
import app.util.jsonObjectOrNull
import app.util.stringOrNull
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.network.model.MobileSDKOptions
import com.amazon.aws.console.mobile.network.model.MobileSDKRequestParameters
import analytics.TrackEvent
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Registers this device for identity and for a notification hub, reporting each outcome as
 * analytics events keyed by event name.
 */
class DeviceRegistrar : DeviceRegistration, KoinComponent {

    private val context: Context = get()           // Use Koin
    private val owner: CoroutineScope by inject()  // Use Koin
    private val apiClient: HttpRequests by inject() // Use Koin
    private val dispatcher: DispatcherScope = get()

    /**
     * Registers Device (Device Registration for Identity API)
     */
    suspend fun registerDevice(callback: ((success: Boolean) -> Unit)?) {
        // Without a stored opt-in no request is made and the callback receives false.
        if (!hasOptedInToNotifications()) {
            callback?.invoke(false)
            return
        }
        val deviceId = sessionStore.fetchDeviceId()
        try {
            val registrationBlock: suspend () -> Pair<Int, String?> = {
                apiClient.goPost(
                    BASE_URL,
                    PATH_DEVICE_REGISTRATION_FOR_IDENTITY,
                    BODY_DEVICE_REGISTRATION_FOR_IDENTITY,
                    null,
                    true,
                    deviceId,
                    url4FlavorDeviceRegistration()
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
                    val jsonObject = JsonCodec.parseToElement(result)
                    val jsonObjectStrings = jsonObject.jsonObjectOrNull()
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
                            analytics2.track(
                                TrackEvent(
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
            sendEvent("pn_api_register_dia_f_to", 0, deviceId, 2, analytics2)
            LogFacade.log(e.message)
            callback?.invoke(false)
        } catch (e: Exception) {
            sendEvent("pn_api_register_dia_f", 0, deviceId, 2, analytics2)
            LogFacade.log(e.message)
            callback?.invoke(false)
        }
    }

    /**
     * Registers Device for Notification Hub
     */
    suspend fun registerNotificationHub(notificationHubRegion: String) {
        try {
            val httpMethod = HttpMethod.Post
            val params = mapOf("notificationHubRegion" to notificationHubRegion)
            val requestBody = BytesAndJsonUtils.encodeToJsonString(params, jsonCodec)

            val mobileSDKOptions =
                MobileSDKOptions(
                    220,
                    "software.amazon.awssdk.services.notifications",
                    "registerNotificationHub",
                    requestBody
                )
            val parameters = MobileSDKRequest.toParameters(MobileSDKRequest(MobileSDKRequestParameters(mobileSDKOptions)))
            val result = apiClient.requestWithIdentity(
                pathUrl = "v2/mobilesdk",
                method = httpMethod,
                parameters = parameters,
                url4Flavor = null,
                deviceIdentityArn = null,
                isDIARequired = true
            )

            val resultCode: Int = result.first
            val resultBody: String? = result.second

            // A 2xx reply with a null body is neither tracked as success nor treated as failure.
            if (resultCode in 200..299) {
                if (resultBody != null) {
                    val deviceIdentityArn = identityProvider.getDeviceIdentityArn()
                    analytics2.track(
                        TrackEvent(
                            "pn_api_reg_notif_hub_s",
                            0,
                            2,
                            deviceIdentityArn
                        )
                    )
                }
            } else {
                logApiStatus(
                    "pn_api_reg_notif_hub_f",
                    resultCode,
                    identityProvider.getDeviceIdentityArn()
                )
                // A 403 gets an extra event on top of the generic failure one, since the thrown
                // exception is also tracked below.
                if (resultCode == 403) {
                    val deviceIdentityArn = identityProvider.getDeviceIdentityArn()
                    analytics2.track(
                        TrackEvent(
                            "pn_api_reg_notif_hub_f_403",
                            0,
                            2,
                            deviceIdentityArn
                        )
                    )
                }
                // Rethrown so the generic catch records the failure event; a 403 therefore yields
                // both the 403 event and the generic one.
                throw Exception(resultBody)
            }
        } catch (e: TimeoutException) {
            val deviceIdentityArn = identityProvider.getDeviceIdentityArn()
            analytics2.track(
                TrackEvent(
                    "pn_api_reg_notif_hub_f_to",
                    0,
                    2,
                    deviceIdentityArn
                )
            )
            LogFacade.log(e.message)
        } catch (e: Exception) {
            val deviceIdentityArn = identityProvider.getDeviceIdentityArn()
            analytics2.track(
                TrackEvent(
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
}
