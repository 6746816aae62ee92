package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.MetricDataState
import kotlinx.coroutines.flow.update

/**
 * The map is read before update, so the new entry joins that snapshot. Any existing entry for
 * metricId is replaced by a fresh loading state, dropping its earlier data or error.
 */
internal suspend fun CloudWatchAlarmViewModel.relatedMetricDataLoading(metricId: String) {
    // Get the current map or create a new one
    val currentData = dataState.value.relatedMetricsData ?: emptyMap()

    // Replace the entire map with a new one that has the updated entry
    dataStateFlow.update {
        it.copy(
            relatedMetricsData = currentData + (metricId to MetricDataState(isLoading = true))
        )
    }
}
