package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import kotlinx.serialization.Serializable

/**
 * endTime, startTime and metricDataQueries are required; the nullable fields default to null when
 * absent.
 */
@Serializable
data class CWGetMetricDataRequestPayload(
    val endTime: String,
    val maxDataPoints: Int? = null,
    val metricDataQueries: List<CWMetricDataQuery>,
    val nextToken: String? = null,
    val scanBy: String? = null,
    val startTime: String,
    val range: Int? = null
)
