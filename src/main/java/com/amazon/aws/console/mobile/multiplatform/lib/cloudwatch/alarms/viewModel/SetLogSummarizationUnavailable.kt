/*
 * Marks log summarization as unsupported in the region by setting the region error, clearing
 * region support and stopping the logs loading indicator, then logs that error as a metric.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import kotlinx.coroutines.flow.update

/**
 * Update state when log summarization is unavailable in the region.
 */
internal suspend fun CloudWatchAlarmViewModel.setLogSummarizationUnavailable() {
    // One error value feeds both the UI state and the metric, so both report the same case.
    val regionError = CloudWatchAlarmError.LogSummarizationNotAvailableInRegion
    _uiState.update {
        it.copy(
            logsError = regionError,
            isRegionSupported = false,
            isLoadingLogs = false
        )
    }
    // Unlike the other related-logs handlers, this update is not gated by canUpdateLogsError().
    logLogsErrorMetric(regionError)
}
