/*
 * Decodes one page of index entries from JSON; absent Indexes or NextToken keys leave those fields
 * null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListIndexesResponse(
    @SerialName("Indexes")
    val indexes: List<IndexEntry>? = null,
    @SerialName("NextToken")
    val nextToken: String? = null,
)
