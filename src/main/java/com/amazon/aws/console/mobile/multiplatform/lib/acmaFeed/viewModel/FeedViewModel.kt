/*
 * Drives a feed that is streamed over a WebSocket and rendered from A2UI surface state. A load
 * resets the published state, fetches session credentials, gathers on-device client signals from
 * five category retrievers, and then either sends a refresh over the live socket or starts a new
 * connection. Incoming events pass through processEvent, which tracks the run and step lifecycle,
 * accumulates streamed text and forwards "a2ui" payloads into SurfaceStateManager. Two watchdogs,
 * a handshake one and a pipeline one, share the timing fields with the event handlers. Every path
 * reports to CloudWatch, error events and performance traces. initialize must be called first,
 * because loadFeed, refresh and connectAndLoadFeed return early while config is null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import app.a2ui3.SurfaceStateManager
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.KoinHolder
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.AguiEvent
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedCardFeedbackForm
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
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket.FeedWebSocketClient
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket.FeedWebSocketMetricEvent
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAErrorName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricEventKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAPerformanceMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.aperture.ApertureClientInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.aperture.ApertureSubmission
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.currentTimeMs
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject



/**
 * Koin dependencies come from getKoin, which is overridden further down to use KoinHolder. Every
 * coroutine here, including the card-action consumer started at construction, runs in
 * viewModelScope.
 */
class FeedViewModel : ViewModel(), KoinComponent {

    // MARK: - WebSocket Client

    /**
     * WebSocket client for the feed. Its metric events are forwarded to this view model.
     */
    internal val webSocketClient = FeedWebSocketClient().also { client ->
        client.onMetricEvent = { event -> emitWebSocketMetric(event) }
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


    // MARK: - SurfaceStateManager
    //
    // Holds the A2UI surface state of the feed.
    val surfaceStateManager: SurfaceStateManager = SurfaceStateManager()

    // MARK: - Published State
    internal val _feedStatus = MutableStateFlow(FeedStatus.IDLE)
    /**
     * Starts at IDLE. resetFeed moves it to LOADING. It becomes DONE on a top-level RUN_FINISHED,
     * or on an a2ui payload that brings both components and cards while loading. Network loss,
     * timeouts, RUN_ERROR and the A2UI error threshold move it to ERROR.
     */
    val feedStatus: StateFlow<FeedStatus> = _feedStatus.asStateFlow()

    // MARK: - A2UI surface rendering state

    /// Observable counter that forces Compose recomposition when the A2UI surface state changes.
    /// Incremented after A2UI messages are processed.
    private val _surfaceVersion = MutableStateFlow(0)
    /**
     * resetFeed puts it back to 0. A CUSTOM a2ui event bumps it only when its messages create,
     * update or delete a surface, while emitClientErrorSurface and sendDebugAction always bump it.
     */
    val surfaceVersion: StateFlow<Int> = _surfaceVersion.asStateFlow()

    /// Card count for the feed UI
    private val _cardCount = MutableStateFlow(0)
    /**
     * Holds the number of entries in the data model's /cards array that are not shimmer
     * placeholders and that have a primitive title. It is reset to 0 by resetFeed, and while it is
     * 0 recordFirstCardLatency does nothing.
     */
    val cardCount: StateFlow<Int> = _cardCount.asStateFlow()

    /// Set of expanded card IDs
    private val _expandedCardIds = MutableStateFlow<Set<String>>(emptySet())
    /**
     * onCardExpandTap adds and removes IDs, and resetFeed clears the set, so a reload starts with
     * every card collapsed.
     */
    val expandedCardIds: StateFlow<Set<String>> = _expandedCardIds.asStateFlow()

    /// Scroll offset for persisting scroll position
    private val _scrollOffset = MutableStateFlow(0)
    /**
     * Written only by onScrollOffsetChanged from the UI. resetFeed puts it back to 0 so a fresh
     * load starts at the top.
     */
    val scrollOffset: StateFlow<Int> = _scrollOffset.asStateFlow()

    // MARK: - Debug Logging

    private val _debugLogs = MutableStateFlow<List<String>>(emptyList())
    /**
     * addDebugLog caps it at DEBUG_LOG_MAX_SIZE lines. connectAndLoadFeed clears it at the start
     * of every connection, but refreshInternal keeps the earlier lines.
     */
    val debugLogs: StateFlow<List<String>> = _debugLogs.asStateFlow()

    // MARK: - Streaming Detail Tracking

    /**
     * Per-type streaming latency in milliseconds.
     */
    private val _streamingDetails = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * The values are the text accumulated so far for each in-flight streamed message, keyed by
     * messageId. TEXT_MESSAGE_START sets an entry to "", each TEXT_MESSAGE_CONTENT appends its
     * delta, and TEXT_MESSAGE_END removes the entry.
     */
    val streamingDetails: StateFlow<Map<String, String>> = _streamingDetails.asStateFlow()

    /**
     * Per-type chunk count for session snapshots.
     */
    private val _streamingChunkCounts = MutableStateFlow<Map<String, Int>>(emptyMap())
    /**
     * Keyed by messageId. TEXT_MESSAGE_START sets a count to 0 and each content chunk adds 1.
     * Unlike streamingDetails, entries stay after TEXT_MESSAGE_END.
     */
    val streamingChunkCounts: StateFlow<Map<String, Int>> = _streamingChunkCounts.asStateFlow()

    // MARK: - Latency Metrics

    private val _latencyMetrics = MutableStateFlow(FeedLatencyMetrics())
    /**
     * resetFeed replaces it with a fresh FeedLatencyMetrics. Fields are filled in as the load
     * advances: credentials, client signals, WebSocket handshake, run start, steps, first card,
     * pipeline and end-to-end.
     */
    val latencyMetrics: StateFlow<FeedLatencyMetrics> = _latencyMetrics.asStateFlow()

    /** Dark mode override: null = follow system, true/false = explicit */
    private val _isDarkModeOverride = MutableStateFlow<Boolean?>(null)
    /**
     * Stays null until setIsDarkMode is called, and no call here sets it back to null.
     */
    val isDarkModeOverride: StateFlow<Boolean?> = _isDarkModeOverride.asStateFlow()

    /** Last known network availability. */
    internal var previousNetworkAvailable = true

    /** Whether the feed has finished loading at least once. */
    private val _hasCompletedFirstLoad = MutableStateFlow(false)
    /**
     * Set to true by a successful RUN_FINISHED, or by the LOADING check on an a2ui payload.
     * Nothing in this class resets it to false, including resetFeed.
     */
    val hasCompletedFirstLoad: StateFlow<Boolean> = _hasCompletedFirstLoad.asStateFlow()

    /** Time of the last completed load in milliseconds. */
    private val _lastLoadedAtMs = MutableStateFlow<Long?>(null)
    /**
     * Set only when a top-level RUN_FINISHED arrives and the status is not ERROR, and cleared by
     * resetFeed. loadFeed connects only while this is null.
     */
    val lastLoadedAtMs: StateFlow<Long?> = _lastLoadedAtMs.asStateFlow()

    // MARK: - Private state

    private var config: FeedViewModelConfig? = null

    /**
     * The coroutine launched by connectAndLoadFeed. Network errors, the handshake watchdog and
     * disconnect cancel it. The next connectAndLoadFeed waits for it with cancelAndJoin before
     * starting.
     */
    private var connectionJob: Job? = null

    /**
     * The 30-second watchdog started by retrieveSignalsThenBeginHandshake. A RUN_STARTED,
     * RUN_ERROR, disconnect, onCleared or a network error cancels it.
     */
    internal var handshakeTimeoutJob: Job? = null
    /**
     * The 60-second watchdog started by connectAndLoadFeed and again by each top-level
     * RUN_STARTED. RUN_FINISHED, RUN_ERROR and the error paths cancel it.
     */
    internal var pipelineTimeoutJob: Job? = null

    /** Structured error reason for the current error state. */
    private var currentErrorReason: FeedErrorReason? = null

    /** Consecutive A2UI processing errors. */
    private var a2uiErrorCount = 0

    /**
     * True once the WebSocket handshake trace of the current attempt has ended.
     */
    private var wsHandshakeTraceEnded = false

    /**
     * Ensures the end-to-end latency of a run is logged only once, as "finished" by
     * recordEndToEndLatency or as "timeout" by the pipeline watchdog. resetFeed and a subsequent
     * RUN_STARTED clear it.
     */
    private var endToEndRecorded = false

    /** Timestamps for client-side duration calculations */
    private var handshakeStartMs: Long = 0
    /**
     * connectStartMs is the baseline for first-card, end-to-end and disconnect durations. A value
     * of 0 means no active connection: disconnect sets it to 0, and the pipeline watchdog and
     * RUN_FINISHED then skip end-to-end recording. handshakeStartMs is the baseline for the
     * connect-to-run latency.
     */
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
        // The loop suspends until an action is queued and sends one action at a time, so sends
        // keep their FIFO order. It ends only when the channel closes or viewModelScope is
        // cancelled.
        for (action in pendingCardActions) {
            val sent = webSocketClient.sendCardAction(
                name = "card_action",
                cardId = action.cardId,
                action = action.action
            )
            // A failed action is logged but not put back on the queue. The queue continues with
            // the next action after the reconnect is requested.
            if (!sent) {
                addDebugLog("card_action send failed (socket dead); reconnecting: ${action.cardId}")
                logCW("ui_feed_card_action_send_failure", "${action.action}")
                logCountlyError(
                    ACMAErrorName.FEED_CARD_ACTION_SEND_FAILURE, "${action.action}",
                    attributes = mapOf(ACMAEventMetricSegmentationKey.FEED_CARD_ID.key to action.cardId)
                )
                // connectAndLoadFeed resets the feed and replaces connectionJob. It returns at
                // once if config is null, and shows the no-network surface when offline.
                connectAndLoadFeed()
            }
        }
    }

    /** True when any of the messages creates, updates or deletes a surface. */
    private fun a2uiMessagesChangeStructure(messages: JsonElement?): Boolean {
        if (messages == null) return false
        // Accepts the same shapes as processA2uiMessages. Non-object array elements are dropped,
        // and any other element counts as no change.
        val objects = when (messages) {
            is JsonArray -> messages.mapNotNull { it as? JsonObject }
            is JsonObject -> listOf(messages)
            else -> return false
        }
        // updateDataModel is left out on purpose, so a message that only changes data leaves
        // surfaceVersion, and so the Compose structure, untouched.
        return objects.any {
            it.containsKey("createSurface") || it.containsKey("updateComponents") || it.containsKey("deleteSurface")
        }
    }

    /** Appends a debug log line, keeping at most [DEBUG_LOG_MAX_SIZE] entries. */
    internal fun addDebugLog(message: String) {
        _debugLogs.update { logs ->
            ArrayDeque(logs).apply {
                addLast(message)
                if (size > DEBUG_LOG_MAX_SIZE) removeFirst()
            }.toList()
        }
        // Every debug line also goes to AppLogger under the "FeedViewModel" tag, which does not
        // depend on the 100-line cap.
        AppLogger.d("FeedViewModel", message)
    }

    /** Cancels every feed performance trace. */
    internal fun cancelAllFeedTraces() {
        val metricService = acmaMetricService ?: return
        // The filter uses the enum entry name, so any ACMAPerformanceMetric whose name starts with
        // FEED_ is cancelled here without being listed.
        ACMAPerformanceMetric.entries
            .filter { it.name.startsWith("FEED_") }
            .forEach { metricService.cancelPerformanceTrace(it.key) }
    }

    /**
     * The when is an expression, so it must cover every Platform value. The result is sent as the
     * "platform" metadata of feedback submissions.
     */
    private fun currentPlatformName(): String = when (getPlatform()) {
        Platform.IOS -> "iOS"
        Platform.Android -> "Android"
    }

    /** Shows a client-built error state on the feed surface. */
    internal fun emitClientErrorSurface(
        reason: FeedErrorReason = FeedErrorReason.GENERIC,
        trigger: FeedErrorTrigger = FeedErrorTrigger.UNKNOWN,
        detail: String? = null
    ) {
        // Metrics are logged before the surface is built, so the error is reported even if
        // rendering the surface fails.
        logCW("ui_feed_error_surface_shown", detail, mapOf("ErrorTrigger" to trigger.metricValue))
        logCountlyError(
            ACMAErrorName.FEED_ERROR_SURFACE_SHOWN, detail,
            attributes = mapOf(ACMAEventMetricSegmentationKey.FEED_ERROR_TRIGGER.key to trigger.metricValue)
        )
        // currentErrorReason is set only here and cleared by resetFeed. onNetworkStateChanged
        // reads it to decide whether a restored network should reload the feed.
        currentErrorReason = reason
        // Maps the reason to the FeedState type: NO_NETWORK becomes "no_network" and GENERIC
        // becomes "error".
        val stateType = when (reason) {
            FeedErrorReason.NO_NETWORK -> "no_network"
            FeedErrorReason.GENERIC -> "error"
        }
        // Two messages are built: createSurface for the feed surface, then updateComponents with a
        // root List whose only child is the FeedState component "state".
        val messages = buildJsonArray {
            add(buildJsonObject {
                put("version", A2UI_VERSION)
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
                    putJsonArray("components") {
                        addJsonObject {
                            put("id", "root")
                            put("component", "List")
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
        // Every caller sets FeedStatus.ERROR before calling this, so a failure while processing
        // these messages cannot come back here through the A2UI error threshold. surfaceVersion is
        // bumped by hand because this path skips the CUSTOM event handling.
        processA2uiMessages(messages)
        _surfaceVersion.value = _surfaceVersion.value + 1
    }

    /**
     * The surface ID, version and catalog ID are used in the client-built messages.
     * A2UI_ERROR_THRESHOLD is compared with a2uiErrorCount, and DEBUG_LOG_MAX_SIZE caps debugLogs.
     */
    companion object {
        private const val FEED_SURFACE_ID = "feed"
        private const val A2UI_VERSION = "v0.9"
        private const val A2UI_BASIC_CATALOG_ID = "https://a2ui.org/specification/v0_9/basic_catalog.json"
        private const val A2UI_ERROR_THRESHOLD = 3
        private const val DEBUG_LOG_MAX_SIZE = 100

        /**
         * The 8-second limit applies to one category in retrieveCategory, and the 10-second limit
         * applies to the whole retrieval in fetchClientSignals.
         */
        const val CLIENT_SIGNALS_CATEGORY_TIMEOUT_MS = 8000L
        const val CLIENT_SIGNALS_TOTAL_TIMEOUT_MS = 10000L
        /**
         * The delay between a network-restored callback and the recheck that decides whether to
         * reconnect.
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

    /**
     * Records the `FEED_CARDS_RECEIVED` metric with the current card count and latency.
     */
    private fun emitFeedCardsReceived(latencyMs: Long) {
        // Called only from recordFirstCardLatency, so it is recorded once per run with the
        // first-card latency as LATENCY.
        val cardCount = this._cardCount.value
        // CloudWatch pipeline event
        logCW("ui_feed_cards_received", attributes = mapOf("CardCount" to cardCount.toString()))
        // The CloudWatch event above goes through logCW, which is also a no-op without a metric
        // service. The return only skips the API event.
        val metricService = acmaMetricService ?: return
        metricService.recordEvent(
            KMPACMAMetric(
                eventKey = ACMAMetricEventKey.Api,
                segmentations =
                    mutableMapOf<String, Any>(
                        ACMAEventMetricSegmentationKey.API_KEY.key to ACMAAPIKey.FEED_CARDS_RECEIVED.key,
                        ACMAEventMetricSegmentationKey.FEATURE.key to ACMAFeature.FEED.feature,
                        ACMAEventMetricSegmentationKey.API_RESPONSE_CODE.key to "200",
                        ACMAEventMetricSegmentationKey.RESPONSE_TYPE.key to "success",
                        ACMAEventMetricSegmentationKey.LATENCY.key to latencyMs,
                        ACMAEventMetricSegmentationKey.FEED_CARDS_RECEIVED_COUNT.key to cardCount,
                    ).apply {
                        // The identity type is added only when there is a current identity with a
                        // display name, so the segmentation has six or seven entries.
                        val authProvider = identityService.getCurrentIdentityForKMP()?.type
                        authProvider?.displayName?.let { put(ACMAEventMetricSegmentationKey.IDENTITY_TYPE.key, it) }
                    },
            ),
        )
    }

    /**
     * Moves the feed to `FeedStatus.ERROR` when the device has no network and
     * surfaces the error to the client.
     */
    internal fun emitFeedNetworkError() {
        // Metrics are logged first. Then the connection, all feed traces and both watchdogs are
        // cancelled before the status changes. Without that, a delayed watchdog could later
        // overwrite the no-network surface with a timeout surface.
        logCW("ui_feed_no_network")
        logCountlyError(ACMAErrorName.FEED_NO_NETWORK)
        // Cancel any in-flight connection / timeout traces.
        connectionJob?.cancel()
        cancelAllFeedTraces()
        // Also cancel timeouts so they don't re-fire after we've moved to ERROR.
        handshakeTimeoutJob?.cancel()
        pipelineTimeoutJob?.cancel()
        _feedStatus.value = FeedStatus.ERROR
        // Records NO_NETWORK as currentErrorReason, which lets onNetworkStateChanged reload the
        // feed when the network returns.
        emitClientErrorSurface(FeedErrorReason.NO_NETWORK, FeedErrorTrigger.NO_NETWORK)
    }

    /**
     * Maps WebSocket lifecycle events to CloudWatch and Countly events.
     */
    internal fun emitWebSocketMetric(event: FeedWebSocketMetricEvent) {
        // Called through the onMetricEvent callback set when webSocketClient is created.
        when (event) {
            is FeedWebSocketMetricEvent.ReceiveError -> {
                logCW("ui_feed_ws_receive_error", eventValue = event.message)
                logCountlyError(ACMAErrorName.FEED_WS_RECEIVE_ERROR, errorMessage = event.message)
            }

            is FeedWebSocketMetricEvent.Reconnected -> {
                // The session lifetime is embedded in the event value as "lifetimeMs=<n>".
                val lifetimeStr = "lifetimeMs=${event.sessionLifetimeMs}"
                logCW("ui_feed_ws_reconnected", eventValue = lifetimeStr)
                logCountlyError(ACMAErrorName.FEED_WS_RECONNECTED, errorMessage = lifetimeStr)
            }

            // WebSocket handshake latency
            is FeedWebSocketMetricEvent.Connected -> {
                // The handshake latency is logged to CloudWatch and stored for every Connected
                // event, including reconnects. The performance trace is closed only once per
                // attempt.
                logCWLatency("ui_feed_handshake_latency", event.elapsedMs)
                // ACMA performance trace, ended only once
                if (!wsHandshakeTraceEnded) {
                    // The flag is cleared in resetFeed, so each new load can close its own
                    // FEED_WS_HANDSHAKE trace once.
                    wsHandshakeTraceEnded = true
                    acmaMetricService?.endPerformanceTrace(ACMAPerformanceMetric.FEED_WS_HANDSHAKE.key)
                }
                // Update feed latency metrics
                _latencyMetrics.update { it.copy(wsHandshakeMs = event.elapsedMs) }
            }

            is FeedWebSocketMetricEvent.SendFailure -> {
                logCW("ui_feed_ws_send_failure", eventValue = event.message, attributes = mapOf("SendKind" to event.kind))
                logCountlyError(ACMAErrorName.FEED_WS_SEND_FAILURE, errorMessage = event.message, errorCode = event.kind)
            }

            is FeedWebSocketMetricEvent.EventParseError -> {
                logCW("ui_feed_a2ui_event_parse_error", eventValue = event.message)
                logCountlyError(ACMAErrorName.FEED_A2UI_EVENT_PARSE_ERROR, errorMessage = event.message)
            }

            is FeedWebSocketMetricEvent.CapabilitiesLoadFailure -> {
                logCW("ui_feed_capabilities_load_failure", eventValue = event.message)
                logCountlyError(ACMAErrorName.FEED_CAPABILITIES_LOAD_FAILURE, errorMessage = event.message)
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
        // All three credential parts must be present. Otherwise null is returned and no retriever
        // runs, which is the case when fetchSessionCredentials got no ACMA credentials.
        val sk = credentials.secretAccessKey
        val st = credentials.sessionToken
        // The three parts come from SessionCredentials' accessKeyId, secretAccessKey and
        // sessionToken.
        val liveCreds =
            if (ak != null && sk != null && st != null) {
                ACMACredentials(ak, sk, st)
            } else {
                addDebugLog("Client signals: incomplete credentials — cannot run on-device retrieval")
                return null
            }
        // The mutex guards the shared list because every retriever runs in its own concurrent
        // child coroutine.
        val signals = mutableListOf<ClientSignal>()
        val signalsMutex = Mutex()
        return try {
            // Hard 10 s cap on the whole retrieval.
            withTimeoutOrNull(CLIENT_SIGNALS_TOTAL_TIMEOUT_MS) {
                // coroutineScope waits for every child. If one retriever throws, its siblings are
                // cancelled and the exception reaches the catch below, which returns what had been
                // collected. If the 10-second limit passes, withTimeoutOrNull cancels them all and
                // returns null. That null is ignored, so the signals of retrievers that had
                // finished are still returned.
                coroutineScope {
                    for (retriever in categoryRetrievers) {
                        launch {
                            val items = retriever.retrieve(liveCreds, region)
                            signalsMutex.withLock { signals.addAll(items) }
                        }
                    }
                }
            }
            // The list is copied under the lock so the caller gets a snapshot.
            val result = signalsMutex.withLock { signals.toList() }
            addDebugLog("Client signals: retrieved ${result.size} signal(s) on-device across ${categoryRetrievers.size} categories")
            result
        } catch (e: CancellationException) {
            // Cancellation from outside is rethrown so that cancelling the load stops here.
            throw e
        } catch (e: Exception) {
            // A retriever failure does not fail the load: the partial list goes on to sendRefresh
            // or the connection as usual.
            val partial = signalsMutex.withLock { signals.toList() }
            addDebugLog("Client signals: retrieval error (${e.message}) — sending ${partial.size} partial signal(s)")
            // ErrorCode carries the exception's simple class name.
            logCW(
                "ui_feed_client_signals_failure",
                eventValue = e.message,
                attributes = mapOf("ErrorCode" to (e::class.simpleName ?: "Unknown")),
            )
            logCountlyError(
                ACMAErrorName.FEED_CLIENT_SIGNALS_FAILURE,
                errorMessage = e.message,
                errorCode = e::class.simpleName ?: "Unknown",
            )
            partial
        }
    }

    /**
     * BUTTON, PULL and RETRY log a tap and a CloudWatch event before refreshing. INTERNAL, used by
     * loadFeed, logs nothing.
     */
    enum class RefreshSource {
        BUTTON,
        PULL,
        RETRY,
        INTERNAL,
    }

    // ── Services ──────────────────────────────────────────────────────────────

    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    internal val regionManager: KMPRegionManagerInterface by inject()
    private val identityService: IdentityServiceDelegate by inject()
    private val apertureClient: ApertureClientInterface by inject()
    internal val reachabilityService: KMPReachabilityServiceInterface by inject()
    /**
     * Injected as nullable, and every metric path checks it first, so all metrics become no-ops
     * when no metric service is registered.
     */
    private val acmaMetricService: MetricServiceDelegate? by inject()

    /**
     * Fetches fresh ACMA feed session credentials, timing the fetch as its own
     * feed trace. A local server URL from [config] takes precedence over the
     * WebSocket URL of the credentials.
     */
    internal suspend fun fetchSessionCredentials(config: FeedViewModelConfig): SessionCredentials {
        // Time the credential fetch as its own feed trace.
        val credStart = currentTimeMs()
        // The trace starts before the call. Both failure paths cancel it instead of ending it, so
        // only successful fetches produce a FEED_CREDENTIALS duration.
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
                // A failure is logged and then rethrown to refreshInternal, which turns it into
                // the connect-failure error surface.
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
                throw e
            }
        // For example, with credStart 1000 and now 1350, credentialsMs becomes 350.
        val credLatency = currentTimeMs() - credStart
        logCWLatency("ui_feed_credentials_latency", credLatency)
        acmaMetricService?.endPerformanceTrace(ACMAPerformanceMetric.FEED_CREDENTIALS.key)
        _latencyMetrics.update { it.copy(credentialsMs = credLatency) }
        addDebugLog("Session credentials fetched in ${credLatency}ms")

        // When getCredentialsForACMAFeed returns null, every field is null except wsUrl, which is
        // still set if a local server URL is configured. fetchClientSignals then returns null.
        return SessionCredentials(
            wsUrl = config.localServerUrl ?: acmaCredentials?.wsUrl,
            accessKeyId = acmaCredentials?.sessionId,
            secretAccessKey = acmaCredentials?.sessionKey,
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
     * Writes a CloudWatch log event with no value. The attributes become its dimensions and
     * eventValue goes into its detail.
     */
    internal fun logCW(
        eventName: String,
        eventValue: String? = null,
        attributes: Map<String, String> = emptyMap(),
    ) {
        acmaMetricService?.putLogEvent(
            CloudWatchMetric(
                dimensions = attributes,
                metric =
                    EMFMetric(
                        name = eventName,
                    ),
                detail = eventValue,
            ),
        )
    }

    /**
     * Like logCW, but the metric carries a value in milliseconds, converted to Double.
     */
    internal fun logCWLatency(
        eventName: String,
        durationMs: Long,
        attributes: Map<String, String> = emptyMap(),
    ) {
        acmaMetricService?.putLogEvent(
            CloudWatchMetric(
                dimensions = attributes,
                metric =
                    EMFMetric(
                        name = eventName,
                        unit = EMFMetricUnit.Milliseconds,
                        value = durationMs.toDouble(),
                    ),
            ),
        )
    }

    /**
     * ERROR_NAME and FEATURE are set first, and the message and code only when non-empty.
     * attributes are added last, so they can overwrite any earlier key.
     */
    internal fun logCountlyError(
        errorName: ACMAErrorName,
        errorMessage: String? = null,
        errorCode: String? = null,
        attributes: Map<String, Any> = emptyMap(),
    ) {
        val service = acmaMetricService ?: return
        val segmentation = mutableMapOf<String, Any>(
            ACMAEventMetricSegmentationKey.ERROR_NAME.key to errorName.key,
            ACMAEventMetricSegmentationKey.FEATURE.key to ACMAFeature.FEED.feature,
        )
        if (!errorMessage.isNullOrEmpty()) {
            segmentation[ACMAEventMetricSegmentationKey.ERROR_MESSAGE.key] = errorMessage
        }
        if (!errorCode.isNullOrEmpty()) {
            segmentation[ACMAEventMetricSegmentationKey.ERROR_CODE.key] = errorCode
        }
        // The identity type is read at call time, so it reflects the identity current when the
        // error happens.
        identityService.getCurrentIdentityForKMP()?.type?.displayName?.let {
            segmentation[ACMAEventMetricSegmentationKey.IDENTITY_TYPE.key] = it
        }
        segmentation.putAll(attributes)
        service.recordEvent(
            KMPACMAMetric(
                ACMAMetricEventKey.Error,
                segmentations = segmentation,
            ),
        )
    }

    /**
     * Setting endToEndRecorded here keeps the pipeline watchdog from logging a second, "timeout"
     * end-to-end value for the same run.
     */
    private fun recordEndToEndLatency(ms: Long) {
        _latencyMetrics.update { it.copy(totalFromConnectMs = ms) }
        endToEndRecorded = true
        logCWLatency("ui_feed_end_to_end_latency", ms, mapOf("Result" to "finished"))
        acmaMetricService?.endPerformanceTrace(ACMAPerformanceMetric.FEED_END_TO_END.key)
    }

    /**
     * Runs after every a2ui payload but records only once per run. It needs no firstCardMs yet, a
     * non-zero card count and at least one component. recordHandshakeLatency clears firstCardMs
     * for each new run.
     */
    private fun recordFirstCardLatency() {
        // The first card is recorded once, when the surface holds at least one component
        if (_latencyMetrics.value.firstCardMs != null || _cardCount.value == 0) return
        val state = surfaceStateManager.getUiDefinition()
        val renderable = state?.components?.size ?: 0
        if (renderable == 0) return

        // For example, connectStartMs 1000 and now 2500 give firstCardMs 1500, which is also
        // passed to emitFeedCardsReceived.
        val elapsed = currentTimeMs() - connectStartMs
        addDebugLog("Surface ready — first card: ${elapsed}ms")
        _latencyMetrics.update { it.copy(firstCardMs = elapsed) }
        logCWLatency("ui_feed_first_card_latency", elapsed)
        acmaMetricService?.endPerformanceTrace(ACMAPerformanceMetric.FEED_FIRST_CARD.key)
        emitFeedCardsReceived(elapsed)
    }

    /**
     * For a subsequent run, resumed is true: connectToRunStartedMs is stored as 0 and neither the
     * CloudWatch latency nor the handshake trace is touched. For a first run, handshakeStartMs
     * 5000 and timestamp 5800 give 800.
     */
    private fun recordHandshakeLatency(
        timestamp: Long,
        resumed: Boolean,
    ) {
        val rawHandshakeMs = timestamp - handshakeStartMs
        val handshakeMs = if (resumed) 0L else rawHandshakeMs
        // Setting runStartedMs here is what the handshake watchdog checks. Clearing firstCardMs
        // and totalFromConnectMs lets the new run record them again.
        _latencyMetrics.update {
            it.copy(
                connectToRunStartedMs = handshakeMs,
                // Reset the per-run values so the new run records fresh ones.
                stepStartTimes = emptyMap(),
                stepDurationsMs = emptyMap(),
                firstCardMs = null,
                runStartedMs = timestamp,
                totalFromConnectMs = null,
            )
        }
        if (!resumed) {
            logCWLatency("ui_feed_run_started_latency", handshakeMs)
            acmaMetricService?.endPerformanceTrace(ACMAPerformanceMetric.FEED_HANDSHAKE.key)
        }
    }

    /**
     * A step whose STEP_STARTED never arrived is stored with -1 and reported only in the debug
     * log. It is not sent to CloudWatch and its trace is not ended. For example, a start at 2000
     * and now at 2600 gives 600.
     */
    private fun recordStepLatency(stepName: String) {
        val startTime = _latencyMetrics.value.stepStartTimes[stepName]
        val elapsed = if (startTime != null) currentTimeMs() - startTime else -1L
        _latencyMetrics.update { metrics ->
            metrics.copy(
                stepDurationsMs = metrics.stepDurationsMs + (stepName to elapsed),
            )
        }
        addDebugLog("STEP_DONE: $stepName (${elapsed}ms)")
        if (elapsed >= 0) {
            logCWLatency("ui_feed_step_latency", elapsed, mapOf("StepName" to stepName))
            // Close the per-step performance trace, if the step has one.
            ACMAPerformanceMetric.feedStepTrace(stepName)?.let {
                acmaMetricService?.endPerformanceTrace(it.key)
            }
        }
    }


    /**
     * Tries to reuse the open socket before falling back to a full reconnect. Unlike
     * connectAndLoadFeed, it keeps the debug log and leaves the pipeline watchdog to the next
     * RUN_STARTED.
     */
    private fun refreshInternal(config: FeedViewModelConfig) {
        // When offline, the feed is not reset. It moves straight to the no-network error state.
        if (!reachabilityService.isNetworkAvailableInKMP()) {
            previousNetworkAvailable = false
            addDebugLog("refreshInternal: offline — showing NO_NETWORK error surface")
            emitFeedNetworkError()
            return
        }
        previousNetworkAvailable = true
        resetFeed()
        cancelAllFeedTraces()
        startFeedPerformanceTrace()
        // This coroutine is not stored in connectionJob, so emitFeedNetworkError, the handshake
        // watchdog and disconnect do not cancel it.
        viewModelScope.launch {
            try {
                val regionId = regionManager.getCurrentRegionForKMP().id
                val credentials = fetchSessionCredentials(config)
                // Retrieval also starts the handshake trace and its 30-second watchdog, which then
                // runs whether the refresh reuses the socket or reconnects.
                val clientSignals = retrieveSignalsThenBeginHandshake(credentials, regionId)

                // threadId is the credentials' request ID and resumeFrom is the region ID. A false
                // result means there was no session to send on.
                val sentOverExisting = webSocketClient.sendRefresh(
                    threadId = credentials.xAmzRequestId,
                    resumeFrom = regionId,
                    clientSignals = clientSignals
                )

                if (sentOverExisting) {
                    addDebugLog("Refresh sent over existing WebSocket")
                } else {
                    // No active session — fall back to full reconnect
                    addDebugLog("No active session, reconnecting")
                    // The fallback runs resetFeed and restarts the first-card and end-to-end
                    // traces again, so their baselines move to the time of the reconnect.
                    connectAndLoadFeed()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                addDebugLog("Refresh error: ${e.message}")
                // Network availability is checked again so that a failure caused by going offline
                // shows the no-network surface, not the generic error.
                if (!reachabilityService.isNetworkAvailableInKMP()) {
                    previousNetworkAvailable = false
                    emitFeedNetworkError()
                } else {
                    logCW(
                        eventName = "ui_feed_ws_connect_failure",
                        eventValue = e.message,
                        attributes = mapOf("ErrorCode" to (e::class.simpleName ?: "Unknown"))
                    )
                    logCountlyError(ACMAErrorName.FEED_WS_CONNECT_FAILURE, e.message, e::class.simpleName ?: "Unknown")
                    cancelAllFeedTraces()
                    handshakeTimeoutJob?.cancel()
                    pipelineTimeoutJob?.cancel()
                    _feedStatus.value = FeedStatus.ERROR
                    emitClientErrorSurface(trigger = FeedErrorTrigger.WS_CONNECT_FAILURE, detail = "${e::class.simpleName ?: "Unknown"}: ${e.message}")
                }
            }
        }
    }

    /**
     * Clears every per-load value and deletes the feed surface. Both refresh paths call it before
     * starting their traces.
     */
    private fun resetFeed() {
        _feedStatus.value = FeedStatus.LOADING
        _lastLoadedAtMs.value = null
        _surfaceVersion.value = 0
        _cardCount.value = 0
        _latencyMetrics.value = FeedLatencyMetrics()
        a2uiErrorCount = 0
        currentErrorReason = null
        // The deleteSurface message goes straight to surfaceStateManager, so it is not
        // debug-logged and does not count toward the A2UI error threshold.
        surfaceStateManager.processMessage(buildJsonObject { put("version", A2UI_VERSION); putJsonObject("deleteSurface") { put("surfaceId", FEED_SURFACE_ID) } })
        _expandedCardIds.value = emptySet()
        _scrollOffset.value = 0
        // connectAndLoadFeed sets the baseline again once the previous connection has finished
        // cancelling.
        connectStartMs = currentTimeMs()
        endToEndRecorded = false
        wsHandshakeTraceEnded = false
    }

    /**
     * Retrieves the client signals of one category within 8 seconds. A timed-out or
     * failed category contributes nothing; the latency is logged on every path.
     */
    internal suspend fun retrieveCategory(
        retriever: CategoryRetriever,
        credentials: ACMACredentials,
        regionId: String,
    ): List<ClientSignal> {
        // The finally block logs the category latency on every path, including timeout, failure
        // and cancellation.
        val startMs = currentTimeMs()
        return try {
            // null means the retriever did not finish within 8 seconds. The category then
            // contributes an empty list, and other categories are not affected.
            val signals = withTimeoutOrNull(CLIENT_SIGNALS_CATEGORY_TIMEOUT_MS) {
                retriever.retrieve(credentials, regionId)
            }
            if (signals == null) {
                addDebugLog("Client signals: ${retriever.category} timed out — contributing nothing")
                logCW(
                    eventName = "ui_feed_client_signals_failure",
                    eventValue = "category_timeout",
                    attributes = mapOf("ErrorCode" to "CATEGORY_TIMEOUT")
                )
                logCountlyError(ACMAErrorName.FEED_CLIENT_SIGNALS_FAILURE, "${retriever.category} category_timeout", "CATEGORY_TIMEOUT")
                emptyList()
            } else {
                addDebugLog("Client signals: ${retriever.category} retrieved ${signals.size} signal(s)")
                signals
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so only ordinary exceptions turn into an empty
            // contribution.
            throw e
        } catch (e: Exception) {
            addDebugLog("Client signals: ${retriever.category} failed (${e.message}) — skipping category")
            logCW(
                eventName = "ui_feed_client_signals_failure",
                eventValue = e.message,
                attributes = mapOf("ErrorCode" to (e::class.simpleName ?: "Unknown"))
            )
            logCountlyError(ACMAErrorName.FEED_CLIENT_SIGNALS_FAILURE, "${retriever.category} ${e.message}", e::class.simpleName ?: "Unknown")
            emptyList()
        } finally {
            val latencyMs = currentTimeMs() - startMs
            addDebugLog("Category ${retriever.category}: ${latencyMs}ms")
            logCWLatency(
                eventName = "ui_feed_client_signals_category_latency",
                durationMs = latencyMs,
                attributes = mapOf("Category" to retriever.category)
            )
        }
    }


    /**
     * disconnect picks INTERRUPTED while the feed is LOADING and COMPLETED otherwise.
     */
    enum class DisconnectReason(val metricValue: String) {
        INTERRUPTED("interrupted"),
        COMPLETED("completed"),
    }

    // Fetches the client signals, records how long that took, then starts the handshake trace and its watchdog
    internal suspend fun retrieveSignalsThenBeginHandshake(
        credentials: SessionCredentials,
        sessionId: String,
    ): List<ClientSignal>? {
        // The sessionId argument is passed to fetchClientSignals as its region.
        startFeedTrace(ACMAPerformanceMetric.FEED_CLIENT_SIGNALS_RETRIEVAL)
        val retrievalStartMs = currentTimeMs()
        val signals = fetchClientSignals(credentials, sessionId)
        val retrievalMs = currentTimeMs() - retrievalStartMs
        logCWLatency("ui_feed_client_signals_latency", retrievalMs)
        _latencyMetrics.update { it.copy(clientSignalsMs = retrievalMs) }
        acmaMetricService?.endPerformanceTrace(ACMAPerformanceMetric.FEED_CLIENT_SIGNALS_RETRIEVAL.key)
        addDebugLog("Client signals: retrieval phase took ${retrievalMs}ms")
        // handshakeStartMs is taken after retrieval, so the connect-to-run latency does not
        // include the time spent gathering signals. The 30-second watchdog likewise starts only
        // then.
        handshakeStartMs = currentTimeMs()
        startHandshakeTrace()
        startHandshakeWatchdog()
        return signals
    }

    /**
     * Adds three fixed service-name strings to the given array builder.
     */
    private fun addDebugServiceNames(builder: JsonArrayBuilder) {
        builder.add(JsonPrimitive("CloudWatch"))
        builder.add(JsonPrimitive("Trusted Advisor"))
        builder.add(JsonPrimitive("Cost Explorer"))
    }

    /**
     * Writes fixed surface settings whose values match FEED_SURFACE_ID, A2UI_BASIC_CATALOG_ID and
     * sendDataModel true.
     */
    private fun putDebugSurfaceConfig(builder: JsonObjectBuilder) {
        builder.put("surfaceId", JsonPrimitive("feed"))
        builder.put("catalogId", JsonPrimitive("https://a2ui.org/specification/v0_9/basic_catalog.json"))
        builder.put("sendDataModel", JsonPrimitive(true))
    }

    /**
     * The components array holds the root List component followed by the given card object.
     */
    private fun putDebugComponents(card: JsonObject, builder: JsonObjectBuilder) {
        builder.put("surfaceId", JsonPrimitive("feed"))
        builder.put("components", buildJsonArray { addDebugRootAndCard(card, this) })
    }

    /**
     * A LinkedHashMap keeps the key order id, component, children in the resulting JsonObject. The
     * card is appended unchanged after the root.
     */
    private fun addDebugRootAndCard(card: JsonObject, builder: JsonArrayBuilder) {
        val root = LinkedHashMap<String, JsonElement>()
        root["id"] = JsonPrimitive("root")
        root["component"] = JsonPrimitive("List")
        root["children"] = buildJsonArray { addDebugRootChildren(this) }
        builder.add(JsonObject(root))
        builder.add(card)
    }

    /**
     * The root's only child ID is "state".
     */
    private fun addDebugRootChildren(builder: JsonArrayBuilder) {
        builder.add(JsonPrimitive("state"))
    }

    /**
     * Both traces start together. recordFirstCardLatency closes the first one, and
     * recordEndToEndLatency or the pipeline watchdog closes the other.
     */
    private fun startFeedPerformanceTrace() {
        startFeedTrace(ACMAPerformanceMetric.FEED_FIRST_CARD)
        startFeedTrace(ACMAPerformanceMetric.FEED_END_TO_END)
    }

    /**
     * With no metric service this is a no-op, like every trace call here.
     */
    internal fun startFeedTrace(metric: ACMAPerformanceMetric) {
        acmaMetricService?.startPerformanceTrace(metric.key)
    }

    private fun startHandshakeTrace() {
        startFeedTrace(ACMAPerformanceMetric.FEED_HANDSHAKE)
    }

    // Fails the feed if no run has started 30 s after the handshake began
    private fun startHandshakeWatchdog() {
        // Any earlier watchdog is cancelled, so only one handshake timeout is pending at a time.
        handshakeTimeoutJob?.cancel()
        handshakeTimeoutJob = viewModelScope.launch {
            delay(30_000L)
            // runStartedMs is cleared by resetFeed and set by recordHandshakeLatency, so null
            // after 30 seconds means no top-level RUN_STARTED arrived for this load.
            if (_latencyMetrics.value.runStartedMs == null) {
                logCW("ui_feed_handshake_timeout")
                logCountlyError(ACMAErrorName.FEED_HANDSHAKE_TIMEOUT)

                val isNetworkAvailable = reachabilityService.isNetworkAvailableInKMP()
                if (!isNetworkAvailable) {
                    previousNetworkAvailable = false
                    emitFeedNetworkError()
                } else {
                    // Unlike emitFeedNetworkError, this path leaves the pipeline watchdog running.
                    // It only logs and does not change the status.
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
        // Cancelling first means a subsequent RUN_STARTED restarts the 60-second window rather
        // than adding a second watchdog.
        pipelineTimeoutJob?.cancel()
        pipelineTimeoutJob = viewModelScope.launch {
            delay(60_000L)
            val metrics = _latencyMetrics.value
            // The timeout is logged only if RUN_FINISHED has not set totalPipelineMs, no
            // end-to-end value was recorded, and disconnect has not cleared connectStartMs. It
            // records metrics only and leaves feedStatus as it is.
            if (metrics.totalPipelineMs == null && !endToEndRecorded && connectStartMs != 0L) {
                logCW("ui_feed_pipeline_timeout")
                logCountlyError(ACMAErrorName.FEED_PIPELINE_TIMEOUT)
                logCWLatency(
                    "ui_feed_end_to_end_latency",
                    currentTimeMs() - connectStartMs,
                    mapOf("Result" to "timeout"),
                )
                endToEndRecorded = true
                acmaMetricService?.endPerformanceTrace(ACMAPerformanceMetric.FEED_END_TO_END.key)
            }
        }
    }

    /**
     * Full reconnect: it clears the debug log, resets the feed, restarts the traces and launches a
     * new connection coroutine. Card-action send failures, the refresh fallback, reload and
     * network restore all use it.
     */
    fun connectAndLoadFeed() {
        val cfg = config ?: return

        if (!reachabilityService.isNetworkAvailableInKMP()) {
            previousNetworkAvailable = false
            addDebugLog("connectAndLoadFeed: offline \u2014 showing NO_NETWORK error surface")
            emitFeedNetworkError()
            return
        }
        previousNetworkAvailable = true
        _debugLogs.value = emptyList()
        resetFeed()
        cancelAllFeedTraces()
        startFeedPerformanceTrace()
        // The old job is captured before connectionJob is replaced, so the new coroutine can wait
        // for it.
        val previousJob = connectionJob
        // The new connection waits until the previous one has finished cancelling
        connectionJob = viewModelScope.launch {
            // cancelAndJoin waits until the old connection has fully stopped, so two connections
            // never run their bodies at once.
            previousJob?.cancelAndJoin()
            connectStartMs = currentTimeMs()
            _feedStatus.value = FeedStatus.LOADING
            // The pipeline watchdog starts here, before any RUN_STARTED, and RUN_STARTED restarts
            // it.
            startPipelineWatchdog()
            // Builds ConnectAndLoadFeed from this view model, the previous job and the captured
            // config, and runs it in this coroutine's scope. A later initialize call does not
            // change the config of a connection already running.
            ConnectAndLoadFeed(this@FeedViewModel, previousJob, cfg)(this)
        }
    }

    /**
     * Reads the region on every call, so it reflects the current region manager selection.
     */
    fun currentRegionId(): String = regionManager.getCurrentRegionForKMP().id

    /**
     * The disconnect metric is sent only when a connection is active. Clearing connectStartMs also
     * stops later end-to-end recording for this load.
     */
    fun disconnect() {
        val startMs = connectStartMs
        if (startMs != 0L) {
            val disconnectReason = if (_feedStatus.value == FeedStatus.LOADING)
                DisconnectReason.INTERRUPTED else DisconnectReason.COMPLETED
            // For example, a connection started at 4000 and disconnected at 9000 reports
            // "elapsedMs=5000".
            val elapsed = currentTimeMs() - startMs

            logCW(
                "ui_feed_ws_connection_disconnect",
                "elapsedMs=$elapsed",
                mapOf("DisconnectReason" to disconnectReason.metricValue),
            )
            logCountlyError(
                errorName = ACMAErrorName.FEED_WS_CONNECTION_DISCONNECT,
                errorMessage = "elapsedMs=$elapsed",
                attributes = mapOf(ACMAEventMetricSegmentationKey.FEED_DISCONNECT_REASON.key to disconnectReason.metricValue),
            )
            connectStartMs = 0L
        }
        handshakeTimeoutJob?.cancel()
        pipelineTimeoutJob?.cancel()
        // connectionJob is read when this coroutine runs, and the socket is disconnected after the
        // job is cancelled.
        viewModelScope.launch {
            connectionJob?.cancel()
            webSocketClient.disconnect()
        }
    }

    /**
     * Every inject() in this class resolves against the Koin instance supplied by KoinHolder.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * Stores the config read by loadFeed, refresh and connectAndLoadFeed. Until it is called, they
     * do nothing.
     */
    fun initialize(config: FeedViewModelConfig) {
        this.config = config
    }

    fun isCardExpanded(cardId: String): Boolean = cardId in _expandedCardIds.value

    /**
     * lastLoadedAtMs stays null while a load is in progress or after a failed one, so calling
     * loadFeed then starts another refresh.
     */
    fun loadFeed() {
        if (config == null) {
            return
        }
        if (_lastLoadedAtMs.value == null) {
            addDebugLog("loadFeed: no prior load, connecting")
            refresh(RefreshSource.INTERNAL)
            return
        }
        addDebugLog("loadFeed: prior load exists, skipping")
    }

    /**
     * Null or empty card fields are left out. extraSegmentation is merged last, and an empty map
     * is passed as null extraProperties.
     */
    internal fun logFeedTap(
        tapName: ACMATapName,
        cardId: String? = null,
        severity: String? = null,
        position: Int? = null,
        category: String? = null,
        services: String? = null,
        extraSegmentation: Map<String, Any?> = emptyMap()
    ) {
        val service = acmaMetricService ?: return
        val segmentation = buildMap<String, Any?> {
            if (!cardId.isNullOrEmpty()) put(ACMAEventMetricSegmentationKey.FEED_CARD_ID.key, cardId)
            if (!severity.isNullOrEmpty()) put(ACMAEventMetricSegmentationKey.FEED_CARD_SEVERITY.key, severity)
            if (position != null) put(ACMAEventMetricSegmentationKey.FEED_CARD_POSITION.key, position)
            if (!category.isNullOrEmpty()) put(ACMAEventMetricSegmentationKey.FEED_CARD_CATEGORY.key, category)
            if (!services.isNullOrEmpty()) put(ACMAEventMetricSegmentationKey.FEED_CARD_SERVICES.key, services)
            putAll(extraSegmentation)
        }
        service.recordEvent(
            ACMAMetricHelper.tapMetric(
                name = tapName,
                feature = ACMAFeature.FEED,
                viewName = ACMAViewName.VIEW_FEED.viewName,
                identityType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
                extraProperties = segmentation.takeIf { it.isNotEmpty() } as Map<String, Any>?
            )
        )
    }

    /**
     * Records the feed view metric and the "ui_feed_view_shown" CloudWatch event.
     */
    internal fun logFeedView() {
        acmaMetricService?.recordEvent(
            ACMAMetricHelper.viewMetric(
                viewName = ACMAViewName.VIEW_FEED.viewName,
                identityType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
                type = ACMAViewType.KMP,
                feature = ACMAFeature.FEED.feature
            )
        )
        logCW("ui_feed_view_shown")
    }

    /**
     * Searches the data model's /cards array by cardId, falling back to id. Position is the index
     * in the whole array, shimmer entries included. For example, looking up "b" in [{id:"a"},
     * {cardId:"b", severity:"high", services:["EC2","","S3"]}] gives position 1, severity "high",
     * category "" and services "EC2,S3".
     */
    internal fun lookupCard(cardId: String): CardLookup? {
        val cards = surfaceStateManager.getDataModel()?.get("/cards") as? JsonArray ?: return null
        val index = cards.indexOfFirst { el ->
            val obj = el as? JsonObject ?: return@indexOfFirst false
            val id = (obj["cardId"] as? JsonPrimitive)?.content
                ?: (obj["id"] as? JsonPrimitive)?.content
            id == cardId
        }
        if (index < 0) return null
        // The predicate matched only JsonObject elements, so jsonObject succeeds for this index.
        val card = cards[index].jsonObject
        return CardLookup(
            severity = (card["severity"] as? JsonPrimitive)?.contentOrNull ?: "",
            position = index,
            category = card["category"]?.joinCardStrings().orEmpty(),
            services = (card["services"] ?: card["service"])?.joinCardStrings().orEmpty(),
        )
    }

    /**
     * Only records metrics. An unknown card gives null fields, which logFeedTap leaves out.
     */
    fun onCardActionTap(cardId: String, actionLabel: String) {
        val card = lookupCard(cardId)
        logFeedTap(
            tapName = ACMATapName.FEED_CARD_ACTION,
            cardId = cardId,
            severity = card?.severity,
            position = card?.position,
            category = card?.category,
            services = card?.services,
            extraSegmentation = mapOf(ACMAEventMetricSegmentationKey.FEED_CARD_ACTION_TYPE.key to actionLabel)
        )
        logCW("ui_feed_card_action", actionLabel)
    }

    fun onCardExpandTap(cardId: String, expanded: Boolean) {
        // Adding an ID already present or removing an absent one leaves the set as it is, so
        // repeated taps are harmless.
        _expandedCardIds.value =
            if (expanded) _expandedCardIds.value + cardId else _expandedCardIds.value - cardId
        val card = lookupCard(cardId)
        logFeedTap(
            tapName = if (expanded) ACMATapName.FEED_CARD_EXPAND else ACMATapName.FEED_CARD_COLLAPSE,
            cardId = cardId,
            severity = card?.severity,
            position = card?.position,
            category = card?.category,
            services = card?.services
        )
        logCW(if (expanded) "ui_feed_card_expand" else "ui_feed_card_collapse", cardId)
    }

    /**
     * The rating string is sent both as the FEED_FEEDBACK_RATING segmentation and as the
     * CloudWatch event value.
     */
    fun onCardFeedbackTap(cardId: String, feedback: String) {
        val card = lookupCard(cardId)
        logFeedTap(
            tapName = ACMATapName.FEED_CARD_FEEDBACK,
            cardId = cardId,
            severity = card?.severity,
            position = card?.position,
            category = card?.category,
            services = card?.services,
            extraSegmentation = mapOf(ACMAEventMetricSegmentationKey.FEED_FEEDBACK_RATING.key to feedback)
        )
        logCW("ui_feed_card_feedback", feedback)
    }

    /**
     * The comment text is sent as the tap segmentation value and as the CloudWatch event value.
     */
    fun onCardFeedbackCommentSubmit(cardId: String, comment: String) {
        val card = lookupCard(cardId)
        logFeedTap(
            tapName = ACMATapName.FEED_CARD_FEEDBACK_COMMENT,
            cardId = cardId,
            severity = card?.severity,
            position = card?.position,
            category = card?.category,
            services = card?.services,
            extraSegmentation = mapOf(ACMAEventMetricSegmentationKey.FEED_FEEDBACK_RATING.key to comment)
        )
        logCW("ui_feed_card_feedback_comment", comment)
    }

    fun onCardLinkTap(cardId: String, url: String) {
        val card = lookupCard(cardId)
        logFeedTap(
            tapName = ACMATapName.FEED_CARD_LINK_TAP,
            cardId = cardId,
            severity = card?.severity,
            position = card?.position,
            category = card?.category,
            services = card?.services
        )
        // Only the kind of link is logged, not the link itself.
        val linkType = if (url.startsWith("arn:", ignoreCase = true)) "arn" else "url"
        logCW("ui_feed_card_link_tap", attributes = mapOf("LinkKind" to linkType))
    }

    /**
     * The notice tap is not tied to a card, so no card segmentation is added.
     */
    fun onNoticeLinkTap() {
        logFeedTap(ACMATapName.FEED_NOTICE_LINK_TAP)
        logCW("ui_feed_notice_link_tap")
    }

    fun onScrollOffsetChanged(offset: Int) {
        _scrollOffset.value = offset
    }

    /**
     * Open feed traces and both watchdogs are cancelled, and the socket client is closed when the
     * view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        cancelAllFeedTraces()
        handshakeTimeoutJob?.cancel()
        pipelineTimeoutJob?.cancel()
        webSocketClient.close()
    }

    /**
     * Only transitions are handled, and previousNetworkAvailable is the last known state. For
     * example, from true an offline callback shows the no-network surface. A later online callback
     * reloads only if that surface is still the current error.
     */
    fun onNetworkStateChanged(isNetworkAvailable: Boolean) {
        if (isNetworkAvailable == previousNetworkAvailable) return
        // This is read before any state changes, because emitFeedNetworkError below would set the
        // reason again.
        val wasShowingNoNetwork = currentErrorReason == FeedErrorReason.NO_NETWORK
        previousNetworkAvailable = isNetworkAvailable
        if (!isNetworkAvailable) {
            addDebugLog("Network went offline \u2014 showing NO_NETWORK error surface")
            emitFeedNetworkError()
            return
        }
        // Restoring the network after a generic error, or with no error at all, does not reload
        // the feed.
        if (wasShowingNoNetwork) {
            addDebugLog("Network restored \u2014 auto-refreshing feed (after settle delay)")
            viewModelScope.launch {
                // Let the connection settle before reloading.
                delay(NETWORK_RESTORE_SETTLE_MS)
                // Reachability is checked again after the delay so that a brief reconnection does
                // not start a load that would fail at once.
                if (!reachabilityService.isNetworkAvailableInKMP()) {
                    addDebugLog("Network flapped offline during settle \u2014 staying on NO_NETWORK surface")
                    previousNetworkAvailable = false
                    emitFeedNetworkError()
                    return@launch
                }
                connectAndLoadFeed()
            }
        }
    }

    // region A2UI Message Processing

    internal fun processA2uiMessages(messagesEl: JsonElement?) {
        // Accepts one message object or an array of them. Non-object array elements and other JSON
        // shapes are ignored.
        if (messagesEl == null) return

        val messageList = when (messagesEl) {
            is JsonArray -> messagesEl.mapNotNull { it as? JsonObject }
            is JsonObject -> listOf(messagesEl)
            else -> return
        }

        for (msg in messageList) {
            try {
                // Log receipt before dispatch.
                val msgType = when {
                    msg.containsKey("createSurface") ->
                        "createSurface: ${(msg["createSurface"] as? JsonObject)?.get("surfaceId")}"
                    msg.containsKey("updateComponents") ->
                        "updateComponents: ${((msg["updateComponents"] as? JsonObject)?.get("components") as? JsonArray)?.size ?: 0} components"
                    msg.containsKey("updateDataModel") ->
                        "updateDataModel: ${(msg["updateDataModel"] as? JsonObject)?.get("path")}"
                    else -> "unknown: ${msg.keys.filter { it != "version" }}"
                }
                addDebugLog("a2ui: $msgType")

                // A Throwable from the state manager is logged; an Exception is then rethrown so the
                // error counter below sees it.
                try {
                    // Each message is processed separately, so one bad message does not skip the
                    // rest of the batch unless it reaches the threshold.
                    surfaceStateManager.processMessage(msg)
                } catch (loggedError: Throwable) {
                    Log.e(
                        "A2UI",
                        "SurfaceStateManager dropped malformed message: ${loggedError::class.simpleName} ${loggedError.message}",
                        loggedError,
                    )
                    // A Throwable that is not an Exception is logged and swallowed, so it does not
                    // count toward the threshold.
                    if (loggedError is Exception) throw loggedError
                }
            } catch (e: Exception) {
                // The counter is reset only by resetFeed, so errors add up across payloads of one
                // load. For example, the third failing message triggers the error surface.
                a2uiErrorCount++
                addDebugLog("a2ui ERROR ($a2uiErrorCount/3): ${e.message}")
                logCW("ui_feed_a2ui_message_error", e.message, mapOf("ErrorCode" to (e::class.simpleName ?: "Unknown")))
                logCountlyError(ACMAErrorName.FEED_A2UI_MESSAGE_ERROR, e.message, e::class.simpleName ?: "Unknown")
                // Once the status is ERROR, further errors are still counted and logged, but no
                // second error surface is emitted.
                if (a2uiErrorCount >= A2UI_ERROR_THRESHOLD && _feedStatus.value != FeedStatus.ERROR) {
                    addDebugLog("a2ui error threshold reached, showing error surface")
                    logCW("ui_feed_a2ui_error_threshold")
                    logCountlyError(ACMAErrorName.FEED_A2UI_ERROR_THRESHOLD)
                    _feedStatus.value = FeedStatus.ERROR
                    emitClientErrorSurface(
                        trigger = FeedErrorTrigger.A2UI_ERROR_THRESHOLD,
                        detail = "${e::class.simpleName ?: "Unknown"}: ${e.message}",
                    )
                    // Returning stops processing the remaining messages of this batch after the
                    // error surface is shown.
                    return
                }
            }
        }
    }

    // endregion


    fun sendCardAction(action: String, data: String) {
        // trySend on an unlimited channel does not suspend and fails only once the channel is
        // closed. The result is not checked.
        pendingCardActions.trySend(PendingCardAction(action, data))
    }

    /**
     * With no config, nothing happens, including the tap metrics.
     */
    fun refresh(source: RefreshSource) {
        val config = this.config ?: return
        when (source) {
            RefreshSource.BUTTON -> {
                logFeedTap(ACMATapName.FEED_REFRESH_BUTTON)
                logCW("ui_feed_refresh_button")
            }
            RefreshSource.PULL -> {
                logFeedTap(ACMATapName.FEED_PULL_TO_REFRESH)
                logCW("ui_feed_pull_to_refresh")
            }
            RefreshSource.RETRY -> {
                logFeedTap(ACMATapName.FEED_RETRY)
                logCW("ui_feed_retry")
            }
            RefreshSource.INTERNAL -> Unit
        }
        refreshInternal(config)
    }

    /**
     * Unlike refresh, this always does a full reconnect and never tries the existing socket.
     */
    fun reload() {
        logCW("ui_feed_reload")
        connectAndLoadFeed()
    }


    /**
     * Resolves a human-readable result string from the RUN_FINISHED [element].
     *
     * - If the element is a [JsonPrimitive], returns its non-blank content.
     * - If the element is a [JsonObject], probes [RUN_RESULT_OBJECT_KEYS] in order and
     *   returns the first non-blank primitive match.
     * - Falls back to `"unknown"` for null or unrecognised shapes, logging
     *   the element's runtime type for debuggability.
     */
    internal fun resolveRunResult(element: JsonElement?): String {
        // For example, "done" gives "done", and {"status":"", "type":"ok"} gives "ok" because a
        // blank status is skipped. A JsonNull or an array is logged and gives "unknown".
        if (element == null) return "unknown"

        // Plain string result
        (element as? JsonPrimitive)?.contentOrNull
            ?.takeIf { it.isNotBlank() }
            ?.let { return it }

        // Object result — search well-known keys in priority order
        if (element is JsonObject) {
            for (key in RUN_RESULT_OBJECT_KEYS) {
                ((element[key] as? JsonPrimitive)?.contentOrNull
                    ?.takeIf { it.isNotBlank() })
                    ?.let { return it }
            }
        }

        // Fallback: log the raw element
        addDebugLog("RUN_FINISHED: could not extract result from ${element::class.simpleName} — $element")
        return "unknown"
    }

    /**
     * Dispatches on event.type. Unlisted types, and CUSTOM events with a name other than "a2ui",
     * are ignored.
     */
    internal fun processEvent(event: AguiEvent) {
        when (event.type) {
            "RUN_STARTED" -> {
                // Nested runs do not drive the feed pipeline.
                if (event.parentRunId != null) {
                    addDebugLog("RUN_STARTED (nested, ignoring) parent=${event.parentRunId}")
                    return
                }
                val nowMs = currentTimeMs()
                // A RUN_STARTED after the feed has finished or failed is a subsequent run.
                val isSubsequentRun = _feedStatus.value == FeedStatus.DONE ||
                    _feedStatus.value == FeedStatus.ERROR
                if (isSubsequentRun) {
                    // Reset the latency baselines and restart the first-card and end-to-end traces.
                    connectStartMs = nowMs
                    handshakeStartMs = nowMs
                    endToEndRecorded = false
                    // Cancel-then-start gives the new run fresh first-card and end-to-end traces,
                    // instead of ones begun at the original connect.
                    acmaMetricService?.cancelPerformanceTrace(ACMAPerformanceMetric.FEED_FIRST_CARD.key)
                    acmaMetricService?.cancelPerformanceTrace(ACMAPerformanceMetric.FEED_END_TO_END.key)
                    startFeedTrace(ACMAPerformanceMetric.FEED_FIRST_CARD)
                    startFeedTrace(ACMAPerformanceMetric.FEED_END_TO_END)
                }
                addDebugLog(
                    if (isSubsequentRun) {
                        "RUN_STARTED (subsequent run; latency baselines reset)"
                    } else {
                        "RUN_STARTED (connect→run: ${nowMs - handshakeStartMs}ms)"
                    },
                )
                // For a first run, this records the connect-to-run latency and sets runStartedMs,
                // which stops the handshake watchdog from firing.
                recordHandshakeLatency(nowMs, isSubsequentRun)

                handshakeTimeoutJob?.cancel()
                // The 60-second pipeline window is measured from this RUN_STARTED.
                startPipelineWatchdog()
                if (!isSubsequentRun) {
                    // A subsequent run keeps its DONE or ERROR status, so the cards already shown
                    // stay visible.
                    _feedStatus.value = FeedStatus.LOADING
                }
            }

            "RUN_ERROR" -> {
                // The code is shown in brackets only when present.
                addDebugLog("RUN_ERROR${event.code?.let { " [$it]" } ?: ""}: ${event.message}")
                logCW(
                    "ui_feed_run_error",
                    event.message,
                    mapOf("ErrorCode" to (event.code ?: "unknown")),
                )
                logCountlyError(ACMAErrorName.FEED_RUN_ERROR, event.message, event.code ?: "unknown")
                cancelAllFeedTraces()
                handshakeTimeoutJob?.cancel()
                pipelineTimeoutJob?.cancel()
                // Only the status changes here. No client error surface is emitted on this path.
                _feedStatus.value = FeedStatus.ERROR
            }

            "RUN_FINISHED" -> {
                // Nested runs finish before the outer feed run and must not complete the feed.
                if (event.parentRunId != null) {
                    addDebugLog("RUN_FINISHED (nested, ignoring) parent=${event.parentRunId}")
                    return
                }
                val nowMs = currentTimeMs()
                val runStartedMs = _latencyMetrics.value.runStartedMs
                // Null when no RUN_STARTED was recorded for this run.
                val pipelineMs: Long? = runStartedMs?.let { nowMs - it }
                // Total end-to-end (connect to finish)
                val endToEndMs = nowMs - connectStartMs
                val resultSuffix = event.result?.let { " result=$it" } ?: ""
                addDebugLog("RUN_FINISHED — pipeline: ${pipelineMs ?: "?"}ms | total: ${endToEndMs}ms$resultSuffix")
                pipelineTimeoutJob?.cancel()
                if (pipelineMs != null) {
                    _latencyMetrics.update { it.copy(totalPipelineMs = pipelineMs) }
                }
                // Extract result for CW — handles both primitive and object shapes (see resolveRunResult()).
                val resultStr = resolveRunResult(event.result)

                // The run result is logged to CloudWatch even when the feed is in ERROR.
                logCW("ui_feed_run_result", attributes = mapOf("Result" to resultStr))

                // An ERROR status stays, so a run that failed earlier is not marked as loaded.
                if (_feedStatus.value != FeedStatus.ERROR) {
                    _feedStatus.value = FeedStatus.DONE
                    _lastLoadedAtMs.value = nowMs

                    // End-to-end latency is skipped if the pipeline watchdog already recorded a
                    // timeout or disconnect cleared connectStartMs.
                    if (!endToEndRecorded && connectStartMs != 0L) {
                        recordEndToEndLatency(endToEndMs)
                    }

                    _hasCompletedFirstLoad.value = true
                }
            }

            "STEP_STARTED" -> {
                // A STEP_STARTED without a step name is ignored. Restarting a step name overwrites
                // its start time.
                val stepName = event.stepName ?: return
                val nowMs = currentTimeMs()
                _latencyMetrics.update {
                    it.copy(stepStartTimes = it.stepStartTimes + (stepName to nowMs))
                }

                addDebugLog("STEP: $stepName")
                // Start the performance trace mapped to this step, if any.
                ACMAPerformanceMetric.feedStepTrace(stepName)?.let { startFeedTrace(it) }
            }

            "STEP_FINISHED" -> {
                // The duration is computed from the start time stored by STEP_STARTED.
                val stepName = event.stepName ?: return
                recordStepLatency(stepName)
            }

            "TEXT_MESSAGE_START" -> {
                // A new map is made on each update, and a singleton map is never mutated later, so
                // the StateFlow sees a changed value. Restarting the same messageId resets its
                // text to "".
                val messageId = event.messageId ?: return
                _streamingDetails.update { current ->
                    if (current.isEmpty()) {
                        Collections.singletonMap(messageId, "")
                    } else {
                        LinkedHashMap(current).also { it[messageId] = "" }
                    }
                }
                // Reset chunk count so a fresh message starts at zero
                _streamingChunkCounts.update { current ->
                    if (current.isEmpty()) {
                        Collections.singletonMap(messageId, 0)
                    } else {
                        LinkedHashMap(current).also { it[messageId] = 0 }
                    }
                }
                addDebugLog("TEXT_MESSAGE_START: $messageId")
            }

            // Each chunk is appended to the accumulated text and the chunk count is bumped.
            "TEXT_MESSAGE_CONTENT" -> {
                // A chunk without a messageId or delta is dropped. For example, chunks "Hel" and
                // "lo" give the text "Hello" and a count of 2.
                val messageId = event.messageId ?: return
                val delta = event.delta ?: return
                _streamingDetails.update { current ->
                    val accumulated = (current[messageId] ?: "") + delta
                    if (current.isEmpty()) {
                        Collections.singletonMap(messageId, accumulated)
                    } else {
                        LinkedHashMap(current).also { it[messageId] = accumulated }
                    }
                }
                _streamingChunkCounts.update { current ->
                    val count = (current[messageId] ?: 0) + 1
                    if (current.isEmpty()) {
                        Collections.singletonMap(messageId, count)
                    } else {
                        LinkedHashMap(current).also { it[messageId] = count }
                    }
                }
            }

            "TEXT_MESSAGE_END" -> {
                // The chunk and character counts are read before the text is removed. The chunk
                // count stays in streamingChunkCounts.
                val messageId = event.messageId ?: return
                val chunks = _streamingChunkCounts.value[messageId] ?: 0
                val chars = _streamingDetails.value[messageId]?.length ?: 0
                addDebugLog("TEXT_MESSAGE_END: $messageId ($chunks chunks, $chars chars)")
                // Drop the finished message from the streaming text buffer
                _streamingDetails.update { it.minus(messageId) }
            }

            "CUSTOM" -> {
                // Forward a2ui payloads to the surface state.
                when (event.name) {
                    "a2ui" -> {
                        // Messages are applied first, so the card count and first-card checks
                        // below see the updated data model.
                        processA2uiMessages(event.value)
                        // Only bump surfaceVersion when the messages change the structure of /cards.
                        val hasStructuralChange =
                            a2uiMessagesChangeStructure(event.value)
                        // For example, a payload of only updateDataModel messages changes
                        // cardCount but not surfaceVersion.
                        if (hasStructuralChange) _surfaceVersion.value++

                        // Update card count from the populated cards in /cards.
                        val definition = surfaceStateManager.getDataModel()
                        val cardsArr = definition?.get("/cards")
                        // For example, [{title:"A"}, {_shimmer:true, title:"B"}, {id:"x"}] counts
                        // as 1.
                        val newCardCount = (cardsArr as? JsonArray)?.count { elem ->
                            val obj = elem as? JsonObject ?: return@count false
                            // Skip shimmer skeleton cards (_shimmer == true)
                            val isShimmer =
                                (obj["_shimmer"] as? JsonPrimitive)?.booleanOrNull == true
                            if (isShimmer) return@count false
                            // Only count cards that have a title
                            obj["title"] is JsonPrimitive
                        } ?: 0

                        _cardCount.value = newCardCount
                        // After the card count is updated, this records the first-card latency if
                        // the surface now has components.
                        recordFirstCardLatency()

                        // While loading, the feed is done once both components and cards are present.
                        if (_feedStatus.value == FeedStatus.LOADING) {
                            val componentsCount = surfaceStateManager.getUiDefinition()?.components?.size ?: 0
                            addDebugLog("Components: $componentsCount, cards: $newCardCount")
                            if (componentsCount > 0 && newCardCount > 0) {
                                _feedStatus.value = FeedStatus.DONE
                                _hasCompletedFirstLoad.value = true
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * One queued card action sent by the consumer coroutine as a "card_action" message.
     */
    data class PendingCardAction(
        val cardId: String,
        val action: String
    )


    // --- Actions ---

    fun setIsDarkMode(isDarkMode: Boolean) {
        /**
         * Once set, the override stays explicit. Nothing here returns it to following the system.
         */
        _isDarkModeOverride.value = isDarkMode
    }

    /**
     * A rating of "positive" is answered "Yes" and any other non-blank rating "No". A blank rating
     * or comment is left out, and the card ID, platform and identity type go into the metadata.
     */
    fun submitCardFeedback(cardId: String, rating: String, comment: String) {
        val submission = ApertureSubmission.Builder(FeedCardFeedbackForm.INSTANCE.form)
            .apply { if (rating.isNotBlank()) answer(FeedCardFeedbackForm.INSTANCE.rating, if (rating == "positive") "Yes" else "No") }
            .apply { if (comment.isNotBlank()) answer(FeedCardFeedbackForm.INSTANCE.comment, comment) }
            .metadata("cardId", cardId)
            .metadata("platform", currentPlatformName())
            .apply { identityService.getCurrentIdentityForKMP()?.type?.displayName?.let { metadata("identityType", it) } }
            .build()
        // The submission is built on the calling thread. A failure is logged with the card ID and
        // is not retried or reported to the caller.
        viewModelScope.launch {
            try {
                apertureClient.submit(submission)
            } catch (e: CancellationException) {
                throw e // Structured concurrency -- cancellation exceptions must always propagate
            } catch (e: Exception) {
                logCW("ui_feed_feedback_submit_failure", e.message, mapOf(
                    "ErrorCode" to (e::class.simpleName ?: "Unknown")
                ))
                logCountlyError(ACMAErrorName.FEED_FEEDBACK_SUBMIT_FAILURE, e.message, e::class.simpleName ?: "Unknown", mapOf(ACMAEventMetricSegmentationKey.FEED_CARD_ID.key to cardId))
            }
        }
    }


    /**
     * Fields missing from the card become empty strings. position is the index within /cards.
     */
    data class CardLookup(val severity: String, val position: Int, val category: String, val services: String)

    // --- Debug actions ---
    fun sendDebugAction(type: String) {
        /**
         * Builds a FeedState component of the given type. "permission_denied" also adds a
         * deniedServices list.
         */
        val state = buildJsonObject {
            put("id", "state")
            put("component", "FeedState")
            put("type", type)
            if (type == "permission_denied") {
                putJsonArray("deniedServices") {
                    add("Glue")
                }
            }
        }
        /**
         * Unlike emitClientErrorSurface, these messages use "feed" as the catalog ID, and the
         * components hold only the state component, with no root List.
         */
        val messages = buildJsonArray {
            add(buildJsonObject {
                put("version", "v0.9")
                putJsonObject("createSurface") {
                    put("surfaceId", "feed")
                    put("catalogId", "feed")
                }
            })
            add(buildJsonObject {
                put("version", "v0.9")
                putJsonObject("updateComponents") {
                    put("surfaceId", "feed")
                    put("components", buildJsonArray { add(state) })
                }
            })
        }
        /**
         * Goes through processA2uiMessages, so a failure here counts toward the A2UI error
         * threshold. surfaceVersion is then bumped to redraw.
         */
        processA2uiMessages(messages)
        _surfaceVersion.value += 1
    }

    /**
     * Every field may be null. fetchClientSignals needs the three key parts, and wsUrl may hold
     * the local server override.
     */
    data class SessionCredentials(
        val wsUrl: String?,
        val accessKeyId: String?,
        val secretAccessKey: String?,
        val sessionToken: String?,
        val xAmzRequestId: String?
    )

}
