/*
 * Stops the logs query and wraps the given message as an API error; the generating flag and the
 * other fields keep their values.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import kotlinx.coroutines.flow.update

/**
 * Set query error message
 */
internal fun CloudWatchAlarmViewModel.setQueryErrorMessage(errorMessage: String) {
    _uiState.update {
        it.copy(
            isQueryingLogs = false,
            logsError = CloudWatchAlarmError.ApiError(errorMessage),
        )
    }
}
