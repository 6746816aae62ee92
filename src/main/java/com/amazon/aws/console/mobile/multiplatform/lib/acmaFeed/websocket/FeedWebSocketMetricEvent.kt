/*
 * Defines the metric events that a feed WebSocket client passes to its onMetricEvent callback;
 * each case carries a duration in milliseconds or an error message.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket

sealed class FeedWebSocketMetricEvent {
    data class Connected(val elapsedMs: Long) : FeedWebSocketMetricEvent()
    data class ReceiveError(val message: String?) : FeedWebSocketMetricEvent()
    data class EventParseError(val message: String?) : FeedWebSocketMetricEvent()
    data class SendFailure(val kind: String, val message: String?) : FeedWebSocketMetricEvent()
    /**
     * Holds the lifetime of the previous session, taken from lastSessionLifetimeMs, not the
     * lifetime of the new one.
     */
    data class Reconnected(val sessionLifetimeMs: Long) : FeedWebSocketMetricEvent()
    data class CapabilitiesLoadFailure(val message: String?) : FeedWebSocketMetricEvent()
}
