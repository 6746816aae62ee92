@file:JvmName("CategoryRetrieverKt")

package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkError
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.utils.currentTimeMs
import java.util.concurrent.CancellationException

/**
 * Classifies a retrieval error into a bounded code string for the
 * [FeedApiCallTracer.onApiFailure] observation. Returns a pair of
 * (errorCode, httpStatusCode) — httpStatusCode is 0 when the failure did not
 * originate from an HTTP response.
 */
internal fun classifyRetrievalError(e: Throwable): Pair<String, Int> = when (e) {
    is NetworkException.API -> {
        val code = e.statusCode.value
        codeFor(code) to code
    }
    is NetworkException.Authentication -> {
        // Authentication errors carry no status code, so only UNAUTHORIZED and FORBIDDEN map to
        // 401/403; other causes report 0 and classify as "HTTP_0".
        val code = when (e.networkError) {
            NetworkError.UNAUTHORIZED -> 401
            NetworkError.FORBIDDEN -> 403
            else -> 0
        }
        codeFor(code) to code
    }
    // `::class.simpleName` may be null (e.g. anonymous classes); fall back to "Unknown".
    else -> (e::class.simpleName ?: "Unknown") to 0
}

/**
 * Keeps the error code bounded: 403 and 401 get names, any other status becomes "HTTP_" plus the
 * number, e.g. 500 gives "HTTP_500".
 */
private fun codeFor(statusCode: Int): String = when (statusCode) {
    403 -> "AccessDenied"
    401 -> "AuthenticationFailed"
    else -> "HTTP_$statusCode"
}

/**
 * Wraps a suspend API call with timing + outcome observation. Returns an empty
 * list when the call throws; the error is reported to the tracer rather than
 * rethrown. Cancellation is always rethrown.
 */
internal suspend fun timedApiCall(
    apiName: String,
    tracer: FeedApiCallTracer,
    apiCall: suspend () -> List<ClientSignal>
): List<ClientSignal> {
    val start = currentTimeMs()
    // Duration is measured from before the call, so a failure is reported without timing and only
    // successes record durationMs and resultCount.
    return try {
        apiCall().also { result ->
            tracer.onApiCall(
                apiName,
                currentTimeMs() - start,
                result.size
            )
        }
    } catch (e: CancellationException) {
        // Never swallow cancellation — let coroutine parents observe it.
        throw e
    } catch (e: Exception) {
        // Any non-cancellation exception, including tracer failures inside onApiCall, lands here
        // and turns this API's result into an empty list.
        val (errorCode, statusCode) = classifyRetrievalError(e)
        tracer.onApiFailure(
            apiName,
            errorCode,
            statusCode,
            e.message
        )
        // One failing API yields no signals instead of aborting the whole category retrieval.
        emptyList()
    }
}
