package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.awsSigning.AwsSigV4SignerKt.sigV4Encode
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.encodedPath
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonElement
import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import kotlin.collections.joinToString

/**
 * Shared infrastructure for AWS query protocol services (IAM, STS, etc).
 * Handles: form-encoded body → signed POST → XML response → JsonObject.
 */
class QueryProtocolClient(private val httpClient: NetworkHttpClient) {

    companion object {
        private const val TAG = "QueryProtocolClient"
        private const val FORM_CONTENT_TYPE = "application/x-www-form-urlencoded"

        /** Encode parameters as a form-encoded body string. */
        internal fun encodeFormBody(params: Map<String, String>): String =
            params.entries.joinToString("&") { (k, v) -> "${sigV4Encode(k)}=${sigV4Encode(v)}" }
    }

    /**
     * Build a signed POST request for a query-protocol service.
     * Shared by [post] and [signAndExecute].
     */
    private suspend fun buildAndSign(
        credentials: ACMACredentials,
        endpoint: String,
        service: String,
        region: String,
        params: Map<String, String>,
        sdkMethodName: String,
    ): HttpRequestBuilder {
        // The same encoded string is signed and sent as the body, so the payload hash in the
        // signature matches the bytes on the wire.
        val bodyString = encodeFormBody(params)

        val host = endpoint.removePrefix("https://").removeSuffix("/")

        val baseRequest = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url {
                protocol = URLProtocol.HTTPS
                this.host = host
                encodedPath = "/"
            }
            headers {
                // The host header carries the same value as the URL host because SigV4 signs it.
                append("host", host)
                append("Content-Type", FORM_CONTENT_TYPE)
            }
            setBody(ByteArrayContent(bodyString.toByteArray(Charsets.UTF_8)))
        }

        httpClient.setSdkMethod(
            requestBuilder = baseRequest,
            sdkMethod = sdkMethodName,
        )

        // Both markers are added before signing, so any headers they set are part of the request
        // the signature is computed over.
        httpClient.markFeedOnDeviceRetrieval(baseRequest)

        val signedHeaders = httpClient.getSignedRequest(
            credentials = credentials,
            baseRequest = baseRequest,
            requestBodyText = bodyString,
            regionName = region,
            path = service,
        )

        // Signed headers replace any existing values with the same name.
        for ((name, value) in signedHeaders) {
            // Removing before appending keeps one value per signed header; a plain append would
            // leave an unsigned duplicate next to the signed one, e.g. a second "host" entry.
            baseRequest.headers.remove(name)
            baseRequest.headers.append(name, value)
        }

        return baseRequest
    }

    /**
     * Sign and execute a query-protocol POST, returning the typed response
     * produced by [transform], or `null` on a non-success outcome.
     *
     * Centralizes the network-error / non-success handling used by
     * [postForSignals]. Failures while building and signing the request are
     * not caught. The [transform] is only invoked on a [NetworkResult.Success].
     */
    private suspend fun <R> signAndExecute(
        credentials: ACMACredentials,
        endpoint: String,
        service: String,
        region: String,
        params: Map<String, String>,
        sdkMethodName: String,
        transform: (JsonObject) -> R?,
    ): R? {
        // This call is outside the try, so signing failures reach the caller.
        val request = buildAndSign(credentials, endpoint, service, region, params, sdkMethodName)
        return try {
            // A response that does not parse to a JSON object becomes an empty object rather than
            // a failure.
            val response = httpClient.executeRequest(request, endpoint) { xml ->
                XmlToJson.parse(xml) as? JsonObject ?: JsonObject(emptyMap())
            }
            when (val result = response) {
                is NetworkResult.Success -> transform(result.data)
                is NetworkResult.Error -> {
                    AppLogger.e(TAG, "$sdkMethodName failed: ${result.error.message}")
                    null
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.e(TAG, "$sdkMethodName failed: ${e.message}")
            null
        }
    }

    /**
     * Execute a signed POST request to a query-protocol endpoint.
     *
     * @param credentials ACMA credentials for signing
     * @param endpoint The base URL (scheme + host)
     * @param service SigV4 service name ("iam", "sts", etc.)
     * @param region AWS region
     * @param params The operation's form parameters
     * @param sdkMethodName Operation name for the sdk-method header
     * @return Raw XML-to-JSON response; the error is thrown on a non-success outcome
     */
    suspend fun post(
        credentials: ACMACredentials,
        endpoint: String,
        service: String,
        region: String,
        params: Map<String, String>,
        sdkMethodName: String,
    ): JsonObject {
        val request = buildAndSign(credentials, endpoint, service, region, params, sdkMethodName)
        // This uses the same empty-object fallback as signAndExecute, but here a
        // NetworkResult.Error is thrown to the caller instead of becoming null.
        val response = httpClient.executeRequest(request, endpoint) { xml ->
            XmlToJson.parse(xml) as? JsonObject ?: JsonObject(emptyMap())
        }
        return when (val result = response) {
            is NetworkResult.Success -> result.data
            is NetworkResult.Error -> throw result.error
        }
    }

    /**
     * Execute a signed POST and parse the response into [ClientSignal]s.
     * Returns an empty list on any non-success outcome.
     *
     * @param credentials ACMA credentials for signing
     * @param endpoint The base URL (scheme + host)
     * @param service SigV4 service name ("iam", "sts", etc.)
     * @param region AWS region
     * @param params The operation's form parameters
     * @param sdkMethodName Operation name for the sdk-method header
     * @param selectItems Extracts the list of result items from the response envelope.
     *   Fallback: if empty, wraps the entire response as a single item.
     * @param buildSignal Converts each result item into a [ClientSignal].
     */
    suspend fun postForSignals(
        credentials: ACMACredentials,
        endpoint: String,
        service: String,
        region: String,
        params: Map<String, String>,
        sdkMethodName: String,
        selectItems: (JsonObject) -> List<JsonElement>,
        buildSignal: (JsonElement) -> ClientSignal,
    ): List<ClientSignal> = signAndExecute(
        credentials, endpoint, service, region, params, sdkMethodName,
        transform = { json -> selectItems(json).ifEmpty { listOf(json) }.map(buildSignal) },
    ) ?: emptyList()
}
