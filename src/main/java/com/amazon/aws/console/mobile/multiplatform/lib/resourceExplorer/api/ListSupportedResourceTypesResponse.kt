/*
 * One page of supported resource types, decoded from JSON.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either field may be missing from the JSON, and then it decodes as null.
 */
@Serializable
data class ListSupportedResourceTypesResponse(
    @SerialName("NextToken") val nextToken: String? = null,
    @SerialName("ResourceTypes") val resourceTypes: List<SupportedResourceType>? = null
)
