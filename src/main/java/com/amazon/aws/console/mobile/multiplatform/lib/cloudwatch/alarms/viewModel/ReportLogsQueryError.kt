package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update

/**
 * Reports a failure from the logs-query pipeline.
 *
 * When [CloudWatchAlarmViewModel.canUpdateLogsError] allows it, the search is
 * marked as finished and the error is shown as an `ApiError`, falling back to
 * a generic message when the exception has none.
 *
 * In every case a CW metric (`CW-alarm-logs-query-error`) is logged.
 */
internal fun reportLogsQueryError(viewModel: CloudWatchAlarmViewModel, e: Exception) {
    // When the guard refuses, the UI state is left untouched, including logsSearchInProgress, and
    // only the metric below is logged.
    if (viewModel.canUpdateLogsError()) {
        // A null exception message falls back to the localized generic text, so the shown error is
        // never empty because of a missing message.
        val errorMessage = e.message ?: Strings.QUERY_EXECUTION_FAILED.localized()
        viewModel._uiState.update {
            it.copy(
                isQueryingLogs = false,
                logsError = CloudWatchAlarmError.ApiError(errorMessage),
            )
        }
    }
    // This runs whether or not the UI was updated, and it passes the raw message, which may be
    // null.
    viewModel.logCWMetrics(
        "CW-alarm-logs-query-error",
        e.message,
    )
}
