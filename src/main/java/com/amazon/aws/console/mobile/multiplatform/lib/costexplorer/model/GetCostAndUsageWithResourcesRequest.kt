/*
 * Holds a cost-and-usage-with-resources request, serialized by kotlinx.serialization under the
 * capitalized key names in each SerialName.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Time period, granularity and metrics are required; grouping, filter and page token default to
 * null.
 */
@Serializable
data class GetCostAndUsageWithResourcesRequest(
    @SerialName("TimePeriod") val timePeriod: CostDateInterval,
    @SerialName("Granularity") val granularity: String,
    @SerialName("Metrics") val metrics: List<String>,
    @SerialName("GroupBy") val groupBy: List<CostGroupBy>? = null,
    @SerialName("Filter") val filter: CostExpression? = null,
    @SerialName("NextPageToken") val nextPageToken: String? = null,
)
