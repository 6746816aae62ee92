package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import androidx.lifecycle.ViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedLatencyMetrics
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAErrorName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricEventKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAPerformanceMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.aperture.ApertureClientInterface
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.utils.currentTimeMs
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ya.SurfaceStateManager

class FeedViewModel :
    ViewModel(),
    KoinComponent {
    /**
     * Records what triggered a refresh.
     */
    enum class RefreshSource {
        BUTTON,
        PULL,
        RETRY,
        INTERNAL,
    }

    // ── Services ──────────────────────────────────────────────────────────────

    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val regionManager: KMPRegionManagerInterface by inject()
    private val identityService: IdentityServiceDelegate by inject()
    private val apertureClient: ApertureClientInterface by inject()
    private val reachabilityService: KMPReachabilityServiceInterface by inject()
    /**
     * Nullable: with no metric service bound, every metric and trace call here does nothing.
     */
    private val acmaMetricService: MetricServiceDelegate? by inject()
    /**
     * Created by this view model rather than injected, so each instance has its own surface state.
     */
    private val surfaceStateManager = SurfaceStateManager()

    // ── Run lifecycle state ───────────────────────────────────────────────────

    private var connectStartMs = 0L
    private var endToEndRecorded = false
    private var handshakeStartMs = 0L
    private val _cardCount = MutableStateFlow(0)
    private val _latencyMetrics = MutableStateFlow(FeedLatencyMetrics())

    /**
     * Fetches fresh ACMA feed session credentials, timing the fetch as its own
     * feed trace. A local server URL from [config] takes precedence over the
     * WebSocket URL of the credentials.
     */
    private suspend fun fetchSessionCredentials(config: FeedViewModelConfig): SessionCredentials? {
        // Time the credential fetch as its own feed trace.
        val credStart = currentTimeMs()
        startFeedTrace(ACMAPerformanceMetric.FEED_CREDENTIALS)
        val acmaCredentials =
            try {
                authenticationManager.getCredentialsForACMAFeed()
            } catch (e: CancellationException) {
                // Cancelled: release the trace without logging a failure, then rethrow
                // so cancellation propagates.
                acmaMetricService?.cancelPerformanceTrace(ACMAPerformanceMetric.FEED_CREDENTIALS.key)
                throw e
            } catch (e: Exception) {
                acmaMetricService?.cancelPerformanceTrace(ACMAPerformanceMetric.FEED_CREDENTIALS.key)
                addDebugLog("Error fetching session credentials: ${e.message}")
                logCW(
                    eventName = "ui_feed_credentials_fetch_failure",
                    eventValue = e.message,
                    attributes = mapOf("ErrorCode" to (e::class.simpleName ?: "Unknown")),
                )
                logCountlyError(
                    ACMAErrorName.FEED_CREDENTIALS_FETCH_FAILURE,
                    e.message,
                    e::class.simpleName ?: "Unknown",
                )
                // Rethrown after logging, so a failed fetch never yields null credentials; callers
                // see the exception instead.
                throw e
            }
        // Measured only on success; failed fetches cancel the trace and record no latency.
        val credLatency = currentTimeMs() - credStart
        logCWLatency("ui_feed_credentials_latency", credLatency)
        acmaMetricService?.endPerformanceTrace(ACMAPerformanceMetric.FEED_CREDENTIALS.key)
        // Kept in the state flow so the latest credential time shows with the other run timings.
        _latencyMetrics.update { it.copy(sessionCredentialsMs = credLatency) }
        addDebugLog("Session credentials fetched in ${credLatency}ms")

        // Every field may be null when the credentials call returned null; only the URL can still
        // be filled, from the config.
        return SessionCredentials(
            localServerUrl = config.localServerUrl ?: acmaCredentials?.wsUrl,
            sessionId = acmaCredentials?.sessionId,
            sessionKey = acmaCredentials?.sessionKey,
            sessionToken = acmaCredentials?.sessionToken,
            xAmzRequestId = acmaCredentials?.xAmzRequestId,
        )
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    /**
     * Reads the string values of a [JsonElement]. A JsonPrimitive is returned as its
     * content; the non-empty string primitives of a JsonArray are joined with commas.
     * Anything else gives an empty string.
     */
    private fun JsonElement.joinCardStrings(): String =
        when (this) {
            is JsonArray ->
                mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
                    .filter { it.isNotEmpty() }
                    .joinToString(",")
            is JsonPrimitive -> contentOrNull.orEmpty()
            else -> ""
        }

    /**
     * A null eventValue is passed through as the event value, with no metric unit.
     */
    private fun logCW(
        eventName: String,
        eventValue: String? = null,
        attributes: Map<String, String> = emptyMap(),
    ) {
        acmaMetricService?.putLogEvent(
            CloudWatchMetric(
                attributes = attributes,
                metric =
                    EMFMetric(
                        eventName = eventName,
                    ),
                value = eventValue,
            ),
        )
    }

    /**
     * The duration goes out as a Double in milliseconds, so 1500L becomes 1500.0.
     */
    private fun logCWLatency(
        eventName: String,
        durationMs: Long,
        attributes: Map<String, String> = emptyMap(),
    ) {
        acmaMetricService?.putLogEvent(
            CloudWatchMetric(
                attributes = attributes,
                metric =
                    EMFMetric(
                        eventName = eventName,
                        unit = EMFMetricUnit.Milliseconds,
                        value = durationMs.toDouble(),
                    ),
            ),
        )
    }

    private fun logCountlyError(
        errorName: ACMAErrorName,
        errorMessage: String? = null,
        errorCode: String? = null,
        attributes: Map<String, Any> = emptyMap(),
    ) {
        // Without a metric service nothing is built, so the identity lookup below is skipped too.
        val service = acmaMetricService ?: return
        val segmentation = mutableMapOf<String, Any>(
            ACMAEventMetricSegmentationKey.ERROR_NAME.key to errorName.key,
            ACMAEventMetricSegmentationKey.FEATURE.key to ACMAFeature.FEED.feature,
        )
        // Empty message and code are left out instead of being sent as blank segmentation values.
        if (!errorMessage.isNullOrEmpty()) {
            segmentation[ACMAEventMetricSegmentationKey.ERROR_MESSAGE.key] = errorMessage
        }
        if (!errorCode.isNullOrEmpty()) {
            segmentation[ACMAEventMetricSegmentationKey.ERROR_CODE.key] = errorCode
        }
        identityService.getCurrentIdentityForKMP()?.type?.displayName?.let {
            segmentation[ACMAEventMetricSegmentationKey.IDENTITY_TYPE.key] = it
        }
        // Caller attributes go in last and override the standard keys when the names collide.
        segmentation.putAll(attributes)
        service.recordEvent(
            KMPACMAMetric(
                ACMAMetricEventKey.Error,
                segmentation = segmentation,
            ),
        )
    }

    private fun recordEndToEndLatency(ms: Long) {
        _latencyMetrics.update { it.copy(endToEndMs = ms) }
        // Set so end-to-end latency is recorded once; recordHandshakeLatency clears endToEndMs but
        // leaves this flag alone.
        endToEndRecorded = true
        logCWLatency("ui_feed_end_to_end_latency", ms, mapOf("Result" to "finished"))
        acmaMetricService?.endPerformanceTrace(ACMAPerformanceMetric.FEED_END_TO_END.key)
    }

    private fun recordFirstCardLatency() {
        // The first card is recorded once, when the surface holds at least one component
        if (_latencyMetrics.value.firstCardMs != null || _cardCount.value == 0) return
        val state = surfaceStateManager.currentDefinition()
        val renderable = state?.components?.size ?: 0
        // Cards may be counted before the surface holds components; the first card waits until
        // something is renderable.
        if (renderable == 0) return

        // Measured from connectStartMs, so a connect at 1000 and a first card at 1850 gives 850
        // ms.
        val elapsed = currentTimeMs() - connectStartMs
        addDebugLog("Surface ready — first card: ${elapsed}ms")
        _latencyMetrics.update { it.copy(firstCardMs = elapsed) }
        logCWLatency("ui_feed_first_card_latency", elapsed)
        acmaMetricService?.endPerformanceTrace(ACMAPerformanceMetric.FEED_FIRST_CARD.key)
        emitFeedCardsReceived(elapsed)
    }

    private fun recordHandshakeLatency(
        timestamp: Long,
        resumed: Boolean,
    ) {
        val rawHandshakeMs = timestamp - handshakeStartMs
        // A resumed session did no fresh handshake, so its handshake is recorded as 0 ms instead
        // of the elapsed time.
        val handshakeMs = if (resumed) 0L else rawHandshakeMs
        // Starting a run clears first-card and end-to-end values; without this,
        // recordFirstCardLatency would return early for every later run.
        _latencyMetrics.update {
            it.copy(
                handshakeMs = handshakeMs,
                // Reset the per-run values so the new run records fresh ones.
                stepStartTimes = emptyMap(),
                stepDurationsMs = emptyMap(),
                firstCardMs = null,
                feedRunStartedMs = timestamp,
                lastCardMs = null,
                endToEndMs = null,
            )
        }
        // Resumed runs log no handshake latency and leave the handshake trace open.
        if (!resumed) {
            logCWLatency("ui_feed_run_started_latency", handshakeMs)
            acmaMetricService?.endPerformanceTrace(ACMAPerformanceMetric.FEED_HANDSHAKE.key)
        }
    }

    private fun recordStepLatency(stepName: String) {
        val startTime = _latencyMetrics.value.stepStartTimes[stepName]
        // A step finished without a recorded start gets -1 ms, so it stays visible in the step map
        // but is kept out of metrics.
        val elapsed = if (startTime != null) currentTimeMs() - startTime else -1L
        _latencyMetrics.update { metrics ->
            metrics.copy(
                stepDurationsMs = metrics.stepDurationsMs + (stepName to elapsed),
            )
        }
        addDebugLog("STEP_DONE: $stepName (${elapsed}ms)")
        // Only a measured duration is logged and ends the step trace; a -1 entry does neither.
        if (elapsed >= 0) {
            logCWLatency("ui_feed_step_latency", elapsed, mapOf("StepName" to stepName))
            // Close the per-step performance trace, if the step has one.
            ACMAPerformanceMetric.feedStepTrace(stepName)?.let {
                acmaMetricService?.endPerformanceTrace(it.key)
            }
        }
    }
}
