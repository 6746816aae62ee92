package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval

import app.util.KoinHolder
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.DescribeEventsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.DescribeEventsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.HealthEventFilter
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Retriever for the SRE (Site Reliability Engineering) feed category.
 *
 * Fetches AWS Health events, CloudWatch alarm states, and EC2 instance
 * status in parallel.
 *
 * Data sources:
 * - AWSHealth DescribeEvents (JSON 1.1, global endpoint) — service health events
 * - CloudWatch DescribeAlarms (Query protocol, regional) — metric and composite alarms
 * - EC2 DescribeInstanceStatus (Query protocol, regional) — instance status checks
 */
internal class SreRetriever : CategoryRetriever, KoinComponent {
    override val category: String = CATEGORY

    private val json: Json by inject()
    private val httpClient: NetworkHttpClient by inject()

    /**
     * Built lazily on top of the injected httpClient, so both Query-protocol fetches (alarms and
     * instance status) share one client instance for the life of this retriever.
     */
    private val queryClient by lazy { QueryProtocolClient(httpClient) }

    /**
     * The inject() delegates above resolve through this container rather than a default global
     * one, and resolution happens on first property access.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * Starts the three lookups concurrently inside coroutineScope, each wrapped in timedApiCall
     * under its API operation name with the shared tracer. Under structured concurrency, an
     * exception that escapes any async block cancels the other two and propagates out of retrieve,
     * so no partial list is returned in that case.
     */
    override suspend fun retrieve(
        credentials: ACMACredentials,
        region: String,
        tracer: FeedApiCallTracer,
    ): List<ClientSignal> = coroutineScope {
        val health =
            async {
                timedApiCall("DescribeEvents", tracer) { fetchHealthEvents(credentials, region) }
            }
        val alarms =
            async {
                timedApiCall("DescribeAlarms", tracer) { fetchAlarms(credentials, region) }
            }
        val instanceStatus =
            async {
                timedApiCall("DescribeInstanceStatus", tracer) { fetchInstanceStatus(credentials, region) }
            }

        // Awaiting in this order fixes the output order regardless of which call finishes first.
        // For example, 2 health events, 3 alarms and 0 statuses give 5 signals, with the health
        // ones first.
        health.await() + alarms.await() + instanceStatus.await()
    }

    // -----------------------------------------------------------------------
    // Health API (JSON 1.1, global endpoint)
    // -----------------------------------------------------------------------

    private suspend fun fetchHealthEvents(
        credentials: ACMACredentials,
        region: String,
    ): List<ClientSignal> {
        // Asks only for events whose status is open or upcoming, capped at HEALTH_MAX_RESULTS (10)
        // per call.
        val requestBody =
            DescribeEventsRequest(
                filter = HealthEventFilter(listOf("open", "upcoming")),
                maxResults = HEALTH_MAX_RESULTS,
            )
        // The Health host is fixed and does not depend on the region argument. The caller's region
        // is still passed to the normalizer, tagged with the global scope.
        val healthUrl = "https://health.us-east-1.amazonaws.com"

        // Signed for HEALTH_SIGNING_REGION, which matches the fixed host above.
        // DESCRIBE_EVENTS_TARGET is passed as the JSON 1.1 operation, and the body is serialized
        // with the request serializer.
        val networkRequest =
            httpClient.preparePostRequest(
                credentials = credentials,
                region = HEALTH_SIGNING_REGION,
                request = requestBody,
                operation = DESCRIBE_EVENTS_TARGET,
                targetUrl = healthUrl,
                serviceName = HEALTH_SERVICE,
                serializer = DescribeEventsRequest.serializer(),
                config = ApiRequestConfiguration.AWS_JSON_1_1,
            )
        // These headers are appended to the request after preparePostRequest has built it, so they
        // are added on top of whatever that method already set.
        networkRequest.headers.append("Accept", "application/x-amz-json-1.1")
        networkRequest.headers.append("x-amz-security-token", credentials.sessionToken)
        httpClient.markFeedOnDeviceRetrieval(networkRequest)
        // The lambda turns the raw response body into a DescribeEventsResponse using the injected
        // Json instance.
        val networkResponseResult =
            httpClient.executeRequest(
                networkRequest,
                healthUrl,
                { body -> json.decodeFromString(DescribeEventsResponse.serializer(), body) },
            )

        // On success, the normalizer receives both the events list and the whole response
        // re-encoded as a JsonElement. On failure, the wrapped error is thrown, which fails this
        // async branch and therefore retrieve.
        return when (networkResponseResult) {
            is NetworkResult.Success -> {
                val response = networkResponseResult.data
                SignalNormalizer.normalizeListOrWhole(
                    response.events,
                    json.encodeToJsonElement(DescribeEventsResponse.serializer(), response),
                    HEALTH_SOURCE,
                    DESCRIBE_EVENTS_OPERATION,
                    CATEGORY,
                    region,
                    GLOBAL_REGION_SCOPE,
                )
            }
            is NetworkResult.Error -> throw networkResponseResult.error
        }
    }

    // -----------------------------------------------------------------------
    // CloudWatch DescribeAlarms (Query protocol)
    // -----------------------------------------------------------------------

    private suspend fun fetchAlarms(
        credentials: ACMACredentials,
        region: String,
    ): List<ClientSignal> {
        // Query-protocol parameters are all strings, so MaxRecords is converted with toString.
        // StateValue=ALARM limits results to alarms currently in the ALARM state. selectItems
        // picks the alarm entries out of the parsed response, and buildSignal turns each entry
        // into a regional cloudwatch signal.
        val xml =
            queryClient.postForSignals(
                credentials = credentials,
                endpoint = URLs.cloudWatchUrl(region),
                service = CLOUDWATCH_SERVICE,
                region = region,
                params =
                    mapOf(
                        "Action" to DESCRIBE_ALARMS_OPERATION,
                        "Version" to CLOUDWATCH_API_VERSION,
                        "StateValue" to "ALARM",
                        "MaxRecords" to DESCRIBE_ALARMS_MAX_RECORDS.toString(),
                    ),
                sdkMethodName = DESCRIBE_ALARMS_OPERATION,
                selectItems = { parsed -> extractAlarms(parsed) },
                buildSignal = { payload ->
                    SignalNormalizer.normalize(
                        payload,
                        CLOUDWATCH_SOURCE,
                        DESCRIBE_ALARMS_OPERATION,
                        CATEGORY,
                        region,
                        REGIONAL_REGION_SCOPE,
                    )
                },
            )
        return xml
    }

    // -----------------------------------------------------------------------
    // EC2 DescribeInstanceStatus (Query protocol)
    // -----------------------------------------------------------------------

    private suspend fun fetchInstanceStatus(
        credentials: ACMACredentials,
        region: String,
    ): List<ClientSignal> {
        // Same flow as fetchAlarms, but without a state filter and capped at 20 results. Entries
        // come from instanceStatusSet and are tagged with the ec2 source.
        return queryClient.postForSignals(
            credentials = credentials,
            endpoint = URLs.ec2Url(region),
            service = EC2_SERVICE,
            region = region,
            params =
                mapOf(
                    "Action" to DESCRIBE_INSTANCE_STATUS_OPERATION,
                    "Version" to EC2_API_VERSION,
                    "MaxResults" to DESCRIBE_INSTANCE_STATUS_MAX_RESULTS.toString(),
                ),
            sdkMethodName = DESCRIBE_INSTANCE_STATUS_OPERATION,
            selectItems = { parsed -> extractInstanceStatuses(parsed) },
            buildSignal = { payload ->
                SignalNormalizer.normalize(
                    payload,
                    EC2_SOURCE,
                    DESCRIBE_INSTANCE_STATUS_OPERATION,
                    CATEGORY,
                    region,
                    REGIONAL_REGION_SCOPE,
                )
            },
        )
    }

    // -----------------------------------------------------------------------
    // XML parsing helpers
    // -----------------------------------------------------------------------

    /**
     * Extract the alarms under <DescribeAlarmsResult>:
     * ```xml
     * <DescribeAlarmsResponse><DescribeAlarmsResult>
     *   <MetricAlarms><member>...</member></MetricAlarms>
     *   <CompositeAlarms><member>...</member></CompositeAlarms>
     * </DescribeAlarmsResult></DescribeAlarmsResponse>
     * ```
     */
    private fun extractAlarms(parsed: JsonObject): List<JsonElement> {
        // Safe casts make a missing or non-object root or result return an empty list instead of
        // throwing.
        val result = (parsed[CLOUDWATCH_RESPONSE_ROOT] as? JsonObject)?.get(CLOUDWATCH_RESULT) as? JsonObject
        result ?: return emptyList()
        // Metric alarms come before composite alarms. If either section is absent, membersOf
        // contributes nothing for it.
        return membersOf(result[METRIC_ALARMS]) + membersOf(result[COMPOSITE_ALARMS])
    }

    /**
     * Extract <DescribeInstanceStatusResponse><instanceStatusSet>:
     * ```xml
     * <DescribeInstanceStatusResponse>
     *   <instanceStatusSet><item>...</item></instanceStatusSet>
     * </DescribeInstanceStatusResponse>
     * ```
     */
    private fun extractInstanceStatuses(parsed: JsonObject): List<JsonElement> {
        // Each missing level returns early with an empty list. For example, a response lacking
        // instanceStatusSet yields no signals rather than an error.
        val response = parsed[EC2_STATUS_RESPONSE_ROOT] as? JsonObject ?: return emptyList()
        val statusSet = response[EC2_STATUS_SET] as? JsonObject ?: return emptyList()
        return membersOf(statusSet)
    }

    /**
     * Unwraps a Query-protocol list container. member is tried before item, and the first one
     * present is used. A JsonArray yields all its entries, while a single JsonObject yields a
     * one-element list. For example, {"member":{...}} gives one payload. Null, a primitive, or a
     * container with neither key gives an empty list.
     */
    private fun membersOf(element: JsonElement?): List<JsonElement> =
        when (element) {
            is JsonObject -> {
                val member = element[XML_MEMBER] ?: element[XML_ITEM]
                when (member) {
                    is JsonArray -> member.toList()
                    is JsonObject -> listOf(member)
                    else -> emptyList()
                }
            }
            else -> emptyList()
        }

    companion object {
        private const val TAG = "SreRetriever"
        /**
         * CATEGORY is public and is also passed to every normalizer call, so every signal carries
         * the same category this retriever reports.
         */
        const val CATEGORY = "sre"
        private const val HEALTH_SERVICE = "health"
        private const val HEALTH_SIGNING_REGION = "us-east-1"
        private const val HEALTH_MAX_RESULTS = 10
        private const val HEALTH_SOURCE = "health"
        private const val DESCRIBE_EVENTS_TARGET = "AWSHealth_20160804.DescribeEvents"
        private const val DESCRIBE_EVENTS_OPERATION = "DescribeEvents"
        private const val GLOBAL_REGION_SCOPE = "global"

        private const val CLOUDWATCH_SERVICE = "monitoring"
        private const val CLOUDWATCH_API_VERSION = "2010-08-01"
        private const val DESCRIBE_ALARMS_OPERATION = "DescribeAlarms"
        private const val CLOUDWATCH_RESPONSE_ROOT = "DescribeAlarmsResponse"
        private const val CLOUDWATCH_RESULT = "DescribeAlarmsResult"
        private const val METRIC_ALARMS = "MetricAlarms"
        private const val COMPOSITE_ALARMS = "CompositeAlarms"
        /**
         * Cap on alarms requested per DescribeAlarms call. Anything beyond it is not requested,
         * because this code sends no pagination parameters.
         */
        private const val DESCRIBE_ALARMS_MAX_RECORDS = 100
        private const val CLOUDWATCH_SOURCE = "cloudwatch"

        private const val EC2_SERVICE = "ec2"
        private const val EC2_API_VERSION = "2016-11-15"
        private const val DESCRIBE_INSTANCE_STATUS_OPERATION = "DescribeInstanceStatus"
        private const val EC2_STATUS_RESPONSE_ROOT = "DescribeInstanceStatusResponse"
        private const val EC2_STATUS_SET = "instanceStatusSet"
        /**
         * Cap on instance statuses requested per DescribeInstanceStatus call. Like the alarms cap,
         * no further pages are requested.
         */
        private const val DESCRIBE_INSTANCE_STATUS_MAX_RESULTS = 20
        private const val EC2_SOURCE = "ec2"
        /**
         * Scope tag for the two per-region sources, in contrast to GLOBAL_REGION_SCOPE, which is
         * used for Health.
         */
        private const val REGIONAL_REGION_SCOPE = "regional"

        /**
         * Element names that wrap each entry inside a list, the first used in the CloudWatch
         * layout and the second in the EC2 layout shown in the doc comments above.
         */
        private const val XML_MEMBER = "member"
        private const val XML_ITEM = "item"
    }
}
