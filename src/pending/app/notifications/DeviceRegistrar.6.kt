/*
 * Keeps a device's push-notification registration current by comparing incoming tokens with the
 * stored one, emitting analytics metrics and posting a channel association to a remote endpoint.
 * Constructor dependencies are passed in, while the remaining ones come lazily from Koin. Token
 * updates and sendToken both stop early when the stored token already matches. associateChannel
 * catches its exceptions and reports the outcome only through its callback.
 */
package app.notifications

import android.content.Context
import androidx.room.a1_2
import androidx.room.g0_2
import app.cookies.IdentityManager
import app.devicename.DeviceNameRepository
import app.dispatch3.SwitchingSupplier
import app.logger.Logger
import acma.HttpRequests
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import analytics.PanoramaMetricData
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import java.util.Collections
import java.util.concurrent.TimeoutException
import json.JsonElementConverter
import kotlinx.serialization.json.JsonObject
import fennoria.store.FennoriaStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Handles device registration, push token updates and channel association for notifications.
internal class DeviceRegistrar(
    private val context: Context,
    private val analyticsLazy: Lazy<MetricsListener>,
    private val owner: GuardianDataManager,
    private val channelState: ChannelStateManager,
    private val deviceRepository: Lazy<DaemonDispatcher>,
) : KoinComponent, SyncRunner {

    /**
     * Koin resolves these Lazy fields on first access, not when the registrar is constructed.
     */
    private val tokenStateHolder: Lazy<DeviceNameRepository> = inject()
    private val identityProvider: Lazy<IdentityManager> = inject()
    private val notificationsStore: Lazy<FennoriaStore> = inject()
    private val analytics: Lazy<EventRecorder> = inject()
    private val apiClient: Lazy<HttpRequests> = inject(qualifier = null)

    suspend fun updateDeviceToken(token: String, callback: a1_2?) {
        val current = getPushToken()
        // A token equal to the stored one counts as success and skips updatePushToken entirely.
        if (current == token) {
            callback?.invoke(true)
            return
        }
        // A first token, with nothing stored yet, is not counted as a change; only a replacement
        // of an existing non-empty token emits pn_token_changed.
        if (!current.isNullOrEmpty()) {
            getAnalytics2().onMetric(
                MetricParameter("pn_token_changed", deviceId = (getNotificationsStore() as FennoriaStore).readValue("deviceId") as String?)
            )
        }
        updatePushToken(token, callback, tokenStateHolder.value.getDeviceName(), true)
    }

    suspend fun registerEndpoint(cont: SwitchingSupplier) {
        // Without an identity ARN the device is registered first and the method returns, so the
        // token step runs only once an ARN exists.
        if (getIdentityProvider().getDeviceIdentityArn().isNullOrEmpty()) {
            registerDevice(g0_2(8, cont))
            return
        }
        val token = getPushToken()
        // If a token is already stored, nothing further happens.
        if (token.isNullOrEmpty()) {
            fetchPushToken(StringResultHandler(this, g0_2(9, cont), 0))
        }
    }

    /**
     * For example, action "x" with status 404 emits "x_404" and "x_4xx", and 503 emits "x_503" and
     * "x_5xx". A status of 302 emits only "x_302".
     */
    fun logApiStatus(action: String, statusCode: Int, deviceArn: String?) {
        getAnalytics2().onMetric(MetricParameter("${action}_$statusCode", deviceId = deviceArn))
        // Also record the status class for client and server errors
        when (statusCode.toString().first()) {
            '4' -> getAnalytics2().onMetric(MetricParameter("${action}_4xx", deviceId = deviceArn))
            '5' -> getAnalytics2().onMetric(MetricParameter("${action}_5xx", deviceId = deviceArn))
        }
    }

    suspend fun associateChannel(arn: String, callback: (Boolean) -> Unit) {
        try {
            // The body nests parameters → sdk → {serviceName, methodName, args}. Here args is a
            // JSON string built by interpolation, with the identity ARN read at call time.
            val (statusCode, message) = getApiClient().requestWithIdentity(
                path = "v2/mobilesdk",
                method = HttpMethod.Post,
                params = mapOf(
                    Pair("serviceName", JsonElementConverter.toJsonElement("software.amazon.awssdk.services.notifications")),
                    Pair("methodName", JsonElementConverter.toJsonElement("associateChannel")),
                    Pair(
                        "args",
                        JsonElementConverter.toJsonElement(
                            """{"arn":"${getIdentityProvider().getDeviceIdentityArn()}","notificationConfigurationArn":"$arn"}"""
                        )
                    ),
                ).let { Collections.singletonMap("sdk", JsonObject(it)) }
                    .let { Collections.singletonMap("parameters", JsonObject(it)) },
            )
            // A non-2xx reply logs the exact and class metrics and then throws. The generic catch
            // below therefore also emits pn_api_assoc_channel_f and calls the callback with false.
            if (statusCode !in 200..299) {
                logApiStatus("pn_api_assoc_channel_f", statusCode, getIdentityProvider().getDeviceIdentityArn())
                throw Exception(message)
            }
            // Success is recorded twice: once as a metric and once as a view event.
            getAnalytics2().onMetric(MetricParameter("pn_api_assoc_channel_s", deviceId = getIdentityProvider().getDeviceIdentityArn()))
            getAnalytics().recordView(
                PanoramaMetricData(
                    metricName = "pn_api_assoc_channel_s",
                    details = getIdentityProvider().getDeviceIdentityArn(),
                )
            )
            callback(true)
        } catch (e: TimeoutException) {
            getAnalytics2().onMetric(MetricParameter("pn_api_assoc_channel_f_to", deviceId = getIdentityProvider().getDeviceIdentityArn()))
            callback(false)
        } catch (e: Exception) {
            getAnalytics2().onMetric(MetricParameter("pn_api_assoc_channel_f", deviceId = getIdentityProvider().getDeviceIdentityArn()))
            Logger.error(e.message)
            callback(false)
        }
    }

    suspend fun sendToken(token: String?) {
        // A null token is ignored. Otherwise the token is stored only when it differs, and nothing
        // else is notified.
        if (token == null) return
        if (getPushToken() != token) {
            getNotificationsStore().putValue("pushToken", token)
        }
    }

}
