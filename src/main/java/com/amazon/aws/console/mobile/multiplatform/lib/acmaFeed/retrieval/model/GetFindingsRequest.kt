/*
 * Serializable request body that combines finding filters, a list of sort criteria and a result
 * cap, each under its PascalCase SerialName key.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GetFindingsRequest(
    @SerialName("Filters") val filters: AwsSecurityFindingFilters,
    @SerialName("SortCriteria") val sortCriteria: List<SortCriterion>,
    @SerialName("MaxResults") val maxResults: Int,
)
