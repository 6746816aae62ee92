package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

// Extension function to handle state mutations
internal fun CloudWatchAlarmViewModel.markRefreshingFinished() {
    // Clears the flag set by markRefreshing, whether or not a refreshed alarm was stored.
    _uiState.update { it.copy(isRefreshing = false) }
}
