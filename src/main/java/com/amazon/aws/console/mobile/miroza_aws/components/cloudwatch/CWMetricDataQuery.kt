package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import kotlinx.serialization.Serializable

/**
 * One query of a GetMetricData request or of a metric alarm: either a metric-math expression or a
 * metricStat. Only id is required.
 */
@Serializable
data class CWMetricDataQuery(
    val expression: String? = null,
    val id: String,
    val label: String? = null,
    val metricStat: CWMetricStat? = null,
    val period: Int? = null,
    val returnData: Boolean? = null
)
