package com.amazon.aws.console.mobile.multiplatform.lib.q.repository

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Conversation
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QStreamingEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SendMessageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceEntity
import com.amazon.aws.console.mobile.multiplatform.lib.q.service.ObnoDorService
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Aggregates the service and database dependencies for Amazon Q.
 */
public class ObnoDorRepository : KoinComponent {
  /**
   * Dependencies come lazily from Koin, so nothing is resolved until a method first touches it.
   */
  private val obnoDorServiceDelegate: Lazy<com.amazon.aws.console.mobile.multiplatform.lib.q.service.ObnoDorService> =
      this.inject()

  private val obnoDorDatabaseDelegate: Lazy<ObnoDorDatabase> = this.inject()

  private val identityServiceDelegate: Lazy<IdentityServiceDelegate> = this.inject()

  private val awsClockDelegate: Lazy<AwsClock> = this.inject()

  private val obnoDorDatabase: ObnoDorDatabase by obnoDorDatabaseDelegate

  private val obnoDorService: ObnoDorService by obnoDorServiceDelegate

  private val awsClock: AwsClock by awsClockDelegate

  private val identityService: IdentityServiceDelegate by identityServiceDelegate

  /**
   * Get the conversation that is saved for the current identity, if any.
   */
  public suspend fun getConversationForCurrentIdentity(): Conversation? {
    val identity: KMPIdentity? = this.identityService.getCurrentIdentityForKMP()
    val arn: String? = identity?.arn
    // With no current identity or no ARN, nothing is queried and null is returned.
    return arn?.let { id: String ->
      this.obnoDorDatabase.obnoDorDao().getConversationForIdentity(id)
    }
  }

  /**
   * Get the entire list of persisted utterances given a conversation id.
   */
  public suspend fun getUtteranceList(conversationId: String?): List<Utterance> {
    // A null id turns into an empty string, so the DAO always gets a non-null value and presumably
    // finds no rows for a missing conversation.
    val convoId: String = conversationId ?: ""
    // The ARN may be null here and goes straight to the DAO, which decides how a missing identity
    // affects the filter.
    val arn: String? = this.identityService.getCurrentIdentityForKMP()?.arn
    val utterances: List<UtteranceEntity> =
        this.obnoDorDatabase.obnoDorDao().getUtterances(convoId, arn)
    return utterances.map { entity: UtteranceEntity ->
      UtteranceMapperKt.toDomain(entity)
    }
  }

  /**
   * Insert the utterance into the database.
   */
  public suspend fun insertUtterance(utterance: Utterance) {
    this.obnoDorDatabase.obnoDorDao().insertUtterance(UtteranceMapperKt.toEntity(utterance))
  }

  /**
   * Remove any conversations & utterances associated with the given identity.
   */
  public suspend fun removeConversationsForIdentity(identityArn: String) {
    this.obnoDorDatabase.obnoDorDao().removeConversationDataForIdentity(identityArn)
  }

  /**
   * Remove any conversations that have expired by the current time.
   */
  public suspend fun removeExpiredConversations() {
    // Uses AwsClock rather than the system clock, so the expiry cut-off follows that clock's time.
    val currentTimestamp: Long = this.awsClock.currentTimeMillis()
    this.obnoDorDatabase.obnoDorDao().removeExpiredConversationData(currentTimestamp)
  }

  /**
   * Remove an utterance from the database.
   */
  public suspend fun removeUtterance(utterance: Utterance) {
    // Removal goes by the entity built from the utterance, and Room matches the row on its primary
    // key, utteranceId.
    this.obnoDorDatabase.obnoDorDao().removeUtterance(UtteranceMapperKt.toEntity(utterance))
  }

  /**
   * Start a conversation and persist it.
   */
  public suspend fun startConversation(conversation: Conversation) {
    this.obnoDorDatabase.obnoDorDao().insertConversation(conversation)
  }

  /**
   * Stream a response from the Amazon Q service.
   */
  public suspend fun streamResponse(request: SendMessageRequest): Flow<QStreamingEvent> =
      this.obnoDorService.streamResponse(request)
}
