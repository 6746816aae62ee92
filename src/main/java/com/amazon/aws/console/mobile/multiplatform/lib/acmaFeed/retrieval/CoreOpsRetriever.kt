/*
 * Gathers the "coreops" category of feed signals for one set of credentials and one region. It
 * makes five independent reads: notification events, managed notification events, Trusted Advisor
 * recommendations, recent CloudTrail write events and the STS caller identity. retrieve runs each
 * read in its own traced async child and joins the lists in a fixed order. The three REST reads
 * share executeGet (signed GET, execute, decode, normalize), while CloudTrail uses a signed JSON
 * POST and STS goes through the Query protocol client. Each fetcher throws on NetworkResult.Error
 * instead of returning an empty list, and the injected clock sets every time window.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.CloudTrailLookupAttribute
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ListManagedNotificationEventsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ListNotificationEventsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ListRecommendationsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.LookupEventsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.LookupEventsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.days

/**
 * Category retriever for the `coreops` feed category.
 *
 * Fires the category's API calls in parallel, decodes the responses and
 * normalizes them into [ClientSignal]s.
 *
 * ### HTTP paths used
 * - AWS Notifications (REST): `GET /notification-events`
 * - AWS Notifications (REST): `GET /managed-notification-events`
 * - Trusted Advisor (REST): `GET /v1/recommendations`
 * - CloudTrail (JSON-1.1, `X-Amz-Target`): `CloudTrail_20131101.LookupEvents`
 * - STS (Query protocol): `Action=GetCallerIdentity&Version=2011-06-15`
 */
public class CoreOpsRetriever(
    private val clock: Clock = Clock.System,
) : CategoryRetriever, KoinComponent {
    /**
     * Both dependencies are resolved from Koin on first use, so the instance must run where a Koin
     * context has Json and NetworkHttpClient registered.
     */
    private val json: Json by inject()
    private val httpClient: NetworkHttpClient by inject()

    // Built lazily on top of the injected HTTP client rather than injected itself.
    private val queryClient: QueryProtocolClient by lazy { QueryProtocolClient(httpClient) }

    /**
     * Same value as CATEGORY, which every normalizer call in this class also stamps on its
     * signals.
     */
    public override val category: String = CATEGORY

    override suspend fun retrieve(
        credentials: ACMACredentials,
        region: String,
        tracer: FeedApiCallTracer,
    ): List<ClientSignal> =
        coroutineScope {
            // The five reads are independent, so they all start at once and
            // are awaited in order. Each call is wrapped with [timedApiCall]
            // to trace it per API.
            val recommendations = async { timedApiCall("ListRecommendations", tracer) { fetchRecommendations(credentials, region) } }
            // CloudTrail is the only call that uses the caller's region for its endpoint and
            // signing; the other REST calls are pinned to the global signing region.
            val cloudTrail = async { timedApiCall("LookupEvents", tracer) { fetchCloudTrailEvents(credentials, region) } }
            val notifications = async { timedApiCall("ListNotificationEvents", tracer) { fetchNotificationEvents(credentials, region) } }
            val managedNotifications = async { timedApiCall("ListManagedNotificationEvents", tracer) { fetchManagedNotificationEvents(credentials, region) } }
            // Caller identity takes no region, because the STS call always targets the single
            // global endpoint.
            val callerIdentity = async { timedApiCall("GetCallerIdentity", tracer) { fetchCallerIdentity(credentials) } }

            // Await order, not completion order, fixes the result order. If caller identity
            // finishes first, its single signal still ends the list. A child exception that
            // escapes timedApiCall surfaces at its await, and coroutineScope then cancels the
            // siblings still running.
            recommendations.await() +
                cloudTrail.await() +
                notifications.await() +
                managedNotifications.await() +
                callerIdentity.await()
        }

    // ---------- internal: per-API fetchers ----------

    internal suspend fun fetchNotificationEvents(
        credentials: ACMACredentials,
        region: String,
    ): List<ClientSignal> =
        executeGet(
            credentials = credentials,
            url = "https://notifications.us-east-1.amazonaws.com",
            signingService = NOTIFICATIONS_SERVICE,
            signingRegion = GLOBAL_SIGNING_REGION,
            path = LIST_NOTIFICATION_EVENTS_PATH,
            queryParams = notificationsQueryParams(),
            label = LIST_NOTIFICATION_EVENTS_OPERATION,
            parse = ::decodeNotificationEventsResponse,
            normalize = { response -> normalizeNotificationEvents(region, response) },
        )

    /**
     * Differs from fetchNotificationEvents only in path, decoder and normalizer.
     * notificationsQueryParams is called again here, so its window is taken from a separate clock
     * reading.
     */
    internal suspend fun fetchManagedNotificationEvents(
        credentials: ACMACredentials,
        region: String,
    ): List<ClientSignal> =
        executeGet(
            credentials = credentials,
            url = "https://notifications.us-east-1.amazonaws.com",
            signingService = NOTIFICATIONS_SERVICE,
            signingRegion = GLOBAL_SIGNING_REGION,
            path = LIST_MANAGED_NOTIFICATION_EVENTS_PATH,
            queryParams = notificationsQueryParams(),
            label = LIST_MANAGED_NOTIFICATION_EVENTS_OPERATION,
            parse = ::decodeManagedNotificationEventsResponse,
            normalize = { response -> normalizeManagedNotificationEvents(region, response) },
        )

    /**
     * Recommendations have no time window, only the maxResults cap. The region argument is used
     * only to tag the resulting signals.
     */
    internal suspend fun fetchRecommendations(
        credentials: ACMACredentials,
        region: String,
    ): List<ClientSignal> =
        executeGet(
            credentials = credentials,
            url = "https://trustedadvisor.us-east-1.amazonaws.com",
            signingService = TRUSTED_ADVISOR_SERVICE,
            // Trusted Advisor is a global service, signed against the global signing region.
            signingRegion = GLOBAL_SIGNING_REGION,
            path = LIST_RECOMMENDATIONS_PATH,
            queryParams = mapOf("maxResults" to RECOMMENDATIONS_MAX_RESULTS.toString()),
            label = LIST_RECOMMENDATIONS_OPERATION,
            parse = ::decodeRecommendationsResponse,
            normalize = { response -> normalizeRecommendations(region, response) },
        )

    /**
     * Looks up recent non-read-only events from the regional CloudTrail endpoint over the last
     * CLOUDTRAIL_LOOKBACK_DAYS, at most CLOUDTRAIL_MAX_RESULTS of them. The response is normalized
     * with the regional scope.
     */
    internal suspend fun fetchCloudTrailEvents(
        credentials: ACMACredentials,
        region: String,
    ): List<ClientSignal> {
        // The clock is read once, so start and end come from the same instant. With now at epoch
        // second 1,000,000 and a one-day lookback, startTime is 913,600 and endTime is 1,000,000.
        val now = clock.now()
        val startTime = (now - CLOUDTRAIL_LOOKBACK_DAYS.days).epochSeconds

        // The single ReadOnly=false lookup attribute keeps read-only API events out of the result.
        val request =
            LookupEventsRequest(
                lookupAttributes = listOf(CloudTrailLookupAttribute(attributeKey = "ReadOnly", attributeValue = "false")),
                startTime = startTime,
                endTime = now.epochSeconds,
                maxResults = CLOUDTRAIL_MAX_RESULTS,
            )

        // The endpoint comes from the caller's region, and the same region is passed for signing,
        // so the two stay in step.
        val url = URLs.cloudTrailUrl(region)
        // LookupEvents is a JSON-1.1 POST: the operation goes into the target header, and the body
        // is serialized with LookupEventsRequest.serializer().
        val httpMessage =
            httpClient.preparePostRequest(
                credentials = credentials,
                region = region,
                request = request,
                operation = LOOKUP_EVENTS_TARGET,
                targetUrl = url,
                serviceName = CLOUDTRAIL_SERVICE,
                serializer = LookupEventsRequest.serializer(),
                config = ApiRequestConfiguration.AWS_JSON_1_1,
            ).also { msg ->
                msg.headers.append("Accept", "application/x-amz-json-1.1")
                // Temporary credentials come with a session token, and the request sends it in
                // x-amz-security-token alongside the signed headers.
                msg.headers.append("x-amz-security-token", credentials.sessionToken)
            }.also(httpClient::markFeedOnDeviceRetrieval)

        // The response body is decoded with the injected Json instance inside executeRequest.
        val result: NetworkResult<LookupEventsResponse> =
            httpClient.executeRequest(httpMessage, url) { body ->
                json.decodeFromString(LookupEventsResponse.serializer(), body)
            }

        return when (result) {
            is NetworkResult.Success -> {
                val response = result.data
                // The response is re-encoded to a JsonElement, so the normalizer gets both the
                // whole payload and the events list. This is the only normalizer call that sets
                // isLifecycle and uses REGIONAL_REGION_SCOPE.
                SignalNormalizer.normalizeListOrWhole(
                    whole = json.encodeToJsonElement(LookupEventsResponse.serializer(), response),
                    items = response.events,
                    source = CLOUDTRAIL_SOURCE,
                    operation = LOOKUP_EVENTS_OPERATION,
                    category = CATEGORY,
                    region = region,
                    regionScope = REGIONAL_REGION_SCOPE,
                    isLifecycle = true,
                )
            }
            is NetworkResult.Error -> throw result.error
        }
    }

    /**
     * STS GetCallerIdentity goes through the Query protocol path. Caller
     * identity is identity-scoped, not region-scoped. Emits a single signal
     * via [SignalNormalizer] (no list to collapse).
     */
    internal suspend fun fetchCallerIdentity(credentials: ACMACredentials): List<ClientSignal> {
        // The Query protocol carries the operation and API version as form parameters rather than
        // as a path or header.
        val params =
            mapOf(
                "Action" to GET_CALLER_IDENTITY_OPERATION,
                "Version" to STS_API_VERSION,
            )

        // STS is query-only and has a single global endpoint, so it goes
        // through the Query protocol client rather than the shared executeGet helper.
        val envelope =
            queryClient.post(
                credentials = credentials,
                endpoint = "https://sts.amazonaws.com",
                service = STS_SERVICE,
                region = GLOBAL_SIGNING_REGION,
                params = params,
                sdkMethodName = GET_CALLER_IDENTITY_OPERATION,
            )

        // Descends through the response root and result elements. If that path yields null, the
        // whole envelope is normalized instead, so a signal is still produced.
        val result = QueryProtocolClientKt.navigate(envelope, STS_RESPONSE_ROOT, STS_RESULT) ?: envelope

        // Always returns exactly one signal, unlike the list-based fetchers.
        return listOf(
            SignalNormalizer.normalize(
                element = result,
                source = STS_SOURCE,
                operation = GET_CALLER_IDENTITY_OPERATION,
                category = CATEGORY,
                // STS isn't region-scoped; tag the signal with the global
                // signing region and the global scope.
                region = GLOBAL_SIGNING_REGION,
                regionScope = GLOBAL_REGION_SCOPE,
            ),
        )
    }

    // ---------- shared helpers ----------

    /**
     * REST GET helper. Centralizes the "prepare request → execute → unwrap
     * NetworkResult" pattern so each per-API method only carries the parts
     * that actually differ: path, query params, decoder, and the normalizer.
     */
    private suspend fun <RES : Any> executeGet(
        credentials: ACMACredentials,
        url: String,
        signingService: String,
        signingRegion: String,
        path: String,
        queryParams: Map<String, String>,
        label: String,
        parse: (String) -> RES,
        normalize: (RES) -> List<ClientSignal>,
    ): List<ClientSignal> {
        // Builds a GET with the query parameters, signed for signingService in signingRegion. The
        // message is marked through markFeedOnDeviceRetrieval before it is executed, matching the
        // CloudTrail path.
        val httpMessage =
            httpClient.prepareGetRequestWithQueryParams(
                credentials = credentials,
                rawURL = url,
                path = path,
                params = queryParams,
                regionName = signingRegion,
                serviceName = signingService,
            ).also(httpClient::markFeedOnDeviceRetrieval)

        // executeRequest applies parse to the response body. The generic RES keeps each decoder
        // paired with the normalizer that expects its type.
        val result: NetworkResult<RES> =
            httpClient.executeRequest(httpMessage, url, parse)

        // An error is rethrown rather than mapped to an empty list, so a failed API is visible to
        // the caller instead of looking like "no signals".
        return when (result) {
            is NetworkResult.Success -> normalize(result.data)
            is NetworkResult.Error -> throw result.error
        }
    }

    /**
     * Query window for the notifications calls: the last
     * [NOTIFICATIONS_LOOKBACK_DAYS] days, capped at [NOTIFICATIONS_MAX_RESULTS].
     */
    private fun notificationsQueryParams(): Map<String, String> {
        // Reading now once keeps both ends of the window consistent. endTime is now and startTime
        // is seven days earlier, both rendered by Instant.toString as ISO-8601 strings.
        val now = clock.now()
        val startIso = (now - NOTIFICATIONS_LOOKBACK_DAYS.days).toString()
        val endIso = now.toString()
        return mapOf(
            "startTime" to startIso,
            "endTime" to endIso,
            "maxResults" to NOTIFICATIONS_MAX_RESULTS.toString(),
        )
    }

    /**
     * Passed as the parse function reference. kotlinx.serialization throws a
     * SerializationException when the body does not match the model.
     */
    private fun decodeNotificationEventsResponse(body: String): ListNotificationEventsResponse =
        json.decodeFromString(ListNotificationEventsResponse.serializer(), body)

    private fun decodeManagedNotificationEventsResponse(body: String): ListManagedNotificationEventsResponse =
        json.decodeFromString(ListManagedNotificationEventsResponse.serializer(), body)

    private fun decodeRecommendationsResponse(body: String): ListRecommendationsResponse =
        json.decodeFromString(ListRecommendationsResponse.serializer(), body)

    /**
     * The global region scope applies, yet the caller's region is still recorded on each signal.
     */
    private fun normalizeNotificationEvents(
        region: String,
        response: ListNotificationEventsResponse,
    ): List<ClientSignal> =
        SignalNormalizer.normalizeListOrWhole(
            whole = json.encodeToJsonElement(ListNotificationEventsResponse.serializer(), response),
            items = response.notificationEvents,
            source = NOTIFICATIONS_SOURCE,
            operation = LIST_NOTIFICATION_EVENTS_OPERATION,
            category = CATEGORY,
            region = region,
            regionScope = GLOBAL_REGION_SCOPE,
        )

    /**
     * Managed events share the notifications source string and are told apart only by their
     * operation label.
     */
    private fun normalizeManagedNotificationEvents(
        region: String,
        response: ListManagedNotificationEventsResponse,
    ): List<ClientSignal> =
        SignalNormalizer.normalizeListOrWhole(
            whole = json.encodeToJsonElement(ListManagedNotificationEventsResponse.serializer(), response),
            items = response.managedNotificationEvents,
            source = NOTIFICATIONS_SOURCE,
            operation = LIST_MANAGED_NOTIFICATION_EVENTS_OPERATION,
            category = CATEGORY,
            region = region,
            regionScope = GLOBAL_REGION_SCOPE,
        )

    /**
     * Recommendation summaries are the item list. Trusted Advisor signals are marked global, like
     * the notifications ones.
     */
    private fun normalizeRecommendations(
        region: String,
        response: ListRecommendationsResponse,
    ): List<ClientSignal> =
        SignalNormalizer.normalizeListOrWhole(
            whole = json.encodeToJsonElement(ListRecommendationsResponse.serializer(), response),
            items = response.recommendationSummaries,
            source = TRUSTED_ADVISOR_SOURCE,
            operation = LIST_RECOMMENDATIONS_OPERATION,
            category = CATEGORY,
            region = region,
            regionScope = GLOBAL_REGION_SCOPE,
        )

    public companion object {
        // Public so code outside this class can refer to the same category key this retriever
        // reports.
        public const val CATEGORY: String = "coreops"

        private const val TAG = "CoreOpsRetriever"

        // Signal `source` values
        private const val NOTIFICATIONS_SOURCE = "notifications"
        // Source strings are stamped on each signal and are separate from the SigV4 service names
        // below, though the values match.
        private const val TRUSTED_ADVISOR_SOURCE = "trustedadvisor"
        private const val CLOUDTRAIL_SOURCE = "cloudtrail"
        private const val STS_SOURCE = "sts"

        // Signal `regionScope` values
        private const val GLOBAL_REGION_SCOPE = "global"
        // Used only by the CloudTrail signals; every other call here tags its signals with the
        // global scope.
        private const val REGIONAL_REGION_SCOPE = "regional"

        // SigV4 signing services
        private const val NOTIFICATIONS_SERVICE = "notifications"
        private const val TRUSTED_ADVISOR_SERVICE = "trustedadvisor"
        private const val CLOUDTRAIL_SERVICE = "cloudtrail"
        private const val STS_SERVICE = "sts"
        // Serves both as the signing region for the global REST calls and STS, and as the region
        // tag on the caller identity signal.
        private const val GLOBAL_SIGNING_REGION = "us-east-1"

        // Path constants (REST + JSON-RPC operations)
        private const val LIST_NOTIFICATION_EVENTS_PATH = "notification-events"
        private const val LIST_MANAGED_NOTIFICATION_EVENTS_PATH = "managed-notification-events"
        private const val LIST_RECOMMENDATIONS_PATH = "v1/recommendations"
        // This is the target header value for the POST. The shorter LookupEvents label is what
        // appears on the signals.
        private const val LOOKUP_EVENTS_TARGET = "CloudTrail_20131101.LookupEvents"

        // Operation labels
        private const val LIST_NOTIFICATION_EVENTS_OPERATION = "ListNotificationEvents"
        // The operation labels also name the traced calls in retrieve, which repeats them as
        // literals.
        private const val LIST_MANAGED_NOTIFICATION_EVENTS_OPERATION = "ListManagedNotificationEvents"
        private const val LIST_RECOMMENDATIONS_OPERATION = "ListRecommendations"
        private const val LOOKUP_EVENTS_OPERATION = "LookupEvents"
        private const val GET_CALLER_IDENTITY_OPERATION = "GetCallerIdentity"

        // STS Query protocol bits
        private const val STS_API_VERSION = "2011-06-15"
        // Element names that navigate walks, in this order, to reach the caller identity result.
        private const val STS_RESPONSE_ROOT = "GetCallerIdentityResponse"
        private const val STS_RESULT = "GetCallerIdentityResult"

        // Window + cap constants
        private const val NOTIFICATIONS_LOOKBACK_DAYS = 7
        private const val NOTIFICATIONS_MAX_RESULTS = 20
        private const val RECOMMENDATIONS_MAX_RESULTS = 20
        // CloudTrail looks back only one day and returns at most ten events, a narrower window
        // than the notification calls.
        private const val CLOUDTRAIL_LOOKBACK_DAYS = 1
        private const val CLOUDTRAIL_MAX_RESULTS = 10
    }
}
