/*
 * Serializable page of notification events, each left as undecoded JSON.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Missing fields decode to an empty list and a null token.
 */
@Serializable
data class ListNotificationEventsResponse(
    val notificationEvents: List<JsonElement> = emptyList(),
    val nextToken: String? = null,
)
