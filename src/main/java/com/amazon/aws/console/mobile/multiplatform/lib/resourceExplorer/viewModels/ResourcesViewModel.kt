package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.QuickFilterFacets
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterManager
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.ResourceExplorerRepository
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.CancellationException

/**
 * State of the Resource Explorer screens: the search (query, filters, pages of resources) against
 * [ResourceExplorerRepository], the redesign's recent filters and the screen metrics. Written from
 * its callers (ResourcesScreen, RedesignedResourcesScreen, ResourceExplorer, the tap actions and the
 * ResourcesViewModel* extension files); the fragment creates it with the default factory, so its
 * services come from Koin.
 */
class ResourcesViewModel : ViewModel(), KoinComponent {

    private val repository: ResourceExplorerRepository by inject()
    private val recentFilterManager: RecentFilterManager by inject()
    private val metricService: MetricServiceDelegate by inject()
    internal val identityService: IdentityServiceDelegate by inject()
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val regionManager: KMPRegionManagerInterface by inject()
    internal val awsClock: AwsClock by inject()
    private val recentResourceManager: RecentResourceManager by inject()
    internal val serviceCatalogLookup: ServiceCatalogRepository by inject()

    private val _resources = MutableStateFlow<List<Resource>>(emptyList())
    val resources: StateFlow<List<Resource>> = _resources.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _firstLoadComplete = MutableStateFlow(false)
    val firstLoadComplete: StateFlow<Boolean> = _firstLoadComplete.asStateFlow()

    private val _loadingMore = MutableStateFlow(false)
    val loadingMore: StateFlow<Boolean> = _loadingMore.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _infoBanner = MutableStateFlow<String?>(null)
    val infoBanner: StateFlow<String?> = _infoBanner.asStateFlow()

    /** The text in the search bar; it is searched only by [executeSearch]. */
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /** The query of the search whose results are shown. */
    private val _lastExecutedQuery = MutableStateFlow("")
    val lastExecutedQuery: StateFlow<String> = _lastExecutedQuery.asStateFlow()

    internal val _activeFilters = MutableStateFlow(ResourceFilter.EMPTY)
    val activeFilters: StateFlow<ResourceFilter> = _activeFilters.asStateFlow()

    private val _quickFilterFacets = MutableStateFlow(QuickFilterFacets())
    val quickFilterFacets: StateFlow<QuickFilterFacets> = _quickFilterFacets.asStateFlow()

    private val _showSearchLimitBanner = MutableStateFlow(false)
    val showSearchLimitBanner: StateFlow<Boolean> = _showSearchLimitBanner.asStateFlow()

    private val _totalFetchedCount = MutableStateFlow(0)
    val totalFetchedCount: StateFlow<Int> = _totalFetchedCount.asStateFlow()

    private val _hasMoreResults = MutableStateFlow(false)
    val hasMoreResults: StateFlow<Boolean> = _hasMoreResults.asStateFlow()

    private val _currentViewName = MutableStateFlow<String?>(null)
    val currentViewName: StateFlow<String?> = _currentViewName.asStateFlow()

    private val _currentViewArn = MutableStateFlow<String?>(null)
    val currentViewArn: StateFlow<String?> = _currentViewArn.asStateFlow()

    internal val _currentAccountId = MutableStateFlow<String?>(null)
    val currentAccountId: StateFlow<String?> = _currentAccountId.asStateFlow()

    private val _isPartialResults = MutableStateFlow(false)
    val isPartialResults: StateFlow<Boolean> = _isPartialResults.asStateFlow()

    private val _resolvedRegion = MutableStateFlow<String?>(null)
    val resolvedRegion: StateFlow<String?> = _resolvedRegion.asStateFlow()

    private val _credentialsMissing = MutableStateFlow(false)
    val credentialsMissing: StateFlow<Boolean> = _credentialsMissing.asStateFlow()

    private val _isInitialized = MutableStateFlow(false)
    val isInitialized: StateFlow<Boolean> = _isInitialized.asStateFlow()

    private val _showAggregatorDetectedSnackbar = MutableStateFlow(false)
    val showAggregatorDetectedSnackbar: StateFlow<Boolean> = _showAggregatorDetectedSnackbar.asStateFlow()

    internal val _showSlowLoadSnackbar = MutableStateFlow(false)
    val showSlowLoadSnackbar: StateFlow<Boolean> = _showSlowLoadSnackbar.asStateFlow()

    /** Recent filters of the redesigned screen, kept per identity by [RecentFilterManager]. */
    val recentRedesignFilters: StateFlow<List<ResourceFilter>> get() = recentFilterManager.recents

    private var searchJob: Job? = null
    private var loadMoreJob: Job? = null
    private var nextToken: String? = null
    private var executedFilter: ResourceFilter = ResourceFilter.EMPTY
    private var loadedIdentityArn: String? = null
    private var loadedRegionId: String? = null
    private var awaitingAggregator = false
    private var resourceClickedAt: Long? = null
    private var navHostController: NavHostController? = null

    // ---- loading ----

    /** First load: the recent filters and the current account's resources. */
    private fun initialize() {
        _isInitialized.value = true
        loadedIdentityArn = currentIdentityArn()
        viewModelScope.launch { recentFilterManager.load() }
        applyCurrentAccountFilter()
    }

    /** Lists the resources of the active filters without a query. */
    internal fun loadResources() {
        performSearch("", _activeFilters.value)
    }

    /**
     * Runs a new search for [query] and [filter], replacing the shown resources. A search still
     * running is cancelled, so only the latest one publishes its results.
     */
    internal fun performSearch(query: String, filter: ResourceFilter) {
        searchJob?.cancel()
        loadMoreJob?.cancel()
        _loadingMore.value = false
        _loading.value = true
        _error.value = null
        _lastExecutedQuery.value = query
        executedFilter = filter
        // Started only once it is recorded as the current search, so its finally block can tell
        // whether a newer search has replaced it, even when it finishes without suspending.
        lateinit var job: Job
        job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            val slowLoad = launch { awaitSlowLoad() }
            try {
                val credentials = credentialsOrNull()
                if (credentials == null) {
                    _credentialsMissing.value = true
                    clearResults()
                    return@launch
                }
                _credentialsMissing.value = false
                loadedRegionId = regionManager.getCurrentRegionForKMP().id
                val result = repository.searchResourcesWithToken(
                    query = query,
                    filter = filter,
                    nextToken = null,
                    credentials = credentials
                )
                nextToken = result.nextToken
                _resources.value = result.resources
                _quickFilterFacets.value = QuickFilterFacets.fromResources(result.resources)
                _totalFetchedCount.value = result.resources.size
                _hasMoreResults.value = result.nextToken != null
                _showSearchLimitBanner.value = result.isSearchApi && result.resources.size >= SEARCH_RESULT_LIMIT
                _currentViewArn.value = result.viewArn
                _currentViewName.value = viewNameOf(result.viewArn)
                _resolvedRegion.value = result.resolvedRegion
                // After the setup link, an aggregator that is found now is still indexing: the
                // snackbar tells that results stay partial until it completes.
                if (awaitingAggregator && _isPartialResults.value && !result.isPartialResults) {
                    _showAggregatorDetectedSnackbar.value = true
                }
                awaitingAggregator = false
                _isPartialResults.value = result.isPartialResults
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.e(TAG, "Search failed: ${e.message}")
                nextToken = null
                _hasMoreResults.value = false
                _error.value = e.message ?: "Failed to load resources"
            } finally {
                slowLoad.cancel()
                // A search replaced by a newer one leaves the flags to the newer one.
                if (searchJob === job) {
                    _showSlowLoadSnackbar.value = false
                    _loading.value = false
                    _firstLoadComplete.value = true
                }
            }
        }
        searchJob = job
        job.start()
    }

    /** Fetches the next page of the shown search and appends it. */
    fun loadMore() {
        val token = nextToken ?: return
        if (_loading.value || _loadingMore.value) return
        _loadingMore.value = true
        loadMoreJob = viewModelScope.launch {
            try {
                val credentials = credentialsOrNull() ?: return@launch
                val result = repository.searchResourcesWithToken(
                    query = _lastExecutedQuery.value,
                    filter = executedFilter,
                    nextToken = token,
                    credentials = credentials,
                    regionOverride = _resolvedRegion.value,
                    partialResults = _isPartialResults.value
                )
                nextToken = result.nextToken
                _resources.value = _resources.value + result.resources
                _quickFilterFacets.value = QuickFilterFacets.addResources(_quickFilterFacets.value, result.resources)
                _totalFetchedCount.value = _resources.value.size
                _hasMoreResults.value = result.nextToken != null
                _showSearchLimitBanner.value = result.isSearchApi && _resources.value.size >= SEARCH_RESULT_LIMIT
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.e(TAG, "Load more failed: ${e.message}")
                _error.value = e.message ?: "Failed to load more resources"
            } finally {
                _loadingMore.value = false
            }
        }
    }

    /** The next page, asked for by scrolling to the end of the list. */
    fun loadMoreOnScroll() {
        if (!_hasMoreResults.value || _loadingMore.value) return
        logCountlyTapMetric(ACMATapName.RE_LOAD_MORE_SCROLL)
        loadMore()
    }

    /** Runs the shown search again; the first call loads the current account's resources. */
    fun refresh() {
        if (!_isInitialized.value) {
            initialize()
            return
        }
        performSearch(_lastExecutedQuery.value, _activeFilters.value)
    }

    /**
     * On resume: a new identity starts over with its own account, a changed region searches again
     * when the results depend on it (partial results come from the current region).
     */
    fun verifyAndRefreshIfNeeded() {
        if (!_isInitialized.value) {
            initialize()
            return
        }
        val identityArn = currentIdentityArn()
        if (identityArn != loadedIdentityArn) {
            loadedIdentityArn = identityArn
            repository.resetRegionCache()
            _searchQuery.value = ""
            _activeFilters.value = ResourceFilter.EMPTY
            _currentAccountId.value = null
            viewModelScope.launch { recentFilterManager.load() }
            applyCurrentAccountFilter()
        } else if (_isPartialResults.value && loadedRegionId != regionManager.getCurrentRegionForKMP().id) {
            refresh()
        }
    }

    /** Forgets the resolved aggregator region (after the setup link) and searches again. */
    fun invalidateAndRefresh() {
        repository.resetRegionCache()
        awaitingAggregator = true
        refresh()
    }

    // ---- query and filters ----

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun executeSearch() {
        val query = _searchQuery.value.trim()
        logCountlyTapMetric(ACMATapName.RE_SEARCH_BAR_USED)
        logCWMetrics("ui_resource_explorer_search_executed")
        performSearch(query, _activeFilters.value)
    }

    /** Keeps only [keywords] as the query and searches. */
    fun setKeywordTokens(keywords: List<String>) {
        val query = keywords.joinToString(" ")
        _searchQuery.value = query
        performSearch(query, _activeFilters.value)
    }

    fun replaceFilters(filter: ResourceFilter) {
        _activeFilters.value = filter
        performSearch(_lastExecutedQuery.value, filter)
    }

    /**
     * Adds the values of [filter] to the active filters, dimension by dimension (the values of a
     * dimension are alternatives), searches with the result and returns it.
     */
    fun mergeIntoActiveFilters(filter: ResourceFilter): ResourceFilter {
        val current = _activeFilters.value
        val merged = ResourceFilter(
            regionGroups = mergeGroups(current.regionGroups, filter.regionGroups),
            serviceGroups = mergeGroups(current.serviceGroups, filter.serviceGroups),
            resourceTypeGroups = mergeGroups(current.resourceTypeGroups, filter.resourceTypeGroups),
            accountIdGroups = mergeGroups(current.accountIdGroups, filter.accountIdGroups),
            tagKeyGroups = mergeGroups(current.tagKeyGroups, filter.tagKeyGroups),
            tagValueGroups = mergeGroups(current.tagValueGroups, filter.tagValueGroups),
        )
        replaceFilters(merged)
        return merged
    }

    /**
     * Removes one chip of the classic screen: "key=v1,v2" drops that group from its dimension,
     * anything else is a term of the executed query.
     */
    fun removeFilter(chip: String) {
        val key = chip.substringBefore("=", "")
        val values = chip.substringAfter("=", "").split(",").toSet()
        val filter = _activeFilters.value
        val updated = when (key) {
            "region" -> filter.copy(regionGroups = filter.regionGroups - setOf(values))
            "service" -> filter.copy(serviceGroups = filter.serviceGroups - setOf(values))
            "resourcetype" -> filter.copy(resourceTypeGroups = filter.resourceTypeGroups - setOf(values))
            "accountid" -> filter.copy(accountIdGroups = filter.accountIdGroups - setOf(values))
            "tag.key" -> filter.copy(tagKeyGroups = filter.tagKeyGroups - setOf(values))
            "tag.value" -> filter.copy(tagValueGroups = filter.tagValueGroups - setOf(values))
            else -> null
        }
        if (updated != null) {
            _activeFilters.value = updated
            performSearch(_lastExecutedQuery.value, updated)
        } else {
            val query = _lastExecutedQuery.value.trim().split(Regex("\\s+"))
                .filter { it.isNotEmpty() && it != chip }
                .joinToString(" ")
            _searchQuery.value = query
            performSearch(query, filter)
        }
    }

    /** Clears the keywords and every dimension but the accounts, which the pills row's clear-all does not count. */
    fun clearAllFiltersAndKeywords() {
        _searchQuery.value = ""
        _activeFilters.value = ResourceFilter(accountIdGroups = _activeFilters.value.accountIdGroups)
        performSearch("", _activeFilters.value)
    }

    // ---- recent filters (redesign) ----

    fun rememberRedesignRecentFilter(filter: ResourceFilter) {
        viewModelScope.launch { recentFilterManager.remember(filter) }
    }

    fun promoteRedesignRecentFilter(filter: ResourceFilter) {
        viewModelScope.launch { recentFilterManager.promoteToMostRecent(filter) }
    }

    fun removeRedesignRecentFilter(filter: ResourceFilter) {
        viewModelScope.launch { recentFilterManager.remove(filter) }
    }

    // ---- resources ----

    fun onResourceClicked(resource: Resource) {
        resourceClickedAt = awsClock.currentTimeMillis()
        logCWMetrics("ui_resource_explorer_resource_tapped", resourceType = resource.type)
    }

    /** Ends a resource navigation started by [onResourceClicked] and logs how long it took. */
    fun onResourceNavigationComplete() {
        val clickedAt = resourceClickedAt ?: return
        resourceClickedAt = null
        metricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(
                    "ui_resource_explorer_resource_navigation_latency",
                    EMFMetricUnit.Milliseconds,
                    value = (awsClock.currentTimeMillis() - clickedAt).toDouble()
                )
            )
        )
    }

    /** Stores [resource] among the recent resources (the web-console path, no service page). */
    fun recordRecentResourceDirect(resource: Resource) {
        viewModelScope.launch {
            launchRecentResourceAction(resource, { recentResourceManager.record(it) }, "record")
        }
    }

    fun setNavHostController(navController: NavHostController) {
        navHostController = navController
    }

    // ---- banners and snackbars ----

    fun clearError() {
        _error.value = null
    }

    fun clearInfoBanner() {
        _infoBanner.value = null
    }

    fun clearAggregatorDetectedSnackbar() {
        _showAggregatorDetectedSnackbar.value = false
    }

    fun clearSlowLoadSnackbar() {
        _showSlowLoadSnackbar.value = false
    }

    // ---- metrics ----

    fun logCWMetrics(metricName: String, resourceType: String? = null) {
        metricService.putLogEvent(CloudWatchMetric(metric = EMFMetric(metricName), detail = resourceType))
    }

    fun logMainScreenPageLoadTime(loadTime: Long) {
        metricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(
                    "ui_resource_explorer_page_load_time",
                    EMFMetricUnit.Milliseconds,
                    value = loadTime.toDouble()
                )
            )
        )
        metricService.recordEvent(
            ACMAMetricHelper.viewMetric(
                viewName = ACMAViewName.VIEW_RE_MAIN_SCREEN_INITIAL_LOAD.viewName,
                identityType = identityType(),
                selectedRegion = currentRegionId(),
                type = ACMAViewType.KMP,
                feature = ACMAFeature.RESOURCE_EXPLORER.feature,
                latency = loadTime.toInt()
            )
        )
    }

    fun logCountlyTapMetric(name: ACMATapName, detail: String? = null) {
        metricService.recordEvent(
            ACMAMetricHelper.tapMetric(
                name = name,
                feature = ACMAFeature.RESOURCE_EXPLORER,
                viewName = ACMAViewName.VIEW_RE_MAIN_SCREEN.viewName,
                tapDetail = detail,
                identityType = identityType(),
                selectedRegion = currentRegionId()
            )
        )
    }

    fun logCountlyViewMetric(name: ACMAViewName) {
        metricService.recordEvent(
            ACMAMetricHelper.viewMetric(
                viewName = name.viewName,
                identityType = identityType(),
                selectedRegion = currentRegionId(),
                type = ACMAViewType.KMP,
                feature = ACMAFeature.RESOURCE_EXPLORER.feature
            )
        )
    }

    fun logCountlyViewMetricWithDetail(name: ACMAViewName, detail: String) {
        metricService.recordEvent(
            ACMAMetricHelper.viewMetric(
                viewName = name.viewName,
                viewDetail = detail,
                identityType = identityType(),
                selectedRegion = currentRegionId(),
                type = ACMAViewType.KMP,
                feature = ACMAFeature.RESOURCE_EXPLORER.feature
            )
        )
    }

    fun logCountlyFilterMetric(
        name: ACMATapName,
        detail: String? = null,
        filterType: String? = null,
        service: String? = null,
        type: String? = null,
    ) {
        metricService.recordEvent(
            ACMAMetricHelper.resourceExplorerFilterMetric(
                name = name,
                feature = ACMAFeature.RESOURCE_EXPLORER,
                viewName = ACMAViewName.VIEW_RE_MAIN_SCREEN.viewName,
                tapDetail = detail,
                identityType = identityType(),
                selectedRegion = currentRegionId(),
                filterType = filterType,
                serviceType = service,
                resourceType = type,
                accountSelected = _currentAccountId.value
            )
        )
    }

    // ---- helpers ----

    private suspend fun credentialsOrNull(): ACMACredentials? = try {
        authenticationManager.getACMACredentialsForKMP()?.takeIf { it.sessionId.isNotBlank() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.e(TAG, "No credentials for Resource Explorer: ${e.message}")
        null
    }

    private fun clearResults() {
        nextToken = null
        _resources.value = emptyList()
        _quickFilterFacets.value = QuickFilterFacets()
        _totalFetchedCount.value = 0
        _hasMoreResults.value = false
        _showSearchLimitBanner.value = false
    }

    private fun currentIdentityArn(): String? =
        runCatching { identityService.getCurrentIdentityForKMP()?.arn }.getOrNull()

    private fun identityType(): String? =
        runCatching { identityService.getCurrentIdentityForKMP()?.type?.displayName }.getOrNull()

    private fun currentRegionId(): String? =
        runCatching { regionManager.getCurrentRegionForKMP().id }.getOrNull()

    private fun mergeGroups(current: List<Set<String>>, added: List<Set<String>>): List<Set<String>> {
        val values = current.flatten().toSet() + added.flatten()
        return if (values.isEmpty()) emptyList() else listOf(values)
    }

    companion object {
        private const val TAG = "ResourcesViewModel"

        /** Search (keyword queries) returns at most this many resources. */
        private const val SEARCH_RESULT_LIMIT = 1000

        /** "arn:aws:resource-explorer-2:us-east-1:123:view/all-resources/uuid" names "all-resources". */
        private fun viewNameOf(viewArn: String?): String? =
            viewArn?.substringAfter(":view/", "")?.substringBefore("/")?.takeIf { it.isNotEmpty() }
    }
}
