package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request model for retrieving anomalies.
 */
@Serializable
internal data class GetAnomaliesRequest(
    @SerialName("DateInterval")
    val dateInterval: CeDateInterval,
    @SerialName("MaxResults")
    val maxResults: Int,
)
