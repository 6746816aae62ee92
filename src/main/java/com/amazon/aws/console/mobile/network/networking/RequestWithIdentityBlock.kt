package com.amazon.aws.console.mobile.network.networking

import acma.ConsoleApiClient
import acma.IdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import kotlinx.coroutines.CoroutineScope

/**
 * The body of HttpRequests.requestWithIdentity: one signed console API call, answered with its
 * status code and body text. With [retry] true, a reply with a retryable status (5xx, 404) is
 * sent again through the client's backoff; the retry metric is named after the URL's last path
 * segment. [silent] marks the request silent (no 401 handling). [body] is not sent: the client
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
        return if (retry == true) {
            client.retryRequest(2, 1000L, 20000L, 2, url.substringBefore('?').substringAfterLast('/'), send)
        } else {
            send()
        }
    }
}
