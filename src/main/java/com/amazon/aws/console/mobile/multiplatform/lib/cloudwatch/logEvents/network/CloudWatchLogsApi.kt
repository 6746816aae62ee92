/*
 * Turns typed CloudWatch Logs request models into prepared POST requests and decodes the JSON
 * replies into typed response models. Every suspend method follows the same path:
 * preparePostRequest builds the request from credentials, region, service name, operation and the
 * request serializer; executeRequest sends it to a URL and parses the body with the injected Json;
 * the NetworkResult is then mapped to a Kotlin Result. Ten of the twelve methods target
 * URLs.cloudWatchLogsUrl with an operation header constant and the "logs" service name.
 * generateQuery and generateQuerySummary instead target URLs.queryGenUrl under the "cloudwatch"
 * service, with an empty operation, an ApiRequestConfiguration, and a path segment appended to the
 * URL. The only state shared between calls is the injected client and Json.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.FilterLogEventsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.FilterLogEventsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEventsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEventsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.DescribeLogGroupsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.DescribeLogGroupsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.GetLogGroupFieldsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.GetLogGroupFieldsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.GenerateQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.GenerateQueryResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GenerateQueryResultsSummaryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GenerateQueryResultsSummaryResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetLogRecordRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetLogRecordResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetQueryResultsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetQueryResultsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StartQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StartQueryResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StopQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StopQueryResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.DescribeQueryDefinitionsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.DescribeQueryDefinitionsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.PutQueryDefinitionRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.PutQueryDefinitionResponse
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult

import app.util.KoinHolder

import kotlinx.serialization.json.Json

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds no per-call state, so one instance can serve concurrent calls. Its dependencies come from
 * the Koin instance returned by getKoin. Because inject() resolves lazily, that container must be
 * ready before the first API call rather than at construction.
 */
class CloudWatchLogsApi : KoinComponent {
    /**
     * Resolved on first use. Every method calls it twice: once to prepare the request and once to
     * execute it.
     */
    private val httpClient: NetworkHttpClient by inject()
    /**
     * Shared by every decoder lambda below. Its configuration therefore decides how each response
     * body is parsed for all twelve operations.
     */
    val json: Json by inject()

    /**
     * String constants that select the endpoint's service, the operation header, and the
     * query-generation path for each call.
     */
    companion object {
        // Passed as serviceName only by the two query-generation methods. Every other method uses
        // LOGS_SERVICE.
        const val CLOUDWATCH_SERVICE = "cloudwatch"
        const val LOGS_SERVICE = "logs"

        // CloudWatch Logs API Headers
        const val HEADER_DESCRIBE_LOG_GROUPS = "Logs_20140328.DescribeLogGroups"
        // Each header constant is used by exactly one method, and it must match that method's
        // request serializer. Pairing a header with a different serializer would send one
        // operation's body under another operation's name.
        const val HEADER_GET_LOG_GROUP_FIELDS = "Logs_20140328.GetLogGroupFields"
        // Used by fetchLogEvents, whose method name differs from the operation it sends.
        const val HEADER_GET_LOG_EVENTS = "Logs_20140328.GetLogEvents"
        const val HEADER_FILTER_LOG_EVENTS = "Logs_20140328.FilterLogEvents"
        const val HEADER_START_QUERY = "Logs_20140328.StartQuery"
        const val HEADER_GET_QUERY_RESULTS = "Logs_20140328.GetQueryResults"
        const val HEADER_STOP_QUERY = "Logs_20140328.StopQuery"
        const val HEADER_PUT_QUERY_DEFINITION = "Logs_20140328.PutQueryDefinition"
        const val HEADER_GET_LOG_RECORD = "Logs_20140328.GetLogRecord"
        const val HEADER_DESCRIBE_QUERY_DEFINITIONS = "Logs_20140328.DescribeQueryDefinitions"

        // Query generation
        const val SUMMARY_OPERATION = "generateQueryResultsSummary"
        // Used twice by generateQuery: as the path segment in its ApiRequestConfiguration and as
        // the suffix of the URL it executes against. For a base URL B, the request goes to
        // "B/generateQuery". SUMMARY_OPERATION is used the same way by generateQuerySummary.
        const val GENERATE_QUERY = "generateQuery"
    }

    /**
     * Points KoinComponent lookups at the container held by KoinHolder instead of the default
     * global one. Both injected fields resolve through this.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * Retrieves log groups from CloudWatch Logs
     */
    suspend fun describeLogGroups(
        credentials: ACMACredentials,
        request: DescribeLogGroupsRequest,
        region: String
    ): Result<DescribeLogGroupsResponse> {
        // The Logs URL is computed here for preparation and computed again for executeRequest.
        // Both calls use URLs.cloudWatchLogsUrl(region), so the prepared request and the executed
        // URL agree.
        val httpRequest = httpClient.preparePostRequest(
            credentials = credentials,
            region = region,
            request = request,
            operation = HEADER_DESCRIBE_LOG_GROUPS,
            targetUrl = URLs.cloudWatchLogsUrl(region),
            serviceName = LOGS_SERVICE,
            serializer = DescribeLogGroupsRequest.serializer()
        )

        // A NetworkResult.Error is returned as a failed Result rather than thrown, so callers
        // inspect the Result. This when has only two branches and is used as a value, so adding a
        // NetworkResult subtype would require a new branch here and in every other method.
        return when (val result =
            httpClient.executeRequest(
                httpRequest,
                URLs.cloudWatchLogsUrl(region),
                { body -> json.decodeFromString(DescribeLogGroupsResponse.serializer(), body) }
            )) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> Result.failure(result.error)
        }
    }

    /**
     * Follows the same Logs-endpoint path as describeLogGroups. Only the operation header and the
     * request and response serializers differ.
     */
    suspend fun getLogGroupFields(
        credentials: ACMACredentials,
        request: GetLogGroupFieldsRequest,
        region: String
    ): Result<GetLogGroupFieldsResponse> {
        // The HEADER_GET_LOG_GROUP_FIELDS operation must stay paired with
        // GetLogGroupFieldsRequest.serializer(), so the server parses the body it expects.
        val httpRequest = httpClient.preparePostRequest(
            credentials = credentials,
            region = region,
            request = request,
            operation = HEADER_GET_LOG_GROUP_FIELDS,
            targetUrl = URLs.cloudWatchLogsUrl(region),
            serviceName = LOGS_SERVICE,
            serializer = GetLogGroupFieldsRequest.serializer()
        )

        // Decodes with GetLogGroupFieldsResponse.serializer(). Any other reply shape is handled by
        // the decoder lambda inside executeRequest, not here.
        return when (val result =
            httpClient.executeRequest(
                httpRequest,
                URLs.cloudWatchLogsUrl(region),
                { body -> json.decodeFromString(GetLogGroupFieldsResponse.serializer(), body) }
            )) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> Result.failure(result.error)
        }
    }

    /**
     * Sends the GetLogEvents operation through the shared Logs-endpoint path and returns the
     * decoded LogEventsResponse.
     */
    suspend fun fetchLogEvents(
        credentials: ACMACredentials,
        request: LogEventsRequest,
        region: String
    ): Result<LogEventsResponse> {
        // Uses LogEventsRequest.serializer() with HEADER_GET_LOG_EVENTS. Changing either one
        // requires changing the other.
        val httpRequest = httpClient.preparePostRequest(
            credentials = credentials,
            region = region,
            request = request,
            operation = HEADER_GET_LOG_EVENTS,
            targetUrl = URLs.cloudWatchLogsUrl(region),
            serviceName = LOGS_SERVICE,
            serializer = LogEventsRequest.serializer()
        )

        // Maps the result exactly as describeLogGroups does: Success data is wrapped as success,
        // and the Error's error is wrapped as failure.
        return when (val result =
            httpClient.executeRequest(
                httpRequest,
                URLs.cloudWatchLogsUrl(region),
                { body -> json.decodeFromString(LogEventsResponse.serializer(), body) }
            )) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> Result.failure(result.error)
        }
    }

    /**
     * Written as an expression chain with let, but behaves the same as the block-bodied methods.
     * The prepared request is passed straight into executeRequest.
     */
    suspend fun filterLogEvents(
        credentials: ACMACredentials,
        request: FilterLogEventsRequest,
        region: String
    ): Result<FilterLogEventsResponse> =
        httpClient
            .preparePostRequest(
                credentials = credentials,
                region = region,
                request = request,
                operation = HEADER_FILTER_LOG_EVENTS,
                targetUrl = URLs.cloudWatchLogsUrl(region),
                serviceName = LOGS_SERVICE,
                serializer = FilterLogEventsRequest.serializer()
            )
            .let { httpRequest ->
                when (val result =
                    httpClient.executeRequest(
                        httpRequest,
                        URLs.cloudWatchLogsUrl(region),
                        { body -> json.decodeFromString(FilterLogEventsResponse.serializer(), body) }
                    )) {
                    is NetworkResult.Success -> Result.success(result.data)
                    is NetworkResult.Error -> Result.failure(result.error)
                }
            }

    /**
     * Calls the query generation service rather than the Logs operation API. The endpoint, service
     * name, configuration and URL all differ from the Logs methods.
     */
    suspend fun generateQuery(
        credentials: ACMACredentials,
        request: GenerateQueryRequest,
        region: String
    ): Result<GenerateQueryResponse> {
        // Built inline with useAmzTarget = false, which pairs with the empty operation string
        // passed below. The single path segment names the generateQuery route, and the body is
        // sent as plain "application/json".
        val config = ApiRequestConfiguration(
            useAmzTarget = false,
            contentType = "application/json",
            pathSegments = listOf(GENERATE_QUERY)
        )

        // operation is empty because the route is chosen by the path segment in config. The
        // serviceName is CLOUDWATCH_SERVICE, not LOGS_SERVICE.
        val httpRequest = httpClient.preparePostRequest(
            credentials = credentials,
            region = region,
            request = request,
            operation = "",
            targetUrl = URLs.queryGenUrl(region),
            serviceName = CLOUDWATCH_SERVICE,
            serializer = GenerateQueryRequest.serializer(),
            config = config
        )

        // The executed URL must carry the same suffix as the config's path segment. With a base B,
        // both refer to "B/generateQuery".
        val url = "${URLs.queryGenUrl(region)}/$GENERATE_QUERY"

        // Executes against the suffixed URL rather than the base URL used when preparing the
        // request.
        return when (val result = httpClient.executeRequest(
            httpRequest,
            url,
            { body -> json.decodeFromString(GenerateQueryResponse.serializer(), body) }
        )) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> Result.failure(result.error)
        }
    }

    /**
     * A Logs-endpoint call using HEADER_GET_QUERY_RESULTS. Its structure is identical to
     * startQuery and stopQuery apart from the serializers.
     */
    suspend fun getQueryResults(
        credentials: ACMACredentials,
        request: GetQueryResultsRequest,
        region: String
    ): Result<GetQueryResultsResponse> =
        httpClient
            .preparePostRequest(
                credentials = credentials,
                region = region,
                request = request,
                operation = HEADER_GET_QUERY_RESULTS,
                targetUrl = URLs.cloudWatchLogsUrl(region),
                serviceName = LOGS_SERVICE,
                serializer = GetQueryResultsRequest.serializer()
            )
            .let { httpRequest ->
                when (val result =
                    httpClient.executeRequest(
                        httpRequest,
                        URLs.cloudWatchLogsUrl(region),
                        { body -> json.decodeFromString(GetQueryResultsResponse.serializer(), body) }
                    )) {
                    is NetworkResult.Success -> Result.success(result.data)
                    is NetworkResult.Error -> Result.failure(result.error)
                }
            }

    /**
     * Generates a query summary
     */
    suspend fun generateQuerySummary(
        credentials: ACMACredentials,
        request: GenerateQueryResultsSummaryRequest,
        region: String
    ): Result<GenerateQueryResultsSummaryResponse> {
        // Uses the queryGenerationConfig factory, unlike generateQuery, which builds its
        // configuration inline. SUMMARY_OPERATION is passed both as the requested operation and as
        // the single path segment.
        val config = ApiRequestConfiguration.queryGenerationConfig(
            requestedOperation = SUMMARY_OPERATION,
            pathSegments = listOf(SUMMARY_OPERATION)
        )

        // Like generateQuery, this passes an empty operation under CLOUDWATCH_SERVICE to the query
        // generation URL, and the configuration selects the route.
        val httpRequest = httpClient.preparePostRequest(
            credentials = credentials,
            region = region,
            request = request,
            operation = "",
            targetUrl = URLs.queryGenUrl(region),
            serviceName = CLOUDWATCH_SERVICE,
            serializer = GenerateQueryResultsSummaryRequest.serializer(),
            config = config
        )

        // The URL suffix repeats the path segment from config, so for a base B the call goes to
        // "B/generateQueryResultsSummary".
        val url = "${URLs.queryGenUrl(region)}/$SUMMARY_OPERATION"
        // Any decoding is done by GenerateQueryResultsSummaryResponse.serializer() inside
        // executeRequest. The result is mapped the same way as in every other method.
        return when (val result =
            httpClient.executeRequest(
                httpRequest,
                url,
                { body -> json.decodeFromString(GenerateQueryResultsSummaryResponse.serializer(), body) }
            )) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> Result.failure(result.error)
        }
    }

    /**
     * Sends HEADER_START_QUERY to the Logs endpoint and returns the decoded StartQueryResponse. A
     * failure is returned as a failed Result, not thrown.
     */
    suspend fun startQuery(
        credentials: ACMACredentials,
        request: StartQueryRequest,
        region: String
    ): Result<StartQueryResponse> =
        httpClient
            .preparePostRequest(
                credentials = credentials,
                region = region,
                request = request,
                operation = HEADER_START_QUERY,
                targetUrl = URLs.cloudWatchLogsUrl(region),
                serviceName = LOGS_SERVICE,
                serializer = StartQueryRequest.serializer()
            )
            .let { httpRequest ->
                when (val result =
                    httpClient.executeRequest(
                        httpRequest,
                        URLs.cloudWatchLogsUrl(region),
                        { body -> json.decodeFromString(StartQueryResponse.serializer(), body) }
                    )) {
                    is NetworkResult.Success -> Result.success(result.data)
                    is NetworkResult.Error -> Result.failure(result.error)
                }
            }

    /**
     * Sends HEADER_GET_LOG_RECORD with GetLogRecordRequest.serializer() through the same
     * expression-chain path as filterLogEvents.
     */
    suspend fun getLogRecord(
        credentials: ACMACredentials,
        request: GetLogRecordRequest,
        region: String
    ): Result<GetLogRecordResponse> =
        httpClient
            .preparePostRequest(
                credentials = credentials,
                region = region,
                request = request,
                operation = HEADER_GET_LOG_RECORD,
                targetUrl = URLs.cloudWatchLogsUrl(region),
                serviceName = LOGS_SERVICE,
                serializer = GetLogRecordRequest.serializer()
            )
            .let { httpRequest ->
                when (val result =
                    httpClient.executeRequest(
                        httpRequest,
                        URLs.cloudWatchLogsUrl(region),
                        { body -> json.decodeFromString(GetLogRecordResponse.serializer(), body) }
                    )) {
                    is NetworkResult.Success -> Result.success(result.data)
                    is NetworkResult.Error -> Result.failure(result.error)
                }
            }

    /**
     * A block-bodied Logs-endpoint call for HEADER_DESCRIBE_QUERY_DEFINITIONS. It is otherwise
     * identical to describeLogGroups.
     */
    suspend fun describeQueryDefinitions(
        credentials: ACMACredentials,
        request: DescribeQueryDefinitionsRequest,
        region: String
    ): Result<DescribeQueryDefinitionsResponse> {
        // The operation header and the request serializer must name the same operation. Here both
        // refer to DescribeQueryDefinitions.
        val httpRequest = httpClient.preparePostRequest(
            credentials = credentials,
            region = region,
            request = request,
            operation = HEADER_DESCRIBE_QUERY_DEFINITIONS,
            targetUrl = URLs.cloudWatchLogsUrl(region),
            serviceName = LOGS_SERVICE,
            serializer = DescribeQueryDefinitionsRequest.serializer()
        )

        // Executes against the same Logs URL used for preparation and decodes with
        // DescribeQueryDefinitionsResponse.serializer().
        return when (val result =
            httpClient.executeRequest(
                httpRequest,
                URLs.cloudWatchLogsUrl(region),
                { body -> json.decodeFromString(DescribeQueryDefinitionsResponse.serializer(), body) }
            )) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> Result.failure(result.error)
        }
    }

    /**
     * Sends HEADER_PUT_QUERY_DEFINITION to the Logs endpoint and returns the decoded
     * PutQueryDefinitionResponse wrapped in a Result.
     */
    suspend fun putQueryDefinition(
        credentials: ACMACredentials,
        request: PutQueryDefinitionRequest,
        region: String
    ): Result<PutQueryDefinitionResponse> =
        httpClient
            .preparePostRequest(
                credentials = credentials,
                region = region,
                request = request,
                operation = HEADER_PUT_QUERY_DEFINITION,
                targetUrl = URLs.cloudWatchLogsUrl(region),
                serviceName = LOGS_SERVICE,
                serializer = PutQueryDefinitionRequest.serializer()
            )
            .let { httpRequest ->
                when (val result =
                    httpClient.executeRequest(
                        httpRequest,
                        URLs.cloudWatchLogsUrl(region),
                        { body -> json.decodeFromString(PutQueryDefinitionResponse.serializer(), body) }
                    )) {
                    is NetworkResult.Success -> Result.success(result.data)
                    is NetworkResult.Error -> Result.failure(result.error)
                }
            }

    /**
     * Sends HEADER_STOP_QUERY with StopQueryRequest.serializer() to the Logs endpoint. The result
     * is mapped exactly as in the other eleven methods.
     */
    suspend fun stopQuery(
        credentials: ACMACredentials,
        request: StopQueryRequest,
        region: String
    ): Result<StopQueryResponse> =
        httpClient
            .preparePostRequest(
                credentials = credentials,
                region = region,
                request = request,
                operation = HEADER_STOP_QUERY,
                targetUrl = URLs.cloudWatchLogsUrl(region),
                serviceName = LOGS_SERVICE,
                serializer = StopQueryRequest.serializer()
            )
            .let { httpRequest ->
                when (val result =
                    httpClient.executeRequest(
                        httpRequest,
                        URLs.cloudWatchLogsUrl(region),
                        { body -> json.decodeFromString(StopQueryResponse.serializer(), body) }
                    )) {
                    is NetworkResult.Success -> Result.success(result.data)
                    is NetworkResult.Error -> Result.failure(result.error)
                }
            }
}
