package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.b_2

/**
 * Defaults let a body missing either field still decode, as empty or null.
 */
@Serializable
data class ListManagedNotificationEventsResponse(
    val managedNotificationEvents: List<b_2> = emptyList(),
    val nextToken: String? = null,
)
