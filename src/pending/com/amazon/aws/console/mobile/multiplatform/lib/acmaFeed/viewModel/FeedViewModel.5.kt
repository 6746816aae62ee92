package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedErrorTrigger
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedLatencyMetrics
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket.FeedWebSocketClient
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAErrorName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAPerformanceMetric
import com.amazon.aws.console.mobile.multiplatform.lib.utils.currentTimeMs
import app.util.KoinHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import surface.SurfaceStateManager

class FeedViewModel : ViewModel(), KoinComponent {

    private var config: FeedViewModelConfig? = null

    /**
     * A value of 0 means no connection start is recorded.
     */
    internal var connectStartMs: Long = 0L
    private var connectionJob: Job? = null
    private var endToEndRecorded = false
    internal var handshakeStartMs: Long = 0L

    private var handshakeTimeoutJob: Job? = null
    private var pipelineTimeoutJob: Job? = null

    private val webSocketClient: FeedWebSocketClient = get()

    val surfaceStateManager: SurfaceStateManager = SurfaceStateManager()

    private val _feedStatus = MutableStateFlow(FeedStatus.IDLE)
    val feedStatus: StateFlow<FeedStatus> = _feedStatus

    val surfaceVersion: StateFlow<Int> = surfaceStateManager.surfaceVersion
    val cardCount: StateFlow<Int> = surfaceStateManager.cardCount

    private val _expandedCardIds = MutableStateFlow<Set<String>>(emptySet())
    val expandedCardIds: StateFlow<Set<String>> = _expandedCardIds

    val scrollOffset: StateFlow<Int> = surfaceStateManager.scrollOffset

    private val _debugLogs = MutableStateFlow<List<String>>(emptyList())
    val debugLogs: StateFlow<List<String>> = _debugLogs

    val streamingDetails: StateFlow<String?> = webSocketClient.streamingDetails
    val streamingChunkCounts: StateFlow<Int> = webSocketClient.streamingChunkCounts

    private val _latencyMetrics = MutableStateFlow(FeedLatencyMetrics())

    val latencyMetrics: StateFlow<FeedLatencyMetrics> = _latencyMetrics

    val isDarkModeOverride: StateFlow<Boolean?> = MutableStateFlow(null)

    private var previousNetworkAvailable = true

    val hasCompletedFirstLoad: StateFlow<Boolean> = surfaceStateManager.hasCompletedFirstLoad

    private val _lastLoadedAtMs = MutableStateFlow<Long?>(null)
    val lastLoadedAtMs: StateFlow<Long?> = _lastLoadedAtMs

    /**
     * metricValue is the string sent as the DisconnectReason segmentation in metrics.
     */
    enum class DisconnectReason(val metricValue: String) {
        INTERRUPTED("interrupted"),
        COMPLETED("completed"),
    }

    // Fetches the client signals, records how long that took, then starts the handshake trace and its watchdog
    private suspend fun retrieveSignalsThenBeginHandshake(
        credentials: SessionCredentials,
        sessionId: String,
    ): List<ClientSignal> {
        startFeedTrace(ACMAPerformanceMetric.FEED_CLIENT_SIGNALS_RETRIEVAL)
        val retrievalStartMs = currentTimeMs()
        val signals = fetchClientSignals(credentials, sessionId)
        // For example, a start of 1000 ms and an end of 1250 ms give retrievalMs = 250.
        val retrievalMs = currentTimeMs() - retrievalStartMs
        logCWLatency("ui_feed_client_signals_latency", retrievalMs)
        _latencyMetrics.update { it.copy(clientSignalsMs = retrievalMs) }
        acmaMetricService?.endPerformanceTrace(ACMAPerformanceMetric.FEED_CLIENT_SIGNALS_RETRIEVAL.key)
        addDebugLog("Client signals: retrieval phase took ${retrievalMs}ms")
        // The handshake clock starts only after signal retrieval, so the handshake latency leaves
        // out retrieval time.
        handshakeStartMs = currentTimeMs()
        startHandshakeTrace()
        startHandshakeWatchdog()
        return signals
    }

    private fun addDebugServiceNames(builder: JsonArrayBuilder) {
        builder.add(JsonPrimitive("CloudWatch"))
        builder.add(JsonPrimitive("Trusted Advisor"))
        builder.add(JsonPrimitive("Cost Explorer"))
    }

    private fun putDebugSurfaceConfig(builder: JsonObjectBuilder) {
        builder.put("surfaceId", JsonPrimitive("feed"))
        builder.put("catalogId", JsonPrimitive("https://a2ui.org/specification/v0_9/basic_catalog.json"))
        builder.put("sendDataModel", JsonPrimitive(true))
    }

    private fun putDebugComponents(card: JsonObject, builder: JsonObjectBuilder) {
        builder.put("surfaceId", JsonPrimitive("feed"))
        builder.put("components", buildJsonArray { addDebugRootAndCard(card, this) })
    }

    private fun addDebugRootAndCard(card: JsonObject, builder: JsonArrayBuilder) {
        // A LinkedHashMap keeps the keys in the order they are added: id, component, children.
        val root = LinkedHashMap<String, JsonElement>()
        root["id"] = JsonPrimitive("root")
        root["component"] = JsonPrimitive("Column")
        root["children"] = buildJsonArray { addDebugRootChildren(this) }
        builder.add(JsonObject(root))
        // The root Column is added before the card, so the root is always the first component.
        builder.add(card)
    }

    private fun addDebugRootChildren(builder: JsonArrayBuilder) {
        builder.add(JsonPrimitive("state"))
    }

    private fun startFeedPerformanceTrace() {
        startFeedTrace(ACMAPerformanceMetric.FEED_FIRST_CARD)
        startFeedTrace(ACMAPerformanceMetric.FEED_END_TO_END)
    }

    private fun startFeedTrace(metric: ACMAPerformanceMetric) {
        acmaMetricService?.startPerformanceTrace(metric.key)
    }

    private fun startHandshakeTrace() {
        startFeedTrace(ACMAPerformanceMetric.FEED_HANDSHAKE)
    }

    // Fails the feed if no run has started 30 s after the handshake began
    private fun startHandshakeWatchdog() {
        // Cancelling first ensures only one handshake watchdog is ever pending.
        handshakeTimeoutJob?.cancel()
        handshakeTimeoutJob = viewModelScope.launch {
            delay(30_000L)
            // A non-null runStartedMs means the run began inside the 30 s window, so the watchdog
            // does nothing.
            if (_latencyMetrics.value.runStartedMs == null) {
                logCW("ui_feed_handshake_timeout")
                logCountlyError(ACMAErrorName.FEED_HANDSHAKE_TIMEOUT)

                // When offline, the timeout shows the network error instead of a handshake error,
                // and previousNetworkAvailable is cleared to match.
                val isNetworkAvailable = reachabilityService.isNetworkAvailableInKMP()
                if (!isNetworkAvailable) {
                    previousNetworkAvailable = false
                    emitFeedNetworkError()
                } else {
                    // The connection is cancelled before the status becomes ERROR, so it cannot
                    // move the feed back to LOADING afterwards.
                    connectionJob?.cancel()
                    cancelAllFeedTraces()
                    _feedStatus.value = FeedStatus.ERROR
                    emitClientErrorSurface(
                        trigger = FeedErrorTrigger.HANDSHAKE_TIMEOUT,
                    )
                }
            }
        }
    }

    // Records the end-to-end latency as a timeout if the pipeline has not finished after 60 s
    private fun startPipelineWatchdog() {
        // Cancelling first ensures only one pipeline watchdog is ever pending.
        pipelineTimeoutJob?.cancel()
        pipelineTimeoutJob = viewModelScope.launch {
            delay(60_000L)
            val m = _latencyMetrics.value
            // All three guards matter: a finished pipeline, an already logged end-to-end latency,
            // or a cleared connectStartMs after disconnect each mean there is nothing left to time
            // out.
            if (m.totalPipelineMs == null && !endToEndRecorded && connectStartMs != 0L) {
                logCW("ui_feed_pipeline_timeout")
                logCountlyError(ACMAErrorName.FEED_PIPELINE_TIMEOUT)
                logCWLatency(
                    "ui_feed_end_to_end_latency",
                    currentTimeMs() - connectStartMs,
                    mapOf("Result" to "timeout"),
                )
                // Setting this flag keeps the end-to-end latency from being logged a second time
                // by any later path that checks endToEndRecorded.
                endToEndRecorded = true
                acmaMetricService?.endPerformanceTrace(ACMAPerformanceMetric.FEED_END_TO_END.key)
            }
        }
    }

    fun connectAndLoadFeed() {
        // Without an initialize call there is no config, and connecting does nothing.
        val cfg = config ?: return

        // When offline, the current feed, logs and traces are kept and only the network error
        // surface is shown.
        if (!reachabilityService.isNetworkAvailableInKMP()) {
            previousNetworkAvailable = false
            addDebugLog("connectAndLoadFeed: offline \u2014 showing NO_NETWORK error surface")
            emitFeedNetworkError()
            return
        }
        previousNetworkAvailable = true
        _debugLogs.value = emptyList()
        resetFeed()
        // Traces from an earlier attempt are cancelled before new ones start, so no trace is left
        // running twice.
        cancelAllFeedTraces()
        startFeedPerformanceTrace()
        // The old job is captured before connectionJob is replaced, so the new coroutine can still
        // cancel and await it.
        val previousJob = connectionJob
        // The new connection waits until the previous one has finished cancelling
        connectionJob = viewModelScope.launch {
            // Cancelling the previous job and joining it before any state is written keeps a
            // late-finishing old connection from overwriting the new connectStartMs or status.
            previousJob?.cancelAndJoin()
            connectStartMs = currentTimeMs()
            _feedStatus.value = FeedStatus.LOADING
            startPipelineWatchdog()
        }
    }

    fun currentRegionId(): String = regionManager.getCurrentRegionForKMP().id

    fun disconnect() {
        val startMs = connectStartMs
        // A connectStartMs of 0 means no connection is being timed, so no disconnect metric is
        // logged.
        if (startMs != 0L) {
            // A disconnect while still LOADING counts as interrupted; any other status counts as
            // completed.
            val disconnectReason = if (_feedStatus.value == FeedStatus.LOADING)
                DisconnectReason.INTERRUPTED else DisconnectReason.COMPLETED
            val elapsed = currentTimeMs() - startMs

            logCW(
                "ui_feed_ws_connection_disconnect",
                "elapsedMs=$elapsed",
                mapOf("DisconnectReason" to disconnectReason.metricValue),
            )
            logCountlyError(
                name = ACMAErrorName.FEED_WS_CONNECTION_DISCONNECT,
                detail = "elapsedMs=$elapsed",
                segmentations = mapOf(ACMAEventMetricSegmentationKey.FEED_DISCONNECT_REASON.key to disconnectReason.metricValue),
            )
            // Resetting to 0 stops a second disconnect from logging again, and the pipeline
            // watchdog then sees no active connection.
            connectStartMs = 0L
        }
        handshakeTimeoutJob?.cancel()
        pipelineTimeoutJob?.cancel()
        // The socket is closed in a coroutine because it may suspend, and the connection job is
        // cancelled first so nothing reconnects.
        viewModelScope.launch {
            connectionJob?.cancel()
            webSocketClient.disconnect()
        }
    }

    override fun getKoin(): Koin = KoinHolder.koin()

    fun initialize(config: FeedViewModelConfig) {
        this.config = config
    }

    fun isCardExpanded(cardId: String): Boolean = cardId in _expandedCardIds.value

    fun loadFeed() {
        if (config == null) {
            return
        }
        // A feed that has loaded once is not fetched again here; only the first call triggers
        // refresh.
        if (_lastLoadedAtMs.value == null) {
            addDebugLog("loadFeed: no prior load, connecting")
            refresh()
            return
        }
        addDebugLog("loadFeed: prior load exists, skipping")
    }
}
