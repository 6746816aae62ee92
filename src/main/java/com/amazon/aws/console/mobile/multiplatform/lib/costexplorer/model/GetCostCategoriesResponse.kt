/*
 * Decodes one page of cost category names and values from JSON, plus an optional continuation
 * token.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to empty lists or a null token.
 */
@Serializable
data class GetCostCategoriesResponse(
    @SerialName("CostCategoryNames") val costCategoryNames: List<String> = emptyList(),
    @SerialName("CostCategoryValues") val costCategoryValues: List<String> = emptyList(),
    @SerialName("NextPageToken") val nextPageToken: String? = null,
)
