/*
 * Renders the alarm's related-logs section as an expandable card whose content is chosen entirely
 * from its parameters. It can show an opt-in prompt for automatic summaries, an error message, a
 * pulsing progress line with cancel, a cancelled notice, or the summary with highlighted error
 * terms and actions to rate, copy and share it, followed by an input for natural-language queries.
 * Locally it keeps only the text field's value and cursor, the listening flag and the speech
 * service. Typed text is reported through onQueryTextChange, and caller-side changes to queryText
 * are copied back in by a LaunchedEffect. The input row leads to the query generator, saved
 * queries and log-group selection, and offers dictation that splices words in at the cursor.
 * Submitting needs text and at least one log group, and most taps are also reported through
 * onTapEvent when one is given.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.EllipsesLoadingAnimation
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.IosShare
import androidx.compose.material.icons.outlined.List
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Share
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAExpandableRow
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.theme.LOG_GROUP_COUNT_BADGE_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PLACEHOLDER_TEXT_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.RELATED_LOGS_SUBMIT_INNER_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.RELATED_LOGS_SUBMIT_OUTER_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_LARGE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SpeechToTextService
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Res
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.generated_by_ai_icon
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_query_generator
import org.jetbrains.compose.resources.painterResource

@Composable
private fun ellipsesLoadingRow() = Box(
    modifier = Modifier.size(PADDING_XXL),
    contentAlignment = Alignment.Center,
) {
    EllipsesLoadingAnimation()
}

@Composable
private fun RowScope.noLabel() = Text(
    text = Strings.NO.localized(),
    color = colorScheme().material.primary,
    style = ACMATypography.labelLarge,
)

@Composable
private fun RowScope.cancelLabel() = Text(
    text = Strings.CANCEL.localized(),
    style = ACMATypography.bodyMedium,
)

@Composable
private fun shareIcon() = Icon(
    imageVector = when (platform) {
        Platform.IOS -> Icons.Outlined.IosShare
        else -> Icons.Outlined.Share
    },
    modifier = Modifier.size(PADDING_L),
    contentDescription = Strings.SHARE.localized(),
    tint = colorScheme().material.onSurface,
)

@Composable
private fun voiceInputIcon() = Icon(
    imageVector = Icons.Outlined.Mic,
    modifier = Modifier.size(PADDING_XL),
    contentDescription = Strings.VOICE_INPUT.localized(),
    tint = colorScheme().material.primary,
)

@Composable
private fun copyIcon() = Icon(
    imageVector = Icons.Outlined.ContentCopy,
    modifier = Modifier.size(PADDING_L),
    contentDescription = Strings.COPY_ICON.localized(),
    tint = colorScheme().material.onSurface,
)

@Composable
private fun selectLogGroupsIcon() = Icon(
    imageVector = Icons.Outlined.Description,
    modifier = Modifier.size(PADDING_XL),
    contentDescription = Strings.SELECT_LOG_GROUPS.localized(),
    tint = colorScheme().material.primary,
)

@Composable
private fun savedQueriesRow() = Icon(
    imageVector = Icons.Outlined.Folder,
    modifier = Modifier.size(PADDING_XL_XXL),
    contentDescription = Strings.SAVED_QUERIES.localized(),
    tint = colorScheme().material.primary,
)

@Composable
private fun RowScope.yesLabel() = Text(
    text = Strings.YES.localized(),
    color = colorScheme().material.primary,
    style = ACMATypography.labelLarge,
)

@Composable
private fun RowScope.viewInLogsInsightsLabel() = Text(
    text = Strings.VIEW_IN_LOGS_INSIGHTS.localized(),
    color = colorScheme().material.primary,
    style = ACMATypography.labelLarge,
)

@Composable
private fun RowScope.cancelText() = Text(
    text = Strings.CANCEL.localized(),
    color = colorScheme().material.primary,
    style = ACMATypography.bodyMedium,
)

@Composable
private fun RowScope.relatedLogsSection() = Row(
    modifier = Modifier.weight(FLOAT_XXS),
    horizontalArrangement = Arrangement.spacedBy(PADDING_M),
    verticalAlignment = Alignment.CenterVertically,
) {
    Icon(
        imageVector = Icons.Outlined.List,
        contentDescription = null,
        modifier = Modifier.size(PADDING_XL),
        tint = colorScheme().material.onSurface,
    )
    Text(
        text = Strings.RELATED_LOGS.localized(),
        color = colorScheme().material.onSurface,
        style = ACMATypography.titleMedium,
    )
}

/**
 * summary, error and the four flags isQuerying, isSummarizing, isGenerating and isQueryCancelled
 * pick what the card shows. expanded is only the card's starting state.
 * onRequestMicrophonePermission, when given, receives the start action and a denial action and
 * decides which one runs.
 */
@Composable
fun RelatedLogs(
    summary: String,
    error: CloudWatchAlarmError? = null,
    onRatingChange: (CustomerRating) -> Unit,
    rating: CustomerRating?,
    generatedByAiIcon: Painter?,
    onSummaryShare: (String) -> Unit,
    onSummaryCopied: () -> Unit,
    queryText: String,
    onQueryTextChange: (String) -> Unit,
    onSendQueryClick: () -> Unit,
    onQueryGeneratorClick: () -> Unit = {},
    onSavedQueryClick: () -> Unit = {},
    expanded: Boolean = false,
    onExpandedChange: ((Boolean) -> Unit)? = null,
    onOpenUrl: ((String) -> Unit)? = null,
    isQuerying: Boolean = false,
    isSummarizing: Boolean = false,
    isGenerating: Boolean = false,
    onCancelQueryClick: () -> Unit = {},
    onLogsInsightsClick: () -> Unit = {},
    queryGeneratorIcon: Painter? = null,
    isQueryCancelled: Boolean = false,
    showAutoSummary: Boolean = false,
    onAutoSummaryYes: () -> Unit = {},
    onAutoSummaryNo: () -> Unit = {},
    isAutoSummaryEnabled: Boolean = false,
    onRefresh: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onRequestMicrophonePermission: ((onGranted: () -> Unit, onDenied: () -> Unit) -> Unit)? = null,
    showDisclaimer: Boolean = true,
    onTapEvent: ((ACMATapName, String?) -> Unit)? = null,
    logGroupCount: Int = 0,
    onSelectLogGroupsClick: () -> Unit = {},
) {
    // Picks the card color below: surfaceContainerHigh in dark theme and background otherwise.
    val isDarkTheme = isSystemInDarkTheme()
    // Used to drop focus, and with it the keyboard, on taps outside the input and on the Done key.
    val focusManager = LocalFocusManager.current

    // State for speech to text functionality
    val speechToTextService = remember { SpeechToTextService() }
    // Set when dictation starts and cleared by a result, the end callback, a denied permission,
    // the stop button or disposal. It swaps the microphone for a stop button.
    var isListening by remember { mutableStateOf(false) }

    // State for the text input field
    var textFieldValue by remember {
        // Holds the cursor that the queryText String cannot carry. It starts at the end of the
        // initial text.
        mutableStateOf(TextFieldValue(text = queryText, selection = TextRange(queryText.length)))
    }

    // Takes over query text set from outside, keeping the cursor inside the new text
    LaunchedEffect(queryText) {
        // Text typed in the field is already here when the caller echoes it back, so only changes
        // made outside the field pass this check.
        if (textFieldValue.text != queryText) {
            // Example: a cursor at 12 with a new queryText of length 5 gives cursor 5. The
            // selection collapses to a single point.
            val cursor = minOf(queryText.length, textFieldValue.selection.start)
            textFieldValue = TextFieldValue(text = queryText, selection = TextRange(cursor))
        }
    }

    // Runs once, when the card leaves composition. It stops any dictation still running and clears
    // the flag.
    DisposableEffect(Unit) {
        onDispose {
            speechToTextService.stopListening()
            isListening = false
        }
    }

    val containerColor =
        if (isDarkTheme) {
            colorScheme().material.surfaceContainerHigh
        } else {
            colorScheme().material.background
        }

    // The card opens or closes starting from expanded, and later changes are reported through
    // onExpandedChange. The whole state machine below lives in its content.
    ACMAExpandableRow(
        header = {
            Text(text = Strings.RELATED_LOGS.localized())
        },
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The opt-in prompt replaces everything else, including the query input, only
                // while auto-summary should be offered and the card is idle: no error, no summary,
                // nothing running and no cancelled query. If any of those holds, the regular
                // content is shown instead.
                if (showAutoSummary && error == null && summary.isEmpty() && !isQuerying && !isSummarizing &&
                    !isGenerating && !isQueryCancelled
                ) {
                    Column(modifier = Modifier.fillMaxWidth().padding(vertical = PADDING_M)) {
                        Text(
                            text = Strings.ENABLE_AUTO_SUMMARIZATION_PROMPT.localized(),
                            modifier = Modifier.padding(bottom = PADDING_M),
                            color = colorScheme().material.onSurface,
                            style = ACMATypography.bodyMedium,
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(bottom = PADDING_L),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The message is annotated so that the click handler can tell which
                            // characters lead to the link.
                            val learnMoreText =
                                buildAnnotatedString {
                                    append(Strings.LOG_SUMMARIZATION_CROSS_REGION_MESSAGE.localized())
                                    // The annotation spans only the learn-more words appended
                                    // before pop(), so clicks on the message itself find no URL.
                                    pushStringAnnotation(tag = "URL", annotation = URLs.crossRegionLearnMoreUrl)
                                    withStyle(SpanStyle(color = colorScheme().material.primary)) {
                                        append(Strings.LEARN_MORE.localized())
                                    }
                                    pop()
                                }
                            // A click looks up URL annotations at the clicked offset, and clicks
                            // outside the link find none and do nothing. A hit reports the tap
                            // with this prompt as its source and then opens the annotation's URL
                            // through onOpenUrl, when given.
                            ClickableText(
                                text = learnMoreText,
                                style = ACMATypography.bodyMedium.copy(color = colorScheme().material.onSurface),
                                onClick = { offset ->
                                    learnMoreText
                                        .getStringAnnotations(tag = "URL", start = offset, end = offset)
                                        .firstOrNull()
                                        ?.let { annotation ->
                                            onTapEvent?.invoke(
                                                ACMATapName.CW_ALARM_RELATED_LOGS_LEARN_MORE,
                                                "auto_summarization_prompt",
                                            )
                                            onOpenUrl?.invoke(annotation.item)
                                        }
                                },
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(PADDING_M),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // No and Yes share the row equally through their equal weights. Each
                            // reports its tap before calling its callback.
                            TextButton(
                                onClick = {
                                    onTapEvent?.invoke(
                                        ACMATapName.CW_ALARM_RELATED_LOGS_AUTO_SUMMARIZATION_PROMPT_NO,
                                        null,
                                    )
                                    onAutoSummaryNo()
                                },
                                modifier = Modifier.weight(FLOAT_XXS),
                                colors = ButtonDefaults.textButtonColors(
                                    contentColor = colorScheme().material.primary,
                                ),
                            ) {
                                Text(text = Strings.NO.localized())
                            }
                            TextButton(
                                onClick = {
                                    onTapEvent?.invoke(
                                        ACMATapName.CW_ALARM_RELATED_LOGS_AUTO_SUMMARIZATION_PROMPT_YES,
                                        null,
                                    )
                                    onAutoSummaryYes()
                                },
                                modifier = Modifier.weight(FLOAT_XXS),
                                colors = ButtonDefaults.textButtonColors(
                                    contentColor = colorScheme().material.primary,
                                ),
                            ) {
                                Text(text = Strings.YES.localized())
                            }
                        }
                    }
                } else {
                    // Tapping empty parts of the regular content clears focus, which hides the
                    // keyboard and resets the input's border.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .pointerInput(Unit) {
                                    detectTapGestures(onTap = { focusManager.clearFocus() })
                                },
                    ) {
                        // A cancelled query hides any error, so the cancelled notice below is
                        // shown instead. Each error kind gets its own text.
                        if (error != null && !isQueryCancelled) {
                            when (error) {
                                is CloudWatchAlarmError.NoLogGroupsDetected -> {
                                    Text(
                                        text = Strings.NO_LOG_GROUPS_DETECTED.localized(),
                                        modifier = Modifier.padding(vertical = PADDING_M),
                                        color = colorScheme().material.onSurfaceVariant,
                                        style = ACMATypography.bodyMedium,
                                    )
                                }
                                is CloudWatchAlarmError.LogSummarizationNotAvailableInRegion -> {
                                    // This error also hides the query input below, which is why
                                    // the message points the user to the Logs Insights button that
                                    // stays visible.
                                    Column(modifier = Modifier.padding(vertical = PADDING_M)) {
                                        val notAvailableText =
                                            buildAnnotatedString {
                                                append(Strings.LOG_SUMMARIZATION_NOT_AVAILABLE_IN_REGION.localized())
                                                append(" ")
                                                // Only the learn-more words between push and pop
                                                // carry the URL. The spaces around them and the
                                                // closing sentence do not.
                                                pushStringAnnotation(
                                                    tag = "URL",
                                                    annotation = "https://docs.aws.amazon.com/AmazonCloudWatch/latest/logs/CloudWatchLogs-Insights-Query-Results-Summary.html",
                                                )
                                                withStyle(
                                                    SpanStyle(
                                                        color = colorScheme().material.primary,
                                                        textDecoration = TextDecoration.Underline,
                                                    ),
                                                ) {
                                                    append(Strings.LEARN_MORE.localized())
                                                }
                                                pop()
                                                append(" ")
                                                append(Strings.CLICK_LOGS_INSIGHTS_BUTTON_BELOW.localized())
                                            }
                                        // Unlike the opt-in prompt's link, this click is not
                                        // reported through onTapEvent; it only opens the URL.
                                        ClickableText(
                                            text = notAvailableText,
                                            style = ACMATypography.bodyMedium.copy(
                                                color = colorScheme().material.onSurfaceVariant,
                                            ),
                                            onClick = { offset ->
                                                notAvailableText
                                                    .getStringAnnotations(tag = "URL", start = offset, end = offset)
                                                    .firstOrNull()
                                                    ?.let { annotation -> onOpenUrl?.invoke(annotation.item) }
                                            },
                                        )
                                    }
                                }
                                is CloudWatchAlarmError.ApiError -> {
                                    // The API error's message is shown as given, in the error
                                    // color.
                                    Text(
                                        text = error.message,
                                        modifier = Modifier.padding(vertical = PADDING_M),
                                        color = colorScheme().material.error,
                                        style = ACMATypography.bodyMedium,
                                    )
                                }
                            }
                        } else if (isQuerying || isSummarizing || isGenerating) {
                            // Reached only when no error is shown. The label's alpha pulses from
                            // 0.3 to 1.0 over 1000 ms and back, repeating for as long as this
                            // branch stays composed.
                            val shimmerAlpha by rememberInfiniteTransition(label = "shimmer").animateFloat(
                                initialValue = 0.3f,
                                targetValue = 1.0f,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(durationMillis = 1000, easing = LinearEasing),
                                    repeatMode = RepeatMode.Reverse,
                                ),
                                label = "alpha",
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(vertical = PADDING_M),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // When several flags are set at once, generating outranks querying
                                // and querying outranks summarizing.
                                val loadingText =
                                    if (isGenerating) {
                                        Strings.GENERATING_QUERY.localized()
                                    } else if (isQuerying) {
                                        Strings.QUERYING_LOGS.localized()
                                    } else if (isSummarizing) {
                                        Strings.SUMMARIZING_RESULTS.localized()
                                    } else {
                                        Strings.LOADING.localized()
                                    }
                                Text(
                                    text = loadingText,
                                    modifier = Modifier.graphicsLayer(alpha = shimmerAlpha),
                                    color = colorScheme().material.onSurface,
                                    style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                                )
                                // Only a running query offers Cancel, which calls
                                // onCancelQueryClick without a tap event.
                                Box(contentAlignment = Alignment.CenterEnd) {
                                    if (isQuerying) {
                                        OutlinedButton(
                                            onClick = { onCancelQueryClick() },
                                            contentPadding = PaddingValues(
                                                horizontal = PADDING_M,
                                                vertical = PADDING_XS,
                                            ),
                                        ) {
                                            Text(text = Strings.CANCEL.localized())
                                        }
                                    } else {
                                        // Invisible placeholder that keeps the row height stable
                                        OutlinedButton(
                                            onClick = {},
                                            modifier = Modifier.graphicsLayer(alpha = FLOAT_ZERO),
                                            enabled = false,
                                            contentPadding = PaddingValues(
                                                horizontal = PADDING_M,
                                                vertical = PADDING_XS,
                                            ),
                                        ) {
                                            Text(text = Strings.CANCEL.localized())
                                        }
                                    }
                                }
                            }
                        }

                        // Shown whenever a query was cancelled, whatever else is set. Together
                        // with the error check above, a cancelled query also hides any error.
                        if (isQueryCancelled) {
                            Row(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(top = PADDING_M, bottom = PADDING_XL),
                                horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    imageVector = Icons.Outlined.Cancel,
                                    contentDescription = null,
                                    modifier = Modifier.size(PADDING_L),
                                    tint = colorScheme().material.error,
                                )
                                Text(
                                    text = Strings.QUERY_CANCELLED.localized(),
                                    color = colorScheme().material.onSurfaceVariant,
                                    style = ACMATypography.bodyMedium,
                                )
                            }
                        }

                        // The summary shows only when idle, not cancelled and free of errors. The
                        // view model's empty-results message is shown as plain text, without the
                        // heading and AI badge above or the actions row below.
                        if (summary.isNotEmpty() && !isQueryCancelled && error == null && !isSummarizing &&
                            !isGenerating && !isQuerying
                        ) {
                            if (summary != CloudWatchAlarmViewModel.EMPTY_QUERY_RESULTS_MESSAGE) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(PADDING_M),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        text = Strings.SUMMARY.localized(),
                                        color = colorScheme().material.onSurface,
                                        fontWeight = FontWeight.SemiBold,
                                        style = ACMATypography.titleMedium,
                                    )
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(PADDING_XXS),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // A badge painter from the caller wins over the bundled
                                        // resource; both use the same size and tint.
                                        if (generatedByAiIcon != null) {
                                            Icon(
                                                painter = generatedByAiIcon,
                                                contentDescription = null,
                                                modifier = Modifier.size(PADDING_M_L),
                                                tint = colorScheme().qLoadingProgress,
                                            )
                                        } else {
                                            Icon(
                                                painter = painterResource(Res.drawable.generated_by_ai_icon),
                                                contentDescription = null,
                                                modifier = Modifier.size(PADDING_M_L),
                                                tint = colorScheme().qLoadingProgress,
                                            )
                                        }
                                        Text(
                                            text = Strings.GENERATED_BY_AI.localized(),
                                            color = colorScheme().qLoadingProgress,
                                            fontStyle = FontStyle.Italic,
                                            fontWeight = FontWeight.Medium,
                                            style = ACMATypography.bodyMedium,
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.height(PADDING_S))
                            }

                            // Selection lets the user copy parts of the summary by hand; the copy
                            // button below copies all of it as plain text.
                            SelectionContainer {
                                val errorColor = colorScheme().material.error
                                // Highlights every match of the error patterns in the summary
                                val highlightedSummary =
                                    remember(summary, errorColor) {
                                        buildAnnotatedString {
                                            val matches = ArrayList<Pair<Int, Int>>()
                                            for (pattern in LogsInsightsViewModel.ERROR_HIGHLIGHT_PATTERNS) {
                                                for (match in pattern.findAll(summary)) {
                                                    // range.last is inclusive, hence the + 1, which
                                                    // gives an end that substring accepts. A match of
                                                    // "ERROR" at index 10 becomes (10, 15).
                                                    matches.add(Pair(match.range.first, match.range.last + 1))
                                                }
                                            }
                                            // Sorting merges the patterns' results into one
                                            // left-to-right order. Otherwise a match earlier in
                                            // the text, found by a later pattern, would be skipped
                                            // once the index had moved past it.
                                            matches.sortBy { it.first }
                                            var currentIndex = 0
                                            for ((start, end) in matches) {
                                                // Example: matches (2, 7) and (5, 9) overlap. The
                                                // first colors 2 to 7, while the second starts at 5,
                                                // before the index 7, so it is skipped and 7 to 9
                                                // stays plain.
                                                if (start >= currentIndex) {
                                                    append(summary.substring(currentIndex, start))
                                                    withStyle(SpanStyle(color = errorColor)) {
                                                        append(summary.substring(start, end))
                                                    }
                                                    currentIndex = end
                                                }
                                            }
                                            // Appends whatever follows the last colored match, or
                                            // the whole summary when nothing matched.
                                            if (currentIndex < summary.length) {
                                                append(summary.substring(currentIndex))
                                            }
                                        }
                                    }
                                Text(
                                    text = highlightedSummary,
                                    color = colorScheme().material.onSurface,
                                    style = ACMATypography.bodyMedium,
                                )
                            }

                            if (summary != CloudWatchAlarmViewModel.EMPTY_QUERY_RESULTS_MESSAGE) {
                                Spacer(modifier = Modifier.height(PADDING_S))
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Rating buttons send a fixed value on each press and are not
                                    // reported through onTapEvent. The filled glyph marks the
                                    // caller's current rating.
                                    IconButton(
                                        onClick = { onRatingChange(CustomerRating.Like) },
                                        modifier = Modifier.size(PADDING_XXL),
                                    ) {
                                        Icon(
                                            imageVector =
                                                if (rating == CustomerRating.Like) {
                                                    Icons.Filled.ThumbUp
                                                } else {
                                                    Icons.Outlined.ThumbUp
                                                },
                                            contentDescription = Strings.THUMBS_UP.localized(),
                                            modifier = Modifier.size(PADDING_L),
                                            tint = colorScheme().material.onSurface,
                                        )
                                    }
                                    IconButton(
                                        onClick = { onRatingChange(CustomerRating.Dislike) },
                                        modifier = Modifier.size(PADDING_XXL),
                                    ) {
                                        Icon(
                                            imageVector =
                                                if (rating == CustomerRating.Dislike) {
                                                    Icons.Filled.ThumbDown
                                                } else {
                                                    Icons.Outlined.ThumbDown
                                                },
                                            contentDescription = Strings.THUMBS_DOWN.localized(),
                                            modifier = Modifier.size(PADDING_L),
                                            tint = colorScheme().material.onSurface,
                                        )
                                    }
                                    // Read during composition, because a composition local cannot
                                    // be read inside the click lambda.
                                    val clipboardManager = LocalClipboardManager.current
                                    // Copies the raw summary without the highlight styles, then
                                    // reports the tap and notifies the caller.
                                    IconButton(
                                        onClick = {
                                            clipboardManager.setText(AnnotatedString(summary))
                                            onTapEvent?.invoke(ACMATapName.CW_ALARM_RELATED_LOGS_SUMMARY_COPY, null)
                                            onSummaryCopied()
                                        },
                                        modifier = Modifier.size(PADDING_XXL),
                                    ) {
                                        Icon(
                                            imageVector = Icons.Outlined.ContentCopy,
                                            contentDescription = null,
                                        )
                                    }
                                    // Share reports its tap first and then hands the raw summary
                                    // to the caller.
                                    IconButton(
                                        onClick = {
                                            onTapEvent?.invoke(ACMATapName.CW_ALARM_RELATED_LOGS_SUMMARY_SHARE, null)
                                            onSummaryShare(summary)
                                        },
                                        modifier = Modifier.size(PADDING_XXL),
                                    ) {
                                        Icon(
                                            imageVector = Icons.Outlined.Share,
                                            contentDescription = null,
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.height(PADDING_L))
                            } else {
                                // The empty-results message gets the same closing gap, without the
                                // actions row.
                                Spacer(modifier = Modifier.height(PADDING_L))
                            }
                        }

                        // Querying prompt text state
                        if (summary.isEmpty() && !isQueryCancelled && error == null && !isQuerying &&
                            !isSummarizing && !isGenerating
                        ) {
                            // The gradient hint shows only in the idle, empty state, the same
                            // state in which auto-summary may be offered. When it is offered, the
                            // prompt above replaces this whole content, so the hint does not
                            // appear.
                            Box(
                                modifier = Modifier.fillMaxWidth().padding(bottom = PADDING_M),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text =
                                        buildAnnotatedString {
                                            withStyle(
                                                SpanStyle(
                                                    brush = ACMAColors.aiGradientBrushHorizontal,
                                                    fontWeight = FontWeight.SemiBold,
                                                ),
                                            ) {
                                                append(Strings.SEARCH_LOGS_NATURAL_LANGUAGE.localized())
                                            }
                                        },
                                    style = ACMATypography.bodyMedium,
                                )
                            }
                            Spacer(modifier = Modifier.height(PADDING_L))
                        }

                        // Query input section
                        if (!isQuerying && !isSummarizing && !isGenerating &&
                            error !is CloudWatchAlarmError.LogSummarizationNotAvailableInRegion
                        ) {
                            // Focus state is local to this block and resets whenever the block
                            // leaves composition, for example while a query runs.
                            var isFocused by remember { mutableStateOf(false) }
                            // When unfocused, a two-stop gradient of one color draws a plain
                            // outline.
                            val borderBrush =
                                if (isFocused) {
                                    ACMAColors.aiGradientBrush
                                } else {
                                    Brush.linearGradient(
                                        listOf(
                                            colorScheme().material.outlineVariant,
                                            colorScheme().material.outlineVariant,
                                        ),
                                    )
                                }
                            // The tap detector comes before the border and padding in the chain,
                            // so its area covers the padding around the field and the button row
                            // as well.
                            Column(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .pointerInput(Unit) {
                                            // Keeps taps inside the input area from clearing focus
                                            detectTapGestures { }
                                        }.border(
                                            width = PADDING_XXS,
                                            brush = borderBrush,
                                            shape = RoundedCornerShape(CORNER_RADIUS_M),
                                        ).padding(PADDING_M),
                            ) {
                                // Order matters: local state first and then the report. This keeps
                                // the LaunchedEffect above from resetting the cursor when the
                                // caller echoes the text back.
                                BasicTextField(
                                    value = textFieldValue,
                                    onValueChange = { newValue ->
                                        textFieldValue = newValue
                                        onQueryTextChange(newValue.text)
                                    },
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(PADDING_S)
                                            .onFocusChanged { focusState ->
                                                isFocused = focusState.isFocused
                                                if (focusState.isFocused) {
                                                    onTapEvent?.invoke(
                                                        ACMATapName.CW_ALARM_RELATED_LOGS_QUERY_TEXT_FIELD_FOCUS,
                                                        null,
                                                    )
                                                }
                                            },
                                    textStyle = ACMATypography.bodyMedium.copy(color = colorScheme().material.onSurface),
                                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                    cursorBrush = SolidColor(colorScheme().material.onSurface),
                                    decorationBox = { innerTextField ->
                                        Box {
                                            // The hint is drawn behind the field only while the
                                            // text is empty; a single space hides it.
                                            if (textFieldValue.text.isEmpty()) {
                                                Text(
                                                    text = Strings.PROMPT_PLACEHOLDER.localized(),
                                                    color = colorScheme().material.onSurfaceVariant.copy(
                                                        alpha = PLACEHOLDER_TEXT_ALPHA,
                                                    ),
                                                    style = ACMATypography.bodyMedium.copy(fontStyle = FontStyle.Italic),
                                                )
                                            }
                                            innerTextField()
                                        }
                                    },
                                )
                                Spacer(modifier = Modifier.height(PADDING_L))
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Without log groups the generator button is disabled and
                                    // drawn in the outline color. The saved-queries and log-group
                                    // buttons stay enabled either way.
                                    val hasLogGroups = logGroupCount > 0
                                    val queryGeneratorTint =
                                        if (hasLogGroups) {
                                            colorScheme().material.primary
                                        } else {
                                            colorScheme().material.outline
                                        }
                                    IconButton(
                                        onClick = {
                                            onTapEvent?.invoke(
                                                ACMATapName.CW_ALARM_RELATED_LOGS_QUERY_GENERATOR_BUTTON,
                                                null,
                                            )
                                            onQueryGeneratorClick()
                                        },
                                        modifier = Modifier.size(PADDING_XXL),
                                        enabled = hasLogGroups,
                                    ) {
                                        // Uses the caller's painter when given and the bundled
                                        // resource otherwise, with the same size, description and
                                        // tint.
                                        if (queryGeneratorIcon != null) {
                                            Icon(
                                                painter = queryGeneratorIcon,
                                                contentDescription = Strings.QUERY_GENERATOR.localized(),
                                                modifier = Modifier.size(PADDING_L_XL),
                                                tint = queryGeneratorTint,
                                            )
                                        } else {
                                            Icon(
                                                painter = painterResource(Res.drawable.ic_query_generator),
                                                contentDescription = Strings.QUERY_GENERATOR.localized(),
                                                modifier = Modifier.size(PADDING_L_XL),
                                                tint = queryGeneratorTint,
                                            )
                                        }
                                    }
                                    // Saved queries stay reachable even with no log groups
                                    // selected. The tap is reported before the callback.
                                    IconButton(
                                        onClick = {
                                            onTapEvent?.invoke(ACMATapName.CW_ALARM_RELATED_LOGS_SAVED_QUERY_BUTTON, null)
                                            onSavedQueryClick()
                                        },
                                        modifier = Modifier.size(PADDING_XXL),
                                    ) {
                                        Icon(
                                            imageVector = Icons.Outlined.Folder,
                                            contentDescription = Strings.SAVED_QUERIES.localized(),
                                        )
                                    }
                                    // The TopEnd alignment stacks the count badge over the
                                    // button's top-end corner.
                                    Box(contentAlignment = Alignment.TopEnd) {
                                        // The event carries the current count as its value, for
                                        // example "action_row:active=3" with three groups.
                                        IconButton(
                                            onClick = {
                                                onTapEvent?.invoke(
                                                    ACMATapName.CW_ALARM_RELATED_LOGS_SELECT_LOG_GROUPS,
                                                    "action_row:active=$logGroupCount",
                                                )
                                                onSelectLogGroupsClick()
                                            },
                                            modifier = Modifier.size(PADDING_XXL),
                                        ) {
                                            Icon(
                                                imageVector = Icons.Outlined.Folder,
                                                contentDescription = null,
                                            )
                                        }
                                        // Badge with the number of selected log groups
                                        Box(
                                            modifier =
                                                Modifier
                                                    .size(LOG_GROUP_COUNT_BADGE_SIZE)
                                                    .background(
                                                        if (logGroupCount > 0) {
                                                            // Any positive count uses primary. A count of zero
                                                            // or below switches both the badge and its text to
                                                            // the error colors.
                                                            colorScheme().material.primary
                                                        } else {
                                                            colorScheme().material.error
                                                        },
                                                        CircleShape,
                                                    ),
                                            contentAlignment = Alignment.Center,
                                        ) {
                                            Text(
                                                text = logGroupCount.toString(),
                                                color =
                                                    if (logGroupCount > 0) {
                                                        colorScheme().material.onPrimary
                                                    } else {
                                                        colorScheme().material.onError
                                                    },
                                                style = ACMATypography.labelSmall,
                                            )
                                        }
                                    }
                                    Spacer(modifier = Modifier.weight(FLOAT_XXS))
                                    // During dictation the microphone becomes a stop button that
                                    // stops the service and clears the flag at once.
                                    if (isListening) {
                                        IconButton(
                                            onClick = {
                                                speechToTextService.stopListening()
                                                isListening = false
                                            },
                                            modifier = Modifier.size(PADDING_XXL),
                                        ) {
                                            Icon(
                                                imageVector = Icons.Filled.Stop,
                                                contentDescription = Strings.STOP_LISTENING.localized(),
                                            )
                                        }
                                    } else {
                                        // When the service is unavailable the click does nothing,
                                        // not even report the tap.
                                        IconButton(
                                            onClick = {
                                                if (speechToTextService.isAvailable()) {
                                                    onTapEvent?.invoke(
                                                        ACMATapName.CW_ALARM_RELATED_LOGS_MICROPHONE_BUTTON,
                                                        null,
                                                    )
                                                    // Wrapped in a lambda so that it runs either now or
                                                    // later, from the permission flow. The flag is set
                                                    // before the service starts, so the stop button
                                                    // appears at once.
                                                    val startListening = {
                                                        isListening = true
                                                        speechToTextService.startListening(
                                                            { recognizedText: String ->
                                                                isListening = false
                                                                // Inserts the recognized text at the cursor, separated by spaces
                                                                val currentText = textFieldValue.text
                                                                // The text and cursor are read when the result
                                                                // arrives, not when dictation started, so anything
                                                                // typed meanwhile is kept and the words go where the
                                                                // cursor is now.
                                                                val cursor = textFieldValue.selection.start
                                                                val before = currentText.substring(0, cursor)
                                                                val after = currentText.substring(cursor)
                                                                // Example: "slow requests" with the cursor at 4
                                                                // splits into "slow" and " requests". The prefix is
                                                                // a space and the suffix is empty, so "api" gives
                                                                // "slow api requests".
                                                                val prefix =
                                                                    if (before.isNotEmpty() && !before.endsWith(" ")) " " else ""
                                                                val suffix =
                                                                    if (after.isNotEmpty() && !after.startsWith(" ")) " " else ""
                                                                val newText = before + prefix + recognizedText + suffix + after
                                                                // The new cursor sits right after the inserted
                                                                // words: "slow" + " " + "api" is 8 characters, so
                                                                // TextRange(8).
                                                                val newCursor = (before + prefix + recognizedText).length
                                                                textFieldValue =
                                                                    TextFieldValue(text = newText, selection = TextRange(newCursor))
                                                                // Reported after the local write, just as typed text
                                                                // is, so the sync effect keeps this cursor.
                                                                onQueryTextChange(newText)
                                                            },
                                                            {
                                                                // The second callback only clears the flag and
                                                                // leaves the text as it was.
                                                                isListening = false
                                                            },
                                                        )
                                                    }
                                                    // A permission callback decides when to run
                                                    // startListening, and its denial lambda clears the
                                                    // flag. Without one, listening starts right away.
                                                    if (onRequestMicrophonePermission != null) {
                                                        onRequestMicrophonePermission(startListening) {
                                                            isListening = false
                                                        }
                                                    } else {
                                                        startListening()
                                                    }
                                                }
                                            },
                                            modifier = Modifier.size(PADDING_XXL),
                                        ) {
                                            Icon(
                                                imageVector = Icons.Filled.Mic,
                                                contentDescription = Strings.VOICE_INPUT.localized(),
                                            )
                                        }
                                    }
                                    Spacer(modifier = Modifier.height(PADDING_XS))
                                    // Submission needs both non-blank text and at least one log
                                    // group. For example, "  " with three groups, or "errors" with
                                    // none, stays disabled. The same flag colors the circle and
                                    // the arrow.
                                    val canSubmit = !textFieldValue.text.isBlank() && logGroupCount > 0
                                    Box(
                                        modifier =
                                            Modifier
                                                .size(RELATED_LOGS_SUBMIT_OUTER_SIZE)
                                                .background(
                                                    if (canSubmit) {
                                                        colorScheme().material.primary
                                                    } else {
                                                        colorScheme().material.outlineVariant
                                                    },
                                                    CircleShape,
                                                ),
                                    ) {
                                        // Submit reports its tap and calls onSendQueryClick
                                        // without passing any text, so the caller relies on what
                                        // it received through onQueryTextChange.
                                        IconButton(
                                            onClick = {
                                                onTapEvent?.invoke(
                                                    ACMATapName.CW_ALARM_RELATED_LOGS_SEND_QUERY_BUTTON,
                                                    null,
                                                )
                                                onSendQueryClick()
                                            },
                                            modifier = Modifier.matchParentSize(),
                                            enabled = canSubmit,
                                        ) {
                                            Icon(
                                                imageVector = Icons.Filled.ArrowUpward,
                                                contentDescription = Strings.SUBMIT_QUERY.localized(),
                                                modifier = Modifier.size(RELATED_LOGS_SUBMIT_INNER_SIZE),
                                                tint =
                                                    if (canSubmit) {
                                                        colorScheme().material.onPrimary
                                                    } else {
                                                        colorScheme().material.outline
                                                    },
                                            )
                                        }
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.height(PADDING_XS))
                            // The disclaimer row is optional. Its link works like the opt-in
                            // prompt's but sends its own source value in the event.
                            if (showDisclaimer) {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_S),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Spacer(modifier = Modifier.width(PADDING_XS))
                                val disclaimerText =
                                    buildAnnotatedString {
                                        append(Strings.LOG_SUMMARIZATION_CROSS_REGION_MESSAGE.localized())
                                        pushStringAnnotation(tag = "URL", annotation = URLs.crossRegionLearnMoreUrl)
                                        withStyle(
                                            SpanStyle(color = colorScheme().material.primary.copy(alpha = WEIGHT_LARGE)),
                                        ) {
                                            append(Strings.LEARN_MORE.localized())
                                        }
                                        pop()
                                    }
                                ClickableText(
                                    text = disclaimerText,
                                    style = ACMATypography.bodySmall.copy(
                                        color = colorScheme().material.onSurfaceVariant.copy(alpha = WEIGHT_LARGE),
                                    ),
                                    onClick = { offset ->
                                        disclaimerText
                                            .getStringAnnotations(tag = "URL", start = offset, end = offset)
                                            .firstOrNull()
                                            ?.let { annotation ->
                                                onTapEvent?.invoke(
                                                    ACMATapName.CW_ALARM_RELATED_LOGS_LEARN_MORE,
                                                    "cross_region_disclaimer",
                                                )
                                                onOpenUrl?.invoke(annotation.item)
                                            }
                                    },
                                )
                            }
                            }
                            Spacer(modifier = Modifier.height(PADDING_L))
                        }

                        // The Logs Insights button shows whenever nothing is running, even with an
                        // error or a cancelled query. Its click is not reported through
                        // onTapEvent.
                        if (!isQuerying && !isSummarizing && !isGenerating) {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center,
                            ) {
                                OutlinedButton(onClick = { onLogsInsightsClick() }) {
                                    Text(text = Strings.VIEW_IN_LOGS_INSIGHTS.localized())
                                }
                            }
                        }
                    }
                }
            }
        },
        isInitiallyExpanded = expanded,
        onExpandStateChanged = onExpandedChange,
        modifier = Modifier.padding(ZERO),
        colors = CardDefaults.cardColors(containerColor = containerColor),
    )
}
