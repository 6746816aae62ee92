package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response from the Cost Explorer GetCostAndUsage API.
 */
@Serializable
data class GetCostAndUsageResponse(
    @SerialName("ResultsByTime")
    val resultsByTime: List<CostResultByTime> = emptyList(),
    @SerialName("NextPageToken")
    val nextPageToken: String? = null
)
