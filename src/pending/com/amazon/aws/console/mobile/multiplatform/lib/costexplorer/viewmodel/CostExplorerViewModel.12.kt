package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.ProcessedCostData
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import ht.b_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pw.a_2

class CostExplorerViewModel(private val repository: CostExplorerRepository) : ViewModel(), a_2 {

    // ---- Data types ----

    data class ChartData(
        val processed: ProcessedCostData,
        val selectedIndexes: Set<Int>, // selected chart section indexes
    )

    // ---- Private state ----

    private var dispatcher: CoroutineDispatcher = Dispatchers.Default
    private var credentials: ACMACredentials? = null
    private var summaryJob: Job? = null
    private var chartJob: Job? = null

    /**
     * This must be set before any code reads clock, or reading it throws.
     */
    private lateinit var clock: b_2

    private val _chartState = MutableStateFlow<SectionState<ChartData>>(SectionState.Loading)
    private val _isDarkModeOverride = MutableStateFlow(false)
    private val _isRefreshing = MutableStateFlow(false)

        // ---- Public actions ----

    fun refresh() {
        logTap(ACMATapName.COST_EXPLORER_PULL_REFRESH)
        logCountMetric("ui_cex_pull_refresh")
        _isRefreshing.value = true
        // Dropping the cached credentials makes load() fetch them again instead of reusing the
        // previous ones.
        credentials = null
        load()
        // Clear the refreshing flag once both reloads have finished.
        viewModelScope.launch {
            // Joining both jobs in order still waits for whichever finishes last, so the flag
            // clears only after both reloads end. A job that is null, or was replaced before this
            // coroutine reads it, is not waited on.
            summaryJob?.join()
            chartJob?.join()
            _isRefreshing.value = false
        }
    }

    /** Replaces the clock used by this view model. */
    fun setClock(clock: b_2) { this.clock = clock }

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
        // add() returns false when the index was already present, so a second tap on the same
        // index removes it and flips the selection off.
        val isSelected = newIndexes.add(index)
        if (!isSelected) { newIndexes.remove(index) }

        logTap(ACMATapName.COST_EXPLORER_CATEGORY_TAP, index.toString())
        logCountMetric("ui_cex_t_cat")
        val prefix = if (isSelected) "ui_cex_t_filter_select_" else "ui_cex_t_filter_unselect_"
        // The metric name carries the index, so tapping index 3 to select it logs
        // "ui_cex_t_filter_select_3".
        logCountMetric("$prefix$index")

        // A fresh Success with a copied ChartData is assigned, so the state flow sees a value that
        // differs from the old one and emits it.
        _chartState.value = SectionState.Success(
            data.copy(
                selectedIndexes = newIndexes,
            ),
        )
    }

    enum class CostErrorKind { GENERIC, NO_CONNECTION, TIMEOUT }

    sealed class ResourceModal(val metricName: String) {
        object AdjustDates : ResourceModal("adjust_dates")
        object DailyOnly : ResourceModal("daily_only")
        object DropOnMonthly : ResourceModal("drop_monthly")
        data class DropOnOldDate(val pendingDelta: Int) : ResourceModal("drop_old_date")
        object NotEnabled : ResourceModal("not_enabled")
    }

    sealed class SectionState<out T> {
        object Loading : SectionState<Nothing>()
        data class Success<T>(val data: T) : SectionState<T>()
        /**
         * The error kind defaults to GENERIC when none is given.
         */
        data class Error(val kind: CostErrorKind = CostErrorKind.GENERIC) : SectionState<Nothing>()
    }
}
