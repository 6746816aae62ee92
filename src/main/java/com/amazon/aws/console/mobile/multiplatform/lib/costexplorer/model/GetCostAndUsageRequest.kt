package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request for the Cost Explorer GetCostAndUsage API.
 *
 * [timePeriod], [granularity] and [metrics] are required. [nextPageToken] enables pagination.
 */
@Serializable
data class GetCostAndUsageRequest(
    @SerialName("TimePeriod")
    val timePeriod: CostDateInterval,
    @SerialName("Granularity")
    val granularity: String,
    @SerialName("Metrics")
    val metrics: List<String>,
    @SerialName("GroupBy")
    val groupBy: List<CostGroupBy>? = null,
    @SerialName("Filter")
    val filter: CostExpression? = null,
    @SerialName("NextPageToken")
    val nextPageToken: String? = null
)
