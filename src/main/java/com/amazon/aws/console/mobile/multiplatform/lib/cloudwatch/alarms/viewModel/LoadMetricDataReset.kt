/*
 * Sets the UI state's alarm metric loading flag to false, keeping other fields.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

internal suspend fun CloudWatchAlarmViewModel.loadMetricDataReset() {
    _uiState.update {
        it.copy(
            isAlarmMetricDataLoading = false,
        )
    }
}
