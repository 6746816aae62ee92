package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedErrorTrigger
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAErrorName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAPerformanceMetric
import io.ktor.http.Url
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Connects the feed: cancels the previous connection attempt, resets the WebSocket client,
 * subscribes to its events and debug log, fetches session credentials and opens the WebSocket.
 * The subscribers are cancelled once the connection ends or fails.
 */
internal class ConnectAndLoadFeed(
    private val viewModel: FeedViewModel,
    private val oldJob: Job?,
    private val cfg: FeedViewModelConfig,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Cancel the previous connection attempt and wait for it to finish before resetting the client.
        oldJob?.cancelAndJoin()
        // The disconnect runs only after the old job has finished, so the old attempt cannot touch
        // the client after it is reset.
        viewModel.webSocketClient.disconnect()

        val wsJob = scope.launch {
            viewModel.webSocketClient.events.collect { viewModel.processEvent(it) }
        }
        // Wait until the event collector has subscribed before connecting.
        viewModel.webSocketClient.subscriptionCount.first { it > 0 }

        // Collect debug logs from the client
        val debugLogJob = scope.launch {
            viewModel.webSocketClient.debugLog.collect { viewModel.addDebugLog(it) }
        }

        // The collectors do not end on their own, so they are cancelled explicitly.
        fun cancelSubscribers() {
            wsJob.cancel()
            debugLogJob.cancel()
        }

        try {
            val credentials = viewModel.fetchSessionCredentials(cfg)
            // A blank wsUrl is treated the same as a missing one, so an empty string never reaches
            // the connect call.
            val wsUrl = credentials.wsUrl?.ifBlank { null }
            if (wsUrl == null) {
                viewModel.addDebugLog("Error: no wsUrl in feed credentials")
                viewModel.logCW("ui_feed_no_ws_url")
                viewModel.logCountlyError(ACMAErrorName.FEED_NO_WS_URL, "no wsUrl in feed credentials")
                viewModel.cancelAllFeedTraces()
                // The handshake timeout is stopped here because no handshake will follow; the
                // pipeline timeout is left running on this path.
                viewModel.handshakeTimeoutJob?.cancel()
                viewModel._feedStatus.value = FeedStatus.ERROR
                viewModel.emitClientErrorSurface(trigger = FeedErrorTrigger.NO_WS_URL, detail = "no wsUrl in feed credentials")
                // The collectors were started before the credentials fetch, so every early return
                // must cancel them as well.
                cancelSubscribers()
                return
            }
            // Only the first 80 characters of a remote URL are logged; a local server URL is
            // logged in full.
            viewModel.addDebugLog(if (cfg.localServerUrl != null) "Connecting to local server: $wsUrl" else "Connecting to AgentCore: ${wsUrl.take(80)}")
            val sigv4 = Url(wsUrl)
            val regionId = viewModel.regionManager.currentRegionForKMP.id
            val signalIdHeader = viewModel.retrieveSignalsThenBeginHandshake(credentials, regionId)
            try {
                viewModel.startFeedTrace(ACMAPerformanceMetric.FEED_WS_HANDSHAKE)
                viewModel.webSocketClient.connect(
                    sigv4.host,
                    sigv4.port,
                    sigv4.encodedPath,
                    wsUrl,
                    credentials.xAmzRequestId,
                    regionId,
                    signalIdHeader,
                )
            } finally {
                // connect() returns only once the connection ends or fails, so the collectors are
                // cancelled here on both paths; the outer catch cancels them again, which is
                // harmless.
                cancelSubscribers()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled attempt is not reported as a connection
            // failure.
            throw e
        } catch (e: Exception) {
            cancelSubscribers()
            viewModel.addDebugLog("Error: ${e.message}")
            // Without a network the failure is reported as a network error instead.
            val isOffline = !viewModel.reachabilityService.isNetworkAvailableInKMP()
            if (isOffline) {
                // Recording the network as unavailable lets a later change in reachability be
                // treated as coming back online.
                viewModel.previousNetworkAvailable = false
                viewModel.emitFeedNetworkError()
                return
            }
            // When the exception class has no simple name, such as an anonymous class, "Unknown"
            // is reported instead.
            viewModel.logCW("ui_feed_ws_connect_failure", e.message, mapOf("ErrorCode" to (e::class.simpleName ?: "Unknown")))
            viewModel.logCountlyError(ACMAErrorName.FEED_WS_CONNECT_FAILURE, e.message, e::class.simpleName ?: "Unknown")
            viewModel.cancelAllFeedTraces()
            viewModel.handshakeTimeoutJob?.cancel()
            viewModel.pipelineTimeoutJob?.cancel()
            viewModel._feedStatus.value = FeedStatus.ERROR
            viewModel.emitClientErrorSurface(
                trigger = FeedErrorTrigger.WS_CONNECT_FAILURE,
                detail = "${e::class.simpleName ?: "Unknown"}: ${e.message}",
            )
        }
    }
}
