/*
 * Runs Resource Explorer searches, first choosing the region to query by asking ListIndexes for an
 * aggregator index and caching that answer until resetRegionCache clears it. searchResources hands
 * off to searchResourcesWithToken, which either uses a caller-supplied region or calls
 * resolveRegion, then makes one API call and maps the response into a SearchResult. The two cache
 * fields are mutable state shared by both region paths. Each API call emits count, latency and
 * success or failure metrics through logMetric.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api.ResourceExplorerApi
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.toResource
import kotlinx.datetime.Clock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.CancellationException

class ResourceExplorerRepository : KoinComponent {
    private val resourceExplorerApi: ResourceExplorerApi by inject()
    private val regionManager: KMPRegionManagerInterface by inject()
    private val metricService: MetricServiceDelegate by inject()

    companion object {
        private const val AGGREGATOR_TYPE = "AGGREGATOR"
    }

    /**
     * Every metric goes out as a CloudWatchMetric, with dimensionValue carried as its detail; the
     * defaults record a count of 1.
     */
    private fun logMetric(name: String, value: Double = 1.0, unit: EMFMetricUnit = EMFMetricUnit.Count, dimensionValue: String = "") {
        metricService.putLogEvent(
            CloudWatchMetric(metric = EMFMetric(name, unit, value = value), detail = dimensionValue)
        )
    }

    /**
     * Needed because cachedAggregatorRegion is null both before any lookup and after a lookup that
     * found no aggregator; this flag tells the two apart.
     */
    private var aggregatorResolved = false
    private var cachedAggregatorRegion: String? = null

    /**
     * Clearing both fields makes the next resolveRegion call ListIndexes again instead of reusing
     * the old answer.
     */
    fun resetRegionCache() {
        AppLogger.d("ResourceExplorerRepo", "Region cache reset (account switch)")
        aggregatorResolved = false
        cachedAggregatorRegion = null
    }

    /**
     * Returns the region to query paired with a partial-results flag, which is false only when an
     * aggregator region is used. For example, with no aggregator and current region eu-west-1, the
     * result is eu-west-1 to true.
     */
    private suspend fun resolveRegion(credentials: ACMACredentials): Pair<String, Boolean> {
        // Cached result — no API call needed
        if (aggregatorResolved) {
            // The fallback is read from the region manager on every call, so a cached "no
            // aggregator" result follows the user's current region rather than the region at
            // lookup time.
            val fallback = regionManager.getCurrentRegionForKMP().id
            val region = cachedAggregatorRegion
            if (region != null) {
                AppLogger.d("ResourceExplorerRepo", "Using cached aggregator region: $region")
                return region to false
            }
            AppLogger.d("ResourceExplorerRepo", "Using cached fallback region: $fallback (partial results)")
            return fallback to true
        }

        // Not yet resolved — try to find aggregator
        val currentRegion = regionManager.getCurrentRegionForKMP().id
        AppLogger.d("ResourceExplorerRepo", "Resolving region - calling ListIndexes(type=AGGREGATOR) from region: $currentRegion")
        logMetric("api_resource_explorer_list_indexes")
        val indexStart = Clock.System.now().toEpochMilliseconds()

        val indexes = resourceExplorerApi.listIndexes(credentials, currentRegion, AGGREGATOR_TYPE)
        logMetric(
            "api_resource_explorer_list_indexes_latency",
            (Clock.System.now().toEpochMilliseconds() - indexStart).toDouble(),
            EMFMetricUnit.Milliseconds
        )
        // onFailure is inline, so the return exits resolveRegion itself; aggregatorResolved stays
        // false.
        indexes.onFailure { e ->
            logMetric("api_resource_explorer_list_indexes_f", dimensionValue = "error: ${e.message}")
            // ListIndexes failed — don't cache, retry next time
            AppLogger.d("ResourceExplorerRepo", "ListIndexes failed - will retry on next call, falling back to $currentRegion")
            return currentRegion to true
        }

        logMetric("api_resource_explorer_list_indexes_s")

        // Only the first listed index's region is used. A successful response with no indexes is
        // still cached, as "no aggregator".
        val aggregatorRegion = indexes.getOrNull()?.indexes?.firstOrNull()?.region
        cachedAggregatorRegion = aggregatorRegion
        aggregatorResolved = true

        // Emitted once each time the aggregator lookup completes
        logMetric("ui_resource_explorer_aggregator_found", dimensionValue = (aggregatorRegion != null).toString())

        return if (aggregatorRegion != null) {
            AppLogger.d("ResourceExplorerRepo", "Aggregator found in region: $aggregatorRegion - using for global results")
            aggregatorRegion to false
        } else {
            AppLogger.d("ResourceExplorerRepo", "No aggregator index found - falling back to $currentRegion (partial results)")
            currentRegion to true
        }
    }

    /**
     * maxResults is passed on as the page size; only the first page is returned and its token is
     * dropped.
     */
    suspend fun searchResources(
        query: String,
        filter: ResourceFilter,
        credentials: ACMACredentials,
        maxResults: Int = 200
    ): List<Resource> {
        return searchResourcesWithToken(
            query = query,
            filter = filter,
            nextToken = null,
            credentials = credentials,
            maxResults = maxResults
        ).resources
    }

    suspend fun searchResourcesWithToken(
        query: String,
        filter: ResourceFilter,
        nextToken: String?,
        credentials: ACMACredentials,
        maxResults: Int = 200,
        regionOverride: String? = null,
        partialResults: Boolean? = null
    ): SearchResult {
        // With an override, partialResults defaults to whether no aggregator is cached. For
        // example, override us-west-2 with partialResults null before any lookup gives us-west-2
        // to true.
        val (searchRegion, isPartialResults) = if (regionOverride != null) {
            regionOverride to (partialResults ?: (cachedAggregatorRegion == null))
        } else {
            resolveRegion(credentials)
        }
        AppLogger.d("ResourceExplorerRepo", "searchResourcesWithToken - region=$searchRegion, partial=$isPartialResults, query='$query'")

        // The list-or-search choice sets the metric name prefix, giving names such as
        // api_resource_explorer_list_latency.
        val isListMode = ResourceExplorerApi.shouldUseListResources(query)
        val prefix = if (isListMode) "list" else "search"

        logMetric("api_resource_explorer_$prefix")
        val startTime = Clock.System.now().toEpochMilliseconds()
        
        val response = try {
            resourceExplorerApi.searchWithToken(
                credentials = credentials,
                query = query,
                filter = filter,
                nextToken = nextToken,
                maxResults = maxResults,
                region = searchRegion
            ).getOrThrow()
        } catch (e: CancellationException) {
            // Cancellation is rethrown without latency or failure metrics, so cancelled coroutines
            // are not counted as failures. This catch must come before the Exception catch,
            // because CancellationException is itself an Exception.
            AppLogger.d("ResourceExplorerRepo", "searchWithToken cancelled for query='$query', region=$searchRegion: ${e.message}")
            throw e
        } catch (e: Exception) {
            // Latency is recorded on failure as well as success, measured from the same startTime.
            logMetric("api_resource_explorer_${prefix}_latency", (Clock.System.now().toEpochMilliseconds() - startTime).toDouble(), EMFMetricUnit.Milliseconds)
            logMetric("api_resource_explorer_${prefix}_f", dimensionValue = "error: ${e.message}")
            throw e
        }
        
        logMetric("api_resource_explorer_${prefix}_latency", (Clock.System.now().toEpochMilliseconds() - startTime).toDouble(), EMFMetricUnit.Milliseconds)
        logMetric("api_resource_explorer_${prefix}_s")
        
        // resolvedRegion and isPartialResults are returned with nextToken, so a later page request
        // can pass them back as regionOverride and partialResults and stay in the same region
        // without another lookup.
        val resources = response.resources.map { it.toResource() }
        return SearchResult(
            resources = resources,
            nextToken = response.nextToken,
            isSearchApi = response.isSearchApi,
            viewArn = response.viewArn,
            isPartialResults = isPartialResults,
            resolvedRegion = searchRegion
        )
    }

}
