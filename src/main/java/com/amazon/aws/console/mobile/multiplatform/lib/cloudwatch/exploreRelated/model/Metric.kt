/*
 * Maps one metric record to and from JSON with kotlinx.serialization, using capitalized keys such
 * as Namespace and MetricName.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any of the four keys is absent.
 */
@Serializable
data class Metric(
    @SerialName("Namespace") val namespace: String,
    @SerialName("MetricName") val metricName: String,
    @SerialName("Dimensions") val dimensions: List<Dimension>,
    @SerialName("SuggestedStats") val suggestedStats: List<String>,
)
