/*
 * Holds one agent message as an id, role and content string.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer covering all three properties.
 */
@Serializable
data class AgentMessage(
    val id: String,
    val role: String,
    val content: String,
)
