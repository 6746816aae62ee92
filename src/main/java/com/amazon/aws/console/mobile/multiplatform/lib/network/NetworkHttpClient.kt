/*
 * Sends the app's HTTP calls through one Ktor client that logs traffic with credential headers
 * masked, applies timeouts from the constructor's configuration, and retries 5xx, 408, 429 and
 * throttled 400 responses up to MAX_RETRIES times. An HttpSend interceptor installed in init sees
 * each attempt and writes response metrics for the attempt that ends a request chain, while
 * retryCondition logs the attempts that will be retried; final 401s go to the networking
 * interceptor. requestFromAPI and requestLayout build headers through the injected request
 * transformer and CookieProcessor. The prepare* methods return SigV4-signed request builders that
 * executeRequest sends and maps to NetworkResult. Attributes set by setSdkMethod and
 * markFeedOnDeviceRetrieval travel with a request into the interceptor and decide its metric label
 * and whether it is logged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network

import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.awsSigning.AwsSigV4Signer
import com.amazon.aws.console.mobile.multiplatform.lib.awsSigning.AwsSigV4SignerError
import com.amazon.aws.console.mobile.multiplatform.lib.createPlatformEngine
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.utils.FreeTierUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.CookieProcessor
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.HttpClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.LayoutResponse
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkError
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.RequestSDKOptionsKt
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.s3.S3Client
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.encodedPath
import io.ktor.http.isSuccess
import io.ktor.util.AttributeKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.ktor.http.HttpMethod as KtorHttpMethod

/**
 * Network client implementation using Ktor for KMP
 *
 * Handles HTTP requests using the Ktor client, with Koin dependency injection:
 *
 * 1. Koin injection for core AWS dependencies and services needed throughout the layer
 * 2. The Ktor engine is passed via the constructor (for testing)
 */
class NetworkHttpClient(
    engine: HttpClientEngine = createPlatformEngine(),
    private val configuration: HttpClientConfiguration
) : KoinComponent {

    /**
     * Shared Json instance that encodes request bodies, parses error bodies and decodes layouts.
     * It is resolved from Koin on first access, so the module must bind Json before any request is
     * built.
     */
    val json: Json by inject()
    /**
     * Receives every metric event built in this class, both the header-size metric and the
     * response metrics.
     */
    private val acmaMetricService: MetricServiceDelegate by inject()
    /**
     * Gives the current region. It is the default region for requestFromAPI, the region in layout
     * URLs, the region in the free tier URL check and the region dimension of response metrics.
     */
    private val regionManager: KMPRegionManagerInterface by inject()
    /**
     * Supplies the connection type dimension of the response metrics.
     */
    private val reachabilityService: KMPReachabilityServiceInterface by inject()
    /**
     * Read while the httpClient below is being configured (IS_DEBUG picks the log level), so
     * ClientConfiguration must already be registered in Koin when this class is constructed.
     */
    private val clientConfig: ClientConfiguration by inject()
    /**
     * Supplies the identity ARN, the ACMA network headers, and the auth headers plus cookies that
     * requestFromAPI and requestLayout add, in that order.
     */
    private val networkRequestTransformer: NetworkRequestTransformerInterface by inject()
    /**
     * Source of the current identity for 401 handling and for the identityType metric property.
     */
    private val identityService: IdentityServiceDelegate by inject()
    /**
     * Receives the current identity when a final response is 401 and the request is not a feed
     * on-device retrieval.
     */
    private val networkingInterceptor: KMPNetworkingInterceptorDelegate by inject()

    /**
     * Built once per instance from the injected engine. Every request method below goes through
     * it, so the logging, timeout and retry plugins installed here apply to all of them.
     */
    private val httpClient = HttpClient(engine) {
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    AppLogger.d("NetworkHttpClient", message)
                }
            }
            // Debug builds also log bodies (ALL). Other builds log only request and response
            // headers, with the sensitive ones masked below.
            level = if (clientConfig.IS_DEBUG) LogLevel.ALL else LogLevel.HEADERS
            // Header names are compared ignoring case, so any casing of Authorization, Cookie,
            // Set-Cookie or X-Amz-Security-Token is masked in the log output.
            sanitizeHeader { header ->
                header.equals(HttpHeaders.Authorization, ignoreCase = true) ||
                    header.equals(HttpHeaders.Cookie, ignoreCase = true) ||
                    header.equals(HttpHeaders.SetCookie, ignoreCase = true) ||
                    header.equals("X-Amz-Security-Token", ignoreCase = true)
            }
        }

        // All three limits come from the constructor's HttpClientConfiguration. The request
        // timeout bounds the whole call, the connect timeout bounds opening the connection, and
        // the socket timeout bounds the gap between data packets.
        install(HttpTimeout) {
            requestTimeoutMillis = configuration.requestTimeoutInMillis
            connectTimeoutMillis = configuration.connectionTimeout
            socketTimeoutMillis = configuration.socketTimeoutInMillis
        }

        install(HttpRequestRetry) {
            // Each response is judged by retryCondition, and at most MAX_RETRIES extra attempts
            // follow the first one.
            retryIf(maxRetries = MAX_RETRIES) { request, response ->
                retryCondition(request, response)
            }

            // Waits a fixed delay of the plugin's default length between attempts instead of
            // growing it.
            constantDelay()
            // Each retried request is stamped with its attempt number in x-retry-count. The
            // HttpSend interceptor and logResponseMetrics read it back to tell retries from the
            // final attempt.
            modifyRequest { request ->
                addRetryCountHeader(this, request)
            }
        }
    }

    /**
     * Registered after the plugins above. The interceptor wraps execute and returns the call it
     * got, so the caller still receives the response.
     */
    init {
        // Response interceptor: logs response metrics and handles unauthorized responses
        // once no further retry will happen
        httpClient.plugin(HttpSend).intercept { request ->
            val sdkMethod = request.attributes.getOrNull(SDK_METHOD_ATTRIBUTE)
            // Attributes are read from the outgoing request, so flags set on the builder by
            // markFeedOnDeviceRetrieval or setSdkMethod are visible here.
            val isFeedOnDeviceRetrieval = request.attributes.getOrNull(FEED_ON_DEVICE_RETRIEVAL_ATTRIBUTE) == true
            // Sends this attempt. Everything after this line inspects the finished call.
            val call = execute(request)
            val rawRetryCount = request.headers[X_RETRY_COUNT]
            // The first attempt has no header and counts as 0. A missing or non-numeric header
            // also reads as 0.
            val retryCount = rawRetryCount?.toIntOrNull() ?: 0

            // Responses that will be retried are logged by the retry condition;
            // non-free-tier account responses are not logged
            val shouldLogMetric = if (retryCount < MAX_RETRIES && shouldRetryResponse(call.response)) {
                false
            } else {
                // A 400 from the free tier URL that reports a non-free-tier account produces no
                // metric and no unauthorized handling.
                !isNonFreeTierAccountResponse(call.request, call.response)
            }

            // The body is read only for final 4xx/5xx responses and is capped at
            // MAX_ERROR_BODY_CHARS characters. A read failure leaves it null instead of failing
            // the call.
            val errorBody = if (shouldLogMetric && call.response.status.value >= HTTP_ERROR_STATUS_FLOOR) {
                runCatching { call.response.bodyAsText().take(MAX_ERROR_BODY_CHARS) }.getOrNull()
            } else {
                null
            }

            AppLogger.d(
                "NetworkHttpClient",
                "HttpSend Interceptor - Raw header: '$rawRetryCount', Parsed count: $retryCount, " +
                    "Status: ${call.response.status.value}, shouldLogMetric: $shouldLogMetric"
            )
            // Metrics and 401 handling run on the attempt that ends the request chain, not on
            // attempts that will be retried.
            if (shouldLogMetric) {
                AppLogger.d(
                    "NetworkHttpClient",
                    "HttpSend Interceptor - Final result for ${call.request.url}: Status: ${call.response.status.value}"
                )
                // Feed on-device retrieval requests are left out of metrics.
                // handleUnauthorizedResponse receives the same flag and skips them too.
                if (!isFeedOnDeviceRetrieval) {
                    logResponseMetrics(call.request, call.response, false, errorBody, sdkMethod)
                }
                handleUnauthorizedResponse(isFeedOnDeviceRetrieval, call.response)
            }
            // Returned unchanged so the rest of Ktor's pipeline, including the retry plugin, sees
            // this response.
            call
        }
    }

    // Network error handling with conditional retry logic
    private fun retryCondition(
        request: HttpRequest,
        response: HttpResponse
    ): Boolean {
        // Responses bound for a retry are logged here with isRetry = true, which adds the "_retry"
        // suffix to their metric names. The interceptor's skip condition mirrors this check, so
        // such a response is not also logged as final.
        val shouldRetry = shouldRetryResponse(response)

        if (shouldRetry) {
            AppLogger.d("NetworkHttpClient", "Retry condition met for ${request.url} - Status: ${response.status.value}")
            // Uses the request stored on the response's call, which carries the x-retry-count
            // header of the attempt being judged.
            logResponseMetrics(
                response.call.request,
                response,
                true
            )
        } else {
            AppLogger.d("NetworkHttpClient", "No retry needed for ${request.url} - Status: ${response.status.value}")
        }

        return shouldRetry
    }

    /**
     * Writes the retry plugin's count for this attempt as text. The interceptor and
     * logResponseMetrics parse it back with toIntOrNull.
     */
    private fun addRetryCountHeader(retryContext: HttpRetryModifyRequestContext, builder: HttpRequestBuilder) {
        builder.header(X_RETRY_COUNT, retryContext.retryCount.toString())
        AppLogger.d("NetworkHttpClient", "Making request to ${builder.url}")
    }

    /**
     * Builds the signing-relevant headers for POST requests. A blank value is dropped, so an empty
     * amzTarget omits x-amz-target and an empty content type omits Content-Type.
     * x-amz-content-sha256 is the SHA-256 of the exact body text that is later sent and signed.
     */
    private fun createCommonHeaders(host: String, body: String, amzTarget: String, contentType: String): HeadersBuilder {
        val headers = mapOf(
            "Content-Type" to contentType,
            "host" to host,
            "x-amz-target" to amzTarget,
            "x-amz-content-sha256" to AwsSigV4Signer.createSha256Hash(body)
        )
        return HeadersBuilder().apply {
            headers.forEach { (key, value) ->
                if (value.isNotBlank()) {
                    append(key, value)
                }
            }
        }
    }

    /**
     * Convert request body parameters map to valid JSON string
     */
    private fun encodeParametersToJson(parameters: Map<String, Any>?): String {
        // A null map becomes "{}". String, number and boolean values become JSON primitives, and
        // JsonElement values pass through. Any other type is logged as an error and sent as its
        // toString() text; for example, a list [1, 2] becomes the string "[1, 2]".
        val jsonElementMap = parameters?.mapValues { (key, value) ->
            when (value) {
                is JsonElement -> value
                is String -> JsonPrimitive(value)
                is Number -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                else -> {
                    AppLogger.e("NetworkHttpClient", "requestFromAPI - Unknown type for key: $key, type: ${value::class.simpleName}")
                    JsonPrimitive(value.toString())
                }
            }
        }.orEmpty()

        // Entry order follows the parameters map.
        val jsonObject = JsonObject(jsonElementMap)
        return json.encodeToString(JsonObject.serializer(), jsonObject)
    }

    /**
     * Extracts an error type from a raw JSON error response body, if present.
     *
     * Error responses from JSON-protocol backends carry a `__type` field, e.g.
     * `{"__type":"AccessDeniedException","message":"..."}`. The body is only parsed when it
     * starts with `{` and contains `__type`; parse failures yield null.
     *
     * Returns null for non-JSON bodies (e.g. HTML error pages) or when no `__type` is present.
     */
    private fun errorTypeFromBody(rawBody: String?): String? {
        if (rawBody == null) return null
        val body = rawBody.trim()
        // The cheap text checks come first, so HTML pages and bodies without the key are never
        // parsed.
        if (!body.startsWith("{") || !body.contains(TYPE_KEY)) return null
        return runCatching {
            // If __type holds an object or array, jsonPrimitive throws, and runCatching turns that
            // into null.
            json.parseToJsonElement(body).jsonObject[TYPE_KEY]?.jsonPrimitive?.content
        }.getOrNull()
    }

    private fun handleUnauthorizedResponse(isFeedOnDeviceRetrieval: Boolean, response: HttpResponse) {
        // Only handle unauthorized (401) responses
        val isUnauthorized = response.status == HttpStatusCode.Unauthorized

        // Only a 401 that is not a feed on-device retrieval is handled. With no current identity
        // nothing is called. The second argument is passed as an empty string.
        if (isUnauthorized && !isFeedOnDeviceRetrieval) {
            val identity = identityService.getCurrentIdentityForKMP()
            identity?.let { id ->
                networkingInterceptor.onUnauthorizedForKMP(id, "")
            }
        }
    }

    /** Type of the current identity, or "unknown" when there is none. */
    private fun identityTypeDimension(): String =
        identityService.getCurrentIdentityForKMP()?.type?.toString() ?: UNKNOWN_IDENTITY_TYPE

    /**
     * For error bodies that carry no `__type`/ErrorType, classifies a well-known
     * access-denied phrase in the body as [ACCESS_DENIED_ERROR_TYPE].
     */
    private fun inferredErrorType(rawBody: String?): String? {
        if (rawBody == null) return null
        // Example: the body "User is not authorized to perform this action" yields
        // AccessDeniedException. A body with neither phrase, or a null body, yields null. Matching
        // ignores case.
        return ACCESS_DENIED_PHRASES.any { rawBody.contains(it, ignoreCase = true) }
            .takeIf { it }?.let { ACCESS_DENIED_ERROR_TYPE }
    }

    /**
     * True when a 400 response from the free tier API reports a non-free-tier account.
     */
    private suspend fun isNonFreeTierAccountResponse(request: HttpRequest, response: HttpResponse): Boolean {
        // The full URL string, query included, must equal the free tier API URL for the current
        // region exactly, and the status must be 400. Otherwise the body is not read.
        val url = request.url.toString()
        val region = regionManager.getCurrentRegionForKMP().id
        if (url != URLs.freeTierApiUrl(region) || response.status.value != 400) {
            return false
        }
        // Any exception while reading or classifying the body is logged and treated as a normal
        // account, so the response is then logged as usual.
        return try {
            val body = response.bodyAsText()
            val isNonFreeTierAccount = FreeTierUtils.INSTANCE.isNonFreeTierAccount(body)
            if (isNonFreeTierAccount) {
                AppLogger.d("NetworkHttpClient", "Non-free tier account")
            }
            isNonFreeTierAccount
        } catch (e: Exception) {
            AppLogger.d("NetworkHttpClient", "Error checking non-free tier account: ${e.message}")
            false
        }
    }

    private fun isThrottlingException(response: HttpResponse): Boolean {
        return try {
            // Called from the non-suspending retry check, so the body is read with runBlocking on
            // the calling thread. Read errors count as not throttling.
            val bodyText = runBlocking { response.bodyAsText() }
            AppLogger.d("NetworkHttpClient", "Checking ThrottlingException - Body: $bodyText")
            // Any body that mentions ThrottlingException counts, whether or not it sits in a
            // __type field.
            val isThrottling = bodyText.contains("\"__type\":\"ThrottlingException\"") ||
                bodyText.contains("ThrottlingException")
            AppLogger.d("NetworkHttpClient", "ThrottlingException check result: $isThrottling")
            isThrottling
        } catch (e: Exception) {
            AppLogger.d("NetworkHttpClient", "Error checking ThrottlingException: ${e.message}")
            false
        }
    }

    /**
     * Logs the estimated byte size of the outgoing request headers, with the size of the
     * `Cookie` header and the number of cookies. Each header line counts
     * [HEADER_LINE_OVERHEAD_BYTES] extra bytes (": " and CRLF). Informational, not a limit.
     */
    private fun logRequestHeaderSizeMetric(
        path: String,
        region: String,
        apiMethodName: String,
        headers: Map<String, String>,
    ) {
        // Looked up with the exact key "Cookie", the spelling requestFromAPI and requestLayout use
        // when they add cookies.
        val cookieHeader = headers["Cookie"]
        val cookieHeaderBytes = cookieHeader?.encodeToByteArray()?.size ?: 0
        // Counts the non-blank pieces between ";" separators. For example, "a=1; b=2;" gives 2
        // cookies and 9 bytes.
        val cookieCount = cookieHeader?.split(";")?.count { it.isNotBlank() } ?: 0
        val headerBytes = headers.entries.sumOf {
            it.key.encodeToByteArray().size + it.value.encodeToByteArray().size + HEADER_LINE_OVERHEAD_BYTES
        }

        // The total is sent as a Count metric named api_request_header_bytes, with method and
        // region as dimensions. The path, cookie sizes and header count go along as properties.
        CloudWatchMetric(
            dimensions = mapOf(
                API_METHOD to apiMethodName,
                REQUEST_REGION to region,
                VIEW_TYPE to "KMP"
            ),
            metric = EMFMetric(
                name = "api_request_header_bytes",
                unit = EMFMetricUnit.Count,
                value = headerBytes.toDouble()
            ),
            additionalProperties = mapOf(
                REQUEST_PATH to path,
                COOKIE_HEADER_BYTES to cookieHeaderBytes.toString(),
                COOKIE_COUNT to cookieCount.toString(),
                HEADER_COUNT to headers.size.toString()
            )
        ).also(acmaMetricService::putLogEvent)
    }

    /**
     * Called with isRetry = true from retryCondition, and with isRetry = false from the
     * interceptor for the final attempt, which also passes rawBody and sdkMethod. It emits seven
     * metrics per response, plus one more for each of x-amz-target and x-amz-requested-operation
     * that the request carries.
     */
    private fun logResponseMetrics(
        request: HttpRequest,
        response: HttpResponse,
        isRetry: Boolean = false,
        rawBody: String? = null,
        sdkMethod: String? = null,
    ) {
        // The full URL, query string included, is logged as the request URL.
        val path = request.url.toString()
        // Reads the header of the attempt being logged. A first attempt reads 0.
        val retryCount = request.headers[X_RETRY_COUNT]?.toIntOrNull() ?: 0
        val retrySuffix = if (isRetry) "_retry" else ""

        AppLogger.d("NetworkHttpClient", "logResponseMetrics Retry count: $retryCount, Is retry attempt: $isRetry")

        // Time between sending the request and receiving the response, from the millisecond
        // timestamps Ktor records on the response.
        val responseTime = (response.responseTime.timestamp - response.requestTime.timestamp).toDouble()
        // The presence of this request ID is taken as the sign that the request reached the
        // backend (REACHED_BACKEND).
        val xAmznRequestId: String? = response.headers["x-amzn-RequestId"]
        // The region dimension is always the region manager's current region, even when
        // requestFromAPI was given a different one.
        val requestRegion: String = regionManager.getCurrentRegionForKMP().id

        val xAmzTarget: String? = request.headers["x-amz-target"]
        val xAmzRequestedOperation: String? = request.headers["x-amz-requested-operation"]
        val apiMethodName = request.method.value

        val reachabilityType = reachabilityService.getConnectionTypeInKMP().name
        // The error type is taken first from the x-amzn-ErrorType header, then from a __type in
        // the body, then from an access-denied phrase. On retried attempts rawBody is null, so
        // only the header counts.
        val typedErrorType = errorTypeOf(response.headers["x-amzn-ErrorType"], rawBody)
        val method = sdkMethodOf(request, xAmzTarget, xAmzRequestedOperation, sdkMethod)

        // Dimensions of the detailed response metrics
        val allDimensions = mapOf(
            API_METHOD to apiMethodName,
            REQUEST_REGION to requestRegion,
            STATUS_CODE to response.status.value.toString(),
            CONNECTION_TYPE to reachabilityType,
            VIEW_TYPE to "KMP",
            "x-amz-target" to xAmzTarget,
            "x-amz-requested-operation" to xAmzRequestedOperation,
            ERROR_TYPE to typedErrorType,
            IS_RETRY_ATTEMPT to isRetry.toString(),
            RETRY_COUNT to retryCount.toString(),
            REACHED_BACKEND to (xAmznRequestId != null).toString(),
            SDK_METHOD to method
        )

        // Properties logged alongside the detailed response metrics
        val logProperties = mapOf(
            XAMZN_REQUEST_ID to xAmznRequestId,
            REQUEST_URL to path,
            IDENTITY_TYPE to identityTypeDimension(),
            VIEW_NAME to null,
            "appVersion" to clientConfig.APP_VERSION,
            ERROR_MESSAGE to rawBody?.take(MAX_ERROR_MESSAGE_CHARS),
            RESPONSE_TIME_MS to responseTime.toString(),
        )

        // The first three metrics carry no dimensions; their names encode the status and the retry
        // state. For example, a retried 503 emits nt_r_all_retry, nt_r_503_retry and
        // nt_r_5xx_retry.
        acmaMetricService.apply {
            putLogEvent(CloudWatchMetric(metric = EMFMetric(
                name = "nt_r_all$retrySuffix",
                unit = EMFMetricUnit.Milliseconds,
                value = responseTime
            )))
            // Status code level metric
            putLogEvent(CloudWatchMetric(metric = EMFMetric(
                name = "nt_r_${response.status.value}$retrySuffix",
                unit = EMFMetricUnit.Milliseconds,
                value = responseTime
            )))

            // Status class level metric
            putLogEvent(CloudWatchMetric(metric = EMFMetric(
                name = "nt_r_${response.status.value.toString().first()}xx$retrySuffix",
                unit = EMFMetricUnit.Milliseconds,
                value = responseTime
            )))

            // The next four metrics reuse the full dimension and property maps, recording the same
            // latency at all, status and status-class level. For example, a final 404 gives
            // nt_res_404 and nt_res_4xx.
            putLogEvent(CloudWatchMetric(
                dimensions = allDimensions,
                metric = EMFMetric(
                    name = "nt_res_all$retrySuffix",
                    unit = EMFMetricUnit.Milliseconds,
                    value = responseTime
                ),
                additionalProperties = logProperties
            ))

            putLogEvent(CloudWatchMetric(
                dimensions = allDimensions,
                metric = EMFMetric(
                    name = "nt_res_${response.status.value}$retrySuffix",
                    unit = EMFMetricUnit.Milliseconds,
                    value = responseTime
                ),
                additionalProperties = logProperties
            ))

            putLogEvent(CloudWatchMetric(
                dimensions = allDimensions,
                metric = EMFMetric(
                    name = "nt_res_${response.status.value.toString().first()}xx$retrySuffix",
                    unit = EMFMetricUnit.Milliseconds,
                    value = responseTime
                ),
                additionalProperties = logProperties
            ))

            putLogEvent(CloudWatchMetric(
                dimensions = allDimensions,
                metric = EMFMetric(
                    name = "NetworkResponseAllLatency$retrySuffix",
                    unit = EMFMetricUnit.Milliseconds,
                    value = responseTime,
                ),
                additionalProperties = logProperties
            ))

            // A smaller set of dimensions for the per-operation metrics below.
            val responseDimensions = mapOf(
                API_METHOD to apiMethodName,
                REQUEST_REGION to requestRegion,
                STATUS_CODE to response.status.value.toString(),
                CONNECTION_TYPE to reachabilityService.getConnectionTypeInKMP().name,
                VIEW_TYPE to "KMP"
            )
            // Only the request ID and the URL go along with the per-operation metrics.
            val fieldsToHideJson = mapOf(
                XAMZN_REQUEST_ID to xAmznRequestId,
                REQUEST_URL to path
            )

            // Only logged when the request carries the header
            xAmzTarget?.let {
                // The metric name is the header value itself. For example, an x-amz-target of
                // "Svc.GetThing" on a retried attempt gives "Svc.GetThing_retry".
                putLogEvent(CloudWatchMetric(
                    dimensions = responseDimensions,
                    metric = EMFMetric(
                        name = "$xAmzTarget$retrySuffix",
                        unit = EMFMetricUnit.Milliseconds,
                        value = responseTime
                    ),
                    additionalProperties = fieldsToHideJson
                ))
            }

            xAmzRequestedOperation?.let {
                putLogEvent(CloudWatchMetric(
                    dimensions = responseDimensions,
                    metric = EMFMetric(
                        name = "$xAmzRequestedOperation$retrySuffix",
                        unit = EMFMetricUnit.Milliseconds,
                        value = responseTime
                    ),
                    additionalProperties = fieldsToHideJson
                ))
            }
        }
    }

    /**
     * Strips a trailing message (after ':'), a namespace (before '#') and a package
     * (before the last '.') from a raw error type.
     */
    private fun normalizeErrorType(rawErrorType: String?): String? {
        if (rawErrorType == null) return null
        // Example: "ns.sub#ThrottlingException:Rate exceeded" loses ":Rate exceeded", then
        // "ns.sub#", leaving "ThrottlingException", and "pkg.BarException" becomes "BarException".
        // A value that reduces to blank, such as ":msg", returns null, so errorTypeOf moves on to
        // the body.
        val withoutMessage = rawErrorType.substringBefore(':')
        val withoutNamespace = withoutMessage.substringAfterLast('#', withoutMessage)
        val errorType = withoutNamespace.substringAfterLast('.', withoutNamespace).trim()
        return errorType.takeIf { it.isNotBlank() }
    }

    /**
     * Builds an SDK method label from the first two path segments, skipping a leading "sdk" segment.
     */
    private fun sdkMethodLabel(path: String): String {
        // Example: "sdk/svc/describe/extra?x=1" drops the query and the leading "sdk" and gives
        // "svc_describe". "mobile/layout" gives "mobile_layout", a one-segment path gives that
        // segment, and "" or "/" gives "unknown".
        val segments = path.substringBefore('?').trim('/').split('/').filter { it.isNotBlank() }
        val label = (if (segments.firstOrNull() == SDK_PATH_PREFIX) segments.drop(1).take(2) else segments.take(2))
            .joinToString("_")
        return if (label.isBlank()) UNKNOWN_SDK_METHOD else label
    }

    private fun sdkMethodOf(
        request: HttpRequest,
        xAmzTarget: String?,
        xAmzRequestedOperation: String?,
        sdkMethod: String?
    ): String {
        // x-amz-target takes priority, using the part after its last '.'; for example,
        // "Svc_2015.GetThing" gives "GetThing". A value without a dot is used whole. A trailing
        // dot leaves a blank part, which falls back to x-amz-requested-operation.
        val headerMethod = xAmzTarget?.substringAfterLast('.', xAmzTarget)?.takeIf { it.isNotBlank() }
            ?: xAmzRequestedOperation?.takeIf { it.isNotBlank() }
        if (headerMethod != null) {
            return headerMethod.take(MAX_SDK_METHOD_CHARS)
        }
        // For mobilesdk v2 paths the method name is read from the SDK options inside the request.
        // A missing or blank name falls through to the attribute.
        if (request.url.encodedPath.contains("v2/mobilesdk")) {
            RequestSDKOptionsKt.extractSDKOptionsFromRequest(request)?.methodName?.takeIf { it.isNotBlank() }?.let {
                return it.take(MAX_SDK_METHOD_CHARS)
            }
        }
        // The last resort is the label from setSdkMethod, then "unknown". Every return path cuts
        // the label to MAX_SDK_METHOD_CHARS characters.
        return (sdkMethod?.takeIf { it.isNotBlank() } ?: UNKNOWN_SDK_METHOD).take(MAX_SDK_METHOD_CHARS)
    }

    /**
     * The body's __type goes through the same normalization as the header, so both reduce to a
     * bare name. The phrase match already yields one.
     */
    internal fun errorTypeOf(headerErrorType: String?, rawBody: String?): String? =
        normalizeErrorType(headerErrorType)
            ?: normalizeErrorType(errorTypeFromBody(rawBody))
            ?: inferredErrorType(rawBody)

    /**
     * Perform a request to the ACMA API
     *
     * @param path The API endpoint path
     * @param method HTTP method to use
     * @param parameters The request parameters
     * @param region The AWS region to use (defaults to current region)
     * @return Pair of status code and response data
     */
    suspend fun requestFromAPI(
        path: String,
        method: HttpMethod = HttpMethod.Get,
        parameters: Map<String, Any>? = null,
        region: String? = null
    ): Pair<Int?, Any?> {
        // A null or blank region falls back to the region manager's current region.
        val resolvedRegion = if (region.isNullOrBlank()) {
            regionManager.getCurrentRegionForKMP().id
        } else {
            region
        }

        // Example: path "foo/bar" in region r1 becomes API_URL/2012-11-05/r1/foo/bar. The path is
        // inserted as plain text.
        val urlString = "${clientConfig.API_URL}/2012-11-05/$resolvedRegion/$path"

        AppLogger.d("NetworkHttpClient", "requestFromAPI - path: $path, method: $method, region: $resolvedRegion")

        // Create base headers
        val headers = mutableMapOf<String, String>(
            "Accept" to "application/json, text/javascript, */*; q=0.01",
            "Content-Type" to "application/json"
        )

        // Optional x-aws-mc-arn
        networkRequestTransformer.identityARN()?.let {
            headers["x-aws-mc-arn"] = it
        }
        // User-Agent is set before the transformer runs, so getACMANetworkHeaders and
        // getAuthDataForIdentity see it in the map they receive.
        headers["User-Agent"] = clientConfig.USER_AGENT

        // Add ACMA network headers and auth data
        val acmaHeaders = networkRequestTransformer.getACMANetworkHeaders(
            headers = headers,
            pid = urlString
        )
        // Later steps overwrite earlier keys: the ACMA headers can replace the base headers, and
        // the auth headers below can replace both. The transformer receives the full URL as its
        // pid argument.
        headers.putAll(acmaHeaders)

        val authData = networkRequestTransformer.getAuthDataForIdentity(
            identity = null,
            headers = headers,
            skipMbtc3Header = false
        )

        // Destructures into the updated headers and a cookie map. The call above passes no
        // identity.
        val (updatedHeaders, cookieMap) = authData

        // Update headers with data
        headers.putAll(updatedHeaders.headers)

        // Add cookies if available using KMP CookieProcessor
        if (cookieMap.isNotEmpty()) {
            val cookies = CookieProcessor.getAuthCookieString(cookieMap)
            // A null cookie string from CookieProcessor leaves the Cookie header unset.
            cookies?.let { headers["Cookie"] = it }
        }

        // Header size metric (informational; not a limit)
        logRequestHeaderSizeMetric(
            path = path,
            region = resolvedRegion,
            apiMethodName = method.name,
            headers = headers,
        )

        // Any exception, such as a failure to send or to read the body, is logged and turned into
        // (0, null), so callers get status 0 instead of an exception. A PUT returns the same pair
        // without sending anything.
        try {
            val response = when (method) {
                HttpMethod.Get -> {
                    // Query values are sent as plain text. A JsonPrimitive string gives its
                    // content without quotes, JsonNull gives "null", and any other value uses
                    // toString().
                    val queryParams = parameters?.mapValues { (_, value) ->
                        if (value is JsonPrimitive) value.contentOrNull ?: value.toString() else value.toString()
                    } ?: emptyMap()

                    val requestBuilder = HttpRequestBuilder()
                    requestBuilder.url(urlString)
                    // Tags the request for the metric dimension; for example, path
                    // "account/summary" gives "account_summary".
                    setSdkMethod(requestBuilder, sdkMethodLabel(path))

                    headers.forEach { (k, v) ->
                        requestBuilder.header(k, v)
                    }

                    queryParams.forEach { (k, v) ->
                        requestBuilder.parameter(k, v)
                    }

                    // The app version and user agent are also sent as the v and ua query
                    // parameters, after the caller's parameters.
                    requestBuilder.parameter("v", clientConfig.APP_VERSION)
                    requestBuilder.parameter("ua", clientConfig.USER_AGENT)
                    requestBuilder.method = KtorHttpMethod.Get

                    httpClient.request(requestBuilder)
                }

                HttpMethod.Post -> {
                    // The parameters become the JSON body, or "{}" when null. Content-Type comes
                    // from the headers map above.
                    val bodyJson = encodeParametersToJson(parameters)

                    val requestBuilder = HttpRequestBuilder()
                    requestBuilder.method = KtorHttpMethod.Post
                    requestBuilder.url(urlString)
                    setSdkMethod(requestBuilder, sdkMethodLabel(path))

                    headers.forEach { (k, v) ->
                        requestBuilder.header(k, v)
                    }
                    requestBuilder.parameter("v", clientConfig.APP_VERSION)
                    requestBuilder.parameter("ua", clientConfig.USER_AGENT)
                    requestBuilder.setBody(bodyJson)
                    httpClient.request(requestBuilder)
                }

                HttpMethod.Delete -> {
                    // No SDK method attribute is set here, so sdkMethodOf labels this request from
                    // its headers or SDK options, or as "unknown".
                    val bodyJson = encodeParametersToJson(parameters)
                    val requestBuilder = HttpRequestBuilder()

                    requestBuilder.method = KtorHttpMethod.Delete
                    requestBuilder.url(urlString)
                    headers.forEach { (k, v) ->
                        requestBuilder.header(k, v)
                    }
                    requestBuilder.parameter("v", clientConfig.APP_VERSION)
                    requestBuilder.parameter("ua", clientConfig.USER_AGENT)
                    requestBuilder.setBody(bodyJson)
                    httpClient.request(requestBuilder)
                }

                HttpMethod.Put -> {
                    AppLogger.e("NetworkHttpClient", "HTTP PUT method not implemented")
                    return Pair(0, null)
                }
            }

            // Error statuses are returned the same way, with their body text. The caller
            // interprets the code.
            val responseCode = response.status.value
            val responseData = response.bodyAsText()

            return Pair(responseCode, responseData)

        } catch (e: Exception) {
            AppLogger.e("NetworkHttpClient", "Request failed for path: $path, error: ${e.message}", e)
            return Pair(0, null)
        }
    }

    /**
     * Requests the mobile layout from the ACMA layout service.
     *
     * Uses the layout-specific base URL with the same header and auth pipeline as [requestFromAPI].
     *
     * @param identifier The layout identifier
     * @return The decoded layout response, or null on any failure
     */
    suspend fun requestLayout(identifier: String): LayoutResponse? {
        return try {
            // Only "/" is escaped, and the identifier becomes the whole raw query string after
            // "?". For example, "a/b" gives "...mobile/layout?a%2Fb".
            val encodedIdentifier = identifier.replace("/", "%2F")
            val region = regionManager.getCurrentRegionForKMP().id

            val urlString = "${clientConfig.LAYOUT_BASE_URL}/2012-11-05/$region/mobile/layout?$encodedIdentifier"

            AppLogger.d("NetworkHttpClient", "requestLayout - identifier: $identifier, region: $region, url: $urlString")

            val headers = mutableMapOf<String, String>(
                "Accept" to "application/json, text/javascript, */*; q=0.01",
                "Content-Type" to "application/json"
            )

            // Same header pipeline and override order as requestFromAPI.
            networkRequestTransformer.identityARN()?.let {
                headers["x-aws-mc-arn"] = it
            }
            headers["User-Agent"] = clientConfig.USER_AGENT

            // Add ACMA network headers and auth data
            val acmaHeaders = networkRequestTransformer.getACMANetworkHeaders(
                headers = headers,
                pid = urlString
            )
            headers.putAll(acmaHeaders)

            val authData = networkRequestTransformer.getAuthDataForIdentity(
                identity = null,
                headers = headers,
                skipMbtc3Header = false
            )
            val (updatedHeaders, cookieMap) = authData

            headers.putAll(updatedHeaders.headers)

            if (cookieMap.isNotEmpty()) {
                CookieProcessor.getAuthCookieString(cookieMap)?.let { headers["Cookie"] = it }
            }

            // Header-size metric (parity with requestFromAPI)
            logRequestHeaderSizeMetric(
                path = LAYOUT_PATH,
                region = region,
                apiMethodName = "Get",
                headers = headers,
            )

            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url(urlString)
            // The label is always "mobile_layout", because it is derived from the constant
            // LAYOUT_PATH.
            setSdkMethod(requestBuilder, sdkMethodLabel(LAYOUT_PATH))

            headers.forEach { (k, v) -> requestBuilder.header(k, v) }
            requestBuilder.parameter("v", clientConfig.APP_VERSION)
            requestBuilder.parameter("ua", clientConfig.USER_AGENT)
            requestBuilder.method = KtorHttpMethod.Get

            // Sent through the same client, so it is retried and its final attempt is logged like
            // any other request.
            val response = httpClient.request(requestBuilder)

            // Any status other than 200, including other 2xx codes, returns null. So does an empty
            // body or a body that cannot be decoded as LayoutResponse, since decoding errors are
            // caught below.
            if (response.status.value != 200) {
                AppLogger.e("NetworkHttpClient", "requestLayout failed with status: ${response.status.value}")
                return null
            }

            val responseBody = response.bodyAsText()
            if (responseBody.isEmpty()) {
                AppLogger.e("NetworkHttpClient", "requestLayout returned empty response")
                return null
            }

            json.decodeFromString(LayoutResponse.serializer(), responseBody)
        } catch (e: Exception) {
            AppLogger.e("NetworkHttpClient", "requestLayout failed for identifier: $identifier, error: ${e.message}", e)
            null
        }
    }

    @Throws(NetworkException::class)
    suspend fun fetchS3Layout(
        service: String,
        objectPath: String,
        versionString: String,
        bucket: String,
        acmaCredentials: ACMACredentials?
    ): String? {
        // Without credentials nothing is requested and null is returned.
        if (acmaCredentials == null) {
            return null
        }
        // Builds a fresh ACMACredentials from only the three session fields.
        val credentials = ACMACredentials(
            sessionId = acmaCredentials.sessionId,
            sessionKey = acmaCredentials.sessionKey,
            sessionToken = acmaCredentials.sessionToken
        )
        // The object key follows a fixed pattern; for example, version "3", service "s" and path
        // "p" give a key ending in "v3/services/s/p.json". The region is always us-east-1,
        // whatever the current region is.
        val client = S3Client()
        return client.getObject(
            credentials,
            bucket,
            "com/amazonaws/mobile/layout/resources/v${versionString}/services/${service}/${objectPath}.json",
            "us-east-1"
        )
    }

    /**
     * Prepare Get request signed with query parameters
     *
     * @param credentials Temporary AWS credentials
     * @param rawURL Target URL; a leading "https://" is removed to get the host
     * @param path Request path (also used for the SDK method dimension)
     * @param params Query parameters
     * @param serviceName Service name used for signing
     * @param regionName The AWS region used for signing
     * @return HttpRequestBuilder configured for GET method
     */
    suspend fun prepareGetRequestWithQueryParams(
        credentials: ACMACredentials,
        rawURL: String,
        path: String = "",
        params: Map<String, String> = emptyMap(),
        serviceName: String,
        regionName: String
    ): HttpRequestBuilder {
        val hostname = rawURL.removePrefix("https://")
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.method = KtorHttpMethod.Get
        // A blank path sets no SDK method attribute.
        if (path.isNotBlank()) {
            setSdkMethod(requestBuilder, sdkMethodLabel(path))
        }
        prepareGetRequestTarget(
            requestBuilder = requestBuilder,
            hostname = hostname,
            path = path,
            params = params
        )
        prepareGetRequestHeaders(
            requestBuilder = requestBuilder,
            hostname = hostname,
            body = ""
        )

        // Signs with query parameters instead of headers, using an empty body.
        val signedRequest = AwsSigV4Signer.signWithQueryParams(
            credentials = credentials,
            regionName = regionName,
            serviceName = serviceName,
            requestBody = "",
            baseRequest = requestBuilder
        )
        // Failure is checked before the success branch. On error, any signer failure is thrown as
        // NetworkException.Authentication with a generic message, and the builder gets no signed
        // headers.
        signedRequest.exceptionOrNull()?.let { e ->
            throw when (e) {
                is AwsSigV4SignerError -> NetworkException.Authentication(message = "Signing failed for the request")
                else -> NetworkException.Authentication(message = "Unexpected authentication error")
            }
        }

        // Each header the signer returns replaces the builder's header of the same name, keeping
        // only its first value. Headers the signer leaves out stay as they are.
        signedRequest.onSuccess { signed ->
            signed.headers.entries()
                .mapNotNull { (key, values) -> values.firstOrNull()?.let { key to it } }
                .forEach { (key, signedValue) ->
                    requestBuilder.headers.remove(key)
                    requestBuilder.headers.append(key, signedValue)
                }
        }
        return requestBuilder
    }

    /**
     * Prepare Get request
     *
     * @param credentials Temporary AWS credentials
     * @param hostname Target host; a leading "https://" is removed
     * @param path Request path (also used for the SDK method dimension)
     * @param params Query parameters
     * @param serviceName Service name used for signing
     * @param regionName The AWS region used for signing
     * @return HttpRequestBuilder configured for GET method
     */
    suspend fun prepareGetRequest(
        credentials: ACMACredentials,
        hostname: String,
        path: String = "",
        params: Map<String, String> = emptyMap(),
        serviceName: String,
        regionName: String
    ): HttpRequestBuilder {
        val host = hostname.removePrefix("https://")
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.method = KtorHttpMethod.Get
        if (path.isNotBlank()) {
            setSdkMethod(requestBuilder, sdkMethodLabel(path))
        }
        prepareGetRequestTarget(
            requestBuilder = requestBuilder,
            hostname = host,
            path = path,
            params = params
        )
        prepareGetRequestHeaders(
            requestBuilder = requestBuilder,
            hostname = host,
            body = ""
        )
        // Header-based signing with an empty body. serviceName is passed as getSignedRequest's
        // path argument, which is the signing service name.
        val signedRequest = getSignedRequest(
            credentials = credentials,
            baseRequest = requestBuilder,
            requestBodyText = "",
            path = serviceName,
            regionName = regionName
        )
        // Removing before adding leaves one value per signed header instead of adding a second
        // one.
        for (signedHeader: Pair<String, String> in signedRequest) {
            requestBuilder.headers.remove(signedHeader.first)
            requestBuilder.header(signedHeader.first, signedHeader.second)
        }
        return requestBuilder
    }

    private fun prepareGetRequestTarget(
        requestBuilder: HttpRequestBuilder,
        hostname: String,
        path: String,
        params: Map<String, String>
    ) {
        // Always HTTPS. "foo", "/foo" and "//foo" all give the path "/foo", and an empty path
        // gives "/". The path is set as already encoded, so callers must escape special characters
        // themselves.
        requestBuilder.url {
            protocol = URLProtocol.HTTPS
            host = hostname
            if (path.isNotEmpty()) {
                encodedPath = "/" + path.trimStart('/')
            } else {
                encodedPath = "/"
            }
            params.forEach { (key, value) ->
                parameters.append(key, value)
            }
        }
    }

    private fun prepareGetRequestHeaders(
        requestBuilder: HttpRequestBuilder,
        hostname: String,
        body: String
    ) {
        // Host and the hash of an empty body are added before signing; these GET requests never
        // carry a body.
        requestBuilder.headers {
            append("host", hostname)
            append("x-amz-content-sha256", AwsSigV4Signer.createSha256Hash(body))
        }
    }

    /**
     * Prepare POST request
     *
     * @param credentials Temporary AWS credentials
     * @param region The AWS region used for signing
     * @param request Request body, serialized with [serializer]
     * @param operation Value of the `x-amz-target` header (when the configuration uses it)
     * @param targetUrl Target URL; host and path are taken from it
     * @param serviceName Service name used for signing
     * @param serializer Serializer of the request body
     * @param config ApiRequestConfiguration
     * @return HttpRequestBuilder configured for POST method
     */
    suspend fun <T> preparePostRequest(
        credentials: ACMACredentials,
        region: String,
        request: T,
        operation: String,
        targetUrl: String,
        serviceName: String,
        serializer: SerializationStrategy<T>,
        config: ApiRequestConfiguration = ApiRequestConfiguration.AWS_JSON_1_1
    ): HttpRequestBuilder {
        // The body is serialized once. The same text is hashed into x-amz-content-sha256, given to
        // the signer and sent as bytes.
        val requestBodyText: String = json.encodeToString(serializer, request)
        val payloadData: ByteArray = requestBodyText.encodeToByteArray()

        val hostname = targetUrl.removePrefix("https://").substringBefore("/")
        val urlPath = targetUrl.removePrefix("https://").substringAfter("/", "")

        // Create the base POST request
        val baseRequest = HttpRequestBuilder()
        baseRequest.method = KtorHttpMethod.Post

        // SDK method attribute from the configured path segments, if any
        config.pathSegments.joinToString("/")
            .takeIf { it.isNotBlank() }
            ?.let { setSdkMethod(baseRequest, sdkMethodLabel(it)) }

        // Configured path segments, when present, take the place of the path from targetUrl.
        preparePostRequestTarget(
            requestBuilder = baseRequest,
            hostname = hostname,
            path = urlPath,
            configuration = config
        )
        preparePostRequestHeaders(
            requestBuilder = baseRequest,
            hostname = hostname,
            requestBodyText = requestBodyText,
            amzTarget = operation,
            configuration = config
        )
        // Attached as raw bytes, so no serializer or content negotiation changes the payload after
        // it was hashed.
        baseRequest.setBody(ByteArrayContent(payloadData))

        // Add signed headers from the original request
        val signedRequest = getSignedRequest(
            credentials = credentials,
            baseRequest = baseRequest,
            requestBodyText = requestBodyText,
            path = serviceName,
            regionName = region
        )
        // Same remove-then-add merge as in prepareGetRequest.
        for (signedHeader: Pair<String, String> in signedRequest) {
            baseRequest.headers.remove(signedHeader.first)
            baseRequest.header(signedHeader.first, signedHeader.second)
        }
        return baseRequest
    }

    private fun preparePostRequestTarget(
        requestBuilder: HttpRequestBuilder,
        hostname: String,
        path: String,
        configuration: ApiRequestConfiguration
    ) {
        requestBuilder.url {
            protocol = URLProtocol.HTTPS
            host = hostname
            // Path precedence is: configured segments, then the targetUrl path, then an empty
            // segment. appendPathSegments encodes each segment, whereas the targetUrl path is set
            // as already encoded.
            if (configuration.pathSegments.isNotEmpty()) {
                for (pathSegment: String in configuration.pathSegments) {
                    appendPathSegments(pathSegment)
                }
            } else if (path.isNotEmpty()) {
                encodedPath = "/" + path.trimStart('/')
            } else {
                appendPathSegments("")
            }
        }
    }

    private fun preparePostRequestHeaders(
        requestBuilder: HttpRequestBuilder,
        hostname: String,
        requestBodyText: String,
        amzTarget: String,
        configuration: ApiRequestConfiguration
    ) {
        // With useAmzTarget false, the empty string makes createCommonHeaders drop x-amz-target
        // entirely.
        val actualAmzTarget = if (configuration.useAmzTarget) amzTarget else ""
        val commonHeaders = createCommonHeaders(
            host = hostname,
            body = requestBodyText,
            amzTarget = actualAmzTarget,
            contentType = configuration.contentType
        )
        requestBuilder.headers {
            appendAll(commonHeaders.build())
            // Added only when configured. logResponseMetrics then uses the value as a metric name,
            // and sdkMethodOf can use it as the label.
            configuration.requestedOperation?.let {
                append("x-amz-requested-operation", it)
            }
        }
    }

    /**
     * Perform a request to the ACMA API with structured error handling
     *
     * GET requests are sent as configured. POST requests are rebuilt for [requestPath]
     * with the headers, body and metric attributes of [requestConfig].
     * Response status codes are mapped to [NetworkResult] errors.
     *
     * @param requestConfig Request configuration
     * @param requestPath URL used for POST requests
     * @param parseResponse Parser of the response body on success
     * @return NetworkResult with success data or categorized error
     */
    suspend fun <R> executeRequest(
        requestConfig: HttpRequestBuilder,
        requestPath: String,
        parseResponse: (String) -> R
    ): NetworkResult<R> {
        return try {
            val response: HttpResponse
            // Only GET and POST are sent. Any other method throws IllegalArgumentException, which
            // the outer catch turns into a NetworkException.Network error.
            when (requestConfig.method) {
                KtorHttpMethod.Get -> {
                    // The builder is otherwise sent exactly as the caller prepared it.
                    requestConfig.method = KtorHttpMethod.Get
                    response = httpClient.request(requestConfig)
                }
                KtorHttpMethod.Post -> {
                    // The POST is rebuilt: its URL becomes requestPath, only the SDK method and
                    // feed flag attributes are copied, and each header keeps only its first value.
                    val post = HttpRequestBuilder()
                    post.method = KtorHttpMethod.Post
                    post.url(requestPath)

                    val sdkMethod = requestConfig.attributes.getOrNull(SDK_METHOD_ATTRIBUTE)
                    if (sdkMethod != null) {
                        post.attributes.put(SDK_METHOD_ATTRIBUTE, sdkMethod)
                    }
                    // Copying the flag keeps feed on-device retrieval POSTs out of metrics and out
                    // of unauthorized handling.
                    if (requestConfig.attributes.getOrNull(FEED_ON_DEVICE_RETRIEVAL_ATTRIBUTE) == true) {
                        post.attributes.put(FEED_ON_DEVICE_RETRIEVAL_ATTRIBUTE, true)
                    }
                    post.headers {
                        requestConfig.headers.entries().forEach { (key, values) ->
                            append(key, values.first())
                        }
                    }
                    // Reuses the original body object; for preparePostRequest this is the
                    // ByteArrayContent that was hashed and signed.
                    post.setBody(requestConfig.body)
                    response = httpClient.request(post)
                }
                else -> {
                    throw IllegalArgumentException("Unsupported HTTP method: ${requestConfig.method}")
                }
            }

            // Only 200 counts as success. 401 and 403 become Authentication errors and 400 becomes
            // InvalidRequest, each with the body as message. Every other status, including other
            // 2xx codes, 3xx and 5xx, becomes an API error carrying that status.
            when (response.status) {
                HttpStatusCode.OK -> {
                    try {
                        val responseString = response.bodyAsText()
                        NetworkResult.Success(parseResponse(responseString))
                    } catch (e: Exception) {
                        // Cancellation is rethrown so that coroutine cancellation is not reported
                        // as a parse error.
                        if (e is CancellationException) throw e
                        // A parser failure becomes a Serialization error carrying that exception's
                        // cause.
                        NetworkResult.Error(
                            NetworkException.Serialization(
                                cause = e.cause,
                                networkError = NetworkError.SERIALIZATION
                            )
                        )
                    }
                }
                HttpStatusCode.Unauthorized -> {
                    val bodyAsText = response.bodyAsText()
                    NetworkResult.Error(
                        NetworkException.Authentication(
                            message = bodyAsText,
                            networkError = NetworkError.UNAUTHORIZED
                        )
                    )
                }
                HttpStatusCode.Forbidden -> {
                    val bodyAsText = response.bodyAsText()
                    NetworkResult.Error(
                        NetworkException.Authentication(
                            message = bodyAsText,
                            networkError = NetworkError.FORBIDDEN
                        )
                    )
                }
                HttpStatusCode.BadRequest -> {
                    val bodyAsText = response.bodyAsText()
                    NetworkResult.Error(
                        NetworkException.InvalidRequest(
                            message = bodyAsText,
                        )
                    )
                }
                else -> {
                    val bodyAsText = response.bodyAsText()
                    NetworkResult.Error(
                        NetworkException.API(
                            message = bodyAsText,
                            statusCode = response.status
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Every other exception, such as a connect timeout or the unsupported-method error,
            // becomes NetworkException.Network with its message, or "" when it has none.
            if (e is CancellationException) throw e
            // Convert exceptions to NetworkException for consistent error handling
            val networkException = NetworkException.Network(
                message = e.message ?: "",
                cause = e
            )
            NetworkResult.Error(networkException)
        }
    }

    /**
     * Get signed request using AWS SigV4 signer
     *
     * @param credentials Temporary AWS credentials
     * @param baseRequest Base HTTP request builder to sign
     * @param requestBodyText the request body text (value to be added in SHA256 header value for signature
     *                        calculation).
     *                        Use "" (empty string) for a GET request since there is no payload
     * @param path Service name used for signing
     * @param regionName The AWS region used for signing
     * @return List of signed headers as key-value pairs
     */
    suspend fun getSignedRequest(
        credentials: ACMACredentials,
        baseRequest: HttpRequestBuilder,
        requestBodyText: String,
        path: String,
        regionName: String,
    ): List<Pair<String, String>> {
        val hostSafeHeaders = mutableListOf<Pair<String, String>>()
        val signedRequest = AwsSigV4Signer.sign(
            credentials = credentials,
            regionName = regionName,
            serviceName = path,
            requestBody = requestBodyText,
            baseRequest = baseRequest
        )
        // Signer failures are thrown as NetworkException.Authentication, not returned.
        // preparePostRequest and prepareGetRequest let them propagate to their callers.
        signedRequest.exceptionOrNull()?.let { e ->
            throw when (e) {
                is AwsSigV4SignerError -> NetworkException.Authentication(message = "Signing failed for the request")
                else -> NetworkException.Authentication(message = "Unexpected authentication error")
            }
        }

        // Collects the first value of each signed header. Callers merge the returned list into
        // their own builder.
        signedRequest.onSuccess { signed ->
            for ((key, values) in signed.headers.entries()) {
                val firstValue = values.firstOrNull()
                if (firstValue != null) {
                    hostSafeHeaders.add(key to firstValue)
                }
            }
        }

        return hostSafeHeaders
    }

    /**
     * Read by the HttpSend interceptor, and copied by the POST rebuild in executeRequest.
     */
    fun markFeedOnDeviceRetrieval(requestBuilder: HttpRequestBuilder) {
        requestBuilder.attributes.put(FEED_ON_DEVICE_RETRIEVAL_ATTRIBUTE, true)
    }

    /**
     * Overwrites any earlier label. sdkMethodOf reads it back as its last source before "unknown".
     */
    fun setSdkMethod(requestBuilder: HttpRequestBuilder, sdkMethod: String) {
        requestBuilder.attributes.put(SDK_METHOD_ATTRIBUTE, sdkMethod)
    }

    internal fun shouldRetryResponse(response: HttpResponse): Boolean {
        AppLogger.d("NetworkHttpClient", "Evaluating retry condition - Status: ${response.status.value}")
        // 2xx means no retry. 5xx, 408 and 429 are retried. A 400 is retried only when its body
        // mentions ThrottlingException. Any other status, such as 404 or 3xx, is not retried.
        if (response.status.isSuccess()) {
            AppLogger.d("NetworkHttpClient", "Success status code ${response.status.value} - no retry needed")
            return false
        }
        val is5xx = response.status.value in 500 until 600
        val isTimeout = response.status == HttpStatusCode.RequestTimeout
        val isTooManyRequests = response.status == HttpStatusCode.TooManyRequests
        if (!is5xx && !isTimeout && !isTooManyRequests) {
            // A 400 is only retried when it is a throttling error
            val isBadRequest = response.status == HttpStatusCode.BadRequest
            // The body is read only for 400s, so other statuses never wait on it.
            val isThrottling = if (isBadRequest) isThrottlingException(response) else false
            AppLogger.d(
                "NetworkHttpClient",
                "Retry conditions - 5xx: $is5xx, Timeout: $isTimeout, TooMany: $isTooManyRequests, " +
                    "BadRequest: $isBadRequest, Throttling: $isThrottling"
            )
            if (!isBadRequest || !isThrottling) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * Used both by the retry plugin and by the interceptor's final-attempt check, so changing
         * it affects both.
         */
        private const val MAX_RETRIES = 3

        /** Log-dimension and property names. */
        private const val API_METHOD = "apiMethod"
        private const val REQUEST_REGION = "requestRegion"
        private const val STATUS_CODE = "statusCode"
        private const val CONNECTION_TYPE = "connectionType"
        private const val VIEW_TYPE = "viewType"
        private const val ERROR_TYPE = "errorType"
        private const val IS_RETRY_ATTEMPT = "isRetryAttempt"
        private const val RETRY_COUNT = "retryCount"
        private const val REACHED_BACKEND = "reachedBackend"
        private const val SDK_METHOD = "sdkMethod"
        private const val XAMZN_REQUEST_ID = "xAmznRequestId"
        private const val REQUEST_URL = "requestURL"
        private const val IDENTITY_TYPE = "identityType"
        private const val VIEW_NAME = "viewName"
        private const val RESPONSE_TIME_MS = "responseTimeMs"
        private const val ERROR_MESSAGE = "errorMessage"
        private const val REQUEST_PATH = "requestPath"
        private const val COOKIE_HEADER_BYTES = "cookieHeaderBytes"
        private const val COOKIE_COUNT = "cookieCount"
        private const val HEADER_COUNT = "headerCount"
        // JSON error-body field carrying the error type
        private const val TYPE_KEY = "__type"
        // Error type reported when the body contains an access-denied phrase
        private const val ACCESS_DENIED_ERROR_TYPE = "AccessDeniedException"
        private const val UNKNOWN_SDK_METHOD = "unknown"
        // Only 4xx/5xx responses are failures; lower statuses (e.g. 3xx) are not.
        private const val HTTP_ERROR_STATUS_FLOOR = 400
        /**
         * Cap on the body read for final error responses.
         */
        private const val MAX_ERROR_BODY_CHARS = 4096
        /**
         * Cap on the errorMessage metric property; it applies to the already capped body.
         */
        private const val MAX_ERROR_MESSAGE_CHARS = 512
        /**
         * Cap on the SDK method label in every return path of sdkMethodOf.
         */
        private const val MAX_SDK_METHOD_CHARS = 64
        // ": " and CRLF around each header line
        private const val HEADER_LINE_OVERHEAD_BYTES = 4

        // Leading path segment skipped when building the SDK method label
        private const val SDK_PATH_PREFIX = "sdk"
        /**
         * Identity type reported when there is no current identity.
         */
        private const val UNKNOWN_IDENTITY_TYPE = "unknown"
        /**
         * Header carrying the attempt number. addRetryCountHeader writes it, and the interceptor
         * and logResponseMetrics read it.
         */
        private const val X_RETRY_COUNT = "x-retry-count"

        /**
         * Used both as the path of the layout header-size metric and as the source of the layout
         * SDK method label.
         */
        private const val LAYOUT_PATH = "mobile/layout"

        /**
         * Matched anywhere in the body, ignoring case.
         */
        private val ACCESS_DENIED_PHRASES = listOf("not authorized", "access denied")

        // Request attribute carrying the SDK method label used for metrics
        private val SDK_METHOD_ATTRIBUTE = AttributeKey<String>("acmaSdkMethod")

        // Request attribute marking feed on-device retrieval requests; their responses are not logged as metrics
        private val FEED_ON_DEVICE_RETRIEVAL_ATTRIBUTE = AttributeKey<Boolean>("acmaFeedOnDeviceRetrieval")
    }
}
