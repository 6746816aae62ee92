/*
 * Models the decoded JSON reply to a metric-data query; metricDataResults must be present, while
 * messages and nextToken default to null when the reply lacks them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KMPCWGetMetricDataResponse(

    @SerialName("Messages")
    val messages: List<KMPCWMessageData>? = null,
    @SerialName("MetricDataResults")
    val metricDataResults: List<KMPCWMetricDataResult>,
    @SerialName("NextToken")
    val nextToken: String? = null
)
