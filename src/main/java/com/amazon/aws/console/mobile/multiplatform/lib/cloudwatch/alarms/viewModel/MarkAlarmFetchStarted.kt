package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

// Marks the alarm fetch phase as in progress.
internal fun markAlarmFetchStarted(viewModel: CloudWatchAlarmViewModel) {
    // isFetchingAlarm is only set back to false by markAlarmFetchDone.
    viewModel._uiState.update { it.copy(isLoading = true) }
}
