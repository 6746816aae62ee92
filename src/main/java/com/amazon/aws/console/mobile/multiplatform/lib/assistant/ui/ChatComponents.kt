package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.OpenInFull
import androidx.compose.material.icons.outlined.Pause
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material.icons.outlined.VolumeUp
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ObnoDorUrlLinkWithType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PromptConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QBottomSheetType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceCustomerFeedback
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.ObnoDorUrlType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.SpeakerType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.WelcomeScreenType
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.askQuestion
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.obnoDorSettingsInfoIcon
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.observeScrollToBottom
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.settingsLabel
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.warningIcon
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.welcomeDescriptionOne
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.welcomeDescriptionTwo
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.SupportFormUiState
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAMarkdownColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAMarkdownTypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SIZE_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.ACMALinks
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.mikepenz.markdown.m3.Markdown
import com.mikepenz.markdown.model.rememberMarkdownState

/**
 * The most characters a prompt may hold; longer input is cut at this length as it is typed.
 */
internal const val MAX_PROMPT_LENGTH = 1000

/** Sends coming from the prompt field: typed text, speech is stopped first. */
private val typedPrompt = PromptConfiguration(isSuggestedQuestion = false, shouldStopSpeech = true)

/** Sends coming from a tapped sample or suggested question. */
internal val suggestedPrompt = PromptConfiguration(isSuggestedQuestion = true, shouldStopSpeech = true)

/**
 * Renders an answer's body as markdown in the chat's body style, links in the primary color.
 */
@Composable
fun markdownAIResponse(modifier: Modifier = Modifier, text: String) {
    Markdown(
        rememberMarkdownState(text),
        ACMAMarkdownColors(colorScheme().material.onSurface),
        ACMAMarkdownTypography(ACMATypography.bodyMedium, colorScheme().material.primary),
        modifier
    )
}

/**
 * The chat's own header: title, then clear, settings and close actions. Clear shows only when
 * [showClear]; while [busy] (a reply is fetching or the chat is empty) it is disabled.
 */
@Composable
fun chatHeaderComponent(
    modifier: Modifier,
    showClear: Boolean,
    busy: Boolean,
    onClearConversation: () -> Unit,
    onSettings: () -> Unit,
    onClose: () -> Unit
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = Strings.AMAZON_Q_PAGE_TITLE.localized(),
            style = ACMATypography.titleLarge,
            color = colorScheme().material.onSurface,
            modifier = Modifier.weight(1f).padding(start = PADDING_S)
        )
        if (showClear) {
            IconButton(onClick = onClearConversation, enabled = !busy) {
                Icon(Icons.Outlined.DeleteSweep, contentDescription = Strings.CLEAR_CONVERSATION.localized())
            }
        }
        IconButton(onClick = onSettings) {
            Icon(Icons.Outlined.Settings, contentDescription = Strings.SETTINGS.localized())
        }
        IconButton(onClick = onClose) {
            Icon(Icons.Filled.Close, contentDescription = Strings.CLOSE_BUTTON.localized())
        }
    }
}

/**
 * The thin gradient strip under the header; nothing is drawn without a painter.
 */
@Composable
fun chatLinearGradient(modifier: Modifier, painter: Painter?) {
    if (painter != null) {
        Image(painter, contentDescription = Strings.GRADIENT_BAR.localized(), modifier = modifier.fillMaxWidth(), contentScale = ContentScale.FillBounds)
    }
}

/**
 * The conversation: one row per utterance, the user's prompts as bubbles on the right, the
 * answers with their widgets, sources, read-aloud, copy and rating actions; a support-case
 * answer shows the case form (or its result), a cost answer its charts. While a reply is being
 * fetched a progress row follows the last utterance. The list reports whether it is scrolled to
 * its bottom in [chatSectionScrolledToBottom].
 */
@Composable
fun chatSectionComponent(
    modifier: Modifier,
    utterances: List<Utterance>,
    listState: LazyListState,
    onUrlClick: (ObnoDorUrlLinkWithType) -> Unit,
    onToggleSpeech: (Speech) -> Unit,
    onToggleSources: (Utterance) -> Unit,
    onRating: (Utterance) -> Unit,
    message: MutableState<String>,
    onSend: (PromptConfiguration) -> Unit,
    isFetchingResponse: MutableState<Boolean>,
    chatSectionScrolledToBottom: MutableState<Boolean>,
    widgetContent: @Composable (Utterance) -> Unit,
    onCopy: (String) -> Unit,
    onResendPrompt: (Utterance) -> Unit,
    supportFormState: SupportFormUiState?,
    onSupportFormChange: (SupportCaseFormState) -> Unit,
    onSubmitSupportCase: (SupportCaseFormState) -> Unit,
    onChangeSupportLevel: () -> Unit,
    onReviewSupportCase: (SupportCaseFormState) -> Unit,
    onCancelSupportCase: () -> Unit,
    onAttachSupportFiles: () -> Unit,
    onEditSupportCase: () -> Unit,
    onSupportCaseViewShown: (SupportCaseViewKind) -> Unit,
    onSupportCaseFieldSelected: (SupportCaseField) -> Unit,
    logCWMetric: (String, Map<String, String>, String, Map<String, String>) -> Unit,
    logCountlyMetric: (KMPACMAMetric) -> Unit
) {
    LaunchedEffect(listState) { observeScrollToBottom(listState, chatSectionScrolledToBottom) }
    LazyColumn(modifier = modifier.fillMaxWidth(), state = listState) {
        itemsIndexed(utterances) { index, utterance ->
            if (utterance.speakerType == SpeakerType.User) {
                userPromptBubble(utterance, onCopy)
            } else {
                Column(modifier = Modifier.fillMaxWidth()) {
                    widgetContent(utterance)
                    // An answer that failed can send its prompt again.
                    if (utterance.content.errors.isNotEmpty() && !isFetchingResponse.value) {
                        IconButton(onClick = { onResendPrompt(utterance) }) {
                            Icon(Icons.Outlined.Refresh, contentDescription = Strings.RETRY.localized())
                        }
                    }
                    when (utterance) {
                        is Utterance.SupportUtterance -> {
                            val form = supportFormState
                            if (utterance.caseDisplayId != null) {
                                supportCaseSuccessBubble(utterance.caseDisplayId, modifier = Modifier.padding(PADDING_L))
                            } else if (form != null && !utterance.supportFormDismissed &&
                                form.intent.utteranceId == utterance.supportCaseIntent.utteranceId
                            ) {
                                supportCaseComponent(
                                    title = if (form.intent.isPredictionPartial()) {
                                        Strings.SUPPORT_CASE_SUBTEXT_PARTIAL_PREDICTION.localized()
                                    } else {
                                        Strings.SUPPORT_CASE_SUBTEXT_COMPLETE_PREDICTION.localized()
                                    },
                                    issueType = form.issueType,
                                    supportLevel = form.supportLevel,
                                    services = form.services,
                                    severityLevels = form.severityLevels,
                                    state = form.formState,
                                    onChange = onSupportFormChange,
                                    modifier = Modifier.padding(PADDING_L),
                                    mode = form.mode,
                                    apiErrors = form.apiErrors,
                                    onChangeSupportLevel = onChangeSupportLevel,
                                    onAttachFiles = onAttachSupportFiles,
                                    onCancel = onCancelSupportCase,
                                    onContinue = onReviewSupportCase,
                                    onEdit = onEditSupportCase,
                                    onSubmit = onSubmitSupportCase,
                                    onViewShown = onSupportCaseViewShown,
                                    onFieldSelected = onSupportCaseFieldSelected,
                                    isSubmitting = form.submitting,
                                    creatingStatus = form.creatingStatus
                                )
                            }
                        }

                        is Utterance.ArtifactUtterance ->
                            if (!utterance.chartDismissed) {
                                billieCostChartComponent(
                                    modifier = Modifier.padding(horizontal = PADDING_L),
                                    intent = utterance.artifactIntent,
                                    label = utterance.utteranceId,
                                    content = logCWMetric,
                                    callback = logCountlyMetric
                                )
                            }

                        else -> {}
                    }
                    // Actions appear once the answer has finished streaming and carries text.
                    if (utterance.didFinishStreaming && utterance.speakerType == SpeakerType.AI) {
                        answerActions(utterance, onUrlClick, onToggleSpeech, onToggleSources, onRating, onCopy)
                    }
                }
            }
            // Suggested follow-up questions are offered under the last answer only.
            if (index == utterances.lastIndex && utterance.speakerType == SpeakerType.AI) {
                utterance.suggestions?.takeIf { it.items.isNotEmpty() }?.let { suggestions ->
                    Column(modifier = Modifier.padding(horizontal = PADDING_L)) {
                        suggestionListInteractionComponent(suggestions, message, onSend, isFetchingResponse)
                    }
                }
            }
        }
        if (isFetchingResponse.value) {
            item {
                Box(modifier = Modifier.fillMaxWidth().padding(PADDING_L)) {
                    androidx.compose.material3.LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}

@Composable
private fun userPromptBubble(
    utterance: Utterance,
    onCopy: (String) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_S),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = utterance.content.body,
            style = ACMATypography.bodyMedium,
            color = colorScheme().material.onPrimaryContainer,
            modifier = Modifier
                .background(colorScheme().material.primaryContainer, RoundedCornerShape(CORNER_RADIUS_L))
                .clickable { onCopy(utterance.content.body) }
                .padding(PADDING_M)
        )
    }
}

@Composable
private fun answerActions(
    utterance: Utterance,
    onUrlClick: (ObnoDorUrlLinkWithType) -> Unit,
    onToggleSpeech: (Speech) -> Unit,
    onToggleSources: (Utterance) -> Unit,
    onRating: (Utterance) -> Unit,
    onCopy: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L)) {
        if (utterance.content.references.isNotEmpty()) {
            TextButton(onClick = { onToggleSources(utterance.withSourcesCollapsed(!utterance.sourcesCollapsed)) }) {
                Text(Strings.SOURCES.localized() + " (" + utterance.content.references.size + ")")
                Icon(if (utterance.sourcesCollapsed) Icons.Outlined.ExpandMore else Icons.Outlined.ExpandLess, contentDescription = null)
            }
            if (!utterance.sourcesCollapsed) {
                utterance.content.references.forEach { source ->
                    Text(
                        text = source.title,
                        style = ACMATypography.bodySmall,
                        color = colorScheme().material.primary,
                        modifier = Modifier
                            .clickable { onUrlClick(ObnoDorUrlLinkWithType(source.url, ObnoDorUrlType.SOURCE)) }
                            .padding(vertical = PADDING_XS)
                    )
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = Strings.GENERATED_BY_AI.localized(),
                style = ACMATypography.bodySmall,
                color = colorScheme().material.outline,
                modifier = Modifier.weight(1f)
            )
            IconButton(onClick = { onToggleSpeech(Speech(utterance.content.body, utterance.utteranceId)) }) {
                Icon(
                    if (utterance.speechOn) Icons.Outlined.Pause else Icons.Outlined.VolumeUp,
                    contentDescription = if (utterance.speechOn) Strings.PAUSE_SPEECH.localized() else Strings.START_SPEECH.localized()
                )
            }
            IconButton(onClick = { onCopy(utterance.content.body) }) {
                Icon(Icons.Outlined.ContentCopy, contentDescription = Strings.COPY_ICON.localized())
            }
            IconButton(onClick = { onRating(utterance.withRating(if (utterance.customerRating == CustomerRating.Like) CustomerRating.NotRated else CustomerRating.Like)) }) {
                Icon(
                    if (utterance.customerRating == CustomerRating.Like) Icons.Filled.ThumbUp else Icons.Outlined.ThumbUp,
                    contentDescription = Strings.THUMBS_UP.localized()
                )
            }
            IconButton(onClick = { onRating(utterance.withRating(if (utterance.customerRating == CustomerRating.Dislike) CustomerRating.NotRated else CustomerRating.Dislike)) }) {
                Icon(
                    if (utterance.customerRating == CustomerRating.Dislike) Icons.Filled.ThumbDown else Icons.Outlined.ThumbDown,
                    contentDescription = Strings.THUMBS_DOWN.localized()
                )
            }
        }
    }
}

/** The same utterance, of the same kind, with its sources collapsed or expanded. */
private fun Utterance.withSourcesCollapsed(collapsed: Boolean): Utterance = withRegular(regular.copy(sourcesCollapsed = collapsed))

/** The same utterance, of the same kind, with the given rating. */
private fun Utterance.withRating(rating: CustomerRating): Utterance = withRegular(regular.copy(customerRating = rating))

private fun Utterance.withRegular(changed: Utterance.RegularUtterance): Utterance = when (this) {
    is Utterance.RegularUtterance -> changed
    is Utterance.SupportUtterance -> copy(regular = changed)
    is Utterance.ArtifactUtterance -> copy(regular = changed)
}

@Composable
internal fun suggestionBox(text: String, enabled: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        style = ACMATypography.bodyMedium,
        color = colorScheme().material.primary,
        modifier = Modifier
            .padding(vertical = PADDING_XS)
            .fillMaxWidth()
            .border(BorderStroke(PADDING_XS / 4, colorScheme().material.outlineVariant), RoundedCornerShape(CORNER_RADIUS_M))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(PADDING_M)
    )
}

/**
 * The empty chat: the welcome image, the two descriptions and one card per welcome topic.
 */
@Composable
fun welcomeScreenComponent(modifier: Modifier = Modifier, painter: Painter?, onWelcomeTypeSelected: (WelcomeScreenType) -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(PADDING_L),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        painter?.let { Image(it, contentDescription = null, modifier = Modifier.size(SIZE_XS * 4)) }
        Spacer(Modifier.height(PADDING_M))
        welcomeDescriptionOne()
        Spacer(Modifier.height(PADDING_S))
        welcomeDescriptionTwo()
        Spacer(Modifier.height(PADDING_L))
        WelcomeScreenType.entries.forEach { type ->
            Card(
                modifier = Modifier.fillMaxWidth().padding(vertical = PADDING_XS).clickable { onWelcomeTypeSelected(type) }
            ) {
                Column(modifier = Modifier.padding(PADDING_M)) {
                    Text(type.title, style = ACMATypography.titleMedium)
                    // The descriptions hold markdown links
                    Markdown(
                        rememberMarkdownState(type.description),
                        ACMAMarkdownColors(colorScheme().material.onSurfaceVariant),
                        ACMAMarkdownTypography(ACMATypography.bodySmall, colorScheme().material.primary)
                    )
                }
            }
        }
    }
}

/**
 * A welcome topic opened: its title and description, then its sample questions; a tapped
 * question is put in the prompt and sent, and the chat shows again.
 */
@Composable
fun welcomeScreenDetailsPageComponent(
    welcomeScreenType: WelcomeScreenType,
    onBack: () -> Unit,
    message: MutableState<String>,
    onSend: (PromptConfiguration) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(PADDING_L)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = Strings.BACK_BUTTON.localized())
            }
            Text(welcomeScreenType.title, style = ACMATypography.titleLarge)
        }
        markdownAIResponse(Modifier.padding(vertical = PADDING_M), welcomeScreenType.description)
        askQuestion()
        welcomeScreenType.sampleQuestions.forEach { question ->
            suggestionBox(question, true) {
                message.value = question
                // Back to the chat, where the question and its answer show
                onBack()
                onSend(suggestedPrompt)
            }
        }
    }
}

/**
 * The prompt field with its send button; input stops at [MAX_PROMPT_LENGTH] characters. Sending
 * is off while a reply is fetching or the input is disabled; in portrait a button opens the
 * full-screen prompt.
 */
@Composable
fun obnoDorPromptInputComponent(
    message: String,
    setMessage: (String) -> Unit,
    onSend: (PromptConfiguration) -> Unit,
    isFetchingResponse: MutableState<Boolean>,
    modifier: Modifier,
    onFullScreenPrompt: () -> Unit,
    isLandscape: Boolean,
    enabled: Boolean = true
) {
    Row(modifier = modifier.padding(horizontal = PADDING_L, vertical = PADDING_S), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = message,
            onValueChange = { setMessage(it.take(MAX_PROMPT_LENGTH)) },
            enabled = enabled,
            placeholder = { Text(Strings.PROMPT_PLACEHOLDER.localized(), style = ACMATypography.bodySmall) },
            modifier = Modifier.weight(1f),
            maxLines = if (isLandscape) 2 else 5
        )
        if (!isLandscape) {
            IconButton(onClick = onFullScreenPrompt, enabled = enabled) {
                Icon(Icons.Outlined.OpenInFull, contentDescription = Strings.OPEN_FULLSCREEN.localized())
            }
        }
        IconButton(onClick = { onSend(typedPrompt) }, enabled = enabled && !isFetchingResponse.value && message.isNotBlank()) {
            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = Strings.SUBMIT.localized())
        }
    }
}

/**
 * Full-page view shown while the network is lost, with a reload button.
 */
@Composable
fun obnoDorNetworkLossView(onRetry: () -> Unit, painter: Painter?) {
    Column(
        modifier = Modifier.fillMaxSize().padding(PADDING_L),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        painter?.let { Image(it, contentDescription = null) }
        Text(Strings.INTERNET_CONNECTION_LOST.localized(), style = ACMATypography.titleMedium, textAlign = TextAlign.Center)
        Text(Strings.PLEASE_REFRESH_THE_SCREEN.localized(), style = ACMATypography.bodyMedium, textAlign = TextAlign.Center)
        Spacer(Modifier.height(PADDING_M))
        Button(onClick = onRetry) { Text(Strings.RELOAD.localized()) }
    }
}

/**
 * Full-page view shown when the identity lacks the IAM permissions for the assistant: the
 * service's message (or the default text), the documentation link and a reload button.
 */
@Composable
fun obnoDorNoPermissionView(message: String?, onReload: () -> Unit, onUrlClick: (ObnoDorUrlLinkWithType) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(PADDING_L),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        warningIcon()
        Text(Strings.IAM_PERMISSIONS_ERROR_TITLE.localized(), style = ACMATypography.titleMedium, textAlign = TextAlign.Center)
        Text(
            message ?: Strings.IAM_PERMISSIONS_ERROR_DETAILS.localized(),
            style = ACMATypography.bodyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = PADDING_M)
        )
        TextButton(onClick = { onUrlClick(ObnoDorUrlLinkWithType(ACMALinks.AMAZON_Q_IAM_HELP.link(), ObnoDorUrlType.IAM_PERMISSION)) }) {
            Text(Strings.VIEW_DOCUMENTATIONS.localized())
        }
        Button(onClick = onReload) { Text(Strings.RELOAD.localized()) }
    }
}

/**
 * The chat's bottom sheet for the given [type]: the full-screen prompt, a resource's JSON, the
 * negative-feedback form or the settings.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomSheet(
    type: QBottomSheetType?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onUrlClick: (ObnoDorUrlLinkWithType) -> Unit,
    painter: Painter?,
    onSubmitFeedback: (UtteranceCustomerFeedback) -> Unit,
    onCloseFeedback: () -> Unit,
    message: String,
    setMessage: (String) -> Unit,
    onSend: (PromptConfiguration) -> Unit,
    isFetchingResponse: MutableState<Boolean>,
    isLandscape: Boolean
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(modifier = Modifier.fillMaxWidth().padding(PADDING_L)) {
            when (type) {
                QBottomSheetType.PromptInput -> {
                    painter?.let { Image(it, contentDescription = null, modifier = Modifier.size(SIZE_XS * 2)) }
                    OutlinedTextField(
                        value = message,
                        onValueChange = { setMessage(it.take(MAX_PROMPT_LENGTH)) },
                        placeholder = { Text(Strings.PROMPT_PLACEHOLDER.localized()) },
                        modifier = Modifier.fillMaxWidth().height(SIZE_XS * if (isLandscape) 6 else 12)
                    )
                    Text(
                        "${message.length}/$MAX_PROMPT_LENGTH " + Strings.CHARACTERS.localized(),
                        style = ACMATypography.bodySmall,
                        color = colorScheme().material.outline
                    )
                    Button(
                        onClick = {
                            onSend(typedPrompt)
                            onDismiss()
                        },
                        enabled = !isFetchingResponse.value && message.isNotBlank(),
                        modifier = Modifier.align(Alignment.End)
                    ) { Text(Strings.SUBMIT.localized()) }
                }

                is QBottomSheetType.JsonContent ->
                    Text(type.content, style = ACMATypography.bodySmall, modifier = Modifier.verticalScroll(rememberScrollState()))

                is QBottomSheetType.Feedback -> feedbackScreen(Modifier, type.utterance, onSubmitFeedback, onCloseFeedback)

                QBottomSheetType.Settings -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        obnoDorSettingsInfoIcon()
                        Spacer(Modifier.width(PADDING_S))
                        settingsLabel()
                    }
                    Text(Strings.AMAZON_Q_SETTINGS_CROSS_REGION_INFERENCE_TITLE.localized(), style = ACMATypography.titleMedium, modifier = Modifier.padding(top = PADDING_M))
                    Text(Strings.AMAZON_Q_SETTINGS_CROSS_REGION_INFERENCE_BODY.localized(), style = ACMATypography.bodyMedium)
                    TextButton(onClick = {
                        onUrlClick(ObnoDorUrlLinkWithType(Strings.AMAZON_Q_SETTINGS_CROSS_REGION_INFERENCE_LINK.localized(), ObnoDorUrlType.LEARN_MORE))
                    }) { Text(Strings.AMAZON_Q_SETTINGS_CROSS_REGION_INFERENCE_LINK_TEXT.localized()) }
                    TextButton(onClick = {
                        onUrlClick(ObnoDorUrlLinkWithType(ACMALinks.AWS_RESPONSIBLE_AI_POLICY.link(), ObnoDorUrlType.AWS_RESPONSIBLE_AI_POLICY))
                    }) { Text(Strings.AMAZON_Q_TERMS_PART_1.localized() + Strings.AMAZON_Q_TERMS_PART_2.localized()) }
                }

                null -> {}
            }
        }
    }
}

/**
 * A title row that opens and closes [content]; the arrow stands before the title for
 * [IconPosition.START] and after it for [IconPosition.END]. It starts closed.
 */
@Composable
fun expandableSection(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit,
    iconPosition: IconPosition
) {
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded }, verticalAlignment = Alignment.CenterVertically) {
            val arrow = @Composable {
                Icon(
                    if (expanded) Icons.Outlined.ExpandLess else Icons.Outlined.ExpandMore,
                    contentDescription = if (expanded) Strings.EXPANDABLE_ROW_COLLAPSE_ICON_CONTENT_DESC.localized() else Strings.EXPANDABLE_ROW_EXPAND_ICON_CONTENT_DESC.localized()
                )
            }
            if (iconPosition == IconPosition.START) arrow()
            Text(title, style = ACMATypography.titleSmall, modifier = Modifier.weight(1f).padding(horizontal = PADDING_XS))
            if (iconPosition == IconPosition.END) arrow()
        }
        if (expanded) content()
    }
}
