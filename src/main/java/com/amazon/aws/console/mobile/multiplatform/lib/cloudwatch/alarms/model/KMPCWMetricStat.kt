/*
 * Pairs a metric with a period and statistic name. Decoding fails if Metric, Period or Stat is
 * absent, while Unit may be omitted.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class KMPCWMetricStat(
    @SerialName("Metric")
    val metric: KMPCWMetric,
    @SerialName("Period")
    val period: Int,
    @SerialName("Stat")
    val stat: String,
    @SerialName("Unit")
    val unit: String? = null
)
