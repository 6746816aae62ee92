package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import kotlinx.serialization.Serializable

/**
 * metricDataQueries is required; the nullable fields default to null when absent (an alarm's
 * payload names the account and region instead of a time range).
 */
@Serializable
data class CWGetMetricDataRequestPayload(
    val endTime: String? = null,
    val maxDataPoints: Int? = null,
    val metricDataQueries: List<CWMetricDataQuery>,
    val nextToken: String? = null,
    val scanBy: String? = null,
    val startTime: String? = null,
    val range: Int? = null,
    val awsAccountId: String? = null,
    val region: String? = null
)
