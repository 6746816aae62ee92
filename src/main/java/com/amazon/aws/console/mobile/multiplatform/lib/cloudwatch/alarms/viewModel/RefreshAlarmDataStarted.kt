package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

// Extension function to handle state mutations
internal fun CloudWatchAlarmViewModel.markRefreshing() {
    // Paired with markRefreshingFinished; the flag stays true until that is called.
    _uiState.update { it.copy(isRefreshing = true) }
}
