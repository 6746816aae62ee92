/*
 * Ends saved-queries loading after a failure by showing an empty list, then logs the error.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

internal suspend fun CloudWatchAlarmViewModel.setSavedQueriesError(
    e: Exception
) {
    _uiState.update { oldState ->
        oldState.copy(
            isLoadingSavedQueries = false,
            savedQueries = emptyList()
        )
    }
    // This runs after the state update, and the exception message may be null.
    logCWMetrics("CW-alarm-load-saved-queries-error", e.message)
}
