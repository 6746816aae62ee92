package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedErrorReason
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedErrorTrigger
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedLatencyMetrics
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.CategoryRetriever
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket.FeedWebSocketClient
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAErrorName
import com.amazon.aws.console.mobile.multiplatform.lib.utils.currentTimeMs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import pw.KoinComponent
import app.a2ui.ComponentRegistry
import ya.SurfaceStateManager

class FeedViewModel : ViewModel(), KoinComponent {

    // Trace timing, reset in resetFeed()
    private var connectStartMs: Long = 0L
    private var wsHandshakeTraceEnded = false
    private var endToEndRecorded = false

    private val webSocketClient = FeedWebSocketClient()
    private val surfaceStateManager = SurfaceStateManager()

    private val _feedStatus = MutableStateFlow(FeedStatus.LOADING)

    private val _surfaceVersion = MutableStateFlow(0)

    private val _cardCount = MutableStateFlow(0)
    private val _expandedCardIds = MutableStateFlow<Set<String>>(emptySet())

    private val _scrollOffset = MutableStateFlow(0)

    private val _latencyMetrics = MutableStateFlow(FeedLatencyMetrics())

    private var handshakeTimeoutJob: Job? = null
    private var pipelineTimeoutJob: Job? = null

    private var a2uiErrorCount = 0

    private var currentErrorReason: FeedErrorReason? = null

    private var previousNetworkAvailable = false

    // Time of the last successful load
    private val _lastLoadedAtMs = MutableStateFlow<Long?>(null)

    private fun refreshInternal(config: FeedViewModelConfig) {
        if (!reachabilityService.isNetworkAvailableInKMP()) {
            // Recorded as offline so later connectivity changes can be compared against this
            // state.
            previousNetworkAvailable = false
            addDebugLog("refreshInternal: offline — showing NO_NETWORK error surface")
            emitFeedNetworkError()
            return
        }
        previousNetworkAvailable = true
        // The feed is reset before the traces restart, and resetFeed() stamps connectStartMs, so
        // latency for this refresh is measured from here and not from an earlier load.
        resetFeed()
        cancelAllFeedTraces()
        startFeedPerformanceTrace()
        viewModelScope.launch {
            try {
                val regionId = regionManager.getCurrentRegionForKMP().id
                val credentials = fetchSessionCredentials(config)
                val clientSignals = retrieveSignalsThenBeginHandshake(credentials, regionId)

                // Returns false when there is no live WebSocket session; only then is a full
                // connect done, so an open session is reused rather than reopened.
                val sentOverExisting = webSocketClient.sendRefresh(
                    clientRequestId = credentials.xAmzRequestId,
                    regionId = regionId,
                    clientSignals = clientSignals
                )

                if (sentOverExisting) {
                    addDebugLog("Refresh sent over existing WebSocket")
                } else {
                    // No active session — fall back to full reconnect
                    addDebugLog("No active session, reconnecting")
                    connectAndLoadFeed()
                }
            } catch (e: CancellationException) {
                // Rethrown before the generic Exception handler so a cancelled refresh stops
                // quietly instead of being logged and shown as a connect failure.
                throw e
            } catch (e: Exception) {
                addDebugLog("Refresh error: ${e.message}")
                // Connectivity is checked again after a failure: losing the network mid-refresh
                // shows the NO_NETWORK surface rather than a connect-failure error and metrics.
                if (!reachabilityService.isNetworkAvailableInKMP()) {
                    previousNetworkAvailable = false
                    emitFeedNetworkError()
                } else {
                    logCW(
                        name = "ui_feed_ws_connect_failure",
                        message = e.message,
                        segmentation = mapOf("ErrorCode" to (e::class.simpleName ?: "Unknown"))
                    )
                    logCountlyError(ACMAErrorName.FEED_WS_CONNECT_FAILURE, e.message, e::class.simpleName ?: "Unknown")
                    cancelAllFeedTraces()
                    // Both timeout jobs are cancelled so a pending handshake or pipeline timeout
                    // cannot fire later and replace the ERROR status set below.
                    handshakeTimeoutJob?.cancel()
                    pipelineTimeoutJob?.cancel()
                    _feedStatus.value = FeedStatus.ERROR
                    emitClientErrorSurface(trigger = FeedErrorTrigger.WS_CONNECT_FAILURE, message = "${e::class.simpleName ?: "Unknown"}: ${e.message}")
                }
            }
        }
    }

    /**
     * Returns every piece of feed state to its initial value, including the registered components
     * and the live surface state, so nothing from the previous load survives into the new one.
     */
    private fun resetFeed() {
        _feedStatus.value = FeedStatus.LOADING
        _lastLoadedAtMs.value = null
        _surfaceVersion.value = 0
        _cardCount.value = 0
        _latencyMetrics.value = FeedLatencyMetrics()
        a2uiErrorCount = 0
        currentErrorReason = null
        ComponentRegistry.clearAll()
        surfaceStateManager.resetStateLive(emptyMap())
        _expandedCardIds.value = emptySet()
        _scrollOffset.value = 0
        // Start point for the end-to-end and handshake timings; both flags are cleared so each is
        // recorded once per load.
        connectStartMs = currentTimeMs()
        endToEndRecorded = false
        wsHandshakeTraceEnded = false
    }

    /**
     * Retrieves the client signals of one category within 8 seconds. A timed-out or
     * failed category contributes nothing; the latency is logged on every path.
     */
    private suspend fun retrieveCategory(
        retriever: CategoryRetriever,
        credentials: ACMACredentials,
        regionId: String,
    ): List<ClientSignal> {
        val startMs = currentTimeMs()
        return try {
            // Returns null when the 8-second limit is reached, which is handled separately from a
            // thrown failure below.
            val signals = withTimeoutOrNull(8000L) {
                retriever.retrieve(credentials, regionId)
            }
            if (signals == null) {
                addDebugLog("Client signals: ${retriever.category} timed out — contributing nothing")
                logCW(
                    name = "ui_feed_client_signals_failure",
                    message = "category_timeout",
                    segmentation = mapOf("ErrorCode" to "CATEGORY_TIMEOUT")
                )
                logCountlyError(ACMAErrorName.FEED_CLIENT_SIGNALS_FAILURE, "${retriever.category} category_timeout", "CATEGORY_TIMEOUT")
                emptyList()
            } else {
                addDebugLog("Client signals: ${retriever.category} retrieved ${signals.size} signal(s)")
                signals
            }
        } catch (e: CancellationException) {
            // Cancellation must not be turned into an empty result; rethrowing lets the enclosing
            // coroutine stop.
            throw e
        } catch (e: Exception) {
            addDebugLog("Client signals: ${retriever.category} failed (${e.message}) — skipping category")
            logCW(
                name = "ui_feed_client_signals_failure",
                message = e.message,
                segmentation = mapOf("ErrorCode" to (e::class.simpleName ?: "Unknown"))
            )
            logCountlyError(ACMAErrorName.FEED_CLIENT_SIGNALS_FAILURE, "${retriever.category} ${e.message}", e::class.simpleName ?: "Unknown")
            // A failing category yields an empty list so the remaining categories still contribute
            // signals.
            emptyList()
        } finally {
            // Runs on success, timeout, failure and cancellation, so the per-category latency is
            // always reported; a timed-out category logs about 8000 ms.
            val latencyMs = currentTimeMs() - startMs
            addDebugLog("Category ${retriever.category}: ${latencyMs}ms")
            logCWLatency(
                name = "ui_feed_client_signals_category_latency",
                latencyMs = latencyMs,
                segmentation = mapOf("Category" to retriever.category)
            )
        }
    }
}
