/*
 * Prepares the related-metrics data state for a fetch, clearing any error and either keeping or
 * discarding the cached metrics.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

private suspend fun CloudWatchAlarmViewModel.updateRelatedMetrics(isLoadMore: Boolean, timeRangeKey: Any?) {
    dataStateFlow.update {
        // Loading more keeps the metrics and time range already cached; otherwise start over.
        val previousRelatedMetrics = if (isLoadMore) it.relatedMetrics else emptyList()
        // When loading more, the timeRangeKey argument is ignored; otherwise it replaces the
        // cached key, giving the same result as resetRelatedMetrics.
        val previousTimeRangeKey = if (isLoadMore) it.relatedMetricsCachedTimeRangeKey else timeRangeKey
        it.copy(
            relatedMetrics = previousRelatedMetrics,
            relatedMetricsErrorMessage = null,
            isRelatedMetricsError = false,
            relatedMetricsCachedTimeRangeKey = previousTimeRangeKey,
        )
    }
}
