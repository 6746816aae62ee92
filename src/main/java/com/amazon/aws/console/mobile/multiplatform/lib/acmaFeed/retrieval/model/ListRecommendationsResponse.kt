/*
 * Holds one page of recommendation summaries as raw JSON, with an optional token for the next
 * page.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class ListRecommendationsResponse(
    val recommendationSummaries: List<JsonElement> = emptyList(),
    val nextToken: String? = null,
)
