/*
 * Serializable conversation start reply; all three fields are required, and expirationTime stays a
 * plain string.
 */
package com.amazon.aws.console.mobile.ask_aws.model

import kotlinx.serialization.Serializable

@Serializable
data class StartConversationResponse(
    val conversationId: String,
    val conversationToken: String,
    val expirationTime: String,
)
