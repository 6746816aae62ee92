/*
 * Drives a cost explorer screen: every piece of screen state lives in a MutableStateFlow exposed
 * read-only, and user actions become network loads for a summary section and a chart section. Most
 * actions change one selector and then call loadChart, which snapshots the selectors, cancels the
 * previous chart job and publishes Loading, Success or Error through SectionState. Each kind of
 * fetch keeps one Job field, so a new request cancels the older one, and a cancelled job does not
 * write its error. Credentials and value caches are shared between jobs behind mutexes, and load
 * or refresh starts the screen.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import androidx.lifecycle.ViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterOption
import androidx.lifecycle.viewModelScope
import app.util.KoinHolder
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostAmount
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDateInterval
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDimensionValues
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostExpression
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupBy
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostSummaryCard
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.DimensionValue
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageResponse
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageWithResourcesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostCategoriesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostForecastRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostForecastResponse
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetDimensionValuesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetTagsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.ProcessedCostData
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.network.CostExplorerApi
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricAPIEventBuilder
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricEventAPIEventBuilderKt.acmaMetricApiEvent
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewDetail
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpResponseCode
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkError
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Dependencies resolve on first access through the Koin instance returned by getKoin, so no
 * injected field is looked up until a method first touches it.
 */
class CostExplorerViewModel :
    ViewModel(),
    KoinComponent {

    /**
     * Section errors carry one of these kinds. errorKind maps NO_INTERNET to NO_CONNECTION,
     * REQUEST_TIMEOUT to TIMEOUT and every other failure to GENERIC, while the reachability checks
     * in loadChart and loadSummary set NO_CONNECTION directly without any request.
     */
    enum class CostErrorKind { GENERIC, NO_CONNECTION, TIMEOUT }

    // ── Dependencies ────────────────────────────────────────
    internal val api: CostExplorerApi by inject()
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    /**
     * Receives both count metrics through putLogEvent and recorded tap, view and API events
     * through recordEvent for this screen.
     */
    private val acmaMetricService: MetricServiceDelegate by inject()
    /**
     * Only used to report an expired session, at most once between two calls to load.
     */
    private val networkingInterceptor: KMPNetworkingInterceptorDelegate by inject()
    private val identityService: IdentityServiceDelegate by inject()
    private val regionManager: KMPRegionManagerInterface by inject()
    /**
     * Checked synchronously at the start of loadChart and loadSummary; when it reports no network,
     * neither method launches a job.
     */
    private val reachabilityService: KMPReachabilityServiceInterface by inject()

    // ── Threading ───────────────────────────────────────────
    private var dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Read by every buildRequestInterval call here, by fetchSummaryCards and by rangeSubtitle, so
     * replacing it through setClock changes which period each later request covers. The dispatcher
     * above works the same way: jobs pick it up when they are launched.
     */
    private var clock: Clock = Clock.System

    // ── Credentials ─────────────────────────────────────────
    private var credentials: ACMACredentials? = null
    /**
     * Guards credentials so concurrent jobs obtain them one at a time; refresh sets credentials
     * back to null to force a new fetch on the next call.
     */
    private val credentialsLock = Mutex()

    // ── Jobs and flags ──────────────────────────────────────
    private var chartJob: Job? = null
    private var costCategoriesJob: Job? = null
    private var filterValuesJob: Job? = null
    /**
     * False until the first chart job reaches logApiCallParameters, which uses it to tag that
     * first request as the initial one and then sets it for good.
     */
    private var hasLoadedChartOnce: Boolean = false
    /**
     * Pending enablement checks started by the filter pill and by the resource row; a repeat tap
     * cancels the earlier check, and closing the group-by sheet cancels the row one.
     */
    private var resourceFilterTapJob: Job? = null
    /**
     * Points at the last enablement fetch; awaitResourceEnabled joins it, and
     * fetchResourceEnablement does not launch another while it is still active.
     */
    private var resourcePrefsJob: Job? = null
    private var resourceServicesJob: Job? = null
    private var resourceTapJob: Job? = null
    private var resourceValuesJob: Job? = null
    /**
     * Set by the first expired-session report after each load, so the interceptor hears of an
     * expired session at most once per load; load resets it to false.
     */
    private var sessionExpiryHandled: Boolean = false
    private var summaryJob: Job? = null
    private var tagKeysJob: Job? = null
    private var twoLevelKeysJob: Job? = null
    private var twoLevelValuesJob: Job? = null

    // ── Summary and chart ───────────────────────────────────
    private val _summaryState = MutableStateFlow<SectionState<List<CostSummaryCard>>>(SectionState.Loading)
    /**
     * Summary cards: Loading while loadSummary runs, then Success with the two cards built by
     * fetchSummaryCards or Error with a kind.
     */
    val summaryState: StateFlow<SectionState<List<CostSummaryCard>>> = _summaryState.asStateFlow()

    private val _chartState = MutableStateFlow<SectionState<ChartData>>(SectionState.Loading)
    /**
     * Unlike the summary, the chart keeps its last Success while reloading; loadChart signals the
     * reload through chartReloading instead of dropping back to Loading.
     */
    val chartState: StateFlow<SectionState<ChartData>> = _chartState.asStateFlow()

    private val _chartReloading = MutableStateFlow(false)
    /**
     * True only while a chart reload runs over data already shown; cleared in the chart job's
     * finally block unless that job was cancelled, or at once when there is no network.
     */
    val chartReloading: StateFlow<Boolean> = _chartReloading.asStateFlow()

    // ── Chart-level period / group-by selectors ─────────────
    private val _granularity = MutableStateFlow(CostGranularity.DAILY)
    /**
     * applyGranularity also resets delta to 0, so a granularity change always returns the chart to
     * the current period.
     */
    val granularity: StateFlow<CostGranularity> = _granularity.asStateFlow()

    private val _groupDimension = MutableStateFlow(CostGroupDimension.SERVICE)
    /**
     * When TAG or COST_CATEGORY is chosen, the matching selection below must be non-null or
     * loadChart returns without loading; onGroupByCleared resets both selections.
     */
    val groupDimension: StateFlow<CostGroupDimension> = _groupDimension.asStateFlow()

    private val _selectedTagKey = MutableStateFlow<String?>(null)
    /**
     * Read by buildGroupBy as the tag key for TAG grouping and written only by onTagKeySelected
     * and onGroupByCleared.
     */
    val selectedTagKey: StateFlow<String?> = _selectedTagKey.asStateFlow()

    private val _availableTagKeys = MutableStateFlow<List<String>>(emptyList())
    /**
     * Filled by fetchTagKeys; a failed response turns it into an empty list, while missing
     * credentials leave it as it was.
     */
    val availableTagKeys: StateFlow<List<String>> = _availableTagKeys.asStateFlow()

    private val _tagKeysLoading = MutableStateFlow(false)
    /**
     * Cleared in the fetch's finally block only while that job is still active, so a cancelled
     * fetch leaves the flag to the newer one that replaced it.
     */
    val tagKeysLoading: StateFlow<Boolean> = _tagKeysLoading.asStateFlow()

    private val _selectedCostCategory = MutableStateFlow<String?>(null)
    val selectedCostCategory: StateFlow<String?> = _selectedCostCategory.asStateFlow()

    private val _availableCostCategories = MutableStateFlow<List<String>>(emptyList())
    /**
     * Filled by fetchCostCategoryNames for the group-by drill; a failed response empties it and
     * missing credentials leave it unchanged.
     */
    val availableCostCategories: StateFlow<List<String>> = _availableCostCategories.asStateFlow()

    private val _costCategoriesLoading = MutableStateFlow(false)
    val costCategoriesLoading: StateFlow<Boolean> = _costCategoriesLoading.asStateFlow()

    private val _isDarkModeOverride = MutableStateFlow<Boolean?>(null)
    /**
     * Null means no override; only setIsDarkMode writes it.
     */
    val isDarkModeOverride: StateFlow<Boolean?> = _isDarkModeOverride.asStateFlow()

    private val _showGroupBySheet = MutableStateFlow(false)
    val showGroupBySheet: StateFlow<Boolean> = _showGroupBySheet.asStateFlow()

    private val _showMetricSheet = MutableStateFlow(false)
    val showMetricSheet: StateFlow<Boolean> = _showMetricSheet.asStateFlow()

    // ── Resource grouping and filtering ─────────────────────
    // Tri-state: null (unknown), true (enabled), false (not enabled).
    private val _resourceEnabled = MutableStateFlow<Boolean?>(null)
    /**
     * fetchResourceEnablement writes it only after a successful call, and clearNotEnabledResult
     * turns false back into null so a later tap checks again; true is never reset here.
     */
    val resourceEnabled: StateFlow<Boolean?> = _resourceEnabled.asStateFlow()

    private val _resourceModal = MutableStateFlow<ResourceModal?>(null)
    /**
     * The confirmation modal being shown, or null. resourceModalForFilter records whether it came
     * from the resource filter pill rather than the group-by row, which decides what each confirm
     * action does.
     */
    val resourceModal: StateFlow<ResourceModal?> = _resourceModal.asStateFlow()

    private val _resourceModalForFilter = MutableStateFlow(false)
    val resourceModalForFilter: StateFlow<Boolean> = _resourceModalForFilter.asStateFlow()

    private val _resourceFilter = MutableStateFlow<Map<String, Set<String>>>(emptyMap())
    /**
     * Resource filter keyed by the service drilled into in the sheet, each key holding the chosen
     * values. onResourceFilterApplied drops empty sets, and any non-empty map sends loadChart to
     * the WithResources endpoint.
     */
    val resourceFilter: StateFlow<Map<String, Set<String>>> = _resourceFilter.asStateFlow()

    private val _resourceFilterSheet = MutableStateFlow(false)
    val resourceFilterSheet: StateFlow<Boolean> = _resourceFilterSheet.asStateFlow()

    private val _resourceFilterDrillService = MutableStateFlow<String?>(null)
    /**
     * Null while the sheet lists services; set to a service while that service's values are
     * listed.
     */
    val resourceFilterDrillService: StateFlow<String?> = _resourceFilterDrillService.asStateFlow()

    private val _resourceFilterServices = MutableStateFlow<SectionState<List<String>>>(SectionState.Loading)
    val resourceFilterServices: StateFlow<SectionState<List<String>>> = _resourceFilterServices.asStateFlow()

    private val _resourceFilterValues = MutableStateFlow<SectionState<List<String>>>(SectionState.Loading)
    /**
     * Reset to Loading whenever the drill changes, so a list from a previous service is not shown
     * while the next one loads.
     */
    val resourceFilterValues: StateFlow<SectionState<List<String>>> = _resourceFilterValues.asStateFlow()

    // ── Filtering ───────────────────────────────────────────
    private val _filters = MutableStateFlow<Map<CostFilterDimension, Set<String>>>(emptyMap())
    /**
     * A dimension is present only with a non-empty value set, because onFilterApplied removes it
     * on an empty selection.
     */
    val filters: StateFlow<Map<CostFilterDimension, Set<String>>> = _filters.asStateFlow()

    private val _filterSheet = MutableStateFlow<CostFilterDimension?>(null)
    /**
     * The dimension whose filter sheet is open, or null when closed; onFilterValuesRetry refetches
     * for it.
     */
    val filterSheet: StateFlow<CostFilterDimension?> = _filterSheet.asStateFlow()

    private val _filterValues = MutableStateFlow<SectionState<List<CostFilterOption>>>(SectionState.Loading)
    val filterValues: StateFlow<SectionState<List<CostFilterOption>>> = _filterValues.asStateFlow()

    /**
     * Raw dimension values cached per dimension and request interval, so reopening a sheet for the
     * same period skips the network; load clears it under filterValuesCacheLock.
     */
    private val filterValuesCache = mutableMapOf<Pair<CostFilterDimension, CostDateInterval>, List<DimensionValue>>()
    private val filterValuesCacheLock = Mutex()

    // ── Two-level (tag / cost category) filtering ───────────
    private val _twoLevelFilters = MutableStateFlow<Map<CostTwoLevelFilter, Map<String, Set<String>>>>(emptyMap())
    /**
     * Per filter kind, a map from tag or category key to the chosen values; onTwoLevelApplied
     * removes a kind whose whole selection is empty.
     */
    val twoLevelFilters: StateFlow<Map<CostTwoLevelFilter, Map<String, Set<String>>>> = _twoLevelFilters.asStateFlow()

    private val _twoLevelSheet = MutableStateFlow<CostTwoLevelFilter?>(null)
    val twoLevelSheet: StateFlow<CostTwoLevelFilter?> = _twoLevelSheet.asStateFlow()

    private val _twoLevelDrillKey = MutableStateFlow<String?>(null)
    /**
     * Null while the sheet lists keys; set to the drilled key while its values load or show.
     */
    val twoLevelDrillKey: StateFlow<String?> = _twoLevelDrillKey.asStateFlow()

    private val _twoLevelKeys = MutableStateFlow<SectionState<List<String>>>(SectionState.Loading)
    val twoLevelKeys: StateFlow<SectionState<List<String>>> = _twoLevelKeys.asStateFlow()

    private val _twoLevelValues = MutableStateFlow<SectionState<List<String>>>(SectionState.Loading)
    val twoLevelValues: StateFlow<SectionState<List<String>>> = _twoLevelValues.asStateFlow()

    /**
     * Keys are cached per filter kind and interval, values per kind, drilled key and interval;
     * both maps are guarded by twoLevelCacheLock and cleared together by load.
     */
    private val twoLevelKeysCache = mutableMapOf<Pair<CostTwoLevelFilter, CostDateInterval>, List<String>>()
    private val twoLevelValuesCache = mutableMapOf<Triple<CostTwoLevelFilter, String, CostDateInterval?>, List<String>>()
    private val twoLevelCacheLock = Mutex()

    // ── Metric, period offset and display names ─────────────
    private val _metric = MutableStateFlow(CostMetric.UnblendedCost)
    /**
     * Metric for the chart and the resource lookups; the summary cards read UnblendedCost totals
     * whatever this holds.
     */
    val metric: StateFlow<CostMetric> = _metric.asStateFlow()

    private val _delta = MutableStateFlow(0)
    /**
     * Offset back from the current period, 0 being the current one; onDeltaChanged clamps it to
     * 0..maxDelta for the granularity in effect.
     */
    val delta: StateFlow<Int> = _delta.asStateFlow()

    private val _regionNames = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Region id to a display label, filled once by loadRegionNames and passed into filterOptions
     * for the filter sheets.
     */
    val regionNames: StateFlow<Map<String, String>> = _regionNames.asStateFlow()

    private val _accountNames = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Linked account id to its description, merged in by loadAccountNames and passed into
     * filterOptions.
     */
    val accountNames: StateFlow<Map<String, String>> = _accountNames.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    /**
     * Set by refresh and cleared only after both the summary and chart jobs have finished.
     */
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _bannerMessage = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /**
     * One-shot banner texts from logError. tryEmit does not suspend; with a single extra buffer
     * slot it returns false and drops the text when that slot is still full.
     */
    val bannerMessage: SharedFlow<String> = _bannerMessage.asSharedFlow()

    /**
     * Used for direct granularity changes and for a confirmed DropOnMonthly; the offset resets so
     * the new granularity starts at its current period before the chart reloads.
     */
    private fun applyGranularity(granularity: CostGranularity) {
        _granularity.value = granularity
        _delta.value = 0
        loadChart()
    }

    /** Switches the chart to group by resource and reloads it. */
    private fun applyResourceGroupBy() {
        _showGroupBySheet.value = false

        // Logs the tap and count as RESOURCE and reloads. Callers check monthly granularity,
        // enablement and the offset before reaching here, or set daily granularity and offset 0
        // themselves.
        val dimension = CostGroupDimension.RESOURCE
        _groupDimension.value = dimension
        logTap(ACMATapName.COST_EXPLORER_GROUP_BY, "RESOURCE")
        logCountMetric("ui_cex_t_group_${dimension.apiValue}")
        loadChart()
    }

    /**
     * Starts the enablement fetch if the state is unknown and none is running, then waits for the
     * last fetch job. Returns true only when enablement is known to be true; missing credentials,
     * a failed call or a cancelled fetch all give false.
     */
    private suspend fun awaitResourceEnabled(): Boolean {
        fetchResourceEnablement()
        resourcePrefsJob?.join()
        return _resourceEnabled.value == true
    }

    /**
     * TAG and COST_CATEGORY group by the selected key, every other dimension by its apiValue. A
     * null selection would become an empty key, but loadChart returns before building a group-by
     * in that case.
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
        // A null result is not stored, so the next caller tries again; callers arriving during a
        // fetch wait on the mutex and then reuse the stored credentials.
        credentials ?: authenticationManager.getACMACredentialsForKMP()?.also { credentials = it }
    }

    private fun clearNotEnabledResult() {
        // Only a false result is cleared; an unknown or true state stays, so a true result is not
        // fetched again.
        if (_resourceEnabled.value == false) _resourceEnabled.value = null
    }

    /**
     * Shared by dismiss and every group-by choice; cancelling the row tap job stops a pending
     * enablement check from opening a modal or applying Resource grouping after the sheet has
     * closed.
     */
    private fun closeGroupBySheet() {
        _showGroupBySheet.value = false
        // Cancel any in-flight resource tap job.
        resourceTapJob?.cancel()
    }

    /** Builds a daily UnblendedCost request covering [start] to [end]. */
    internal fun dailyUnblendedRequest(start: LocalDate, end: LocalDate): GetCostAndUsageRequest {
        // Both dates are passed through toString(), so the request carries LocalDate's ISO text
        // form (yyyy-MM-dd).
        val window = CostDateInterval(start.toString(), end.toString())
        val unblendedOnly = listOf(CostMetric.UnblendedCost.apiValue)
        return GetCostAndUsageRequest(
            window,
            CostGranularity.DAILY.apiValue,
            unblendedOnly
        )
    }

    /**
     * Only NetworkException carries a networkError; any other throwable, or a null networkError,
     * maps to GENERIC.
     */
    private fun errorKind(e: Throwable): CostErrorKind = when ((e as? NetworkException)?.networkError) {
        NetworkError.NO_INTERNET -> CostErrorKind.NO_CONNECTION
        NetworkError.REQUEST_TIMEOUT -> CostErrorKind.TIMEOUT
        else -> CostErrorKind.GENERIC
    }
    /**
     * Short label for a failed API call, used in error metrics: the AWS error type from the response
     * body when one can be read, then a fixed label for parse and stream failures, then the HTTP
     * detail or network error, and the exception's class name for anything else.
     */
    private fun failureDetail(e: Throwable): String? {
        // An AWS error type read from the body wins. Otherwise, for example, an API exception with
        // status 403 and no readable type gives Http403, and an Authentication exception whose
        // networkError is neither UNAUTHORIZED nor FORBIDDEN gets code 0, so it falls back to the
        // networkError name or NoResponse.
        return rawBodyOf(e)?.let { CostExplorerUtils.shortAwsErrorType(it) }
            ?: when (e) {
                is NetworkException.Serialization -> "ResponseParseFailed"
                is NetworkException.Stream -> "StreamFailed"
                is NetworkException -> httpDetailFor(e) ?: e.networkError?.name ?: "NoResponse"
                else -> e::class.simpleName
            }
    }

    /**
     * Loads the cost category names for the group-by drill over the current interval, cancelling
     * any earlier load; a failed response empties the list.
     */
    private fun fetchCostCategoryNames() {
        costCategoriesJob?.cancel()
        costCategoriesJob =
            viewModelScope.launch(dispatcher) {
                _costCategoriesLoading.value = true
                try {
                    cachedCredentials()?.let { credentials ->
                        val interval = CostExplorerUtils.buildRequestInterval(_granularity.value, _delta.value, clock)
                        val response = api.getCostCategories(credentials, GetCostCategoriesRequest(timePeriod = interval))
                        logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_CATEGORIES, response)
                        _availableCostCategories.value = response.getOrNull()?.costCategoryNames ?: emptyList()
                    }
                } finally {
                    // A cancelled job skips this, so it does not clear the flag that a newer fetch
                    // has just raised.
                    if (isActive) {
                        _costCategoriesLoading.value = false
                    }
                }
            }
    }

    /**
     * The interval and the current selection are captured before launch, so the options reflect
     * the state at tap time; the selection goes to filterOptions together with region and account
     * names.
     */
    private fun fetchFilterValues(dimension: CostFilterDimension) {
        filterValuesJob?.cancel()
        val interval = CostExplorerUtils.buildRequestInterval(_granularity.value, _delta.value, clock)
        val currentValues = _filters.value[dimension] ?: emptySet()
        filterValuesJob =
            viewModelScope.launch(dispatcher) {
                // A cache hit publishes Success straight away, without passing through Loading or
                // touching the network.
                filterValuesCacheLock.withLock { filterValuesCache[dimension to interval] }?.let { cachedValues ->
                    _filterValues.value =
                        SectionState.Success(
                            CostExplorerUtils.filterOptions(dimension, cachedValues, currentValues, _regionNames.value, _accountNames.value),
                        )
                    return@launch
                }
                _filterValues.value = SectionState.Loading
                try {
                    val credentials =
                        cachedCredentials() ?: run {
                            // Missing credentials are reported as GENERIC without any network
                            // call.
                            _filterValues.value = SectionState.Error(CostErrorKind.GENERIC)
                            return@launch
                        }
                    val response = api.getDimensionValues(credentials, GetDimensionValuesRequest(timePeriod = interval, dimension = dimension.apiValue))
                    logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_DIMENSION_VALUES, response)
                    val values = response.getOrThrow().dimensionValues
                    // Only successful responses are cached; getOrThrow above sends a failed Result
                    // to the catch below.
                    filterValuesCacheLock.withLock { filterValuesCache[dimension to interval] = values }
                    _filterValues.value = SectionState.Success(CostExplorerUtils.filterOptions(dimension, values, currentValues, _regionNames.value, _accountNames.value))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // If the job was cancelled while failing, ensureActive throws here, so the
                    // stale error is neither logged nor allowed to replace the state of a newer
                    // fetch.
                    ensureActive()
                    AppLogger.e("CostExplorerViewModel", "Filter values fetch failed: ${e.message}")
                    logCountMetric("dt_error_cex_filter_values", failureDetail(e))
                    handleExpiredSessionIfNeeded(e)
                    _filterValues.value = SectionState.Error(errorKind(e))
                }
            }
    }
    // Fetches whether resource-level costs are enabled, unless that is already known.
    private fun fetchResourceEnablement() {
        // clearNotEnabledResult is the only path back to unknown, and only from false.
        if (_resourceEnabled.value != null) return
        // Skip if a fetch is already in flight.
        if (resourcePrefsJob?.isActive == true) return
        resourcePrefsJob =
            viewModelScope.launch(dispatcher) {
                // Without credentials the job ends and the state stays unknown, so
                // awaitResourceEnabled returns false.
                val creds = cachedCredentials() ?: return@launch
                val services = getApi().getResourceLevelServices(creds)
                logApiEvent(
                    ACMAAPIKey.COST_EXPLORER_GET_PREFERENCES_INTERNAL,
                    services,
                )
                // Resource-level costs count as enabled when the preference list is non-empty;
                // a failed call leaves the state unknown.
                val enabledServices = services.getOrNull()
                if (enabledServices != null) {
                    // For example a list of two services gives true, and an empty list gives
                    // false.
                    _resourceEnabled.value = enabledServices.isNotEmpty()
                }
            }
    }
    // Loads the services that have cost data for the current interval and metric,
    // cancelling any earlier load.
    private fun fetchResourceServices() {
        resourceServicesJob?.cancel()
        // Built on the caller's thread before launch, so the interval reflects granularity, delta
        // and clock at request time.
        val interval =
            CostExplorerUtils.buildRequestInterval(
                _granularity.value,
                _delta.value,
                clock,
            )
        resourceServicesJob =
            viewModelScope.launch(dispatcher) {
                // Loading is set inside the job even though openResourceFilterSheet already set
                // it, so a retry also shows Loading.
                _resourceFilterServices.value = SectionState.Loading
                try {
                    val creds = cachedCredentials()
                    if (creds == null) {
                        _resourceFilterServices.value = SectionState.Error(CostErrorKind.GENERIC)
                        return@launch
                    }
                    // Services are queried for the metric current when the job runs, while the
                    // interval was fixed at call time.
                    val result =
                        getApi().getServiceValues(creds, interval, _metric.value.apiValue)
                    logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_DIMENSION_VALUES, result)
                    _resourceFilterServices.value = SectionState.Success(result.getOrThrow())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ensureActive()
                    AppLogger.e("CostExplorerViewModel", "Resource services fetch failed: ${e.message}")
                    logCountMetric("dt_error_cex_filter_values", failureDetail(e))
                    handleExpiredSessionIfNeeded(e)
                    _resourceFilterServices.value = SectionState.Error(errorKind(e))
                }
            }
    }
    // Loads the resource IDs with cost data for the given service, cancelling any earlier load.
    private fun fetchResourceValues(service: String) {
        // Same flow as fetchResourceServices, scoped to one service; its result feeds
        // resourceFilterValues for the drilled service.
        resourceValuesJob?.cancel()
        val interval =
            CostExplorerUtils.buildRequestInterval(
                _granularity.value,
                _delta.value,
                clock,
            )
        resourceValuesJob =
            viewModelScope.launch(dispatcher) {
                _resourceFilterValues.value = SectionState.Loading
                try {
                    val creds = cachedCredentials()
                    if (creds == null) {
                        _resourceFilterValues.value = SectionState.Error(CostErrorKind.GENERIC)
                        return@launch
                    }
                    val result =
                        getApi().getResourceIdsForService(
                            creds,
                            interval,
                            service,
                            _metric.value.apiValue,
                        )
                    logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_DIMENSION_VALUES, result)
                    _resourceFilterValues.value = SectionState.Success(result.getOrThrow())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ensureActive()
                    AppLogger.e("CostExplorerViewModel", "Resource values fetch failed: ${e.message}")
                    logCountMetric("dt_error_cex_filter_values", failureDetail(e))
                    handleExpiredSessionIfNeeded(e)
                    _resourceFilterValues.value = SectionState.Error(errorKind(e))
                }
            }
    }


    /**
     * Runs three requests concurrently inside coroutineScope, so if one throws, the others are
     * cancelled and the exception reaches loadSummary's catch.
     */
    private suspend fun fetchSummaryCards(
        credentials: ACMACredentials
    ): List<CostSummaryCard> = coroutineScope {
        val now = clock.now()
        // All dates are taken in UTC, matching the UTC note that summarySubtitle appends.
        val today = now.toLocalDateTime(TimeZone.UTC).date
        val currentMonthStart = LocalDate(today.year, today.month, 1)
        // Worked example: if today is day 10 of a month that follows a 28-day month,
        // currentMonthStart is day 1, currentMonthEnd is this month's last day, nextMonthStart is
        // day 1 of the next month and lastMonthStart is day 1 of the previous month.
        val currentMonthEnd = currentMonthStart.plus(DatePeriod(months = 1)).minus(DatePeriod(days = 1))
        val nextMonthStart = currentMonthStart.plus(DatePeriod(months = 1))
        val lastMonthStart = currentMonthStart.minus(DatePeriod(months = 1))

        val mtdDeferred = async(dispatcher) {
            fetchMonthlyUnblendedCost(credentials, currentMonthStart, nextMonthStart)
        }
        val dailyDeferred = async(dispatcher) {
            fetchDailyUnblendedCost(credentials, lastMonthStart, currentMonthEnd)
        }
        val forecastDeferred = async(dispatcher) {
            fetchCostForecast(credentials, today, currentMonthEnd)
        }

        // Awaited in order, but all three already run in parallel. A failure in the first two
        // throws at getOrThrow below, while a failed forecast only leaves its card without an
        // amount.
        val mtdResponse = mtdDeferred.await()
        val dailyResponse = dailyDeferred.await()
        val forecastResponse = forecastDeferred.await()

        // Each result is logged before any getOrThrow, so failed calls are still recorded as API
        // events.
        logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_AND_USAGE, mtdResponse)
        logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_AND_USAGE, dailyResponse)
        logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_FORECAST, forecastResponse)

        val mtdCost: GetCostAndUsageResponse = mtdResponse.getOrThrow()
        val dailyCost: GetCostAndUsageResponse = dailyResponse.getOrThrow()
        val forecast: GetCostForecastResponse? = forecastResponse.getOrNull()

        val costMetricApiValue = CostMetric.UnblendedCost.apiValue
        // The month-to-date amount is read from the first time bucket of the first response; a
        // missing bucket or unparsable amount leaves it null, and the unit then falls back to USD.
        val mtdAmount: CostAmount? = mtdCost.resultsByTime.firstOrNull()
            ?.total?.get(costMetricApiValue)
        val mtdValue = mtdAmount?.amount?.toDoubleOrNull()
        val unit = mtdAmount?.unit ?: "USD"

        // Daily costs from the start of last month through the end of this month
        val dailyCosts = dailyCost.resultsByTime.map { result ->
            result.total[costMetricApiValue]?.amount?.toDoubleOrNull() ?: 0.0
        }
        // lastMonthDays counts days from lastMonthStart to currentMonthStart, for example 28 after
        // a 28-day month. When dailyCosts holds one entry per day from lastMonthStart, index
        // lastMonthDays is day 1 of the current month.
        val lastMonthDays = lastMonthStart.daysUntil(currentMonthStart)
        // Continuing with todayDay 10: last month's part sums indices 0 through 9, and this
        // month's part sums indices 28 through 37, so both cover days 1 to 10. minOf caps the
        // first range, so on day 31 after a 28-day month it sums all of last month; missing
        // indices count as 0.0.
        val todayDay = today.dayOfMonth
        // Last month up to the same day of month as today
        val lastMonthMtdCost = (0 until minOf(lastMonthDays, todayDay)).sumOf { dailyCosts.getOrElse(it) { 0.0 } }
        // Entries after last month's days belong to the current month
        val currentMonthMtdCost = if (todayDay == 1) {
            // On day 1 this month's comparison sum is 0.0 instead of the single index the range
            // would give.
            0.0
        } else {
            (lastMonthDays until todayDay + lastMonthDays).sumOf { dailyCosts.getOrElse(it) { 0.0 } }
        }
        // The whole of last month, compared against the forecast on the second card.
        val lastMonthFullCost = (0 until lastMonthDays).sumOf { dailyCosts.getOrElse(it) { 0.0 } }

        val cards = mutableListOf<CostSummaryCard>()
        cards.add(
            CostSummaryCard(
                title = Strings.COST_SUMMARY_MTD_TITLE.localized(),
                subtitle = summarySubtitle(currentMonthStart, today),
                amount = mtdValue,
                unit = unit,
                percentChange = CostExplorerUtils.percentChange(currentMonthMtdCost, lastMonthMtdCost),
                changeDescription = Strings.COST_SUMMARY_OVER_LAST_MONTH.localized(),
            )
        )

        // Prefers the mean of the first forecast bucket and falls back to the forecast total; with
        // neither, or a failed forecast call, the card has a null amount and no percent change.
        val forecastValue = forecast?.forecastResultsByTime?.firstOrNull()
            ?.meanValue?.toDoubleOrNull()
            ?: forecast?.total?.amount?.toDoubleOrNull()

        cards.add(
            CostSummaryCard(
                title = Strings.COST_SUMMARY_FORECAST_TITLE.localized(),
                subtitle = summarySubtitle(currentMonthStart, currentMonthEnd),
                amount = forecastValue,
                unit = unit,
                percentChange = forecastValue?.let { CostExplorerUtils.percentChange(it, lastMonthFullCost) },
                changeDescription = Strings.COST_SUMMARY_OVER_LAST_MONTH.localized(),
            )
        )

        cards
    }

    /**
     * Loads the tag keys for the group-by drill over the current interval, cancelling any earlier
     * load; missing credentials end the job and leave the list unchanged.
     */
    private fun fetchTagKeys() {
        tagKeysJob?.cancel()
        tagKeysJob = viewModelScope.launch(dispatcher) {
            _tagKeysLoading.value = true
            try {
                val creds = cachedCredentials() ?: return@launch
                val interval = CostExplorerUtils.buildRequestInterval(
                    _granularity.value, _delta.value, clock,
                )
                val tagsResponse = api.getTags(creds, GetTagsRequest(interval))
                logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_TAGS, tagsResponse)
                _availableTagKeys.value = tagsResponse.getOrNull()?.tags ?: emptyList()
            } finally {
                // Skipped for a cancelled job, so it does not clear the flag a newer fetch has
                // raised.
                if (isActive) _tagKeysLoading.value = false
            }
        }
    }

    private fun fetchTwoLevelKeys(filter: CostTwoLevelFilter) {
        twoLevelKeysJob?.cancel()

        // The filter value list is keyed on (filter, interval), so switching back
        // to a two-level filter surfaces the cached list instead of re-fetching.
        val cacheKey = filter to CostExplorerUtils.buildRequestInterval(
            _granularity.value, _delta.value, clock,
        )

        twoLevelKeysJob = viewModelScope.launch(dispatcher) {
            // Cache reads and writes go through the lock so concurrent fetches
            // for the same key stay consistent.
            val cached = twoLevelCacheLock.withLock { twoLevelKeysCache[cacheKey] }
            // A cache hit skips Loading and the network, so a reopened sheet shows its keys at
            // once.
            if (cached != null) {
                _twoLevelKeys.value = SectionState.Success(cached)
                return@launch
            }
            _twoLevelKeys.value = SectionState.Loading
            try {
                val creds = cachedCredentials()
                if (creds == null) {
                    _twoLevelKeys.value = SectionState.Error(CostErrorKind.GENERIC)
                    return@launch
                }
                val interval = cacheKey.second
                val rawKeys = when (cacheKey.first) {
                    CostTwoLevelFilter.TAG ->
                        api.getTags(creds, GetTagsRequest(interval))
                            .also { logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_TAGS, it) }
                            .getOrThrow().tags
                    CostTwoLevelFilter.COST_CATEGORY ->
                        api.getCostCategories(creds, GetCostCategoriesRequest(interval))
                            .also { logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_CATEGORIES, it) }
                            .getOrThrow().costCategoryNames
                }
                // Blank keys are dropped and duplicates removed in first-seen order; for example
                // env, a blank key, env and team become env and team.
                val keys = rawKeys.filter { it.isNotBlank() }.distinct()
                // Only the cleaned list is cached, and only after a successful call.
                twoLevelCacheLock.withLock { twoLevelKeysCache[cacheKey] = keys }
                _twoLevelKeys.value = SectionState.Success(keys)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ensureActive()
                logCountMetric("dt_error_cex_filter_values", failureDetail(e))
                handleExpiredSessionIfNeeded(e)
                _twoLevelKeys.value = SectionState.Error(errorKind(e))
            }
        }
    }


    /**
     * The cache key adds the drilled key to the filter kind and interval, so each key's values are
     * cached separately; unlike the key list, the values are kept as returned, blanks and repeats
     * included.
     */
    private fun fetchTwoLevelValues(filter: CostTwoLevelFilter, prefix: String): Unit {
        twoLevelValuesJob?.cancel()
        val interval = CostExplorerUtils.buildRequestInterval(
            granularity = _granularity.value,
            requestDateDelta = _delta.value,
            clock = clock,
        )
        twoLevelValuesJob = viewModelScope.launch(dispatcher) {
            val cacheKey = Triple(filter, prefix, interval)

            val cached = twoLevelCacheLock.withLock { twoLevelValuesCache[cacheKey] }
            if (cached != null) {
                _twoLevelValues.value = SectionState.Success(cached)
                return@launch
            }
            _twoLevelValues.value = SectionState.Loading

            try {
                val credentials = cachedCredentials()
                if (credentials == null) {
                    _twoLevelValues.value = SectionState.Error(CostErrorKind.GENERIC)
                    return@launch
                }

                val keys = when (filter) {
                    CostTwoLevelFilter.TAG -> {
                        // For TAG the drilled key is sent as tagKey and the response's tags become
                        // the values; for COST_CATEGORY it is sent as costCategoryName and
                        // costCategoryValues are used.
                        api.getTags(
                            credentials,
                            GetTagsRequest(interval, tagKey = prefix),
                        ).also { logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_TAGS, it) }.getOrThrow().tags
                    }
                    CostTwoLevelFilter.COST_CATEGORY -> {
                        api.getCostCategories(
                            credentials,
                            GetCostCategoriesRequest(interval, costCategoryName = prefix),
                        ).also { logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_CATEGORIES, it) }.getOrThrow().costCategoryValues
                    }
                }
                val immutableKeys = keys.toList()
                twoLevelCacheLock.withLock { twoLevelValuesCache[cacheKey] = immutableKeys }
                _twoLevelValues.value = SectionState.Success(immutableKeys)
            } catch (e: CancellationException) {
                // Superseded by a newer (filter, prefix) fetch; leave state untouched.
                throw e
            } catch (e: Throwable) {
                coroutineContext.ensureActive()
                logCountMetric("dt_error_cex_filter_values", failureDetail(e))
                handleExpiredSessionIfNeeded(e)
                _twoLevelValues.value = SectionState.Error(errorKind(e))
            }
        }
    }

    /**
     * Builds a MONTHLY forecast request over the two dates in ISO text form, using the
     * forecast-side value of NetUnblendedCost rather than its apiValue.
     */
    internal fun forecastRequest(
        startDate: LocalDate,
        endDate: LocalDate,
    ): GetCostForecastRequest {
        return GetCostForecastRequest(
            timePeriod = CostDateInterval(
                start = startDate.toString(),
                end = endDate.toString(),
            ),
            granularity = CostGranularity.MONTHLY.apiValue,
            metric = CostMetric.NetUnblendedCost.forecastApiValue,
        )
    }

    // region — Dependencies

    /**
     * Reports the first expired-session failure to the networking interceptor; later failures
     * are ignored.
     */
    private fun handleExpiredSessionIfNeeded(error: Throwable) {
        // An expired session comes back as InvalidRequest, not an Authentication failure,
        // so it is detected by its message.
        if (error !is NetworkException.InvalidRequest ||
            !CostExplorerUtils.isExpiredSessionError(error.message)
        ) return

        // The flag is checked and set on the main thread, so loads failing on different threads
        // are handled one after the other.
        viewModelScope.launch {
            // Two failures can both pass the type check above, but only the first coroutine to
            // reach this line reports.
            if (sessionExpiryHandled) return@launch
            sessionExpiryHandled = true
            logCountMetric("dt_cex_session_expired")
            // With no current identity the flag is still set, so nothing more is reported until
            // the next load.
            identityService.getCurrentIdentityForKMP()?.let {
                networkingInterceptor.onUnauthorizedForKMP(it, "")
            }
        }
    }

    /**
     * Only API, InvalidRequest and Authentication exceptions get an Http label; a code of 0 from
     * responseCodeFor means none is known and gives null. For example an InvalidRequest gives the
     * label for the BadRequest code.
     */
    private fun httpDetailFor(error: NetworkException): String? {
        if (error !is NetworkException.API && error !is NetworkException.InvalidRequest &&
            error !is NetworkException.Authentication
        ) return null
        return responseCodeFor(error).takeUnless { it == 0 }?.let { "Http$it" }
    }

    // endregion

    /** Adds the non-blank linked-account descriptions of [interval] to the known account names. */
    internal suspend fun loadAccountNames(credentials: ACMACredentials, interval: CostDateInterval) {
        // Each entry pairs the value with its description attribute, and a failed call is ignored.
        // Merging with plus lets newer descriptions replace older ones: with A mapped to Old and a
        // response giving A as New and B as Team, the map becomes A to New and B to Team.
        getApi().getDimensionValues(
            credentials,
            GetDimensionValuesRequest(interval, CostGroupDimension.LINKED_ACCOUNT.apiValue),
        ).onSuccess { response ->
            val names = response.dimensionValues.mapNotNull { value ->
                value.attributes["description"]?.takeIf { !it.isBlank() }?.let { value.value to it }
            }
            // An empty result is not published, so observers see no new map for it.
            if (names.isNotEmpty()) {
                _accountNames.value = _accountNames.value + names
            }
        }
    }

    /** Loads the region display names once; failures are ignored. */
    private fun loadRegionNames() {
        // Returns once names are loaded; while the first load is still running, a second call
        // launches another.
        if (_regionNames.value.isNotEmpty()) return
        viewModelScope.launch(dispatcher) {
            // Each region becomes id mapped to "location (name)"; any failure leaves the map
            // empty, so the next chart load tries again.
            runCatching { regionManager.getListOfRegionsForKMP() }
                .onSuccess { regions ->
                    _regionNames.value = regions.associate { it.id to "${it.location} (${it.name})" }
                }
        }
    }

    /** Sends a count metric as an EMF log event. */
    private fun logCountMetric(metricName: String, detail: String? = null) {
        // Metric types are fully qualified here; detail is optional text sent with the count.
        acmaMetricService.putLogEvent(
            com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric(
                metric = com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric(metricName),
                detail = detail,
            ),
        )
    }

    /** Logs a failed fetch, counts it under [metricName] and shows the AWS error message, if any. */
    private fun logError(throwable: Throwable, metricName: String) {
        // Both branches read message, so the text is the throwable's message or empty.
        val message = (throwable as? NetworkException)?.message ?: throwable.message ?: ""
        AppLogger.e("CostExplorerViewModel", "Cost fetch failed: $message")
        logCountMetric(metricName, failureDetail(throwable))
        // A blank extracted message shows no banner; otherwise the banner carries the AWS-side
        // message.
        val awsMessage = CostExplorerUtils.extractAwsErrorMessage(message)
        if (!awsMessage.isBlank()) {
            _bannerMessage.tryEmit(awsMessage)
        }
    }

    /** Reports a lost network connection on the cost explorer screen. */
    private fun reportNetworkLoss() {
        // Counts ui_n_cex_ntw and records a full-page error view with NO_NETWORK detail, tagged
        // with the current identity type when there is one.
        logCountMetric("ui_n_cex_ntw")
        acmaMetricService.recordEvent(
            ACMAMetricHelper.nativeViewMetric(
                name = ACMAViewName.VIEW_FULL_PAGE_ERROR,
                viewDetail = ACMAViewDetail.NO_NETWORK.viewDetail,
                identityType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
                feature = ACMAFeature.COST_EXPLORER,
            ),
        )
    }

    /** Counts the parameters of a cost request; the first request of this view model is marked as the initial one. */
    private fun logApiCallParameters(
        granularity: CostGranularity,
        group: CostGroupDimension,
        metric: CostMetric,
        services: Set<CostFilterDimension>,
        twoLevel: Set<CostTwoLevelFilter> = emptySet(),
    ) {
        // The first call in the view model's life logs isInit:1 and every later call isInit:0;
        // loadChart calls this once per chart job, after credentials are obtained.
        val initMonth = if (hasLoadedChartOnce) "0" else "1"
        hasLoadedChartOnce = true
        logCountMetric("api_cex_gra_" + granularity.apiValue.lowercase(), "isInit:" + initMonth)
        logCountMetric("api_cex_group_" + group.apiValue)
        logCountMetric("api_cex_type_" + metric.apiValue)
        // Each active filter dimension and two-level kind is counted once; empty sets log nothing.
        services.forEach { logCountMetric("api_cex_filter_" + it.apiValue) }
        twoLevel.forEach { logCountMetric("api_cex_filter_" + it.name) }
    }

    /** Records an API event for the result of a Cost Explorer call. */
    private fun <T> logApiEvent(key: ACMAAPIKey, result: Result<T>) {
        // A success logs the Ok code with no detail; a failure logs responseCodeFor's code,
        // failureDetail and a redacted copy of the error body when there is one.
        val throwable = result.exceptionOrNull()
        acmaMetricService.recordEvent(
            acmaMetricApiEvent { builder: ACMAMetricAPIEventBuilder -> builder.run {
                apiKey(key)
                responseCode(throwable?.let { responseCodeFor(it) } ?: HttpResponseCode.Ok.code)
                feature(ACMAFeature.COST_EXPLORER)
                detail(throwable?.let { failureDetail(it) })
                extraDetail(
                    throwable?.let {
                        rawBodyOf(it)?.let { body -> CostExplorerUtils.redactedAwsErrorMessage(body) }
                    },
                )
            } },
        )
    }

    /**
     * Detail is type:count, for example RESOURCE:3 for three selected resource values, and the
     * type is also sent as FILTER_TYPE segmentation.
     */
    private fun logFilterApply(filterType: String, count: Int) {
        logTap(
            ACMATapName.COST_EXPLORER_FILTER_APPLY,
            "$filterType:$count",
            mapOf(ACMAEventMetricSegmentationKey.FILTER_TYPE.key to filterType),
        )
    }

    /**
     * Sends a tap with detail metricName:action segmented by group or filter source, and a count
     * named after the action; for example cancelling DailyOnly counts
     * ui_cex_t_resource_modal_cancel with detail daily_only.
     */
    private fun logResourceModalAction(modal: ResourceModal, action: String, fromFilter: Boolean) {
        logTap(
            ACMATapName.COST_EXPLORER_RESOURCE_MODAL,
            modal.metricName + ":" + action,
            mapOf(ACMAEventMetricSegmentationKey.COST_MODAL_SOURCE.key to resourceModalSource(fromFilter)),
        )
        logCountMetric("ui_cex_t_resource_modal_" + action, modal.metricName)
    }

    private fun logTap(name: ACMATapName, detail: String? = null, segmentation: Map<String, Any>? = null) {
        acmaMetricService.recordEvent(
            ACMAMetricHelper.tapMetric(
                name,
                ACMAFeature.COST_EXPLORER,
                ACMAViewName.VIEW_COST_EXPLORER.viewName,
                detail,
                extraProperties = segmentation,
            ),
        )
    }

    /**
     * monthNumber runs 1 to 12, so subtracting one indexes the list; the names are fixed English
     * text.
     */
    private fun monthName(date: LocalDate): String =
        listOf(
            "January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December",
        )[date.monthNumber - 1]

    /**
     * Monthly counterpart of dailyUnblendedRequest, with the same ISO date text and UnblendedCost
     * only.
     */
    internal fun monthlyUnblendedRequest(start: LocalDate, end: LocalDate): GetCostAndUsageRequest =
        GetCostAndUsageRequest(
            CostDateInterval(start.toString(), end.toString()),
            CostGranularity.MONTHLY.apiValue,
            listOf(CostMetric.UnblendedCost.apiValue),
        )

    /** Clears the resource filter and leaves the resource grouping. */
    private fun dropResource() {
        // Only Resource grouping is dropped; any other grouping stays. Callers reload the chart
        // afterwards.
        if (_groupDimension.value == CostGroupDimension.RESOURCE) {
            _groupDimension.value = CostGroupDimension.NONE
        }
        _resourceFilter.value = emptyMap()
    }

    /**
     * Resets the drill and both lists before fetching, so the sheet opens on the service list in
     * Loading state.
     */
    private fun openResourceFilterSheet() {
        _resourceFilterSheet.value = true
        _resourceFilterDrillService.value = null
        _resourceFilterServices.value = SectionState.Loading
        _resourceFilterValues.value = SectionState.Loading
        fetchResourceServices()
    }

    /**
     * Only these three exception types are treated as carrying the response body in their message;
     * others give null, so failureDetail and logApiEvent skip body parsing for them.
     */
    private fun rawBodyOf(throwable: Throwable): String? = when (throwable) {
        is NetworkException.API -> throwable.message
        is NetworkException.Authentication -> throwable.message
        is NetworkException.InvalidRequest -> throwable.message
        else -> null
    }

    private fun resourceModalSource(fromFilter: Boolean): String = if (fromFilter) "filter" else "group"

    /**
     * Branch order matters: the specific subclasses are matched before the general
     * NetworkException branch. 0 means no code is known; a plain NetworkException with
     * REQUEST_TIMEOUT maps to the GatewayTimeout code, one with NO_INTERNET to 0.
     */
    private fun responseCodeFor(error: Throwable?): Int {
        return when (error) {
            is NetworkException.API -> error.statusCode.value
            is NetworkException.InvalidRequest -> HttpResponseCode.BadRequest.code
            // Serialization failures are reported as 200.
            is NetworkException.Serialization -> HttpResponseCode.Ok.code
            is NetworkException.Authentication -> when (error.networkError) {
                NetworkError.UNAUTHORIZED -> HttpResponseCode.Unauthorized.code
                NetworkError.FORBIDDEN -> HttpResponseCode.Forbidden.code
                else -> 0
            }

            is NetworkException -> when (error.networkError) {
                NetworkError.UNAUTHORIZED -> HttpResponseCode.Unauthorized.code
                NetworkError.FORBIDDEN -> HttpResponseCode.Forbidden.code
                NetworkError.REQUEST_TIMEOUT -> HttpResponseCode.GatewayTimeout.code
                NetworkError.SERVER_ERROR -> HttpResponseCode.InternalServerError.code
                else -> 0
            }

            else -> 0
        }
    }

    /**
     * Use this to navigate to the resource picker modal.
     *
     * @param modal resource to navigate
     * @param forFilter true when the picker modal will be presented over the filter panel,
     *						false by default.
     */
    private fun showResourceModal(modal: ResourceModal, forFilter: Boolean = false) {
        // The source flag is set before the modal, so anything reacting to the modal already sees
        // its source; the count's detail is filter or group.
        _resourceModalForFilter.value = forFilter
        _resourceModal.value = modal
        logCountMetric(
            "ui_cex_resource_modal_" + modal.metricName,
            resourceModalSource(forFilter),
        )
    }

    /**
     * Summary subtitle rendered in the Cost Summary section: the date range followed by
     * the UTC / refunds note.
     */
    private fun summarySubtitle(start: LocalDate, end: LocalDate): String =
        "${monthName(start)} ${start.dayOfMonth}, ${start.year} - " +
            "${monthName(end)} ${end.dayOfMonth}, ${end.year} " +
            Strings.COST_SUMMARY_UTC_REFUNDS_EXCLUDED.localized()

    /**
     * Dependencies resolve from the Koin instance held by KoinHolder instead of the default global
     * one.
     */
    override fun getKoin(): Koin = KoinHolder.get()

    /**
     * Resets the session-expiry flag, clears the filter and two-level caches in a launched
     * coroutine, then starts the summary and chart loads.
     */
    fun load() {
        sessionExpiryHandled = false

        // Drop any cached filter values, each cache cleared under its lock.
        viewModelScope.launch(dispatcher) {
            filterValuesCacheLock.withLock {
                filterValuesCache.clear()
            }
            twoLevelCacheLock.withLock {
                twoLevelKeysCache.clear()
                twoLevelValuesCache.clear()
            }
        }

        loadSummary()
        loadChart()
    }
    private var loadJob: Job? = null

    /**
     * The chart, resource and account-name paths call through this rather than the field directly.
     */
    fun getApi(): CostExplorerApi = api

    fun loadChart() {
        // The previous job is cancelled before any early return, so an older load cannot publish
        // after the selectors changed.
        chartJob?.cancel()
        if (!reachabilityService.isNetworkAvailableInKMP()) {
            reportNetworkLoss()
            _chartState.value = SectionState.Error(CostErrorKind.NO_CONNECTION)
            _chartReloading.value = false
            return
        }
        val group = _groupDimension.value
        // TAG or COST_CATEGORY grouping without a selected key returns without touching the chart
        // state, so the earlier chart stays visible.
        if (group == CostGroupDimension.TAG && _selectedTagKey.value == null) return
        if (group == CostGroupDimension.COST_CATEGORY && _selectedCostCategory.value == null) return
        loadRegionNames()
        // With data already shown, keep it and raise the reloading flag; otherwise show Loading.
        if (_chartState.value is SectionState.Success) {
            _chartReloading.value = true
        } else {
            _chartState.value = SectionState.Loading
        }
        // Selectors are snapshotted before launch, so the job works on one consistent set even if
        // the user changes them while it runs.
        val gran = _granularity.value
        val grpDim = _groupDimension.value
        val met = _metric.value
        val dlt = _delta.value
        val filts = _filters.value
        val twoLvl = _twoLevelFilters.value
        val resFilt = _resourceFilter.value
        chartJob = viewModelScope.launch(dispatcher) {
            try {
                val credentials = cachedCredentials() ?: run {
                    _chartState.value = SectionState.Error(CostErrorKind.GENERIC)
                    return@launch
                }
                logApiCallParameters(gran, grpDim, met, filts.keys, twoLvl.keys)
                val interval = CostExplorerUtils.buildRequestInterval(gran, dlt, clock)
                val includeGroupBy = grpDim != CostGroupDimension.NONE
                val filterExpression = CostExplorerUtils.buildFilterExpression(filts, twoLvl)
                val resExpr = CostExplorerUtils.buildResourceFilterExpression(resFilt)
                val isResGroup = grpDim == CostGroupDimension.RESOURCE
                // The WithResources endpoint is needed for Resource grouping or for any resource
                // filter.
                val needsWithResources = isResGroup || resFilt.isNotEmpty()

                if (grpDim == CostGroupDimension.LINKED_ACCOUNT) {
                    // Account names load in a child coroutine while the cost request runs, so
                    // cancelling the chart job cancels it too.
                    launch { loadChartAccountNames(credentials, interval) }
                }

                // Resource grouping makes three calls: chart totals in parallel through async,
                // then the top resource IDs, then the resource request limited to those IDs.
                val costResult: Result<GetCostAndUsageResponse> = if (isResGroup) {
                    // Parallel fetch for RESOURCE dimension
                    val totalsAsync = async {
                        fetchChartTotals(credentials, interval, gran, met, filterExpression)
                    }
                    val topIdsResult = getApi().getTopResourceIds(credentials, interval, met.apiValue)
                    logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_TOP_RESOURCE_IDS, topIdsResult)

                    // Null-safe: only use topIds if non-null and non-empty
                    val topIds = topIdsResult.getOrNull()?.ifEmpty { null }
                    // An empty or failed top-ID result gives no ID filter, so the resource request
                    // uses only the other filters.
                    val idFilter = topIds?.let {
                        CostExpression(
                            dimensions = CostDimensionValues(
                                key = "RESOURCE_ID",
                                values = it
                            )
                        )
                    }
                    // The ID filter, dimension filters and resource filter are combined step by
                    // step into one expression.
                    val effectiveFilter = CostExplorerUtils.combineFilters(idFilter, filterExpression)
                        .let { CostExplorerUtils.combineFilters(it, resExpr) }

                    val resResult = getApi().getCostAndUsageWithResources(
                        credentials,
                        GetCostAndUsageWithResourcesRequest(
                            timePeriod = interval,
                            granularity = gran.apiValue,
                            metrics = listOf(met.apiValue),
                            groupBy = listOf(CostGroupBy("DIMENSION", CostGroupDimension.RESOURCE.apiValue)),
                            filter = effectiveFilter
                        )
                    )

                    // Totals are awaited after the resource request; a failed totals call is
                    // tolerated, and the raw resource response is then used without reconciling.
                    val totalsResult: Result<GetCostAndUsageResponse> = totalsAsync.await()
                    logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_AND_USAGE, totalsResult)
                    val totals = totalsResult.getOrNull()
                    resResult.map { rawRes ->
                        totals?.let { CostExplorerUtils.reconcileResourceTotals(rawRes, it, met) } ?: rawRes
                    }
                } else {
                    // Grouping NONE sends no group-by at all.
                    val grpBy = if (includeGroupBy) listOf(buildGroupBy(grpDim)) else null
                    // Use WithResources endpoint when a resource filter is active.
                    if (needsWithResources) {
                        val combinedFilter = CostExplorerUtils.combineFilters(filterExpression, resExpr)
                        getApi().getCostAndUsageWithResources(
                            credentials,
                            GetCostAndUsageWithResourcesRequest(
                                timePeriod = interval,
                                granularity = gran.apiValue,
                                metrics = listOf(met.apiValue),
                                groupBy = grpBy,
                                filter = combinedFilter
                            )
                        )
                    } else {
                        getApi().getCostAndUsage(
                            credentials,
                            GetCostAndUsageRequest(
                                timePeriod = interval,
                                granularity = gran.apiValue,
                                metrics = listOf(met.apiValue),
                                groupBy = grpBy,
                                filter = filterExpression
                            )
                        )
                    }
                }

                val apiKey = if (needsWithResources) {
                    ACMAAPIKey.COST_EXPLORER_GET_COST_AND_USAGE_WITH_RESOURCES
                } else {
                    ACMAAPIKey.COST_EXPLORER_GET_COST_AND_USAGE
                }
                logApiEvent(apiKey, costResult)
                val hasGroupBy = grpDim != CostGroupDimension.NONE
                // getOrThrow sends a failed cost result to the catch; a success is processed with
                // or without groups.
                val processed = CostExplorerUtils.process(costResult.getOrThrow(), met, hasGroupBy)
                // Every group starts selected, for example indexes 0, 1 and 2 for three group
                // totals.
                _chartState.value = SectionState.Success(
                    ChartData(
                        processed = processed,
                        selectedIndexes = processed.groupTotals.indices.toSet()
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                coroutineContext.ensureActive()
                // Parse failures count under their own metric, every other failure under
                // dt_error_cex; both may raise the banner through logError.
                val metric = if (e is NetworkException.Serialization) {
                    "dt_error_cex_response_parse"
                } else {
                    "dt_error_cex"
                }
                logError(e, metric)
                handleExpiredSessionIfNeeded(e)
                _chartState.value = SectionState.Error(errorKind(e))
            } finally {
                if (coroutineContext.isActive) {
                    _chartReloading.value = false
                }
            }
        }
    }


    fun loadSummary() {
        summaryJob?.cancel()
        // Unlike loadChart, there is no reloading flag here: the summary always drops back to
        // Loading before its job starts.
        if (!reachabilityService.isNetworkAvailableInKMP()) {
            reportNetworkLoss()
            _summaryState.value = SectionState.Error(CostErrorKind.NO_CONNECTION)
            return
        }
        _summaryState.value = SectionState.Loading
        summaryJob = viewModelScope.launch(dispatcher) {
            try {
                val credentials = cachedCredentials()
                if (credentials == null) {
                    _summaryState.value = SectionState.Error(CostErrorKind.GENERIC)
                    return@launch
                }
                val cards = fetchSummaryCards(credentials)
                _summaryState.value = SectionState.Success(cards)
            } catch (e: CancellationException) {
                // Rethrow cancellation only; any other error reaches the Error state.
                throw e
            } catch (e: Throwable) {
                coroutineContext.ensureActive()
                // Summary failures count under dt_error_cost and may raise the banner with the AWS
                // message.
                logError(e, "dt_error_cost")
                handleExpiredSessionIfNeeded(e)
                _summaryState.value = SectionState.Error(errorKind(e))
            }
        }
    }

    // ------------------------------------------------------------------
    // User actions
    // ------------------------------------------------------------------

    /** Select a view granularity. */
    fun onGranularitySelected(granularity: CostGranularity) {
        logTap(ACMATapName.COST_EXPLORER_GRANULARITY, granularity.name)
        logCountMetric("ui_cex_t_gra_${granularity.apiValue.lowercase()}")
        // The tap is logged even when unchanged; an unchanged choice stops here without reloading.
        if (granularity == _granularity.value) return
        when {
            // MONTHLY is not combined with Resource grouping or a resource filter: the modal asks
            // to drop them first, and only its confirmation applies MONTHLY.
            granularity == CostGranularity.MONTHLY && _groupDimension.value == CostGroupDimension.RESOURCE -> {
                showResourceModal(ResourceModal.DropOnMonthly)
            }

            granularity == CostGranularity.MONTHLY && _resourceFilter.value.isNotEmpty() -> {
                showResourceModal(ResourceModal.DropOnMonthly, true)
            }

            else -> applyGranularity(granularity)
        }
    }

    /**
     * Move the history window. Moving back more than one step under Resource grouping
     * or with a resource filter asks for confirmation first.
     */
    fun onDeltaChanged(delta: Int) {
        // Example: with maxDelta 12, a request of 15 becomes 12 and -1 becomes 0; the logged value
        // is the clamped one.
        val clamped = delta.coerceIn(0, CostExplorerUtils.maxDelta(_granularity.value))
        logTap(ACMATapName.COST_EXPLORER_DATE_SELECT, clamped.toString())
        logCountMetric("ui_cex_t_date_select")
        if (clamped == _delta.value) return
        when {
            // Offsets 0 and 1 pass under Resource grouping; a farther offset is held in
            // DropOnOldDate until onResourceDropConfirmed applies it.
            _groupDimension.value == CostGroupDimension.RESOURCE && clamped > 1 -> {
                showResourceModal(ResourceModal.DropOnOldDate(clamped))
            }

            _resourceFilter.value.isNotEmpty() && clamped > 1 -> {
                showResourceModal(ResourceModal.DropOnOldDate(clamped), true)
            }

            else -> {
                _delta.value = clamped
                loadChart()
            }
        }
    }

    /** The date selector was opened. */
    fun onDateSelectorOpened() {
        logCountMetric("ui_cex_t_date_select")
    }

    /** Open the metric sheet. */
    fun onMetricFieldTapped() {
        _showMetricSheet.value = true
    }

    /** Close the metric sheet without a selection. */
    fun onMetricSheetDismissed() {
        _showMetricSheet.value = false
    }

    /** Select a metric and reload the chart. */
    fun onMetricSelected(metric: CostMetric) {
        _showMetricSheet.value = false
        logTap(ACMATapName.COST_EXPLORER_COST_TYPE, metric.name)
        logCountMetric("ui_cex_t_type_${metric.apiValue}")
        if (metric == _metric.value) return
        _metric.value = metric
        loadChart()
    }

    /** Open the group-by sheet and refresh the resource enablement state. */
    fun onGroupByFieldTapped() {
        _showGroupBySheet.value = true
        // A false result goes back to unknown and is fetched again, so each opening of the sheet
        // checks enablement anew.
        clearNotEnabledResult()
        fetchResourceEnablement()
    }

    fun onGroupBySheetDismissed() {
        closeGroupBySheet()
    }

    /** Choose a grouping dimension. */
    fun onDimensionChosen(dimension: CostGroupDimension) {
        closeGroupBySheet()
        logTap(ACMATapName.COST_EXPLORER_GROUP_BY, dimension.name)
        logCountMetric("ui_cex_t_group_${dimension.apiValue}")
        // Choosing the current dimension closes the sheet and logs but does not reload.
        if (dimension == _groupDimension.value) return
        _groupDimension.value = dimension
        loadChart()
    }

    /** The "None" flat option — clears grouping and both selections. */
    fun onGroupByCleared() {
        closeGroupBySheet()
        logTap(ACMATapName.COST_EXPLORER_GROUP_BY, CostGroupDimension.NONE.name)
        logCountMetric("ui_cex_t_group_${CostGroupDimension.NONE.apiValue}")
        if (_groupDimension.value == CostGroupDimension.NONE) return
        _groupDimension.value = CostGroupDimension.NONE
        _selectedTagKey.value = null
        _selectedCostCategory.value = null
        loadChart()
    }

    /** Drill into the Cost Category list (fires a names fetch). */
    fun onCostCategoryDrillOpened() {
        logTap(ACMATapName.COST_EXPLORER_COST_CATEGORY_DRILL)
        logCountMetric("ui_cex_t_cost_category_drill")
        fetchCostCategoryNames()
    }

    /** Commit a selected Cost Category. */
    fun onCostCategorySelected(costCategory: String) {
        closeGroupBySheet()
        logTap(ACMATapName.COST_EXPLORER_GROUP_BY, CostGroupDimension.COST_CATEGORY.name)
        logCountMetric("ui_cex_t_group_${CostGroupDimension.COST_CATEGORY.apiValue}")
        if (_groupDimension.value == CostGroupDimension.COST_CATEGORY &&
            _selectedCostCategory.value == costCategory
        ) {
            return
        }
        _groupDimension.value = CostGroupDimension.COST_CATEGORY
        _selectedCostCategory.value = costCategory
        loadChart()
    }

    /** Enter a filter modal scoped to one dimension (fires a values fetch). */
    fun onFilterPillTapped(dimension: CostFilterDimension) {
        _filterSheet.value = dimension
        logTap(ACMATapName.COST_EXPLORER_FILTER_PILL, dimension.name)
        logCountMetric("ui_cex_t_filter_pill_${dimension.apiValue}")
        fetchFilterValues(dimension)
    }

    /** Commit a filter modal. An empty selection removes the dimension's filter. */
    fun onFilterApplied(dimension: CostFilterDimension, values: Set<String>) {
        _filterSheet.value = null
        val oldMap = _filters.value
        // Example: applying an empty set to a filtered dimension removes its entry; applying the
        // same set as before leaves the map equal, so no reload happens, though the apply is still
        // logged.
        val newMap = if (values.isEmpty()) oldMap - dimension else oldMap + (dimension to values)
        logFilterApply(dimension.name, values.size)
        logCountMetric("ui_cex_t_filter_apply_${dimension.apiValue}")
        if (newMap == oldMap) return
        _filters.value = newMap
        loadChart()
    }

    /** Drop one dimension's filter. */
    fun onFilterRemoved(dimension: CostFilterDimension) {
        // Nothing is logged or reloaded when the dimension had no filter.
        if (!_filters.value.containsKey(dimension)) return
        _filters.value = _filters.value - dimension
        logTap(ACMATapName.COST_EXPLORER_FILTER_REMOVE, dimension.name)
        logCountMetric("ui_cex_t_filter_remove_${dimension.apiValue}")
        loadChart()
    }

    /** Reset every chart filter, including the two-level map and the resource filter. */
    fun onAllFiltersCleared() {
        // Returns without logging when all three filter maps are already empty.
        if (_filters.value.isEmpty() &&
            _twoLevelFilters.value.isEmpty() &&
            _resourceFilter.value.isEmpty()
        ) {
            return
        }
        _filters.value = emptyMap()
        _twoLevelFilters.value = emptyMap()
        _resourceFilter.value = emptyMap()
        logTap(ACMATapName.COST_EXPLORER_FILTER_CLEAR_ALL)
        logCountMetric("ui_cex_t_filter_clear_all")
        loadChart()
    }

    /** Retry the values fetch for the open filter sheet. */
    fun onFilterValuesRetry() {
        // Does nothing when no filter sheet is open; a retry may be answered from the cache.
        _filterSheet.value?.let { fetchFilterValues(it) }
    }

    /** The filter modal was dismissed. Cancels any in-flight values fetch. */
    fun onFilterSheetDismissed() {
        _filterSheet.value = null
        // Cancelling stops a late response from replacing filterValues after the sheet closed.
        filterValuesJob?.cancel()
    }

    /** Expand/collapse the Others bar. */
    fun onOthersExpandToggled(expanded: Boolean) {
        val action = if (expanded) "expand" else "collapse"
        logTap(ACMATapName.COST_EXPLORER_OTHERS_EXPAND, action)
        logCountMetric("ui_cex_t_others_expand", action)
    }

    /** "Others" console link. */
    fun onOthersConsoleLinkTapped() {
        logTap(ACMATapName.COST_EXPLORER_OTHERS_CONSOLE_LINK)
    }

    /** Select a prompt-carousel item. The value rides the tap's own event + metadata. */
    fun onPromptSelected(prompt: String) {
        logTap(
            ACMATapName.COST_EXPLORER_PROMPT_CAROUSEL_ITEM,
            prompt,
            mapOf(ACMAEventMetricSegmentationKey.PREPROMPT.key to prompt)
        )
        // The carousel is one counter; the value rides the tap's own event + metadata.
        logCountMetric("ui_cex_t_prompt_carousel_item")
    }

    /**
     * Confirm the resource modal: switch to daily granularity at the current period, then
     * either reopen the resource filter sheet or apply the Resource grouping.
     */
    fun onResourceAdjustDatesConfirmed() {
        // The source is read before it is cleared, since it picks the branch below. Granularity
        // and offset are set directly instead of through applyGranularity, so the chart loads only
        // once: by loadChart in the filter branch or by applyResourceGroupBy otherwise.
        val forFilter = _resourceModalForFilter.value
        _resourceModal.value?.let { modal -> logResourceModalAction(modal, "switch", forFilter) }
        _resourceModal.value = null
        _resourceModalForFilter.value = false
        _granularity.value = CostGranularity.DAILY
        _delta.value = 0
        if (forFilter) {
            loadChart()
            openResourceFilterSheet()
            return
        }
        applyResourceGroupBy()
    }

    /** Dashboards link. */
    fun onDashboardsLinkTapped() {
        logTap(ACMATapName.COST_EXPLORER_DASHBOARDS_LINK)
    }

    /** "Analyze With Amazon Q" link. */
    fun onAnalyzeWithObnoDorTapped() {
        logTap(ACMATapName.COST_EXPLORER_ANALYZE_WITH_AMAZON_Q)
        logCountMetric("ui_cex_t_analyze_with_q")
    }

    /** Budgets link. */
    fun onBudgetsLinkTapped() {
        logTap(ACMATapName.COST_EXPLORER_BUDGETS_LINK)
    }
    fun onResourceDropConfirmed() {
        // Logged first, while the modal and its source are still set.
        _resourceModal.value?.let { logResourceModalAction(it, "change", _resourceModalForFilter.value) }
        _resourceModalForFilter.value = false
        val modal = _resourceModal.value
        // DropOnOldDate clears Resource state and applies the held offset at the current
        // granularity; DropOnMonthly clears it and switches to MONTHLY, which also resets the
        // offset. Any other modal stays open.
        if (modal is ResourceModal.DropOnOldDate) {
            _resourceModal.value = null
            dropResource()
            _delta.value = modal.pendingDelta
            loadChart()
            return
        }
        if (modal == ResourceModal.DropOnMonthly) {
            _resourceModal.value = null
            dropResource()
            applyGranularity(CostGranularity.MONTHLY)
        }
    }

    fun onResourceEnableTapped() {
        // The source decides whether the group-by sheet also closes; clearing a false enablement
        // result makes the next tap check again.
        val fromFilter = _resourceModalForFilter.value
        _resourceModal.value?.let { logResourceModalAction(it, "settings", fromFilter) }
        _resourceModal.value = null
        _resourceModalForFilter.value = false
        if (!fromFilter) closeGroupBySheet()
        clearNotEnabledResult()
    }

    fun onResourceFilterApplied(selected: Map<String, Set<String>>) {
        _resourceFilterSheet.value = false
        _resourceFilterDrillService.value = null
        // Services with no selected values are dropped; for example service A with two values and
        // service B with none give a filter of A only and a logged count of 2.
        val nonEmpty = selected.filterValues { it.isNotEmpty() }
        val totalSelections = nonEmpty.values.sumOf { it.size }
        logFilterApply("RESOURCE", totalSelections)
        logCountMetric("ui_cex_t_filter_apply_${CostGroupDimension.RESOURCE.apiValue}")
        if (nonEmpty == _resourceFilter.value) return
        _resourceFilter.value = nonEmpty
        loadChart()
    }

    fun onResourceFilterBack() {
        _resourceFilterDrillService.value = null
        resourceValuesJob?.cancel()
        _resourceFilterValues.value = SectionState.Loading
    }

    fun onResourceFilterPillTapped() {
        logTap(ACMATapName.COST_EXPLORER_FILTER_PILL, "RESOURCE")
        logCountMetric("ui_cex_t_filter_pill_${CostGroupDimension.RESOURCE.apiValue}")
        // Resource filtering is daily only, so monthly shows the modal without checking
        // enablement.
        if (_granularity.value == CostGranularity.MONTHLY) {
            showResourceModal(ResourceModal.DailyOnly, forFilter = true)
            return
        }
        resourceFilterTapJob?.cancel()
        // Runs on viewModelScope's default dispatcher and suspends until the enablement fetch
        // ends; a repeat tap cancels the pending one.
        resourceFilterTapJob = viewModelScope.launch {
            val enabled = awaitResourceEnabled()
            // Checks run in order: not enabled, then an offset beyond 1, then open the sheet; the
            // offset is read after the wait, so it reflects any change made meanwhile.
            if (!enabled) {
                showResourceModal(ResourceModal.NotEnabled, forFilter = true)
            } else if (_delta.value > 1) {
                showResourceModal(ResourceModal.AdjustDates, forFilter = true)
            } else {
                openResourceFilterSheet()
            }
        }
    }

    fun onResourceFilterRemoved() {
        // Removing an already empty filter logs nothing and does not reload.
        if (_resourceFilter.value.isEmpty()) return
        _resourceFilter.value = emptyMap()
        logTap(ACMATapName.COST_EXPLORER_FILTER_REMOVE, "RESOURCE")
        logCountMetric("ui_cex_t_filter_remove_${CostGroupDimension.RESOURCE.apiValue}")
        loadChart()
    }

    fun onResourceFilterServiceDrilled(service: String) {
        _resourceFilterDrillService.value = service
        _resourceFilterValues.value = SectionState.Loading
        fetchResourceValues(service)
    }

    fun onResourceFilterServicesRetry() {
        fetchResourceServices()
    }

    fun onResourceFilterSheetDismissed() {
        _resourceFilterSheet.value = false
        _resourceFilterDrillService.value = null
        resourceServicesJob?.cancel()
        resourceValuesJob?.cancel()
    }

    fun onResourceFilterValuesRetry() {
        // A retry needs a drilled service; without one it does nothing.
        val service = _resourceFilterDrillService.value ?: return
        fetchResourceValues(service)
    }

    fun onResourceModalDismissed() {
        _resourceModal.value?.let { logResourceModalAction(it, "cancel", _resourceModalForFilter.value) }
        _resourceModal.value = null
        _resourceModalForFilter.value = false
    }

    fun onResourceRowTapped() {
        if (_granularity.value == CostGranularity.MONTHLY) {
            showResourceModal(ResourceModal.DailyOnly)
            return
        }
        // Same decision chain as the filter pill, ending in Resource grouping instead of the
        // filter sheet; closing the group-by sheet cancels this job.
        resourceTapJob?.cancel()
        resourceTapJob = viewModelScope.launch {
            val enabled = awaitResourceEnabled()
            if (!enabled) {
                showResourceModal(ResourceModal.NotEnabled)
            } else if (_delta.value > 1) {
                showResourceModal(ResourceModal.AdjustDates)
            } else {
                applyResourceGroupBy()
            }
        }
    }

    fun onTagDrillOpened() {
        logTap(ACMATapName.COST_EXPLORER_TAG_DRILL)
        logCountMetric("ui_cex_t_tag_drill")
        fetchTagKeys()
    }

    fun onTagKeySelected(key: String) {
        closeGroupBySheet()
        logTap(ACMATapName.COST_EXPLORER_GROUP_BY, "TAG")
        logCountMetric("ui_cex_t_group_${CostGroupDimension.TAG.apiValue}")
        // Re-selecting the current tag key closes the sheet and logs without reloading.
        if (_groupDimension.value == CostGroupDimension.TAG && _selectedTagKey.value == key) return
        _groupDimension.value = CostGroupDimension.TAG
        _selectedTagKey.value = key
        loadChart()
    }

    fun onTwoLevelApplied(filter: CostTwoLevelFilter, selected: Map<String, Set<String>>) {
        _twoLevelSheet.value = null
        _twoLevelDrillKey.value = null
        // Keys with empty value sets are dropped, and an empty result removes the whole filter
        // kind.
        val nonEmpty = selected.filterValues { it.isNotEmpty() }
        val current = _twoLevelFilters.value
        val newMap = if (nonEmpty.isEmpty()) current - filter else current + (filter to nonEmpty)
        logFilterApply(filter.name, CostExplorerUtils.twoLevelSelectionCount(nonEmpty))
        logCountMetric("ui_cex_t_filter_apply_${filter.name}")
        if (newMap == current) return
        _twoLevelFilters.value = newMap
        loadChart()
    }

    fun onTwoLevelBack() {
        _twoLevelDrillKey.value = null
        // Cancelling first keeps a late values response from landing after the view returned to
        // the key list.
        twoLevelValuesJob?.cancel()
        _twoLevelValues.value = SectionState.Loading
    }

    fun onTwoLevelKeyDrilled(key: String) {
        _twoLevelDrillKey.value = key
        _twoLevelValues.value = SectionState.Loading
        // Without an open sheet the drill key is set but nothing is fetched.
        _twoLevelSheet.value?.let { fetchTwoLevelValues(it, key) }
    }

    fun onTwoLevelKeysRetry() {
        val filter = _twoLevelSheet.value ?: return
        fetchTwoLevelKeys(filter)
    }

    fun onTwoLevelPillTapped(filter: CostTwoLevelFilter) {
        _twoLevelSheet.value = filter
        _twoLevelDrillKey.value = null
        // Both lists reset to Loading so the sheet does not show another kind's keys or values
        // while fetching; the keys fetch may then answer from cache.
        _twoLevelKeys.value = SectionState.Loading
        _twoLevelValues.value = SectionState.Loading
        logTap(ACMATapName.COST_EXPLORER_FILTER_PILL, filter.name)
        logCountMetric("ui_cex_t_filter_pill_${filter.name}")
        fetchTwoLevelKeys(filter)
    }

    fun onTwoLevelRemoved(filter: CostTwoLevelFilter) {
        // Removing a kind that is not filtered logs nothing and does not reload.
        if (filter !in _twoLevelFilters.value) return
        val newMap = _twoLevelFilters.value - filter
        _twoLevelFilters.value = newMap
        logTap(ACMATapName.COST_EXPLORER_FILTER_REMOVE, filter.name)
        logCountMetric("ui_cex_t_filter_remove_${filter.name}")
        loadChart()
    }

    fun onTwoLevelSheetDismissed() {
        _twoLevelSheet.value = null
        _twoLevelDrillKey.value = null
        // Both pending fetches are cancelled; cached lists stay for the next opening.
        twoLevelKeysJob?.cancel()
        twoLevelValuesJob?.cancel()
    }

    fun onTwoLevelValuesRetry() {
        val filter = _twoLevelSheet.value ?: return
        val key = _twoLevelDrillKey.value ?: return
        fetchTwoLevelValues(filter, key)
    }

    fun onViewLoaded() {
        logCountMetric("ui_cex_view_loaded")
    }

    /**
     * Subtitle for the current chart period, built from granularity, offset and the view model's
     * clock.
     */
    fun rangeSubtitle(): String = CostExplorerUtils.formatRangeSubtitle(_granularity.value, _delta.value, clock)

    // ---- Data types ----

    data class ChartData(
        val processed: ProcessedCostData,
        val selectedIndexes: Set<Int>, // selected chart section indexes
    )

    // ---- Private state ----

    fun refresh() {
        logTap(ACMATapName.COST_EXPLORER_PULL_REFRESH)
        logCountMetric("ui_cex_pull_refresh")
        _isRefreshing.value = true
        // Dropping the cached credentials makes the next fetch obtain fresh ones.
        credentials = null
        load()
        // Clear the refreshing flag once both reloads have finished.
        viewModelScope.launch {
            // Both job fields are read after load has replaced them, so this waits for the new
            // jobs; a section that returned early leaves its previous, already cancelled job,
            // which join just waits out.
            summaryJob?.join()
            chartJob?.join()
            _isRefreshing.value = false
        }
    }

    /** Replaces the clock used by this view model. */
    fun setClock(clock: Clock) { this.clock = clock }

    /** Replaces the coroutine dispatcher used by this view model. */
    fun setDispatcher(dispatcher: CoroutineDispatcher) { this.dispatcher = dispatcher }

    /** Sets the dark mode override directly. */
    fun setIsDarkMode(value: Boolean) { _isDarkModeOverride.value = value }

    /** Toggle a chart category selection. No-op unless chart data has loaded. */
    fun toggleGroupSelection(index: Int) {
        val currentState = _chartState.value
        if (currentState !is SectionState.Success) return
        val data = currentState.data
        val newIndexes = data.selectedIndexes.toMutableSet()
        // add returns false when the index was already selected, which turns the call into a
        // removal. Example: with 0, 1 and 2 selected, toggling 1 leaves 0 and 2 and counts
        // ui_cex_t_filter_unselect_1.
        val isSelected = newIndexes.add(index)
        if (!isSelected) { newIndexes.remove(index) }

        logTap(ACMATapName.COST_EXPLORER_CATEGORY_TAP, index.toString())
        logCountMetric("ui_cex_t_cat")
        val prefix = if (isSelected) "ui_cex_t_filter_select_" else "ui_cex_t_filter_unselect_"
        logCountMetric("$prefix$index")

        _chartState.value = SectionState.Success(
            data.copy(
                selectedIndexes = newIndexes,
            ),
        )
    }

    /**
     * Each modal's metricName labels its tap and count metrics; DropOnOldDate also holds the
     * offset to apply once the drop is confirmed.
     */
    sealed class ResourceModal(val metricName: String) {
        object AdjustDates : ResourceModal("adjust_dates")
        object DailyOnly : ResourceModal("daily_only")
        object DropOnMonthly : ResourceModal("drop_monthly")
        data class DropOnOldDate(val pendingDelta: Int) : ResourceModal("drop_old_date")
        object NotEnabled : ResourceModal("not_enabled")
    }

    /**
     * Error defaults to GENERIC; Loading and Error are typed as Nothing, so they fit a section of
     * any data type.
     */
    sealed class SectionState<out T> {
        object Loading : SectionState<Nothing>()
        data class Success<T>(val data: T) : SectionState<T>()
        data class Error(val kind: CostErrorKind = CostErrorKind.GENERIC) : SectionState<Nothing>()
    }
}
