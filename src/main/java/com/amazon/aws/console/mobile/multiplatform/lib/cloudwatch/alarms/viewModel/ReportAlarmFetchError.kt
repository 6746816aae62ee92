package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

// Stores the message of an alarm fetch error.
internal fun reportAlarmFetchError(viewModel: CloudWatchAlarmViewModel, e: Exception) {
    // This writes to the data state flow, not _uiState, and it stores a null message as it is.
    viewModel.dataStateFlow.update {
        it.copy(error = e.message)
    }
}
