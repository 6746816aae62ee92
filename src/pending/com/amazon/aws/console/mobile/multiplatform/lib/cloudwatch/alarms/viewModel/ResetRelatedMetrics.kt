/*
 * Clears the cached related metrics and any error, and records the time range key the now-empty
 * cache belongs to.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

private suspend fun CloudWatchAlarmViewModel.resetRelatedMetrics(timeRangeKey: Any?) {
    dataStateFlow.update {
        it.copy(
            relatedMetrics = emptyList(),
            relatedMetricsErrorMessage = null,
            isRelatedMetricsError = false,
            relatedMetricsCachedTimeRangeKey = timeRangeKey
        )
    }
}
