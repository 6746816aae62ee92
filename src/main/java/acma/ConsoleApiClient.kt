/*
 * Sends the app's HTTP calls through OkHttp and reports their outcomes as metrics.
 * sendAuthenticatedRequest shapes the URL and body according to the HTTP method. It then has
 * buildHeaders add identity, date, request-id and cookie headers plus version query parameters,
 * executes the call on a newly built client, and reports failures and timings. Collaborators come
 * lazily from Koin on first use, so Koin must be started before a request is made. The
 * HttpRequests members hand off to that interface's static helpers, and retryRequest repeats a
 * call while it returns a retryable status.
 */
package acma

import analytics.MetricParameter
import analytics.MetricsListener
import android.content.Context
import android.net.TrafficStats
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import app.cookies.IdentityManager
import com.amazon.aws.console.mobile.AppPreferences
import app.notify.SingleEventViewModel
import app.region2.RegionManager
import app.region2.RegionProvider
import app.logging.LogFacade
import app.util.RetryInterceptor
import app.bootstrap.UnauthorizedHandler
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import credentials.CookieFilter
import format.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class ConsoleApiClient(
    val config: AwsConsoleUrls,
    val json: Json,
    private val identityStore: UnauthorizedHandler
) : HttpRequests, KoinComponent {
    /**
     * This one instance serves every call made with identity ordinal 0 or 1, and its config also
     * supplies the user agent, app version, feedback URL and host matching used in buildHeaders.
     */
    private val requestInterceptor = ResponseMetricsInterceptor(identityStore)
    /**
     * SYNCHRONIZED laziness means concurrent first uses still resolve one instance from Koin;
     * nothing is resolved until .value is read.
     */
    private val analyticsLogger: Lazy<MetricsListener> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val networkClient: Lazy<IdentityParamsBuilder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val profileHolder: Lazy<RegionProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }


    /**
     * Reports a count of 1 under eventCode only when the endpoint matches none of the configured
     * hosts; context carries the host parameter and the exception message.
     */
    private fun reportMetric(eventCode: String, context: String, endpoint: String) {
        if (!this.config.matchesAnyHost(endpoint)) {
            analyticsLogger.value.onMetric(MetricParameter(eventCode, 1, context))
        }
    }

    /**
     * Declared before the init block, which reads it, so a Context must already be registered in
     * Koin when this class is constructed.
     */
    private val appContext: Lazy<Context> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val sessionHolder: Lazy<AppConfiguration> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    /**
     * Each call builds a new client. Application interceptors run in list order, so the metrics
     * interceptor wraps the retry interceptor, and the optional redirect runs innermost on every
     * attempt.
     */
    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val metricsInterceptor = ResponseMetricsInterceptor(identityStore)
        val interceptors = builder.interceptors()
        interceptors.add(metricsInterceptor)
        interceptors.add(retryInterceptor)
        standInRedirect()?.let { interceptors.add(it) }
        val timeUnit = TimeUnit.MILLISECONDS
        // callTimeout bounds the whole call, while the other three bound single connect, read and
        // write steps; all are 60 seconds.
        builder.connectTimeout(60000L, timeUnit)
        builder.readTimeout(60000L, timeUnit)
        builder.writeTimeout(60000L, timeUnit)
        builder.callTimeout(60000L, timeUnit)
        return builder.build()
    }

    /**
     * One instance is shared by every client built here; it is set at construction, before any
     * request method can run.
     */
    private val retryInterceptor = RetryInterceptor(1)

    /**
     * Reading appContext.value here forces Koin to resolve the Context during construction rather
     * than on first request.
     */
    init {
        val appName = appContext.value::class.java
        val packageName = appContext.value::class.java
    }

    /**
     * Headers are gathered in a LinkedHashMap, so later puts replace earlier ones under the same
     * name, and the final addHeader pass keeps insertion order. The order is: silent flag, caller
     * headers, sign-in headers unless skipSignIn, Host overrides for three telemetry URLs, then
     * query metadata.
     */
    suspend fun buildHeaders(
        request: Request.Builder,
        extraHeaders: Map<String, String>?,
        url: String,
        identityType: IdentityType,
        token: Identity?,
        acceptHeader: Boolean?,
        skipSignIn: Boolean,
        skipMetadata: Boolean
    ) {
        val headers = LinkedHashMap<String, String>()
        // Only an explicit true adds the flag; null and false behave the same.
        if (acceptHeader == true) {
            headers["isSilent"] = "silent"
        }
        if (extraHeaders != null) {
            for ((key, value) in extraHeaders) {
                headers[key] = value
            }
        }
        if (!skipSignIn) {
            // Without a token, the ARN comes from the current identity, and the header is omitted
            // when there is none; the cast requires identityService to be an IdentityManager.
            if (token == null) {
                val identity = (networkClient.value.identityService as IdentityManager).currentIdentity
                val arn = identity?.arn
                if (arn != null) {
                    headers["x-aws-mc-arn"] = arn
                }
            } else {
                headers["x-aws-mc-arn"] = token.arn
            }
            headers["User-Agent"] = requestInterceptor.config.userAgent
            val client = networkClient.value
            // Request metadata headers, merged back into the outgoing headers
            val headersCopy = LinkedHashMap(headers)
            // The whole target URL is sent in this header.
            headersCopy["x-aws-mc-pid"] = url
            headersCopy["Content-Type"] = "application/json"
            headersCopy["Host"] = config.apiHost
            val date = Date()
            // A new formatter is created on each call because SimpleDateFormat is not thread-safe;
            // GMT and Locale.US give a fixed yyyyMMddTHHmmssZ form whatever the device settings.
            val dateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            headersCopy["X-Amz-Date"] = dateFormat.format(date)
            // Read from AppPreferences through Koin on each call; the header is left out when no
            // id is stored.
            val uuid: String? = get<AppPreferences>().getBffId()
            if (uuid != null) {
                headersCopy["x-aws-mc-uuid"] = uuid
            }
            // A new random id on every call, so each outgoing request can be told apart.
            val ridUuid = UUID.randomUUID().toString()
            headersCopy["acma-rid"] = ridUuid
            headers.putAll(headersCopy)
            // Example: a URL starting with feedbackUrl gives isApiRequest false, so buildParams
            // gets true and its headers are not merged below; only mbtc3 may be copied.
            val isApiRequest = !(requestInterceptor.config.matchesAnyHost(url) || url.startsWith(requestInterceptor.config.feedbackUrl))
            // A null result throws NullPointerException here, before any header reaches the
            // request.
            val result = client.buildParams(token, headers, !isApiRequest)!!
            val networkAuthData = result.acmaHeaders
            val params = networkAuthData.headers
            val credentials = result.cookie
            if (isApiRequest) {
                for ((key, value) in params) {
                    headers[key] = value
                }
            }
            // Cookies are set only for identities other than NoIdentity and a non-empty cookie
            // string. The filtered cookie is concatenated directly in front of the caller's Cookie
            // value with no separator added here, replacing the copy put in at step 108.
            if (identityType != IdentityType.NoIdentity && credentials.isNotEmpty()) {
                val cookie = CookieFilter.filterAwsCookies(credentials)
                if (cookie != null) {
                    val existingCookie = extraHeaders?.get("Cookie")
                    if (existingCookie != null) {
                        headers["Cookie"] = cookie + existingCookie
                    } else {
                        headers["Cookie"] = cookie
                    }
                }
                // API requests already received every builder header in the loop above, so only
                // non-API requests need mbtc3 copied on its own.
                if (!isApiRequest && params.containsKey("mbtc3")) {
                    headers["mbtc3"] = params.getOrDefault("mbtc3", "")
                }
            }
        }
        // These overrides run even when skipSignIn is true, and they replace the apiHost value set
        // in the metadata step; if several URLs are equal, the last match wins.
        if (url == this.config.apiBaseUrl) {
            headers["Host"] = "telemetry-gateway.example"
        }
        if (url == this.config.panoramaEndpointUrl) {
            headers["Host"] = this.config.telemetryPreAuthHost
        }
        if (url == this.config.telemetryPostAuthEndpointUrl) {
            headers["Host"] = this.config.telemetryPostAuthHost
        }
        // addHeader appends, so a name already set on the builder before this call is sent twice.
        for ((key, value) in headers) {
            request.addHeader(key, value)
        }
        // A throwaway Request is built only to read the current URL, including any GET parameters
        // already added.
        val urlBuilder = request.build().url.newBuilder()
        if (!skipMetadata) {
            urlBuilder.addQueryParameter("v", requestInterceptor.config.appVersion)
            urlBuilder.addQueryParameter("ua", requestInterceptor.config.userAgent)
        }
        request.url(urlBuilder.build())
    }

    // Repeats the request while its result carries a retryable status code, backing off between attempts.
    suspend fun <T> retryRequest(
        maxRetries: Int,
        initialRetries: Long,
        initialDelay: Long,
        backoffMultiplier: Int,
        type: String,
        request: suspend () -> T
    ): T {
        // The delay grows by backoffMultiplier and is capped at initialDelay. Example:
        // initialRetries 100, multiplier 2, initialDelay 1000 gives waits of 100, 200, 400, 800,
        // 1000, 1000 ms.
        var retries = initialRetries
        var retryCount = 0
        while (retryCount < maxRetries) {
            val result = request()
            // Results that are neither a Pair nor a NetworkResponse2 never return early, so they
            // are retried until the loop ends.
            if (result is Pair<*, *> && !retryableCodes.contains(result.first)) {
                return result
            }
            if (result is NetworkResponse2 && !retryableCodes.contains(result.statusCode)) {
                return result
            }
            // The retry metric's value is the zero-based attempt index.
            withContext(Dispatchers.IO) {
                analyticsLogger.value.onMetric(MetricParameter("nt_retry$type", retryCount, null))
            }
            delay(retries)
            retries = minOf(retries * backoffMultiplier, initialDelay)
            retryCount++
        }
        // Once the loop ends, one last call is returned whatever its status, so request runs up to
        // maxRetries + 1 times and exactly once when maxRetries is 0.
        return request()
    }

    /**
     * 404 is included, so a not-found reply is retried like a server error.
     */
    private val retryableCodes: HashSet<Int> = hashSetOf(500, 502, 503, 504, 404)


    suspend fun sendAuthenticatedRequest(
        url: String,
        headers: Map<String, String>?,
        method: HttpMethod,
        params: Map<String, Any>?,
        identityType: IdentityType = IdentityType.DefaultIdentity,
        token: Identity? = null,
        acceptHeader: Boolean? = false,
        skipSignIn: Boolean,
        skipMetadata: Boolean = false
    ): Response {
        // Request.Builder.url(String) throws IllegalArgumentException for an unparseable URL,
        // before any method handling.
        val feedbackUrl = config.feedbackUrl
        val request = Request.Builder()
        request.tag(url)
        request.url(url)
        val jsonMediaType: MediaType? = JSON_MEDIA_TYPE
        val emptyBody = ""
        when (method) {
            HttpMethod.Get -> {
                val httpUrl = url.toHttpUrlOrNull()?.newBuilder()
                if (params != null) {
                    for ((key, value) in params) {
                        if (value is JsonPrimitive) {
                            // A JsonNull gives null content, which adds the parameter name with no
                            // value.
                            httpUrl?.addQueryParameter(key, value.contentOrNull)
                        } else {
                            httpUrl?.addQueryParameter(key, value.toString())
                        }
                    }
                }
                // If the URL cannot be turned into an HttpUrl, the GET parameters are dropped and
                // the plain URL stays.
                if (httpUrl != null) {
                    request.url(httpUrl.build())
                }
            }
            HttpMethod.Post -> {
                // Feedback bodies carry no media type; a Content-Type header comes only from
                // buildHeaders when sign-in is not skipped.
                if (url.startsWith(feedbackUrl)) {
                    val encoded = params?.toJsonString(json) ?: emptyBody
                    request.post(encoded.toRequestBody(null))
                } else if (url.endsWith("authorizeSecurityGroupIngress") || url.endsWith("authorizeSecurityGroupEgress")) {
                    // The encoded params become one string under "args", for example
                    // {"args":"{\"k\":1}"}; null params give {"args":null}.
                    val wrapped = JsonObject(mapOf("args" to JsonPrimitive(params?.toJsonString(json))))
                    val encoded = json.encodeToString(JsonObject.serializer(), wrapped)
                    request.post(encoded.toRequestBody(jsonMediaType))
                } else {
                    val encoded = params?.toJsonString(json) ?: emptyBody
                    request.post(encoded.toRequestBody(jsonMediaType))
                }
            }
            HttpMethod.Delete -> {
                val encoded = params?.toJsonString(json) ?: emptyBody
                request.delete(encoded.toRequestBody(jsonMediaType))
            }
            else -> LogFacade.warning()
        }
        buildHeaders(request, headers, url, identityType, token, acceptHeader, skipSignIn, skipMetadata)
        val builtRequest = request.build()
        val effUrl = builtRequest.url
        // Tags sockets opened on this thread for Android traffic accounting; the tag is not
        // cleared in this method.
        TrafficStats.setThreadStatsTag(10000)
        // execute() blocks the current thread; this method does not switch dispatchers itself.
        val networkResponse: Response = try {
            // Ordinals 0 and 1 share the client interceptor, ordinal 2 gets a fresh client
            when (identityType.ordinal) {
                0, 1 -> {
                    val builder = OkHttpClient.Builder()
                    val interceptors = builder.interceptors()
                    interceptors.add(requestInterceptor)
                    interceptors.add(retryInterceptor)
                    standInRedirect()?.let { interceptors.add(it) }
                    val timeUnit = TimeUnit.MILLISECONDS
                    builder.connectTimeout(60000L, timeUnit)
                    builder.readTimeout(60000L, timeUnit)
                    builder.writeTimeout(60000L, timeUnit)
                    builder.callTimeout(60000L, timeUnit)
                    builder.build().newCall(builtRequest).execute()
                }
                2 -> createHttpClient().newCall(builtRequest).execute()
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (throwable: Exception) {
            // Every path below rethrows, and metrics are skipped for configured hosts.
            // SocketTimeoutException extends InterruptedIOException, so it must be tested first to
            // keep its own code.
            val endpoint = effUrl.host
            val hostParams = hostParameter(endpoint)
            if (throwable is SocketTimeoutException) {
                reportMetric("nt_r_timeout", "$hostParams&msg=${throwable.message}", endpoint)
                throw throwable
            }
            if (throwable is InterruptedIOException) {
                val message = throwable.message
                // An interrupted call whose message mentions "timeout" counts as a timeout and is
                // rethrown as TimeoutException; otherwise it counts as a cancel and is rethrown
                // unchanged.
                val errorCode = if (message == null || !message.contains("timeout")) {
                    "nt_cancel"
                } else {
                    "nt_r_timeout"
                }
                reportMetric(errorCode, "$hostParams&msg=${throwable.message}", endpoint)
                LogFacade.error()
                val message2 = throwable.message
                if (message2 != null && message2.contains("timeout")) {
                    throw TimeoutException(throwable.message)
                }
                throw throwable
            }
            reportMetric("nt_error", "$hostParams&msg=${throwable.message}", endpoint)
            LogFacade.error()
            throw throwable
        }
        // Example: ".../lunaauth/ec2/describe?x=1" yields "/ec2/describe", the text after the last
        // "lunaauth" and before "?". Auth URLs split on the current region id instead, and any
        // other URL yields null, so no timing metric is sent.
        val operation: String? = if (url.contains(config.apiUrl)) {
            url.split("lunaauth").last().split("?").first()
        } else if (url.contains(config.authUrl)) {
            url.split((profileHolder.value as RegionManager).currentRegionOrDefault().id).last().split("?").first()
        } else if (url.contains(feedbackUrl)) {
            "feedback"
        } else {
            null
        }
        operation?.take(28)
        if (!config.matchesAnyHost(effUrl.host) && operation != null) {
            // Duration comes from OkHttp's send and receive timestamps in milliseconds. The metric
            // is named nt_s or nt_f plus the operation, with isSuccessful meaning a 2xx code.
            val duration = (networkResponse.receivedResponseAtMillis - networkResponse.sentRequestAtMillis).toInt()
            if (networkResponse.isSuccessful) {
                analyticsLogger.value.onMetric(MetricParameter("nt_s$operation", duration, null))
            } else {
                analyticsLogger.value.onMetric(MetricParameter("nt_f$operation", duration, null))
            }
        }
        // The response is returned open, so the caller must close it.
        return networkResponse
    }

    // The request members of HttpRequests: the Java interface's static halves do the work.

    @Suppress("UNCHECKED_CAST")
    override suspend fun requestWithIdentity(
        path: String,
        method: HttpMethod,
        params: Map<String, Any?>?,
        region: String?,
        identity: Identity?,
        useCache: Boolean?,
        retry: Boolean?,
        body: String?
    ): Pair<Int, String?> = suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Pair<Int, String?>> ->
        // Mask bit 8 selects DefaultIdentity: the request carries the user's credential cookies.
        HttpRequests.`requestWithIdentity$default`(this, path, method, params, region, identity, useCache, retry, body, continuation, 8)
    }

    /** Signed with the device's headers only: no user credential cookies (NoIdentity). */
    @Suppress("UNCHECKED_CAST")
    override suspend fun requestWithDeviceIdentity(
        path: String,
        method: HttpMethod,
        parameters: Map<String, Any?>?
    ): Pair<Int, String?> = suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Pair<Int, String?>> ->
        HttpRequests.`requestWithIdentity$default`(this, path, method, parameters, null, null, false, true, null, continuation, 0)
    }

    /**
     * The path and block are passed straight to the interface's static helper, which drives the
     * retry.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> retryRequest(path: String, block: suspend () -> T): T =
        suspendCoroutineUninterceptedOrReturn { continuation: Continuation<T> ->
            HttpRequests.retryRequest(this, path, block as Function1<Continuation<T>, Any?>, continuation)
        }

    /**
     * The static helper takes params before method and headers after it, unlike this method's own
     * parameter order.
     */
    override suspend fun requestWithOptions(
        path: String,
        headers: Map<String, String>?,
        method: HttpMethod,
        params: Map<String, Any?>?,
        flag: Boolean
    ): NetworkResponse2 = suspendCoroutineUninterceptedOrReturn { continuation: Continuation<NetworkResponse2> ->
        HttpRequests.requestWithOptions(this, path, params, method, headers, flag, continuation, 0)
    }

    /** The body text of a call to a full URL, or null when the reply is not a success. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun request(url: String, method: HttpMethod, params: Map<String, Any?>?): String? =
        sendAuthenticatedRequest(url, null, method, params as Map<String, Any>?, skipSignIn = false).use {
            // use closes the response once the body is read. Exceptions from
            // sendAuthenticatedRequest are not caught and reach the caller.
            if (it.isSuccessful) it.body?.string() else null
        }

    private val callbackQueue: SingleEventViewModel = SingleEventViewModel()
    private val errorQueue: SingleEventViewModel = SingleEventViewModel()

    companion object {
        /**
         * With the setting acma.stub.url (for example http://127.0.0.1:8443) every request goes to
         * the stand-in web services of stubs/server instead of the host its URL names, as the
         * app's Ktor engine does (PlatformConfig_android.kt).
         */
        internal fun standInRedirect(): okhttp3.Interceptor? =
            System.getProperty("acma.stub.url")?.toHttpUrlOrNull()?.let { stub ->
                okhttp3.Interceptor { chain ->
                    val url = chain.request().url.newBuilder().scheme(stub.scheme).host(stub.host).port(stub.port).build()
                    // Only scheme, host and port are replaced, so path and query are kept.
                    // Interceptors added earlier still see the original URL.
                    chain.proceed(chain.request().newBuilder().url(url).build())
                }
            }

        // toMediaTypeOrNull returns null when parsing fails, which is why the type is nullable.
        private val JSON_MEDIA_TYPE: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        private val TEXT_MEDIA_TYPE: MediaType? = "text/plain; charset=utf-8".toMediaTypeOrNull()
    }

}
