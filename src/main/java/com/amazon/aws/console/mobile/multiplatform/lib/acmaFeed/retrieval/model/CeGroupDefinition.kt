/*
 * Maps a Type and Key string pair to JSON; this class is public, unlike the internal models beside
 * it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class CeGroupDefinition(
    @SerialName("Type") val type: String,
    @SerialName("Key") val key: String
)
