/*
 * Serializable record of one client signal: where it came from, how it is classified, its text,
 * region and timestamp.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs every field except candidateArns, which defaults to empty, and regionScope, which
 * defaults to null.
 */
@Serializable
data class ClientSignal(
    val source: String,
    val type: String,
    val category: String,
    val title: String,
    val detail: String,
    val candidateArns: List<String> = emptyList(),
    val region: String,
    val timestamp: String,
    @SerialName("regionScope") val regionScope: String? = null,
)
