package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint

/**
 * Load state of one related metric's chart data: its points, whether a load runs, and the error
 * of the last failed load.
 */
data class MetricDataState(
    val data: List<KMPChartPoint>? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
) {
    val chartPoints: List<KMPChartPoint>?
        get() = data
}
