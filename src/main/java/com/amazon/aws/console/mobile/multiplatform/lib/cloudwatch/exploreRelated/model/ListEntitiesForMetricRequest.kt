package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model

import kotlinx.serialization.Serializable

/**
 * Request payload for listing entities for a metric
 */
@Serializable
data class ListEntitiesForMetricRequest(
    val Namespace: String,
    val MetricName: String,
    val Dimensions: List<Dimension>,
)
