package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm

// Data class to hold alarm with its chart data
data class AlarmChartData(
    val alarmName: String,
    val metricName: String?,
    val namespace: String?,
    val chartPoints: List<KMPChartPoint>,
    val threshold: Float?,
    val unit: String?,
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    val alarm: CWMetricAlarm? = null,
)
