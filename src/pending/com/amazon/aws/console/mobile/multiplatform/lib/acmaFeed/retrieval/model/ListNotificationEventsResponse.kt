package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.b_2

/**
 * Missing notificationEvents decodes as an empty list, missing nextToken as null.
 */
@Serializable
data class ListNotificationEventsResponse(
    val notificationEvents: List<b_2> = emptyList(),
    val nextToken: String? = null,
)
