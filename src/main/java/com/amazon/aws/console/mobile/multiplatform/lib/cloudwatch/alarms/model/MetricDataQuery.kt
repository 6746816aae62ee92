package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A metric query of a metric-math alarm as DescribeAlarms returns it; every key may be absent.
 */
@Serializable
data class MetricDataQuery(
    @SerialName("Expression") val expression: String? = null,
    @SerialName("Id") val id: String? = null,
    @SerialName("Label") val label: String? = null,
    @SerialName("MetricStat") val metricStat: MetricStat? = null,
    @SerialName("Period") val period: Int? = null,
    @SerialName("ReturnData") val returnData: Boolean? = null
)
