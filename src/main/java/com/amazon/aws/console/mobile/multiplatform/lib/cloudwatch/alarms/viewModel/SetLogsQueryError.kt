package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import kotlinx.coroutines.flow.update

/** Ends the logs search and stores the given logs-query error. */
internal fun setLogsQueryError(viewModel: CloudWatchAlarmViewModel, errorMessage: String) {
    // Unlike reportLogsQueryError, this has no canUpdateLogsError check and always overwrites the
    // current error.
    viewModel._uiState.update {
        it.copy(
            isQueryingLogs = false,
            logsError = CloudWatchAlarmError.ApiError(errorMessage),
        )
    }
}
