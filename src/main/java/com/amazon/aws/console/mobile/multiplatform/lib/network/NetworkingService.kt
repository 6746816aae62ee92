/*
 * Sends the app's HTTP requests through one Ktor client and turns the responses into status/text
 * pairs, NetworkResponse objects, NetworkResult values or decoded layouts. requestFromAPI builds a
 * regional URL and goes through requestJson, while requestUrl, apiRequest and requestLayout call
 * requestSynchronously directly. requestSynchronously is the one place that sets the body, merges
 * caller, identity, ACMA and cookie headers, and executes the call. Every response passes the
 * client's response validator, which sends latency and status dimensions to the metric service
 * through logResponseMetrics. Banner messages parsed from bodies are published on networkMessage,
 * and retryIO re-runs a block with growing delays while it returns a retryable status.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network

import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.createPlatformEngine
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.API
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.CookieProcessor
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.LayoutResponse
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.MessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkError
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResponse
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResponseMessage
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.RequestSDKOptionsKt.extractSDKOptionsFromRequest
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SerializationKt.stringify
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.net.SocketTimeoutException
import io.ktor.http.HttpMethod as KtorHttpMethod

/**
 * Networking implementation whose collaborators are resolved lazily through Koin. Each instance
 * owns its own HttpClient, so every instance has a separate connection pool and configuration.
 */
@Suppress("ktlint:standard:property-naming", "ktlint:standard:class-naming", "DEPRECATION")
open class NetworkingService : NetworkingServiceInterface, KoinComponent {
    // dependencies
    private val networkRequestTransformer: NetworkRequestTransformerInterface by inject()
    /**
     * Supplies the fallback region for request URLs and metric dimensions when none is given.
     */
    internal val regionManager: KMPRegionManagerInterface by inject()
    /**
     * Only used for the connection-type dimension of response metrics.
     */
    private val reachabilityService: KMPReachabilityServiceInterface by inject()
    /**
     * Receives the CloudWatch metric event built for each response.
     */
    private val acmaMetricService: MetricServiceDelegate by inject()
    /**
     * URL constants used to classify requests as metric, feedback, auth, API or session-check
     * calls.
     */
    private val api: API by inject()
    /**
     * Provides the debug flag, base API URL, user agent and app version. httpClient reads it
     * during construction, so it must be resolvable when this service is created.
     */
    internal val clientConfig: ClientConfiguration by inject()

    companion object {
        // Keys for the dimension and property maps built in logResponseMetrics.
        private const val REQUEST_URL = "requestURL"
        private const val ENDPOINT = "endpoint"
        private const val API_METHOD = "apiMethod"
        private const val SDK_METHOD = "sdkMethod"
        private const val XAMZN_REQUEST_ID = "xAmznRequestId"
        private const val REQUEST_REGION = "requestRegion"
        private const val STATUS_CODE = "statusCode"
        private const val CONNECTION_TYPE = "connectionType"
        const val TIME_OUT = "timeout"
        // Sixty seconds, used as both the request and the connect timeout below.
        const val TIME_OUT_IN_MILLIS = 60_000L
    }

    // HTTP client configuration using Ktor, on the app's platform engine (its stand-in setting)
    private val httpClient: HttpClient =
        HttpClient(createPlatformEngine()) {
            // Configure logging
            install(Logging) {
                // In debug builds ALL logs headers and bodies, including auth cookies and identity
                // headers, as well as URLs.
                level = if (clientConfig.IS_DEBUG) LogLevel.ALL else LogLevel.NONE
            }

            // Install JSON content negotiation
            install(ContentNegotiation) {
                json(
                    Json {
                        // These settings apply only to bodies decoded through content negotiation.
                        // The text bodies read in this class are decoded by separate Json
                        // instances with their own settings.
                        ignoreUnknownKeys = true
                        prettyPrint = true
                        isLenient = true
                    },
                )
            }

            // Configure timeouts
            install(HttpTimeout) {
                requestTimeoutMillis = 15000L
            }
            install(HttpTimeout) {
                requestTimeoutMillis = TIME_OUT_IN_MILLIS
                connectTimeoutMillis = TIME_OUT_IN_MILLIS
            }

            // Runs for each response, including error statuses. Because logResponseMetrics never
            // throws, this validator only records metrics and never rejects a response.
            HttpResponseValidator {
                validateResponse { response ->
                    logResponseMetrics(response.call.request, response)
                }
            }
        }

    /**
     * Statuses that make retryIO try again when they appear as a Pair's first value or a
     * NetworkResponse code. Any other status ends the retries at once.
     */
    private val retryErrorCodes: HashSet<Int> =
        hashSetOf(
            HttpResponseCode.InternalServerError.code,
            HttpResponseCode.BadGateway.code,
            HttpResponseCode.ServiceUnavailable.code,
            HttpResponseCode.GatewayTimeout.code,
            HttpResponseCode.ResourceNotFound.code,
        )

    /**
     * Being a StateFlow, it drops an emission equal to the current value, so the same message and
     * banner type emitted twice in a row notifies collectors only once.
     */
    override val networkMessage = MutableStateFlow<Pair<String, MessageBannerType>?>(null)
    override val forceLogout = MutableStateFlow<Unit?>(null)

    /**
     * Only requestJson sends these. They are passed as caller headers, so same-named headers added
     * later by the request transformer replace them.
     */
    internal fun getCommonHeaders(): Map<String, String> =
        mapOf(
            "Accept" to "application/json, text/javascript, */*; q=0.01",
            "Content-Type" to "application/json",
        )

    /**
     * Metric URLs match as a case-insensitive prefix, but the feedback URL matches as a
     * case-sensitive prefix.
     */
    private fun isLoggingOrFeedbackUrl(url: String): Boolean = isMetricLoggingUrl(api, url) || url.startsWith(api.FEEDBACK_URL)

    /**
     * Matches by prefix, so any path or query under one of these four endpoints counts as metric
     * logging.
     */
    private fun isMetricLoggingUrl(
        api: API,
        url: String,
    ): Boolean =
        listOf(
            api.CLOG_URL,
            api.TELEMETRY_PRE_AUTH_ENDPOINT_URL,
            api.TELEMETRY_POST_AUTH_ENDPOINT_URL,
            api.PANORAMA_ENDPOINT_URL,
        ).any { url.startsWith(it, ignoreCase = true) }

    /**
     * Returns the status and raw body text. Banners are emitted as a side effect in requestJson.
     */
    override suspend fun requestFromAPI(
        path: String,
        method: HttpMethod,
        params: Map<String, Any>?,
        tokenType: AuthenticationIdentityType?,
        regionID: String?,
        identity: KMPIdentity?,
        isAppSyncSilentAuth: Boolean?,
        shouldReplaceToken: Boolean,
    ): Pair<Int, String?> {
        // A null, empty or whitespace-only regionID falls back to the current region. For example,
        // " " and null both use the current region's id.
        val requestRegionID =
            if (!regionID.isNullOrBlank()) {
                regionID
            } else {
                regionManager.getCurrentRegionForKMP().id
            }

        // Construct the full URL
        val fullURL = "${clientConfig.API_URL}/2012-11-05/$requestRegionID/$path"
        // shouldReplaceToken becomes requestJson's shouldSkipACMAHeaders, and then
        // requestSynchronously's shouldReplaceToken. When it is true, no identity, ACMA or cookie
        // headers are sent.
        return requestJson(fullURL, method, params, tokenType, identity, isAppSyncSilentAuth, shouldReplaceToken)
    }

    /**
     * Runs on the IO dispatcher and always returns the status with the raw text. Only non-2xx
     * responses with a parseable message and 2xx responses with a message produce banners.
     */
    private suspend fun requestJson(
        url: String,
        method: HttpMethod,
        parameters: Map<String, Any>? = null,
        authenticationIdentityType: AuthenticationIdentityType? = AuthenticationIdentityType.DefaultIdentity,
        accountIdentity: KMPIdentity? = null,
        isSilent: Boolean? = false,
        shouldSkipACMAHeaders: Boolean,
    ): Pair<Int, String?> =
        withContext(Dispatchers.IO) {
            // Make the request
            val response =
                requestSynchronously(
                    url,
                    getCommonHeaders(),
                    method,
                    parameters,
                    authenticationIdentityType,
                    accountIdentity,
                    isSilent,
                    shouldSkipACMAHeaders,
                )

            // Parse the response
            val networkResponse =
                NetworkResponse(
                    response.bodyAsText(Charsets.UTF_8),
                    response.status.value,
                )

            // Any status outside 200..299 is returned as-is with its body, after optional logging
            // and an error banner.
            if (networkResponse.code < 200 || networkResponse.code >= 300) {
                val message = parseMessage(networkResponse.text)?.message
                if (message != null) {
                    AppLogger.i(
                        "requestJson",
                        "Request failed. Code: ${response.status.value} Message: ${response.bodyAsText(Charsets.UTF_8)}",
                    )
                    // 401 never shows a banner. isSilent must be exactly false, so a null isSilent
                    // also suppresses the banner.
                    if (networkResponse.code != 401 && isSilent == false) {
                        networkMessage.emit(Pair(message, MessageBannerType.Error))
                    }
                } else {
                    AppLogger.i(
                        "requestJson",
                        "Request failed with empty message. Code: ${response.status.value} ${response.bodyAsText(Charsets.UTF_8)}",
                    )
                }

                return@withContext Pair(networkResponse.code, networkResponse.text)
            }

            // A successful empty body skips parsing, which avoids logging it as a parse error.
            if (networkResponse.text.isEmpty()) {
                return@withContext Pair(networkResponse.code, "")
            }

            // A 2xx body that decodes as NetworkResponseMessage and has a non-null message shows a
            // success banner, unless the call is silent.
            parseMessage(networkResponse.text)?.let {
                it.message?.let { message ->
                    AppLogger.d("requestJson", "networkService message: $message")
                    if (isSilent == false) {
                        networkMessage.emit(Pair(message, MessageBannerType.Success))
                    }
                }
            }
            Pair(networkResponse.code, networkResponse.text)
        }

    /**
     * Uses the default Json configuration, which rejects unknown keys. A body holding fields
     * beyond those of NetworkResponseMessage, or one that is not JSON, is logged as an error and
     * yields null.
     */
    private fun parseMessage(jsonString: String?): NetworkResponseMessage? {
        if (jsonString.isNullOrEmpty()) {
            return null
        }

        return try {
            Json.decodeFromString(NetworkResponseMessage.serializer(), jsonString)
        } catch (e: SerializationException) {
            AppLogger.e("parseOrNull", "Serialization error", e)
            null
        } catch (e: IllegalArgumentException) {
            AppLogger.e("parseOrNull", "Invalid JSON syntax", e)
            null
        } catch (e: Exception) {
            AppLogger.e("parseOrNull", "Unexpected parsing error", e)
            null
        }
    }

    /**
     * Decodes a layout fetched with GET, no caller headers and no parameters.
     */
    override suspend fun requestLayout(
        layoutURL: String,
        forceReload: Boolean,
    ): LayoutResponse? =
        withContext(Dispatchers.IO) {
            // In requestUrl's parameter order: isAppSyncSilentAuth is true, which adds the
            // isSilent header. urlEncoded is false, so identity and cookie headers are included,
            // and the v and ua query parameters are kept.
            val response =
                requestUrl(
                    layoutURL,
                    null,
                    HttpMethod.Get,
                    null,
                    true,
                    AuthenticationIdentityType.DefaultIdentity,
                    false,
                    false,
                )
            // An error status or a body that fails to decode returns null. Unknown keys are ignored.
            if (response.code !in 200..299) return@withContext null
            try {
                // A SerializationException is an IllegalArgumentException, so both malformed JSON
                // and a shape mismatch are caught here.
                Json { ignoreUnknownKeys = true }.decodeFromString(LayoutResponse.serializer(), response.text)
            } catch (e: IllegalArgumentException) {
                AppLogger.e("requestLayout", "Layout decoding error", e)
                null
            }
        }

    /**
     * Builds and executes one HTTPS request and returns the raw response whatever its status. Only
     * transport failures, such as timeouts or connection errors, surface as exceptions.
     */
    suspend fun requestSynchronously(
        urlString: String,
        headers: Map<String, String>?,
        method: HttpMethod,
        params: Map<String, Any>?,
        tokenType: AuthenticationIdentityType? = AuthenticationIdentityType.DefaultIdentity,
        identity: KMPIdentity? = null,
        isAppSyncSilentAuth: Boolean? = false,
        shouldReplaceToken: Boolean,
        shouldRemoveBodyWhenRequest: Boolean = false,
    ): HttpResponse {
        val requestBuilder = HttpRequestBuilder()

        // Extract host and path from URL
        val urlParts = urlString.removePrefix("https://").split("/", limit = 2)
        val host = urlParts[0]
        val path = if (urlParts.size > 1) urlParts[1] else ""
        // The protocol is always HTTPS, whatever scheme the string carried.
        requestBuilder.url {
            protocol = URLProtocol.HTTPS
            this.host = host
            encodedPath = path
        }

        requestBuilder.method =
            when (method) {
                HttpMethod.Get -> KtorHttpMethod.Get
                HttpMethod.Post -> KtorHttpMethod.Post
                HttpMethod.Delete -> KtorHttpMethod.Delete
                HttpMethod.Put -> KtorHttpMethod.Put
            }

        // GET sends parameters in the query string. POST and DELETE send a serialized JSON body.
        // PUT sends no body.
        when (method) {
            HttpMethod.Get ->
                // Add parameters for GET requests
                params?.forEach { (key, value) ->
                    val parameterValue = if (value is JsonPrimitive) value.contentOrNull else value.toString()
                    // JsonPrimitive values use their content without JSON quotes. A JsonNull gives
                    // null, and Ktor's parameter() skips null values, so that key is omitted.
                    requestBuilder.parameter(key, parameterValue)
                }

            HttpMethod.Post ->
                if (urlString.startsWith(api.FEEDBACK_URL)) {
                    // A null params map sends an empty string body, the same as in the general
                    // POST branch below.
                    requestBuilder.setBody(params?.let { stringify(it, Json) } ?: "")
                } else if (!urlString.endsWith("authorizeSecurityGroupIngress") &&
                    !urlString.endsWith("authorizeSecurityGroupEgress")
                ) {
                    requestBuilder.setBody(params?.let { stringify(it, Json) } ?: "")
                } else {
                    // Security group rule requests send the serialized parameters as a single "args" string
                    requestBuilder.setBody(
                        Json.encodeToString(
                            JsonObject.serializer(),
                            JsonObject(mapOf("args" to JsonPrimitive(params?.let { stringify(it, Json) }))),
                        ),
                    )
                }

            // DELETE also carries the parameters as a JSON body, not as query parameters.
            HttpMethod.Delete ->
                requestBuilder.setBody(params?.let { stringify(it, Json) } ?: "")

            // The method stays PUT, but no body is attached.
            HttpMethod.Put ->
                AppLogger.i("requestSynchronously", "No http put method defined")
        }

        // Create a mutable map for headers
        val mutableHeaders =
            mutableMapOf<String, String>().apply {
                // Added first, so a caller header named isSilent would replace it.
                if (isAppSyncSilentAuth == true) {
                    put("isSilent", "silent")
                }
                // Add provided headers
                headers?.forEach { (key, value) ->
                    put(key, value)
                }
                // Add default and authentication headers
                if (!shouldReplaceToken) {
                    // All of this block is skipped when shouldReplaceToken is true. In that case
                    // only isSilent and the caller's headers, plus any Host override below, are
                    // sent.
                    if (identity == null) {
                        // Without an explicit identity, the transformer's current ARN is used. If
                        // it returns null, no ARN header is sent.
                        networkRequestTransformer.identityARN()?.let {
                            put("x-aws-mc-arn", it)
                        }
                    } else {
                        put("x-aws-mc-arn", identity.arn)
                    }
                    put("User-Agent", clientConfig.USER_AGENT)
                    // The transformer receives the map built so far, and its result overwrites
                    // keys of the same name, including caller headers.
                    putAll(networkRequestTransformer.getACMANetworkHeaders(this, urlString))

                    // Get authentication data
                    val authData =
                        networkRequestTransformer.getAuthDataForIdentity(
                            identity,
                            this,
                            this@NetworkingService.isLoggingOrFeedbackUrl(urlString),
                        )
                    // The logging or feedback flag is also passed to the transformer, so it can
                    // shape the auth data it returns for those URLs.
                    val (acmaHeaders, cookie) = authData
                    val loggingOrFeedbackUrl = this@NetworkingService.isLoggingOrFeedbackUrl(urlString)
                    // Metric and feedback requests do not receive the ACMA auth headers, only the
                    // cookie and possibly mbtc3 below.
                    if (!loggingOrFeedbackUrl) {
                        acmaHeaders.headers.forEach { (key, value) ->
                            put(key, value)
                        }
                    }
                    // Only NoIdentity suppresses the cookie. A null tokenType still gets it, as
                    // long as the auth data holds a non-empty cookie.
                    if (tokenType != AuthenticationIdentityType.NoIdentity && authData.cookie.length > 0) {
                        CookieProcessor.getAuthCookieString(cookie)?.let { authCookieString ->
                            val existingCookie = headers?.get("Cookie")
                            if (existingCookie != null) {
                                // The auth cookie string is placed directly before the caller's
                                // Cookie value.
                                put("Cookie", authCookieString + existingCookie)
                            } else {
                                put("Cookie", authCookieString)
                            }
                        }
                        // mbtc3 is restored here only for metric and feedback URLs, which skipped
                        // the ACMA headers above.
                        if (loggingOrFeedbackUrl && acmaHeaders.headers.containsKey("mbtc3")) {
                            put("mbtc3", acmaHeaders.headers["mbtc3"] ?: "")
                        }
                    }
                }
            }

        // These are exact-string matches and run after the identity block, so the Host override
        // applies even when shouldReplaceToken is true.
        if (urlString == api.PANORAMA_ENDPOINT_URL) {
            mutableHeaders["Host"] = "metrics-collector.example"
        } else if (urlString == api.TELEMETRY_PRE_AUTH_ENDPOINT_URL) {
            mutableHeaders["Host"] = api.TELEMETRY_PRE_AUTH_HOST
        } else if (urlString == api.TELEMETRY_POST_AUTH_ENDPOINT_URL) {
            mutableHeaders["Host"] = api.TELEMETRY_POST_AUTH_HOST
        }

        // Headers are appended, not set, on top of whatever the builder already holds.
        mutableHeaders.forEach { (key, value) ->
            requestBuilder.headers.append(key, value)
        }

        // App version and user agent query parameters, unless suppressed
        if (!shouldRemoveBodyWhenRequest) {
            // Despite the flag's name, here it only suppresses these two query parameters, and the
            // body is set as above.
            requestBuilder.url.parameters.append("v", clientConfig.APP_VERSION)
            requestBuilder.url.parameters.append("ua", clientConfig.USER_AGENT)
        }

        // Execute the request
        try {
            // The client keeps Ktor's default of not throwing on error statuses, so 4xx and 5xx
            // responses are returned normally.
            return httpClient.request(requestBuilder)
        } catch (e: Exception) {
            // Timeouts get their own log message. Both paths rethrow, so callers always see the
            // original exception.
            if (e is SocketTimeoutException) {
                AppLogger.e("requestSynchronously", "SocketTimeoutException.", e)
                throw e
            }
            AppLogger.e("requestSynchronously", "Network call failed.", e)
            throw e
        }
    }

    /**
     * urlEncoded is passed in the shouldReplaceToken position, so true sends the request without
     * identity, ACMA or cookie headers. The identity is always null, which means the transformer's
     * ARN is used.
     */
    override suspend fun requestUrl(
        url: String,
        headers: Map<String, String>?,
        method: HttpMethod,
        params: Map<String, Any>?,
        isAppSyncSilentAuth: Boolean?,
        tokenType: AuthenticationIdentityType?,
        urlEncoded: Boolean,
        shouldRemoveBodyWhenRequest: Boolean,
    ): NetworkResponse {
        val response =
            requestSynchronously(
                url,
                headers,
                method,
                params,
                tokenType ?: AuthenticationIdentityType.DefaultIdentity,
                null,
                isAppSyncSilentAuth,
                urlEncoded,
                shouldRemoveBodyWhenRequest,
            )

        // Reads the whole body as UTF-8 text, whatever the status.
        val responseText = response.bodyAsText(Charsets.UTF_8)
        return NetworkResponse(
            responseText,
            response.status.value,
        )
    }

    /**
     * Sends like requestUrl and maps the status to a NetworkResult. Every error, including server
     * errors, is wrapped as NetworkException.Authentication with a NetworkError that tells the
     * cases apart.
     */
    override suspend fun apiRequest(
        url: String,
        headers: Map<String, String>?,
        method: HttpMethod,
        params: Map<String, Any>?,
        isAppSyncSilentAuth: Boolean?,
        tokenType: AuthenticationIdentityType?,
        urlEncoded: Boolean,
        shouldRemoveBodyWhenRequest: Boolean,
    ): NetworkResult<String> {
        val identityType = tokenType ?: AuthenticationIdentityType.DefaultIdentity
        val response =
            requestSynchronously(
                url,
                headers,
                method,
                params,
                identityType,
                null,
                isAppSyncSilentAuth,
                urlEncoded,
                shouldRemoveBodyWhenRequest,
            )
        val statusCode = response.status.value
        val responseText = response.bodyAsText(Charsets.UTF_8)

        // Map the status code to a NetworkResult
        return when {
            // For example, 204 gives Success with an empty string, 503 gives SERVER_ERROR, and 404
            // falls through to UNKNOWN.
            statusCode in 200..299 -> NetworkResult.Success(responseText)
            statusCode == 401 -> NetworkResult.Error(NetworkException.Authentication(responseText, null, NetworkError.UNAUTHORIZED))
            statusCode == 409 -> NetworkResult.Error(NetworkException.Authentication(responseText, null, NetworkError.CONFLICT))
            statusCode == 408 -> NetworkResult.Error(NetworkException.Authentication(responseText, null, NetworkError.REQUEST_TIMEOUT))
            statusCode == 413 -> NetworkResult.Error(NetworkException.Authentication(responseText, null, NetworkError.PAYLOAD_TOO_LARGE))
            statusCode in 500..599 -> NetworkResult.Error(NetworkException.Authentication(responseText, null, NetworkError.SERVER_ERROR))
            else -> NetworkResult.Error(NetworkException.Authentication(responseText, null, NetworkError.UNKNOWN))
        }
    }

    /**
     * Makes up to times attempts in the loop and then one final attempt whose result or exception
     * is returned as-is. With times 3, initialDelay 100, factor 2 and maxDelay 1000, it waits 100,
     * 200 and 400 ms between the four calls. Exceptions from the block are not caught.
     */
    override suspend fun <T> retryIO(
        times: Int,
        initialDelay: Long,
        maxDelay: Long,
        factor: Int,
        requestPath: String,
        block: suspend () -> T,
    ): T {
        var currentDelay = initialDelay
        repeat(times) {
            val result = executeNetworkBlock(block)
            // Results that are neither a Pair nor a NetworkResponse match no branch, so they are
            // never returned early and the loop retries until its attempts run out.
            when (result) {
                is Pair<*, *> ->
                    if (!retryErrorCodes.contains(result.first)) {
                        return result
                    }

                is NetworkResponse ->
                    if (!retryErrorCodes.contains(result.code)) {
                        return result
                    }
            }
            delay(currentDelay)
            currentDelay = getRetryDelay(currentDelay, factor, maxDelay)
        }
        // This last attempt is returned even if it carries a retryable status.
        return block()
    }

    /**
     * Simply invokes the block. retryIO runs every in-loop attempt through it.
     */
    suspend fun <T> executeNetworkBlock(block: suspend () -> T): T = block()

    /**
     * True for session-check URLs and for the four metric endpoints, all matched by prefix.
     */
    internal fun shouldSkipUnauthorized(requestPath: String): Boolean =
        requestPath.startsWith(api.AUTH_SESSION_CHECK_URL) ||
            isMetricLoggingUrl(api, requestPath)

    /**
     * Multiplies by factor and caps at maxDelay. For example, with curDelay 1000, factor 2 and
     * maxDelay 3000, it gives 2000, then 3000 instead of 4000.
     */
    fun getRetryDelay(
        curDelay: Long,
        factor: Int,
        maxDelay: Long,
    ): Long {
        val nextDelay = curDelay * factor
        return if (nextDelay > maxDelay) {
            maxDelay
        } else {
            nextDelay
        }
    }

    /**
     * Builds one latency metric with request dimensions for each response seen by the response
     * validator, and hands it to the metric service.
     */
    fun logResponseMetrics(
        request: HttpRequest,
        response: HttpResponse,
    ) {
        val requestURL = request.url.toString()
        // Responses from the metric endpoints themselves are not measured, so posting a metric
        // does not produce another metric.
        if (isMetricLoggingUrl(api, requestURL)) return
        var endpoint: String? = null
        var apiMethod: String? = null
        var sdkMethod: String? = null
        // Milliseconds between the request and response timestamps, truncated to Int.
        val requestLatency = (response.responseTime.timestamp - response.requestTime.timestamp).toInt()
        val xAmznRequestId = response.headers["x-amzn-RequestId"]
        // The auth endpoint is tested first, so a URL containing both endpoint strings is labelled
        // as auth. A URL containing neither leaves endpoint null.
        when {
            requestURL.contains(api.AUTH_ENDPOINT) -> {
                endpoint = "nt_r_lunaauth"
            }

            requestURL.contains(api.API_ENDPOINT) -> {
                endpoint = "nt_r_luna"
            }
        }
        when {
            requestURL.contains(api.AUTH_URL) -> {
                // Takes the text after the last "lunaauth" up to the query. For example,
                // ".../lunaauth/session?x=1" gives "/session".
                apiMethod = requestURL.split("lunaauth").last().split("?").first()
            }

            requestURL.contains(api.API_URL) -> {
                // Splits on the third path segment, or on the current region if there is none, and
                // keeps the rest before the query. For example, ".../us-east-1/ec2/describe?v=1"
                // gives "/ec2/describe".
                apiMethod =
                    requestURL
                        .split(request.url.segments.getOrNull(2) ?: regionManager.getCurrentRegionForKMP().id)
                        .last()
                        .split("?")
                        .first()
            }

            requestURL.contains(api.FEEDBACK_URL) -> {
                apiMethod = "feedback"
            }
        }
        // Limits the dimension to 28 characters. A null apiMethod stays null.
        apiMethod = apiMethod?.take(28)
        val requestRegion = request.url.segments.getOrNull(2) ?: regionManager.getCurrentRegionForKMP().id
        if (request.url.segments.contains("luna")) {
            val methodName = extractSDKOptionsFromRequest(request)?.methodName
            val candidateMethodName = methodName ?: request.url.segments.drop(3).take(2).joinToString("_")
            // The method name and region share a 27-character budget. For example, region
            // "us-east-1" (9 characters) leaves 18 characters for sdkMethod.
            val maxMethodNameLength = 27 - requestRegion.length
            sdkMethod = candidateMethodName.take(maxMethodNameLength)
        }
        // Dimensions may hold null for endpoint, apiMethod and sdkMethod when no rule above
        // matched.
        val dimension =
            mapOf<String, String?>(
                ENDPOINT to endpoint,
                API_METHOD to apiMethod,
                SDK_METHOD to sdkMethod,
                REQUEST_REGION to requestRegion,
                STATUS_CODE to response.status.value.toString(),
                CONNECTION_TYPE to reachabilityService.getConnectionTypeInKMP().name,
            )

        val metric =
            EMFMetric(
                name = "NetworkResponseAllLatency",
                unit = EMFMetricUnit.Milliseconds,
                value = requestLatency.toDouble(),
            )

        // The request id header may be absent, which leaves a null value here.
        val logData =
            mapOf(
                XAMZN_REQUEST_ID to xAmznRequestId,
                REQUEST_URL to requestURL,
            )

        val metricLogEvent =
            CloudWatchMetric(
                dimensions = dimension,
                metric = metric,
                additionalProperties = logData,
            )

        // Called from the response validator, so this runs before the response reaches the caller
        // of the request.
        acmaMetricService.putLogEvent(metricLogEvent)
    }
}
