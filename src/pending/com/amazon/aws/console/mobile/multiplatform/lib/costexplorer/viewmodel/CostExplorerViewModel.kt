package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import androidx.lifecycle.ViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDateInterval
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupBy
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.DimensionValue
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkError
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CostExplorerViewModel :
    ViewModel(),
    KoinComponent {

    /**
     * Used to tell a lost connection and a timeout apart from every other failure.
     */
    enum class CostErrorKind { GENERIC, NO_CONNECTION, TIMEOUT }

    // ── Dependencies ────────────────────────────────────────
    private val api: CostExplorerAPIInterface by inject()
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val acmaMetricService: KMPAMAMetricServiceInterface by inject()
    private val networkingInterceptor: KMPNetworkingInterceptorInterface by inject()
    private val identityService: IdentityServiceInterface by inject()
    private val regionManager: ACMARegionManagerInterface by inject()
    private val reachabilityService: ReachabilityServiceInterface by inject()

    // ── Threading ───────────────────────────────────────────
    private var dispatcher: CoroutineDispatcher = Dispatchers.IO
    private var clock: ht.b_2 = ht.a_2

    // ── Credentials ─────────────────────────────────────────
    private var credentials: ACMACredentials? = null
    private val credentialsLock = Mutex()

    // ── Jobs and flags ──────────────────────────────────────
    private var chartJob: Job? = null
    private var costCategoriesJob: Job? = null
    private var filterValuesJob: Job? = null
    /**
     * These flags and jobs are plain vars with no lock, so they are expected to be touched from
     * one thread.
     */
    private var hasLoadedChartOnce: Boolean = false
    private var resourceFilterTapJob: Job? = null
    private var resourcePrefsJob: Job? = null
    private var resourceServicesJob: Job? = null
    private var resourceTapJob: Job? = null
    private var resourceValuesJob: Job? = null
    private var sessionExpiryHandled: Boolean = false
    private var summaryJob: Job? = null
    private var tagKeysJob: Job? = null
    private var twoLevelKeysJob: Job? = null
    private var twoLevelValuesJob: Job? = null

    // ── Summary and chart ───────────────────────────────────
    private val _summaryState = MutableStateFlow<SectionState<*>>(SectionState.Loading)
    val summaryState: StateFlow<SectionState<*>> = _summaryState.asStateFlow()

    private val _chartState = MutableStateFlow<SectionState<*>>(SectionState.Loading)
    val chartState: StateFlow<SectionState<*>> = _chartState.asStateFlow()

    private val _chartReloading = MutableStateFlow(false)
    val chartReloading: StateFlow<Boolean> = _chartReloading.asStateFlow()

    // ── Chart-level period / group-by selectors ─────────────
    private val _granularity = MutableStateFlow(CostGranularity.DAILY)
    val granularity: StateFlow<CostGranularity> = _granularity.asStateFlow()

    private val _groupDimension = MutableStateFlow(CostGroupDimension.SERVICE)
    val groupDimension: StateFlow<CostGroupDimension> = _groupDimension.asStateFlow()

    private val _selectedTagKey = MutableStateFlow<String?>(null)
    val selectedTagKey: StateFlow<String?> = _selectedTagKey.asStateFlow()

    private val _availableTagKeys = MutableStateFlow<List<String>>(emptyList())
    val availableTagKeys: StateFlow<List<String>> = _availableTagKeys.asStateFlow()

    private val _tagKeysLoading = MutableStateFlow(false)
    val tagKeysLoading: StateFlow<Boolean> = _tagKeysLoading.asStateFlow()

    private val _selectedCostCategory = MutableStateFlow<String?>(null)
    val selectedCostCategory: StateFlow<String?> = _selectedCostCategory.asStateFlow()

    private val _availableCostCategories = MutableStateFlow<List<String>>(emptyList())
    val availableCostCategories: StateFlow<List<String>> = _availableCostCategories.asStateFlow()

    private val _costCategoriesLoading = MutableStateFlow(false)
    val costCategoriesLoading: StateFlow<Boolean> = _costCategoriesLoading.asStateFlow()

    private val _isDarkModeOverride = MutableStateFlow<Boolean?>(null)
    val isDarkModeOverride: StateFlow<Boolean?> = _isDarkModeOverride.asStateFlow()

    private val _showGroupBySheet = MutableStateFlow(false)
    val showGroupBySheet: StateFlow<Boolean> = _showGroupBySheet.asStateFlow()

    private val _showMetricSheet = MutableStateFlow(false)
    val showMetricSheet: StateFlow<Boolean> = _showMetricSheet.asStateFlow()

    // ── Resource grouping and filtering ─────────────────────
    // Tri-state: null (unknown), true (enabled), false (not enabled).
    private val _resourceEnabled = MutableStateFlow<Boolean?>(null)
    val resourceEnabled: StateFlow<Boolean?> = _resourceEnabled.asStateFlow()

    private val _resourceModal = MutableStateFlow<Any?>(null)
    val resourceModal: StateFlow<Any?> = _resourceModal.asStateFlow()

    private val _resourceModalForFilter = MutableStateFlow(false)
    val resourceModalForFilter: StateFlow<Boolean> = _resourceModalForFilter.asStateFlow()

    private val _resourceFilter = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    val resourceFilter: StateFlow<Map<String, List<String>>> = _resourceFilter.asStateFlow()

    private val _resourceFilterSheet = MutableStateFlow(false)
    val resourceFilterSheet: StateFlow<Boolean> = _resourceFilterSheet.asStateFlow()

    private val _resourceFilterDrillService = MutableStateFlow<String?>(null)
    val resourceFilterDrillService: StateFlow<String?> = _resourceFilterDrillService.asStateFlow()

    private val _resourceFilterServices = MutableStateFlow<SectionState<*>>(SectionState.Loading)
    val resourceFilterServices: StateFlow<SectionState<*>> = _resourceFilterServices.asStateFlow()

    private val _resourceFilterValues = MutableStateFlow<SectionState<*>>(SectionState.Loading)
    val resourceFilterValues: StateFlow<SectionState<*>> = _resourceFilterValues.asStateFlow()

    // ── Filtering ───────────────────────────────────────────
    private val _filters = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    val filters: StateFlow<Map<String, List<String>>> = _filters.asStateFlow()

    private val _filterSheet = MutableStateFlow<CostGroupDimension?>(null)
    val filterSheet: StateFlow<CostGroupDimension?> = _filterSheet.asStateFlow()

    private val _filterValues = MutableStateFlow<SectionState<List<DimensionValue>>>(SectionState.Loading)
    val filterValues: StateFlow<SectionState<List<DimensionValue>>> = _filterValues.asStateFlow()

    /**
     * Keyed by a pair of strings. This map is guarded by filterValuesCacheLock because the fetch
     * coroutines can touch it concurrently.
     */
    private val filterValuesCache = mutableMapOf<Pair<String, String>, List<DimensionValue>>()
    private val filterValuesCacheLock = Mutex()

    // ── Two-level (tag / cost category) filtering ───────────
    private val _twoLevelFilters = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    val twoLevelFilters: StateFlow<Map<String, List<String>>> = _twoLevelFilters.asStateFlow()

    private val _twoLevelSheet = MutableStateFlow<CostGroupDimension?>(null)
    val twoLevelSheet: StateFlow<CostGroupDimension?> = _twoLevelSheet.asStateFlow()

    private val _twoLevelDrillKey = MutableStateFlow<String?>(null)
    val twoLevelDrillKey: StateFlow<String?> = _twoLevelDrillKey.asStateFlow()

    private val _twoLevelKeys = MutableStateFlow<SectionState<List<String>>>(SectionState.Loading)
    val twoLevelKeys: StateFlow<SectionState<List<String>>> = _twoLevelKeys.asStateFlow()

    private val _twoLevelValues = MutableStateFlow<SectionState<List<String>>>(SectionState.Loading)
    val twoLevelValues: StateFlow<SectionState<List<String>>> = _twoLevelValues.asStateFlow()

    /**
     * The keys cache is keyed by a pair and the values cache by a triple, because values also
     * depend on the drilled-into key. Both are guarded by twoLevelCacheLock.
     */
    private val twoLevelKeysCache = mutableMapOf<Pair<String, String>, List<String>>()
    private val twoLevelValuesCache = mutableMapOf<Triple<String, String, String>, List<String>>()
    private val twoLevelCacheLock = Mutex()

    // ── Metric, period offset and display names ─────────────
    private val _metric = MutableStateFlow(CostMetric.UnblendedCost)
    val metric: StateFlow<CostMetric> = _metric.asStateFlow()

    /**
     * Offset, in periods of the current granularity, from the current period; 0 is the current
     * one.
     */
    private val _delta = MutableStateFlow(0)
    val delta: StateFlow<Int> = _delta.asStateFlow()

    private val _regionNames = MutableStateFlow<Map<String, String>>(emptyMap())
    val regionNames: StateFlow<Map<String, String>> = _regionNames.asStateFlow()

    private val _accountNames = MutableStateFlow<Map<String, String>>(emptyMap())
    val accountNames: StateFlow<Map<String, String>> = _accountNames.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * The one-slot extra buffer lets a banner be emitted without suspending even when no collector
     * is ready.
     */
    private val _bannerMessage = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val bannerMessage: SharedFlow<String> = _bannerMessage.asSharedFlow()

    /**
     * The period offset resets to 0 because an offset counted in the old granularity's periods
     * would point somewhere else under the new one. The reset happens before loadChart so the
     * reload sees it.
     */
    private fun applyGranularity(granularity: CostGranularity) {
        _granularity.value = granularity
        _delta.value = 0
        loadChart()
    }

    /** Switches the chart to group by resource and reloads it. */
    private fun applyResourceGroupBy() {
        _showGroupBySheet.value = false

        val dimension = CostGroupDimension.RESOURCE
        _groupDimension.value = dimension
        logTap(ACMATapName.COST_EXPLORER_GROUP_BY, "RESOURCE")
        // The metric name embeds the dimension's apiValue, so renaming that value also renames the
        // metric that is logged.
        logCountMetric("ui_cex_t_group_${dimension.apiValue}")
        loadChart()
    }

    /**
     * Starts the enablement fetch, then waits on resourcePrefsJob so the answer reflects the
     * finished fetch. Only a stored true counts; null (unknown) and false (not enabled) both
     * return false.
     */
    private suspend fun awaitResourceEnabled(): Boolean {
        fetchResourceEnablement()
        resourcePrefsJob?.join()
        return _resourceEnabled.value == true
    }

    /**
     * TAG and COST_CATEGORY use the current selection as the key and fall back to an empty string
     * when nothing is selected. Every other dimension groups by its own apiValue under
     * "DIMENSION".
     */
    private fun buildGroupBy(dimension: CostGroupDimension): CostGroupBy {
        return when (dimension) {
            CostGroupDimension.TAG -> CostGroupBy("TAG", _selectedTagKey.value.orEmpty())
            CostGroupDimension.COST_CATEGORY -> CostGroupBy("COST_CATEGORY", _selectedCostCategory.value.orEmpty())
            else -> CostGroupBy("DIMENSION", dimension.apiValue)
        }
    }

    // Returns the cached credentials, fetching and caching them under the lock on first use.
    private suspend fun cachedCredentials(): ACMACredentials? = credentialsLock.withLock {
        // Only a non-null result is stored, so a null from the authentication manager is retried
        // on the next call instead of being cached. The lock keeps concurrent callers from
        // fetching twice.
        credentials ?: authenticationManager.getACMACredentialsForKMP()?.also { credentials = it }
    }

    /**
     * Only a definite "not enabled" result is cleared back to unknown, so the next check fetches
     * again. A true or already-unknown value is left as it is.
     */
    private fun clearNotEnabledResult() {
        if (_resourceEnabled.value == false) _resourceEnabled.value = null
    }

    private fun closeGroupBySheet() {
        _showGroupBySheet.value = false
        // Cancel any in-flight resource tap job.
        resourceTapJob?.cancel()
    }

    /** Builds a daily UnblendedCost request covering [start] to [end]. */
    internal fun dailyUnblendedRequest(start: cu.u_2, end: cu.u_2): GetCostAndUsageRequest {
        // Both dates are passed through toString(), so the request carries whatever text form
        // cu.u_2 produces.
        val window = CostDateInterval(start.toString(), end.toString())
        // The request always asks for UnblendedCost at DAILY granularity, whatever metric or
        // granularity is selected in the UI.
        val unblendedOnly = listOf(CostMetric.UnblendedCost.apiValue)
        return GetCostAndUsageRequest(
            window,
            CostGranularity.DAILY.apiValue,
            unblendedOnly
        )
    }

    /**
     * Only a NetworkException carrying NO_CONNECTION or TIMEOUT maps to a specific kind. Any other
     * throwable, or a NetworkException with another or null error, falls back to GENERIC.
     */
    private fun errorKind(e: Throwable): CostErrorKind = when ((e as? NetworkException)?.networkError) {
        NetworkError.NO_CONNECTION -> CostErrorKind.NO_CONNECTION
        NetworkError.TIMEOUT -> CostErrorKind.TIMEOUT
        else -> CostErrorKind.GENERIC
    }
}
