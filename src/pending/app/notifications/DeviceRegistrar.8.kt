/*
 * Sends notification-service SDK calls as JSON posts to "v2/mobilesdk" through the injected HTTP
 * client, and reads stored notifications from a repository. Every dependency is a Koin `by
 * inject()` property, resolved lazily on first access, so a Koin context must be running before
 * any method is called. The two request methods catch their exceptions and turn them into failure
 * metrics, with a false callback or a null return. listNotifications hands each stored
 * notification to processNotification on the IO dispatcher.
 */
package app.notifications

import acma.AuthSessionManager
import acma.HttpRequests
import analytics.EventRecorder
import analytics.TrackEvent
import android.content.Context
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.device.DeviceServiceImpl
import app.util2.MiscUtils
import arn.Arn
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.notifications.model.NotificationEventModel
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.miroza.Path
import com.amazon.aws.miroza.PathComponent
import app.notifications2.AggregationEventType
import app.instruction.ResourcePropertyInstruction
import jsonutils.asText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import fennoria.store.ApiClient
import notifications2.NotificationRepository
import org.json.JSONException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeoutException

/**
 * Push notification operations: channels, tokens and notification events.
 */
class DeviceRegistrar(val context: Context) : SyncRunner, KoinComponent {
    val apiClient: HttpRequests by inject()

    val analytics: EventRecorder by inject()

    val sessionStore: DeviceServiceImpl by inject()

    val notificationsStore: ApiClient by inject()

    private val authSessionManager: AuthSessionManager by inject()

    val identityProvider: IdentityResolver by inject()

    private val notificationRepository: NotificationRepository by inject()

    val jsonCodec: Json by inject()

    private val pushTokenProvider: PushTokenProvider by inject()

    /**
     * Deletes the notificationConfigurationArn from a channel.
     */
    suspend fun disassociateChannel(
        notificationConfigurationArn: String,
        callback: (isSuccessful: Boolean) -> Unit,
    ) {
        try {
            // The "args" value is a JSON string built by concatenation, not a nested object. If
            // the injected IdentityResolver is not an IdentityManager, the cast throws
            // ClassCastException; the generic catch below then reports it as a failure.
            val parameters = mapOf(
                "parameters" to JsonObject(
                    mapOf(
                        "sdk" to JsonObject(
                            mapOf(
                                "serviceName" to JsonPrimitive("software.amazon.awssdk.services.notifications"),
                                "methodName" to JsonPrimitive("disassociateChannel"),
                                "args" to JsonPrimitive(
                                    "{\"arn\":" + "\"" + (identityProvider as IdentityManager).getDeviceIdentityArn() + "\"," +
                                        "\"notificationConfigurationArn\":\"$notificationConfigurationArn\"}"
                                ),
                            )
                        )
                    )
                )
            )

            val (status, body) = apiClient.requestWithIdentity(
                endpoint = "v2/mobilesdk",
                method = HttpMethod.Post,
                dataMap = parameters
            )
            // Any status outside 200..299, such as 404 or 500, is logged and rethrown with the
            // body as its message. The generic catch then also sends "pn_api_dis_channel_f" and
            // invokes callback(false).
            if (status !in 200 until 300) {
                logApiStatus("pn_api_dis_channel_f", status, notificationConfigurationArn)
                throw Exception(body)
            }
            getMetricsListener().onMetric(TrackEvent("pn_api_dis_channel_s", arn = notificationConfigurationArn))
            callback.invoke(true)
        } catch (timeout: TimeoutException) {
            // This catch must stay ahead of the Exception catch, because TimeoutException is a
            // subclass of Exception and would otherwise be handled by the general branch.
            MiscUtils.sendEvent("pn_api_dis_channel_f_to", arn = notificationConfigurationArn, analytics = getMetricsListener())
            callback.invoke(false)
        } catch (tr: Exception) {
            MiscUtils.sendEvent("pn_api_dis_channel_f", arn = notificationConfigurationArn, analytics = getMetricsListener())
            Timber.e(tr.message)
            callback.invoke(false)
        }
    }

    /**
     * The token is passed through unchanged and may be null.
     */
    fun fetchPushToken(callback: (token: String?) -> Unit) {
        pushTokenProvider.fetchToken { token ->
            callback.invoke(token)
        }
    }

    suspend fun listNotifications(identity: Identity, limit: Int?) {
        // A missing deviceIdentityArn queries the repository with an empty string. A null limit
        // becomes Int.MAX_VALUE, which in effect means no cap.
        val accountId = identity.deviceIdentityArn ?: ""
        val listNotifications = notificationRepository.getNotifications(accountId, limit ?: Int.MAX_VALUE)

        for (notification in listNotifications) {
            // Items are processed one at a time, switching to IO for each. Nothing is caught here,
            // so an exception from any item stops the loop and propagates to the caller.
            withContext(Dispatchers.IO) {
                processNotification(notification, identity)
            }
        }
    }

    suspend fun getManagedNotificationEvent(notificationArn: String, identity: Identity): NotificationEventModel? {
        // Arn.parse runs outside the try, so a malformed ARN throws to the caller instead of
        // producing a null return.
        val region = Arn.parse(notificationArn).region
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

            // This request is signed for the given identity and routed to the region taken from
            // the notification ARN.
            val (status, body) = apiClient.requestWithIdentity(
                endpoint = "v2/mobilesdk",
                method = HttpMethod.Post,
                dataMap = parameters,
                region = region,
                identity = identity,
                signRequest = true
            )
            if (status in 200 until 300) {
                if (body == null) {
                    throw Exception("Null response for getManagedNotificationEvent")
                }
                val response = jsonCodec.parseToJsonElement(body)
                // A body that is not a JSON object, or that lacks "extendedProperties", records a
                // metric and throws JSONException. The catch below turns that into a null return.
                if (response !is JsonObject || !response.jsonObject.containsKey("extendedProperties")) {
                    getMetricsListener().onMetric(
                        TrackEvent(
                            "pn_api_get_mne_f_unex_response",
                            arn = (identityProvider as IdentityManager).getDeviceIdentityArn()
                        )
                    )
                    throw JSONException("extendedProperties not found in json response")
                }
                // "extendedProperties" holds JSON text that is decoded a second time. If the field
                // is missing, the empty string fails to decode and the method returns null.
                val model = jsonCodec.decodeFromString(
                    NotificationEventModel.serializer(),
                    response.jsonObject["extendedProperties"]?.asText() ?: ""
                )
                // "response" also holds JSON text. The path reads element 0, then "content", then
                // "aggregationEventType"; for example,
                // [{"content":{"aggregationEventType":"abc"}}] yields "abc", and a missing path
                // yields null, which maps to NONE.
                val content = jsonCodec.parseToJsonElement(response.jsonObject["response"]?.asText() ?: "")
                val aggregationEventType = ResourcePropertyInstruction.processPath(
                    content,
                    Path.Segments(
                        listOf(
                            PathComponent.Index(0),
                            PathComponent.Key("content"),
                            PathComponent.Key("aggregationEventType")
                        )
                    )
                )?.asText()
                getMetricsListener().onMetric(TrackEvent("pn_api_get_mne_s", arn = identity.deviceIdentityArn))
                return model.copy(
                    aggregationEventType = aggregationEventType?.let {
                        // Locale.ROOT keeps uppercasing independent of the device locale, so "abc"
                        // becomes "ABC". If no constant has that name, valueOf throws
                        // IllegalArgumentException, and the method returns null.
                        AggregationEventType.valueOf(it.uppercase(Locale.ROOT))
                    } ?: AggregationEventType.NONE
                )
            }
            // An unauthorized response refreshes the session before the failure is reported.
            if (status == 401) {
                // The refresh uses identity.arn, not deviceIdentityArn. Execution still falls
                // through to the throw below, so the caller receives null and must retry on its
                // own.
                authSessionManager.refreshSession(identity.arn)
            }
            logApiStatus("pn_api_get_mne_f", status, identity.deviceIdentityArn)
            throw Exception(body)
        } catch (timeout: TimeoutException) {
            // As in disassociateChannel, this catch has to precede the general Exception catch.
            getMetricsListener().onMetric(TrackEvent("pn_api_get_mne_f_to", arn = identity.deviceIdentityArn))
            Timber.e(timeout.message)
            return null
        } catch (tr: Exception) {
            getMetricsListener().onMetric(TrackEvent("pn_api_get_mne_f", arn = identity.deviceIdentityArn))
            Timber.e(tr.message)
            return null
        }
    }
}
