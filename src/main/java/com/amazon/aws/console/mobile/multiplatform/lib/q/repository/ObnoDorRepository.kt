package com.amazon.aws.console.mobile.multiplatform.lib.q.repository

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.q.ContextProviderRegistry
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.AdditionalContentEntry
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.AssistantResponseEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ChatMessage
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ConsoleState
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Conversation
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ConversationState
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.MessageMetadataEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QIntentsEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UserInputMessage
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UserInputMessageContext
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.QExtensionsIdentifiers
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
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

  private val regionManager: KMPRegionManagerInterface by inject()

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

  /**
   * Sends the prompt, with the console state the user is in, and streams the answer: each event
   * is folded into the answer utterance, which is handed to onReceive after every change. Intents
   * go to onIntents once the stream has ended, wherever they came in it, so that they decorate the
   * finished answer; the extension whose progress text shows up in the answer goes to
   * onExtensionIdentified. Returns when the stream ends.
   */
  public suspend fun generateResponse(
    prompt: String,
    conversationId: String,
    additionalContent: List<AdditionalContentEntry>?,
    onExtensionIdentified: (QExtensionsIdentifiers) -> Unit,
    onIntents: (QIntentsEvent) -> Unit,
    onReceive: (Utterance) -> Unit,
  ) {
    val consoleState = ContextProviderRegistry.getProvider()?.getCurrentConsoleStateForKMP()
    val request = SendMessageRequest(
      conversationState = ConversationState(
        conversationId = conversationId.ifEmpty { null },
        currentMessage = ChatMessage(
          userInputMessage = UserInputMessage(
            content = prompt,
            userInputMessageContext = UserInputMessageContext(
              // The region is the one the app has selected, whatever the console state holds.
              consoleState = (consoleState ?: ConsoleState()).copy(region = regionManager.getCurrentRegionForKMP().id),
              additionalContext = additionalContent,
            ),
          ),
        ),
      ),
    )
    var answer: Utterance? = null
    val intents = ArrayList<QIntentsEvent>()
    streamResponse(request).collect { event ->
      if (event is QIntentsEvent) {
        intents.add(event)
        return@collect
      }
      if (event is AssistantResponseEvent) {
        QExtensionsIdentifiers.entries
          .firstOrNull { it != QExtensionsIdentifiers.UNKNOWN_EXTENSION && event.content.contains(it.customerFacingName) }
          ?.let(onExtensionIdentified)
      }
      val updated = Utterance.fromExistingUtterance(event, answer, prompt) ?: return@collect
      answer = updated
      // A prompt sent without a conversation starts one: the answer's metadata names it.
      if (event is MessageMetadataEvent && conversationId.isEmpty()) {
        joinNewConversation(event.conversationId)
      }
      onReceive(updated)
    }
    intents.forEach(onIntents)
  }

  /**
   * Stores the conversation the service started for the current identity, so that later prompts
   * continue it and the chat history finds it; the utterances filed before it existed (under no
   * conversation id: the prompt that started it) join it. Without an identity ARN nothing is stored.
   */
  private suspend fun joinNewConversation(newConversationId: String) {
    val arn: String = this.identityService.getCurrentIdentityForKMP()?.arn ?: return
    startConversation(Conversation(newConversationId, identityArn = arn))
    val dao: ObnoDorDao = this.obnoDorDatabase.obnoDorDao()
    dao.getUtterances("", null).forEach { entity: UtteranceEntity ->
      dao.insertUtterance(entity.copy(conversationId = newConversationId))
    }
  }
}
