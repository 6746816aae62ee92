package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The metric of a GetMetricData query: namespace, name and dimensions.
 */
@Serializable
data class KMPCWMetric(
    @SerialName("Dimensions")
    val dimensions: List<KMPCWDimension>? = null,
    @SerialName("MetricName")
    val metricName: String,
    @SerialName("Namespace")
    val namespace: String? = null
)
