package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wraps the lists of metric and composite alarm results and the next pagination token.
 */
@Serializable
data class DescribeAlarmsResponse(
    /** The list of metric alarms. */
    @SerialName("MetricAlarms")
    val metricAlarms: List<MetricAlarmResponse> = emptyList(),
    /** The list of composite alarms. */
    @SerialName("CompositeAlarms")
    val compositeAlarms: List<CompositeAlarmResponse> = emptyList(),
    /** The next token for pagination, if available. */
    @SerialName("NextToken")
    val nextToken: String? = null
)
