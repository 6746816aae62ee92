package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Response for GetTags */
@Serializable
public data class GetTagsResponse(
    @SerialName("Tags") val tags: List<String> = emptyList(),
    @SerialName("ReturnSize") val returnSize: Int? = null,
    @SerialName("TotalSize") val totalSize: Int? = null,
    @SerialName("NextPageToken") val nextPageToken: String? = null,
)
