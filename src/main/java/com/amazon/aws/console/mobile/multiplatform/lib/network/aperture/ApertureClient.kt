/*
 * Sends one feedback submission to the configured feedback URL as a POST request with a
 * JSON-shaped body. submit flattens the submission's metadata map into an array of key/value
 * objects and combines it with the prebuilt customer responses, locale, location, reference and
 * form identity into one body map. It reads a token from the identity service and sends everything
 * through the networking service, using headers from buildHeaders. The whole sequence runs inside
 * runCatching, so a thrown exception or an unsuccessful response becomes a failed Result.
 * Cancellation is rethrown, and any other failure is logged with the form's category, name and
 * version.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.aperture

import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkingServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResponse
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.coroutines.CancellationException

/**
 * Default [ApertureClientInterface] implementation.
 *
 * Authentication: the value of the `aws-userInfo-signed` cookie is read via
 * [IdentityServiceDelegate] and passed as the `authorization` header. Failures other than
 * cancellation are logged and returned as a failed [Result].
 */
class ApertureClient(
    private val networkingService: NetworkingServiceInterface,
    private val identityService: IdentityServiceDelegate,
    private val clientConfig: ClientConfiguration,
) : ApertureClientInterface {

    override suspend fun submit(submission: ApertureSubmission): Result<Unit> = runCatching {
        // Each metadata entry becomes its own object, so {"feedbackCategory": "bug"} turns into
        // [{"key": "feedbackCategory", "value": "bug"}], in the map's iteration order.
        val metadataList =
            JsonArray(
                submission.metadata.map { (key, value) ->
                    JsonObject(
                        mapOf(
                            "key" to JsonPrimitive(key),
                            "value" to JsonPrimitive(value),
                        ),
                    )
                },
            )

        // customerResponses are already complete JSON objects from the Builder, so they are
        // wrapped in an array without further change.
        val body =
            mapOf<String, JsonElement>(
                "customerResponses" to JsonArray(submission.customerResponses),
                "metadataList" to metadataList,
                "locale" to JsonPrimitive(submission.locale),
                "location" to JsonPrimitive(submission.location),
                "reference" to JsonPrimitive(submission.reference),
                "category" to JsonPrimitive(submission.form.category),
                "name" to JsonPrimitive(submission.form.name),
                "version" to JsonPrimitive(submission.form.version),
            )

        // The signed user-info cookie value is sent as the authorization header.
        val authToken = identityService.getCookiesValuesForKMP("aws-userInfo-signed")

        // Only the response's isSuccessful flag and code are used below; the response body is
        // ignored.
        val response: NetworkResponse =
            networkingService.requestUrl(
                url = clientConfig.APERTURE_FEEDBACK_URL,
                headers = buildHeaders(authToken),
                method = HttpMethod.Post,
                params = body,
            )

        // error() throws IllegalStateException, which runCatching catches, so a rejected request
        // surfaces as a failed Result carrying the HTTP code and is also logged in onFailure.
        if (!response.isSuccessful) {
            error("Aperture submit rejected with HTTP ${response.code}")
        }
    }.onFailure { error ->
        if (error is CancellationException) {
            // runCatching also catches CancellationException, so rethrowing it keeps coroutine
            // cancellation propagating instead of being logged and returned as an ordinary
            // failure.
            throw error
        }
        // Logging does not change the outcome: the caller still receives the same failed Result.
        AppLogger.e(
            TAG,
            "Aperture submit failed for ${submission.form.category}/" +
                "${submission.form.name}/${submission.form.version}",
            error,
        )
    }

    /**
     * The token goes into the authorization header exactly as read, with no scheme prefix added.
     */
    private fun buildHeaders(authToken: String): Map<String, String> {
        val userAgent = clientConfig.USER_AGENT

        return mapOf(
            "content-type" to "application/json",
            "authorization" to authToken,
            "User-Agent" to userAgent,
        )
    }

    companion object {
        private const val TAG = "ApertureClient"
    }
}
