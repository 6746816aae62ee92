/*
 * Stores loaded saved queries in the UI state and ends their loading phase.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition
import kotlinx.coroutines.flow.update

internal suspend fun CloudWatchAlarmViewModel.setSavedQueries(
    savedQueries: List<QueryDefinition>
) {
    // Both fields change in one atomic update, never as two separate states.
    _uiState.update { oldState ->
        oldState.copy(
            isLoadingSavedQueries = false,
            savedQueries = savedQueries
        )
    }
}
