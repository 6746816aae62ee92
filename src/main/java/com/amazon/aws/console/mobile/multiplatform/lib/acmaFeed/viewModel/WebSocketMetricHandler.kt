/*
 * Lets WebSocket code that takes a plain function callback report metric events to the view model.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket.FeedWebSocketMetricEvent

/** Forwards WebSocket metric events to [FeedViewModel.emitWebSocketMetric]. */
internal class WebSocketMetricHandler(private val receiver: FeedViewModel) : (FeedWebSocketMetricEvent) -> Unit {
    /**
     * Passes each event on unchanged, with no filtering or buffering.
     */
    override fun invoke(event: FeedWebSocketMetricEvent) {
        receiver.emitWebSocketMetric(event)
    }
}
