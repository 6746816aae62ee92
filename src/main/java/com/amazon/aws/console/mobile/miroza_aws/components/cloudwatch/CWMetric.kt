/*
 * Serializable metric description where metricName must be present to decode, while dimensions and
 * namespace may be omitted and stay null.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import kotlinx.serialization.Serializable

@Serializable
data class CWMetric(
    val dimensions: List<CWDimension>? = null,
    val metricName: String,
    val namespace: String? = null
)
