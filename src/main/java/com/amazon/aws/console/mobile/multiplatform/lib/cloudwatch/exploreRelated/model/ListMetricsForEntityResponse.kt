package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response model for the ListMetricsForEntity API.
 * Field names match the JSON keys returned by the API.
 */
@Serializable
data class ListMetricsForEntityResponse(
    @SerialName("Metrics")
    val Metrics: List<Metric>,
    @SerialName("NextToken")
    val NextToken: String? = null
)
