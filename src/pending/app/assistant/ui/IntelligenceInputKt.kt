/*
 * Shows a speech input panel in a bottom-aligned popup while the view model reports listening,
 * with a mic toggle, a file picker button and a bottom sheet of resource types filtered by a
 * search query. IntelligenceInputPanel reads all its display state from SpeechViewModel flows and
 * hands user actions back through callbacks. It passes the finished result to actionLabels once
 * processing ends with non-empty text. A MutableTransitionState tied to isListening animates the
 * panel in and out. Local UI state is reset each time listening stops.
 */
package app.assistant.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.amazon.aws.console.mobile.R
import app.ui.theme.ColorSchemes
import app.ui.theme.Spacers

val gradientColors = listOf(
    /*   0 */ Color(0xFF7C3AED),
    /*   1 */ Color(0xFF8B5CF6),
    /*   2 */ Color(0xFF6366F1),
    /*   3 */ Color(0xFF3B82F6),
    /*   4 */ Color(0xFF60A5FA),
    /*   5 */ Color(0xFF7C3AED)
)

val accentColors = listOf(
    /*   0 */ Color(0xFFA78BFA),
    /*   1 */ Color(0xFFC084FC),
    /*   2 */ Color(0xFF818CF8),
    /*   3 */ Color(0xFF60A5FA),
    /*   4 */ Color(0xFF93C5FD),
    /*   5 */ Color(0xFFA78BFA)
)

val spacingSteps = listOf<Float>(
    /*   0 */ 14.0f,
    /*   1 */ 8.0f,
    /*   2 */ 4.0f
)

val alphaSteps = listOf<Float>(
    /*   0 */ 0.04f,
    /*   1 */ 0.06f,
    /*   2 */ 0.08f
)

/**
 * Reacts to the view model's state flows. Starting and stopping listening goes through
 * onStartListening and onStopListening, and each completed result goes to actionLabels together
 * with the attachments, the session and the current feedback flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IntelligenceInputPanel(
    viewModel: SpeechViewModel,
    actionLabels: (String, Any?, Any?, Boolean) -> Unit,
    onSelectAction: () -> Unit,
    onStartListening: () -> Unit,
    onStopListening: () -> Unit,
    onProcessingComplete: () -> Unit,
    onClearActionFeedback: () -> Unit,
    onSendMessage: () -> Unit,
) {
    // Each collectAsState subscription recomposes the panel whenever its flow emits, so every
    // value below reflects the latest view model state.
    val isListening by viewModel.isListeningState.collectAsState()
    val isProcessing by viewModel.isProcessingState.collectAsState()
    val resultText by viewModel.resultTextState.collectAsState()
    val displayMode by viewModel.displayModeState.collectAsState()
    val attachments by viewModel.attachmentsState.collectAsState()
    val errorMessage by viewModel.errorMessageState.collectAsState()
    val session by viewModel.sessionState.collectAsState()
    val permission by viewModel.permissionState.collectAsState()
    val partialText by viewModel.partialTextState.collectAsState()
    val pendingError by viewModel.pendingErrorState.collectAsState()
    // Placeholder: partial text, else the resource-specific hint, else the generic hint
    val displayText = partialText
        ?: pendingError?.let { stringResource(R.string.acma_intelligence_type_your_question_with_resource, it) }
        ?: stringResource(R.string.acma_intelligence_type_your_question)
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Held as a MutableState object rather than delegated, so reads and writes go through .value;
    // remember keeps it across recompositions.
    var inputText = remember { mutableStateOf("") }
    var showActionFeedback = remember { mutableStateOf(false) }
    var showResourceSheet by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // Keyed on isListening, so it reruns on every change, including the first composition; when
    // listening stops, text, feedback flag and sheet flag are cleared so the next session starts
    // fresh.
    LaunchedEffect(isListening) {
        if (!isListening) {
            inputText.value = ""
            showActionFeedback.value = false
            showResourceSheet = false
        }
    }

    // Reruns when either key changes, so a result is reported again if processing toggles back to
    // false with the same text; the feedback flag is read at launch and is not a key, so changing
    // it alone does not report again.
    LaunchedEffect(isProcessing, resultText) {
        if (!isProcessing && resultText.isNotEmpty()) {
            actionLabels(resultText, attachments, session, showActionFeedback.value)
        }
    }

    // Starting at false makes the first switch of isListening to true play the enter animation;
    // targetState is reassigned on every recomposition to follow isListening.
    val visibleState = remember { MutableTransitionState(false) }
    visibleState.targetState = isListening
    // Nothing is composed once the panel is fully hidden
    if (!visibleState.currentState && !visibleState.targetState && visibleState.isIdle) {
        return
    }

    val backgroundColor = colorResource(R.color.windowBackground)
    val headerTextColor = colorResource(R.color.homeHeaderText)
    val secondaryTextColor = colorResource(R.color.textColorSecondary)
    val isDark = isSystemInDarkTheme()
    // In dark theme the panel uses plain black; otherwise it uses the window background resource.
    val panelBackground = if (isDark) Color.Black else backgroundColor
    val micBackground = if (isDark) {
        ColorSchemes.darkMicButtonBackground
    } else {
        colorResource(R.color.acma_intelligence_mic_button).copy(alpha = 0.1f)
    }

    // The popup is focusable so it takes input focus; a dismiss request only closes the resource
    // sheet, and the panel itself stays until isListening turns false.
    Popup(
        alignment = Alignment.BottomCenter,
        onDismissRequest = { showResourceSheet = false },
        properties = PopupProperties(focusable = true),
    ) {
        AnimatedVisibility(visibleState = visibleState) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(panelBackground),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = displayText, color = secondaryTextColor)
                Text(text = inputText.value, color = headerTextColor)
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    FilePickerButton(
                        hasAttachments = attachments != null,
                        accent = headerTextColor,
                        onClick = { showResourceSheet = true },
                    )
                    // The click handler is picked at composition, and recomposition on an
                    // isListening change swaps it: stop while listening, start otherwise.
                    MicButton(
                        isListening = isListening,
                        accent = micBackground,
                        modifier = Modifier,
                        onClick = if (isListening) onStopListening else onStartListening,
                    )
                }
            }
        }
    }

    // The sheet is composed outside the popup and only while the flag is true; state remembered
    // inside this block is dropped when the sheet closes, so the search query starts blank each
    // time.
    if (showResourceSheet) {
        val searchQuery = remember { mutableStateOf("") }
        val searchExpanded = remember { mutableStateOf(false) }
        // Built outside remember because stringResource can only be called in composable scope; it
        // is rebuilt on every recomposition.
        val localizedResources = ResourceType.entries.map {
            Triple(it, stringResource(it.titleRes), stringResource(it.descriptionRes))
        }
        // A List of Triples compares by content, so the filter only recomputes when the query or
        // the localized strings change. A blank query such as "  " yields every entry; otherwise
        // an entry is kept when its title or description contains the query, ignoring case.
        val filteredResources = remember(searchQuery.value, localizedResources) {
            if (searchQuery.value.isBlank()) {
                ResourceType.entries.toList()
            } else {
                localizedResources
                    .filter {
                        it.second.contains(searchQuery.value, ignoreCase = true) ||
                            it.third.contains(searchQuery.value, ignoreCase = true)
                    }
                    .map { it.first }
            }
        }
        val sheetState = rememberModalBottomSheetState()
        ModalBottomSheet(
            onDismissRequest = { showResourceSheet = false },
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = Spacers.sheetCornerRadius, topEnd = Spacers.sheetCornerRadius),
            containerColor = backgroundColor,
        ) {
            // Entries appear in ResourceType declaration order, because filtering keeps the
            // original order.
            filteredResources.forEach { resource ->
                Text(
                    text = stringResource(resource.titleRes),
                    color = headerTextColor,
                )
                Text(
                    text = stringResource(resource.descriptionRes),
                    color = secondaryTextColor,
                )
            }
        }
    }
}

/**
 * Renders a circular toggle button whose icon and content description switch between stop and mic
 * with isListening.
 */
@Composable
fun MicButton(
    isListening: Boolean,
    accent: Color,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // clip comes before clickable and drawBehind, so both the ripple and the accent fill are
    // confined to the circle.
    Box(
        modifier = modifier
            .size(Spacers.micButtonSize)
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .drawBehind { drawRect(accent) },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = if (isListening) (Icons.Filled.Stop) else (Icons.Filled.Mic),
            contentDescription = if (isListening) stringResource(R.string.acma_intelligence_stop_listening) else stringResource(R.string.acma_intelligence_start_input),
            modifier = Modifier.size(Spacers.micIconSize),
            tint = (Color.White),
        )
    }
}

/**
 * Shows the picker icon; when hasAttachments is true it overlays a small badge in the top-end
 * corner.
 */
@Composable
fun FilePickerButton(
    hasAttachments: Boolean,
    accent: Color,
    onClick: () -> Unit,
) {
    Box {
        // Only the icon is clickable, so the badge area outside the icon does not open the sheet.
        Icon(
            imageVector = gm.i_2.b(),
            contentDescription = stringResource(R.string.acma_intelligence_pick_file),
            modifier = Modifier
                .size(Spacers.filePickerIconSize)
                .clickable { onClick() },
            tint = accent,
        )
        // The badge always shows a fixed "1" whenever attachments is non-null, and is hidden when
        // it is null.
        if (hasAttachments) {
            Box(
                modifier = Modifier
                    .size(Spacers.badgeSize)
                    .clip(CircleShape)
                    .background(colorResource(R.color.acma_intelligence_mic_button))
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "1",
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
