/*
 * Handles streamed Q events one at a time, merging each into a growing AI utterance and pushing it
 * into the view model's cached list and repository. The caller shares state with it through
 * Ref.ObjectRef holders, so after each emit it can read the latest AI utterance, the user
 * utterance, the pending intents and the detected extension. Each emit first compares the stream
 * generation and drops the event on a mismatch. Writes to cachedUtterances run on Dispatchers.Main
 * and check the generation again there. A MessageMetadataEvent fills both the user and AI slots
 * and records metrics, while other events overwrite only the last cached slot.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricAPIEventBuilder
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAPerformanceMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAResponseType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.acmaMetricApiEvent
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpResponseCode
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Conversation
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponentsEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.MessageMetadataEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QIntentsEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QStreamingEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ScrollInfo
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.QArtifactCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.InteractionComponentJSONKeys
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.InteractionComponentType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.QExtensionsIdentifiers
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import java.util.Collections
import java.util.LinkedHashSet

/**
 * Collector for processing incoming streaming events from Amazon Q.
 * This collector processes events as they arrive from the flow and updates the UI accordingly.
 */
class PromptSendCollector(
    private val model: ObnoDorViewModel,
    private val myGeneration: Long,
    private val pendingSupportIntent: Ref.ObjectRef<QSupportCaseIntent?>,
    private val pendingArtifactIntent: Ref.ObjectRef<QArtifactCaseIntent?>,
    private val aiUtterance: Ref.ObjectRef<Utterance?>,
    private val userUtterance: Ref.ObjectRef<Utterance>,
    private val qExtension: Ref.ObjectRef<QExtensionsIdentifiers>,
    private val streamingStartTime: Long,
    private val updateScroll: (ScrollInfo) -> Unit,
    private val interactionComponentTypesSeen: LinkedHashSet<InteractionComponentType>,
    private val userUtteranceIndex: Int,
) : FlowCollector<QStreamingEvent> {
    companion object {
        /**
         * Callers must pass a MessageMetadataEvent, since the cast below throws for any other
         * event type. The utterance id and conversation id become the metric's detail and extra
         * detail, and the identity type is null when there is no current identity.
         */
        fun configureMetricEvent(model: ObnoDorViewModel, event: QStreamingEvent, builder: ACMAMetricAPIEventBuilder) {
            builder.apiKey(ACMAAPIKey.AMAZON_Q_CHAT)
            builder.responseCode(HttpResponseCode.Ok.code)
            builder.responseType(ACMAResponseType.NIKEBIRD)
            builder.selectedRegion(model.regionManager.currentRegionForKMP.id)
            builder.detail((event as MessageMetadataEvent).utteranceId)
            builder.extraDetail(event.conversationId)
            builder.feature(ACMAFeature.AMAZON_Q)
            builder.identityType(model.identityService.currentIdentityForKMP?.type?.name)
        }
    }

    override suspend fun emit(value: QStreamingEvent) {
        val event = value
        // Generation guard: if a newer stream has started, discard this stale collector.
        if (model.streamGeneration != myGeneration) return
        // Records which interaction component types appeared in the stream. Entries that are not
        // JSON objects or lack the component key are skipped, and the LinkedHashSet keeps
        // first-seen order and ignores repeats.
        if (event is InteractionComponentsEvent) {
            event.interactionComponentEntries.content.forEach { entry ->
                val next = entry as? JsonObject ?: return@forEach
                val component = (next[InteractionComponentJSONKeys.INTERACTION_COMPONENT.key] as? JsonObject) ?: return@forEach
                InteractionComponentType.fromJsonObject(component)?.let(interactionComponentTypesSeen::add)
            }
        }

        // Handle intent detection
        if (event is QIntentsEvent) {
            // The Elvis fallback keeps an intent found earlier, so a later intents event with no
            // match does not clear it.
            pendingSupportIntent.element = model.handleIntentsEvent(event) ?: pendingSupportIntent.element
            pendingArtifactIntent.element = model.handleArtifactIntentEvent(event) ?: pendingArtifactIntent.element
            // Before any content has arrived there is no utterance to decorate, so the intents are
            // only stored and applied when a later event creates the AI utterance.
            if (aiUtterance.element == null) {
                return
            }
        }
        val existingUtterance = aiUtterance.element
        // Create or update utterance with new event data
        val currentUtterance = Utterance.fromExistingUtterance(
            event,
            existingUtterance,
            (userUtterance.element as Utterance.RegularUtterance).content.body,
        )
        // Pending intents are applied again on every event, so an intent found mid-stream also
        // shows on the utterances that follow.
        val updatedUtterance = model.decorateWithIntent(
            currentUtterance,
            pendingSupportIntent.element,
            pendingArtifactIntent.element,
        )

        // Handle conversation creation for new conversations
        if (event is MessageMetadataEvent && model.shouldStartNewConversation()) {
            // The conversation is created only when both the identity and its ARN are present.
            // Otherwise this step is skipped without error and the stream carries on.
            val currentIdentity = model.identityService.currentIdentityForKMP
            if (currentIdentity != null) {
                val userId = currentIdentity.arn
                if (userId != null) {
                    val conversation = Conversation(updatedUtterance.conversationId, userId = userId)
                    model.currentConversation.value = conversation
                    model.obnoDorRepository.startConversation(conversation)
                }
            }
        }

        // Handle metric events and decoration
        if (event is MessageMetadataEvent) {
            // The metadata event ends the ask-question performance trace started for this prompt.
            model.acmaMetricService.endPerformanceTrace(ACMAPerformanceMetric.AMAZON_Q_STREAMING_ASK_QUESTION.key)

            // Update user utterance metadata and display

            val currentUserUtterance = (userUtterance.element as Utterance.RegularUtterance).copy(
                conversationId = event.conversationId,
            )
            model.updateUtterance(currentUserUtterance)
            // Storing the conversation id in the shared ref lets later events and the caller see
            // the user utterance tied to its conversation.
            userUtterance.element = (userUtterance.element as Utterance.RegularUtterance).copy(
                conversationId = updatedUtterance.conversationId,
            )

            val generation = myGeneration
            // Each slot sits just after the user's. For example, with userUtteranceIndex 4 the
            // user goes to slot 4 and the AI reply to slot 5. The generation is checked again on
            // Main because a newer stream may have started while switching dispatchers.
            withContext(Dispatchers.Main) {
                if (model.streamGeneration == generation) {
                    model.cachedUtterances.set(userUtteranceIndex, currentUserUtterance)
                    model.cachedUtterances.set(userUtteranceIndex + 1, updatedUtterance)
                }
            }
            model.updateUtterance(updatedUtterance)

            model.acmaMetricService.recordEvent(
                acmaMetricApiEvent { configureMetricEvent(model, event, this) },
            )
            // Logs a named EMF metric with the utterance id as its details.
            model.acmaMetricService.putLogEvent(
                CloudWatchMetric(
                    emfLog = EMFMetric(
                        "nt_aq_chat_s_nb",
                    ),
                    details = event.utteranceId,
                ),
            )
        } else {
            // Runs only while the extension is still unknown, so the first one found stays for the
            // rest of the stream. Within an event, the first entry whose text contains any
            // extension's customer-facing name wins, with extensions checked in enum declaration
            // order.
            if (event is InteractionComponentsEvent && qExtension.element == QExtensionsIdentifiers.UNKNOWN_EXTENSION) {
                // Only the first entry that names an extension is taken
                val foundExtension = event.interactionComponentEntries.content.firstNotNullOfOrNull { content ->
                    val contentString = content.toString()
                    QExtensionsIdentifiers.entries.find {
                        contentString.contains(it.customerFacingName)
                    }
                }
                if (foundExtension != null) {
                    qExtension.element = foundExtension
                    // Elapsed time since streaming began, truncated to Int. For example, a start
                    // of 1000 and a current time of 1350 give 350 ms.
                    val timeToExtensionFindInMs = (model.awsClock.currentTimeMillis() - streamingStartTime).toInt()
                    model.acmaMetricService.putLogEvent(
                        CloudWatchMetric(
                            emfLog = EMFMetric(
                                name = ACMAViewName.VIEW_AMAZON_Q_EXTENSION.viewName,
                                unit = EMFMetricUnit.Milliseconds,
                                value = timeToExtensionFindInMs.toDouble(),
                            ),
                            dimensions = Collections.singletonMap(
                                ACMAEventMetricSegmentationKey.EXTENSION.key,
                                foundExtension.extensionName,
                            ),
                            tags = Collections.singletonMap(
                                "appVersion",
                                model.clientConfig.APP_VERSION,
                            ),
                        ),
                    )
                    // Sends the same duration a second time as a native view metric tagged with
                    // the detected extension.
                    model.acmaMetricService.recordEvent(
                        ACMAMetricHelper.nativeViewMetric(
                            viewName = ACMAViewName.VIEW_AMAZON_Q_EXTENSION,
                            identityType = model.identityService.currentIdentityForKMP?.type.toString(),
                            extensionName = qExtension.element.extensionName,
                            duration = timeToExtensionFindInMs,
                        ),
                    )
                }
            }

            // Update cached utterances
            val aiUtteranceIndex = model.cachedUtterances.size - 1
            // An empty cache gives index -1 and skips the update. Otherwise the last slot is
            // overwritten on the assumption that it holds the AI reply for this stream.
            if (aiUtteranceIndex >= 0) {
                val generation = myGeneration
                val utterance = updatedUtterance
                // Generation-guarded update of the last cached utterance on the main dispatcher
                withContext(Dispatchers.Main) {
                    if (model.streamGeneration == generation) {
                        model.cachedUtterances.set(aiUtteranceIndex, utterance)
                    }
                }
                // The repository is updated only if no newer stream has replaced this one during
                // the Main dispatch.
                if (model.streamGeneration == myGeneration) {
                    model.updateUtterance(updatedUtterance)
                }
            }
        }

        // Update scroll position
        if (model.isChatSectionScrolledToBottom.value) {
            // This works out to the cache size, with a floor of 1. For example, size 6 gives 5 + 1
            // = 6, and size 0 gives 0 + 1 = 1.
            val itemCount = model.cachedUtterances.size.let { if (it > 0) it - 1 else it } + 1
            updateScroll(ScrollInfo(itemCount, true))
        }

        // Saved so the next event merges onto this version. Intents-only events that return early
        // above leave it unchanged.
        aiUtterance.element = updatedUtterance
    }
}
