/*
 * Wraps the Cost Explorer operations as suspend functions that each return a Result. Every call
 * goes through execute, which has the injected NetworkHttpClient prepare a POST to the fixed
 * us-east-1 endpoint for a named operation, adds the Accept and session-token headers, runs it,
 * and turns the client's NetworkResult into a Result while logging failures. The paginated methods
 * resend the caller's request with each returned nextPageToken and collect page contents until no
 * token comes back or MAX_PAGES requests have been made. A failed page aborts the whole call with
 * that failure, and pages already fetched are discarded. Helper methods build GetDimensionValues
 * requests for the SERVICE or RESOURCE_ID dimension and reduce the answers to plain strings.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.network

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDateInterval
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDimensionValues
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostExpression
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostResultByTime
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostSortBy
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.DimensionValue
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageResponse
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageWithResourcesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostCategoriesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostCategoriesResponse
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostForecastRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostForecastResponse
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetDimensionValuesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetDimensionValuesResponse
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetPreferencesInternalRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetPreferencesInternalResponse
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetTagsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetTagsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.ResourceLevelDataPref
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.toDateOnly
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkError
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds no mutable state of its own: json and httpClient are resolved through Koin, so one
 * instance can serve concurrent calls as far as this class is concerned, and each paginated call
 * keeps its accumulators in local variables.
 */
class CostExplorerApi : KoinComponent {
    companion object {
        /**
         * Caps each paginated loop at 20 requests. The check runs before each request with a
         * post-increment, so pageCount is 0..19 for requests 1..20 and the 21st pass sees 20 and
         * breaks, returning whatever was collected.
         */
        private const val MAX_PAGES = 20
        /**
         * Used as maxResults in both RESOURCE_ID lookups, so a single response is asked to hold up
         * to 1000 ids.
         */
        private const val MAX_RESOURCE_IDS = 1000

        const val SERVICE_NAME = "ce"
        const val REGION = "us-east-1"
        /**
         * The operation strings are passed to preparePostRequest as the operation name and also
         * appear in execute's failure log line.
         */
        const val GET_COST_AND_USAGE_WITH_RESOURCES_OPERATION = "AWSInsightsIndexService.GetCostAndUsageWithResources"
        const val GET_COST_AND_USAGE_OPERATION = "AWSInsightsIndexService.GetCostAndUsage"
        const val GET_COST_FORECAST_OPERATION = "AWSInsightsIndexService.GetCostForecast"
        const val GET_TAGS_OPERATION = "AWSInsightsIndexService.GetTags"
        const val GET_COST_CATEGORIES_OPERATION = "AWSInsightsIndexService.GetCostCategories"
        const val GET_DIMENSION_VALUES_OPERATION = "AWSInsightsIndexService.GetDimensionValues"
        const val GET_PREFERENCES_INTERNAL_OPERATION = "AWSInsightsIndexService.GetPreferencesInternal"
    }

    /**
     * Both dependencies are injected lazily, so the Koin definitions only need to exist by the
     * first API call, not at construction.
     */
    private val json: Json by inject()
    private val httpClient: NetworkHttpClient by inject()

    /**
     * Shared request path for every operation: REQ is serialized with the given serializer, and
     * decode turns the raw response body into RES. It makes exactly one HTTP call and does not
     * retry or paginate; callers own looping and merging.
     */
    private suspend fun <REQ, RES> execute(
        credentials: ACMACredentials,
        request: REQ,
        serializer: SerializationStrategy<REQ>,
        operation: String,
        decode: (String) -> RES,
    ): Result<RES> {
        // The same base URL is given here as targetUrl and again as requestPath below, so the two
        // must stay in step if the endpoint changes.
        val preparedRequestWithSigV4 =
            httpClient.preparePostRequest(
                credentials = credentials,
                region = REGION,
                request = request,
                operation = operation,
                targetUrl = "https://${SERVICE_NAME}.${REGION}.amazonaws.com",
                serviceName = SERVICE_NAME,
                serializer = serializer,
            )
        // These headers are added to the prepared request object after preparePostRequest returns
        // rather than passed in as arguments.
        preparedRequestWithSigV4.headers.set("Accept", "application/x-amz-json-1.1")
        // The session token of the caller's temporary credentials is sent on every request,
        // including each page of a paginated call.
        preparedRequestWithSigV4.headers.set("x-amz-security-token", credentials.sessionToken)

        // Decoding failures are reported as serialization errors.
        val decodeResponse: (String) -> RES = {
            try {
                decode(it)
            } catch (e: Exception) {
                // The original decoding exception is kept as the cause, so the underlying parse
                // message survives the rethrow.
                throw NetworkException.Serialization(cause = e, networkError = NetworkError.SERIALIZATION)
            }
        }

        // The when is exhaustive over Success and Error, so every NetworkResult becomes either
        // Result.success with the decoded data or Result.failure with the client's error.
        return when (
            val response =
                httpClient.executeRequest(
                    requestConfig = preparedRequestWithSigV4,
                    requestPath = "https://${SERVICE_NAME}.${REGION}.amazonaws.com",
                    decodeResponse,
                )
        ) {
            is NetworkResult.Success<RES> -> Result.success(response.data)

            is NetworkResult.Error -> {
                val error = response.error
                // Failures are logged once here with the operation name. Callers that propagate
                // the failure do not log it again.
                AppLogger.e("CostExplorerApi", "$operation failed: $error")
                Result.failure(error)
            }
        }
    }

    /**
     * Names and values are appended page by page in arrival order, with no de-duplication. The
     * returned response carries only the merged lists and no nextPageToken argument.
     */
    suspend fun getCostCategories(
        credentials: ACMACredentials,
        request: GetCostCategoriesRequest,
    ): Result<GetCostCategoriesResponse> {
        val names = mutableListOf<String>()
        val values = mutableListOf<String>()
        var currentRequest = request
        var pageCount = 0

        while (true) {
            // Example: after 20 pages that each carried a token, this check fires on the 21st pass
            // and the 20 pages already collected are returned as success.
            if (pageCount++ >= MAX_PAGES) {
                AppLogger.e(
                    "CostExplorerApi",
                    "GetCostCategories hit MAX_PAGES=$MAX_PAGES — returning partial results",
                )
                break
            }

            // getOrElse with a return leaves getCostCategories itself, so an error on page 3
            // returns that failure and drops pages 1 and 2.
            val page =
                this
                    .execute(
                        credentials = credentials,
                        request = currentRequest,
                        serializer = GetCostCategoriesRequest.serializer(),
                        operation = GET_COST_CATEGORIES_OPERATION,
                        decode = { json.decodeFromString(GetCostCategoriesResponse.serializer(), it) },
                    ).getOrElse { return Result.failure(it) }

            names += page.costCategoryNames
            values += page.costCategoryValues

            // A null token is the only normal exit; any non-null token triggers another request.
            val token = page.nextPageToken ?: break
            // Each follow-up page is a copy of the original request with only the token replaced,
            // so filters and dates stay identical across pages.
            currentRequest = request.copy(nextPageToken = token)
        }

        return Result.success(
            GetCostCategoriesResponse(
                costCategoryNames = names,
                costCategoryValues = values,
            ),
        )
    }

    /**
     * Same pagination pattern as getCostCategories: tag strings from every page are concatenated,
     * and any page failure aborts the call.
     */
    suspend fun getTags(
        credentials: ACMACredentials,
        request: GetTagsRequest,
    ): Result<GetTagsResponse> {
        val tags = mutableListOf<String>()
        var currentRequest = request
        var pageCount = 0

        while (true) {
            if (pageCount++ >= MAX_PAGES) {
                AppLogger.e("CostExplorerApi", "GetTags hit MAX_PAGES=$MAX_PAGES — returning partial results")
                break
            }

            val page =
                this.execute(
                    credentials = credentials,
                    request = currentRequest,
                    serializer = GetTagsRequest.serializer(),
                    operation = GET_TAGS_OPERATION,
                    decode = { json.decodeFromString(GetTagsResponse.serializer(), it) },
                ).getOrElse { return Result.failure(it) }

            tags += page.tags

            val token = page.nextPageToken ?: break
            currentRequest = request.copy(nextPageToken = token)
        }

        return Result.success(GetTagsResponse(tags = tags))
    }

    /**
     * A single call with no pagination; the decoded response is returned as it is.
     */
    suspend fun getCostForecast(
        credentials: ACMACredentials,
        request: GetCostForecastRequest,
    ): Result<GetCostForecastResponse> =
        this.execute(
            credentials = credentials,
            request = request,
            serializer = GetCostForecastRequest.serializer(),
            operation = GET_COST_FORECAST_OPERATION,
            decode = { json.decodeFromString(GetCostForecastResponse.serializer(), it) },
        )

    /**
     * Collects DimensionValue entries from up to MAX_PAGES pages. getServiceValues and
     * getResourceIdsForService build on this method, so they inherit its pagination and its
     * partial-result behaviour.
     */
    suspend fun getDimensionValues(
        credentials: ACMACredentials,
        request: GetDimensionValuesRequest,
    ): Result<GetDimensionValuesResponse> {
        val values = mutableListOf<DimensionValue>()
        var currentRequest = request
        var pageCount = 0

        while (true) {
            if (pageCount++ >= MAX_PAGES) {
                AppLogger.e(
                    "CostExplorerApi",
                    "GetDimensionValues hit MAX_PAGES=$MAX_PAGES — returning partial results",
                )
                break
            }

            val page =
                this
                    .execute(
                        credentials = credentials,
                        request = currentRequest,
                        serializer = GetDimensionValuesRequest.serializer(),
                        operation = GET_DIMENSION_VALUES_OPERATION,
                        decode = { json.decodeFromString(GetDimensionValuesResponse.serializer(), it) },
                    ).getOrElse { return Result.failure(it) }

            values += page.dimensionValues

            val token = page.nextPageToken ?: break
            currentRequest = request.copy(nextPageToken = token)
        }

        return Result.success(GetDimensionValuesResponse(dimensionValues = values))
    }

    /**
     * Each page's resultsByTime is kept as a separate list, and the merging across pages is left
     * to mergePaginatedResultsByTime.
     */
    suspend fun getCostAndUsage(
        credentials: ACMACredentials,
        request: GetCostAndUsageRequest,
    ): Result<GetCostAndUsageResponse> {
        var currentRequest = request
        val pages = mutableListOf<List<CostResultByTime>>()
        var pageCount = 0

        while (true) {
            if (pageCount++ >= MAX_PAGES) {
                AppLogger.e("CostExplorerApi", "GetCostAndUsage hit MAX_PAGES=$MAX_PAGES — returning partial results")
                break
            }

            val page =
                this
                    .execute(
                        credentials = credentials,
                        request = currentRequest,
                        serializer = GetCostAndUsageRequest.serializer(),
                        operation = GET_COST_AND_USAGE_OPERATION,
                        decode = { json.decodeFromString(GetCostAndUsageResponse.serializer(), it) },
                    ).getOrElse { return Result.failure(it) }

            pages += page.resultsByTime

            val token = page.nextPageToken ?: break
            currentRequest = request.copy(nextPageToken = token)
        }

        // The merged list becomes resultsByTime of a fresh response, so per-page fields such as
        // nextPageToken are not passed on.
        return Result.success(GetCostAndUsageResponse(resultsByTime = CostExplorerUtils.mergePaginatedResultsByTime(pages)))
    }

    /**
     * The request type differs from getCostAndUsage, but the response is decoded into the same
     * GetCostAndUsageResponse, so both methods hand callers the same shape.
     */
    suspend fun getCostAndUsageWithResources(
        credentials: ACMACredentials,
        request: GetCostAndUsageWithResourcesRequest,
    ): Result<GetCostAndUsageResponse> {
        var currentRequest = request
        val pages = mutableListOf<List<CostResultByTime>>()
        var pageCount = 0

        while (true) {
            if (pageCount++ >= MAX_PAGES) {
                AppLogger.e(
                    "CostExplorerApi",
                    "GetCostAndUsageWithResources hit MAX_PAGES=$MAX_PAGES — returning partial results",
                )
                break
            }

            val page =
                this
                    .execute(
                        credentials = credentials,
                        request = currentRequest,
                        serializer = GetCostAndUsageWithResourcesRequest.serializer(),
                        operation = GET_COST_AND_USAGE_WITH_RESOURCES_OPERATION,
                        decode = { json.decodeFromString(GetCostAndUsageResponse.serializer(), it) },
                    ).getOrElse { return Result.failure(it) }

            // Every entry is passed through toDateOnly before being stored, a step getCostAndUsage
            // does not take. The merge therefore sees the converted entries.
            val pageByDate = page.resultsByTime.map { rbt -> rbt.toDateOnly() }
            pages += pageByDate

            val token = page.nextPageToken ?: break
            currentRequest = request.copy(nextPageToken = token)
        }

        return Result.success(GetCostAndUsageResponse(resultsByTime = CostExplorerUtils.mergePaginatedResultsByTime(pages)))
    }

    // Reads the service list from the "dailyResourceLevelData" preference.
    // Returns an empty list when the preference is missing or cannot be parsed.
    suspend fun getResourceLevelServices(credentials: ACMACredentials): Result<List<String>> {
        // A failure of the preferences request is propagated, unlike a bad preference value, which
        // yields an empty list.
        val response = getPreferencesInternal(credentials).getOrElse { return Result.failure(it) }
        val raw = (response.preferences["dailyResourceLevelData"])?.value
        val parsed =
            raw?.let {
                // runCatching turns any decoding error of the stored JSON string into null, which
                // then becomes emptyList below.
                runCatching { json.decodeFromString(ResourceLevelDataPref.serializer(), it).services }.getOrNull()
            }
        return Result.success(parsed ?: emptyList())
    }

    /**
     * Sends a default-constructed GetPreferencesInternalRequest, so the call takes no parameters
     * other than the credentials.
     */
    suspend fun getPreferencesInternal(credentials: ACMACredentials): Result<GetPreferencesInternalResponse> =
        this.execute(
            credentials = credentials,
            request = GetPreferencesInternalRequest(),
            serializer = GetPreferencesInternalRequest.serializer(),
            operation = GET_PREFERENCES_INTERNAL_OPERATION,
            decode = { json.decodeFromString(GetPreferencesInternalResponse.serializer(), it) },
        )

    // Returns SERVICE dimension values for the given date range.
    suspend fun getServiceValues(
        credentials: ACMACredentials,
        dateInterval: CostDateInterval,
        sortKey: String,
    ): Result<List<String>> {
        // Results are requested in descending order of sortKey with maxResults 1000. Pagination
        // through getDimensionValues can still add further pages.
        val request =
            GetDimensionValuesRequest(
                dimension = "SERVICE",
                timePeriod = dateInterval,
                sortBy = listOf(CostSortBy(key = sortKey, sortOrder = "DESCENDING")),
                maxResults = 1000,
            )
        val response = getDimensionValues(credentials, request).getOrElse { return Result.failure(it) }
        // Only the value strings are kept, in service order, with blank entries dropped.
        return Result.success(response.dimensionValues.map { it.value }.filter { it.isNotBlank() })
    }

    /**
     * Unlike getResourceIdsForService, this calls execute directly, so it fetches one page only
     * and ignores any nextPageToken in the response.
     */
    suspend fun getTopResourceIds(
        credentials: ACMACredentials,
        dateInterval: CostDateInterval,
        sortKey: String,
    ): Result<List<String>> {
        val request =
            GetDimensionValuesRequest(
                dimension = "RESOURCE_ID",
                timePeriod = dateInterval,
                sortBy = listOf(CostSortBy(key = sortKey, sortOrder = "DESCENDING")),
                maxResults = MAX_RESOURCE_IDS,
            )
        val response =
            this
                .execute(
                    credentials = credentials,
                    request = request,
                    serializer = GetDimensionValuesRequest.serializer(),
                    operation = GET_DIMENSION_VALUES_OPERATION,
                    decode = { json.decodeFromString(GetDimensionValuesResponse.serializer(), it) },
                ).getOrElse { return Result.failure(it) }
        // The raw DimensionValue list is handed to resourceIdFilterValues, which produces the
        // returned strings.
        return Result.success(CostExplorerUtils.resourceIdFilterValues(response.dimensionValues))
    }

    // Returns RESOURCE_ID dimension values for a specific service within a date range.
    suspend fun getResourceIdsForService(
        credentials: ACMACredentials,
        dateInterval: CostDateInterval,
        serviceName: String,
        sortKey: String,
    ): Result<List<String>> {
        // The filter limits RESOURCE_ID values to the single service named by serviceName. All
        // other fields match getTopResourceIds.
        val request =
            GetDimensionValuesRequest(
                dimension = "RESOURCE_ID",
                timePeriod = dateInterval,
                sortBy = listOf(CostSortBy(key = sortKey, sortOrder = "DESCENDING")),
                maxResults = MAX_RESOURCE_IDS,
                filter =
                    CostExpression(
                        dimensions =
                            CostDimensionValues(
                                key = "SERVICE",
                                values = listOf(serviceName),
                            ),
                    ),
            )
        // Goes through getDimensionValues, so unlike getTopResourceIds it follows nextPageToken
        // for up to MAX_PAGES pages.
        val response =
            getDimensionValues(credentials, request).getOrElse { return Result.failure(it) }
        // Unlike getTopResourceIds, the values are only stripped of blank entries and not passed
        // through resourceIdFilterValues.
        return Result.success(response.dimensionValues.map { it.value }.filter { it.isNotBlank() })
    }
}
