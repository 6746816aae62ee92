/*
 * Serializable response that keeps findings as raw JsonElement values with an optional NextToken.
 * Because of the defaults, a missing key decodes as an empty list or null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class GetFindingsResponse(
    @SerialName("Findings") val findings: List<JsonElement> = emptyList(),
    @SerialName("NextToken") val nextToken: String? = null,
)
