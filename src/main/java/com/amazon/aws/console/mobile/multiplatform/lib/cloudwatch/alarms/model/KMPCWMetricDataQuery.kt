package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One query of a GetMetricData request: either a metric-math expression or a metricStat.
 */
@Serializable
data class KMPCWMetricDataQuery(
    @SerialName("Expression")
    val expression: String? = null,
    @SerialName("Id")
    val id: String,
    @SerialName("Label")
    val label: String? = null,
    @SerialName("MetricStat")
    val metricStat: KMPCWMetricStat? = null,
    @SerialName("Period")
    val period: Int? = null,
    @SerialName("ReturnData")
    val returnData: Boolean? = null
)
