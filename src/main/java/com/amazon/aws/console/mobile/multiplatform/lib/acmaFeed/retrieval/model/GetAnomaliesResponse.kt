package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** Response model for retrieved anomalies; each anomaly is kept as raw JSON. */
@Serializable
data class GetAnomaliesResponse(
    @SerialName("Anomalies")
    val anomalies: List<JsonElement> = emptyList(),
    @SerialName("NextPageToken")
    val nextPageToken: String? = null,
)
