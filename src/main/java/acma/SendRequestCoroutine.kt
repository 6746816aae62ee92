package acma

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import kotlinx.coroutines.CoroutineScope

/**
 * The body of HttpRequests.requestWithOptions: one call to a full URL with the caller's headers
 * and parameters, answered whole (status, message and body bytes). [silent] marks the request
 * silent (no 401 handling), [skipSignIn] leaves out the sign-in headers and [skipMetadata] the
 * app version / user agent query.
 */
class SendRequestCoroutine(
    private val identityType: IdentityType,
    private val client: ConsoleApiClient,
    private val url: String,
    private val params: Map<String, Any?>?,
    private val method: HttpMethod,
    private val headers: Map<String, String>?,
    private val silent: Boolean?,
    private val skipSignIn: Boolean,
    private val skipMetadata: Boolean
) : suspend (CoroutineScope) -> NetworkResponse2 {
    override suspend fun invoke(scope: CoroutineScope): NetworkResponse2 {
        @Suppress("UNCHECKED_CAST")
        client.sendAuthenticatedRequest(
            url, headers, method, params as Map<String, Any>?, identityType, null, silent, skipSignIn, skipMetadata
        ).use { response ->
            // ResponseMetricsInterceptor has already read (spent) the body of a 4xx/5xx reply: it
            // is empty then.
            val body = runCatching { response.body?.bytes() }.getOrNull() ?: ByteArray(0)
            return NetworkResponse2(response.code, response.message, body)
        }
    }
}
