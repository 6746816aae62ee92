/*
 * Describes a tag lookup over a required time period, serialized under capitalized JSON keys; the
 * tag key, search text and page token are optional and default to null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class GetTagsRequest(
    @SerialName("TimePeriod") val timePeriod: CostDateInterval,
    @SerialName("TagKey") val tagKey: String? = null,
    @SerialName("SearchString") val searchString: String? = null,
    @SerialName("NextPageToken") val nextPageToken: String? = null,
)
