/*
 * Request body asking for one page of supported resource types.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either may be omitted.
 */
@Serializable
data class ListSupportedResourceTypesRequest(
    @SerialName("MaxResults") val maxResults: Int? = null,
    @SerialName("NextToken") val nextToken: String? = null
)
