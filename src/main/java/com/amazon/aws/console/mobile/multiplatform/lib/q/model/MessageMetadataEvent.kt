/*
 * Streaming event that carries the conversation and utterance identifiers for a message.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageMetadataEvent(
    val conversationId: String,
    val utteranceId: String
) : QStreamingEvent()
