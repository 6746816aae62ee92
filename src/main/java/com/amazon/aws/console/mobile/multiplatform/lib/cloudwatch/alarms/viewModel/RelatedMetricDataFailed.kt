package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.MetricDataState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric
import kotlinx.coroutines.flow.update

/**
 * Replaces the entry for metricId with a failed state, using fixed text when the exception has no
 * message. The log includes the metric name so failures of different related metrics can be told
 * apart.
 */
internal suspend fun CloudWatchAlarmViewModel.relatedMetricDataFailed(
    e: Exception,
    metricId: String,
    metric: Metric,
) {
    // Get the current map or create a new one
    val currentData = dataState.value.relatedMetricsData ?: emptyMap()

    // Replace the entire map with a new one that has the updated entry
    dataStateFlow.update {
        it.copy(
            relatedMetricsData =
            currentData +
                (
                    metricId to
                        MetricDataState(
                            isLoading = false,
                            error = e.message ?: "Failed to load metric data",
                        )
                ),
        )
    }
    logCWMetrics(
        "CW-alarm-load-related-metric-data-error",
        "${metric.metricName}: ${e.message}",
    )
}
