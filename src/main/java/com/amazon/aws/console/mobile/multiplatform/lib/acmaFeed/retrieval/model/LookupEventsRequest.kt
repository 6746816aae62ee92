/*
 * Request body for an event lookup, whose fields serialize under the capitalized names given by
 * SerialName.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LookupEventsRequest(
    @SerialName("LookupAttributes")
    val lookupAttributes: List<CloudTrailLookupAttribute>,
    @SerialName("StartTime")
    val startTime: Long,
    @SerialName("EndTime")
    val endTime: Long,
    @SerialName("MaxResults")
    val maxResults: Int,
)
