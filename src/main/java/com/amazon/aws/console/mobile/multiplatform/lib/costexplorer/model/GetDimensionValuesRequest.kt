/*
 * Serializable request body asking for the values of one dimension within a time period, with
 * optional sorting, filter, page size and page token.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Context defaults to COST_AND_USAGE; pass nextPageToken from a prior GetDimensionValuesResponse
 * to fetch the following page.
 */
@Serializable
data class GetDimensionValuesRequest(
    @SerialName("TimePeriod")
    val timePeriod: CostDateInterval,

    @SerialName("Dimension")
    val dimension: String,

    @SerialName("Context")
    val context: String = "COST_AND_USAGE",

    @SerialName("SortBy")
    val sortBy: List<CostSortBy>? = null,

    @SerialName("MaxResults")
    val maxResults: Int? = null,

    @SerialName("Filter")
    val filter: CostExpression? = null,

    @SerialName("NextPageToken")
    val nextPageToken: String? = null,
)
