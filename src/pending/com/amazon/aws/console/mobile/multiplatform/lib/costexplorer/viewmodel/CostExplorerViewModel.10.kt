package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import java.util.concurrent.CancellationException

class CostExplorerViewModel : ViewModel(), KoinComponent {

    private var credentials: ACMACredentials? = null
    private var filterValuesJob: Job? = null
    private var dispatcher: CoroutineDispatcher = Dispatchers.Default
    private val _granularity = MutableStateFlow(CostGranularity.MONTHLY)
    private val _groupDimension = MutableStateFlow(CostGroupDimension.NONE)
    private val _selectedTagKey = MutableStateFlow<String?>(null)
    private val _selectedCostCategory = MutableStateFlow<String?>(null)
    private val _showGroupBySheet = MutableStateFlow(false)
    private val _showMetricSheet = MutableStateFlow(false)
    private val _resourceModal = MutableStateFlow<ResourceModal?>(null)

    /** Whether the open resource modal was raised by the resource filter rather than the grouping. */
    private val _resourceModalForFilter = MutableStateFlow(false)
    private val _resourceFilter = MutableStateFlow<Map<String, Set<String>>>(emptyMap())
    private val _filters = MutableStateFlow<Map<CostFilterDimension, Set<String>>>(emptyMap())
    private val _filterSheet = MutableStateFlow<CostFilterDimension?>(null)
    private val _twoLevelFilters = MutableStateFlow<Map<String, Map<String, Set<String>>>>(emptyMap())
    private val _metric = MutableStateFlow(CostMetric.entries.first())
    private val _delta = MutableStateFlow(0)

    /** UI-facing discriminants for a failed load. */
    enum class CostErrorKind { GENERIC, NO_CONNECTION, TIMEOUT }

    // ------------------------------------------------------------------
    // Cost Summary cards
    // ------------------------------------------------------------------

    private val _summaryState = MutableStateFlow<SectionState<List<CostSummaryCard>>>(SectionState.Loading)

    private var summaryJob: Job? = null

    fun loadSummary() {
        // Cancel the previous load first so an older, slower response cannot finish after this one
        // and replace its result.
        summaryJob?.cancel()
        // The connectivity check runs before Loading is set, so an offline user sees NO_CONNECTION
        // at once instead of a spinner.
        if (!getReachabilityService().isNetworkAvailableInKMP()) {
            reportNetworkLoss()
            _summaryState.value = SectionState.Error(CostErrorKind.NO_CONNECTION)
            return
        }
        _summaryState.value = SectionState.Loading
        summaryJob = viewModelScope.launch(dispatcher) {
            try {
                // Credentials are read inside the coroutine; without them the section shows a
                // generic error rather than staying in Loading.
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
                // A cancellation surfacing as another exception type would otherwise reach the
                // Error state; this rethrows if the job was cancelled, so a superseded load never
                // overwrites the state of the load that replaced it.
                coroutineContext.ensureActive()
                logError(e, "dt_error_cost")
                // An expired session is handled before the Error state is published, so the error
                // shown reflects the session handling.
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
        // The tap and metric are logged even when the selection is unchanged; only the state
        // change and reload are skipped.
        if (granularity == _granularity.value) return
        when {
            // Resource grouping cannot be kept on a monthly view, so the switch waits for
            // confirmation instead of applying at once.
            granularity == CostGranularity.MONTHLY && _groupDimension.value == CostGroupDimension.RESOURCE -> {
                showResourceModal(ResourceModal.DropOnMonthly)
            }

            // Grouping is checked before the resource filter, so when both apply the modal opens
            // for the grouping (forFilter false).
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
        // The requested step is clamped to the range the current granularity allows, so
        // out-of-range input from the selector is never stored.
        val clamped = delta.coerceIn(0, CostExplorerUtils.maxDelta(_granularity.value))
        logTap(ACMATapName.COST_EXPLORER_DATE_SELECT, clamped.toString())
        logCountMetric("ui_cex_t_date_select")
        // Comparing the clamped value means a request beyond the limit while already at the limit
        // does nothing.
        if (clamped == _delta.value) return
        when {
            // Steps 0 and 1 stay allowed under Resource grouping; only going further back needs
            // confirmation, and the pending value travels in the modal.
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
        // The previous not-enabled result is cleared before refetching so the sheet does not show
        // a stale enablement state.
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
        // Clearing the selections only when grouping actually changes keeps the early return cheap
        // and avoids a redundant reload.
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
        // Re-selecting the same category under the same dimension is a no-op; a different category
        // under Cost Category still reloads.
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
        // An empty selection removes the dimension, so the map never holds an empty set; e.g.
        // applying {} to {REGION: {a}} yields {}.
        val newMap = if (values.isEmpty()) oldMap - dimension else oldMap + (dimension to values)
        logFilterApply(dimension.name, values.size)
        logCountMetric("ui_cex_t_filter_apply_${dimension.apiValue}")
        // Map equality compares contents, so applying the same values again skips the reload.
        if (newMap == oldMap) return
        _filters.value = newMap
        loadChart()
    }

    /** Drop one dimension's filter. */
    fun onFilterRemoved(dimension: CostFilterDimension) {
        // Removing a dimension that has no filter logs nothing and does not reload.
        if (!_filters.value.containsKey(dimension)) return
        _filters.value = _filters.value - dimension
        logTap(ACMATapName.COST_EXPLORER_FILTER_REMOVE, dimension.name)
        logCountMetric("ui_cex_t_filter_remove_${dimension.apiValue}")
        loadChart()
    }

    /** Reset every chart filter, including the two-level map and the resource filter. */
    fun onAllFiltersCleared() {
        // The reload and the clear-all log happen only when at least one of the three filter maps
        // held something.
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
        // Retry targets whichever dimension's sheet is open; with no sheet open it does nothing.
        _filterSheet.value?.let { fetchFilterValues(it) }
    }

    /** The filter modal was dismissed. Cancels any in-flight values fetch. */
    fun onFilterSheetDismissed() {
        _filterSheet.value = null
        // The values fetch is cancelled so a late result cannot fill a sheet that is already
        // closed.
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
        // The flag is read before it is reset, because the reset below would otherwise lose which
        // path raised the modal.
        val forFilter = _resourceModalForFilter.value
        _resourceModal.value?.let { modal -> logResourceModalAction(modal, "switch", forFilter) }
        _resourceModal.value = null
        _resourceModalForFilter.value = false
        // Daily granularity at delta 0 is the state the modal asks to switch to, set before either
        // branch reloads.
        _granularity.value = CostGranularity.DAILY
        _delta.value = 0
        if (forFilter) {
            // On the filter path the chart reloads with the new dates and the filter sheet
            // reopens; grouping is left unchanged.
            loadChart()
            openResourceFilterSheet()
            return
        }
        // On the grouping path the Resource grouping is applied after the date switch, which
        // handles its own reload.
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
}
