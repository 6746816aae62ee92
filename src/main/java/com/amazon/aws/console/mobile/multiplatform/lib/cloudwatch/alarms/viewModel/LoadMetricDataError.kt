/*
 * Handles a failed metric data load by dropping the chart points and logging the exception
 * message.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

internal suspend fun CloudWatchAlarmViewModel.loadMetricDataError(e: Exception) {
    dataStateFlow.update {
        it.copy(
            chartPoints = null,
        )
    }
    logCWMetrics("CW-alarm-load-metric-data-error", e.message)
}
