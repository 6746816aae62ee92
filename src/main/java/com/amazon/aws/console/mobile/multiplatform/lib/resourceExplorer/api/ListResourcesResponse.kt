/*
 * Decodes one page of resource listing results, together with a view ARN and a continuation token.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys leave fields null rather than failing decoding.
 */
@Serializable
data class ListResourcesResponse(
    @SerialName("NextToken")
    val nextToken: String? = null,
    @SerialName("Resources")
    val resources: List<ResourceExplorerResource>? = null,
    @SerialName("ViewArn")
    val viewArn: String? = null,
)
