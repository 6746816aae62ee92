package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.AguiEvent
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedLatencyMetrics
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAErrorName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAPerformanceMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.utils.currentTimeMs
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import org.koin.core.component.KoinComponent
import surface.SurfaceStateManager
import java.util.Collections
import java.util.LinkedHashMap

class FeedViewModel : ViewModel(), KoinComponent {

    enum class RefreshSource {
        BUTTON,
        PULL,
        RETRY,
        INTERNAL,
    }

    private var config: FeedViewModelConfig? = null

    private val surfaceStateManager = SurfaceStateManager()

    private val _feedStatus = MutableStateFlow(FeedStatus.IDLE)

    private val _surfaceVersion = MutableStateFlow(0)

    private val _cardCount = MutableStateFlow(0)
    private val _streamingDetails = MutableStateFlow<Map<String, String>>(emptyMap())
    private val _streamingChunkCounts = MutableStateFlow<Map<String, Int>>(emptyMap())

    private val _latencyMetrics = MutableStateFlow(FeedLatencyMetrics())

    private val _hasCompletedFirstLoad = MutableStateFlow(false)

    private val _lastLoadedAtMs = MutableStateFlow(0L)

    private var handshakeTimeoutJob: Job? = null

    private var pipelineTimeoutJob: Job? = null

    private var connectStartMs: Long = 0L

    private var endToEndRecorded = false

    private var handshakeStartMs: Long = 0L

    private val pendingCardActions = Channel<PendingCardAction>(Channel.CONFLATED)

    fun sendCardAction(action: String, data: String) {
        // The channel is conflated, so only the latest unconsumed card action is kept and earlier
        // ones are dropped.
        pendingCardActions.trySend(PendingCardAction(action, data))
    }

    fun refresh(source: RefreshSource) {
        // Does nothing before a config is set; an INTERNAL refresh logs nothing.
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

    fun reload() {
        logCW("ui_feed_reload")
        connectAndLoadFeed()
    }

    private fun cancelAllFeedTraces() {
        getAcmaMetricService()?.let { svc ->
            svc.cancelPerformanceTrace(ACMAPerformanceMetric.FEED_ACIC_HANDSHAKE.key)
            svc.cancelPerformanceTrace(ACMAPerformanceMetric.FEED_ACIC_PIPELINE.key)
            svc.cancelPerformanceTrace(ACMAPerformanceMetric.FEED_FIRST_CARD.key)
            svc.cancelPerformanceTrace(ACMAPerformanceMetric.FEED_END_TO_END.key)
            // Cancel the pipeline step traces
            FeedPipelineStepKey.entries.forEach { svc.cancelPerformanceTrace(it.toMetricKey()) }
        }
        // Cancel the surface render trace
        getAcmaMetricService()?.cancelPerformanceTrace(ACMAPerformanceMetric.FEED_SURFACE_RENDER.key)
    }

    private fun startFeedTrace(metric: ACMAPerformanceMetric) {
        getAcmaMetricService()?.startPerformanceTrace(metric.key, metric.attributes)
    }

    private fun startPipelineWatchdog() {
        // A new watchdog replaces any earlier one, so there is at most one pipeline deadline
        // running.
        pipelineTimeoutJob?.cancel()
        pipelineTimeoutJob = viewModelScope.launch {
            // Traces are cancelled, not stopped, so a run that times out records no latency. This
            // launch only ever sets ERROR.
            delay(FEED_TIMEOUT_MS)
            if (_feedStatus.value == FeedStatus.LOADING) {
                cancelAllFeedTraces()
                _feedStatus.value = FeedStatus.ERROR
            }
        }
    }

    private fun recordEndToEndLatency(pipelineMs: Long) {
        endToEndRecorded = true
        getAcmaMetricService()?.apply {
            putPerformanceMetric(ACMAPerformanceMetric.FEED_END_TO_END.key, listOf(Pair("end_to_end_ms", pipelineMs)))
            stopPerformanceTrace(ACMAPerformanceMetric.FEED_END_TO_END.key)
        }
        logCW("ui_feed_latency_end_to_end")
        exposeLog("KPI[HOME] end_to_end=${pipelineMs}ms")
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
        if (element == null) return "unknown"

        // Plain string result
        (element as? JsonPrimitive)?.contentOrNull
            ?.takeIf { it.isNotBlank() }
            ?.let { return it }

        // Object result — search well-known keys in priority order
        if (element is JsonObject) {
            // The first key, in list order, holding a non-blank primitive wins; nested objects
            // under a key are ignored.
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
                    getAcmaMetricService()?.cancelPerformanceTrace(ACMAPerformanceMetric.FEED_FIRST_CARD.key)
                    getAcmaMetricService()?.cancelPerformanceTrace(ACMAPerformanceMetric.FEED_END_TO_END.key)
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
                // This always runs, so runStartedMs tracks the latest top-level run, and the
                // pipeline time at RUN_FINISHED is measured from it.
                recordHandshakeLatency(nowMs, isSubsequentRun)

                // Once the run has started, the handshake deadline no longer applies and the
                // pipeline watchdog takes over.
                handshakeTimeoutJob?.cancel()
                startPipelineWatchdog()
                // A subsequent run leaves the DONE or ERROR status in place, so the screen is not
                // switched back to loading; the watchdog only fires while the status is LOADING.
                if (!isSubsequentRun) {
                    _feedStatus.value = FeedStatus.LOADING
                }
            }

            "RUN_ERROR" -> {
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
                    _latencyMetrics.update { it.copy(runFinishedMs = pipelineMs) }
                }
                // Extract result for CW — handles both primitive and object shapes (see resolveRunResult()).
                val resultStr = resolveRunResult(event.result)

                logCW("ui_feed_run_result", attributes = mapOf("Result" to resultStr))

                // An earlier RUN_ERROR or watchdog timeout wins; a late RUN_FINISHED neither
                // clears ERROR nor records latency.
                if (_feedStatus.value != FeedStatus.ERROR) {
                    _feedStatus.value = FeedStatus.DONE
                    _lastLoadedAtMs.value = nowMs

                    // endToEndRecorded stops a second recording for the same run, and a zero
                    // connectStartMs means there is no connect baseline, which would inflate the
                    // figure to the whole clock value.
                    if (!endToEndRecorded && connectStartMs != 0L) {
                        recordEndToEndLatency(endToEndMs)
                    }

                    _hasCompletedFirstLoad.value = true
                }
            }

            "STEP_STARTED" -> {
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
                val stepName = event.stepName ?: return
                recordStepLatency(stepName)
            }

            "TEXT_MESSAGE_START" -> {
                val messageId = event.messageId ?: return
                // A single entry is stored as an immutable singleton map, and a copy is made for
                // more, so a new map instance is always published and collectors see the change.
                _streamingDetails.update { current ->
                    if (current.isEmpty()) {
                        Collections.singletonMap(messageId, "")
                    } else {
                        // Reusing an id resets its accumulated text to empty; the insertion order
                        // of other messages is kept.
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
                        // Messages are applied before the structure check and the card count, so
                        // both read the updated surface state.
                        processA2uiMessages(event.value)
                        // Only bump surfaceVersion when the messages change the structure of /cards.
                        val hasStructuralChange =
                            a2uiMessagesChangeStructure(event.value)
                        if (hasStructuralChange) _surfaceVersion.value++

                        // Update card count from the populated cards in /cards.
                        val definition = surfaceStateManager.currentState()
                        val cardsArr = definition?.jsonPointer("/cards")
                        // A missing or non-array /cards gives a count of zero. Shimmer
                        // placeholders and cards without a primitive title are excluded; for
                        // example, [shimmer, {title}, {}] counts as 1.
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
                        recordFirstCardLatency()

                        // While loading, the feed is done once both components and cards are present.
                        if (_feedStatus.value == FeedStatus.LOADING) {
                            val componentsCount = surfaceStateManager.currentDefinition()?.components?.size ?: 0
                            addDebugLog("Components: $componentsCount, cards: $newCardCount")
                            // This can mark the feed done before RUN_FINISHED arrives; a later
                            // RUN_FINISHED then leaves DONE in place and still records end-to-end
                            // latency if it was not recorded yet.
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

    internal fun processA2uiMessages(value: kotlinx.serialization.json.JsonElement?) {
        val root = value as? JsonObject ?: return
        // Path A: feedMessages list at root or nested one level deep.
        //   { feedMessages: [ <v0.9 msg>, ... ], surfaceState: JsonObject? }
        //   each entry is either a raw v0.9 message or { messages: [ ...inner msgs... ] }
        val isPathA = root.keys.any { it == "feedMessages" ||
                ((root[it] as? JsonObject)?.containsKey("feedMessages") == true)
        }
        if (isPathA) {
            for (feedMsgs in collectA2UIFeedMessages(root)) {
                for (entry in feedMsgs) {
                    val entryObj = entry as? JsonObject ?: continue
                    // A wrapped entry is unwrapped and sent through the messages path; any other
                    // object entry goes straight to the surface state as a v0.9 message.
                    // Non-object entries are skipped.
                    val unwrapped = unwrapA2uiWrappedMessages(entryObj)
                    if (unwrapped != null) {
                        processA2UIMessages(unwrapped)
                    } else {
                        surfaceStateManager.processV09Message(entryObj)
                    }
                }
            }
            return
        }

        // Path B: plain messages payload, routed through processA2UIMessages.
        processA2UIMessages(root)
    }

    /**
     * Returns true if the a2ui CUSTOM event [value] carries a structural change
     * that requires bumping [_surfaceVersion].
     *
     * Structural operations:
     *   - `add` with path `/cards/-`  (append)
     *   - `add` with path `/cards/<n>`  (insert at index)
     *   - any `remove`
     *
     * A value that is not a JSON object is treated as changed.
     */
    private fun a2uiMessagesChangeStructure(value: kotlinx.serialization.json.JsonElement?): Boolean {
        // A missing or non-object payload bumps the version, so the surface is rebuilt rather than
        // left stale.
        val root = value as? JsonObject ?: return true // safe fallback: assume changed
        fun hasStructuralOp(msg: kotlinx.serialization.json.JsonElement?): Boolean {
            val obj = msg as? JsonObject ?: return false
            val update = obj["updateDataModel"] as? JsonObject ?: return false
            val op = (update["op"] as? JsonPrimitive)?.content ?: return false
            val path = (update["path"] as? JsonPrimitive)?.content ?: return false
            // A remove counts as structural whatever its path is.
            if (op == "remove") return true
            if (op == "add") {
                // Leading slashes are stripped before splitting, so "/cards/-" gives ["cards",
                // "-"] and "/cards/3" gives ["cards", "3"], while "/cards/3/title" gives three
                // segments and counts as a content-only change.
                val parts = path.trimStart('/').split("/")
                // "cards/-" (append) or "cards/<n>" (insert) → exactly 2 segments, first=="cards"
                return parts.size == 2 && parts[0] == "cards"
            }
            return false
        }
        // Root is either a wrapper object holding feedMessages or bare { feedMessages: [...] }
        val v0_9Container =
            if (root.containsKey("feedMessages")) root
            else root.values.firstNotNullOfOrNull { it as? JsonObject }
        if (v0_9Container != null) {
            return collectA2UIFeedMessages(v0_9Container).any { msgs ->
                msgs.any { msg -> hasStructuralOp(msg) }
            }
        }
        return false // no feedMessages found — treat as content-only (no version bump)
    }

    private fun recordStepLatency(stepName: String) {
        val nowMs = currentTimeMs()
        val startMs = _latencyMetrics.value.stepStartTimes[stepName]
        // A finish with no recorded start logs no elapsed time, but the step trace is still
        // stopped.
        val elapsedMs = if (startMs != null) nowMs - startMs else null
        if (elapsedMs != null) {
            _latencyMetrics.update {
                it.copy(stepElapsedMs = it.stepElapsedMs + (stepName to elapsedMs))
            }
        }
        // Stop the corresponding pipeline step trace
        getAcmaMetricService()?.apply {
            // The step name maps to a pipeline trace key here; unknown names go through
            // fromWireValue as they arrive.
            stopPerformanceTrace(FeedPipelineStepKey.fromWireValue(stepName).toMetricKey())
        }
        // CW structured step log
        elapsedMs?.let {
            logCW(name = FEED_STEP_FINISHED, attributes = mapOf("FeedStepKPI[${stepName.uppercase()}]" to "$it" + "ms"))
        }
    }

    private fun recordHandshakeLatency(runStartedMs: Long, isSubsequentRun: Boolean) {
        var value: FeedLatencyMetrics
        do {
            value = _latencyMetrics.value
        } while (!_latencyMetrics.compareAndSet(value, value.copy(runStartedMs = runStartedMs)))
    }
}
