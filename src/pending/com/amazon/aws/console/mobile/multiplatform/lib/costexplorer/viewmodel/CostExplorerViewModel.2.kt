package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDateInterval
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.DimensionValue
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostCategoriesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetDimensionValuesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import org.koin.core.component.KoinComponent
import java.util.concurrent.CancellationException

class CostExplorerViewModel : ViewModel(), KoinComponent {
    private var dispatcher: CoroutineDispatcher = Dispatchers.IO
    var clock: Clock = Clock.System
        private set
    private var credentials: ACMACredentials? = null
    private var costCategoriesJob: Job? = null
    private val _granularity = MutableStateFlow(CostGranularity.MONTHLY)
    private val _availableCostCategories = MutableStateFlow<List<String>>(emptyList())
    private val _costCategoriesLoading = MutableStateFlow(false)
    private val _filters = MutableStateFlow<Map<CostFilterDimension, Set<String>>>(emptyMap())
    private val _filterValues = MutableStateFlow<SectionState<List<String>>>(SectionState.Loading)
    private val filterValuesCache = mutableMapOf<Pair<CostFilterDimension, CostDateInterval>, List<DimensionValue>>()
    private val filterValuesCacheLock = Mutex()
    private val _delta = MutableStateFlow(0)
    private val _regionNames = MutableStateFlow<Map<String, String>>(emptyMap())
    private val _accountNames = MutableStateFlow<Map<String, String>>(emptyMap())

    enum class CostErrorKind {
        GENERIC,
        NO_CONNECTION,
        TIMEOUT,
    }

    // ── Private helpers ─────────────────────────────────────────────────

    /**
     * Short label for a failed API call, used in error metrics: the AWS error type from the response
     * body when one can be read, then a fixed label for parse and stream failures, then the HTTP
     * detail or network error, and the exception's class name for anything else.
     */
    private fun failureDetail(e: Throwable): String? {
        // The error type read from the body wins over the exception kind, because it is the more
        // specific label.
        return rawBodyOf(e)?.let { CostExplorerUtils.shortAwsErrorType(it) }
            ?: when (e) {
                is NetworkException.Serialization -> "ResponseParseFailed"
                is NetworkException.Stream -> "StreamFailed"
                is NetworkException -> httpDetailFor(e) ?: e.networkError?.name ?: "NoResponse"
                else -> e::class.simpleName
            }
    }

    private fun fetchCostCategoryNames() {
        // Only the latest request may publish names; an older one still in flight is cancelled so
        // its response cannot overwrite newer results.
        costCategoriesJob?.cancel()
        costCategoriesJob =
            viewModelScope.launch(dispatcher) {
                _costCategoriesLoading.value = true
                try {
                    // Without credentials nothing is fetched and the previous list stays as it is.
                    cachedCredentials()?.let { c ->
                        val interval = CostExplorerUtils.buildRequestInterval(_granularity.value, _delta.value, clock)
                        val response = api.getCostCategories(c, GetCostCategoriesRequest(timePeriod = interval))
                        logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_CATEGORIES, response)
                        // A failed response clears the list to empty rather than keeping names
                        // from an earlier period.
                        _availableCostCategories.value = response.getOrNull()?.costCategoryNames ?: emptyList()
                    }
                } finally {
                    // Skipped when cancelled so a replacing job that already set loading to true
                    // is not flipped back to false by the job it cancelled.
                    if (isActive) {
                        _costCategoriesLoading.value = false
                    }
                }
            }
    }

    private var filterValuesJob: Job? = null

    private fun fetchFilterValues(dimension: CostFilterDimension) {
        // Cancels the previous fetch so a slow response for an earlier dimension cannot replace
        // the options for the one now selected.
        filterValuesJob?.cancel()
        // Interval and current selection are captured before launching, so the cache key and the
        // preselected values match the request even if granularity, delta or filters change
        // meanwhile.
        val interval = CostExplorerUtils.buildRequestInterval(_granularity.value, _delta.value, clock)
        val currentValues = _filters.value[dimension] ?: emptySet()
        filterValuesJob =
            viewModelScope.launch(dispatcher) {
                // A cache hit for this dimension and interval skips the network call and the
                // Loading state; the lock only guards the map access, not the publishing of the
                // result.
                filterValuesCacheLock.withLock { filterValuesCache[dimension to interval] }?.let { cachedValues ->
                    _filterValues.value =
                        SectionState.Success(
                            CostExplorerUtils.filterOptions(dimension, cachedValues, currentValues, _regionNames.value, _accountNames.value),
                        )
                    return@launch
                }
                _filterValues.value = SectionState.Loading
                try {
                    val c =
                        cachedCredentials() ?: run {
                            // Missing credentials show as a generic error rather than leaving the
                            // section loading.
                            _filterValues.value = SectionState.Error(CostErrorKind.GENERIC)
                            return@launch
                        }
                    val response = api.getDimensionValues(c, GetDimensionValuesRequest(timePeriod = interval, dimension = dimension.apiValue))
                    logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_DIMENSION_VALUES, response)
                    // A failed response throws here and is handled by the catch below like any
                    // other failure.
                    val values = response.getOrThrow().dimensionValues
                    // Only successful results are cached, so an error is retried on the next
                    // request for the same key.
                    filterValuesCacheLock.withLock { filterValuesCache[dimension to interval] = values }
                    _filterValues.value = SectionState.Success(CostExplorerUtils.filterOptions(dimension, values, currentValues, _regionNames.value, _accountNames.value))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Throws if the job was cancelled while failing, so a stale fetch never logs a
                    // metric or overwrites the newer fetch's state.
                    ensureActive()
                    AppLogger.e("CostExplorerViewModel", "Filter values fetch failed: ${e.message}")
                    logCountMetric("dt_error_cex_filter_values", failureDetail(e))
                    handleExpiredSessionIfNeeded(e)
                    _filterValues.value = SectionState.Error(errorKind(e))
                }
            }
    }
}
