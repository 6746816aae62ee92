/*
 * Serializable page of managed notification events, each kept as raw JSON.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Defaults let absent fields decode as an empty list and a null token.
 */
@Serializable
data class ListManagedNotificationEventsResponse(
    val managedNotificationEvents: List<JsonElement> = emptyList(),
    val nextToken: String? = null,
)
