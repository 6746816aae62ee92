/*
 * Serializable metric result: the metric itself, with optional error text and chart points.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

@Serializable
data class MetricResponse(
    val error: String? = null,
    val metric: MetricData,
    val points: List<ChartPoint>? = null)
