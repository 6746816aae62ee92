/*
 * Serializable chat request state whose trigger type defaults to MANUAL and whose conversation id
 * may be null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class ConversationState(
    val chatTriggerType: String = "MANUAL",
    val conversationId: String? = null,
    val currentMessage: ChatMessage
)
