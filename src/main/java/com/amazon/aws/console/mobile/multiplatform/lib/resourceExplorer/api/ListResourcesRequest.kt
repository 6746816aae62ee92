/*
 * Builds a resource listing request whose fields serialize under the capitalized JSON keys
 * Filters, MaxResults, NextToken and ViewArn.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers set only the filters, page size, token or view they
 * need.
 */
@Serializable
data class ListResourcesRequest(
    @SerialName("Filters")
    val filters: ResourceFilters? = null,
    @SerialName("MaxResults")
    val maxResults: Int? = null,
    @SerialName("NextToken")
    val nextToken: String? = null,
    @SerialName("ViewArn")
    val viewArn: String? = null,
)
