/*
 * Serializable GetMetricData response where only metricDataResults is required; messages and
 * nextToken may be absent and then stay null.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import kotlinx.serialization.Serializable

@Serializable
data class CWGetMetricDataResponse(
    val messages: List<CWMessageData>? = null,
    val metricDataResults: List<CWMetricDataResult>,
    val nextToken: String? = null
)
