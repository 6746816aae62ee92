/*
 * Reports a related-logs exception by setting a UI error, only when canUpdateLogsError() allows
 * it, and by logging a metric on every call.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update

/**
 * Handle unexpected exceptions while determining related logs.
 */
internal suspend fun CloudWatchAlarmViewModel.handleRelatedLogsError(e: Exception) {
    if (canUpdateLogsError()) {
        _uiState.update {
            // A null exception message falls back to the localized failed-to-load text, so the
            // error always carries a message.
            it.copy(logsError = CloudWatchAlarmError.ApiError(e.message ?: Strings.FAILED_TO_LOAD_LOGS.localized()))
        }
    }
    // Runs even when the UI error was skipped; the message may be null.
    logCWMetrics("CW-alarm-related-logs-error", e.message)
}
