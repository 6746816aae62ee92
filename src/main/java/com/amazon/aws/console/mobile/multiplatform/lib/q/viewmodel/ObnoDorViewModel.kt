/*
 * Drives an assistant chat screen. It keeps the screen state, the in-memory chat list and the
 * support-case form as observable Compose state and flows, and sends user actions to the
 * repository, networking, support API and metric services that Koin injects. A prompt goes through
 * handlePromptSend: it appends the user's utterance, streams the reply from the repository into
 * cachedUtterances, and on intent events rewraps the last utterance as a support or artifact
 * utterance. A support intent opens the form through showSupportForm, which checks the case draft,
 * publishes an initial state and runs a loader; attach, edit, review, submit and dismiss then
 * change _supportFormState. A generation counter ties the fetching flag to the newest stream, and
 * every stream runs under one supervisor that onCleared cancels.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.AWSDataParser
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapDetail
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkingServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.API
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.q.ContextProviderRegistry
import com.amazon.aws.console.mobile.multiplatform.lib.support.api.SupportApi
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.AdditionalContentEntry
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Conversation
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ErrorEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QBottomSheetType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QIntentsEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Reference
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ScrollInfo
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLink
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceContent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceCustomerFeedback
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.QArtifactCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.FormatType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.QExtensionsIdentifiers
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.SpeakerType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.WelcomeScreenType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.AddAttachmentsToSetRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.AttachmentValidationFailure
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreateCaseRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreatingCaseStatus
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.FilePickResult
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.PickedFile
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportApiError
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportAttachment
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportFilePicker
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportFormMode
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportFormValidators
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportApiName
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorRepository
import com.amazon.aws.console.mobile.multiplatform.lib.q.tts.SharedTextToSpeech
import com.amazon.aws.console.mobile.multiplatform.lib.q.tts.SharedUtteranceProgressListener
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseField
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseFormState
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseViewKind
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.toFormState
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SharedUtilitiesDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import io.ktor.http.HttpStatusCode
import kotlin.uuid.Uuid
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The constructor callbacks let the host react without a dependency on it: openUrlInAppBrowser is
 * used only on iOS, and onFetchStateChanged receives true when a stream starts and false when the
 * newest stream ends or an access-denied message replaces the form. isFirstTimeUser seeds
 * isFirstTimeObnoDorUser. Every callback defaults to a no-op, so the view model can be built
 * without a host.
 */
@OptIn(kotlin.uuid.ExperimentalUuidApi::class)
class ObnoDorViewModel(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    val isFirstTimeUser: Boolean = false,
    val setFirstTimeUserExperience: () -> Unit = {},
    val openUrlInAppBrowser: (url: String) -> Unit = {},
    val onFetchStateChanged: (Boolean) -> Unit = {}
) : ViewModel(), KoinComponent {

    companion object {
        /**
         * Splits on any run of commas or semicolons together with the whitespace around it, so "a
         * , b;;c" gives a, b and c. parseAdditionalContacts then trims each piece and drops empty
         * ones.
         */
        private val EMAILS_SPLIT_REGEX = Regex("""\s*[,;]+\s*""")
        /**
         * Keys of the client-side feature flags that buildClientSideFeatureFlags attaches to every
         * prompt. Both use FEATURE_FLAG_ENABLED as their value.
         */
        private const val BILLIE_ENABLED_FLAG = "billie-enabled"

        private const val FOLLOWUP_SUGGESTIONS_FLAG = "followup-suggestions-enabled"

        private const val FEATURE_FLAG_ENABLED = "true"

        // Upper bound for the communication body sent with a support case
        private const val SUPPORT_DESCRIPTION_MAX_LEN = 8000
    }

    // Each `by inject()` field is a lazy Koin lookup that resolves on first access. A missing
    // definition therefore fails where the field is first used, not when the view model is
    // constructed.
    internal val networkingService: NetworkingServiceInterface by inject()
    internal val api: API by inject()
    private val clientConfig: ClientConfiguration by inject()
    internal val identityService: IdentityServiceDelegate by inject()
    private val reachabilityService: KMPReachabilityServiceInterface by inject()
    private val obnoDorRepository: ObnoDorRepository by inject()
    internal val supportApi: SupportApi by inject()

    val invalidCredentialsErrorMessage = "The provided credential is invalid."
    // ignoreUnknownKeys lets extra fields pass when this instance parses artifact intents in
    // handleArtifactIntentEvent. prettyPrint gives prettifyJson its indented output.
    private val json = Json {
        prettyPrint = true
        ignoreUnknownKeys = true
    }

    internal val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val acmaMetricService: MetricServiceDelegate by inject()
    private val regionManager: KMPRegionManagerInterface by inject()
    private val networkingInterceptor: KMPNetworkingInterceptorDelegate by inject()

    // Starts in LOADING. Every transition in this class builds a whole new
    // ObnoDorViewStateWithConfig, so a message or welcomeScreenType carried by the previous state
    // is dropped on each change.
    private val screenStateFlow = MutableStateFlow(
        ObnoDorViewStateWithConfig(ObnoDorViewState.LOADING)
    )

    // Read-only view of the single backing flow. Each get() wraps the same MutableStateFlow, so
    // every collector observes the same state.
    val screenState: StateFlow<ObnoDorViewStateWithConfig>
        get() = screenStateFlow.asStateFlow()

    // We hide content in the screen when we are fetching for response from the question
    val isFetchingResponse: MutableState<Boolean> = mutableStateOf(false)

    private val sharedUtilities: SharedUtilitiesDelegate by inject()
    internal val awsClock: AwsClock by inject()
    // Snapshot list that the chat UI renders. It is changed by the stream callbacks, feedback,
    // speech and support-form handlers. Several of these handlers move to Dispatchers.Main before
    // changing it.
    val cachedUtterances: SnapshotStateList<Utterance> = mutableStateListOf()

    // To determine if autoscroll should be turned on or not
    val isChatSectionScrolledToBottom: MutableState<Boolean> = mutableStateOf(true)

    // Bottom sheet state management
    private val _bottomSheetState = MutableStateFlow<QBottomSheetType?>(null)
    // null means no sheet is open. Only one value is held, so opening any sheet replaces the
    // current one.
    val bottomSheetState: StateFlow<QBottomSheetType?> = _bottomSheetState.asStateFlow()

    // Support case form state
    internal val _supportFormState = MutableStateFlow<SupportFormUiState?>(null)
    // null means no form is shown. showSupportForm sets it. A new prompt, clearConversation,
    // dismissSupportForm and the access-denied path set it back to null. Form actions use
    // `it?.copy`, so they do nothing while it is null.
    val supportFormState: StateFlow<SupportFormUiState?> = _supportFormState.asStateFlow()

    // Common
    private var currentStreamingJob: Job? = null
    // Parent of every stream coroutine. Because it is a SupervisorJob, one failing stream does not
    // cancel the others, and cancelling it in onCleared stops all of them together.
    private val streamingSupervisor = SupervisorJob()
    // Filled on the first read of sampleQuestions, so the shuffled order stays the same for the
    // life of the view model.
    private var sampleQuestionsList: List<String>? = null

    // Events
    // Scroll requests for changes the view model makes to the chat on its own (no caller's
    // scroll callback at hand); the chat page follows them once its first reload is done.
    private val _scrollEvents = MutableSharedFlow<ScrollInfo>(extraBufferCapacity = 1)
    // With extraBufferCapacity 1, the non-suspending tryEmit can hand one pending request to a
    // slow collector. When no collector is subscribed, the event is dropped because the flow has
    // no replay.
    val scrollEvents: SharedFlow<ScrollInfo> = _scrollEvents.asSharedFlow()
    private var _openUrl: MutableSharedFlow<String> = MutableSharedFlow()
    val openUrl: SharedFlow<String>
        get() = _openUrl

    // Text to Speech
    internal val textToSpeech: SharedTextToSpeech by inject {
        // This view model, wrapped in UpdateSpeechStateReference, is passed as the Koin parameter
        // when the speech engine is first resolved.
        parametersOf(UpdateSpeechStateReference(this))
    }

    // null until setupConversation or a stream loads a conversation. shouldStartNewConversation
    // compares its identityArn with the current identity to decide whether to look one up again.
    var currentConversation: MutableState<Conversation?> = mutableStateOf(null)

    /**
     * Generation counter for streams. [handlePromptSend] captures the incremented value at
     * launch; its cleanup resets [isFetchingResponse] and calls [onFetchStateChanged]`(false)` only
     * if this is still the current generation, so an older stream cannot clobber a newer one.
     */
    @Volatile
    internal var streamGeneration = 0L

    /**
     * Tracks whether the user is a first-time Amazon Q user
     * Initialized from constructor
     */
    var isFirstTimeObnoDorUser: Boolean = isFirstTimeUser

    /**
     * Prompt queued to be sent later; drained once via [consumeQueuedPrompt].
     */
    private val _queuedPrompt = MutableStateFlow<String?>(null)
    // Exposed as a StateFlow so the UI can observe that a prompt is waiting. Only
    // consumeQueuedPrompt clears it.
    val queuedPrompt: StateFlow<String?> = _queuedPrompt.asStateFlow()

    // Publishes LOADING on viewModelScope and then checks connectivity at once. When the device is
    // offline, the check switches the screen to INTERNET_NOT_AVAILABLE and logs the no-network
    // metrics.
    init {
        // Setup the first screen to show
        // (at once: emitted later from IO, it could follow the chat's first load and leave its spinner)
        viewModelScope.launch {
            screenStateFlow.emit(
                ObnoDorViewStateWithConfig(obnoDorViewState = ObnoDorViewState.LOADING)
            )
        }
        // showError keeps its default of true here, so an offline start moves straight to the
        // offline screen instead of waiting for setupConversation.
        checkInternetConnectivity()
    }

    /**
     * get the data to show in the chat
     */
    suspend fun getUtteranceList(): List<Utterance> {
        // Passes a null id when no conversation is loaded; what comes back then depends on the
        // repository. Every entry is marked as not streaming, so no reloaded utterance shows as
        // still in progress.
        val allUtterances = obnoDorRepository.getUtteranceList(currentConversation.value?.conversationId)
        return allUtterances.map { it.withCommon(isStreaming = false) }
    }

    /**
     * reset and refresh the state in the view model
     */
    @Suppress("LongMethod")
    suspend fun setupConversation() {
        // Try reset the state
        screenStateFlow.emit(
            ObnoDorViewStateWithConfig(obnoDorViewState = ObnoDorViewState.LOADING)
        )
        // Only the conversation lookup is guarded. On success, or on a failure that is neither
        // offline nor UnsupportedOperationException, control falls through to the DEFAULT emission
        // at the end.
        try {
            // Check if a conversation in the DB already exists for the active identity
            currentConversation.value = obnoDorRepository.getConversationForCurrentIdentity()

        } catch (e: Exception) {
            AppLogger.e(e.toString(), "Failed to setup conversation")
            // showError is false so that this branch sets the offline state itself and returns
            // before the permission check runs.
            if (!checkInternetConnectivity(showError = false)) {
                screenStateFlow.update {
                    ObnoDorViewStateWithConfig(
                        obnoDorViewState = ObnoDorViewState.INTERNET_NOT_AVAILABLE
                    )
                }
                return
            }
            // Missing permissions: show the no-permission screen
            if (e is UnsupportedOperationException) {
                // An UnsupportedOperationException is treated as missing permissions. The same
                // event name goes to the CloudWatch and Panorama metric sinks, and a view metric
                // is recorded, before the screen switches.
                acmaMetricService.putLogEvent(
                    CloudWatchMetric(
                        metric = EMFMetric(
                            name = "ui_n_aq_pe"
                        )
                    )
                )

                // The identity is read only to tag the view metric with its type. When no identity
                // is available, `identity?.type.toString()` produces the string "null".
                val identityAfterFailure = identityService.getCurrentIdentityForKMP()
                acmaMetricService.recordEvent(
                    ACMAMetricHelper.nativeViewMetric(
                        ACMAViewName.VIEW_FULL_PAGE_ERROR,
                        "PERMISSION_ERROR",
                        identityAfterFailure?.type.toString()
                    )
                )

                acmaMetricService.log(
                    PanoramaMetric(eventName = "ui_n_aq_pe")
                )

                // The exception message is carried in the state so the no-permission screen can
                // display it.
                screenStateFlow.update {
                    ObnoDorViewStateWithConfig(
                        obnoDorViewState = ObnoDorViewState.NO_PERMISSION,
                        message = e.message
                    )
                }
                return
            }
        }

        // Reset state and show chat
        screenStateFlow.emit(
            ObnoDorViewStateWithConfig(obnoDorViewState = ObnoDorViewState.DEFAULT)
        )
    }

    /**
     * Reset the viewmodels states
     */
    fun showDefaultScreen() {
        // Unlike setupConversation, this does not look up the conversation again; it only switches
        // the screen state.
        screenStateFlow.update {
            ObnoDorViewStateWithConfig(obnoDorViewState = ObnoDorViewState.DEFAULT)
        }
    }

    /**
     * Once the response stream is complete or user stops the stream manually, the fetching state is reset.
     */
    fun handlePromptSend(promptToSend: String, onUtteranceUpdated: (ScrollInfo) -> Unit) {
        // Set synchronously, before the coroutine launches, so the UI reacts to the send at once.
        isFetchingResponse.value = true
        onFetchStateChanged(true)

        // Bump the generation for THIS stream, then capture it. The finally below resets
        // isFetchingResponse / calls onFetchStateChanged(false) only if we are still the
        // current generation, so an older stream cannot clobber a newer one.
        streamGeneration += 1
        // Worked example: stream A captures 1. The user sends again, and stream B captures 2. When
        // A finishes, 1 differs from 2, so A leaves isFetchingResponse true for B, and B's own
        // cleanup clears it later.
        val myGeneration = streamGeneration
        // Supersede any form from the previous stream
        _supportFormState.value = null

        var extensionId = QExtensionsIdentifiers.UNKNOWN_EXTENSION

        // The stream runs in its own scope with a SupervisorJob rather than in viewModelScope, so
        // a failure in it does not cancel other view-model work; onCleared stops it through the
        // shared streaming supervisor.
        CoroutineScope(Dispatchers.Main + streamingSupervisor).launch {
            // Only the most recent stream's Job is kept; onCleared cancels every stream still
            // running through the shared streaming supervisor.
            currentStreamingJob = coroutineContext[Job]
            // Cancellation, other failures and normal completion all pass through the finally
            // below.
            try {
                // A conversation is fetched when none is held or when the identity has changed, so
                // the prompt is stored under the active identity's conversation.
                if (shouldStartNewConversation()) {
                    currentConversation.value = obnoDorRepository.getConversationForCurrentIdentity()
                }
                // When no conversation could be loaded, the id falls back to an empty string, and
                // the prompt is still shown and stored with it.
                val conversationId = currentConversation.value?.conversationId.orEmpty()

                // Add user asked utterance
                val promptUtterance = Utterance.RegularUtterance(
                    utteranceId = Uuid.random().toString(),
                    content = UtteranceContent(
                        promptToSend,
                        ArrayList<Reference>(),
                        ArrayList<SupplementaryWebLink>(),
                        ArrayList<ErrorEvent>()
                    ),
                    formatType = FormatType.PlainText,
                    speakerType = SpeakerType.User,
                    clientTimestamp = awsClock.currentTimeMillis(),
                    conversationId = conversationId,
                    suggestions = null,
                    type = "TEXT"
                )
                // The prompt is appended before the network call so the user sees it at once, and
                // is persisted afterwards. This user-sent update passes true to ScrollInfo, while
                // the streaming updates below pass false.
                cachedUtterances.add(promptUtterance)
                // Trigger message sent event
                onUtteranceUpdated(ScrollInfo(cachedUtterances.size, true))
                obnoDorRepository.insertUtterance(promptUtterance)

                // generateResponse suspends until the reply stream ends. It feeds partial
                // utterances to onReceive and intent events to onIntents. An intent decorates
                // whichever utterance is last at that moment, normally the streamed reply, and
                // handleIntentsEvent also opens the support form as a side effect.
                obnoDorRepository.generateResponse(
                    prompt = promptToSend,
                    conversationId = conversationId,
                    additionalContent = buildClientSideFeatureFlags(),
                    onExtensionIdentified = { extensionId = it },
                    onIntents = { event ->
                        val supportIntent = handleIntentsEvent(event)
                        val artifactIntent = handleArtifactIntentEvent(event)
                        cachedUtterances.lastOrNull()?.let { last ->
                            cachedUtterances[cachedUtterances.lastIndex] =
                                decorateWithIntent(last, supportIntent, artifactIntent)
                        }
                    },
                    onReceive = { utterance ->
                        val index = cachedUtterances.indexOfFirst { it.utteranceId == utterance.utteranceId }
                        if (index >= 0) {
                            // Matching on utteranceId means repeated partial updates of one reply
                            // rewrite a single entry instead of stacking copies. An id not seen
                            // before is appended.
                            cachedUtterances[index] = utterance
                        } else {
                            cachedUtterances.add(utterance)
                        }
                        onUtteranceUpdated(ScrollInfo(cachedUtterances.size, false))
                    }
                )

                // After the stream ends, the last entry is marked as no longer streaming and
                // saved. Within this method, this is the only save of the reply.
                cachedUtterances.lastOrNull()?.let { cachedUtterances[cachedUtterances.lastIndex] = it.withCommon(isStreaming = false); updateUtterance(cachedUtterances.last()) }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling the stream, for example from
                // onCleared, is not handled as a send failure; the finally block still runs.
                throw e
            } catch (e: Exception) {
                // On failure, the last entry is closed and saved; this is the prompt itself if no
                // reply arrived. Connectivity is then checked again, which may switch to the
                // offline screen, and one more scroll update is sent.
                AppLogger.e(e.toString(), "Failed to send message")
                cachedUtterances.lastOrNull()?.let { cachedUtterances[cachedUtterances.lastIndex] = it.withCommon(isStreaming = false); updateUtterance(cachedUtterances.last()) }
                checkInternetConnectivity()
                onUtteranceUpdated(ScrollInfo(cachedUtterances.size, false))
            } finally {
                // Cleanup only resets the fetching flags of the stream it belongs to; a newer
                // stream re-established those flags at launch.
                if (myGeneration == streamGeneration) {
                    isFetchingResponse.value = false
                    onFetchStateChanged(false)
                }
            }
        }
    }

    // Maps tap names to the event names used for the extra CloudWatch and Panorama logs in logTap.
    // null means the tap goes only through recordEvent.
    private fun getACMAMetric(name: ACMATapName, tapDetail: String? = null): String? = when (name) {
        ACMATapName.CLEAR_CONVERSATION -> "ui_aq_t_cc"
        ACMATapName.COPY_UTTERANCE -> "ui_aq_t_cpy_utt"
        ACMATapName.FEEDBACK -> "ui_aq_t_fb"
        ACMATapName.MESSAGE_SEND -> "ui_aq_t_sm"
        ACMATapName.MICROPHONE -> "ui_aq_t_m"
        ACMATapName.OPEN_IAM_LEARN_MORE -> "ui_aq_t_olm"
        ACMATapName.OPEN_AMAZON_Q_DOCUMENTATION ->
            "ui_aq_t_oqd"
        ACMATapName.OPEN_AWS_RESPONSIBLE_AI_POLICY ->
            "ui_aq_t_oap"
        ACMATapName.OPEN_INLINE_LINK -> "ui_aq_t_il"
        ACMATapName.OPEN_SOURCE -> "ui_aq_t_os"
        // RELOAD is split by tapDetail. A reload with any other detail, or with none, gets no
        // extra event name.
        ACMATapName.RELOAD ->
            when (tapDetail) {
                ACMATapDetail.PERMISSION_ERROR.tapDetail ->
                    "ui_aq_t_rpe"
                ACMATapDetail.NO_NETWORK.tapDetail ->
                    "ui_aq_t_rnl"
                else -> null
            }
        ACMATapName.SUGGESTED_QUESTION -> "ui_aq_t_sq"
        ACMATapName.THUMBS_DOWN -> "ui_aq_t_td"
        ACMATapName.THUMBS_UP -> "ui_aq_t_tu"
        ACMATapName.TOGGLE_COLLAPSE_SOURCES ->
            "ui_aq_t_cs"
        ACMATapName.TOGGLE_SPEECH -> "ui_aq_t_ts"
        ACMATapName.NIKEBIRD_OPEN_SETTINGS -> "ui_aq_t_settings"
        ACMATapName.NIKEBIRD_OPEN_LEARN_MORE -> "ui_aq_t_crc_lm"
        ACMATapName.NIKEBIRD_COPY_ARN -> "ui_aq_t_cpy_arn"
        ACMATapName.NIKEBIRD_VIEW_JSON -> "ui_aq_t_v_json"
        ACMATapName.NIKEBIRD_OPEN_RESOURCE_URL ->
            "ui_aq_t_res"
        ACMATapName.NIKEBIRD_OPEN_FOOTER_URL -> "ui_aq_t_f_url"
        ACMATapName.VIEW_FULLSCREEN_PROMPT -> "ui_aq_t_v_fs_prompt"
        else -> null
    }

    // The service dimension prefers the console state's serviceId and falls back to the current
    // tab; both are null when no provider is registered. The view defaults to the VIEW_AMAZON_Q
    // constant's name when viewName is null.
    fun logTap(name: ACMATapName, detail: String? = null, viewName: ACMAViewName? = null) {
        val provider = ContextProviderRegistry.getProvider()
        val serviceId = provider?.getCurrentConsoleStateForKMP()?.serviceId
        val currentTab = provider?.getCurrentTab()
        val service = serviceId ?: currentTab
        val region = regionManager.getCurrentRegionForKMP().id
        val currentView = viewName?.viewName ?: ACMAViewName.VIEW_AMAZON_Q.viewName

        val identity = identityService.getCurrentIdentityForKMP()
        acmaMetricService.recordEvent(
            ACMAMetricHelper.tapMetric(
                name,
                ACMAFeature.AMAZON_Q,
                currentView,
                detail,
                service,
                identity?.type.toString(),
                region
            )
        )

        // recordEvent above runs for every tap. The CloudWatch and Panorama events are sent only
        // when getACMAMetric returns a name, and both carry the same detail.
        val enumName = getACMAMetric(name, detail)

        enumName?.let {
            val metric = it
            acmaMetricService.putLogEvent(CloudWatchMetric(metric = EMFMetric(name = metric),
                detail = detail))

            acmaMetricService.log(
                PanoramaMetric(eventName = metric, eventDetails = detail)
            )
        }
    }

    fun logCountlyMetric(metric: KMPACMAMetric) {
        acmaMetricService.recordEvent(metric)
    }

    // value becomes the metric's detail, and additionalMetadatas becomes its additional
    // properties.
    fun logCWMetric(
        name: String,
        dimensions: Map<String, String> = emptyMap(),
        value: String? = null,
        additionalMetadatas: Map<String, String> = emptyMap(),
    ) {
        val metric = EMFMetric(name = name)
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = metric,
                dimensions = dimensions,
                detail = value,
                additionalProperties = additionalMetadatas
            )
        )
    }

    fun logObnoDorViewShown(chatSize: Int) {
        // Example: chatSize 0 gives "Empty chat" and 3 gives "Chat size 3". This text is the view
        // detail for recordEvent and the Panorama event.
        val viewName = if (chatSize > 0) "Chat size $chatSize" else "Empty chat"

        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(name = "ui_n_aq")
            )
        )

        val identity = identityService.getCurrentIdentityForKMP()
        acmaMetricService.recordEvent(
            ACMAMetricHelper.nativeViewMetric(
                ACMAViewName.VIEW_AMAZON_Q,
                viewName,
                identity?.type.toString()
            )
        )
        acmaMetricService.log(
            PanoramaMetric(
                eventName = "ui_n_aq", eventDetails = viewName
            )
        )
    }

    // The questions are localized and shuffled on the first read and then cached, so later reads
    // return the same strings in the same order.
    val sampleQuestions: List<String>
        get() = sampleQuestionsList ?: listOf(
            Strings.SAMPLE_QUESTION_IAM_COMPARISON.localized(),
            Strings.SAMPLE_QUESTION_EC2_INFO.localized(),
            Strings.SAMPLE_QUESTION_ELASTICACHE.localized(),
            Strings.SAMPLE_QUESTION_LIST_EC2.localized(),
            Strings.SAMPLE_QUESTION_PUSH_NOTIFICATIONS.localized()
        ).shuffled().also { sampleQuestionsList = it }

    // On iOS the host callback given at construction is used. Other platforms use the shared
    // utilities delegate's in-app browser.
    fun openUrl(url: String) {
        if (getPlatform() == Platform.IOS) {
            openUrlInAppBrowser(url)
        } else {
            sharedUtilities.openInAppBrowser(url)
        }
    }

    /**
     * Queue a prompt to be sent later; it is drained via [consumeQueuedPrompt].
     */
    fun queuePrompt(prompt: String) {
        // A new prompt overwrites one that has not been consumed yet; only the latest is kept.
        _queuedPrompt.value = prompt
    }

    /**
     * Drain the queued prompt, if any.
     *
     * Returns the queued prompt and clears the queue so it can only be consumed once.
     * Returns null when nothing is queued.
     */
    fun consumeQueuedPrompt(): String? {
        val prompt = _queuedPrompt.value
        _queuedPrompt.value = null
        return prompt
    }

    /**
     * Re-shows the support form for the latest support utterance whose form was not dismissed,
     * when no form state is currently held.
     */
    fun rehydrateSupportFormIfNeeded() {
        // Does nothing while a form is already held, so a form that is being edited is not reset.
        if (_supportFormState.value != null) return
        // Only the newest support utterance whose form was not dismissed counts. showSupportForm
        // then runs the draft check and the loader again for its intent.
        val formUtterance = cachedUtterances.lastOrNull {
            it is Utterance.SupportUtterance && !it.supportFormDismissed
        } as? Utterance.SupportUtterance ?: return
        showSupportForm(formUtterance.supportCaseIntent)
    }

    // Connectivity is checked with showError false, and the offline state is set here. When
    // online, the conversation is set up again on IO only if none is held or the identity has
    // changed; otherwise the chat is shown directly.
    fun reload() {
        if (!checkInternetConnectivity(showError = false)) {
            screenStateFlow.update {
                ObnoDorViewStateWithConfig(obnoDorViewState = ObnoDorViewState.INTERNET_NOT_AVAILABLE)
            }
        } else {
            if (shouldStartNewConversation()) {
                viewModelScope.launch(Dispatchers.IO) {
                    setupConversation()
                }
            } else {
                screenStateFlow.update {
                    ObnoDorViewStateWithConfig(obnoDorViewState = ObnoDorViewState.DEFAULT)
                }
            }
        }
    }

    fun clearConversation() {
        // The order of steps: show LOADING, empty the snapshot list on Main, drop the form, delete
        // the stored conversations of the current identity, then forget the current conversation
        // so setupConversation looks one up again. With no identity available, nothing is deleted,
        // but the in-memory state is still reset.
        viewModelScope.launch(Dispatchers.IO) {
            screenStateFlow.emit(
                ObnoDorViewStateWithConfig(obnoDorViewState = ObnoDorViewState.LOADING)
            )
            withContext(Dispatchers.Main) { cachedUtterances.clear() }
            _supportFormState.value = null
            identityService.getCurrentIdentityForKMP()?.arn?.let {
                obnoDorRepository.removeConversationsForIdentity(it)
            }
            currentConversation.value = null
            setupConversation()
        }
    }

    /**
     * Remove all conversation for the provided identityArn
     */
    fun removeConversationsForIdentity(identityArn: String) {
        // Runs on IO without waiting; the caller gets no signal when the deletion completes.
        viewModelScope.launch(Dispatchers.IO) {
            obnoDorRepository.removeConversationsForIdentity(identityArn)
        }
    }

    // Runs on IO and hands off to the overload that takes this view model; the callback is passed
    // through unchanged.
    fun handleResponseRating(utterance: Utterance, callback: () -> Unit) {
        // Send updated utterance to the db through repository
        viewModelScope.launch(Dispatchers.IO) {
            handleResponseRating(utterance, this@ObnoDorViewModel, callback)
        }
    }

    /**
     * Sends the negative feedback to the aperture feedback endpoint and shows a thank-you message.
     */
    fun handleNegativeFeedback(
        feedback: UtteranceCustomerFeedback,
        onUtteranceUpdated: (ScrollInfo) -> Unit
    ) {
        // The request is launched and not awaited. The thank-you message below is added without
        // depending on its outcome.
        viewModelScope.launch(Dispatchers.IO) {
            // The body carries two customer responses: the selected feedback types as a checkbox
            // answer and the free-text feedback. It also carries the utterance, conversation and
            // account ids as metadata. The account id comes from parsing the current identity's
            // ARN and falls back to an empty string. The Authorization cookie value is sent both
            // in the headers and in the body.
            networkingService.requestUrl(
                url = api.FEEDBACK_URL,
                headers = getHeadersForApertureFeedback(),
                method = HttpMethod.Post,
                params = mapOf(
                    "customerResponses" to listOf(
                        JsonObject(
                            mapOf(
                                "question" to JsonPrimitive(Strings.AMAZON_Q_FEEDBACK_QUESTION.localized()),
                                "pii" to JsonPrimitive(false),
                                "response" to JsonObject(
                                    mapOf(
                                        "responseType" to JsonPrimitive("checkbox"),
                                        "responseValue" to JsonArray(
                                            feedback.feedbackTypeList.map {
                                                // Each selected type is sent by its localized
                                                // display name, so the submitted values follow the
                                                // device language.
                                                JsonPrimitive(it.displayNameString.localized())
                                            }
                                        ),
                                    )
                                ),
                            )
                        ),
                        JsonObject(
                            mapOf(
                                "question" to JsonPrimitive(Strings.AMAZON_Q_FEEDBACK_FORM_TITLE.localized()),
                                "pii" to JsonPrimitive(false),
                                "response" to JsonObject(
                                    mapOf(
                                        "responseType" to JsonPrimitive("text"),
                                        "responseValue" to JsonPrimitive(feedback.additionalFeedback),
                                    )
                                ),
                            )
                        ),
                    ),
                    "metadataList" to listOf(
                        JsonObject(
                            mapOf(
                                "key" to JsonPrimitive("utteranceId"),
                                "value" to JsonPrimitive(feedback.utterance.utteranceId)
                            )
                        ),
                        JsonObject(
                            mapOf(
                                "key" to JsonPrimitive("conversationId"),
                                "value" to JsonPrimitive(feedback.utterance.conversationId)
                            )
                        ),
                        JsonObject(
                            mapOf(
                                "key" to JsonPrimitive("accountId"),
                                "value" to JsonPrimitive(
                                    AWSDataParser.arn(
                                        identityService.getCurrentIdentityForKMP()?.arn ?: ""
                                    ).accountId ?: ""
                                )
                            )
                        )
                    ),
                    "locale" to JsonPrimitive("en_US"),
                    "location" to JsonPrimitive("MobileConsole"),
                    "reference" to JsonPrimitive("MobileConsole"),
                    "category" to JsonPrimitive("LochNess"),
                    "name" to JsonPrimitive("FeedbackResponse"),
                    "version" to JsonPrimitive("1.0.1"),
                    "authorization" to JsonPrimitive(
                        identityService.getCookiesValuesForKMP(
                            "Authorization"
                        )
                    )
                ),
            )
        }
        // The thank-you is a LocalContent utterance in the feedback's conversation. It is added to
        // the list on the calling thread and then saved on IO.
        val utterance = Utterance.RegularUtterance(
            utteranceId = Uuid.random().toString(),
            content = UtteranceContent(
                Strings.AMAZON_Q_FEEDBACK_THANK_YOU.localized(),
                ArrayList<Reference>(),
                ArrayList<SupplementaryWebLink>(),
                ArrayList<ErrorEvent>()
            ),
            formatType = FormatType.PlainText,
            speakerType = SpeakerType.LocalContent,
            clientTimestamp = awsClock.currentTimeMillis(),
            conversationId = feedback.utterance.conversationId,
            suggestions = null,
            type = "TEXT"
        )

        cachedUtterances.add(utterance)

        // Trigger message sent event
        onUtteranceUpdated(ScrollInfo(cachedUtterances.size, true))

        viewModelScope.launch(Dispatchers.IO) {
            obnoDorRepository.insertUtterance(utterance)
        }

        // Switches back to DEFAULT, which also clears any message or welcome type held in the
        // current state.
        screenStateFlow.update {
            ObnoDorViewStateWithConfig(obnoDorViewState = ObnoDorViewState.DEFAULT)
        }
    }

    // The authorization value comes from the identity's cookie values; the User-Agent comes from
    // the client configuration.
    internal fun getHeadersForApertureFeedback(): Map<String, String> {
        return mapOf(
            "content-type" to "application/json",
            "authorization" to identityService.getCookiesValuesForKMP("Authorization"),
            "User-Agent" to clientConfig.USER_AGENT,
        )
    }

    // This is the only transition that sets welcomeScreenType. Any later state change drops it,
    // because states are replaced whole.
    fun showWelcomeDetailsPage(welcomeType: WelcomeScreenType) {
        screenStateFlow.update {
            ObnoDorViewStateWithConfig(
                welcomeScreenType = welcomeType,
                obnoDorViewState = ObnoDorViewState.WELCOME
            )
        }
    }

    // The engine is stopped first. The utterance's speaking flag is cleared only when the speech
    // is tied to an utterance, and then the caller's speaking indicator is reset.
    fun stopSpeech(speech: Speech, isAwsQSpeaking: MutableState<Boolean>) {
        viewModelScope.launch {
            textToSpeech.stopSpeech(speech, isAwsQSpeaking)
            speech.utteranceId?.let {
                updateSpeechState(speech, false)
            }
            isAwsQSpeaking.value = false
        }
    }

    fun speak(
        speech: Speech,
        repositorySpeech: Speech,
        isAwsQSpeaking: MutableState<Boolean>,
        sharedUtteranceProgressListener: SharedUtteranceProgressListener
    ) {
        viewModelScope.launch {
            // The speaking logic lives in SpeakCoroutine. It runs in viewModelScope, so it is
            // cancelled when the view model is cleared.
            SpeakCoroutine(isAwsQSpeaking, repositorySpeech, this@ObnoDorViewModel, speech, sharedUtteranceProgressListener)()
        }
    }

    fun updateSpeechState(speech: Speech, isSpeaking: Boolean) {
        viewModelScope.launch {
            applySpeechState(speech, isSpeaking)
        }
    }

    /**
     * Marks the cached utterance at index as speaking or not (on the caller's thread).
     */
    internal fun setUtteranceSpeaking(index: Int, newState: Boolean) {
        CachedUtteranceUpdate(this, index, newState).invoke()
    }

    fun updateCachedUtterancesWithSources(utterance: Utterance) {
        // Matches by utteranceId and replaces the entry in place. Unlike the stream's onReceive,
        // an id that is not in the list is ignored rather than appended.
        val index = cachedUtterances.indexOfFirst { it.utteranceId == utterance.utteranceId }
        if (index >= 0 && index < cachedUtterances.size) {
            cachedUtterances[index] = utterance
        }
    }

    // Online: returns true, and when showError is set, turns an offline screen back into DEFAULT;
    // other states are left alone. Offline: logs the no-network event to three sinks on every
    // call, and switches to INTERNET_NOT_AVAILABLE only when showError is set, so callers that
    // pass false must set the screen themselves.
    fun checkInternetConnectivity(showError: Boolean = true): Boolean {
        // As soon as the Amazon Q Screen loads we check for network connectivity
        if (reachabilityService.isNetworkAvailableInKMP()) {
            if (screenStateFlow.value.obnoDorViewState == ObnoDorViewState.INTERNET_NOT_AVAILABLE && showError) {
                screenStateFlow.update {
                    ObnoDorViewStateWithConfig(obnoDorViewState = ObnoDorViewState.DEFAULT)
                }
            }
            return true
        }

        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(
                    name = "ui_n_aq_ntw"
                )
            )
        )
        val identity = identityService.getCurrentIdentityForKMP()
        acmaMetricService.recordEvent(
            ACMAMetricHelper.nativeViewMetric(
                name = ACMAViewName.VIEW_FULL_PAGE_ERROR,
                viewDetail = "NO_NETWORK",
                identityType = identity?.type.toString()
            )
        )
        acmaMetricService.log(PanoramaMetric(eventName = "ui_n_aq_ntw"))

        if (showError) {
            screenStateFlow.update {
                ObnoDorViewStateWithConfig(obnoDorViewState = ObnoDorViewState.INTERNET_NOT_AVAILABLE)
            }
        }
        return false
    }

    /**
     * We start a new conversation if we don't have one or if the identity has changed
     */
    fun shouldStartNewConversation(): Boolean {
        // Example: a held conversation with identityArn X and a current identity Y gives true.
        // With no conversation and no identity, `null != null` is false, so the second clause is
        // what returns true.
        return currentConversation.value?.identityArn != identityService.getCurrentIdentityForKMP()?.arn ||
                currentConversation.value == null
    }

    fun updateUtterance(utterance: Utterance) {
        // Used for both new and changed utterances, such as a reply marked as no longer streaming
        // or a form marked as dismissed. The save runs on IO without being awaited.
        viewModelScope.launch(Dispatchers.IO) {
            obnoDorRepository.insertUtterance(utterance)
        }
    }

    // Bottom sheet management methods
    fun showPromptInputBottomSheet() {
        // Like the other sheet setters, this assigns from a Main-dispatched coroutine.
        viewModelScope.launch(Dispatchers.Main) {
            _bottomSheetState.value = QBottomSheetType.PromptInput
        }
    }

    fun showSettingsBottomSheet() {
        viewModelScope.launch(Dispatchers.Main) {
            _bottomSheetState.value = QBottomSheetType.Settings
        }
    }

    fun showJsonContentBottomSheet(content: String) {
        viewModelScope.launch(Dispatchers.Main) {
            _bottomSheetState.value = QBottomSheetType.JsonContent(content)
        }
    }

    fun showFeedbackBottomSheet(utterance: Utterance) {
        viewModelScope.launch(Dispatchers.Main) {
            _bottomSheetState.value = QBottomSheetType.Feedback(utterance)
        }
    }

    fun hideBottomSheet() {
        viewModelScope.launch(Dispatchers.Main) {
            _bottomSheetState.value = null
        }
    }

    // Blank input is returned as is, and text that does not parse as JSON is returned unchanged
    // instead of throwing. Example: {"a":1} comes back spread over several indented lines.
    fun prettifyJson(jsonString: String): String {
        return try {
            if (jsonString.isBlank()) {
                jsonString
            } else {
                val parsedJson = json.parseToJsonElement(jsonString)
                json.encodeToString(JsonElement.serializer(), parsedJson)
            }
        } catch (e: Exception) {
            // If it's not valid JSON, return the original string
            jsonString
        }
    }

    // After this, streamingSupervisor stays cancelled, so a coroutine launched under it by a later
    // handlePromptSend is cancelled immediately.
    public override fun onCleared() {
        super.onCleared()
        // Streams were not launched in viewModelScope, so they are not cancelled automatically;
        // all of them are cancelled through the shared streaming supervisor.
        currentStreamingJob?.cancel()
        streamingSupervisor.cancel()
    }

    // Sent as additionalContent with every prompt. Each entry holds a flag key, a description and
    // the enabled value.
    private fun buildClientSideFeatureFlags(): List<AdditionalContentEntry>? =
        listOf(
            AdditionalContentEntry(BILLIE_ENABLED_FLAG, "Enable Billie chart visualizations", FEATURE_FLAG_ENABLED),
            AdditionalContentEntry(FOLLOWUP_SUGGESTIONS_FLAG, "Enable follow-up suggestions", FEATURE_FLAG_ENABLED)
        ).takeIf { it.isNotEmpty() }

    /**
     * Builds the support case body: the customer's description followed by the chat transcript,
     * capped at [SUPPORT_DESCRIPTION_MAX_LEN] characters.
     */
    internal fun buildCommunicationBody(description: String): String {
        // Only RegularUtterance entries are included; support and artifact utterances are skipped.
        // Every speaker other than User, LocalContent included, gets the assistant prefix.
        val transcript = cachedUtterances.mapNotNull { utterance ->
            if (utterance is Utterance.RegularUtterance) {
                if (utterance.speakerType == SpeakerType.User) {
                    "Customer: ${utterance.content.body}"
                } else {
                    "Amazon Q: ${utterance.content.body}"
                }
            } else {
                null
            }
        }
        val builder = StringBuilder(description)
        if (transcript.isNotEmpty()) {
            builder.append("\n\n--AMAZON Q CHAT TRANSCRIPT--\n")
            transcript.forEach {
                builder.append(it)
                builder.append('\n')
            }
        }
        // The cap covers the whole text, description included. Example: a 7990-character
        // description leaves room for only the first 10 of the transcript header's 31 characters,
        // and no chat lines.
        return builder.toString().take(SUPPORT_DESCRIPTION_MAX_LEN)
    }

    /**
     * Attaches a support or artifact intent to the utterance; a support intent takes precedence.
     */
    private fun decorateWithIntent(
        utterance: Utterance,
        supportIntent: QSupportCaseIntent?,
        artifactIntent: QArtifactCaseIntent?
    ): Utterance {
        // A support intent takes precedence. It turns any utterance kind into a SupportUtterance,
        // and an artifact utterance is unwrapped to its regular part, so its artifact is dropped.
        if (supportIntent != null) {
            return when (utterance) {
                is Utterance.RegularUtterance -> Utterance.SupportUtterance(utterance, supportIntent)
                is Utterance.SupportUtterance -> utterance.copy(supportCaseIntent = supportIntent)
                is Utterance.ArtifactUtterance -> Utterance.SupportUtterance(utterance.regular, supportIntent)
            }
        }
        // An artifact intent never overrides an existing support utterance. A regular utterance is
        // wrapped, and an artifact utterance gets its intent replaced.
        if (artifactIntent != null) {
            return when (utterance) {
                is Utterance.RegularUtterance -> Utterance.ArtifactUtterance(utterance, artifactIntent)
                is Utterance.ArtifactUtterance -> utterance.copy(artifactIntent = artifactIntent)
                is Utterance.SupportUtterance -> utterance
            }
        }
        return utterance
    }

    // Returns the same fixed subject on every call.
    internal fun defaultSubjectForToday(): String = "[Amazon Q] Support case"

    private fun handleArtifactIntentEvent(event: QIntentsEvent): QArtifactCaseIntent? {
        val artifact = event.intents.artifact
        if (artifact == null) {
            acmaMetricService.putLogEvent(
                CloudWatchMetric(metric = EMFMetric(name = "aq_artifact_intent_empty"))
            )
            return null
        }
        val intent = artifact.toDomain(json) ?: return null
        // The first chart's title, or an empty string when there are no charts, becomes the metric
        // detail.
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(name = "aq_artifact_chart_parsed"),
                detail = intent.charts.firstOrNull()?.title ?: ""
            )
        )
        return intent
    }

    // Unlike the artifact path, a support intent opens the form immediately as a side effect,
    // while the reply is still streaming.
    private fun handleIntentsEvent(event: QIntentsEvent): QSupportCaseIntent? {
        val support = event.intents.support
        if (support == null) {
            acmaMetricService.putLogEvent(
                CloudWatchMetric(metric = EMFMetric(name = "aq_support_intent_empty"))
            )
            return null
        }
        val intent = support.toDomain()
        showSupportForm(intent)
        return intent
    }

    // Records the case display id on the newest support utterance, whether or not its form was
    // dismissed. The change is kept in memory only; nothing is saved to the repository here.
    internal fun markSupportCaseSubmitted(displayId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val index = cachedUtterances.indexOfLast { it is Utterance.SupportUtterance }
            if (index < 0) return@launch
            val utterance = cachedUtterances[index] as? Utterance.SupportUtterance ?: return@launch
            cachedUtterances[index] = utterance.copy(caseDisplayId = displayId)
        }
    }

    // Blank input, and input that splits into only empty pieces, both give null and never an empty
    // list. Example: " a ; b,," gives a and b.
    internal fun parseAdditionalContacts(raw: String): List<String>? {
        if (raw.isBlank()) return null
        return EMAILS_SPLIT_REGEX.split(raw)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .takeIf { it.isNotEmpty() }
    }

    // Returns null for any text that Instant.parse rejects, instead of throwing.
    internal fun parseIsoToEpochMs(iso: String): Long? =
        runCatching { Instant.parse(iso).toEpochMilliseconds() }.getOrNull()

    /**
     * Loads the case draft for the given intent and shows the support form; on access denied the
     * form is dismissed with an explanatory utterance instead.
     */
    private fun showSupportForm(intent: QSupportCaseIntent) {
        viewModelScope.launch(Dispatchers.IO) {
            // Without credentials, the method logs the problem and shows no form. The draft call
            // acts as a gate: access denied replaces the pending support utterance with an
            // explanation, and any other failure still shows the form.
            val credentials = authenticationManager.getACMACredentialsForKMP()
            if (credentials == null) {
                logSupportCw("ui_amazon_q_support_case_no_credentials", additionalMetadatas = "showSupportForm")
                return@launch
            }

            // Each support API call is bracketed by metrics for the call, its success and its
            // failure.
            logSupportApiCalled("api_support_case_get_case_draft")
            supportApi.getCaseDraft(credentials)
                .onSuccess {
                    logSupportApiSuccess("api_support_case_get_case_draft_success")
                }
                .onFailure {
                    logSupportApiFailure("api_support_case_get_case_draft_failure", it)
                    if (it.toSupportApiError().isAccessDenied) {
                        dismissFormWithCreateCaseAccessDeniedUtterance()
                        // return@launch inside onFailure leaves the whole coroutine, so the form
                        // state below is never set.
                        return@launch
                    }
                    // Other draft failures still show the form
                }

            // An initial state built from the intent is published first, so the form appears at
            // once. SupportFormLoader then fills it in inside a child scope, and this coroutine
            // waits for that scope to finish.
            _supportFormState.value = SupportFormUiState(
                intent = intent,
                issueType = intent.issueType,
                formState = intent.toFormState(emptyList(), emptyList())
            )

            coroutineScope {
                SupportFormLoader(this@ObnoDorViewModel, credentials, intent).load(this)
            }
        }
    }

    // Exposes the private extension to code outside this class that holds this view model.
    internal fun toSupportApiError(error: Throwable): SupportApiError = error.toSupportApiError()

    // Normalizes errors so isAccessDenied can be checked the same way for all of them. An API
    // error counts as access denied on 403 or when its message names AccessDeniedException. An
    // authentication error always counts and is reported as 401. An invalid request counts only by
    // its message and is reported as 400. Anything else gets an empty name and status 0.
    private fun Throwable.toSupportApiError(): SupportApiError = when (this) {
        is NetworkException.API -> SupportApiError(
            exceptionName = if (statusCode.value == HttpStatusCode.Forbidden.value || message.contains("AccessDeniedException")) {
                SupportApiError.ACCESS_DENIED_EXCEPTION
            } else {
                ""
            },
            statusCode = statusCode.value,
            message = message
        )
        is NetworkException.Authentication -> SupportApiError(
            exceptionName = SupportApiError.ACCESS_DENIED_EXCEPTION,
            statusCode = HttpStatusCode.Unauthorized.value,
            message = message
        )
        is NetworkException.InvalidRequest -> SupportApiError(
            exceptionName = if (message.contains("AccessDeniedException")) SupportApiError.ACCESS_DENIED_EXCEPTION else "",
            statusCode = HttpStatusCode.BadRequest.value,
            message = message
        )
        else -> SupportApiError(exceptionName = "", statusCode = 0, message = message.orEmpty())
    }

    /**
     * Removes the pending support form and replaces it with a message explaining that creating a
     * case is not permitted.
     */
    internal suspend fun dismissFormWithCreateCaseAccessDeniedUtterance() {
        // Picks the newest undismissed support utterance and removes it from storage and from the
        // list. It then adds a LocalContent message in the same conversation, or in the current
        // one, or with an empty id. The storage changes run on the caller's dispatcher; the list
        // and flag changes run together on Main.
        logSupportCw("ui_amazon_q_support_case_create_case_access_denied_dismissed")
        // Bumping the generation here means any stream still running will skip its cleanup, so
        // isFetchingResponse and onFetchStateChanged(false) are reset here once the
        // access-denied message has replaced the form.
        streamGeneration += 1
        val carryingIndex = cachedUtterances.indexOfLast {
            it is Utterance.SupportUtterance && !it.supportFormDismissed
        }
        // When no such utterance exists, the index is -1 and getOrNull gives null, so only the new
        // message is added.
        val carrying = cachedUtterances.getOrNull(carryingIndex) as? Utterance.SupportUtterance
        val conversationId = carrying?.conversationId
            ?: currentConversation.value?.conversationId
            ?: ""
        val utterance = Utterance.RegularUtterance(
            utteranceId = Uuid.random().toString(),
            content = UtteranceContent(
                Strings.SUPPORT_CASE_ERROR_ACCESS_DENIED_CREATE_CASE.localized(),
                ArrayList<Reference>(),
                ArrayList<SupplementaryWebLink>(),
                ArrayList<ErrorEvent>()
            ),
            formatType = FormatType.PlainText,
            speakerType = SpeakerType.LocalContent,
            clientTimestamp = awsClock.currentTimeMillis(),
            conversationId = conversationId,
            suggestions = null,
            type = "TEXT"
        )
        if (carrying != null) {
            obnoDorRepository.removeUtterance(carrying)
        }
        obnoDorRepository.insertUtterance(utterance)
        // The form state, the list and the fetching flags change in one Main block, so the UI
        // never shows the form and the message together.
        withContext(Dispatchers.Main) {
            _supportFormState.value = null
            if (carrying != null && carryingIndex >= 0) {
                cachedUtterances.removeAt(carryingIndex)
            }
            cachedUtterances.add(utterance)
            _scrollEvents.tryEmit(ScrollInfo(cachedUtterances.size, true))
            isFetchingResponse.value = false
            onFetchStateChanged(false)
        }
    }

    // The tap is logged first. The coroutine exits quietly when no form is open.
    fun attachSupportFiles(onValidationFailure: (AttachmentValidationFailure) -> Unit = {}) {
        logSupportTap(
            ACMATapName.SC_ATTACH_FILES,
            "ui_amazon_q_support_case_tap_attach",
            ACMAViewName.VIEW_SUPPORT_CASE_FORM
        )
        viewModelScope.launch(Dispatchers.IO) {
            // The state is read once, before the picker opens. The attachment names and the set id
            // used below come from that moment.
            val state = _supportFormState.value ?: return@launch
            val picker = SupportFilePicker()
            // The picker is called on Main; the rest of the work continues on IO.
            val pickResult = withContext(Dispatchers.Main) { picker.pickFiles() }
            // Cancelling leaves everything unchanged. A pick error is stored under
            // ADD_ATTACHMENTS_TO_SET, in the same place as an API failure, with status 0.
            val files = when (pickResult) {
                is FilePickResult.Success -> pickResult.files
                FilePickResult.Cancelled -> return@launch
                is FilePickResult.Error -> {
                    logSupportCw("ui_amazon_q_support_case_file_pick_error", additionalMetadatas = pickResult.message)
                    _supportFormState.update {
                        it?.copy(
                            apiErrors = it.apiErrors + (SupportApiName.ADD_ATTACHMENTS_TO_SET to SupportApiError("", 0, pickResult.message))
                        )
                    }
                    return@launch
                }
            }

            // Accept files in order until the first one fails validation
            val attachmentNames = state.formState.attachmentNames.toMutableList()
            val acceptedFiles = ArrayList<PickedFile>()
            var failure: AttachmentValidationFailure? = null
            // attachmentNames grows with each accepted file, so duplicates within one pick are
            // caught too. Example: picking A, B and C where B fails keeps A, reports B's failure
            // and never checks C.
            for (file in files) {
                failure = SupportFormValidators.validateAttachment(file.fileName, file.sizeBytes, attachmentNames)
                if (failure != null) break
                acceptedFiles.add(file)
                attachmentNames.add(file.fileName)
            }
            if (failure != null) {
                logSupportCw(
                    "ui_amazon_q_support_case_attachment_validation_failed",
                    mapOf("FailureType" to failure::class.simpleName.orEmpty())
                )
                onValidationFailure(failure)
            }
            // A validation failure partway through still uploads the files accepted before it.
            if (acceptedFiles.isEmpty()) return@launch

            val credentials = authenticationManager.getACMACredentialsForKMP()
            if (credentials == null) {
                logSupportCw("ui_amazon_q_support_case_no_credentials", additionalMetadatas = "attachSupportFiles")
                return@launch
            }

            logSupportApiCalled("api_support_case_add_attachments_to_set")
            // Sends the form's current attachmentSetId so the new files join the existing set. The
            // set id and expiry time from the response replace the form's values.
            val request = AddAttachmentsToSetRequest(
                state.formState.attachmentSetId,
                acceptedFiles.map { SupportAttachment(it.fileName, it.data) }
            )
            supportApi.addAttachmentsToSet(credentials, request)
                .onSuccess { response ->
                    logSupportApiSuccess("api_support_case_add_attachments_to_set_success")
                    // On success, the names list built during validation replaces the form's list,
                    // and any earlier attachment error is cleared. Because of `it?.copy`, a form
                    // closed in the meantime stays closed.
                    _supportFormState.update {
                        it?.copy(
                            formState = it.formState.copy(
                                attachmentNames = attachmentNames,
                                attachmentSetId = response.attachmentSetId,
                                attachmentSetExpiryTime = response.expiryTime
                            ),
                            apiErrors = it.apiErrors - SupportApiName.ADD_ATTACHMENTS_TO_SET
                        )
                    }
                }
                .onFailure { error ->
                    logSupportApiFailure("api_support_case_add_attachments_to_set_failure", error)
                    _supportFormState.update {
                        it?.copy(apiErrors = it.apiErrors + (SupportApiName.ADD_ATTACHMENTS_TO_SET to error.toSupportApiError()))
                    }
                }
        }
    }

    fun dismissSupportForm() {
        // Ignored while a submission is in progress. The form state is cleared at once. The newest
        // undismissed support utterance is then flagged as dismissed on Main and saved, so
        // rehydrateSupportFormIfNeeded will not bring the form back.
        if (_supportFormState.value?.submitting == true) return
        logSupportTap(ACMATapName.SC_CANCEL, "ui_amazon_q_support_case_tap_cancel", ACMAViewName.VIEW_SUPPORT_CASE_FORM)
        _supportFormState.value = null
        viewModelScope.launch(Dispatchers.Main) {
            val index = cachedUtterances.indexOfLast {
                it is Utterance.SupportUtterance && !it.supportFormDismissed
            }
            if (index < 0) return@launch
            val utterance = cachedUtterances[index] as? Utterance.SupportUtterance ?: return@launch
            val dismissed = utterance.copy(supportFormDismissed = true)
            cachedUtterances[index] = dismissed
            updateUtterance(dismissed)
        }
    }

    fun editSupportCase() {
        // Ignored during submission, and does nothing when no form is open.
        if (_supportFormState.value?.submitting == true) return
        logSupportTap(ACMATapName.SC_EDIT, "ui_amazon_q_support_case_tap_edit", ACMAViewName.VIEW_SUPPORT_CASE_PREVIEW)
        _supportFormState.update { it?.copy(mode = SupportFormMode.Editable) }
    }

    fun reviewSupportCase(formState: SupportCaseFormState) {
        // Stores the user's edits and switches to Preview in a single update.
        if (_supportFormState.value?.submitting == true) return
        logSupportTap(ACMATapName.SC_REVIEW, "ui_amazon_q_support_case_tap_review", ACMAViewName.VIEW_SUPPORT_CASE_FORM)
        _supportFormState.update { it?.copy(formState = formState, mode = SupportFormMode.Preview) }
    }

    // Unlike the other form actions, this is not blocked during submission and logs nothing.
    fun updateSupportFormState(formState: SupportCaseFormState) {
        _supportFormState.update { it?.copy(formState = formState) }
    }

    fun submitSupportCase(formState: SupportCaseFormState) {
        // The tap is logged before the form and field checks, so it is recorded even when nothing
        // is sent. Severity, service and category must all be chosen; otherwise the method returns
        // without a message.
        if (_supportFormState.value?.submitting == true) return
        logSupportTap(ACMATapName.SC_SUBMIT, "ui_amazon_q_support_case_tap_submit", ACMAViewName.VIEW_SUPPORT_CASE_PREVIEW)
        val currentState = _supportFormState.value ?: return
        val intent = currentState.intent
        val severityCode = formState.severity?.code
        val serviceCode = formState.service?.code
        val categoryCode = formState.category?.code
        if (severityCode == null || serviceCode == null || categoryCode == null) return

        // Creating is set synchronously, before the IO work starts. SupportCaseSubmission receives
        // the state that was captured before this change.
        _supportFormState.update { it?.copy(creatingStatus = CreatingCaseStatus.Creating) }
        viewModelScope.launch(Dispatchers.IO) {
            SupportCaseSubmission(formState, this@ObnoDorViewModel, currentState, serviceCode, categoryCode, severityCode, intent).submit()
        }
    }

    // Only records the tap metric for the selected field; no state changes.
    fun onSupportCaseFieldSelected(field: SupportCaseField) {
        when (field) {
            SupportCaseField.Service -> logSupportTap(
                ACMATapName.SC_SELECT_SERVICE,
                "ui_amazon_q_support_case_tap_select_service",
                ACMAViewName.VIEW_SUPPORT_CASE_FORM
            )
            SupportCaseField.Category -> logSupportTap(
                ACMATapName.SC_SELECT_CATEGORY,
                "ui_amazon_q_support_case_tap_select_category",
                ACMAViewName.VIEW_SUPPORT_CASE_FORM
            )
            SupportCaseField.Severity -> logSupportTap(
                ACMATapName.SC_SELECT_SEVERITY,
                "ui_amazon_q_support_case_tap_select_severity",
                ACMAViewName.VIEW_SUPPORT_CASE_FORM
            )
        }
    }

    // Only records the view metric for the screen shown.
    fun onSupportCaseViewShown(kind: SupportCaseViewKind) {
        when (kind) {
            SupportCaseViewKind.Form ->
                logSupportView(ACMAViewName.VIEW_SUPPORT_CASE_FORM, "ui_amazon_q_support_case_form_shown")
            SupportCaseViewKind.Preview ->
                logSupportView(ACMAViewName.VIEW_SUPPORT_CASE_PREVIEW, "ui_amazon_q_support_case_preview_shown")
            SupportCaseViewKind.Success ->
                logSupportView(ACMAViewName.VIEW_SUPPORT_CASE_SUCCESS, "ui_amazon_q_support_case_success_shown")
        }
    }

    internal fun logSupportApiCalled(name: String) {
        logSupportCw(name)
    }

    internal fun logSupportApiSuccess(name: String) {
        logSupportCw(name)
    }

    // When the error maps to no named exception, the exception name falls back to the throwable's
    // class name, or to "Unknown" when that class has no simple name.
    internal fun logSupportApiFailure(name: String, error: Throwable) {
        val apiError = error.toSupportApiError()
        val exceptionName = apiError.exceptionName.ifEmpty { error::class.simpleName ?: "Unknown" }
        logSupportCw(
            name,
            mapOf(
                "StatusCode" to apiError.statusCode.toString(),
                "ExceptionName" to exceptionName
            )
        )
    }

    // Unlike logTap, this tags the identity by its type's displayName rather than by toString, and
    // uses the support-case feature.
    private fun logSupportTap(name: ACMATapName, emf: String, view: ACMAViewName) {
        val identity = identityService.getCurrentIdentityForKMP()
        acmaMetricService.recordEvent(
            ACMAMetricHelper.tapMetric(
                name = name,
                feature = ACMAFeature.AMAZON_Q_SUPPORT_CASE,
                viewName = view.viewName,
                identityType = identity?.type?.displayName
            )
        )
        logSupportCw(emf)
    }

    private fun logSupportView(view: ACMAViewName, emf: String) {
        val identity = identityService.getCurrentIdentityForKMP()
        acmaMetricService.recordEvent(
            ACMAMetricHelper.viewMetric(
                viewName = view.viewName,
                identityType = identity?.type?.displayName,
                type = ACMAViewType.KMP,
                feature = ACMAFeature.AMAZON_Q_SUPPORT_CASE.feature
            )
        )
        logSupportCw(emf)
    }

    // additionalMetadatas here is one string sent as the metric detail, unlike logCWMetric, where
    // the parameter of the same name is a map of additional properties.
    internal fun logSupportCw(
        name: String,
        dimensions: Map<String, String> = emptyMap(),
        additionalMetadatas: String? = null,
    ) {
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(name = name),
                dimensions = dimensions,
                detail = additionalMetadatas
            )
        )
    }
}
