/*
 * Turns off the related-metrics loading flag in the view model's UI state, leaving other fields
 * unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

private suspend fun CloudWatchAlarmViewModel.clearRelatedMetricsLoading() {
    _uiState.update { oldState ->
        oldState.copy(
            isLoadingRelatedMetrics = false
        )
    }
}
