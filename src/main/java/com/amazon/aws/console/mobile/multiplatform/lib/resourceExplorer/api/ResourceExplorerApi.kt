/*
 * Wraps the AWS Resource Explorer REST operations (ListIndexes, ListResources,
 * ListSupportedResourceTypes and Search) behind suspend functions that return Kotlin Result
 * values. Every operation goes through executeRestPost, which prepares a signed POST with the
 * injected NetworkHttpClient, sends it to a regional endpoint and decodes the body with the
 * injected Json. searchWithToken is the main entry point: it merges the filter string with the
 * user's query, uses shouldUseListResources to choose between Search and ListResources, and maps
 * either response into the shared model SearchResponse through toSearchResponse. The instance
 * holds no mutable state, so calls can be made in any order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceDTO
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceProperty

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlinx.serialization.json.Json

/**
 * Obtains its HTTP client and Json instance from Koin, so a Koin context that provides both must
 * be running before any method is called.
 */
internal class ResourceExplorerApi : KoinComponent {

    companion object {
        private const val LIST_INDEXES_PATH = "ListIndexes"
        private const val LIST_RESOURCES_PATH = "ListResources"
        private const val LIST_SUPPORTED_RESOURCE_TYPES_PATH = "ListSupportedResourceTypes"
        private const val SEARCH_PATH = "Search"
        const val SERVICE_NAME = "resource-explorer-2"
        /**
         * Combined with a region by baseEndpoint to form the regional host name.
         */
        const val ENDPOINT_BASE = "https://resource-explorer-2"

        /**
         * Matched case-insensitively against the part before the first colon of each query token;
         * a token whose key is not in this set makes the query free text.
         */
        private val VALID_FILTER_KEYWORDS = setOf(
            "region", "service", "resourcetype", "accountid", "id", "tag", "tag.key", "tag.value"
        )

        /**
         * Returns true if the query contains no free-text search terms -
         * only key:value filter pairs like "region:us-east-1 service:s3".
         * These should use ListResources instead of Search.
         */
        fun shouldUseListResources(query: String): Boolean {
            if (query.isBlank()) return true
            // Splits on runs of whitespace, so repeated spaces produce no empty tokens that would
            // fail the key check.
            val parts = query.trim().split("\\s+".toRegex())
            return parts.all { part ->
                val kv = part.split(":", limit = 2)
                // Example: "Region:us-east-1 tag.key:env" gives true, because both keys lowercase
                // into the set; "region:us-east-1 bucket" gives false, because "bucket" splits
                // into one part. With limit 2, "tag:a:b" splits into "tag" and "a:b" and still
                // counts as a filter.
                kv.size == 2 && kv[0].lowercase() in VALID_FILTER_KEYWORDS
            }
        }

        @OptIn(ExperimentalSerializationApi::class)
        private val jsonWithoutNulls = Json {
            explicitNulls = false
            encodeDefaults = false
        }
    }

    private val networkHttpClient: NetworkHttpClient by inject()
    private val json: Json by inject()

    private fun baseEndpoint(region: String): String =
        "$ENDPOINT_BASE.$region.amazonaws.com"

    /**
     * Shared transport for every operation: prepares the request, executes it against base
     * endpoint plus path, decodes the body with the given deserializer and converts the
     * NetworkResult into a Result.
     */
    private suspend fun <Req, Res> executeRestPost(
        credentials: ACMACredentials,
        region: String,
        request: Req,
        path: String,
        serializer: SerializationStrategy<Req>,
        deserializer: DeserializationStrategy<Res>
    ): Result<Res> {
        val baseEndpoint = baseEndpoint(region)
        // The operation is selected only by the URL path segment, not by an X-Amz-Target header,
        // so the path passed here must match the one appended to the URL below.
        val config = ApiRequestConfiguration(
            useAmzTarget = false,
            contentType = "application/json",
            pathSegments = listOf(path)
        )
        val resourceName = ""

        val requestInfo = networkHttpClient.preparePostRequest(
            credentials,
            region,
            request,
            resourceName,
            baseEndpoint,
            SERVICE_NAME,
            serializer,
            config
        )

        val url = "$baseEndpoint/$path"
        // Decoding runs inside executeRequest, so decoding failures are expected to surface as
        // NetworkResult.Error rather than being thrown from this method.
        return when (val result = networkHttpClient.executeRequest(requestInfo, url) { body ->
            json.decodeFromString(deserializer, body)
        }) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> {
                // Logs only the operation path and error message; the error itself is passed back
                // unchanged to the caller.
                AppLogger.d("ResourceExplorer", "$path error: ${result.error.message}")
                Result.failure(result.error)
            }
        }
    }

    suspend fun listIndexes(
        credentials: ACMACredentials,
        region: String,
        type: String? = null,
        nextToken: String? = null
    ): Result<ListIndexesResponse> {
        // Requests at most 100 indexes per page; the caller pages by passing back the returned
        // nextToken.
        val request = ListIndexesRequest(maxResults = 100, type = type, nextToken = nextToken)
        return executeRestPost(
            credentials = credentials,
            region = region,
            request = request,
            path = LIST_INDEXES_PATH,
            serializer = ListIndexesRequest.serializer(),
            deserializer = ListIndexesResponse.serializer()
        )
    }

    suspend fun searchResources(credentials: ACMACredentials, request: SearchRequest, region: String): Result<SearchResponse> {
        return executeRestPost(
            credentials = credentials,
            region = region,
            request = request,
            path = SEARCH_PATH,
            serializer = SearchRequest.serializer(),
            deserializer = SearchResponse.serializer()
        )
    }

    suspend fun listResources(credentials: ACMACredentials, request: ListResourcesRequest, region: String): Result<ListResourcesResponse> {
        return executeRestPost(
            credentials = credentials,
            region = region,
            request = request,
            path = LIST_RESOURCES_PATH,
            serializer = ListResourcesRequest.serializer(),
            deserializer = ListResourcesResponse.serializer()
        )
    }

    suspend fun listSupportedResourceTypes(
        credentials: ACMACredentials,
        region: String
    ): Result<ListSupportedResourceTypesResponse> {
        // Sends a fixed page size of 1000 and no nextToken.
        val request = ListSupportedResourceTypesRequest(maxResults = 1000)
        return executeRestPost(
            credentials = credentials,
            region = region,
            request = request,
            path = LIST_SUPPORTED_RESOURCE_TYPES_PATH,
            serializer = ListSupportedResourceTypesRequest.serializer(),
            deserializer = ListSupportedResourceTypesResponse.serializer()
        )
    }

    suspend fun search(
        credentials: ACMACredentials,
        query: String,
        filter: ResourceFilter,
        maxResults: Int = 200,
        region: String
    ): Result<com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.SearchResponse> {
        // Starts from the first page by passing a null token.
        return searchWithToken(credentials, query, filter, null, maxResults, region)
    }

    /**
     * Routes to ListResources for filter-only queries or Search for free-text queries.
     */
    suspend fun searchWithToken(
        credentials: ACMACredentials,
        query: String,
        filter: ResourceFilter,
        nextToken: String?,
        maxResults: Int = 200,
        region: String
    ): Result<com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.SearchResponse> {
        val trimmedQuery = query.trim()
        // The route is decided from the user's query alone; the filter's own string does not
        // affect the choice.
        val useListResources = shouldUseListResources(trimmedQuery)

        // Joins the filter string and the query with one space, skipping either part when it is
        // empty. Example: filter "service:ec2" and query "my-bucket" give "service:ec2 my-bucket".
        val filterString = buildString {
            if (filter.getFilterString().isNotEmpty()) append(filter.getFilterString())
            if (trimmedQuery.isNotEmpty()) {
                if (isNotEmpty()) append(" ")
                append(trimmedQuery)
            }
        }

        // Free-text queries go to Search, which receives the merged string as its query string.
        if (!useListResources) {
            val response = searchResources(
                credentials,
                SearchRequest(
                    queryString = filterString,
                    maxResults = maxResults,
                    nextToken = nextToken,
                    viewArn = null
                ),
                region
            )
            return response.map { toSearchResponse(it.resources, it.nextToken, it.viewArn, isSearch = true) }
        }

        // A blank query together with an empty filter string sends no filters, so ListResources is
        // called without any filter.
        val listFilters = if (filterString.isNotEmpty()) {
            ResourceFilters(filterString = filterString)
        } else {
            null
        }

        val response = listResources(
            credentials,
            ListResourcesRequest(
                filters = listFilters,
                maxResults = maxResults,
                nextToken = nextToken,
                viewArn = null
            ),
            region
        )

        // isSearch marks which operation produced the page, so callers know which one a later
        // nextToken belongs to.
        return response.map { toSearchResponse(it.resources, it.nextToken, it.viewArn, isSearch = false) }
    }

    private fun toSearchResponse(
        resources: List<ResourceExplorerResource>?,
        nextToken: String?,
        viewArn: String?,
        isSearch: Boolean
    ): com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.SearchResponse {
        // A null resources list becomes an empty list; a null arn, resource type, service or
        // property name becomes an empty string; a null properties list stays null; property data
        // is converted to its string form.
        return com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.SearchResponse(
            resources = resources?.map { resource ->
                ResourceDTO(
                    resource.arn ?: "",
                    resource.resourceType ?: "",
                    resource.service ?: "",
                    resource.region,
                    resource.owningAccountId,
                    resource.lastReportedAt,
                    resource.properties?.map { property ->
                        ResourceProperty(
                            property.name ?: "",
                            property.data?.toString(),
                            property.lastReportedAt
                        )
                    }
                )
            } ?: emptyList(),
            nextToken = nextToken,
            viewArn = viewArn,
            isSearchApi = isSearch
        )
    }

}
