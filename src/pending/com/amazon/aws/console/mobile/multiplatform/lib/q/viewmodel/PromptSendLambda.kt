/*
 * Sends one user prompt to the chat backend and shows the streamed answer as a single assistant
 * utterance that grows chunk by chunk. invoke first resets the screen, then appends and persists
 * the user utterance. It builds a SendMessageRequest that carries the current console context and
 * collects the response stream. The view model's streamGeneration is compared with myGeneration so
 * that a newer prompt can silence this stream. After the stream ends it marks the answer complete
 * and records display metrics; on an exception it maps the HTTP status to screen state,
 * re-authentication and error metrics, and both paths then reach clearState on the main
 * dispatcher.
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
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.acmaMetricApiEvent
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.q.ContextProviderRegistry
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.AssistantResponseEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ChatMessage
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ConsoleState
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ConversationState
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ErrorEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Reference
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SendMessageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLink
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UserInputMessage
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UserInputMessageContext
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceContent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.FormatType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.InteractionComponentType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.QExtensionsIdentifiers
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.SpeakerType
import io.ktor.http.HttpStatusCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import uuid.randomUuid

/** Sends a prompt to Amazon Q and handles the streamed response. */
class PromptSendLambda(
    private val viewModel: ObnoDorViewModel,
    private val prompt: String,
    private val qExtension: kotlin.jvm.internal.Ref.ObjectRef<QExtensionsIdentifiers>,
    private val updateScroll: (Int) -> Unit,
    private val myGeneration: Long,
) {
    /**
     * Fills the event builder that acmaMetricApiEvent supplies as the lambda receiver in the catch
     * block. It sets the API key, numeric status, response type, current region, feature and
     * identity type name, and the identity name is null when no identity is signed in.
     */
    private fun applyApiErrorMetrics(
        api: NetworkException.API,
        model: ObnoDorViewModel,
        builder: ACMAMetricAPIEventBuilder,
    ) {
        builder.apiKey(ACMAAPIKey.AMAZON_Q_CHAT)
        // statusCode.value is the numeric code, for example 403 for Forbidden.
        builder.responseCode(api.statusCode.value)
        builder.responseType(ACMAResponseType.NIKEBIRD)
        builder.selectedRegion(
            model.regionManager.currentRegionForKMP.id,
        )
        builder.feature(ACMAFeature.AMAZON_Q)
        builder.identityType(model.identityService.currentIdentityForKMP?.name)
    }
    /**
     * Order matters: the screen is reset and the user utterance is shown before the request goes
     * out, so the prompt appears even if streaming fails.
     */
    suspend operator fun invoke() {
        if (viewModel.isFirstTimeObnoDorUser()) {
            viewModel.setFirstTimeUserExperience()
        }

        // A previous failure can leave the screen in another state, such as NO_PERMISSION set by
        // the Forbidden branch below, so it is switched back to DEFAULT before the new answer is
        // rendered.
        if (viewModel.screenState.value.obnoDorViewState != ObnoDorViewState.DEFAULT) {
            viewModel.showDefaultScreen()
        }
        // Declared var because the conversation id may be replaced just below. orEmpty keeps the
        // id non-null when no conversation exists yet.
        var userUtterance: Utterance =
            Utterance.RegularUtterance(
                utteranceId = randomUuid().toString(),
                utteranceContent =
                    UtteranceContent(
                        prompt,
                        mutableListOf<Reference>(),
                        mutableListOf<SupplementaryWebLink>(),
                        mutableListOf<ErrorEvent>(),
                    ),
                formatType = FormatType.PlainText,
                speakerType = SpeakerType.User,
                timestamp = viewModel.awsClock.currentTimeMillis(),
                conversationId = viewModel.currentConversation.value?.conversationId.orEmpty(),
                errorMessage = null,
                messageType = "TEXT",
            )
        // When the identity has an ARN, the utterance's conversationId becomes that ARN, and the
        // assistant reply later copies it. The cast holds because userUtterance has only been
        // assigned a RegularUtterance above.
        viewModel.identityService.currentIdentityForKMP
            ?.arn
            ?.let {
                userUtterance =
                    (userUtterance as Utterance.RegularUtterance).copy(conversationId = it)
            }

        // The size is read before the add, so it is the index the user utterance will occupy. For
        // example, with 4 cached utterances the prompt lands at index 4 and the reply is expected
        // at 5, the index scrolled to during streaming.
        val userUtteranceIndex = viewModel.cachedUtterances.size

        // The cached list and the scroll callback are touched on the main dispatcher.
        withContext(Dispatchers.Main) {
            viewModel.addUtterance(userUtterance)
            updateScroll(viewModel.cachedUtterances.lastIndex)
        }

        // Persisting runs outside the try block, so a failure here leaves invoke before the
        // request is sent and before clearState runs.
        viewModel.obnoDorRepository.insertUtterance(userUtterance)

        try {
            var responseUtterance: Utterance? = null
            viewModel.acmaMetricService.startPerformanceTrace(
                ACMAPerformanceMetric.AMAZON_Q_STREAMING_ASK_QUESTION.key,
            )
            // The provider may be null, and then every console field is null. In that case the url
            // template below yields the literal text "null/null", because Kotlin string templates
            // render null that way.
            val consoleState =
                ContextProviderRegistry.provider?.getCurrentConsoleStateForKMP()
            // Newlines are stripped from the text sent to the backend, so "list\nbuckets" goes out
            // as "listbuckets". The displayed utterance keeps the original prompt.
            val currentMessage =
                ChatMessage(
                    userInputMessage =
                        UserInputMessage(
                            content = prompt.replace("\n", ""),
                            userInputMessageContext =
                                UserInputMessageContext(
                                    consoleState =
                                        ConsoleState(
                                            consoleUrl = consoleState?.consoleUrl,
                                            region = viewModel.regionManager.currentRegionForKMP.id,
                                            url =
                                                "${consoleState?.serviceId}/${consoleState?.serviceConsolePage}",
                                            service = consoleState?.serviceId,
                                            serviceSubconsolePage = consoleState?.serviceSubconsolePage,
                                            taskName = consoleState?.taskName,
                                        ),
                                    clientSideFeatureFlags =
                                        viewModel.buildClientSideFeatureFlags(),
                                ),
                        ),
                )
            // The request uses the view model's conversation id, not the ARN override applied to
            // the local utterance. It is null when no conversation exists yet.
            val request =
                SendMessageRequest(
                    conversationState =
                        ConversationState(
                            conversationId = viewModel.currentConversation.value?.conversationId,
                            currentMessage = currentMessage,
                        ),
                )
            // Baseline for the first-chunk latency measured during collection.
            val requestStartTime = viewModel.awsClock.currentTimeMillis()
            // Holds the full answer so far, and stays null until the first message chunk arrives.
            var streamedText: String? = null
            var timeTilStartedToShowResponse: Long? = null
            // The set keeps each component type once, in the order it was first seen, so the
            // joined metric value lists no duplicates.
            val interactionComponentTypesSeen = LinkedHashSet<InteractionComponentType>()

            // collect suspends until the stream completes or throws, and a throw jumps to the
            // catch block below.
            viewModel.obnoDorRepository.streamResponse(request).collect {
                // Events of a stream that a newer prompt has replaced are dropped
                if (viewModel.streamGeneration != myGeneration) return@collect
                // Only message chunks and interaction component events are handled; every other
                // event type is ignored.
                when (it) {
                    is AssistantResponseEvent.MessageEvent -> {
                        // Set only on the first message chunk. For example, a request started at
                        // 1000 ms whose first chunk arrives at 1350 ms stores 350.
                        if (timeTilStartedToShowResponse == null) {
                            timeTilStartedToShowResponse =
                                viewModel.awsClock.currentTimeMillis() - requestStartTime
                        }
                        // Each chunk is appended and the whole text replaces the utterance text,
                        // so chunks "Hel" and "lo" leave the utterance showing "Hello".
                        val text = streamedText.orEmpty() + it.content
                        streamedText = text
                        val current = responseUtterance
                        // The first chunk finds responseUtterance null and creates the reply.
                        // Later chunks find the RegularUtterance created then and update it in
                        // place.
                        if (current is Utterance.RegularUtterance) {
                            val updated =
                                current.copy(
                                    utteranceContent = current.utteranceContent.copy(text = text),
                                )
                            viewModel.updateUtterance(updated)
                            responseUtterance = updated
                        } else {
                            // The reply is rendered as Markdown and reuses the user utterance's
                            // conversationId, including the ARN override.
                            val created =
                                Utterance.RegularUtterance(
                                    utteranceId = randomUuid().toString(),
                                    utteranceContent =
                                        UtteranceContent(
                                            text,
                                            mutableListOf<Reference>(),
                                            mutableListOf<SupplementaryWebLink>(),
                                            mutableListOf<ErrorEvent>(),
                                        ),
                                    formatType = FormatType.Markdown,
                                    speakerType = SpeakerType.Assistant,
                                    timestamp = viewModel.awsClock.currentTimeMillis(),
                                    conversationId = userUtterance.conversationId,
                                    messageType = "TEXT",
                                )
                            withContext(Dispatchers.Main) { viewModel.addUtterance(created) }
                            responseUtterance = created
                        }
                        // Scrolls to the slot after the user utterance on every chunk, so the view
                        // follows the growing answer.
                        withContext(Dispatchers.Main) { updateScroll(userUtteranceIndex + 1) }
                    }
                    is AssistantResponseEvent.InteractionComponentEvent -> {
                        // Component events are only counted for the metric below; nothing is added
                        // to the conversation for them.
                        interactionComponentTypesSeen.add(it.componentType)
                    }
                    else -> {}
                }
            }

            // Marks the response complete unless a newer prompt took over the stream
            val response = responseUtterance
            // The generation is checked again because a newer prompt may have taken over after the
            // last event. responseUtterance is also null when no message chunk arrived, and then
            // nothing is marked complete.
            if (response != null && viewModel.streamGeneration == myGeneration) {
                // withCommon returns a copy with the completion flag set; the stored utterance is
                // replaced, not mutated.
                val completedUtterance = response.withCommon(isComplete = true)
                viewModel.updateUtterance(completedUtterance)
                // The completed reply is written into the last cache slot, which assumes the reply
                // is still last. For example, a size of 6 writes index 5, and an empty list is
                // skipped.
                val lastIndex = viewModel.cachedUtterances.size - 1
                if (lastIndex >= 0) {
                    withContext(Dispatchers.Main) {
                        viewModel.cachedUtterances[lastIndex] = completedUtterance
                    }
                }
            }

            // This record and the two logs after it run whenever the stream ends without an
            // exception, even if no text arrived or the generation changed. The ids then render as
            // "null". qExtension.element is read at this point, so it reflects the extension
            // selected now, not the one current at construction.
            viewModel.acmaMetricService.recordEvent(
                ACMAMetricHelper.nativeViewMetric(
                    nativeView = ACMAViewName.VIEW_Q_RESPONSE_COMPLETED_DISPLAYED,
                    viewId =
                        "${responseUtterance?.utteranceId}, ${responseUtterance?.conversationId}, " +
                            "${viewModel.awsClock.currentTimeMillis()}",
                    identityType =
                        viewModel.identityService.currentIdentityForKMP?.type.toString(),
                    extensionName = qExtension.element.extensionName,
                ),
            )
            // Carries the same identifiers as the event above, but as EMF properties, and uses the
            // reply's utteranceId as the request id.
            viewModel.acmaMetricService.putLogEvent(
                CloudWatchMetric(
                    emfMetric = EMFMetric(emfMetricName = "ui_aq_v_response_displayed"),
                    requestId = responseUtterance?.utteranceId,
                    properties =
                        mapOf(
                            "extension" to qExtension.element.name,
                            "conversation_id" to responseUtterance?.conversationId,
                            "time_stamp_ms_client" to
                                viewModel.awsClock.currentTimeMillis().toString(),
                        ),
                ),
            )
            // Logs the same display event again, with the details joined into one comma-separated
            // string.
            viewModel.acmaMetricService.log(
                PanoramaMetric(
                    "ui_aq_v_response_displayed",
                    details =
                        "${qExtension.element.name}, ${responseUtterance?.utteranceId}, " +
                            "${responseUtterance?.conversationId}, " +
                            "${viewModel.awsClock.currentTimeMillis()}",
                ),
            )
            // Recorded only when the stream carried component events. The types are joined by
            // commas in first-seen order, for example "A,B".
            if (interactionComponentTypesSeen.isNotEmpty()) {
                viewModel.acmaMetricService.recordEvent(
                    ACMAMetricHelper.viewMetric(
                        viewName =
                            ACMAViewName.VIEW_Q_INTERACTION_COMPONENT_DISPLAYED.viewName,
                        viewId =
                            "${responseUtterance?.utteranceId}, ${responseUtterance?.conversationId}",
                        identityType =
                            viewModel.identityService.currentIdentityForKMP?.type.toString(),
                        viewType = ACMAViewType.NATIVE,
                        extensionName = qExtension.element.extensionName,
                        metricSegmentation =
                            mapOf(
                                ACMAEventMetricSegmentationKey.INTERACTION_COMPONENT_TYPES.key to
                                    interactionComponentTypesSeen
                                        .joinToString(",") { it.name }
                            ),
                    ),
                )
            }
        } catch (e: Exception) {
            // Every exception clears the fetch state and triggers a connectivity check before the
            // error is classified.
            viewModel.onFetchStateChanged(false)
            viewModel.checkInternetConnectivity()

            // Record error
            when (e) {
                is NetworkException.API -> {
                    // Every branch below records a CloudWatch error metric. Only Forbidden also
                    // changes the screen, and only Unauthorized and the invalid-credentials
                    // BadRequest hand the identity to the networking interceptor.
                    when (e.statusCode) {
                        // Replaces the whole screen state with NO_PERMISSION and the server's
                        // message. The DEFAULT check at the start of the next invoke undoes this.
                        HttpStatusCode.Forbidden -> {
                            // Notify viewModel to update NO_PERMISSION state
                            viewModel.screenStateFlow.update {
                                ObnoDorViewStateWithConfig(
                                    obnoDorViewState = ObnoDorViewState.NO_PERMISSION,
                                    noPermissionErrorMessage = e.message,
                                )
                            }

                            viewModel.acmaMetricService.putLogEvent(
                                CloudWatchMetric(
                                    emfMetric = EMFMetric(emfMetricName = "nt_aq_con_np"),
                                ),
                            )
                        }
                        // The interceptor is called only when an identity is present, and it is
                        // given an empty message.
                        HttpStatusCode.Unauthorized -> {
                            viewModel.identityService.currentIdentityForKMP?.let {
                                viewModel.networkingInterceptor.onUnauthorizedForKMP(
                                    identity = it,
                                    message = "",
                                )
                            }
                            viewModel.acmaMetricService.putLogEvent(
                                CloudWatchMetric(
                                    emfMetric =
                                        EMFMetric(emfMetricName = "nt_aq_chat_e"),
                                ),
                            )
                        }
                        HttpStatusCode.BadRequest -> {
                            // The match is exact string equality, so any other BadRequest message
                            // skips re-authentication and only records the metric.
                            if (e.message == viewModel.invalidCredentialsErrorMessage) {
                                // Invalid credentials are handled like an unauthorized response
                                viewModel.identityService.currentIdentityForKMP?.let {
                                    viewModel.networkingInterceptor.onUnauthorizedForKMP(
                                        identity = it,
                                        message = "",
                                    )
                                }
                            }

                            viewModel.acmaMetricService.putLogEvent(
                                CloudWatchMetric(
                                    emfMetric =
                                        EMFMetric(emfMetricName = "nt_aq_chat_e"),
                                ),
                            )
                        }
                        else -> {
                            viewModel.acmaMetricService.putLogEvent(
                                CloudWatchMetric(
                                    emfMetric =
                                        EMFMetric(emfMetricName = "nt_aq_chat_e"),
                                ),
                            )
                        }
                    }

                    // After the status-specific handling, each API error also records one API
                    // event filled by applyApiErrorMetrics.
                    viewModel.acmaMetricService.recordEvent(
                        acmaMetricApiEvent { applyApiErrorMetrics(e, viewModel, this) },
                    )
                }
                else -> {
                    // Exceptions other than API errors get only the generic chat error metric,
                    // with no screen or identity change.
                    viewModel.acmaMetricService.putLogEvent(
                        CloudWatchMetric(emfMetric = EMFMetric(emfMetricName = "nt_aq_chat_e")),
                    )
                }
            }
        }
        // Runs after both the success path and any caught exception, and is moved to the main
        // dispatcher because it resets prompt state observed by the UI.
        withContext(Dispatchers.Main) { clearState() }
    }

    /**
     * Delegates to the view model, which owns the prompt state.
     */
    private fun clearState() {
        viewModel.clearPromptState()
    }
}
