/*
 * Posts a deep-link resolve request through an identity-aware HTTP client, returns the outcome as
 * a Result and records analytics metrics tagged with the request's URL or ARN. Dependencies are
 * injected lazily from the Koin instance held by KoinHolder. The request is encoded and sent on
 * the IO dispatcher. The status code then decides between failure and decoding a 200 body into
 * DeepLinkResolverResponse.
 */
package app.deeplink.resolver

import analytics.EventRecorder
import analytics.MetricParameter
import app.util.KoinHolder
import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverException
import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverRequest
import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverResponse
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import acma.HttpRequests
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class DeepLinkResolverApiImpl : AsyncOperations, KoinComponent {
    private val httpClient: Lazy<HttpRequests> = inject()
    private val analytics: Lazy<EventRecorder> = inject()
    private val json: Lazy<Json> = inject()

    override fun getKoin() = KoinHolder.koin()

    /**
     * Any exception other than cancellation is caught and returned as a failure, so callers see a
     * Result instead of a throw.
     */
    suspend fun resolve(request: DeepLinkResolverRequest): Result<DeepLinkResolverResponse> {
        // The metric tag is the URL if present, otherwise the ARN, otherwise empty.
        val source = request.url ?: request.arn ?: ""
        return try {
            val response = withContext(Dispatchers.IO) {
                val client = httpClient.value
                val method = HttpMethod.Post
                val body = json.value.encodeToJsonElement(DeepLinkResolverRequest.Companion.serializer(), request)
                // A request that does not encode to a JSON object is sent with a null body.
                val jsonBody = body as? JsonObject
                client.requestWithIdentity("deeplinkresolver", method, jsonBody)
            }

            // The pair's first element is cast to Number, so a non-numeric status throws and ends
            // in the catch below.
            val statusCode = (response.first as Number).toInt()
            val responseBody = response.second

            // Unauthorized
            if (statusCode == 401) {
                // After this metric, a 401 falls through to the non-200 branch, so it records two
                // events.
                analytics.value.recordMessage(MetricParameter(
                    "dlr_api_f_cna", 0, 2, source
                ))
            }

            // Non-200 responses
            if (statusCode != 200) {
                analytics.value.recordMessage(MetricParameter(
                    "dlr_api_f_$statusCode", 0, 2, source
                ))
                // The raw response body is passed to the exception, with no cause.
                return Result.failure(DeepLinkResolverException(responseBody, null))
            }

            // Success!!
            analytics.value.recordMessages(listOf(
                MetricParameter(
                    "dlr_api_s_$statusCode", 0, 2, source
                ),
                MetricParameter(
                    "dlr_api_s", 0, 2, source
                )
            ))

            // A missing body is decoded as empty text, and any body that fails to decode throws
            // SerializationException, which is recorded below as a decode error.
            Result.success(json.value.decodeFromString(DeepLinkResolverResponse.Companion.serializer(), responseBody ?: ""))
        } catch (e: Exception) {
            // Distinguish different types of failures
            when {
                e is TimeoutException -> analytics.value.recordMessage(MetricParameter(
                    "dlr_api_f_to", 0, 2, source
                ))
                // Cancellation is recorded and rethrown so the coroutine stops instead of
                // returning a failed Result.
                e is CancellationException -> {
                    analytics.value.recordMessage(MetricParameter(
                        "dlr_api_cancelled", 0, 2, source
                    ))
                    throw e
                }
                e is SerializationException -> analytics.value.recordMessage(MetricParameter(
                    "dlr_api_f_r_decode_err", 0, 2, source
                ))
            }
            // Timeouts, decode errors and all other exceptions end here, but other exceptions
            // record no metric.
            Result.failure(DeepLinkResolverException(e.message, e))
        }
    }
}
