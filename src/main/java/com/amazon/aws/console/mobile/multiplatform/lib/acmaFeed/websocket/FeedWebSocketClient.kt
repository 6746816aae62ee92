package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket

import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.AgentMessage
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.AguiEvent
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.CardAction
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.CardActionEvent
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.ClientSignalsBatch
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.ClientSignalsEnd
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.RunAgentInput
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.currentTimeMs
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Res
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpMethod
import io.ktor.websocket.DefaultWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * WebSocket client for ACMA agent communication (KMP).
 *
 * After connecting, sends a [RunAgentInput] message and receives AG-UI
 * events streamed back. Emits parsed AG-UI events via [events] [SharedFlow].
 *
 * - Connection resilience: up to 3 retries with 1/2/4s backoff; a session
 *   that stays open for 30s resets the retry budget.
 * - Size-based protocol: inline `RunAgentInput` when the signal total is
 *   within [CLIENT_SIGNALS_INLINE_MAX_ITEMS] items and [WS_INPUT_MAX_BYTES]
 *   bytes, otherwise send `clientSignalsPending` + stream as
 *   `client_signals_batch` messages + `client_signals_end` sentinel.
 * - Structured metrics via the optional [onMetricEvent] callback.
 * - [connectMutex] covering [connect] and [disconnect] to prevent session
 *   race conditions.
 */
public class FeedWebSocketClient : KoinComponent {
    private val clientConfig: ClientConfiguration by inject()

    private val json = Json {
        // Unknown fields are ignored, so new server fields do not break event parsing.
        ignoreUnknownKeys = true
        // With encodeDefaults off, fields left at their defaults are omitted from outgoing
        // messages.
        encodeDefaults = false
    }

    /**
     * Ktor HttpClient configured for WebSocket support, with a connect
     * timeout of [CONNECT_TIMEOUT_MS].
     */
    private val client =
        HttpClient {
            install(WebSockets) {
                // Pings every 15s keep idle connections alive and let dead peers be detected.
                pingIntervalMillis = 15_000
                // The maximum frame size is unlimited, so large inbound event frames are not
                // rejected by the client.
                maxFrameSize = Int.MAX_VALUE.toLong()
            }
            install(HttpTimeout) {
                connectTimeoutMillis = CONNECT_TIMEOUT_MS
            }
        }

    /**
     * With no collectors, emit returns at once and the event is lost, because there is no replay.
     * With slow collectors, emit suspends the receive loop once 64 events are buffered.
     */
    private val _events = MutableSharedFlow<AguiEvent>(extraBufferCapacity = 64)
    public val events: SharedFlow<AguiEvent> = _events.asSharedFlow()

    // Human-readable dev diagnostics; the oldest lines are dropped when the buffer is full.
    private val _debugLog =
        MutableSharedFlow<String>(extraBufferCapacity = 32, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    public val debugLog: SharedFlow<String> = _debugLog.asSharedFlow()

    /**
     * This reflects the number of collectors of events.
     */
    public val subscriptionCount: StateFlow<Int> = _events.subscriptionCount

    // Set before suspending on connect to prevent concurrent connect() calls.
    // Cleared in finally even on CancellationException.
    @Volatile private var isActive = false
    @Volatile internal var session: DefaultWebSocketSession? = null
    @Volatile private var closed = false

    // Guards connect/disconnect so the callers don't race on `session`.
    private val connectMutex = Mutex()

    /**
     * Optional callback for structured metric events. Null by default
     * (events are dropped).
     */
    public var onMetricEvent: ((FeedWebSocketMetricEvent) -> Unit)? = null

    private val clientTag: String
        get() =
            when (getPlatform()) {
                // The when is exhaustive over Platform, so adding a platform forces a tag to be
                // chosen here.
                Platform.Android -> "android"
                Platform.IOS -> "ios"
            }

    /**
     * Attach the User-Agent header and the AgentCore headers
     * [x-aws-mc-uuid], [x-aws-mc-client] and [x-aws-mc-version-name].
     */
    private fun applyAgentCoreHeaders(builder: HttpRequestBuilder) {
        builder.header("User-Agent", clientConfig.USER_AGENT)
        builder.header("x-aws-mc-uuid", clientConfig.INSTALL_UUID)
        builder.header("x-aws-mc-client", clientTag)
        builder.header("x-aws-mc-version-name", clientConfig.APP_VERSION)
    }

    // ═══════════════════════════════════════════════════════════════
    // Public API
    // ═══════════════════════════════════════════════════════════════

    /**
     * Connect to the ACMA agent's WebSocket endpoint, send a `RunAgentInput`,
     * and block the coroutine while reading AG-UI events from the server.
     * Emits parsed events via [events]; returns when the WebSocket
     * closes or errors. The caller's coroutine is suspended for the
     * entire connection lifetime — spawn it on a background scope if
     * you don't want to block the caller.
     *
     * Set [clientSignals] to pre-upload signal history. The protocol
     * automatically picks inline vs. pending+batch based on size:
     * up to [CLIENT_SIGNALS_INLINE_MAX_ITEMS] items and [WS_INPUT_MAX_BYTES]
     * bytes total go up in one `RunAgentInput`; larger sets stream via
     * `client_signals_batch` messages after the run input.
     *
     * Transient WebSocket failures are retried up to 3 times with
     * exponential backoff (1s, 2s, 4s). Sessions that stay open for at
     * least 30s reset the retry budget, so long-lived sessions that hit
     * a transient failure can reconnect indefinitely.
     *
     * Does nothing while a connection is active. After [close], the
     * instance is terminal and cannot be reconnected.
     */
    internal suspend fun connect(
        host: String,
        port: Int,
        path: String = "/ws",
        at: String? = null,
        threadId: String? = null,
        resumeFrom: String? = null,
        clientSignals: List<ClientSignal>? = null,
    ) {
        // Set isActive before suspending to prevent concurrent connect() calls.
        connectMutex.withLock {
            // Checking closed here makes close() terminal. Checking isActive makes a second
            // concurrent connect return at once instead of opening a parallel socket.
            if (closed || isActive) return
            // The flag is set under the mutex and released before the long-running connection.
            // This way disconnect() and sendRefresh callers are not blocked for the whole session.
            isActive = true
        }

        try {
            var attempt = 0
            var lastSessionMs = 0L
            var lastError: Exception? = null
            // MAX_CONNECT_RETRIES + 1 gives four attempts in total: the first try plus three
            // retries.
            while (attempt < MAX_CONNECT_RETRIES + 1) {
                // Set once the socket is open; used to tell stable sessions from handshake failures.
                var sessionStartMs = 0L
                val attemptStart = currentTimeMs()
                val wsBlock: suspend DefaultClientWebSocketSession.() -> Unit = {
                    // The attempt count is read before anything else so the reconnect check reflects the value
                    // this block was entered with.
                    val prevAttempt = attempt
                    sessionStartMs = currentTimeMs()
                    connectMutex.withLock { session = this }
                    AppLogger.d("FeedWebSocketClient", "WebSocket connected")
                    emitDebug(
                        "WebSocket connected on attempt ${attempt + 1} after ${sessionStartMs - attemptStart}ms " +
                            "(previous session ${lastSessionMs}ms)",
                    )
                    // Connect latency runs from the attempt start to now, e.g. started at 1000 and opened at 1250
                    // reports 250 ms.
                    onMetricEvent?.invoke(FeedWebSocketMetricEvent.Connected(sessionStartMs - attemptStart))

                    // Only a nonzero attempt counts as a reconnect; it reports how long the previous session
                    // lived.
                    if (prevAttempt > 0) {
                        emitDebug("WebSocket reconnected")
                        onMetricEvent?.invoke(FeedWebSocketMetricEvent.Reconnected(sessionLifetimeMs = lastSessionMs))
                    }

                    streamAgentSession(this, threadId, resumeFrom, clientSignals)
                }
                try {
                    openWebSocket(host, port, path, at, wsBlock)
                    // A session that ends without throwing, such as a server close seen as
                    // ClosedReceiveChannelException, ends connect without a retry. Only exceptions
                    // trigger the retry path.
                    return
                } catch (e: CancellationException) {
                    // Cancellation is rethrown before the generic catch so that a cancelled caller
                    // is never treated as a transient failure and retried.
                    throw e
                } catch (e: Exception) {
                    // The session is cleared before the backoff delay, so sendRefresh and
                    // sendCardAction return false rather than writing to a dead socket while a
                    // reconnect is pending.
                    connectMutex.withLock { session = null }
                    // sessionStartMs stays 0 when the socket never opened, as in a handshake or
                    // connect timeout. That failure then counts as a 0ms session and can never
                    // reset the budget.
                    val sessionMs = if (sessionStartMs > 0L) currentTimeMs() - sessionStartMs else 0L
                    lastSessionMs = sessionMs
                    // The reset happens before the backoff is computed, so a failure after a
                    // stable session waits the initial 1s. It does not wait the delay of the
                    // earlier attempt count.
                    if (sessionMs >= STABLE_SESSION_MS) {
                        emitDebug("WebSocket session was stable, resetting retry budget")
                        attempt = 0
                    }
                    val backoff = computeBackoffMs(attempt)
                    emitAttemptFailure(attempt, MAX_CONNECT_RETRIES + 1, e, backoff)
                    // After the final attempt the backoff is 0, so the loop ends and throws
                    // without an extra wait.
                    if (backoff > 0L) delay(backoff)
                    lastError = e
                    attempt++
                }
            }
            // The exception from the last attempt is rethrown, so callers see the real cause
            // rather than a generic message.
            throw lastError ?: IllegalStateException("WebSocket connect failed after ${MAX_CONNECT_RETRIES + 1} attempts")
        } finally {
            // NonCancellable lets the mutex be taken and the state cleared even while the
            // coroutine is being cancelled. Without it, withLock would throw on a cancelled
            // coroutine and isActive would stay true, blocking later connects.
            withContext(NonCancellable) {
                connectMutex.withLock {
                    session = null
                    isActive = false
                }
            }
        }
    }

    /**
     * Best-effort send of a refresh RunAgentInput on the current
     * session. Works as fire-and-forget: returns true on send success,
     * false if there's no active session or the send throws.
     *
     * @param clientSignals when non-null, use the same inline vs.
     *   pending+batch protocol as [connect]. Emits `clientSignalsPending`
     *   + `client_signals_batch` messages + `client_signals_end` for
     *   large sets; sends the signals inline when below both caps. Null
     *   means a refresh-only request (no signal upload).
     */
    internal suspend fun sendRefresh(
        threadId: String? = null,
        resumeFrom: String? = null,
        clientSignals: List<ClientSignal>? = null,
    ): Boolean =
        try {
            // Returning false rather than throwing keeps refresh fire-and-forget when no socket is
            // open.
            val sess = session ?: return false
            sendRunInputWithSignals(sess, threadId, resumeFrom, clientSignals)
            AppLogger.d(tag = TAG, message = "Sent refresh RunAgentInput")
            true
        } catch (e: CancellationException) {
            // Re-throw so parent cancellation propagates cleanly.
            throw e
        } catch (e: Exception) {
            AppLogger.e(tag = TAG, message = "Failed to send refresh: ${e.message}")
            onMetricEvent?.invoke(FeedWebSocketMetricEvent.SendFailure(kind = "refresh", message = e.message))
            false
        }

    /**
     * Send a card action event back to the agent. Used to report
     * user interactions on feed cards.
     */
    public suspend fun sendCardAction(
        name: String,
        cardId: String,
        action: String,
    ): Boolean {
        // The session is read once into a local, so a concurrent clear does not swap it between
        // the check and the send.
        val sess = session ?: return false
        return try {
            val caEvent = CardActionEvent(
                action = CardAction(
                    name = name,
                    surfaceId = "feed",
                    sourceComponentId = "kmp-client:$cardId",
                    context = buildJsonObject {
                        put("cardId", cardId)
                        put("action", action)
                    },
                ),
            )
            sess.send(Frame.Text(json.encodeToString(CardActionEvent.serializer(), caEvent)))
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.e(tag = TAG, message = "Failed to send $name: ${e.message}")
            onMetricEvent?.invoke(FeedWebSocketMetricEvent.SendFailure(kind = name, message = e.message))
            false
        }
    }

    /**
     * Disconnect from the WebSocket.
     */
    public suspend fun disconnect() {
        connectMutex.withLock {
            // Clearing isActive under the same mutex as connect keeps the flag and the session
            // consistent for other callers.
            isActive = false
            session?.let { sess ->
                try {
                    sess.close()
                } catch (e: Exception) {
                    AppLogger.d(tag = TAG, message = "Ignored close error: ${e.message}")
                }
            }
            session = null
        }
    }

    /**
     * Immediately tear down the WebSocket and HttpClient without waiting for
     * graceful close. Safe to call multiple times. After close(), the instance
     * cannot be reconnected.
     */
    public fun close() {
        // close is not suspending, so it uses the volatile flags rather than the mutex.
        if (closed) return
        closed = true
        // Cancel the session scope instead of waiting for a graceful close.
        try {
            // Cancelling the session scope tears the socket down at once, without waiting for a
            // close handshake.
            session?.cancel()
        } catch (_: Exception) {
            // Ignore errors during teardown.
        }
        session = null
        isActive = false
        // Close the Ktor HttpClient and its underlying engine to release
        // any idle connections.
        try {
            // Closing the client releases its engine. After this the instance cannot open new
            // sockets, which matches the closed flag.
            client.close()
        } catch (e: Exception) {
            AppLogger.d(tag = TAG, message = "Ignored HttpClient close error: ${e.message}")
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // Retry helpers
    // ═══════════════════════════════════════════════════════════════

    private fun computeBackoffMs(attemptIndex: Int): Long =
        // attemptIndex is the zero-based attempt that just failed. The
        // FIRST retry (after attempt 0) uses RETRY_INITIAL_DELAY_MS and
        // doubles from there. When attemptIndex >= MAX_CONNECT_RETRIES
        // we've exhausted all retries, so return 0.
        if (attemptIndex >= MAX_CONNECT_RETRIES) {
            0L
        } else {
            // 1000 shl 0 = 1000ms, shl 1 = 2000ms, shl 2 = 4000ms. Attempt 3 is the last of the
            // four and returns 0 above.
            RETRY_INITIAL_DELAY_MS shl attemptIndex
        }

    private fun emitAttemptFailure(
        attemptIndex: Int,
        totalAttempts: Int,
        error: Exception,
        backoffMs: Long,
    ) {
        val attemptNum = attemptIndex + 1 // 1-based in logs
        val isFinalAttempt = attemptIndex >= MAX_CONNECT_RETRIES
        AppLogger.e(
            tag = TAG,
            message = "WebSocket connect attempt $attemptNum/$totalAttempts failed: ${error.message}",
        )
        val backoffDesc =
            if (isFinalAttempt) "no more retries" else if (backoffMs > 0) "retrying in ${backoffMs / 1000}s" else "retrying now"
        emitDebug("WebSocket attempt $attemptNum/$totalAttempts failed: ${error.message} — $backoffDesc")
    }

    // ═══════════════════════════════════════════════════════════════
    // Internal
    // ═══════════════════════════════════════════════════════════════

    private suspend fun openWebSocket(
        host: String,
        port: Int,
        path: String,
        at: String?,
        wsBlock: suspend DefaultClientWebSocketSession.() -> Unit,
    ) {
        // When [at] is set it is used as the full WebSocket URL; otherwise the
        // URL is built from host, port and path. Both forms attach the
        // AgentCore headers.
        if (at != null) {
            client.webSocket(
                request = {
                    applyAgentCoreHeaders(this)
                },
                urlString = at,
                block = wsBlock,
            )
        } else {
            client.webSocket(
                method = HttpMethod.Get,
                host = host,
                port = port,
                path = path,
                request = { applyAgentCoreHeaders(this) },
                block = wsBlock,
            )
        }
    }

    /**
     * Send the initial [RunAgentInput], then stream inbound [AguiEvent]s
     * from the server via [events] / [receiveFrames]. Returns when the
     * WebSocket closes.
     */
    private suspend fun streamAgentSession(
        session: DefaultWebSocketSession,
        threadId: String?,
        resumeFrom: String?,
        clientSignals: List<ClientSignal>?,
    ) {
        sendRunInputWithSignals(session, threadId, resumeFrom, clientSignals)
        receiveFrames(session)
    }

    /**
     * Build & send the initial [RunAgentInput], choosing inline vs.
     * pending + streaming batches based on size. Shared by
     * [streamAgentSession] and [sendRefresh].
     */
    private suspend fun sendRunInputWithSignals(
        session: DefaultWebSocketSession,
        threadId: String?,
        resumeFrom: String?,
        clientSignals: List<ClientSignal>?,
    ) {
        if (clientSignals != null) {
            val inlineInput = buildRunAgentInput(threadId, resumeFrom, clientSignals, pending = false)
            // The size is measured in UTF-8 bytes, not characters, because multi-byte text counts
            // against the byte cap.
            val inlineInputBytes = inlineInput.encodeToByteArray().size
            if (shouldSendSignalsInline(count = clientSignals.size, runInputBytes = inlineInputBytes)) {
                // Small enough — ship signals inline in the run input.
                session.send(Frame.Text(inlineInput))
                AppLogger.d(
                    tag = TAG,
                    message = "Sent RunAgentInput (inline ${clientSignals.size} signals)",
                )
                return
            }
        }

        // Large or absent signals → send run input first with
        // clientSignalsPending set when signals follow, then stream
        // the signals as batches.
        val hasSignals = clientSignals != null
        // Inline signals are always null on this path. clientSignalsPending is true only when
        // batches follow, and false for a refresh with no signals.
        val runInput = buildRunAgentInput(threadId, resumeFrom, null, pending = hasSignals)
        session.send(Frame.Text(runInput))
        AppLogger.d(
            tag = TAG,
            message = "Sent RunAgentInput (pending=$hasSignals)",
        )
        // Batches are sent only after the run input that announces them as pending.
        if (clientSignals != null) {
            streamClientSignals(session, clientSignals)
        }
    }

    /**
     * Serialize a `load_feed` [RunAgentInput] including the bundled client
     * capabilities. Falls back to an empty capabilities object when they
     * can't be loaded.
     */
    @OptIn(ExperimentalUuidApi::class)
    private suspend fun buildRunAgentInput(
        threadId: String?,
        resumeFrom: String? = null,
        clientSignals: List<ClientSignal>? = null,
        pending: Boolean = false,
    ): String {
        val capabilities: JsonElement =
            try {
                val parsed =
                    json.parseToJsonElement(
                        Res.readBytes("files/acma_feed_client_capabilities.json").decodeToString(),
                    )
                // The catalog ids are read only for the log line. The parsed document is passed on
                // unchanged.
                val catalogIds = ((parsed as? JsonObject)?.get("v0.9") as? JsonObject)?.get("supportedCatalogIds")
                AppLogger.d(tag = TAG, message = "A2UI catalog capabilities — supportedCatalogIds: $catalogIds")
                parsed
            } catch (e: Exception) {
                AppLogger.e(tag = TAG, message = "Failed to load client capabilities: ${e.message}")
                onMetricEvent?.invoke(FeedWebSocketMetricEvent.CapabilitiesLoadFailure(e.message))
                // A capabilities load failure does not stop the run input; an empty object is sent
                // in its place.
                JsonObject(emptyMap())
            }

        val input = RunAgentInput(
            threadId = "kmp-feed-${Uuid.random()}",
            runId = "run-${Uuid.random()}",
            messages = listOf(AgentMessage("msg-${Uuid.random()}", "user", "load_feed")),
            a2uiClientCapabilities = capabilities,
            clientSignals = clientSignals,
            clientSignalsPending = pending,
            xAmzRequestId = threadId,
            region = resumeFrom,
            userAgent = clientConfig.USER_AGENT.takeIf { it.isNotEmpty() },
            xAwsMcUuid = clientConfig.INSTALL_UUID.takeIf { it.isNotEmpty() },
            xAwsMcClient = clientTag,
            xAwsMcVersionName = clientConfig.APP_VERSION.takeIf { it.isNotEmpty() },
        )
        return json.encodeToString(RunAgentInput.serializer(), input)
    }

    /**
     * Stream [clientSignals] as `client_signals_batch` messages, each kept
     * within [WS_INPUT_MAX_BYTES] (a single oversized signal still goes in
     * its own batch), followed by a `client_signals_end` sentinel.
     */
    private suspend fun streamClientSignals(
        session: DefaultWebSocketSession,
        clientSignals: List<ClientSignal>,
    ) {
        var seq = 0
        var index = 0
        while (index < clientSignals.size) {
            val batch = ArrayList<ClientSignal>()
            var encoded: String? = null
            while (index < clientSignals.size) {
                // Each step re-encodes the whole batch plus one candidate. The size check
                // therefore measures the real message, including the seq field and the JSON
                // framing, not just the signals added up.
                val candidate = batch + clientSignals[index]
                val candidateJson =
                    json.encodeToString(
                        ClientSignalsBatch.serializer(),
                        ClientSignalsBatch(seq = seq, signals = candidate),
                    )
                // A candidate that would push the batch past WS_INPUT_MAX_BYTES ends the batch,
                // but only when the batch already holds a signal. The first signal of a batch is
                // always taken, so a single signal larger than the cap still goes out alone
                // instead of looping forever.
                if (candidateJson.encodeToByteArray().size > WS_INPUT_MAX_BYTES && batch.isNotEmpty()) {
                    break
                }
                batch.add(clientSignals[index])
                index++
                encoded = candidateJson
            }
            val text =
                encoded ?: json.encodeToString(
                    ClientSignalsBatch.serializer(),
                    ClientSignalsBatch(seq = seq, signals = batch),
                )
            session.send(Frame.Text(text))
            AppLogger.d(tag = TAG, message = "Sent client_signals_batch seq=$seq size=${batch.size}")
            seq++
        }
        // totalBatches equals the number of batches just sent. For example, three batches with seq
        // 0, 1 and 2 give totalBatches = 3, which lets the receiver check that none are missing.
        val end = json.encodeToString(ClientSignalsEnd.serializer(), ClientSignalsEnd(totalBatches = seq))
        session.send(Frame.Text(end))
        AppLogger.d(tag = TAG, message = "Sent client_signals_end totalBatches=$seq")
    }

    private suspend fun receiveFrames(session: DefaultWebSocketSession) {
        try {
            for (frame in session.incoming) {
                // Only text frames carry events; binary and other frames are skipped.
                if (frame is Frame.Text) {
                    val text = frame.readText()
                    parseAndEmitEvent(text)
                }
            }
        } catch (e: ClosedReceiveChannelException) {
            AppLogger.d(tag = TAG, message = "WebSocket channel closed")
        } catch (e: CancellationException) {
            // Parent cancellation must propagate cleanly — re-throw so this
            // coroutine doesn't leak as a hidden child.
            throw e
        } catch (e: Exception) {
            AppLogger.e(tag = TAG, message = "WebSocket receive error: ${e.message}")
            emitDebug("WebSocket receive error: ${e.message}")
            onMetricEvent?.invoke(FeedWebSocketMetricEvent.ReceiveError(message = e.message))
            // The error is rethrown so that connect's retry loop sees the failure and reconnects.
            throw e
        }
    }

    /**
     * Parse a JSON WebSocket frame into an [AguiEvent] and emit it to
     * the events [SharedFlow]. Errors are logged but don't terminate
     * the receive loop.
     */
    private suspend fun parseAndEmitEvent(rawJson: String) {
        try {
            val event =
                json.decodeFromString(
                    AguiEvent.serializer(),
                    rawJson,
                )
            _events.emit(event)
        } catch (e: Exception) {
            AppLogger.e(tag = TAG, message = "Failed to parse AG-UI event: ${e.message}")
            onMetricEvent?.invoke(FeedWebSocketMetricEvent.EventParseError(message = e.message))
        }
    }

    private fun emitDebug(line: String) {
        // tryEmit cannot fail here because the flow drops the oldest line on overflow. Debug
        // logging therefore never suspends or blocks the socket.
        _debugLog.tryEmit(line)
    }

    public companion object {
        private const val TAG = "FeedWebSocketClient"

        private const val CONNECT_TIMEOUT_MS = 60_000L
        // Retry config for transient WebSocket handshake failures.
        private const val MAX_CONNECT_RETRIES = 3
        private const val RETRY_INITIAL_DELAY_MS = 1_000L

        // A session that stays open at least this long resets the retry budget.
        private const val STABLE_SESSION_MS = 30_000L

        // Signal-upload protocol thresholds.
        private const val CLIENT_SIGNALS_INLINE_MAX_ITEMS = 200
        private const val WS_INPUT_MAX_BYTES = 65_536

        /**
         * Both caps must hold. For example, 150 signals encoding to 70,000 bytes fail the byte cap
         * and are batched, and so are 250 tiny signals that fail the item cap.
         */
        internal fun shouldSendSignalsInline(count: Int, runInputBytes: Int): Boolean =
            count <= CLIENT_SIGNALS_INLINE_MAX_ITEMS && runInputBytes <= WS_INPUT_MAX_BYTES
    }
}
