/*
 * Holds resource search results decoded from JSON whose keys are the capitalized names given by
 * SerialName.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to empty or null; isSearchApi uses its own
 * name as key.
 */
@Serializable
data class SearchResponse(
    @SerialName("Resources") val resources: List<ResourceDTO> = emptyList(),
    @SerialName("NextToken") val nextToken: String? = null,
    @SerialName("Count") val count: ResourceCount? = null,
    @SerialName("ViewArn") val viewArn: String? = null,
    val isSearchApi: Boolean = false,
)
