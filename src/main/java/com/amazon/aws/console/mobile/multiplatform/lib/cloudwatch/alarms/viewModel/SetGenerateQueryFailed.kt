/*
 * Ends a failed query generation by clearing the logs-query and generating flags and by storing
 * the localized failure text as an API error.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update

/**
 * Set generate query failed state
 */
internal fun CloudWatchAlarmViewModel.setGenerateQueryFailed() {
    // One update sets all three fields, so collectors never see the error while a flag is still
    // set.
    _uiState.update {
        it.copy(
            isQueryingLogs = false,
            logsError = CloudWatchAlarmError.ApiError(Strings.FAILED_TO_GENERATE_QUERY.localized()),
            isGeneratingQuery = false,
        )
    }
}
