/*
 * Defines a suspending storage contract for conversations and their utterances, looked up by
 * conversation ID or identity. Two default methods build bulk removals from single-table deletes,
 * so implementers supply only those deletes.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.repository

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Conversation
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceEntity

interface ObnoDorDao {
    suspend fun insertUtterance(utteranceEntity: UtteranceEntity)

    suspend fun getUtterances(conversationId: String, identityArn: String?): List<UtteranceEntity>

    suspend fun insertConversation(conversation: Conversation)

    suspend fun getConversationForIdentity(identity: String): Conversation?

    suspend fun removeConversationDataForIdentity(identity: String) {
        // Utterances go first, then conversations; if the second call throws, the utterances stay
        // removed.
        removeUtterancesForIdentity(identity)
        removeConversationsForIdentity(identity)
    }

    suspend fun removeUtterancesForIdentity(identity: String)

    suspend fun removeUtterance(utterance: UtteranceEntity)

    suspend fun removeConversationsForIdentity(identity: String)

    suspend fun removeExpiredConversationData(timeInMillis: Long) {
        // The same time value goes to both deletes, utterances first.
        removeExpiredUtterances(timeInMillis)
        removeExpiredConversations(timeInMillis)
    }

    suspend fun removeExpiredUtterances(timeInMillis: Long)

    suspend fun removeExpiredConversations(timeInMillis: Long)

}
