/*
 * Serializable list-indexes request whose MaxResults, Type and NextToken fields are all optional.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default kotlinx Json settings, fields left at their null default are omitted when encoded.
 */
@Serializable
public data class ListIndexesRequest(
    @SerialName("MaxResults")
    val maxResults: Int? = null,
    @SerialName("Type")
    val type: String? = null,
    @SerialName("NextToken")
    val nextToken: String? = null
)
