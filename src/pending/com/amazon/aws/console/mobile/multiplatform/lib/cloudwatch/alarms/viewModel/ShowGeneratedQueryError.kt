/*
 * Ends a generated query run with an error in the UI state and records an error metric.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update

private fun CloudWatchAlarmViewModel.showGeneratedQueryError(e: Exception) {
    // The exception message is shown when present, otherwise the localized query-failure text; the
    // metric gets the raw message, which may be null.
    _uiState.update { currentState ->
        currentState.copy(
            isLoading = false,
            hasQueryResults = false,
            error =
                CloudWatchAlarmError.ApiError(
                    e.message ?: Strings.QUERY_EXECUTION_FAILED.localized()
                )
        )
    }
    logCWMetrics("CW-alarm-use-generated-query-error", e.message)
}
