/*
 * Holds a search request body, encoded as JSON with capitalized keys.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only queryString has no default, and the others stay null unless set.
 */
@Serializable
data class SearchRequest(
    @SerialName("QueryString")
    val queryString: String,
    @SerialName("MaxResults")
    val maxResults: Int? = null,
    @SerialName("NextToken")
    val nextToken: String? = null,
    @SerialName("ViewArn")
    val viewArn: String? = null
)
