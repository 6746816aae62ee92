package com.amazon.aws.console.mobile.network.networking

import acma.ConsoleApiClient
import acma.IdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import kotlinx.coroutines.CoroutineScope

/**
 * The body of HttpRequests.requestWithIdentity: one signed console API call, answered with its
 * status code and body text. The call is sent once: callers
 * that want retries wrap it in the client's retryRequest ([retry] sends nothing again).
 * [silent] marks the request silent (no 401 handling). [body] is not sent: the client
 * sends [params] as the JSON body, and no caller passes a text body.
 */
class RequestWithIdentityBlock(
    private val client: ConsoleApiClient,
    private val url: String,
    private val method: HttpMethod,
    private val params: Map<String, Any>?,
    private val identityType: IdentityType,
    private val identity: Identity?,
    private val silent: Boolean?,
    private val body: String?,
    private val retry: Boolean?
) : suspend (CoroutineScope) -> Pair<Int, String?> {
    override suspend fun invoke(scope: CoroutineScope): Pair<Int, String?> {
        val send: suspend () -> Pair<Int, String?> = {
            client.sendAuthenticatedRequest(url, null, method, params, identityType, identity, silent, skipSignIn = false)
                .use { response ->
                    // ResponseMetricsInterceptor has already read (spent) the body of a 4xx/5xx
                    // reply: its text is null then.
                    Pair(response.code, runCatching { response.body?.string() }.getOrNull())
                }
        }
        return send()
    }
}
