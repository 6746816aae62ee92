/*
 * Models a search reply decoded from JSON with capitalized keys.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let a reply that lacks Resources or NextToken still decode.
 */
@Serializable
data class SearchResponse(
    @SerialName("Count")
    val count: Count? = null,
    @SerialName("NextToken")
    val nextToken: String? = null,
    @SerialName("Resources")
    val resources: List<ResourceExplorerResource>? = null,
    @SerialName("ViewArn")
    val viewArn: String? = null
)
