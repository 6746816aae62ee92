/*
 * Renders the assistant chat screen and routes the user's actions on it to the shared view model.
 * The composable keeps a few local states: the draft message, whether speech is playing, and which
 * speech that is. It reads the rest straight from the view model: the cached utterance list, the
 * fetching flag, and the screen, support-form and bottom-sheet flows. Callbacks defined up front
 * log a tap, adjust speech or focus, and then call the view model; they are handed to child
 * components, and widgetUI renders each utterance's interaction components. Side effects load the
 * initial utterances, send queued prompts, forward scroll events only after that load, and stop
 * speech on lifecycle pauses or list changes.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapDetail
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ObnoDorUrlLinkWithType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.CodeReferenceEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PromptConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ScrollInfo
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLinksEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceCustomerFeedback
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.ObnoDorUrlType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.WelcomeScreenType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreatingCaseStatus
import com.amazon.aws.console.mobile.multiplatform.lib.q.tts.SharedUtteranceProgressListener
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.collectQueuedPrompts
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.loadInitialUtterances
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.showSettings
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewState
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewStateWithConfig
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Utils
import com.amazon.aws.console.mobile.multiplatform.lib.utils.onLifecycleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * clickedUtterance is used only as the key of the initial-load effect, so a new value reruns that
 * load. The painters are passed through unchanged to the gradient, welcome, network-loss and
 * bottom-sheet components. A null onClose becomes a no-op in the Android header.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun chatPage(
    obnoDorViewModel: ObnoDorViewModel,
    clickedUtterance: String? = null,
    modifier: Modifier = Modifier,
    gradientPainter: Painter? = null,
    welcomePainter: Painter? = null,
    networkLossPainter: Painter? = null,
    bottomSheetPainter: Painter? = null,
    onClose: (() -> Unit)? = null
) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    val uriHandler = LocalUriHandler.current
    val clipboardManager = LocalClipboardManager.current

    // Holds the draft prompt text. Both the inline prompt input and the prompt bottom sheet read
    // and write it, so a draft typed in one shows in the other.
    val message = remember { mutableStateOf("") }
    // Remembers the view model's own fetching state object, so the view model's writes and this
    // screen's reads go through the same state.
    val isFetchingResponse = remember { obnoDorViewModel.isFetchingResponse }
    // isAwsQSpeaking and currentAwsSpeech together track playback. Speech("", null) means nothing
    // is playing, and a null utteranceId is what the listener checks before reporting state back.
    val isAwsQSpeaking = remember { mutableStateOf(false) }
    val currentAwsSpeech = remember { mutableStateOf(Speech("", null)) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val interactionSource = remember { MutableInteractionSource() }

    // Remembers the view model's snapshot list itself rather than a copy, so adding or removing
    // utterances there recomposes this screen and restarts the size-keyed effect below.
    val utterances: SnapshotStateList<Utterance> = remember { obnoDorViewModel.cachedUtterances }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var localToggle by remember { mutableStateOf(false) }
    val sheetContent = remember { mutableStateOf<@Composable () -> Unit>({}) }
    // A Utils instance is created on each recomposition; its debounce is keyed by string, and the
    // four keys used below are all distinct.
    val utils = Utils()

    // Scrolling is always dispatched to Main because some callers run on Dispatchers.IO, such as
    // the initial load. Animating the list state must happen on the UI thread.
    val updateScroll: (ScrollInfo) -> Unit = { scrollInfo ->
        coroutineScope.launch(Dispatchers.Main) {
            listState.animateScrollToItem(scrollInfo.scrollToItemIndex)
        }
    }

    val setMessage: (String) -> Unit = { text -> message.value = text }

    // Stops playback only when something is playing, so it can be called freely, and resets the
    // current speech to the empty sentinel.
    val onStopSpeech: () -> Unit = {
        if (isAwsQSpeaking.value) {
            obnoDorViewModel.stopSpeech(currentAwsSpeech.value, isAwsQSpeaking)
            currentAwsSpeech.value = Speech("", null)
        }
    }

    // The keyboard is hidden on every call, but nothing else happens for a blank draft. For
    // example, "   " trims to empty and is neither logged nor sent. A non-blank draft is logged as
    // a suggested question (with its text) or as a plain send. It is sent only if the connectivity
    // check passes, and only then is the draft cleared, so offline text stays in the input. Focus
    // is cleared either way.
    val onSend: (PromptConfiguration) -> Unit = { configuration ->
        keyboardController?.hide()
        if (message.value.trim().isNotEmpty()) {
            if (configuration.isSuggestedQuestion) {
                obnoDorViewModel.logTap(ACMATapName.SUGGESTED_QUESTION, message.value)
            } else {
                obnoDorViewModel.logTap(ACMATapName.MESSAGE_SEND)
            }
            if (configuration.shouldStopSpeech) {
                onStopSpeech()
            }
            if (obnoDorViewModel.checkInternetConnectivity()) {
                obnoDorViewModel.handlePromptSend(message.value, updateScroll)
                message.value = ""
            }
            focusManager.clearFocus()
        }
    }

    // Sends the user prompt of an earlier utterance again
    val onResendPrompt: (Utterance) -> Unit = { utterance ->
        utterance.userPrompt?.let { userPrompt ->
            keyboardController?.hide()
            onStopSpeech()
            obnoDorViewModel.handlePromptSend(userPrompt, updateScroll)
            focusManager.clearFocus()
        }
    }

    // Passed to speak so the text-to-speech engine can report back. onDone and onError both reset
    // the flags and mark the current speech as stopped in the view model. onStart only sets the
    // flags, leaving currentAwsSpeech as onToggleSpeech set it.
    val utteranceProgressListener = object : SharedUtteranceProgressListener {
        override fun onDone(utteranceId: String?) {
            isAwsQSpeaking.value = false
            if (currentAwsSpeech.value.utteranceId != null) {
                obnoDorViewModel.updateSpeechState(currentAwsSpeech.value, false)
            }
            currentAwsSpeech.value = Speech("", null)
        }

        override fun onError(utteranceId: String?) {
            isAwsQSpeaking.value = false
            if (currentAwsSpeech.value.utteranceId != null) {
                obnoDorViewModel.updateSpeechState(currentAwsSpeech.value, false)
            }
            currentAwsSpeech.value = Speech("", null)
        }

        override fun onStart(utteranceId: String?) {
            isAwsQSpeaking.value = true
            if (currentAwsSpeech.value.utteranceId != null) {
                obnoDorViewModel.updateSpeechState(currentAwsSpeech.value, true)
            }
        }
    }

    // Logs a tap that depends on the link type; only LEARN_MORE overrides the view name. It then
    // stops speech, clears focus and hides any bottom sheet before opening the URL, so a link
    // tapped inside a sheet also closes it.
    val onUrlClick: (ObnoDorUrlLinkWithType) -> Unit = { link ->
        when (link.type) {
            ObnoDorUrlType.IAM_PERMISSION ->
                obnoDorViewModel.logTap(ACMATapName.OPEN_IAM_LEARN_MORE)

            ObnoDorUrlType.SOURCE ->
                obnoDorViewModel.logTap(ACMATapName.OPEN_SOURCE)

            ObnoDorUrlType.INLINE ->
                obnoDorViewModel.logTap(ACMATapName.OPEN_INLINE_LINK)

            ObnoDorUrlType.AMAZON_Q_DOCUMENTATION ->
                obnoDorViewModel.logTap(ACMATapName.OPEN_AMAZON_Q_DOCUMENTATION)

            ObnoDorUrlType.AWS_RESPONSIBLE_AI_POLICY ->
                obnoDorViewModel.logTap(ACMATapName.OPEN_AWS_RESPONSIBLE_AI_POLICY)

            ObnoDorUrlType.LEARN_MORE ->
                obnoDorViewModel.logTap(
                    ACMATapName.NIKEBIRD_OPEN_LEARN_MORE,
                    viewName = ACMAViewName.VIEW_AMAZON_Q_SETTINGS
                )

            ObnoDorUrlType.WIDGET_RESOURCE ->
                obnoDorViewModel.logTap(ACMATapName.NIKEBIRD_OPEN_RESOURCE_URL)

            ObnoDorUrlType.WIDGET_FOOTER ->
                obnoDorViewModel.logTap(ACMATapName.NIKEBIRD_OPEN_FOOTER_URL)
        }
        onStopSpeech()
        focusManager.clearFocus()
        obnoDorViewModel.hideBottomSheet()
        obnoDorViewModel.openUrl(link.url)
    }

    // A tap counts as "current" only when the ids match and speech is actually playing. For
    // example, if A is playing and A is tapped, A stops and the sentinel is restored. If A is
    // playing and B is tapped, A is stopped first, speak receives B and the old current A, and
    // currentAwsSpeech becomes B. The logged detail is PAUSED for the first case and PLAYING
    // otherwise.
    val onToggleSpeech: (Speech) -> Unit = { speech ->
        val isCurrentSpeech =
            currentAwsSpeech.value.utteranceId == speech.utteranceId && isAwsQSpeaking.value
        obnoDorViewModel.logTap(
            ACMATapName.TOGGLE_SPEECH,
            if (isCurrentSpeech) ACMATapDetail.PAUSED.tapDetail else ACMATapDetail.PLAYING.tapDetail
        )
        if (isCurrentSpeech) {
            obnoDorViewModel.stopSpeech(currentAwsSpeech.value, isAwsQSpeaking)
            currentAwsSpeech.value = Speech("", null)
        } else {
            if (isAwsQSpeaking.value) {
                obnoDorViewModel.stopSpeech(currentAwsSpeech.value, isAwsQSpeaking)
            }
            obnoDorViewModel.speak(speech, currentAwsSpeech.value, isAwsQSpeaking, utteranceProgressListener)
            currentAwsSpeech.value = speech
        }
    }

    // Only Like and Dislike log a tap; any other rating still updates the cache and is forwarded.
    // onStopSpeech is handed to the view model, which decides when to call it.
    val onRating: (Utterance) -> Unit = { utterance ->
        when (utterance.customerRating) {
            CustomerRating.Like -> obnoDorViewModel.logTap(ACMATapName.THUMBS_UP)
            CustomerRating.Dislike -> obnoDorViewModel.logTap(ACMATapName.THUMBS_DOWN)
            else -> {}
        }
        obnoDorViewModel.updateCachedUtterancesWithSources(utterance)
        obnoDorViewModel.handleResponseRating(utterance, onStopSpeech)
    }

    // The logged detail is EXPANDED when the passed utterance has sourcesCollapsed set, and
    // COLLAPSED otherwise.
    val onToggleSources: (Utterance) -> Unit = { utterance ->
        obnoDorViewModel.logTap(
            ACMATapName.TOGGLE_COLLAPSE_SOURCES,
            (if (utterance.sourcesCollapsed) ACMATapDetail.EXPANDED else ACMATapDetail.COLLAPSED).tapDetail
        )
        obnoDorViewModel.updateUtterance(utterance)
        obnoDorViewModel.updateCachedUtterancesWithSources(utterance)
        // Expanding the sources of the last utterance scrolls to the bottom
        if (utterances.isNotEmpty() &&
            utterance.utteranceId == utterances.last().utteranceId &&
            !utterance.sourcesCollapsed
        ) {
            // The scroll target index equals the list size. With five utterances it is index 5,
            // one past the last utterance's index.
            updateScroll(ScrollInfo(utterances.size, true))
        }
    }

    // Speech is stopped before clearing, so playback cannot continue for an utterance that no
    // longer exists.
    val onClearConversation: () -> Unit = {
        obnoDorViewModel.logTap(ACMATapName.CLEAR_CONVERSATION)
        onStopSpeech()
        obnoDorViewModel.clearConversation()
    }

    // The tap is logged on every press, but the reload itself is debounced under its own key.
    // Repeated retries do not stack reloads, and they do not block the permission-error reload.
    val onRetryNetworkLoss: () -> Unit = {
        obnoDorViewModel.logTap(
            ACMATapName.RELOAD,
            ACMATapDetail.NO_NETWORK.tapDetail,
            ACMAViewName.VIEW_FULL_PAGE_ERROR
        )
        utils.debounce(key = "onRetryNetworkLoss") { obnoDorViewModel.reload() }
    }

    val onReloadAction: () -> Unit = {
        obnoDorViewModel.logTap(
            ACMATapName.RELOAD,
            ACMATapDetail.PERMISSION_ERROR.tapDetail,
            ACMAViewName.VIEW_FULL_PAGE_ERROR
        )
        utils.debounce(key = "onReloadAction") { obnoDorViewModel.reload() }
    }

    // Closing and submitting feedback use separate debounce keys, so one does not suppress the
    // other's sheet hide.
    val onCloseFeedback: () -> Unit = {
        obnoDorViewModel.logTap(
            ACMATapName.FEEDBACK,
            ACMATapDetail.CLOSE.tapDetail,
            ACMAViewName.VIEW_AMAZON_Q_FEEDBACK
        )
        utils.debounce(key = "onCloseFeedbackAction") { obnoDorViewModel.hideBottomSheet() }
    }

    // Only the sheet hide is debounced; the negative feedback is handed to the view model on each
    // call, with updateScroll so the view model can scroll the list.
    val onSubmitFeedback: (UtteranceCustomerFeedback) -> Unit = { feedback ->
        obnoDorViewModel.logTap(
            ACMATapName.FEEDBACK,
            ACMATapDetail.SUBMIT.tapDetail,
            ACMAViewName.VIEW_AMAZON_Q_FEEDBACK
        )
        utils.debounce(key = "onSubmitFeedbackAction") { obnoDorViewModel.hideBottomSheet() }
        obnoDorViewModel.handleNegativeFeedback(feedback, updateScroll)
    }

    // Starts as LOADING, so the spinner shows until the view model's flow emits its first screen
    // state.
    val screenState by obnoDorViewModel.screenState.collectAsState(
        ObnoDorViewStateWithConfig(ObnoDorViewState.LOADING)
    )
    val supportFormState by obnoDorViewModel.supportFormState.collectAsState()
    val isPromptFocused = remember { mutableStateOf(false) }

    // The JSON is prettified by the view model before it is shown in the bottom sheet.
    val onViewJson: (String) -> Unit = { json ->
        obnoDorViewModel.showJsonContentBottomSheet(obnoDorViewModel.prettifyJson(json))
        obnoDorViewModel.logTap(ACMATapName.NIKEBIRD_VIEW_JSON)
    }

    // The copy of the ARN is not performed in this callback; it only records the tap.
    val onCopyArn: () -> Unit = {
        obnoDorViewModel.logTap(ACMATapName.NIKEBIRD_COPY_ARN)
    }

    // The text is placed on the clipboard before the copy is logged.
    val onCopy: (String) -> Unit = { text ->
        clipboardManager.setText(AnnotatedString(text))
        obnoDorViewModel.logTap(ACMATapName.COPY_UTTERANCE)
    }

    // showSettings runs in the screen's coroutine scope, so it is cancelled if this composable
    // leaves the composition.
    val onSettings: () -> Unit = {
        obnoDorViewModel.logTap(ACMATapName.NIKEBIRD_OPEN_SETTINGS, viewName = ACMAViewName.VIEW_AMAZON_Q)
        coroutineScope.launch {
            showSettings(obnoDorViewModel)
        }
    }

    val fullScreenPromptDelayMillis = 500L
    // Hides the keyboard, waits 500 ms, and only then opens the full-screen prompt sheet, so the
    // sheet is not shown while the keyboard is still hiding.
    val onFullScreenPrompt: () -> Unit = {
        obnoDorViewModel.logTap(ACMATapName.VIEW_FULLSCREEN_PROMPT, viewName = ACMAViewName.VIEW_AMAZON_Q)
        coroutineScope.launch {
            keyboardController?.hide()
            delay(fullScreenPromptDelayMillis)
            obnoDorViewModel.showPromptInputBottomSheet()
        }
    }

    val onWelcomeTypeSelected: (WelcomeScreenType) -> Unit = { type ->
        obnoDorViewModel.showWelcomeDetailsPage(type)
    }

    val onBackToDefault: () -> Unit = {
        obnoDorViewModel.showDefaultScreen()
    }

    // Renders one utterance's response. If the content has any errors, only the error text is
    // drawn. Otherwise the plain markdown body is drawn only when there are no interaction
    // components. Components follow in map order, then any references as web links and any
    // licenses as code references.
    @Composable
    fun widgetUI(utterance: Utterance) {
        // Inline links are wrapped with the INLINE type so they are logged and opened through
        // onUrlClick like every other link.
        val onInlineLinkClick: (String) -> Unit = { url ->
            onUrlClick(ObnoDorUrlLinkWithType(url, ObnoDorUrlType.INLINE))
        }
        Column(modifier = Modifier.padding(vertical = PADDING_L)) {
            if (utterance.content.errors.isNotEmpty()) {
                errorEventText()
            } else {
                var componentCount = 0
                if (utterance.content.body.isNotEmpty() && utterance.interactionComponents.isEmpty()) {
                    Column(modifier = Modifier.padding(horizontal = PADDING_L, vertical = PADDING_S)) {
                        markdownAIResponse(text = utterance.content.body)
                    }
                    componentCount++
                }
                utterance.interactionComponents.entries.forEachIndexed { _, entry ->
                    val component = entry.value
                    Column(modifier = Modifier.padding(horizontal = PADDING_L, vertical = PADDING_S)) {
                        // Each component kind gets its own renderer. Suggestion lists receive the
                        // shared draft and onSend so that picking a suggestion can send it.
                        when (component) {
                            is InteractionComponent.Text ->
                                textInteractionComponent(component, onInlineLinkClick)

                            is InteractionComponent.Alert ->
                                alertInteractionComponent(component)

                            is InteractionComponent.Action ->
                                actionInteractionComponent(component, onUrlClick)

                            is InteractionComponent.SuggestionList ->
                                suggestionListInteractionComponent(component, message, onSend, isFetchingResponse)

                            is InteractionComponent.Section ->
                                sectionInteractionComponent(
                                    component,
                                    onUrlClick,
                                    onInlineLinkClick,
                                    onViewJson,
                                    onCopyArn
                                )

                            is InteractionComponent.Progress ->
                                progressInteractionComponent(component, onInlineLinkClick)

                            is InteractionComponent.Resource ->
                                resourceInteractionComponent(component, onUrlClick, onViewJson, onCopyArn)

                            is InteractionComponent.ResourceList ->
                                resourceListInteractionComponent(component, onUrlClick, onViewJson, onCopyArn)
                        }
                    }
                }
                componentCount += utterance.interactionComponents.size
                if (utterance.content.references.isNotEmpty()) {
                    // Since visible is fixed at true, the fade-and-expand plays only as the block
                    // first appears.
                    AnimatedVisibility(visible = true, enter = fadeIn() + expandVertically()) {
                        supplementaryWeblinksComponent(
                            SupplementaryWebLinksEvent(utterance.content.references),
                            onUrlClick
                        )
                        componentCount++
                    }
                }
                if (utterance.content.licenses.isNotEmpty()) {
                    AnimatedVisibility(visible = true, enter = fadeIn() + expandVertically()) {
                        codeReferenceLogComponent(
                            CodeReferenceEvent(utterance.content.licenses),
                            onUrlClick
                        )
                        componentCount++
                    }
                }
            }
        }
    }

    // Wraps the local composable so chatSectionComponent can call it for each utterance.
    val widgetContent: @Composable (Utterance) -> Unit = { utterance -> widgetUI(utterance) }

    // Stop speaking whenever the number of utterances changes
    LaunchedEffect(utterances.size) {
        if (isAwsQSpeaking.value) {
            onStopSpeech()
        }
    }

    // Track if initial reload is complete
    val initialReloadState = remember { mutableStateOf(false) }
    var initialReloadComplete by initialReloadState

    // The key is clickedUtterance, or true when that is null, so the load reruns only when the
    // clicked utterance changes.
    LaunchedEffect(clickedUtterance ?: true) {
        // The load runs on IO in the composition's remembered scope, not the effect's own scope.
        // After it, the list is scrolled to its end if it has items, and only then is the reload
        // marked complete.
        coroutineScope.launch(Dispatchers.IO) {
            loadInitialUtterances(obnoDorViewModel, updateScroll, utterances, mutableStateOf(false))
            if (utterances.isNotEmpty()) {
                updateScroll(ScrollInfo(utterances.size, true))
            }
            initialReloadComplete = true
        }
    }

    // A prompt queued from another screen (the cost page's assistant prompts) is sent once the reload is done.
    LaunchedEffect(Unit) {
        // Receives the shared reload flag so that queued prompts wait until the initial utterances
        // are loaded.
        collectQueuedPrompts(obnoDorViewModel, initialReloadState, updateScroll)
    }

    LaunchedEffect(Unit) {
        // Scroll events that arrive before the initial load completes are dropped, not queued, so
        // they cannot fight the load's own scroll.
        obnoDorViewModel.scrollEvents.collect { scrollInfo ->
            if (initialReloadComplete) {
                updateScroll(scrollInfo)
            }
        }
    }

    // Speech stops when the screen is paused, stopped or destroyed. Other lifecycle events are
    // ignored.
    onLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> onStopSpeech()
            Lifecycle.Event.ON_STOP -> onStopSpeech()
            Lifecycle.Event.ON_DESTROY -> onStopSpeech()
            else -> {}
        }
    }

    // Replaces the URI handler for everything below it, so links opened through LocalUriHandler by
    // child components go through the view model's openUrl.
    CompositionLocalProvider(
        LocalUriHandler provides object : UriHandler {
            override fun openUri(uri: String) {
                obnoDorViewModel.openUrl(uri)
            }
        }
    ) {
        AcmaTheme {
            BoxWithConstraints {
                // The screen counts as landscape only when it is strictly wider than tall; this
                // flag is passed to the prompt input and the bottom sheet.
                val isLandscape = maxWidth > maxHeight
                Scaffold(
                    modifier = modifier.background(colorScheme().material.surface)
                ) { paddingValues ->
                    Column(
                        modifier = modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                            .background(colorScheme().material.surface)
                    ) {
                        // The header appears only on Android. The clear action is enabled only in
                        // DEFAULT with at least one utterance. The third argument is true while a
                        // response is being fetched or when the list is empty.
                        if (getPlatform() == Platform.Android) {
                            chatHeaderComponent(
                                modifier.padding(PADDING_S),
                                screenState.obnoDorViewState == ObnoDorViewState.DEFAULT && utterances.isNotEmpty(),
                                isFetchingResponse.value || utterances.isEmpty(),
                                onClearConversation,
                                onSettings,
                                onClose ?: {}
                            )
                        }
                        // A thin gradient strip, PADDING_M tall, sits between the header and the
                        // content.
                        chatLinearGradient(Modifier.height(PADDING_M), gradientPainter)
                        // The screen state decides the body. LOADING shows a spinner, DEFAULT
                        // shows the chat or welcome screen plus the prompt input, and the error
                        // states show full-page views. WELCOME shows a details page.
                        when (screenState.obnoDorViewState) {
                            ObnoDorViewState.LOADING -> {
                                Box(
                                    modifier = Modifier.fillMaxSize().background(Color.Transparent),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator()
                                }
                            }

                            ObnoDorViewState.DEFAULT -> {
                                // With no utterances the welcome screen takes the chat list's
                                // place. Both take 0.9 of the column's weight and clear focus on a
                                // tap, with no ripple, which dismisses the prompt's focus.
                                if (utterances.isNotEmpty()) {
                                    val chatSectionScrolledToBottom = obnoDorViewModel.isChatSectionScrolledToBottom
                                    chatSectionComponent(
                                        Modifier
                                            .weight(0.9f)
                                            .clickable(
                                                interactionSource = interactionSource,
                                                indication = null
                                            ) { focusManager.clearFocus() },
                                        utterances,
                                        listState,
                                        onUrlClick,
                                        onToggleSpeech,
                                        onToggleSources,
                                        onRating,
                                        message,
                                        onSend,
                                        isFetchingResponse,
                                        chatSectionScrolledToBottom,
                                        widgetContent,
                                        onCopy,
                                        onResendPrompt,
                                        supportFormState,
                                        obnoDorViewModel::updateSupportFormState,
                                        obnoDorViewModel::submitSupportCase,
                                        {
                                            // The support-plan action opens a fixed console page
                                            // through the view model, so it goes through the same
                                            // URL handling as other links.
                                            obnoDorViewModel.openUrl(
                                                "https://us-east-1.console.aws.amazon.com/support/plans/home#/compare"
                                            )
                                        },
                                        obnoDorViewModel::reviewSupportCase,
                                        obnoDorViewModel::dismissSupportForm,
                                        { obnoDorViewModel.attachSupportFiles() },
                                        obnoDorViewModel::editSupportCase,
                                        obnoDorViewModel::onSupportCaseViewShown,
                                        obnoDorViewModel::onSupportCaseFieldSelected,
                                        obnoDorViewModel::logCWMetric,
                                        obnoDorViewModel::logCountlyMetric
                                    )
                                } else {
                                    welcomeScreenComponent(
                                        Modifier
                                            .weight(0.9f)
                                            .clickable(
                                                interactionSource = interactionSource,
                                                indication = null
                                            ) { focusManager.clearFocus() },
                                        welcomePainter,
                                        onWelcomeTypeSelected
                                    )
                                }
                                Spacer(Modifier.height(PADDING_L))
                                // The last argument to the prompt input is true only when no
                                // support case is being created or the creation has reached
                                // Created.
                                val creatingStatus = supportFormState?.creatingStatus
                                obnoDorPromptInputComponent(
                                    message.value,
                                    setMessage,
                                    onSend,
                                    isFetchingResponse,
                                    Modifier
                                        .fillMaxWidth()
                                        .onFocusChanged { isPromptFocused.value = it.isFocused },
                                    onFullScreenPrompt,
                                    isLandscape,
                                    creatingStatus == null || creatingStatus is CreatingCaseStatus.Created
                                )
                            }

                            ObnoDorViewState.INTERNET_NOT_AVAILABLE ->
                                obnoDorNetworkLossView(onRetryNetworkLoss, networkLossPainter)

                            // The view model's message for the screen state is shown on the
                            // no-permission page.
                            ObnoDorViewState.NO_PERMISSION ->
                                obnoDorNoPermissionView(screenState.message, onReloadAction, onUrlClick)

                            ObnoDorViewState.WELCOME -> {
                                // Nothing is drawn for WELCOME when no welcome screen type is set.
                                screenState.welcomeScreenType?.let { welcomeScreenType ->
                                    welcomeScreenDetailsPageComponent(
                                        welcomeScreenType,
                                        onBackToDefault,
                                        message,
                                        onSend
                                    )
                                }
                            }
                        }
                    }
                    // Collected inside the Scaffold but outside the state switch, so a sheet can
                    // be shown over any screen state. A null type means no sheet, and dismissing
                    // it clears the type through hideBottomSheet.
                    val bottomSheetType by obnoDorViewModel.bottomSheetState.collectAsState()
                    if (bottomSheetType != null) {
                        bottomSheet(
                            bottomSheetType,
                            sheetState,
                            { obnoDorViewModel.hideBottomSheet() },
                            onUrlClick,
                            bottomSheetPainter,
                            onSubmitFeedback,
                            onCloseFeedback,
                            message.value,
                            setMessage,
                            onSend,
                            isFetchingResponse,
                            isLandscape
                        )
                    }
                }
            }
        }
    }
}
