package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.MetricDataState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint
import kotlinx.coroutines.flow.update

/**
 * Replaces the whole entry for metricId with the given points and loading off. An empty list is
 * stored as is, and nothing from the previous entry for that id is kept.
 */
internal suspend fun CloudWatchAlarmViewModel.relatedMetricDataLoaded(
    points: List<KMPChartPoint>,
    metricId: String,
) {
    // Get the current map or create a new one
    val currentData = dataState.value.relatedMetricsData ?: emptyMap()

    // Replace the entire map with a new one that has the updated entry
    dataStateFlow.update {
        it.copy(
            relatedMetricsData = currentData +
                (
                    metricId to
                        MetricDataState(
                            data = points,
                            isLoading = false,
                        )
                ),
        )
    }
}
