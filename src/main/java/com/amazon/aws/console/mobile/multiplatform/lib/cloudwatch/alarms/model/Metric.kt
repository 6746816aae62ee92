package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The metric of a DescribeAlarms metric query; every key may be absent.
 */
@Serializable
data class Metric(
    @SerialName("Namespace") val namespace: String? = null,
    @SerialName("MetricName") val metricName: String? = null,
    @SerialName("Dimensions") val dimensions: List<MetricDimension>? = null
)
