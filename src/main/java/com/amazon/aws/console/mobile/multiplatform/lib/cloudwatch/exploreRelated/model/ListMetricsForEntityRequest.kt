package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request model for the ListMetricsForEntity API.
 * Field names match the JSON body keys expected by the API.
 */
@Serializable
data class ListMetricsForEntityRequest(
    @SerialName("KeyAttributes")
    val KeyAttributes: KeyAttributes,
    @SerialName("NextToken")
    val NextToken: String? = null,
    @SerialName("MaxResults")
    val MaxResults: Int? = null
)
