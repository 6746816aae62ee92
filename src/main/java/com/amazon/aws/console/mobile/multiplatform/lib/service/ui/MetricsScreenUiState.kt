/*
 * Models the metrics screen as exactly one of three states: loading, a loaded list of charts with
 * its time-range selection, or an error message.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection

/**
 * UI State for Metrics Screen
 */
sealed class MetricsScreenUiState {
    /**
     * A single shared instance with no data, so every loading state is the same object.
     */
    object Loading : MetricsScreenUiState()

    /**
     * Unset fields fall back to HOUR_3 and the shared default custom range, and the start and end
     * millis stay null until supplied.
     */
    data class Success(
        val charts: List<MetricsChartData>,
        val isLoadingMore: Boolean = false,
        val selectedTimeFrame: TimeFrameSelection = TimeFrameSelection.HOUR_3,
        val customTimeRangeState: CustomTimeRangeSelectionState = MetricsScreenViewModelKt.DEFAULT_CUSTOM_TIME_RANGE_STATE,
        val startTimeMillis: Long? = null,
        val endTimeMillis: Long? = null
    ) : MetricsScreenUiState()

    /**
     * Holds only a message and no chart data.
     */
    data class Error(val message: String) : MetricsScreenUiState()
}
