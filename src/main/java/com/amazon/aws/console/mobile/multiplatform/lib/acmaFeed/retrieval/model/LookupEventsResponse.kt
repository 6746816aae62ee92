/*
 * Decodes one page of event lookup results, with the next-page token null when absent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class LookupEventsResponse(
    @SerialName("Events")
    val events: List<JsonElement> = emptyList(),
    @SerialName("NextToken")
    val nextToken: String? = null,
)
