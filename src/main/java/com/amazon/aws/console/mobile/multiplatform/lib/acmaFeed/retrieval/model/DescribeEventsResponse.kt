/*
 * Holds one page of health events as raw JSON, with an optional continuation token.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Missing keys decode to an empty list and null.
 */
@Serializable
data class DescribeEventsResponse(
  val events: List<JsonElement> = emptyList(),
  val nextToken: String? = null,
)
