package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a metric statistic.
 *
 * @property metric The metric to use.
 * @property period The period for the statistic.
 * @property stat The statistic.
 */
@Serializable
data class MetricStat(
    @SerialName("Metric") val metric: Metric? = null,
    @SerialName("Period") val period: Int? = null,
    @SerialName("Stat") val stat: String? = null
)
