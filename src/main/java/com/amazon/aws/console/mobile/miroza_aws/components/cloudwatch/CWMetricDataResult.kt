package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import kotlinx.serialization.Serializable

/**
 * The data points of one query of a GetMetricData response; timestamps and values are matched by
 * position. Every field may be absent.
 */
@Serializable
data class CWMetricDataResult(
    val id: String? = null,
    val label: String? = null,
    val messages: List<CWMessageData>? = null,
    val statusCode: String? = null,
    val timestamps: List<Double>? = null,
    val values: List<Double>? = null
)
