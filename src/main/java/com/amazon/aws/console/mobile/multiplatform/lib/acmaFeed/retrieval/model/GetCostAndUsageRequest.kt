package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request model for retrieving cost and usage data.
 */
@Serializable
internal data class GetCostAndUsageRequest(
    @SerialName("TimePeriod")
    val timePeriod: CeTimePeriod,
    @SerialName("Granularity")
    val granularity: String,
    @SerialName("Metrics")
    val metrics: List<String>,
    @SerialName("GroupBy")
    val groupBy: List<CeGroupDefinition>,
)
