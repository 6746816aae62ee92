/*
 * Serializable entity record: the JSON __type key maps by @SerialName, KeyAttributes is required
 * and Attributes defaults to null when absent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class Entity(
    @SerialName("__type")
    val __type: String,
    val Attributes: Map<String, String>? = null,
    val KeyAttributes: KeyAttributes
)
