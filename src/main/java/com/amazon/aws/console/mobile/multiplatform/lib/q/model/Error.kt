/*
 * Serializable error body in which only resultCode is required and metadata is read from the
 * literal JSON key $metadata.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Error(
    @SerialName("\$metadata")
    val metadata: ResponseMetadata? = null,
    val resultCode: String,
    val message: String? = null,
    val stack: String? = null
)
