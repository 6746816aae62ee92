/*
 * Carries the conversation and utterance identifiers, the token and the expiration time, all as
 * plain strings for serialization.
 */
package com.amazon.aws.console.mobile.ask_aws.model

import kotlinx.serialization.Serializable

@Serializable
data class UtteranceMetadata(
    val conversationExpirationTime: String,
    val conversationId: String,
    val conversationToken: String,
    val utteranceId: String,
)
