/*
 * Holds Start and End strings; both are required, so decoding JSON that lacks either key fails.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CeTimePeriod(
    @SerialName("Start") val start: String,
    @SerialName("End") val end: String
)
