/*
 * Fetches Cost Explorer anomalies, a cost forecast and per-service cost totals for one set of
 * credentials, and turns each JSON reply into ClientSignal values. retrieve takes one UTC date,
 * starts the three fetches in parallel under the shared tracer, and joins their lists in a fixed
 * order. Each fetch builds a typed request and hands it to execute. execute prepares the POST
 * through the injected NetworkHttpClient, adds headers, runs it, and either returns the decoded
 * value or throws the carried error. The json and httpClient fields resolve lazily through Koin,
 * so a Koin context must be running before retrieve is first called.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.CeDateInterval
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.CeGroupDefinition
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.CeTimePeriod
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.GetAnomaliesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.GetAnomaliesResponse
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.GetCostAndUsageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.GetCostForecastRequest
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import kotlinx.datetime.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.SerializationStrategy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.serialization.json.Json

/**
 * Cost Explorer actions (sigv4 / `ce`, AWSInsightsIndexService. target prefix) via generic POST:
 * `GetAnomalies` (anomaly list, normalized per item or as a whole), `GetCostForecast` (whole-response), and
 * `GetCostAndUsage` (whole-response). `GetCostAndUsage` uses a service-grouped monthly totals shape
 * (30-day window ending today, `MONTHLY` granularity, `NetUnblendedCost` metric, grouped by
 * `DIMENSION:SERVICE`). The three calls run concurrently. Cost Explorer is always called at us-east-1;
 * `region` is only carried into the produced signals.
 */
@OptIn(ExperimentalTime::class)
@Suppress("TooManyFunctions")
class FinOpsRetriever(
    private val clock: Clock = Clock.System
) : CategoryRetriever, KoinComponent {
    /**
     * This instance decodes every response body, and it also re-encodes the decoded anomalies
     * response back into a JsonElement for the normalizer.
     */
    private val json: Json by inject()
    private val httpClient: NetworkHttpClient by inject()

    /**
     * This value is the same CATEGORY string that is stamped onto every signal produced here.
     */
    override val category: String = CATEGORY

    override suspend fun retrieve(
        credentials: ACMACredentials,
        region: String,
        tracer: FeedApiCallTracer
    ): List<ClientSignal> =
        coroutineScope {
            // The date is computed once so that all three windows share it. For a date D,
            // anomalies span D-7 to D, the forecast spans D to D+30, and costs span D-30 to D.
            val today = clock.now().toLocalDateTime(TimeZone.UTC).date
            // The calls run inside coroutineScope. If any of them throws, the other two are
            // cancelled and the exception leaves retrieve, so a partial list is never returned.
            val anomaliesDeferred = async {
                timedApiCall("GetAnomalies", tracer) { fetchAnomalies(credentials, region, today) }
            }
            val forecastDeferred = async {
                timedApiCall("GetCostForecast", tracer) { fetchCostForecast(credentials, region, today) }
            }
            val costAndUsageDeferred = async {
                timedApiCall("GetCostAndUsage", tracer) { fetchCostAndUsage(credentials, region, today) }
            }
            // The list order is always anomalies, then forecast, then cost-and-usage, whatever
            // order the calls finish in.
            anomaliesDeferred.await() + forecastDeferred.await() + costAndUsageDeferred.await()
        }

    private suspend fun fetchAnomalies(
        credentials: ACMACredentials,
        region: String,
        today: LocalDate
    ): List<ClientSignal> =
        execute(
            credentials,
            GetAnomaliesRequest(
                CeDateInterval(
                    today.minus(DatePeriod(days = ANOMALIES_LOOKBACK_DAYS)).toString(),
                    today.toString()
                ),
                ANOMALIES_MAX_RESULTS
            ),
            GetAnomaliesRequest.serializer(),
            GET_ANOMALIES_OPERATION
        ) { body ->
            val response = json.decodeFromString(GetAnomaliesResponse.serializer(), body)
            // The normalizer gets both the decoded anomaly list and the full response as a
            // JsonElement, so either form is available to it.
            SignalNormalizer.normalizeListOrWhole(
                response.anomalies,
                json.encodeToJsonElement(GetAnomaliesResponse.serializer(), response),
                SOURCE,
                GET_ANOMALIES_OPERATION,
                CATEGORY,
                region,
                REGION_SCOPE
            )
        }

    /**
     * The forecast window starts today and runs FORECAST_HORIZON_DAYS ahead. Its metric string is
     * spelled differently from the one in fetchCostAndUsage, and each string is sent exactly as
     * written.
     */
    private suspend fun fetchCostForecast(
        credentials: ACMACredentials,
        region: String,
        today: LocalDate
    ): List<ClientSignal> =
        executeWholeResponse(
            credentials,
            GetCostForecastRequest(
                CeTimePeriod(
                    today.toString(),
                    today.plus(DatePeriod(days = FORECAST_HORIZON_DAYS)).toString()
                ),
                "NET_UNBLENDED_COST",
                MONTHLY
            ),
            GetCostForecastRequest.serializer(),
            GET_COST_FORECAST_OPERATION,
            region
        )

    /**
     * This request asks for MONTHLY granularity over a trailing 30-day window grouped by SERVICE,
     * so a window that crosses a month boundary can return more than one monthly bucket.
     */
    private suspend fun fetchCostAndUsage(
        credentials: ACMACredentials,
        region: String,
        today: LocalDate
    ): List<ClientSignal> =
        executeWholeResponse(
            credentials,
            GetCostAndUsageRequest(
                CeTimePeriod(
                    today.minus(DatePeriod(days = COST_WINDOW_DAYS)).toString(),
                    today.toString()
                ),
                MONTHLY,
                listOf("NetUnblendedCost"),
                listOf(CeGroupDefinition("DIMENSION", "SERVICE"))
            ),
            GetCostAndUsageRequest.serializer(),
            GET_COST_AND_USAGE_OPERATION,
            region
        )

    /** Whole-response execute: the body is decoded as one JSON object and normalized into a single signal. */
    private suspend fun <REQ : Any> executeWholeResponse(
        credentials: ACMACredentials,
        request: REQ,
        requestSerializer: SerializationStrategy<REQ>,
        operation: String,
        region: String
    ): List<ClientSignal> =
        execute(credentials, request, requestSerializer, operation) { body ->
            listOf(
                SignalNormalizer.normalize(
                    json.decodeFromString(JsonElement.serializer(), body),
                    SOURCE,
                    operation,
                    CATEGORY,
                    region,
                    REGION_SCOPE
                )
            )
        }

    /**
     * The normalize lambda runs on the raw body string inside executeRequest, and whatever it
     * returns becomes the Success data. The generic RES type lets callers return either a list or
     * a single value.
     */
    private suspend fun <REQ : Any, RES> execute(
        credentials: ACMACredentials,
        request: REQ,
        requestSerializer: SerializationStrategy<REQ>,
        operation: String,
        normalize: (body: String) -> RES
    ): RES {
        // The endpoint and signing region are fixed to us-east-1 whatever region the caller
        // passes. The target is the prefix plus the operation, for example
        // AWSInsightsIndexService.GetAnomalies.
        val preparedRequest = httpClient.preparePostRequest(
            credentials,
            SIGNING_REGION,
            request,
            TARGET_PREFIX + operation,
            "https://ce.us-east-1.amazonaws.com",
            SERVICE,
            requestSerializer,
            ApiRequestConfiguration.AWS_JSON_1_1
        )
        // These headers are appended only after preparePostRequest has built the request. The
        // retrieval marker is then set on that same request, so it is in place before the request
        // is sent.
        preparedRequest.headers.append("Accept", "application/x-amz-json-1.1")
        preparedRequest.headers.append("x-amz-security-token", credentials.sessionToken)
        httpClient.markFeedOnDeviceRetrieval(preparedRequest)

        // An Error result is rethrown rather than mapped to an empty list, which makes it cancel
        // the sibling calls in retrieve.
        return when (
            val result = httpClient.executeRequest(
                preparedRequest,
                "https://ce.us-east-1.amazonaws.com"
            ) { body -> normalize(body) }
        ) {
            is NetworkResult.Success -> result.data
            is NetworkResult.Error -> throw result.error
        }
    }

    companion object {
        /**
         * CATEGORY is public, unlike the other constants, so code outside this class can refer to
         * the finops category by name.
         */
        const val CATEGORY = "finops"
        private const val TAG = "FinOpsRetriever"
        private const val SERVICE = "ce"
        private const val SOURCE = "ce"
        private const val SIGNING_REGION = "us-east-1" // Cost Explorer endpoint
        /**
         * Every operation name is appended to this prefix to form the target sent with the
         * request.
         */
        private const val TARGET_PREFIX = "AWSInsightsIndexService."
        private const val MONTHLY = "MONTHLY"

        private const val GET_ANOMALIES_OPERATION = "GetAnomalies"
        private const val GET_COST_FORECAST_OPERATION = "GetCostForecast"
        private const val GET_COST_AND_USAGE_OPERATION = "GetCostAndUsage"

        // Cost Explorer is a global service (us-east-1 endpoint); signals carry this fixed region scope
        // instead of the console region.
        private const val REGION_SCOPE = "global"

        // Anomalies: look back a week, cap the result list.
        private const val ANOMALIES_LOOKBACK_DAYS = 7
        /**
         * This cap is sent as the maximum-results field of GetAnomaliesRequest, so at most 10
         * anomalies come back per call.
         */
        private const val ANOMALIES_MAX_RESULTS = 10
        // Forecast and cost-by-service are next/last-30-day monthly windows.
        private const val FORECAST_HORIZON_DAYS = 30
        /**
         * This window length is kept separate from FORECAST_HORIZON_DAYS even though both are 30,
         * so changing one leaves the other as it is.
         */
        private const val COST_WINDOW_DAYS = 30
    }
}
