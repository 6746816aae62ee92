package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.DimensionValue
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpResponseCode
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkError
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import app.util.KoinHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class CostExplorerViewModel : ViewModel(), KoinComponent {

    /** Reset on every [load] so a session expiry is handled once per load. */
    private var sessionExpiryHandled = false

    /**
     * Replaceable dispatcher for the coroutines this class launches, such as the cache clearing in
     * load.
     */
    var dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Replaceable time source, so date-dependent behaviour can be driven by a fixed clock.
     */
    var clock: Clock = Clock.System

    val summaryState: StateFlow<SummaryState> = MutableStateFlow(SummaryState.Loading)

    val chartState: StateFlow<ChartState> = MutableStateFlow(ChartState.Loading)

    val chartReloading: StateFlow<Boolean> = MutableStateFlow(false)

    val granularity: StateFlow<Granularity> = MutableStateFlow(Granularity.Monthly)

    val groupDimension: StateFlow<GroupDimension> = MutableStateFlow(GroupDimension.Service)

    val selectedTagKey: StateFlow<String?> = MutableStateFlow(null)

    val availableTagKeys: StateFlow<List<String>> = MutableStateFlow(emptyList())

    val tagKeysLoading: StateFlow<Boolean> = MutableStateFlow(false)

    val selectedCostCategory: StateFlow<String?> = MutableStateFlow(null)

    val availableCostCategories: StateFlow<List<String>> = MutableStateFlow(emptyList())

    val costCategoriesLoading: StateFlow<Boolean> = MutableStateFlow(false)

    val isDarkModeOverride: StateFlow<Boolean?> = MutableStateFlow(null)

    val showGroupBySheet: StateFlow<Boolean> = MutableStateFlow(false)

    val showMetricSheet: StateFlow<Boolean> = MutableStateFlow(false)

    val resourceEnabled: StateFlow<Boolean> = MutableStateFlow(false)

    private val _resourceModal = MutableStateFlow<ResourceModal?>(null)

    val resourceModal: StateFlow<ResourceModal?> = _resourceModal.asStateFlow()

    private val _resourceModalForFilter = MutableStateFlow(false)

    val resourceModalForFilter: StateFlow<Boolean> = _resourceModalForFilter.asStateFlow()

    val resourceFilter: StateFlow<Map<String, Set<String>>> = MutableStateFlow(emptyMap())

    val resourceFilterSheet: StateFlow<Boolean> = MutableStateFlow(false)

    val resourceFilterDrillService: StateFlow<String?> = MutableStateFlow(null)

    val resourceFilterServices: StateFlow<List<String>> = MutableStateFlow(emptyList())

    val resourceFilterValues: StateFlow<List<String>> = MutableStateFlow(emptyList())

    val filters: StateFlow<Map<String, Set<String>>> = MutableStateFlow(emptyMap())

    val filterSheet: StateFlow<Boolean> = MutableStateFlow(false)

    val filterValues: StateFlow<List<DimensionValue>> = MutableStateFlow(emptyList())

    /** Cached filter dimension values. Cleared on every [load] call. */
    private val filterValuesCache = mutableMapOf<Pair<String, String>, List<DimensionValue>>()

    /** Guards [filterValuesCache]. */
    private val filterValuesCacheLock = Mutex()

    val twoLevelFilters: StateFlow<Map<String, Set<String>>> = MutableStateFlow(emptyMap())

    val twoLevelSheet: StateFlow<Boolean> = MutableStateFlow(false)

    val twoLevelDrillKey: StateFlow<String?> = MutableStateFlow(null)

    val twoLevelKeys: StateFlow<List<String>> = MutableStateFlow(emptyList())

    val twoLevelValues: StateFlow<List<String>> = MutableStateFlow(emptyList())

    /**
     * Level-2 key cache of the two-level filter drill. Cleared alongside [filterValuesCache]
     * on every [load] call.
     */
    private val twoLevelKeysCache = mutableMapOf<Pair<CELabel, GroupDimension>, List<String>>()

    /**
     * Level-2 value cache of the two-level filter drill. Cleared alongside [filterValuesCache]
     * on every [load] call.
     */
    private val twoLevelValuesCache = mutableMapOf<Triple<CELabel, GroupDimension, String>, List<String>>()

    /** Guards [twoLevelKeysCache] and [twoLevelValuesCache]. */
    private val twoLevelCacheLock = Mutex()

    val metric: StateFlow<CostMetric> = MutableStateFlow(CostMetric.UnblendedCost)

    val delta: StateFlow<Double?> = MutableStateFlow(null)

    val regionNames: StateFlow<Map<String, String>> = MutableStateFlow(emptyMap())

    val accountNames: StateFlow<Map<String, String>> = MutableStateFlow(emptyMap())

    val isRefreshing: StateFlow<Boolean> = MutableStateFlow(false)

    val bannerMessage = MutableSharedFlow<String>()

    /**
     * Maps a failure to an HTTP status code for reporting. Anything without a mapping, including
     * null, yields 0.
     */
    private fun responseCodeFor(error: Throwable?): Int {
        return when (error) {
            is NetworkException.API -> error.statusCode.value
            is NetworkException.InvalidRequest -> HttpResponseCode.BadRequest.code
            // Serialization failures are reported as 200.
            is NetworkException.Serialization -> HttpResponseCode.Ok.code
            is NetworkException.Authentication -> when (error.networkError) {
                NetworkError.Unauthenticated -> HttpResponseCode.Unauthorized.code
                NetworkError.Forbidden -> HttpResponseCode.Forbidden.code
                else -> 0
            }

            is NetworkException -> when (error.networkError) {
                NetworkError.Unauthenticated -> HttpResponseCode.Unauthorized.code
                NetworkError.Forbidden -> HttpResponseCode.Forbidden.code
                NetworkError.RequestTimeout -> HttpResponseCode.GatewayTimeout.code
                NetworkError.ConsoleApiError -> HttpResponseCode.InternalServerError.code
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
        // The flag is set before the modal, so anything reacting to a new modal already reads the
        // matching forFilter value.
        _resourceModalForFilter.value = forFilter
        _resourceModal.value = modal
        // The metric name joins the fixed prefix with the modal's own metricName, and its source
        // depends on forFilter.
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
        "${start.monthName()} ${start.dayOfMonth}, ${start.year} - " +
            "${end.monthName()} ${end.dayOfMonth}, ${end.year} " +
            Strings.COST_SUMMARY_UTC_REFUNDS_EXCLUDED.localized()

    /**
     * Koin lookups resolve through KoinHolder instead of the default global context.
     */
    override fun getKoin(): Koin = KoinHolder.get()

    fun load() {
        // Reset first, so a session expiry during this load is handled again even if an earlier
        // load already handled one.
        sessionExpiryHandled = false

        // Drop any cached filter values, each cache cleared under its lock.
        viewModelScope.launch(dispatcher) {
            // Each cache is cleared under the same lock that guards its reads and writes, so a
            // clear never interleaves with an access to that cache.
            filterValuesCacheLock.withLock {
                filterValuesCache.clear()
            }
            // The two locks are taken one after the other, never nested, so no lock ordering
            // between them has to be kept.
            twoLevelCacheLock.withLock {
                // Keys and values are cleared under a single lock acquisition, so no reader sees
                // one cleared without the other.
                twoLevelKeysCache.clear()
                twoLevelValuesCache.clear()
            }
        }

        loadSummary()
        loadChart()
    }
}
