package com.amazon.aws.console.mobile.multiplatform.lib.network.model

import kotlinx.serialization.Serializable

/**
 * Generic wrapper for API response messages.
 *
 * @param message The message content from the API response.
 */
@Serializable
data class NetworkResponseMessage (
    val message: String
)
