/*
 * Records a failed custom query run by clearing the running, complete and generating flags and by
 * storing the exception message, or a localized fallback when it is null, as the execution error.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update

/**
 * Report custom query failure
 */
internal fun CloudWatchAlarmViewModel.reportCustomQueryFailure(e: Exception) {
    _uiState.update {
        it.copy(
            isRunningQuery = false,
            isQueryComplete = false,
            queryExecutionError = CloudWatchAlarmError.ApiError(
                e.message ?: Strings.QUERY_EXECUTION_FAILED.localized(),
            ),
            isGeneratingQuery = false,
        )
    }
    // The metric is logged after the state update and gets the raw message, which may be null.
    logCWMetrics("CW-alarm-custom-query-error", e.message)
}
