package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CostExplorerViewModel() : KoinComponent, ViewModel() {
    private var clock: Clock = get()
    private var dispatcher: CoroutineDispatcher = get()

    // Granularity
    private val _granularity = MutableStateFlow(CostGranularity.MONTHLY)

    // Group-by
    private val _groupDimension = MutableStateFlow<CostGroupDimension?>(null)
    private val _selectedTagKey = MutableStateFlow<String?>(null)

    // Resource modal
    private val _resourceModal = MutableStateFlow<ResourceModal?>(null)
    private val _resourceModalForFilter = MutableStateFlow(false)
    private var resourceTapJob: Job? = null

    // Resource filter
    private val _resourceFilter = MutableStateFlow<Map<String, Set<String>>>(emptyMap())
    private val _resourceFilterSheet = MutableStateFlow(false)
    private val _resourceFilterDrillService = MutableStateFlow<String?>(null)
    private val _resourceFilterValues = MutableStateFlow<SectionState<List<String>>>(SectionState.Loading)
    private var resourceFilterTapJob: Job? = null
    private var resourceServicesJob: Job? = null
    private var resourceValuesJob: Job? = null

    // Two-level filter
    private val _twoLevelFilters =
        MutableStateFlow<Map<CostTwoLevelFilter, Map<String, Set<String>>>>(emptyMap())
    private val _twoLevelSheet = MutableStateFlow<CostTwoLevelFilter?>(null)
    private val _twoLevelDrillKey = MutableStateFlow<String?>(null)
    private val _twoLevelKeys = MutableStateFlow<SectionState<List<String>>>(SectionState.Loading)
    private val _twoLevelValues = MutableStateFlow<SectionState<List<String>>>(SectionState.Loading)
    private var twoLevelKeysJob: Job? = null
    private var twoLevelValuesJob: Job? = null

    // Date selection
    private val _delta = MutableStateFlow(0)

    /**
     * The modal action is logged before the modal and its filter flag are cleared, because logging
     * reads both.
     */
    fun onResourceDropConfirmed() {
        _resourceModal.value?.let { logResourceModalAction(it, "change", _resourceModalForFilter.value) }
        _resourceModalForFilter.value = false
        val modal = _resourceModal.value
        // A drop on an old date restores the pending delta and reloads here, returning early so
        // the monthly branch below never also runs for the same confirmation.
        if (modal is ResourceModal.DropOnOldDate) {
            _resourceModal.value = null
            dropResource()
            _delta.value = modal.pendingDelta
            loadChart()
            return
        }
        // Switching granularity goes through applyGranularity rather than loadChart directly, so
        // the chart reload follows that path.
        if (modal == ResourceModal.DropOnMonthly) {
            _resourceModal.value = null
            dropResource()
            applyGranularity(CostGranularity.MONTHLY)
        }
    }

    fun onResourceEnableTapped() {
        // The origin flag is read before it is reset, because it decides below whether the
        // group-by sheet is closed.
        val fromFilter = _resourceModalForFilter.value
        _resourceModal.value?.let { logResourceModalAction(it, "settings", fromFilter) }
        _resourceModal.value = null
        _resourceModalForFilter.value = false
        // Only a modal raised from the group-by row closes the group-by sheet; a filter-originated
        // modal leaves it alone.
        if (!fromFilter) closeGroupBySheet()
        clearNotEnabledResult()
    }

    fun onResourceFilterApplied(selected: Map<String, Set<String>>) {
        _resourceFilterSheet.value = false
        _resourceFilterDrillService.value = null
        // Services with an empty selection are dropped, so an all-empty selection becomes an empty
        // map and equals a cleared filter.
        val nonEmpty = selected.filterValues { it.isNotEmpty() }
        val totalSelections = nonEmpty.values.sumOf { it.size }
        // Apply is logged even when nothing changed; only the reload below is skipped for an
        // identical selection.
        logFilterApply("RESOURCE", totalSelections)
        logCountMetric("ui_cex_t_filter_apply_${CostGroupDimension.RESOURCE.apiValue}")
        if (nonEmpty == _resourceFilter.value) return
        _resourceFilter.value = nonEmpty
        loadChart()
    }

    fun onResourceFilterBack() {
        _resourceFilterDrillService.value = null
        // The in-flight values fetch is cancelled so a late result cannot fill the list after
        // returning to the service level.
        resourceValuesJob?.cancel()
        _resourceFilterValues.value = SectionState.Loading
    }

    fun onResourceFilterPillTapped() {
        logTap(ACMATapName.COST_EXPLORER_FILTER_PILL, "RESOURCE")
        logCountMetric("ui_cex_t_filter_pill_${CostGroupDimension.RESOURCE.apiValue}")
        // Resource data is daily only, so monthly granularity shows the modal at once without
        // checking whether resources are enabled.
        if (_granularity.value == CostGranularity.MONTHLY) {
            showResourceModal(ResourceModal.DailyOnly, fromFilter = true)
            return
        }
        // A rapid second tap cancels the first check, so at most one modal or sheet opens per
        // burst of taps.
        resourceFilterTapJob?.cancel()
        resourceFilterTapJob = viewModelScope.launch(dispatcher) {
            val enabled = awaitResourceEnabled()
            if (!enabled) {
                showResourceModal(ResourceModal.NotEnabled, fromFilter = true)
            } else if (_delta.value > 1) {
                showResourceModal(ResourceModal.AdjustDates, fromFilter = true)
            } else {
                openResourceFilterSheet()
            }
        }
    }

    fun onResourceFilterRemoved() {
        // Nothing to remove means no log and no reload.
        if (_resourceFilter.value.isEmpty()) return
        _resourceFilter.value = emptyMap()
        logTap(ACMATapName.COST_EXPLORER_FILTER_REMOVE, "RESOURCE")
        logCountMetric("ui_cex_t_filter_remove_${CostGroupDimension.RESOURCE.apiValue}")
        loadChart()
    }

    fun onResourceFilterServiceDrilled(service: String) {
        _resourceFilterDrillService.value = service
        // Values are reset to Loading before fetching so the previous service's values never show
        // under the new service.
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
        // Retry is ignored when no service is drilled into, since there is nothing to fetch values
        // for.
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
        // Same cancel-then-relaunch as the filter pill, so only the latest tap resolves.
        resourceTapJob?.cancel()
        resourceTapJob = viewModelScope.launch(dispatcher) {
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
        // Reselecting the current tag key still logs the tap but does not reload the chart.
        if (_groupDimension.value == CostGroupDimension.TAG && _selectedTagKey.value == key) return
        _groupDimension.value = CostGroupDimension.TAG
        _selectedTagKey.value = key
        loadChart()
    }

    fun onTwoLevelApplied(filter: CostTwoLevelFilter, selected: Map<String, Set<String>>) {
        _twoLevelSheet.value = null
        _twoLevelDrillKey.value = null
        val nonEmpty = selected.filterValues { it.isNotEmpty() }
        val current = _twoLevelFilters.value
        // An empty selection removes this filter's entry entirely instead of storing an empty map,
        // keeping the map free of no-op filters.
        val newMap = if (nonEmpty.isEmpty()) current - filter else current + (filter to nonEmpty)
        logFilterApply(filter.name, CostExplorerUtils.twoLevelSelectionCount(nonEmpty))
        logCountMetric("ui_cex_t_filter_apply_${filter.name}")
        // Map equality means re-applying the same selection, or clearing an absent filter, causes
        // no reload.
        if (newMap == current) return
        _twoLevelFilters.value = newMap
        loadChart()
    }

    fun onTwoLevelBack() {
        _twoLevelDrillKey.value = null
        twoLevelValuesJob?.cancel()
        _twoLevelValues.value = SectionState.Loading
    }

    fun onTwoLevelKeyDrilled(key: String) {
        _twoLevelDrillKey.value = key
        _twoLevelValues.value = SectionState.Loading
        // Values are fetched only while a sheet is open; without one the drill key is set but
        // nothing loads.
        _twoLevelSheet.value?.let { fetchTwoLevelValues(it, key) }
    }

    fun onTwoLevelKeysRetry() {
        val filter = _twoLevelSheet.value ?: return
        fetchTwoLevelKeys(filter)
    }

    /**
     * Opening a pill resets drill and both lists to Loading, so data from a previously opened
     * filter never appears.
     */
    fun onTwoLevelPillTapped(filter: CostTwoLevelFilter) {
        _twoLevelSheet.value = filter
        _twoLevelDrillKey.value = null
        _twoLevelKeys.value = SectionState.Loading
        _twoLevelValues.value = SectionState.Loading
        logTap(ACMATapName.COST_EXPLORER_FILTER_PILL, filter.name)
        logCountMetric("ui_cex_t_filter_pill_${filter.name}")
        fetchTwoLevelKeys(filter)
    }

    fun onTwoLevelRemoved(filter: CostTwoLevelFilter) {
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
        twoLevelKeysJob?.cancel()
        twoLevelValuesJob?.cancel()
    }

    fun onTwoLevelValuesRetry() {
        val filter = _twoLevelSheet.value ?: return
        // Both the open filter and a drilled key are required; retry does nothing otherwise.
        val key = _twoLevelDrillKey.value ?: return
        fetchTwoLevelValues(filter, key)
    }

    fun onViewLoaded() {
        logCountMetric("ui_cex_view_loaded")
    }

    fun rangeSubtitle(): String = CostExplorerUtils.formatRangeSubtitle(_granularity.value, _delta.value, clock)
}
