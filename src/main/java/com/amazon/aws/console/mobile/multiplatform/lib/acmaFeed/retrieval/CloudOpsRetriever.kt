/*
 * Collects cloud-operations signals for one region by calling EC2 and ECS concurrently and
 * normalizing each response into client signals. The retrieve entry point runs an EC2
 * DescribeInstances call through a query-protocol client and an ECS ListClusters call through the
 * shared HTTP client, each wrapped by timedApiCall with the tracer, then joins the results with
 * EC2 signals first. Both paths pass raw JSON to SignalNormalizer with the same category and
 * regional scope. The HTTP client and Json come from Koin injection, and the query client is built
 * from that HTTP client.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ListClustersRequest
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonElement
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.serialization.json.Json

internal class CloudOpsRetriever : CategoryRetriever, KoinComponent {

    private val json: Json by inject()
    private val httpClient: NetworkHttpClient by inject()
    /**
     * Created on first access and then reused for every later EC2 call made by this instance.
     */
    private val queryClient: QueryProtocolClient by lazy {
        QueryProtocolClient(httpClient)
    }

    override val category: String = CATEGORY

    companion object {
        private const val TAG = "CloudOpsRetriever"
        const val CATEGORY = "cloudops"

        // Service names and signal sources
        private const val EC2_SERVICE = "ec2"
        private const val ECS_SERVICE = "ecs"
        private const val EC2_API_VERSION = "2016-11-15"
        private const val EC2_SOURCE = "ec2"
        private const val ECS_SOURCE = "ecs"
        private const val EC2_RESPONSE_ROOT = "DescribeInstancesResponse"
        private const val EC2_RESERVATION_SET = "reservationSet"

        // AWS region scoping
        private const val REGIONAL_REGION_SCOPE = "regional"

        // API operations
        private const val DESCRIBE_INSTANCES_OPERATION = "DescribeInstances"
        private const val LIST_CLUSTERS_OPERATION = "ListClusters"
        private const val LIST_CLUSTERS_TARGET = "AmazonEC2ContainerServiceV20141113.ListClusters"

        // Pagination limits
        private const val DESCRIBE_INSTANCES_MAX_RESULTS = 50
        private const val LIST_CLUSTERS_MAX_RESULTS = 10
    }

    /**
     * Both calls are children of coroutineScope, so if either block throws out of timedApiCall,
     * the sibling is cancelled and the exception leaves retrieve without returning a partial list.
     */
    override suspend fun retrieve(
        credentials: ACMACredentials,
        region: String,
        tracer: FeedApiCallTracer
    ): List<ClientSignal> =
        coroutineScope {
            val ec2Signals = async {
                timedApiCall("DescribeInstances", tracer) {
                    fetchInstances(credentials, region)
                }
            }

            val ecsSignals = async {
                timedApiCall("ListClusters", tracer) {
                    fetchClusters(credentials, region)
                }
            }

            // await on each Deferred suspends until both finish. Concatenation keeps EC2 signals
            // ahead of ECS signals whatever order the calls complete in.
            ec2Signals.await() + ecsSignals.await()
        }

    // ──────────────────────────────────────────────────────────
    // EC2 Instances — Query protocol
    // ──────────────────────────────────────────────────────────

    private suspend fun fetchInstances(credentials: ACMACredentials, region: String): List<ClientSignal> {
        val endpoint = URLs.ec2Url(region)

        // Only one request is made, so at most one page of up to 50 instances is read.
        val actionParams = mapOf(
            "Action" to DESCRIBE_INSTANCES_OPERATION,
            "Version" to EC2_API_VERSION,
            "MaxResults" to DESCRIBE_INSTANCES_MAX_RESULTS.toString()
        )

        val response = queryClient.post(credentials, endpoint, EC2_SERVICE, region, actionParams, DESCRIBE_INSTANCES_OPERATION)

        // The response is walked from DescribeInstancesResponse down to reservationSet, and each
        // element produced by explodeItems becomes one signal.
        val instances = QueryProtocolClientKt.explodeItems(QueryProtocolClientKt.navigate(response, EC2_RESPONSE_ROOT, EC2_RESERVATION_SET))
        // When that walk yields nothing, the whole response is normalized as a single signal. For
        // example, an empty reservation set still produces one signal built from the full
        // response.
        val actualInstances = instances.ifEmpty { listOf(response) }

        return actualInstances.map { instance ->
            SignalNormalizer.normalize(instance, EC2_SOURCE, DESCRIBE_INSTANCES_OPERATION, CATEGORY, region, REGIONAL_REGION_SCOPE)
        }
    }

    // ──────────────────────────────────────────────────────────
    // ECS Clusters — AWS JSON 1.1 protocol (JSON response)
    // ──────────────────────────────────────────────────────────

    private suspend fun fetchClusters(credentials: ACMACredentials, region: String): List<ClientSignal> {
        val endpoint = URLs.ecsUrl(region)
        // The request body asks for at most 10 clusters in one call.
        val body = ListClustersRequest(maxResults = LIST_CLUSTERS_MAX_RESULTS)

        val request = httpClient.preparePostRequest(
            credentials = credentials,
            region = region,
            request = body,
            operation = LIST_CLUSTERS_TARGET,
            targetUrl = endpoint,
            serviceName = ECS_SERVICE,
            serializer = ListClustersRequest.serializer(),
            config = ApiRequestConfiguration.AWS_JSON_1_1
        )

        // Accept header matching the AWS JSON 1.1 content type.
        request.headers.append("Accept", "application/x-amz-json-1.1")

        // Add the session token of the credentials
        request.headers.append("x-amz-security-token", credentials.sessionToken)

        httpClient.markFeedOnDeviceRetrieval(request)
        // The response text is decoded into a generic JsonElement rather than a typed model, so
        // the normalizer receives the cluster list in whatever shape the service returns.
        val result = httpClient.executeRequest<JsonElement>(request, endpoint) { response ->
            json.decodeFromString(JsonElement.serializer(), response)
        }

        // Unlike the EC2 path, the entire ListClusters response becomes exactly one signal. An
        // error result is thrown, which fails the whole retrieve call through the enclosing
        // coroutineScope.
        return when (result) {
            is NetworkResult.Success -> {
                listOf(
                    SignalNormalizer.normalize(result.data, ECS_SOURCE, LIST_CLUSTERS_OPERATION, CATEGORY, region, REGIONAL_REGION_SCOPE)
                )
            }
            is NetworkResult.Error -> throw result.error
        }
    }
}
