package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.CodeReferenceEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ObnoDorUrlLinkWithType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PromptConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QBottomSheetType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Step
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLinksEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceCustomerFeedback
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.ObnoDorUrlType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.SpeakerType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.UtteranceFeedbackType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.WelcomeScreenType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportFormMode
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.askQuestion
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.copyArnWithIcon
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.obnoDorSettingsInfoIcon
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.observeScrollToBottom
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.settingsLabel
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.viewJsonWithIcon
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
private val suggestedPrompt = PromptConfiguration(isSuggestedQuestion = true, shouldStopSpeech = true)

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
    onSupportCaseFieldSelected: (SupportCaseField) -> Unit
) {
    LaunchedEffect(listState) { observeScrollToBottom(listState, chatSectionScrolledToBottom) }
    LazyColumn(modifier = modifier.fillMaxWidth(), state = listState) {
        itemsIndexed(utterances) { index, utterance ->
            if (utterance.speakerType == SpeakerType.User) {
                userPromptBubble(utterance, onCopy, onResendPrompt, isFetchingResponse.value)
            } else {
                Column(modifier = Modifier.fillMaxWidth()) {
                    widgetContent(utterance)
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
                                    intent = utterance.artifactIntent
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
    onCopy: (String) -> Unit,
    onResendPrompt: (Utterance) -> Unit,
    isFetchingResponse: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_S),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A prompt whose answer failed can be sent again from its bubble.
        if (utterance.content.errors.isNotEmpty() && !isFetchingResponse) {
            IconButton(onClick = { onResendPrompt(utterance) }) {
                Icon(Icons.Outlined.Refresh, contentDescription = Strings.RETRY.localized())
            }
        }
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
            IconButton(onClick = { onRating(utterance.withRating(CustomerRating.Like)) }) {
                Icon(
                    if (utterance.customerRating == CustomerRating.Like) Icons.Filled.ThumbUp else Icons.Outlined.ThumbUp,
                    contentDescription = Strings.THUMBS_UP.localized()
                )
            }
            IconButton(onClick = { onRating(utterance.withRating(CustomerRating.Dislike)) }) {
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
private fun suggestionBox(text: String, enabled: Boolean, onClick: () -> Unit) {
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
                    Text(type.description, style = ACMATypography.bodySmall, color = colorScheme().material.outline)
                }
            }
        }
    }
}

/**
 * A welcome topic opened: its title and description, then its sample questions; a tapped
 * question is put in the prompt and sent.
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
        Text(welcomeScreenType.description, style = ACMATypography.bodyMedium, modifier = Modifier.padding(vertical = PADDING_M))
        askQuestion()
        welcomeScreenType.sampleQuestions.forEach { question ->
            suggestionBox(question, true) {
                message.value = question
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

                is QBottomSheetType.Feedback -> feedbackForm(type.utterance, onSubmitFeedback, onCloseFeedback)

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
 * Why an answer was rated down: one box per feedback type, optional free text, then submit.
 */
@Composable
private fun ColumnScope.feedbackForm(
    utterance: Utterance,
    onSubmitFeedback: (UtteranceCustomerFeedback) -> Unit,
    onCloseFeedback: () -> Unit
) {
    var chosen by remember(utterance.utteranceId) { mutableStateOf(listOf<UtteranceFeedbackType>()) }
    var additional by rememberSaveable(utterance.utteranceId) { mutableStateOf("") }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(Strings.AMAZON_Q_FEEDBACK_FORM_TITLE.localized(), style = ACMATypography.titleMedium, modifier = Modifier.weight(1f))
        IconButton(onClick = onCloseFeedback) { Icon(Icons.Filled.Close, contentDescription = Strings.CLOSE_BUTTON.localized()) }
    }
    Text(Strings.AMAZON_Q_FEEDBACK_QUESTION.localized(), style = ACMATypography.bodyMedium)
    UtteranceFeedbackType.entries.sortedBy { it.typeOrder }.forEach { type ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = type in chosen, onCheckedChange = { on -> chosen = if (on) chosen + type else chosen - type })
            Text(type.displayNameString.localized())
        }
    }
    OutlinedTextField(
        value = additional,
        onValueChange = { additional = it.take(MAX_PROMPT_LENGTH) },
        label = { Text(Strings.AMAZON_Q_FEEDBACK_PROMPT_TITLE.localized() + " " + Strings.AMAZON_Q_FEEDBACK_PROMPT_TITLE_SPACING.localized() + " " + Strings.AMAZON_Q_FEEDBACK_PROMPT_TITLE_OPTIONAL.localized()) },
        modifier = Modifier.fillMaxWidth()
    )
    Text(Strings.AMAZON_Q_FEEDBACK_TERMS.localized(), style = ACMATypography.bodySmall, color = colorScheme().material.outline)
    Button(
        onClick = { onSubmitFeedback(UtteranceCustomerFeedback(utterance, chosen, additional.ifBlank { null })) },
        enabled = chosen.isNotEmpty(),
        modifier = Modifier.align(Alignment.End)
    ) { Text(Strings.SUBMIT.localized()) }
}

// ---- The answer's interaction components ----

/** Shows the localized error text at full width. */
@Composable
fun errorEventText() {
    Text(Strings.ERROR_EVENT_TEXT.localized(), style = ACMATypography.bodyMedium, modifier = Modifier.fillMaxWidth())
}

/** Renders the text as markdown; its links open as inline links. */
@Composable
fun textInteractionComponent(text: InteractionComponent.Text, onInlineLinkClick: (String) -> Unit) {
    markdownAIResponse(text = text.text)
}

/** A full-width bordered row in the alert type's colours: its icon, then the markdown text. */
@Composable
fun alertInteractionComponent(alert: InteractionComponent.Alert) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(alert.alertType.backgroundColor, RoundedCornerShape(CORNER_RADIUS_M))
            .border(BorderStroke(PADDING_XS / 4, alert.alertType.iconColor), RoundedCornerShape(CORNER_RADIUS_M))
            .padding(PADDING_S),
        verticalAlignment = Alignment.Top
    ) {
        Icon(alert.alertType.icon, contentDescription = null, tint = alert.alertType.iconColor, modifier = Modifier.padding(end = PADDING_S))
        markdownAIResponse(text = alert.text)
    }
}

/**
 * Up to two outlined buttons: the web link first (it opens as Amazon Q documentation), then the
 * CloudWatch link. Either one may be missing.
 */
@Composable
fun actionInteractionComponent(action: InteractionComponent.Action, onUrlClick: (ObnoDorUrlLinkWithType) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        action.webLink?.let { webLink ->
            OutlinedButton(onClick = { onUrlClick(ObnoDorUrlLinkWithType(webLink.url, ObnoDorUrlType.AMAZON_Q_DOCUMENTATION)) }, modifier = Modifier.fillMaxWidth()) {
                Text(webLink.label)
            }
        }
        action.cloudWatchLink?.let { link ->
            // The investigation link is shown but opens nothing on this platform.
            OutlinedButton(onClick = {}, modifier = Modifier.fillMaxWidth()) { Text(link.label) }
        }
    }
}

/** Each suggestion as a tappable rounded box: a tap fills the prompt and sends it. */
@Composable
fun suggestionListInteractionComponent(
    list: InteractionComponent.SuggestionList,
    message: MutableState<String>,
    onSend: (PromptConfiguration) -> Unit,
    isFetchingResponse: MutableState<Boolean>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        list.items.forEach { item ->
            suggestionBox(item.value, !isFetchingResponse.value) {
                message.value = item.value
                onSend(suggestedPrompt)
            }
        }
    }
}

/** A titled expandable section holding its nested components, then the section's action. */
@Composable
fun sectionInteractionComponent(
    section: InteractionComponent.Section,
    onUrlClick: (ObnoDorUrlLinkWithType) -> Unit,
    onInlineLinkClick: (String) -> Unit,
    onViewJson: (String) -> Unit,
    onCopyArn: () -> Unit
) {
    expandableSection(title = section.title, iconPosition = IconPosition.START, content = {
        section.components.forEach { component ->
            when (component) {
                is InteractionComponent.Text -> textInteractionComponent(component, onInlineLinkClick)
                is InteractionComponent.Alert -> alertInteractionComponent(component)
                is InteractionComponent.Action -> actionInteractionComponent(component, onUrlClick)
                is InteractionComponent.Progress -> progressInteractionComponent(component, onInlineLinkClick)
                is InteractionComponent.Resource -> resourceInteractionComponent(component, onUrlClick, onViewJson, onCopyArn)
                is InteractionComponent.ResourceList -> resourceListInteractionComponent(component, onUrlClick, onViewJson, onCopyArn)
                is InteractionComponent.Section -> sectionInteractionComponent(component, onUrlClick, onInlineLinkClick, onViewJson, onCopyArn)
                // Suggestions inside a section have no prompt to fill, so they are not drawn.
                is InteractionComponent.SuggestionList -> {}
            }
        }
        actionInteractionComponent(section.action, onUrlClick)
    })
}

/** Each step in order: its state icon, then its label and optional markdown content. */
@Composable
fun progressInteractionComponent(progress: InteractionComponent.Progress, onInlineLinkClick: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        progress.step.forEach { step -> progressStep(step) }
    }
}

@Composable
private fun progressStep(step: Step) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = PADDING_XS), verticalAlignment = Alignment.Top) {
        Icon(step.state.icon, contentDescription = step.state.name, tint = step.state.color, modifier = Modifier.padding(end = PADDING_S))
        Column {
            Text(step.label, style = ACMATypography.bodyMedium, color = step.state.color)
            step.content?.let { markdownAIResponse(text = it) }
        }
    }
}

/** One resource in a full-width card: title (opens the resource), type, description and ARN. */
@Composable
fun resourceInteractionComponent(
    resource: InteractionComponent.Resource,
    onUrlClick: (ObnoDorUrlLinkWithType) -> Unit,
    onViewJson: (String) -> Unit,
    onCopyArn: () -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth()) { resourceRow(resource, onUrlClick, onViewJson, onCopyArn) }
}

@Composable
private fun resourceRow(
    resource: InteractionComponent.Resource,
    onUrlClick: (ObnoDorUrlLinkWithType) -> Unit,
    onViewJson: (String) -> Unit,
    onCopyArn: () -> Unit
) {
    val clipboard = LocalClipboardManager.current
    Column(modifier = Modifier.fillMaxWidth().padding(PADDING_M)) {
        Text(
            resource.title,
            style = ACMATypography.titleMedium,
            color = colorScheme().material.primary,
            modifier = Modifier.clickable { onUrlClick(ObnoDorUrlLinkWithType(resource.link, ObnoDorUrlType.WIDGET_RESOURCE)) }
        )
        Text(resource.type, style = ACMATypography.bodySmall, color = colorScheme().material.outline)
        if (resource.description.isNotEmpty()) Text(resource.description, style = ACMATypography.bodyMedium)
        Row {
            if (resource.resourceJsonString.isNotEmpty()) {
                TextButton(onClick = { onViewJson(resource.resourceJsonString) }) { viewJsonWithIcon() }
            }
            if (resource.arn.isNotEmpty()) {
                TextButton(onClick = {
                    clipboard.setText(AnnotatedString(resource.arn))
                    onCopyArn()
                }) { copyArnWithIcon() }
            }
        }
    }
}

/** A list of resources in one card, with the list action's web link as footer button. */
@Composable
fun resourceListInteractionComponent(
    list: InteractionComponent.ResourceList,
    onUrlClick: (ObnoDorUrlLinkWithType) -> Unit,
    onViewJson: (String) -> Unit,
    onCopyArn: () -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        list.items.forEachIndexed { index, resource ->
            resourceRow(resource, onUrlClick, onViewJson, onCopyArn)
            if (index < list.items.lastIndex) HorizontalDivider()
        }
        list.action?.webLink?.let { footer ->
            TextButton(onClick = { onUrlClick(ObnoDorUrlLinkWithType(footer.url, ObnoDorUrlType.WIDGET_FOOTER)) }) {
                Text(footer.label)
            }
        }
    }
}

/** Supplementary web links in an expandable section; each opens as a source. */
@Composable
fun supplementaryWeblinksComponent(event: SupplementaryWebLinksEvent, onUrlClick: (ObnoDorUrlLinkWithType) -> Unit) {
    expandableSection(Modifier.padding(horizontal = PADDING_L), Strings.SUPPLEMENTARY_WEBLINKS_TITLE.localized(), iconPosition = IconPosition.START, content = {
        event.supplementaryWebLinks.orEmpty().forEach { link ->
            Column(modifier = Modifier.clickable { onUrlClick(ObnoDorUrlLinkWithType(link.url, ObnoDorUrlType.SOURCE)) }.padding(vertical = PADDING_XS)) {
                Text(link.title, style = ACMATypography.bodyMedium, color = colorScheme().material.primary)
                link.snippet?.let { Text(it, style = ACMATypography.bodySmall) }
            }
        }
    })
}

/** Code references in an expandable section; a reference with a URL opens as an inline link. */
@Composable
fun codeReferenceLogComponent(event: CodeReferenceEvent, onUrlClick: (ObnoDorUrlLinkWithType) -> Unit) {
    expandableSection(Modifier.padding(horizontal = PADDING_L), Strings.CODE_REFERENCE_TITLE.localized(), iconPosition = IconPosition.START, content = {
        event.references.orEmpty().forEach { reference ->
            Text(
                Strings.CODE_REFERENCE_DETAILS_PART_1.localized() + " " + reference.licenseName + " " +
                    Strings.CODE_REFERENCE_DETAILS_PART_2.localized() + " " + reference.repository.orEmpty(),
                style = ACMATypography.bodyMedium,
                modifier = Modifier
                    .clickable { reference.url?.let { onUrlClick(ObnoDorUrlLinkWithType(it, ObnoDorUrlType.INLINE)) } }
                    .padding(vertical = PADDING_XS)
            )
        }
    })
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
