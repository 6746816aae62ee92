/*
 * Mutable per-conversation session record: only conversationId is fixed, while token, expiration
 * and last utterance id can be updated.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

data class Conversation(
    val conversationId: String,
    var expiration: Long = 0L,
    var identityArn: String,
    var conversationToken: String = "",
    var previousResponseUtteranceId: String? = null
)
