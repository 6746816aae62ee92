package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

/**
 * Marks the logs query as in progress and clears the previous log results.
 */
internal fun markLogsQueryInProgress(viewModel: CloudWatchAlarmViewModel) {
    // Clearing logResults here stops results from the previous query showing while the new one
    // runs.
    viewModel._uiState.update {
        it.copy(
            isQueryingLogs = true,
            logResults = null,
        )
    }
}
