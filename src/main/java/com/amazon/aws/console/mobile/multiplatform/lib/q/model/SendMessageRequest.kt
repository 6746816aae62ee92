/*
 * Serializable message request wrapping the conversation state, with source defaulting to MOBILE
 * and dryRun to false.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class SendMessageRequest(
    val conversationState: ConversationState,
    val source: String = "MOBILE",
    val dryRun: Boolean = false
)
