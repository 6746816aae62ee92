package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model

import kotlinx.serialization.Serializable

@Serializable
data class Metric(
    val Namespace: String,
    val MetricName: String,
    val Dimensions: List<Dimension>,
    val SuggestedStats: List<String>,
)
