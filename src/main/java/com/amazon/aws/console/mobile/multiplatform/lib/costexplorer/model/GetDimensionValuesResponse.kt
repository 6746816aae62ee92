/*
 * Serializable response holding one page of dimension values and the token for requesting the next
 * page.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so a payload missing either key still decodes, giving an empty list
 * or a null token.
 */
@Serializable
data class GetDimensionValuesResponse(
    @SerialName(value = "DimensionValues")
    val dimensionValues: List<DimensionValue> = emptyList(),

    @SerialName(value = "NextPageToken")
    val nextPageToken: String? = null,
)
