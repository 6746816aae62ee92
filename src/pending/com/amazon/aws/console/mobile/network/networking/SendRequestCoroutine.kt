/*
 * Sends one JSON API request through the console client and turns the outcome into a status code
 * and body string, pushing user-facing notices onto the client's queues. Statuses in 200..299 take
 * the success path; any other status, such as 300 or 404, takes the error path. Queue emissions
 * happen only when showErrors is exactly false, so null behaves like true.
 */
package com.amazon.aws.console.mobile.network.networking

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import app.util.getJsonValueOrNull
import app.ui3.StatusType
import acma.ConsoleApiClient
import acma.IdentityType
import acma.NetworkResponse
import sx.Logger

class SendRequestCoroutine(
    private val client: ConsoleApiClient,
    private val url: String,
    private val method: HttpMethod,
    private val headers: Map<String, String>,
    private val requestBody: IdentityType,
    private val identity: Identity,
    private val showErrors: Boolean?,
    private val successMessage: String?,
    private val refreshOnSuccess: Boolean?
) {
    suspend fun run(): Pair<Int, String?> {
        val defaultRequestHeaders = mapOf(
            "Accept" to "application/json, text/javascript, */*; q=0.01",
            "Content-Type" to "application/json"
        )

        // isRetry is fixed to false; the JSON Accept and Content-Type defaults are passed
        // separately from the caller's headers.
        val response = client.sendRequest(
            url = url,
            defaultRequestHeaders = defaultRequestHeaders,
            method = method,
            headers = headers,
            requestBody = requestBody,
            identity = identity,
            showErrors = showErrors,
            isRetry = false,
        )

        val statusCode = response.statusCode
        val body = response.body.bytes()
        val networkResponse = NetworkResponse(
            statusCode,
            response.headers["x-amz-request-id"],
            body
        )

        if (statusCode in 200..299) {
            // An empty success body, such as from a 204, returns (statusCode, "") before any
            // message, refresh or parsing step runs.
            if (body.isEmpty()) {
                return Pair(statusCode, "")
            }

            if (!successMessage.isNullOrEmpty()) {
                Logger.instance.broadcastEvent()
                if (showErrors == false) {
                    this.client.callbackQueue.emit(Pair(successMessage, StatusType.Success))
                }
            }

            // A non-null flag always broadcasts; only true combined with showErrors false also
            // emits true on errorQueue.
            if (refreshOnSuccess != null) {
                Logger.instance.broadcastEvent()
                if (refreshOnSuccess && showErrors == false) {
                    this.client.errorQueue.emit(true)
                }
            }

            // A body whose JSON has a message field yields a second success notice; otherwise the
            // body string is returned as is.
            val responseMessage: NetworkResponseMessage? = getJsonValueOrNull(
                this.client.json,
                NetworkResponseMessage.serializer(),
                networkResponse.getBodyString() ?: ""
            )

            responseMessage?.message?.run {
                Logger.instance.broadcastEvent()
                if (showErrors == false) {
                    this@SendRequestCoroutine.client.callbackQueue.emit(Pair(this, StatusType.Success))
                }
            }

            return Pair(statusCode, networkResponse.getBodyString())
        }

        val responseMessage: NetworkResponseMessage? = getJsonValueOrNull(
            this.client.json,
            NetworkResponseMessage.serializer(),
            networkResponse.getBodyString() ?: ""
        )

        // run evaluates to Unit when a message exists, so the elvis branch fires only for a
        // missing message and broadcastRetry runs exactly once; a 401 never emits an error notice.
        responseMessage?.message?.run {
            Logger.instance.broadcastRetry()
            if (statusCode != 401 && showErrors == false) {
                this@SendRequestCoroutine.client.callbackQueue.emit(Pair(this, StatusType.Error))
            }
        } ?: Logger.instance.broadcastRetry()

        return Pair(statusCode, networkResponse.getBodyString())
    }
}
