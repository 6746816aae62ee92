/*
 * Models the JSON request body of a CloudWatch metric-data query; SerialName maps each property to
 * its PascalCase key, and only the times and queries have no default.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only range has no SerialName, so its key is the Kotlin property name.
 */
@Serializable
data class KMPCWGetMetricDataRequestPayload(
    @SerialName("EndTime")
    val endTime: Long,
    @SerialName("MaxDatapoints")
    val maxDataPoints: Int? = null,
    @SerialName("MetricDataQueries")
    val metricDataQueries: List<KMPCWMetricDataQuery>,
    @SerialName("NextToken")
    val nextToken: String? = null,
    @SerialName("ScanBy")
    val scanBy: String? = null,
    @SerialName("StartTime")
    val startTime: Long,
    val range: Int? = null,

)
