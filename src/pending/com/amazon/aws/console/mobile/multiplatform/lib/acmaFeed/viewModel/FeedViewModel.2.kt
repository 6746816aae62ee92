package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import androidx.lifecycle.ViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedErrorReason
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedErrorTrigger
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedLatencyMetrics
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.CategoryRetriever
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket.FeedWebSocketMetricEvent
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAErrorName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricEventKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAPerformanceMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import pw.a_2
import java.util.concurrent.CancellationException

/**
 * ViewModel for the Feed screen.
 */
class FeedViewModel : ViewModel(), a_2 {
    private var connectionJob: Job? = null
    private var handshakeTimeoutJob: Job? = null
    private var pipelineTimeoutJob: Job? = null
    private var wsHandshakeTraceEnded = false
    private val categoryRetrievers: List<CategoryRetriever>
    private val _feedStatus = MutableStateFlow(FeedStatus.IDLE)
    private val _cardCount = MutableStateFlow(0)
    private val _latencyMetrics = MutableStateFlow(FeedLatencyMetrics())

    /**
     * Records the `FEED_CARDS_RECEIVED` metric with the current card count and latency.
     */
    private fun emitFeedCardsReceived(latencyMs: Long) {
        // The count is read once, so the CloudWatch attribute and the metric report the same
        // number.
        val cardCount = this._cardCount.value
        // CloudWatch pipeline event
        logCW("ui_feed_cards_received", attrs = mapOf("CardCount" to cardCount.toString()))
        // The CloudWatch event above is always logged. The Countly metric is skipped when no
        // metric service is available.
        val metricService = getAcmaMetricService() ?: return
        metricService.recordEvent(
            KMPACMAMetric(
                eventKey = ACMAMetricEventKey.Api,
                segmentation =
                    mutableMapOf<String, Any>(
                        ACMAEventMetricSegmentationKey.API_KEY.key to ACMAAPIKey.FEED_CARDS_RECEIVED.key,
                        ACMAEventMetricSegmentationKey.FEATURE.key to ACMAFeature.FEED.feature,
                        ACMAEventMetricSegmentationKey.API_RESPONSE_CODE.key to "200",
                        ACMAEventMetricSegmentationKey.RESPONSE_TYPE.key to "success",
                        ACMAEventMetricSegmentationKey.LATENCY.key to latencyMs,
                        ACMAEventMetricSegmentationKey.FEED_CARDS_RECEIVED_COUNT.key to cardCount,
                    ).apply {
                        // The identity type is added only when an identity and its display name
                        // exist, so the segmentation may lack that key.
                        val authProvider = getIdentityService().currentIdentityForKMP?.type
                        authProvider?.displayName?.let { put(ACMAEventMetricSegmentationKey.IDENTITY_TYPE.key, it) }
                    },
            ),
        )
    }

    /**
     * Moves the feed to `FeedStatus.ERROR` when the device has no network and
     * surfaces the error to the client.
     */
    private fun emitFeedNetworkError() {
        logCW("ui_feed_no_network")
        logCountlyError(ACMAErrorName.FEED_NO_NETWORK)
        // Cancel any in-flight connection / timeout traces.
        connectionJob?.cancel()
        cancelAllFeedTraces()
        // Also cancel timeouts so they don't re-fire after we've moved to ERROR.
        handshakeTimeoutJob?.cancel()
        pipelineTimeoutJob?.cancel()
        // The status is set only after all jobs are cancelled, so no timeout can overwrite ERROR
        // with a later state.
        _feedStatus.value = FeedStatus.ERROR
        emitClientErrorSurface(FeedErrorReason.NO_NETWORK, FeedErrorTrigger.NO_NETWORK)
    }

    /**
     * Maps WebSocket lifecycle events to CloudWatch and Countly events.
     */
    private fun emitWebSocketMetric(event: FeedWebSocketMetricEvent) {
        when (event) {
            is FeedWebSocketMetricEvent.ReceiveError -> {
                logCW("ui_feed_ws_receive_error", detail = event.message)
                logCountlyError(ACMAErrorName.FEED_WS_RECEIVE_ERROR, detail = event.message)
            }

            is FeedWebSocketMetricEvent.Reconnected -> {
                val lifetimeStr = "lifetimeMs=${event.sessionLifetimeMs}"
                logCW("ui_feed_ws_reconnected", detail = lifetimeStr)
                logCountlyError(ACMAErrorName.FEED_WS_RECONNECTED, detail = lifetimeStr)
            }

            // WebSocket handshake latency
            is FeedWebSocketMetricEvent.Connected -> {
                logCWLatency("ui_feed_handshake_latency", event.elapsedMs)
                // ACMA performance trace, ended only once
                if (!wsHandshakeTraceEnded) {
                    wsHandshakeTraceEnded = true
                    getAcmaMetricService()?.endPerformanceTrace(ACMAPerformanceMetric.FEED_WS_HANDSHAKE.key)
                }
                // Update feed latency metrics
                _latencyMetrics.update { it.copy(wsHandshakeMs = event.elapsedMs) }
            }

            is FeedWebSocketMetricEvent.SendFailure -> {
                logCW("ui_feed_ws_send_failure", detail = event.message, attrs = mapOf("SendKind" to event.kind))
                logCountlyError(ACMAErrorName.FEED_WS_SEND_FAILURE, detail = event.message, cause = event.kind)
            }

            is FeedWebSocketMetricEvent.EventParseError -> {
                logCW("ui_feed_a2ui_event_parse_error", detail = event.message)
                logCountlyError(ACMAErrorName.FEED_A2UI_EVENT_PARSE_ERROR, detail = event.message)
            }

            is FeedWebSocketMetricEvent.CapabilitiesLoadFailure -> {
                logCW("ui_feed_capabilities_load_failure", detail = event.message)
                logCountlyError(ACMAErrorName.FEED_CAPABILITIES_LOAD_FAILURE, detail = event.message)
            }
        }
    }

    /**
     * Collects client signals from the on-device retrievers within a 10 s limit.
     * Returns `null` when the session credentials are incomplete, and the signals
     * collected so far when a retriever fails.
     */
    private suspend fun fetchClientSignals(
        credentials: SessionCredentials,
        region: String,
    ): List<ClientSignal>? {
        // Retrieval needs all three parts of the session credentials.
        val ak = credentials.accessKeyId
        val sk = credentials.secretAccessKey
        val st = credentials.sessionToken
        // If any of the three parts is null, the method returns before any retriever is launched
        // and before any metric is logged.
        val liveCreds =
            if (ak != null && sk != null && st != null) {
                ACMACredentials(ak, sk, st)
            } else {
                addDebugLog("Client signals: incomplete credentials — cannot run on-device retrieval")
                return null
            }
        val signals = mutableListOf<ClientSignal>()
        // A Mutex rather than a JVM lock, because it is held from coroutines and suspends instead
        // of blocking a thread.
        val signalsMutex = Mutex()
        return try {
            // Hard 10 s cap on the whole retrieval.
            withTimeout(10_000L) {
                coroutineScope {
                    // Each retriever runs in its own child coroutine, so one slow category doesn't
                    // hold up the others. coroutineScope returns only when all of them have
                    // completed.
                    for (retriever in categoryRetrievers) {
                        launch {
                            val items = retriever.retrieve(liveCreds, region)
                            // Retrievers may finish concurrently on different threads. The mutex
                            // serialises appends to the shared, non-thread-safe list.
                            signalsMutex.withLock { signals.addAll(items) }
                        }
                    }
                }
            }
            // The copy is taken under the lock, so the returned list is a snapshot that later
            // appends can't change.
            val result = signalsMutex.withLock { signals.toList() }
            addDebugLog("Client signals: retrieved ${result.size} signal(s) on-device across ${categoryRetrievers.size} categories")
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // One failing retriever cancels its siblings inside coroutineScope, so this holds only
            // what the retrievers finished before that failure. The lock keeps the read from
            // racing a retriever still inside addAll.
            val partial = signalsMutex.withLock { signals.toList() }
            addDebugLog("Client signals: retrieval error (${e.message}) — sending ${partial.size} partial signal(s)")
            // ErrorCode carries the exception's simple class name.
            logCW(
                "ui_feed_client_signals_failure",
                detail = e.message,
                attrs = mapOf("ErrorCode" to (e::class.simpleName ?: "Unknown")),
            )
            logCountlyError(
                ACMAErrorName.FEED_CLIENT_SIGNALS_FAILURE,
                detail = e.message,
                cause = e::class.simpleName ?: "Unknown",
            )
            partial
        }
    }

}
