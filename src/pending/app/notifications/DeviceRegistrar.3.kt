/*
 * Lists notification hubs through the v2/mobilesdk proxy endpoint, moves a stored opt-in flag into
 * the current opt-in status, registers the device for pushes, and saves the device identity ARN.
 * fetchNotificationHubs returns the decoded hubs paired with a SyncStatus and tracks an analytics
 * event for each outcome, using the identity manager's device identity ARN as the event screen.
 * registerDevice needs opt-in, a device id and a stored device secret before it asks for a push
 * token and passes it to registerPushToken. storeDeviceIdentityArn writes the ARN that later
 * events read back.
 */
package app.notifications

import android.content.Context

import app.analytics.TrackEvent
import app.composable.DispatchingFunction1
import app.cookies.IdentityManager
import app.logging.LogFacade
import app.network.request.MobileSdkRequest
import app.util.decodeFromStringOrNull
import app.util.jsonObjectOrNull
import app.util.listSerializer
import app.util.stringContentOrNull
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.network.model.MobileSDKOptions
import com.amazon.aws.console.mobile.network.model.MobileSDKRequestParameters
import com.amazon.aws.console.mobile.notifications.model.NotificationHub
import java.util.concurrent.TimeoutException
import fennoria.store.FennoriaStore
import pw.a_2

class DeviceRegistrar(
    @JvmField val context: Context,
    @JvmField val registrarDelegate: Any,
    @JvmField val notificationsDelegate: Any
) : SyncRunner, a_2 {

    suspend fun fetchNotificationHubs(): Pair<List<NotificationHub>?, SyncStatus> {
        // Starts as ERROR and changes only in the 403 branch and the success branch, so the catch
        // blocks return whatever was set before the failure.
        var syncStatus = SyncStatus.ERROR
        return try {
            val (httpCode, resBody) =
                apiClient.requestWithIdentity(
                    "v2/mobilesdk",
                    HttpMethod.Post,
                    MobileSdkRequest.serialize(
                        MobileSdkRequest(
                            MobileSDKRequestParameters(
                                MobileSDKOptions(
                                    "software.amazon.awssdk.services.notifications",
                                    "listNotificationHubs"
                                )
                            )
                        )
                    ),
                    headers = null,
                    identityId = null,
                    prefersIdentityId = true,
                    user = null
                )

            // Any status outside 200..299 counts as a failure, for example 404 or 500.
            if (httpCode < 200 || httpCode >= 300) {
                logApiStatus("pn_api_list_hub_regions_f", httpCode, (identityProvider as IdentityManager).deviceIdentityArn)

                // A 403 ends as (null, UNKNOWN), while other failing codes end as (null, ERROR). A
                // 403 also tracks both the _403 event here and the generic failure event in the
                // catch below.
                if (httpCode == 403) {
                    syncStatus = SyncStatus.UNKNOWN
                    analytics.track(
                        TrackEvent(
                            eventName = "pn_api_list_hub_regions_f_403",
                            screen = (identityProvider as IdentityManager).deviceIdentityArn
                        )
                    )
                }

                // Throwing sends control to the generic catch, which tracks
                // "pn_api_list_hub_regions_f" and returns (null, syncStatus).
                throw Exception(resBody)
            } else if (resBody != null) {
                // The body is a JSON object whose "response" field holds the hub list as a JSON
                // string, so it is decoded in a second step. A missing field falls back to an
                // empty string.
                val response = jsonCodec.parseToJsonElement(resBody).jsonObjectOrNull()
                val hubList = jsonCodec.decodeFromStringOrNull(
                    listSerializer(NotificationHub.serializer()),
                    response?.get("response")?.stringContentOrNull() ?: ""
                )

                analytics.track(
                    TrackEvent(
                        eventName = "pn_api_list_hub_regions_s",
                        screen = (identityProvider as IdentityManager).deviceIdentityArn
                    )
                )

                // A null list gives ERROR, [] gives ZERO, and a list of two hubs gives SOME. A
                // null list is still returned as an empty list.
                val status = when {
                    hubList == null -> SyncStatus.ERROR
                    hubList.isEmpty() -> SyncStatus.ZERO
                    else -> SyncStatus.SOME
                }

                syncStatus = status
                Pair(hubList ?: emptyList(), status)
            } else {
                // A 2xx reply with no body returns (null, ERROR).
                Pair(null, syncStatus)
            }
        } catch (e: TimeoutException) {
            analytics.track(
                TrackEvent(
                    eventName = "pn_api_list_hub_regions_f_to",
                    screen = (identityProvider as IdentityManager).deviceIdentityArn
                )
            )
            e.message
            LogFacade.error()
            Pair(
                first = null,
                second = syncStatus
            )
        } catch (e: Exception) {
            analytics.track(
                TrackEvent(
                    eventName = "pn_api_list_hub_regions_f",
                    screen = (identityProvider as IdentityManager).deviceIdentityArn
                )
            )

            e.message
            LogFacade.error()

            Pair(
                first = null,
                second = syncStatus
            )
        }
    }

    // Moves a stored opt-in flag into the current opt-in status, then removes the stored key.
    suspend fun migrateOptInPreference() {
        // When the key is absent there is nothing to migrate, so every call after a successful
        // migration returns here.
        if (!(notificationsRepository as FennoriaStore).exists("hasOptedInToPushNotifications")) {
            return
        }

        // Any stored value other than "true" or "false" falls back to whether loadPushToken
        // returns a non-empty token.
        val optedIn = when ((notificationsRepository as FennoriaStore).read("hasOptedInToPushNotifications")) {
            "true" -> true
            "false" -> false
            else -> !loadPushToken().isNullOrEmpty()
        }

        // The status is written before the key is deleted. If updateOptInStatus throws, the key
        // stays and the next call retries the migration.
        updateOptInStatus(optedIn)
        (notificationsRepository as FennoriaStore).delete("hasOptedInToPushNotifications")
    }

    suspend fun registerDevice(callback: DispatchingFunction1?) {
        if (!hasOptedInToNotifications()) {
            LogFacade.info()
            // Not being opted in reports true, since there is nothing to register. Missing
            // credentials below report false.
            callback?.invoke(true)
            return
        }

        val deviceId = deviceRepository.fetchDeviceId()
        val secret = (deviceRepository.store as FennoriaStore).read("deviceSecret")

        if (deviceId == null || secret == null) {
            LogFacade.info()
            callback?.invoke(false)
            return
        }

        LogFacade.info()
        // Registration goes on inside the token callback, which forwards the caller's callback to
        // registerPushToken.
        fetchPushToken { token -> registerPushToken(token, callback) }
    }

    @Throws(Exception::class)
    suspend fun storeDeviceIdentityArn(deviceIdentityArn: String?) {
        // A null ARN throws instead of changing the saved ARN.
        if (deviceIdentityArn != null) {
            (identityProvider as IdentityManager).saveDeviceArn(deviceIdentityArn)
        } else {
            throw Exception("response did not return deviceIdentityArn")
        }
    }
}
