package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.network

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListEntitiesForMetricRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListEntitiesForMetricResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListLogGroupsForEntityRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListLogGroupsForEntityResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListMetricsForEntityRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListMetricsForEntityResponse
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import app.util.KoinHolder
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * API for the CloudWatch "Explore Related" operations.
 *
 * Provides lookups for:
 * - entities related to a CloudWatch metric
 * - metrics related to an entity
 * - log groups related to an entity
 */
class ExploreRelatedApi : KoinComponent {
    
    /**
     * Both dependencies resolve lazily through KoinHolder on first use. Constructing this class
     * needs no running Koin, but the first call does.
     */
    val json: Json by lazy { getKoin().get<Json>() }
    private val httpClient by lazy { getKoin().get<NetworkHttpClient>() }

    /**
     * This overrides the default global lookup so resolution goes through the container held by
     * KoinHolder.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * Finds CloudWatch entities related to a specific metric.
     * 
     * @param credentials AWS credentials for authentication
     * @param request Request describing the metric
     * @param region AWS region to query
     * @return Result containing the related entities or error
     */
    suspend fun listEntitiesForMetric(
        credentials: ACMACredentials,
        request: ListEntitiesForMetricRequest,
        region: String
    ): Result<ListEntitiesForMetricResponse> {
        val url = URLs.cloudWatchUrl.invoke(region)
        // mustAutoSign asks the client to sign with the given credentials, region and service. The
        // service here must be "monitoring", or the signature scope will not match the CloudWatch
        // endpoint.
        val networkRequest = httpClient.preparePostRequest(
            credentials = credentials,
            region = region,
            request = request,
            operation = HEADER_LIST_ENTITIES_FOR_METRIC,
            targetUrl = url,
            serviceName = MONITORING_SERVICE,
            serializer = ListEntitiesForMetricRequest.serializer(),
            config = ApiRequestConfiguration(useAmzTarget = true, contentType = "application/x-amz-json-1.0")
        )
        
        // The URL is rebuilt here rather than reusing the one the request was signed for. Both
        // must resolve to the same host, or the signature will not match.
        val networkResult = httpClient.executeRequest(
            requestConfig = networkRequest,
            requestPath = URLs.cloudWatchUrl.invoke(region),
            parseResponse = { responseBody -> json.decodeFromString(ListEntitiesForMetricResponse.serializer(), responseBody) }
        )
        
        // Transport and decode failures both arrive as NetworkResult.Error and become
        // Result.failure, so callers see a single failure channel.
        return when (networkResult) {
            is NetworkResult.Success -> Result.success(networkResult.data)
            is NetworkResult.Error -> Result.failure(networkResult.error)
        }
    }

    /**
     * Finds CloudWatch log groups associated with an entity.
     * 
     * @param credentials AWS credentials for authentication
     * @param request Request describing the entity
     * @param region AWS region to query
     * @return Result containing the related log groups or error
     */
    suspend fun listLogGroupsForEntity(
        credentials: ACMACredentials,
        request: ListLogGroupsForEntityRequest,
        region: String
    ): Result<ListLogGroupsForEntityResponse> {
        // This uses the Logs URL, not the CloudWatch URL. The same builder is invoked again when
        // executing, so both calls must stay on the Logs endpoint.
        val url = URLs.cloudWatchLogsUrl.invoke(region)
        val networkRequest = httpClient.preparePostRequest(
            credentials = credentials,
            region = region,
            request = request,
            operation = HEADER_LIST_LOG_GROUPS_FOR_ENTITY,
            targetUrl = url,
            serviceName = "logs",
            serializer = ListLogGroupsForEntityRequest.serializer(),
            config = ApiRequestConfiguration(useAmzTarget = true, contentType = "application/x-amz-json-1.1")
        )
        
        val networkResult = httpClient.executeRequest(
            requestConfig = networkRequest,
            requestPath = URLs.cloudWatchLogsUrl.invoke(region),
            parseResponse = { responseBody -> json.decodeFromString(ListLogGroupsForEntityResponse.serializer(), responseBody) }
        )
        
        return when (networkResult) {
            is NetworkResult.Success -> Result.success(networkResult.data)
            is NetworkResult.Error -> Result.failure(networkResult.error)
        }
    }

    /**
     * Finds CloudWatch metrics related to a specific entity.
     * 
     * @param credentials AWS credentials for authentication
     * @param request Request describing the entity
     * @param region AWS region to query
     * @return Result containing the related metrics or error
     */
    suspend fun listMetricsForEntity(
        credentials: ACMACredentials,
        request: ListMetricsForEntityRequest,
        region: String
    ): Result<ListMetricsForEntityResponse> {
        // This uses the same CloudWatch endpoint and signing service as listEntitiesForMetric;
        // only the target header and the request and response types differ.
        val url = URLs.cloudWatchUrl.invoke(region)
        val networkRequest = httpClient.preparePostRequest(
            credentials = credentials,
            region = region,
            request = request,
            operation = HEADER_LIST_METRICS_FOR_ENTITY,
            targetUrl = url,
            serviceName = MONITORING_SERVICE,
            serializer = ListMetricsForEntityRequest.serializer(),
            config = ApiRequestConfiguration(useAmzTarget = true, contentType = "application/x-amz-json-1.0")
        )
        
        val networkResult = httpClient.executeRequest(
            requestConfig = networkRequest,
            requestPath = URLs.cloudWatchUrl.invoke(region),
            parseResponse = { responseBody -> json.decodeFromString(ListMetricsForEntityResponse.serializer(), responseBody) }
        )
        
        return when (networkResult) {
            is NetworkResult.Success -> Result.success(networkResult.data)
            is NetworkResult.Error -> Result.failure(networkResult.error)
        }
    }

    /**
     * Each X-Amz-Target value must pair with the service name and content type passed alongside
     * it. The two CloudWatch targets use "monitoring" with JSON 1.0, and the Logs target uses
     * "logs" with JSON 1.1.
     */
    companion object {
     // Service identifiers
    const val MONITORING_SERVICE = "monitoring"
    
    // AWS service headers for different operations
    const val HEADER_LIST_ENTITIES_FOR_METRIC = "CloudWatchVersion20130116.ListEntitiesForMetric"
    /**
     * Log group lookups go to the CloudWatch Logs endpoint, which uses a different target prefix
     * and JSON protocol version (1.1) than the monitoring calls. If the service name, URL or
     * content type is changed to match the other two methods, the request is signed for the wrong
     * service and rejected.
     */
    const val HEADER_LIST_LOG_GROUPS_FOR_ENTITY = "Logs_20140328.ListLogGroupsForEntity"
    const val HEADER_LIST_METRICS_FOR_ENTITY = "CloudWatchVersion20130116.ListMetricsForEntity"

    }
}
