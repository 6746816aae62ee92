/*
 * Handles a successful connect: it stores the session under connectMutex, stamps the session start
 * time, reports Connected, reports Reconnected after a retry, and then starts streaming.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.utils.currentTimeMs
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

/**
 * Runs once the WebSocket is open: stores the session, reports connect metrics
 * and then streams the agent session over it.
 */
internal suspend fun FeedWebSocketClient.connectWithRetriesWsBlock(session: io.ktor.websocket.c, attempt: Ref.IntRef, sessionStartMs: Ref.LongRef, connectAttemptStartMs: Long, lastSessionLifetimeMs: Ref.LongRef, xAmzRequestId: String, region: String, clientSignals: List<ClientSignal>) {
    // Read on entry; a value above zero means an earlier attempt ran, which triggers Reconnected.
    val prevAttempt = attempt.element
    connectMutex.withLock { this.session = session }
    sessionStartMs.element = currentTimeMs()
    AppLogger.d("FeedWebSocketClient", "WebSocket connected")
    // The connect delay is the difference between two timestamps: an attempt started at 1000 that
    // connects at 1250 reports 250 ms.
    onMetricEvent?.invoke(FeedWebSocketMetricEvent.Connected(sessionStartMs.element - connectAttemptStartMs))

    if (prevAttempt > 0) {
        _debugLog.d("WebSocket reconnected")
        onMetricEvent?.invoke(FeedWebSocketMetricEvent.Reconnected(sessionLifetimeMs = lastSessionLifetimeMs.element))
    }

    // Streaming starts only after the session is stored and both metrics have been sent.
    streamAgentSession(session, xAmzRequestId, region, clientSignals)
}
