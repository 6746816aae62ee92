package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedErrorReason
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedErrorTrigger
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedLatencyMetrics
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.CategoryRetriever
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.CloudOpsRetriever
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.CoreOpsRetriever
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.FinOpsRetriever
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.SecOpsRetriever
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.SreRetriever
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket.FeedWebSocketClient
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAErrorName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAPerformanceMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import surface.SurfaceStateManager

class FeedViewModel : ViewModel(), KoinComponent {

    // MARK: - WebSocket Client

    /**
     * WebSocket client for the feed. Its metric events are forwarded to this view model.
     */
    internal val webSocketClient = FeedWebSocketClient().also { client ->
        client.onMetricEvent = { event -> onWebSocketMetricEvent(event) }
    }

    // Category retrieval

    /** Category retrievers for SecOps, FinOps, CoreOps, CloudOps, and SRE. */
    internal val categoryRetrievers: List<CategoryRetriever> = listOf(
        SecOpsRetriever(),
        FinOpsRetriever(),
        CoreOpsRetriever(),
        CloudOpsRetriever(),
        SreRetriever()
    )

    // Koin-injected services

    private val authenticationManager: AuthenticationManager by inject()
    private val regionManager: RegionManager by inject()
    private val identityService: IdentityServiceProtocol by inject()
    private val apertureClient: ApertureClientProtocol by inject()
    private val reachabilityService: ReachabilityServiceProtocol by inject()
    private val acmaMetricService: MetricServiceDelegate? by lazy { getKoin().get<MetricServiceDelegate>() }

    // MARK: - SurfaceStateManager
    //
    // Holds the A2UI surface state of the feed.
    private val surfaceStateManager: SurfaceStateManager = SurfaceStateManager()

    // MARK: - Published State
    private val _feedStatus = MutableStateFlow(FeedStatus.IDLE)
    val feedStatus: StateFlow<FeedStatus> = _feedStatus.asStateFlow()

    // MARK: - A2UI surface rendering state

    /// Observable counter that forces Compose recomposition when the A2UI surface state changes.
    /// Incremented after A2UI messages are processed.
    private val _surfaceVersion = MutableStateFlow(0)
    val surfaceVersion: StateFlow<Int> = _surfaceVersion.asStateFlow()

    /// Card count for the feed UI
    private val _cardCount = MutableStateFlow(0)
    val cardCount: StateFlow<Int> = _cardCount.asStateFlow()

    /// Set of expanded card IDs
    private val _expandedCardIds = MutableStateFlow<Set<String>>(emptySet())
    val expandedCardIds: StateFlow<Set<String>> = _expandedCardIds.asStateFlow()

    /// Scroll offset for persisting scroll position
    private val _scrollOffset = MutableStateFlow(0)
    val scrollOffset: StateFlow<Int> = _scrollOffset.asStateFlow()

    // MARK: - Debug Logging

    private val _debugLogs = MutableStateFlow<List<String>>(emptyList())
    val debugLogs: StateFlow<List<String>> = _debugLogs.asStateFlow()

    // MARK: - Streaming Detail Tracking

    /**
     * Per-type streaming latency in milliseconds.
     */
    private val _streamingDetails = MutableStateFlow<Map<String, Any?>>(emptyMap())
    val streamingDetails: StateFlow<Map<String, Any?>> = _streamingDetails.asStateFlow()

    /**
     * Per-type chunk count for session snapshots.
     */
    private val _streamingChunkCounts = MutableStateFlow<Map<String, Any?>>(emptyMap())
    val streamingChunkCounts: StateFlow<Map<String, Any?>> = _streamingChunkCounts.asStateFlow()

    // MARK: - Latency Metrics

    private val _latencyMetrics = MutableStateFlow(FeedLatencyMetrics())
    val latencyMetrics: StateFlow<FeedLatencyMetrics> = _latencyMetrics.asStateFlow()

    /** Dark mode override: null = follow system, true/false = explicit */
    private val _isDarkModeOverride = MutableStateFlow<Boolean?>(null)
    val isDarkModeOverride: StateFlow<Boolean?> = _isDarkModeOverride.asStateFlow()

    /** Last known network availability. */
    private var previousNetworkAvailable = true

    /** Whether the feed has finished loading at least once. */
    private val _hasCompletedFirstLoad = MutableStateFlow(false)
    val hasCompletedFirstLoad: StateFlow<Boolean> = _hasCompletedFirstLoad.asStateFlow()

    /** Time of the last completed load in milliseconds. */
    private val _lastLoadedAtMs = MutableStateFlow<Long?>(null)
    val lastLoadedAtMs: StateFlow<Long?> = _lastLoadedAtMs.asStateFlow()

    // MARK: - Private state

    private var config: FeedViewModelConfig? = null

    private var connectionJob: Job? = null

    private var handshakeTimeoutJob: Job? = null
    private var pipelineTimeoutJob: Job? = null

    /** Structured error reason for the current error state. */
    private var currentErrorReason: FeedErrorReason? = null

    /** Consecutive A2UI processing errors. */
    private var a2uiErrorCount = 0

    /**
     * True once the WebSocket handshake trace of the current attempt has ended.
     */
    private var wsHandshakeTraceEnded = false

    private var endToEndRecorded = false

    /** Timestamps for client-side duration calculations */
    private var handshakeStartMs: Long = 0
    private var connectStartMs: Long = 0

    // MARK: - Card-action dispatch

    /**
     * Pending card-action queue, drained in FIFO order by [cardActionConsumerJob].
     * Unlimited capacity, so enqueuing never blocks the UI thread.
     */
    private val pendingCardActions = Channel<PendingCardAction>(Channel.UNLIMITED)

    /**
     * Consumer coroutine that drains [pendingCardActions] in FIFO order through
     * [FeedWebSocketClient.sendCardAction]. When a send fails (`false` — socket dead),
     * the failure is logged and [connectAndLoadFeed] is called to reconnect.
     */
    private val cardActionConsumerJob: Job = viewModelScope.launch {
        // The loop runs until the channel is closed or the view model scope is cancelled; actions
        // are sent one at a time, so a slow send delays every later action.
        for (action in pendingCardActions) {
            val sent = webSocketClient.sendCardAction(
                messageType = "card_action",
                cardId = action.cardId,
                actionName = action.action
            )
            // A false result means the socket could not take the message; each failed action
            // triggers its own reconnect, so a burst of queued actions can start several
            // reconnects in a row.
            if (!sent) {
                addDebugLog("card_action send failed (socket dead); reconnecting: ${action.cardId}")
                logCW("ui_feed_card_action_send_failure", "${action.action}")
                logCountlyError(
                    ACMAErrorName.FEED_CARD_ACTION_SEND_FAILURE, "${action.action}",
                    segmentation = mapOf(ACMAEventMetricSegmentationKey.FEED_CARD_ID.key to action.cardId)
                )
                // The failed action is not re-queued; only the connection is restarted, so that
                // card action is dropped.
                connectAndLoadFeed()
            }
        }
    }

    /** True when any of the messages creates, updates or deletes a surface. */
    private fun a2uiMessagesChangeStructure(messages: JsonElement?): Boolean {
        // Null, primitive or otherwise shaped input counts as no structural change.
        if (messages == null) return false
        // Non-object entries inside an array are ignored rather than failing the whole check.
        val objects = when (messages) {
            is JsonArray -> messages.mapNotNull { it as? JsonObject }
            is JsonObject -> listOf(messages)
            else -> return false
        }
        return objects.any {
            // Only the presence of the key matters; the value under it is not inspected.
            it.containsKey("createSurface") || it.containsKey("updateComponents") || it.containsKey("deleteSurface")
        }
    }

    /** Appends a debug log line, keeping at most [DEBUG_LOG_MAX_SIZE] entries. */
    private fun addDebugLog(message: String) {
        // Copying into a new deque keeps the emitted list immutable, so collectors never see it
        // change under them.
        _debugLogs.update { logs ->
            ArrayDeque(logs).apply {
                addLast(message)
                // Only one entry is removed per call, which keeps the size capped because exactly
                // one entry is added each time; with 100 entries, adding a 101st drops the oldest.
                if (size > DEBUG_LOG_MAX_SIZE) removeFirst()
            }.toList()
        }
        AppLogger.d("FeedViewModel", message)
    }

    /** Cancels every feed performance trace. */
    private fun cancelAllFeedTraces() {
        // With no metric service there are no traces to cancel, so the call does nothing.
        val metricService = acmaMetricService ?: return
        // Cancellation is selected by enum name prefix, so any new metric whose name starts with
        // "FEED_" is cancelled here too, and a feed metric named differently is not.
        ACMAPerformanceMetric.entries
            .filter { it.name.startsWith("FEED_") }
            .forEach { metricService.cancelPerformanceTrace(it.key) }
    }

    /**
     * The when has no else branch, so adding a Platform value fails compilation until it is mapped
     * here.
     */
    private fun currentPlatformName(): String = when (getPlatform()) {
        Platform.IOS -> "iOS"
        Platform.Android -> "Android"
    }

    /** Shows a client-built error state on the feed surface. */
    private fun emitClientErrorSurface(
        reason: FeedErrorReason = FeedErrorReason.GENERIC,
        trigger: FeedErrorTrigger = FeedErrorTrigger.UNKNOWN,
        detail: String? = null
    ) {
        // Metrics are logged before any surface change, so the error is counted even if rendering
        // the surface fails.
        logCW("ui_feed_error_surface_shown", detail, mapOf("ErrorTrigger" to trigger.metricValue))
        logCountlyError(
            ACMAErrorName.FEED_ERROR_SURFACE_SHOWN, detail,
            segmentation = mapOf(ACMAEventMetricSegmentationKey.FEED_ERROR_TRIGGER.key to trigger.metricValue)
        )
        // The reason is stored before rendering so that state reading it during processing sees
        // the current error.
        currentErrorReason = reason
        // Each reason maps to the type string read by the FeedState component; a new reason needs
        // a branch here before it compiles.
        val stateType = when (reason) {
            FeedErrorReason.NO_NETWORK -> "no_network"
            FeedErrorReason.GENERIC -> "error"
        }
        // The surface is created before its components are sent, because the component update
        // names a surface that must already exist.
        val messages = buildJsonArray {
            add(buildJsonObject {
                put("version", A2UI_VERSION)
                // Recreating the feed surface replaces whatever the server had rendered, so the
                // error state is shown on its own.
                putJsonObject("createSurface") {
                    put("surfaceId", FEED_SURFACE_ID)
                    put("catalogId", A2UI_BASIC_CATALOG_ID)
                    put("sendDataModel", true)
                }
            })
            add(buildJsonObject {
                put("version", A2UI_VERSION)
                putJsonObject("updateComponents") {
                    put("surfaceId", FEED_SURFACE_ID)
                    // The root Column lists "state" as its only child, so the ids here must match
                    // for the state component to appear.
                    putJsonArray("components") {
                        addJsonObject {
                            put("id", "root")
                            put("component", "Column")
                            putJsonArray("children") { add("state") }
                        }
                        addJsonObject {
                            put("id", "state")
                            put("component", "FeedState")
                            put("type", stateType)
                        }
                    }
                }
            })
        }
        processA2uiMessages(messages)
        // Bumping the version after processing forces recomposition; without it the UI would keep
        // showing the previous surface.
        _surfaceVersion.value = _surfaceVersion.value + 1
    }

    companion object {
        private const val FEED_SURFACE_ID = "feed"
        private const val A2UI_VERSION = "v0.9"
        private const val A2UI_BASIC_CATALOG_ID = "https://a2ui.org/specification/v0_9/basic_catalog.json"
        /**
         * Threshold for consecutive A2UI processing errors tracked by the error counter.
         */
        private const val A2UI_ERROR_THRESHOLD = 3
        private const val DEBUG_LOG_MAX_SIZE = 100

        /**
         * Per-category timeout for client signals; at 8000 ms it sits inside the 10000 ms overall
         * limit, so one slow category cannot use the whole budget.
         */
        const val CLIENT_SIGNALS_CATEGORY_TIMEOUT_MS = 8000L
        const val CLIENT_SIGNALS_TOTAL_TIMEOUT_MS = 10000L
        /**
         * Delay in milliseconds used to let the network settle after it comes back, before acting
         * on the change.
         */
        const val NETWORK_RESTORE_SETTLE_MS = 500L

        /**
         * Metric value used when no run result is available.
         */
        const val RESULT_UNKNOWN = "unknown"

        /**
         * Fallback keys scanned for a run result value.
         */
        internal val RUN_RESULT_OBJECT_KEYS = listOf("status", "type", "result", "outcome")
    }
}
