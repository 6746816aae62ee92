/*
 * Serializable reply with an optional error and layout string, both defaulting to null.
 */
package com.amazon.aws.console.mobile.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LayoutResponse(
    val error: String? = null,
    val layout: String? = null
)
