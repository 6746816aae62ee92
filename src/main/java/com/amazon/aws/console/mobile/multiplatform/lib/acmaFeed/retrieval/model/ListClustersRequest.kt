/*
 * Serializable request carrying only a maxResults count, required when decoding.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.Serializable

@Serializable
data class ListClustersRequest(
    val maxResults: Int,
)
