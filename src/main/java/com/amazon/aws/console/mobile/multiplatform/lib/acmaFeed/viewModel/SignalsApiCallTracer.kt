/*
 * Sends each signals API outcome to the view model: a success becomes a debug line plus a latency
 * metric, and a failure becomes a debug line, a failure metric and an error event.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.FeedApiCallTracer
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAErrorName

internal class SignalsApiCallTracer(
    private val model: FeedViewModel
) : FeedApiCallTracer {
    override fun onApiCall(operation: String, latencyMs: Long, itemCount: Int) {
        model.addDebugLog("API $operation: ${latencyMs}ms ($itemCount signal(s))")
        val json = mapOf("ApiOperation" to operation)
        // The operation name goes in as the ApiOperation dimension, so latency can be split per
        // API.
        model.logCWLatency("ui_feed_client_signals_api_latency", latencyMs, json)
    }

    override fun onApiFailure(operation: String, errorCode: String, httpStatusCode: Int, rawMessage: String?) {
        // A status of 0 is left out, and so is a null or blank message. For example, op ListX,
        // code Throttled, status 429 and message "slow" give "API ListX FAILED: Throttled (HTTP
        // 429) — slow".
        val statusInfo = if (httpStatusCode != 0) " (HTTP $httpStatusCode)" else ""
        val detail = if (rawMessage.isNullOrBlank()) "" else " — $rawMessage"
        model.addDebugLog("API $operation FAILED: $errorCode$statusInfo$detail")
        model.logCW("ui_feed_client_signals_failure", operation, mapOf("ApiOperation" to operation, "ErrorCode" to errorCode))
        model.logCountlyError(ACMAErrorName.FEED_CLIENT_SIGNALS_FAILURE, "$operation $errorCode", errorCode)
    }
}
