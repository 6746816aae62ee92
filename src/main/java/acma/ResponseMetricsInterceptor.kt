/*
 * Records latency and status metrics for every HTTP exchange that passes through this OkHttp
 * interceptor, and starts re-authentication on 401 responses. The intercept method reads the
 * current identity, sends the request, and handles a 401 first. Then, for URLs that RequestUtils
 * does not exclude, it builds a list of simple metrics and records them through
 * sessionEventRecorder. It then works out an error type and an SDK method name and records one
 * latency event carrying an endpoint dimension, plus three status-named events. The response is
 * returned unchanged in every case.
 */
package acma

import analytics.CloudWatchMetric
import analytics.MetricParameter
import analytics.MetricUnit
import app.bootstrap.UnauthorizedHandler
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.region2.RegionManager
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import app.request.RequestUtils
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Response interceptor that records metrics for HTTP requests.
 *
 * Tracks per-request latency and status codes (exact code and `Nxx` class) per region,
 * per Luna service, per connection type and per endpoint, and sends an EMF latency metric
 * with request dimensions such as error type and SDK method.
 * On a 401 response the current identity is passed to [authHandler] unless the request is silent.
 */
class ResponseMetricsInterceptor(
    val authHandler: UnauthorizedHandler,
) : KoinComponentBase() {

    val identityState: Lazy<IdentityResolver> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<IdentityResolver>(IdentityResolver::class, null, null)
    }
    /**
     * Declared as Any?, and cast to AuthSessionManager only inside the 401 branch, so the lookup
     * runs only once a 401 reaches that branch.
     */
    val sessionState: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<AuthSessionManager>(AuthSessionManager::class, null, null) }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The identity is read before the request is sent, so a later relaunch receives the
        // identity that made the call. When the live data has no value, a placeholder of type
        // Unknown with empty strings and 0L is used.
        val identity = (identityState.value as IdentityManager).identityLiveData.value
            ?: Identity("", "", null, null, IdentityType.Unknown, "", "", 0L)
        // Exceptions from proceed propagate straight out, so failed connections record no metrics
        // here.
        val result = chain.proceed(request)
        val headers = request.headers
        val url = request.url
        // In what follows, endpoint holds the response headers and headerName holds the numeric
        // status code.
        val endpoint = result.headers
        val headerName = result.code

        // Responses from authBaseUrl and excluded URLs are skipped here, so failures of the auth
        // flow itself never trigger a relaunch.
        if (headerName == 401) {
            val unauthorizedUrl = url.toString()
            if (!unauthorizedUrl.startsWith(config.authBaseUrl) && !RequestUtils.isExcludedUrl(config, unauthorizedUrl)) {
                Timber.v("Unauthorized response")
                val identityResolver = identityState.value
                val cookieState = sessionState.value as AuthSessionManager
                // runBlocking blocks the interceptor thread until the cookie check returns. The
                // result only decides whether the metric is recorded; the relaunch below happens
                // whether or not unexpired cookies exist.
                if (runBlocking { cookieState.hasUnexpiredCookies(identityResolver) }) {
                    sessionEventRecorder.value.recordMessage(
                        MetricParameter(
                            "nt_r_401_not_expired_cookies", 1,
                            UrlUtils.redactUrl(url.toString())
                        )
                    )
                }
                if (headers["isSilent"] != "silent") {
                    authHandler.relaunchUnauthorized(identity, url.toString())
                }
            }
        }

        val urlPath = url.toString()
        val segments = url.pathSegments
        // Excluded URLs skip every metric below but still received the 401 handling above.
        if (!RequestUtils.isExcludedUrl(config, urlPath)) {
            // For example, a request sent at 1000 ms and answered at 1250 ms gives 250.
            val durationMs = (result.receivedResponseAtMillis - result.sentRequestAtMillis).toInt()
            val requestId = endpoint["x-amzn-RequestId"]
            // The lunaAuthEndpoint check runs first, so a URL containing both endpoint strings is
            // tagged nt_r_lunaauth.
            val metricEndpointSimple =
                when {
                    urlPath.contains(config.lunaAuthEndpoint) -> "nt_r_lunaauth"
                    urlPath.contains(config.lunaEndpoint) -> "nt_r_luna"
                    else -> null
                }

            val regionLazy = region
            // For an apiUrl match, the text after the last "lunaauth" up to "?" is kept. For
            // example, ".../lunaauth/items?x=1" gives "/items". If "lunaauth" is absent, the whole
            // URL minus its query is kept. take(28) caps every branch.
            val cwMethodName = when {
                urlPath.contains(config.apiUrl) -> {
                    val endpoint_url = urlPath.split("lunaauth").last().split("?").first()
                    endpoint_url
                }
                urlPath.contains(config.authUrl) -> {
                    val endpoint_url = urlPath.split((((regionLazy.value as RegionManager).currentRegionOrDefault())).id).last().split("?").first()
                    endpoint_url
                }
                urlPath.contains(config.feedbackUrl) -> {
                    val endpoint_url = "feedback"
                    endpoint_url
                }
                else -> null
            }?.take(28)
            // Uses the third path segment, so "/a/b/c" gives "c". With fewer segments, it falls
            // back to the current region id.
            val service = segments.getOrNull(2) ?: ((((regionLazy.value as RegionManager).currentRegionOrDefault())).id)

            // The status class takes the first digit of the code, so 404 gives "nt_r_4xx". When no
            // network type is known, the connection metric name ends in "null".
            val responseMetrics = mutableListOf(
                MetricParameter("nt_r_all", durationMs, requestId),
                MetricParameter("r_l_all_$service", durationMs, requestId),
                MetricParameter("nt_r_${headerName.toString().first()}xx", durationMs, requestId),
                MetricParameter("nt_r_$headerName", durationMs, requestId),
                MetricParameter("nt_ty_${urlUtils.value.net.value?.name}", durationMs, requestId),
            )

            // The action comes from the SDK options, or else from path segments four and five
            // joined by "_". It is truncated to 27 minus the service length: with service "ec2",
            // at most 24 characters. The third argument keeps the untruncated name built from all
            // remaining segments.
            if (segments.contains("luna")) {
                val actionName = RequestUtils.sdkOptions(request)?.operationName
                    ?: segments.drop(3).take(2).joinToString("_")
                val shortActionName = actionName.take(27 - service.length)

                responseMetrics.add(
                    MetricParameter(
                        "r_l_${shortActionName}_$service",
                        durationMs,
                        (RequestUtils.sdkOptions(request)?.operationName
                            ?: segments.drop(3).joinToString("_"))
                    ),
                )
                responseMetrics.add(
                    MetricParameter(
                        "r_l_${service}_$shortActionName",
                        durationMs,
                        (RequestUtils.sdkOptions(request)?.operationName
                            ?: segments.drop(3).joinToString("_"))
                    )
                )
            }

            // Silent requests add one metric whose value is the status code, not the duration. The
            // name is cut to 22 characters in total, and a missing operation name shows as "null".
            if (headers["isSilent"] != null) {
                if (headerName in 200..299) {
                    responseMetrics.add(
                        MetricParameter(
                            "api_slt_s_${RequestUtils.sdkOptions(request)?.operationName}".take(22),
                            headerName, null
                        )
                    )
                } else {
                    responseMetrics.add(
                        MetricParameter(
                            "api_slt_f_${RequestUtils.sdkOptions(request)?.operationName}".take(22),
                            headerName, null
                        )
                    )
                }
            }

            // For example, a 500 from the luna endpoint gives "nt_r_luna_500".
            if (metricEndpointSimple != null) {
                responseMetrics.add(MetricParameter("${metricEndpointSimple}_${headerName}", durationMs, requestId))
            }

            if (cwMethodName != null) {
                // isSuccessful means a code in 200..299. For example, cwMethodName "/items" yields
                // "nt_s/items" on success and "nt_f/items" otherwise.
                if (result.isSuccessful) {
                    val methodSuccessLabel = "nt_s${cwMethodName}"
                    responseMetrics.add(
                        MetricParameter(
                            methodSuccessLabel,
                            durationMs, null
                        )
                    )
                } else {
                    val methodFailLabel = "nt_f${cwMethodName}"
                    responseMetrics.add(
                        MetricParameter(
                            methodFailLabel,
                            durationMs, null
                        )
                    )
                }
            }

            // Every simple metric is recorded in one call, before the EMF events built below.
            sessionEventRecorder.value.recordMessages(responseMetrics)

            val body: String? = if (headerName >= 400) {
                // The body is read only for 4xx/5xx responses. peekBody() reads a buffered copy, so
                // the returned response's body stays readable for callers. Failures while reading
                // are swallowed and give null.
                runCatching { result.peekBody(Long.MAX_VALUE).string() }.getOrNull()
            } else {
                null
            }

            val xAmzTarget = headers["x-amz-target"]
            val xAmzRequestedOperation = headers["x-amz-requested-operation"]
            val xAmznErrorType = endpoint["x-amzn-ErrorType"]

            // Error type comes from the header, else from a JSON "__type" field, else from known access-denied texts
            val exceptionType = UrlUtils.extractDomain(xAmznErrorType)
                ?: UrlUtils.extractDomain(
                    body?.trimStart()
                        ?.takeIf { it.startsWith("{") && it.contains("__type") }
                        ?.let { typeBody ->
                            runCatching {
                                // runCatching turns malformed JSON, a non-object, or a
                                // non-primitive __type into null, so the chain falls through to
                                // the text match.
                                UrlUtils.json.parseToJsonElement(typeBody).jsonObject["__type"]?.jsonPrimitive?.content
                            }.getOrNull()
                        }
                )
                ?: body?.let { msg ->
                    if (UrlUtils.authErrorMessages.any { msg.contains(it, ignoreCase = true) }) {
                        "AccessDeniedException"
                    } else {
                        null
                    }
                }

            // reachedBackend is "true" exactly when the response carries x-amzn-RequestId.
            val isServiceResponse = requestId != null
            // The identity type here comes from a request header, not from the identity read at
            // the start.
            val currentIdentityType = headers["x-aws-mc-atype"] ?: "unknown"

            // These values travel as additional properties on every event. The error message is
            // capped at 512 characters, and viewName is always null.
            val dimensions = mapOf(
                "xAmznRequestId" to requestId,
                "requestURL" to UrlUtils.redactUrl(urlPath),
                "identityType" to currentIdentityType,
                "viewName" to null,
                "appVersion" to config.appVersion,
                "errorMessage" to body?.take(512),
                "responseTimeMs" to durationMs.toString(),
            )

            // SDK method: operation header, then the SDK options of mobile SDK calls, then the URL path
            val operationName = xAmzTarget?.substringAfterLast('.')?.ifBlank { null }
                ?: xAmzRequestedOperation?.ifBlank { null }
            // The mobile SDK options are consulted only when no operation header gave a name and
            // the encoded path contains "mobilesdk". For example, x-amz-target "Svc_2012.GetItem"
            // gives "GetItem" and skips this step.
            val mobileSdkName = if (operationName == null && url.encodedPath.contains("mobilesdk")) {
                RequestUtils.sdkOptions(request)?.operationName?.ifBlank { null }
            } else {
                null
            }
            val sdkMethod = when {
                operationName != null -> operationName.take(64)
                mobileSdkName != null -> mobileSdkName.take(64)
                else -> {
                    val segmentsTmp = segments.filter { !it.isBlank() }
                    // The path fallback finds the first non-blank segment listed in lunaKeywords.
                    // It skips one following segment that matches datePattern, then one that
                    // matches regionPattern, then a literal "sdk", and joins the next two
                    // segments. For example, if "luna" is a keyword, [luna, ec2, Describe] gives
                    // "ec2_Describe".
                    val deviceServiceIdx = segmentsTmp.indexOfFirst { it in UrlUtils.lunaKeywords }
                        .takeIf { it >= 0 }
                    val pathSdkName = deviceServiceIdx?.let { idx ->
                        var newSegments = segmentsTmp.drop(idx + 1)
                        val firstSegment = newSegments.firstOrNull()
                        if (firstSegment != null && UrlUtils.datePattern.matches(firstSegment)) {
                            newSegments = newSegments.drop(1)
                        }
                        val nextSegment = newSegments.firstOrNull()
                        if (nextSegment != null && UrlUtils.regionPattern.matches(nextSegment)) {
                            newSegments = newSegments.drop(1)
                        }
                        (if (newSegments.firstOrNull() == "sdk") newSegments.drop(1).take(2) else newSegments.take(2))
                            .joinToString("_")
                            .ifBlank { null }
                    }
                    // With no keyword segment, or nothing left after skipping, the result is
                    // "unknown".
                    pathSdkName?.take(64) ?: "unknown"
                }
            }

            // The retry fields are fixed to "false" and "0". A missing network type becomes the
            // string "null" through toString.
            val dimensionsEndpoint = mapOf(
                "apiMethod" to request.method,
                "requestRegion" to service,
                "statusCode" to headerName.toString(),
                "connectionType" to urlUtils.value.net.value?.name.toString(),
                "viewType" to "NATIVE",
                "x-amz-target" to xAmzTarget,
                "x-amz-requested-operation" to xAmzRequestedOperation,
                "errorType" to exceptionType,
                "isRetryAttempt" to "false",
                "retryCount" to "0",
                "reachedBackend" to isServiceResponse.toString(),
                "sdkMethod" to sdkMethod,
            )

            // Only this event adds the endpoint dimension, which is null for URLs outside both
            // luna endpoints.
            val cloudWatchMetric = CloudWatchMetric(
                dimensions = dimensionsEndpoint + ("endpoint" to metricEndpointSimple),
                metric = EMFMetric(
                    "NetworkResponseAllLatency",
                    value = durationMs.toDouble(),
                    unit = MetricUnit.Milliseconds
                ),
                additionalProperties = dimensions
            )

            sessionEventRecorder.value.recordEvents(listOf(cloudWatchMetric))

            // Three further events share the same dimensions without endpoint. For a 503, they are
            // named nt_res_all, nt_res_503 and nt_res_5xx. Each is recorded in its own call.
            dimensionsEndpoint.let { cwDimension ->
                listOf(
                    "nt_res_all",
                    "nt_res_$headerName",
                    "nt_res_${headerName.toString().first()}xx",
                ).forEach { metricSimpleIdentityType ->
                    val cloudWatchMetricSimple = CloudWatchMetric(
                        dimensions = cwDimension,
                        metric = EMFMetric(metricSimpleIdentityType, value = durationMs.toDouble(), unit = MetricUnit.Milliseconds),
                        additionalProperties = dimensions
                    )
                    sessionEventRecorder.value.recordEvents(listOf(cloudWatchMetricSimple))
                }
            }
        }

        // Returns the response from proceed untouched. Only peekBody read from it, so the body is
        // still unread for callers.
        return result
    }
}
