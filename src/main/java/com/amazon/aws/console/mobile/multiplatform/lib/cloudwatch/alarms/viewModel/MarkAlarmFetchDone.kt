package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

// Marks the alarm fetch phase as finished.
internal fun markAlarmFetchDone(viewModel: CloudWatchAlarmViewModel) {
    // Call this on success and on failure, otherwise isFetchingAlarm stays true.
    viewModel._uiState.update { it.copy(isLoading = false) }
}
