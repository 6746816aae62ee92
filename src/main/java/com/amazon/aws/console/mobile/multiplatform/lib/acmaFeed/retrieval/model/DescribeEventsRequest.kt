/*
 * Request body pairing a health event filter with a per-page result cap.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.Serializable

@Serializable
data class DescribeEventsRequest(
  val filter: HealthEventFilter,
  val maxResults: Int,
)
