/*
 * Holds a request for cost category data over a time period, serialized with capitalized keys.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Category name and page token default to null.
 */
@Serializable
data class GetCostCategoriesRequest(
    @SerialName("TimePeriod") val timePeriod: CostDateInterval,
    @SerialName("CostCategoryName") val costCategoryName: String? = null,
    @SerialName("NextPageToken") val nextPageToken: String? = null,
)
