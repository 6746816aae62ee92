/*
 * Marks saved queries as loading in the UI state; setSavedQueries and setSavedQueriesError set the
 * flag back to false.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

internal suspend fun CloudWatchAlarmViewModel.setSavedQueriesLoading() {
    _uiState.update { oldState ->
        oldState.copy(
            isLoadingSavedQueries = true
        )
    }
}
