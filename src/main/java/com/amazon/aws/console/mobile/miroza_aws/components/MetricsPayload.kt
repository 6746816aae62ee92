/*
 * Holds a metric's display name with optional statistic, unit and metric data; when decoded, only
 * displayName is required.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

@Serializable
data class MetricsPayload(
    val displayName: String,
    val statistic: String? = null,
    val unit: String? = null,
    val metric: MetricData? = null,
)
