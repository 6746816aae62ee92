package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDimensionValues
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostExpression
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupBy
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageResponse
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageWithResourcesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.ProcessedCostData
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.network.CostExplorerApi
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class CostExplorerViewModel : ViewModel(), KoinComponent {
    private var loadJob: Job? = null
    private var chartJob: Job? = null
    private lateinit var dispatcher: CoroutineDispatcher
    private lateinit var credentials: ACMACredentials

    constructor(
        dispatcher: CoroutineDispatcher,
        initialState: CostExplorerState,
        itemsState: CostItemsState
    ) : this() {
        this.dispatcher = dispatcher
        _chartReloading = MutableStateFlow(false)
        _granularity = MutableStateFlow(initialState.granularity)
        _groupDimension = MutableStateFlow(initialState.groupDimension)
        _selectedTagKey = MutableStateFlow(initialState.selectedTagKey)
        _selectedCostCategory = MutableStateFlow(initialState.selectedCostCategory)
        _resourceFilter = MutableStateFlow(initialState.resourceFilter)
        _metric = MutableStateFlow(initialState.metric)
        _delta = MutableStateFlow(initialState.delta)
        costItemsViewModel = CostItemsViewModel(dispatcher, itemsState)
        // The public-facing flows use Lazily, so they start collecting on first subscriber and
        // then live as long as viewModelScope.
        granularity =
            _granularity.stateIn(viewModelScope, SharingStarted.Lazily, initialState.granularity)
        metric =
            _metric.stateIn(viewModelScope, SharingStarted.Lazily, initialState.metric)
        // These placeholder credentials are never passed to requests here, since loadChart uses
        // cachedCredentials and stops with GENERIC when that returns null.
        credentials = ACMACredentials(accessKey = "" , secretKey = "" , sessionToken = "" , expiration = -1L , issuerName = "" )
    }

    // State
    private lateinit var _chartState: MutableStateFlow<SectionState<ChartData>>
    private lateinit var _chartReloading: MutableStateFlow<Boolean>
    private lateinit var _granularity: MutableStateFlow<CostGranularity>
    private lateinit var granularity: StateFlow<CostGranularity>
    private lateinit var _groupDimension: MutableStateFlow<CostGroupDimension>
    private lateinit var _selectedTagKey: MutableStateFlow<String?>
    private lateinit var _selectedCostCategory: MutableStateFlow<String?>
    private lateinit var _resourceFilter: MutableStateFlow<Map<String, Set<String>>>
    private lateinit var _metric: MutableStateFlow<CostMetric>
    private lateinit var metric: StateFlow<CostMetric>
    private lateinit var _delta: MutableStateFlow<Int>
    lateinit var costItemsViewModel: CostItemsViewModel

    // Internals
    private lateinit var _filters: MutableStateFlow<Map<CostFilterDimension, Set<String>>>
    private lateinit var _twoLevelFilters: MutableStateFlow<Map<CostTwoLevelFilter, Map<String, Set<String>>>>

    // Display data
    data class ChartData(
        val processed: ProcessedCostData,
        val selectedGroups: Set<String>
    )
    sealed class SectionState<out T> {
        object Loading : SectionState<Nothing>()
        data class Success<T>(val data: T) : SectionState<T>()
        data class Error(val kind: CostErrorKind) : SectionState<Nothing>()
    }

    enum class CostErrorKind { GENERIC, NO_CONNECTION, TIMEOUT }

    private val reachabilityService: KMPReachabilityServiceInterface by lazy {
        getKoin().get<KMPReachabilityServiceInterface>()
    }

    /**
     * One API instance is created on first use and reused after that.
     */
    fun getApi(): CostExplorerApi {
        return activeApi ?: CostExplorerApi(
            context = getKoin().get<IPlatformContext>(),
        ).also { activeApi = it }
    }

    /** If the error is an expired session, emit a session-expired side effect. */
    private fun handleExpiredSessionIfNeeded(error: Throwable) {
        // Only a 401 status on a service or API error counts as an expired session. Other statuses
        // just show the error.
        val isExpired = (error is NetworkException.ServiceError && error.status == 401) ||
                (error is NetworkException.ApiError && error.status == 401)
        if (isExpired) {
            _sideEffect.tryEmit(CostExplorerSideEffect.SessionExpired)
        }
    }

    private fun errorKind(e: Throwable): CostErrorKind {
        if (e is NetworkException.NetworkUnavailable) return CostErrorKind.NO_CONNECTION
        if (e is NetworkException.TimeoutError) return CostErrorKind.TIMEOUT
        // A generic request failure is classified further. A lost connection counts first, then a
        // timeout cause, then timeout-like words or 504 in the message.
        if (e is NetworkException.RequestFailed) {
            if (!reachabilityService.isNetworkAvailableInKMP()) return CostErrorKind.NO_CONNECTION
            val cause = e.cause
            if (cause is NetworkException.TimeoutError) return CostErrorKind.TIMEOUT
            // The cause's message is preferred over the exception's own. If neither has one, the
            // text is empty and the result is GENERIC.
            val msg = (cause?.message ?: e.message).orEmpty()
            for (marker in listOf("timeout", "timed out", "ingress", "504")) {
                if (msg.contains(marker, ignoreCase = true)) return CostErrorKind.TIMEOUT
            }
        }
        return CostErrorKind.GENERIC
    }

    // ====================================================================
    // Data loading
    // ====================================================================

    fun loadChart() {
        // Any earlier chart request is cancelled first, so only the latest call can publish
        // results.
        chartJob?.cancel()
        if (!reachabilityService.isNetworkAvailableInKMP()) {
            reportNetworkLoss()
            _chartState.value = SectionState.Error(CostErrorKind.NO_CONNECTION)
            return
        }
        val group = _groupDimension.value
        // Tag and cost-category grouping need a chosen key, and without one no request is made. In
        // that case the previous chart state and reloading flag are left untouched.
        if (group == CostGroupDimension.TAG && _selectedTagKey.value == null) return
        if (group == CostGroupDimension.COST_CATEGORY && _selectedCostCategory.value == null) return
        loadRegionNames()
        // A chart that is already shown stays visible with a reloading flag instead of being
        // replaced by a full loading state. A first load or a retry after an error shows Loading.
        if (_chartState.value is SectionState.Success) {
            _chartReloading.value = true
        } else {
            _chartState.value = SectionState.Loading
        }
        // The inputs are snapshotted before launching, so the request matches the state at call
        // time even if the user changes selections while it runs.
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
                val ti = CostExplorerUtils.buildRequestInterval(gran, dlt, clock)
                val includeGroupBy = grpDim != CostGroupDimension.NONE
                val fe = CostExplorerUtils.buildFilterExpression(filts, twoLvl)
                val resExpr = CostExplorerUtils.buildResourceFilterExpression(resFilt)
                val isResGroup = grpDim == CostGroupDimension.RESOURCE
                // The WithResources endpoint is needed both when grouping by resource and when any
                // resource filter is set.
                val needsWithResources = isResGroup || resFilt.isNotEmpty()

                if (grpDim == CostGroupDimension.LINKED_ACCOUNT) {
                    // Linked-account data loads as a child of this job, so it is cancelled
                    // together with the chart request.
                    launch { loadChartLinkedAccounts(credentials, ti) }
                }

                val costResult: Result<GetCostAndUsageResponse> = if (isResGroup) {
                    // Parallel fetch for RESOURCE dimension
                    val totalsAsync = async {
                        loadChartTotals(credentials, ti, gran, met, fe)
                    }
                    val topIdsResult = getApi().getTopResourceIds_BWLJW6A(credentials, ti, met.apiValue)
                    logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_TOP_RESOURCE_IDS, topIdsResult)

                    // Null-safe: only use topIds if non-null and non-empty
                    val topIds = topIdsResult.getOrNull()?.ifEmpty { null }
                    val idFilter = topIds?.let {
                        CostExpression(
                            Dimensions = CostDimensionValues(
                                Key = "RESOURCE_ID",
                                Values = it
                            )
                        )
                    }
                    // The ID filter, the user filters and the resource filter are combined, and
                    // any of them may be null.
                    val effectiveFilter = CostExplorerUtils.combineFilters(idFilter, fe)
                        .let { CostExplorerUtils.combineFilters(it, resExpr) }

                    val resResult = getApi().getCostAndUsageWithResources_0E7RQCE(
                        credentials,
                        GetCostAndUsageWithResourcesRequest(
                            timePeriod = ti,
                            granularity = gran.apiValue,
                            metrics = listOf(met.apiValue),
                            groupBy = listOf(CostGroupBy("DIMENSION", CostGroupDimension.RESOURCE.apiValue)),
                            filter = effectiveFilter
                        )
                    )

                    val totalsResult: Result<GetCostAndUsageResponse> = totalsAsync.await()
                    logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_AND_USAGE, totalsResult)
                    val totals = totalsResult.getOrNull()
                    // When totals are available, the resource result is reconciled against them.
                    // If the totals call failed, the raw resource result is used unchanged.
                    resResult.map { rawRes ->
                        totals?.let { CostExplorerUtils.reconcileResourceTotals(rawRes, it, met) } ?: rawRes
                    }
                } else {
                    val grpBy = if (includeGroupBy) listOf(buildGroupBy(grpDim)) else null
                    // Use WithResources endpoint when a resource filter is active.
                    if (needsWithResources) {
                        val combinedFilter = CostExplorerUtils.combineFilters(fe, resExpr)
                        getApi().getCostAndUsageWithResources_0E7RQCE(
                            credentials,
                            GetCostAndUsageWithResourcesRequest(
                                timePeriod = ti,
                                granularity = gran.apiValue,
                                metrics = listOf(met.apiValue),
                                groupBy = grpBy,
                                filter = combinedFilter
                            )
                        )
                    } else {
                        getApi().getCostAndUsage_0E7RQCE(
                            credentials,
                            GetCostAndUsageRequest(
                                timePeriod = ti,
                                granularity = gran.apiValue,
                                metrics = listOf(met.apiValue),
                                groupBy = grpBy,
                                filter = fe
                            )
                        )
                    }
                }

                // The logged key follows needsWithResources, so the resource-grouping branch is
                // logged under the WithResources key. Its totals call was already logged
                // separately.
                val apiKey = if (needsWithResources) {
                    ACMAAPIKey.COST_EXPLORER_GET_COST_AND_USAGE_WITH_RESOURCES
                } else {
                    ACMAAPIKey.COST_EXPLORER_GET_COST_AND_USAGE
                }
                logApiEvent(apiKey, costResult)
                val hasGroupBy = grpDim != CostGroupDimension.NONE
                // getOrThrow sends a failed result into the catch below, which maps it to an error
                // kind.
                val processed = CostExplorerUtils.process(costResult.getOrThrow(), met, hasGroupBy)
                _chartState.value = SectionState.Success(
                    ChartData(
                        processed = processed,
                        selectedGroups = processed.groupTotals.map { it.key }.toSet()
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that superseding or clearing the scope is not turned
                // into an error state.
                throw e
            } catch (e: Throwable) {
                // A failure that arrives after this job was cancelled by a newer loadChart call
                // must not overwrite the newer job's state, so a cancelled job rethrows here
                // instead of reporting.
                coroutineContext.ensureActive()
                // Response parse failures are logged under their own metric, apart from other
                // chart errors.
                val metric = if (e is NetworkException.Serialization) {
                    "dt_error_cex_response_parse"
                } else {
                    "dt_error_cex"
                }
                logError(e, metric)
                handleExpiredSessionIfNeeded(e)
                _chartState.value = SectionState.Error(errorKind(e))
            } finally {
                // The reloading flag is cleared only by a job that is still active. A superseded
                // job would otherwise hide the spinner while its replacement is still fetching.
                if (coroutineContext.isActive) {
                    _chartReloading.value = false
                }
            }
        }
    }

}
