/*
 * Serializable metric entry holding a name, a unit, a FetchPriority and a nullable numeric value.
 */
package com.amazon.aws.console.mobile.core.metrics

import analytics.FetchPriority
import analytics.MetricUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the name is required; omitting the rest gives a value of 1.0 in Count units.
 */
@Serializable
data class EMFMetric(
    @SerialName("name")
    val name: String,
    val unit: MetricUnit = MetricUnit.Count,
    val storageResolution: FetchPriority = FetchPriority.STANDARD,
    val value: Double? = 1.0
)
