/*
 * Shows a full-height modal sheet in which the user types or dictates a prompt, asks for a query
 * to be generated, rates, edits and applies the result, or, when showSavedQueries is set, picks a
 * saved query definition on a second tab. The caller owns the prompt, generated query, rating,
 * saved list and selection: they arrive as parameters, and every edit goes back through a
 * callback. Locally the sheet remembers only the selected tab, the listening flag, the speech
 * service and a TextFieldValue that mirrors the prompt together with its cursor. Typed edits write
 * that mirror first and then report the text, while a LaunchedEffect copies outside changes back
 * in. The private helpers at the bottom start and stop dictation and splice recognized words in at
 * the cursor. Taps are reported through onTabTap when it is given, and dictation is stopped when
 * the sheet leaves composition.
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
import androidx.compose.ui.text.font.FontStyle
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.EllipsesLoadingAnimation
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PLACEHOLDER_TEXT_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsSearchHeader
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueryGroupHeader
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAAnimation
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LoadingIndicator
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAFilledButtonTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ANIMATION_DURATION_QUERY_GENERATOR
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ANIMATION_SIZE_LARGE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ICON_SIZE_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PLACEHOLDER_TEXT_ALPHA_DARK
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.TEXT_FIELD_HEIGHT_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.TEXT_FIELD_HEIGHT_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.bottomSheetContentModifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.modalBottomSheetStyle
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SpeechToTextService
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Res
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_query_generator
import org.jetbrains.compose.resources.painterResource

@Composable
private fun generatedQueryPlaceholder() = Text(
    text = Strings.GENERATED_QUERY_PLACEHOLDER.localized(),
    style = ACMATypography.bodyMedium.copy(
        fontStyle = FontStyle(1),
    ),
    color = colorScheme().material.onSurfaceVariant.copy(
        alpha = PLACEHOLDER_TEXT_ALPHA,
    ),
)

@Composable
private fun ellipsesLoading() = Box(
    modifier = Modifier.size(PADDING_XXL),
    contentAlignment = Alignment.Center,
) {
    EllipsesLoadingAnimation()
}

@Composable
private fun RowScope.useQueryLabel() = Text(
    text = Strings.USE_QUERY.localized(),
)

@Composable
private fun voiceInputIcon() = Icon(
    imageVector = Icons.Outlined.Mic,
    contentDescription = Strings.VOICE_INPUT.localized(),
    tint = colorScheme().material.primary,
)

@Composable
private fun savedQueriesSection() = Row(
    horizontalArrangement = Arrangement.spacedBy(PADDING_S),
    verticalAlignment = Alignment.CenterVertically,
) {
    Icon(
        Icons.Outlined.Folder,
        null,
        modifier = Modifier.size(PADDING_XL_XXL),
    )
    Text(
        text = Strings.SAVED_QUERIES.localized(),
        style = ACMATypography.bodyLarge,
    )
}

@Composable
private fun RowScope.useQueryHint() = Text(
    text = Strings.USE_QUERY.localized(),
)

/**
 * onUseQuery gets false when the generated query is applied and true when the saved selection is
 * applied. onRequestPermission, when given, receives a start action and a denial action and
 * decides which one runs. initialTab is read only on first composition, because the tab index is
 * remembered after that.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QueryGeneratorBottomSheet(
    // General dismiss request.
    onDismissRequest: () -> Unit,
    // UI state variables for the query generator.
    prompt: String,
    onPromptChange: (String) -> Unit,
    generatedQuery: String,
    onGeneratedQueryChange: (String) -> Unit,
    isGenerating: Boolean,
    onGenerate: () -> Unit,
    onUseQuery: (Boolean) -> Unit,
    onRatingClick: (CustomerRating) -> Unit,
    rating: CustomerRating?,
    queries: List<QueryDefinition> = emptyList(),
    isLoading: Boolean = false,
    selectedQuery: String? = null,
    onQuerySelected: (String) -> Unit = {},
    initialTab: Int = 0,
    icon: Painter? = null,
    showSavedQueries: Boolean = true,
    animationFrames: List<Painter>? = null,
    error: String? = null,
    onRequestPermission: ((() -> Unit, () -> Unit) -> Unit)? = null,
    onTabTap: ((ACMATapName, String?) -> Unit)? = null,
) {
    // BOTTOM SHEET MODAL - ALWAYS FULL HEIGHT
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Seeded once from initialTab, so a later change to initialTab does not move the tab. Index 0
    // is the generator and 1 is the saved queries; the tab clicks below are the only writers.
    val selectedTab = remember { mutableIntStateOf(initialTab) }
    // One service per sheet instance, kept across recompositions so that the start, stop and
    // dispose paths all reach the same recognizer.
    val speechService = remember { SpeechToTextService() }
    // Set when recognition starts and cleared by a result, the service's end callback, a denied
    // permission, the stop button or disposal. It picks between the stop icon and the microphone
    // icon.
    val isListening = remember { mutableStateOf(false) }
    // Keeps the cursor, which the plain prompt String cannot carry. It starts with the cursor
    // after the last character, so prompt "abc" starts as TextRange(3).
    val promptTextFieldValue = remember { mutableStateOf(TextFieldValue(prompt, TextRange(prompt.length))) }

    // SYNC TEXT FIELD VALUE WITH PROMPT STATE
    LaunchedEffect(prompt) {
        // Text typed in the field is already in the mirror before onPromptChange runs, so when the
        // caller echoes it back the texts match and the cursor is left alone. Only a prompt
        // changed from outside passes this check.
        if (promptTextFieldValue.value.text != prompt) {
            // Keep the cursor where it was, but never past the end of the new text
            val cursorPosition = minOf(prompt.length, promptTextFieldValue.value.selection.start)
            // Example: a cursor at 10 with a new prompt "logs" becomes TextRange(4), and a cursor
            // at 2 stays at 2. Either way the selection collapses to a single point.
            promptTextFieldValue.value = TextFieldValue(prompt, TextRange(cursorPosition))
        }
    }

    // NESTED SCROLL CONNECTION: consumes the vertical drag left over by the saved queries list
    val textFieldNestedScrollConnection =
        remember {
            // The saved-queries list reports its scroll deltas to this connection. Before the list
            // scrolls the connection claims nothing, so the list itself scrolls first.
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset.Zero

                /**
                 * Only drags count as UserInput here. Fling leftovers and other sources return
                 * Offset.Zero and pass on to the ancestors unchanged.
                 */
                override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                    if (source == NestedScrollSource.UserInput) {
                        // Claiming all of the remaining y leaves nothing for ancestors such as the
                        // sheet, so dragging past the end of the list does not drag the sheet. The
                        // x part is not taken.
                        Offset(FLOAT_ZERO, available.y)
                    } else {
                        Offset.Zero
                    }
            } // END of textFieldNestedScrollConnection
        }

    // Keyed on Unit, so the dispose runs once, when the sheet leaves composition. It ends any
    // dictation still running and clears the listening flag, so no stop icon lingers on a later
    // sheet.
    DisposableEffect(Unit) {
        onDispose {
            stopListeningAction(speechService, isListening)
        }
    }

    // onDismissRequest is only a request: the sheet stays on screen for as long as the caller
    // keeps composing it. contentWindowInsets is chosen per platform by platformWindowInsets.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modalBottomSheetStyle,
        sheetState = sheetState,
        containerColor = colorScheme().material.surface,
        contentWindowInsets = { platformWindowInsets() },
    ) {
        // Used by the column's tap handler, by both Done keyboard actions and by the submit path
        // to drop focus, and with it the keyboard.
        val focusManager = LocalFocusManager.current
        val coroutineScope = rememberCoroutineScope()
        BoxWithConstraints {
            // Landscape is judged from the sheet's own constraints, not the screen. The result is
            // passed to bottomSheetContentModifier on both tabs.
            val isLandscape = maxWidth > maxHeight
            // FOCUS CONTROL
            val promptFocusRequester = remember { FocusRequester() }
            val generatedQueryFocusRequester = remember { FocusRequester() }
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = { focusManager.clearFocus() })
                        },
            ) {
                // With saved queries enabled the header is a two-tab row. Otherwise a centered
                // icon and title stand in for it, and only the generator content can appear.
                if (showSavedQueries) {
                    TabRow(
                        selectedTabIndex = selectedTab.intValue,
                        modifier = Modifier.padding(horizontal = PADDING_L),
                        containerColor = colorScheme().material.surface,
                        contentColor = colorScheme().material.onSurface,
                    ) {
                        // Tab 0, the generator. A click reports the tab tap and sets the index,
                        // even when this tab is already selected.
                        Tab(
                            selected = selectedTab.intValue == 0,
                            onClick = { onPromptTabTap(onTabTap, selectedTab) },
                            text = {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // A painter from the caller wins, and the bundled resource is
                                    // the fallback. The title row in the else branch makes the
                                    // same choice, tinted differently.
                                    Icon(
                                        painter = icon ?: painterResource(Res.drawable.ic_query_generator),
                                        contentDescription = Strings.QUERY_GENERATOR.localized(),
                                        modifier = Modifier.size(PADDING_XL),
                                        tint = colorScheme().material.primary,
                                    )
                                    Text(
                                        text = Strings.QUERY_GENERATOR.localized(),
                                        style = ACMATypography.bodyLarge,
                                    )
                                }
                            },
                            selectedContentColor = colorScheme().material.primary,
                        )
                        // Tab 1, the saved queries. It reports its own tap event before switching.
                        Tab(
                            selected = selectedTab.intValue == 1,
                            onClick = { savedQueryTabClick(onTabTap, selectedTab) },
                            text = {
                                Text(
                                    text = Strings.SAVED_QUERIES.localized(),
                                    style = ACMATypography.bodyLarge,
                                )
                            },
                            selectedContentColor = colorScheme().material.primary,
                        )
                    }
                } else {
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = PADDING_M)
                                .padding(horizontal = PADDING_L),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = icon ?: painterResource(Res.drawable.ic_query_generator),
                            contentDescription = Strings.QUERY_GENERATOR.localized(),
                            modifier = Modifier.size(PADDING_XL),
                            tint = colorScheme().material.onSurface,
                        )
                        Spacer(Modifier.width(PADDING_S))
                        Text(
                            text = Strings.QUERY_GENERATOR.localized(),
                            color = colorScheme().material.onBackground,
                            style = ACMATypography.bodyLarge,
                        )
                    }
                }

                Spacer(Modifier.height(PADDING_L))

                // The generator shows whenever there is no tab row or tab 0 is selected. With
                // showSavedQueries false and initialTab 1, the index stays 1 but the generator
                // still appears.
                if (!showSavedQueries || selectedTab.intValue == 0) {
                    // Remembered inside this branch, so switching to the saved tab and back
                    // creates a new scroll state and the content starts at the top again.
                    val scrollState = rememberScrollState()
                    // With fill = false the weight lets the column shrink to its content but stops
                    // it from growing past the space under the header. verticalScroll then scrolls
                    // whatever does not fit, such as the buttons on a short landscape screen.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .weight(FLOAT_XXS, fill = false)
                                .verticalScroll(scrollState)
                                .then(bottomSheetContentModifier(isLandscape)),
                    ) {
                        Text(
                            text = Strings.PROMPT.localized(),
                            modifier = Modifier.padding(horizontal = PADDING_L),
                            color = colorScheme().material.onBackground,
                            style = ACMATypography.bodyMedium,
                        )
                        Spacer(Modifier.height(PADDING_M))

                        // FOCUS STATES
                        val isPromptFocused = remember { mutableStateOf(false) }
                        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L)) {
                            // Both border states are brushes. The unfocused one is a gradient
                            // between two equal colors, which draws a plain outline of that color.
                            Column(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .border(
                                            PADDING_XXS,
                                            if (isPromptFocused.value) {
                                                ACMAColors.aiGradientBrush
                                            } else {
                                                Brush.linearGradient(
                                                    listOf(
                                                        colorScheme().material.surfaceVariant,
                                                        colorScheme().material.surfaceVariant,
                                                    ),
                                                )
                                            },
                                            RoundedCornerShape(CORNER_RADIUS_M),
                                        ).padding(PADDING_M),
                            ) {
                                // The mirror is written before the text is reported. When the
                                // caller feeds the same text back as prompt, the sync effect then
                                // finds nothing to change, and the cursor stays where the user put
                                // it.
                                BasicTextField(
                                    value = promptTextFieldValue.value,
                                    onValueChange = { value ->
                                        promptTextFieldValue.value = value
                                        onPromptChange(value.text)
                                    },
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .height(TEXT_FIELD_HEIGHT_S)
                                            .background(
                                                colorScheme().material.surface,
                                                RoundedCornerShape(CORNER_RADIUS_M),
                                            ).padding(PADDING_S)
                                            .focusRequester(promptFocusRequester)
                                            .onFocusChanged { onPromptFocusChanged(onTabTap, isPromptFocused, it.isFocused) },
                                    textStyle = ACMATypography.bodyMedium.copy(color = colorScheme().material.onBackground),
                                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                    maxLines = 7,
                                    cursorBrush = SolidColor(colorScheme().material.onBackground),
                                    decorationBox = { innerTextField ->
                                        Box {
                                            // The placeholder is drawn behind the real field in
                                            // the same Box and only while the mirror is empty. A
                                            // single space counts as text and hides it, even
                                            // though the submit button still treats a blank prompt
                                            // as empty.
                                            if (promptTextFieldValue.value.text.isEmpty()) {
                                                Text(
                                                    text = Strings.PROMPT_PLACEHOLDER.localized(),
                                                    color =
                                                        colorScheme().material.onSurfaceVariant.copy(
                                                            alpha = PLACEHOLDER_TEXT_ALPHA,
                                                        ),
                                                    style = ACMATypography.bodyMedium.copy(fontStyle = FontStyle.Italic),
                                                )
                                            }
                                            innerTextField()
                                        }
                                    },
                                )

                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The weighted spacer takes all free width, pushing the
                                    // microphone and the submit button to the right edge.
                                    Spacer(Modifier.weight(FLOAT_XXS))
                                    // During dictation the microphone becomes a stop button. It
                                    // stops the service and clears the flag at once, without
                                    // waiting for the service's end callback.
                                    if (isListening.value) {
                                        IconButton(
                                            onClick = { stopListeningAction(speechService, isListening) },
                                            modifier = Modifier.size(PADDING_XXL),
                                        ) {
                                            Icon(imageVector = Icons.Filled.Stop, contentDescription = null)
                                        }
                                    } else {
                                        // Dictation goes through onMicrophoneClick, which checks
                                        // that the service is available and may first hand off to
                                        // the caller's permission flow. The recognized text is
                                        // later spliced into the mirror at its cursor.
                                        IconButton(
                                            onClick = {
                                                onMicrophoneClick(
                                                    speechService,
                                                    onTabTap,
                                                    onRequestPermission,
                                                    isListening,
                                                    onPromptChange,
                                                    promptTextFieldValue,
                                                )
                                            },
                                            modifier = Modifier.size(PADDING_XXL),
                                        ) {
                                            Icon(imageVector = Icons.Filled.Mic, contentDescription = null)
                                        }
                                    }

                                    // The same three conditions color the circle, enable the
                                    // button and tint the arrow: a non-blank prompt, no generation
                                    // running and no error. For example, prompt "  " keeps
                                    // everything grey and disabled, and a non-null error keeps the
                                    // button disabled despite text until the caller clears the
                                    // error.
                                    Box(
                                        modifier =
                                            Modifier
                                                .size(PADDING_XXL)
                                                .background(
                                                    if (!promptTextFieldValue.value.text.isBlank() && !isGenerating && error == null) {
                                                        colorScheme().material.onSurface
                                                    } else {
                                                        colorScheme().material.surfaceVariant
                                                    },
                                                    CircleShape,
                                                ),
                                    ) {
                                        // onSubmitPrompt clears focus first, then reports the tap,
                                        // and only then calls onGenerate.
                                        IconButton(
                                            onClick = { onSubmitPrompt(focusManager, onTabTap, onGenerate) },
                                            modifier = Modifier.matchParentSize(),
                                            enabled = !promptTextFieldValue.value.text.isBlank() && !isGenerating && error == null,
                                        ) {
                                            // While generating, the button is disabled by the
                                            // condition above and shows a spinner in place of the
                                            // arrow.
                                            if (isGenerating) {
                                                CircularProgressIndicator(
                                                    modifier = Modifier.size(ICON_SIZE_S),
                                                    color = colorScheme().material.onPrimary,
                                                    strokeWidth = PADDING_XS,
                                                )
                                            } else {
                                                Icon(
                                                    imageVector = Icons.Filled.ArrowForward,
                                                    contentDescription = Strings.GENERATE_QUERY.localized(),
                                                    modifier = Modifier.size(PADDING_XL),
                                                    tint =
                                                        if (!promptTextFieldValue.value.text.isBlank() && !isGenerating && error == null) {
                                                            colorScheme().material.onPrimary
                                                        } else {
                                                            colorScheme().material.outlineVariant
                                                        },
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The caller's error text is shown as given under the prompt box. It also
                        // keeps submission disabled.
                        if (error != null) {
                            Spacer(Modifier.height(PADDING_S))
                            Text(
                                text = error,
                                modifier = Modifier.padding(horizontal = PADDING_L).padding(start = PADDING_M),
                                color = colorScheme().material.error,
                                style = ACMATypography.bodySmall,
                            )
                        }

                        Spacer(Modifier.height(PADDING_L))
                        Text(
                            text = Strings.GENERATED_QUERY.localized(),
                            modifier = Modifier.padding(horizontal = PADDING_L),
                            color = colorScheme().material.onBackground,
                            style = ACMATypography.bodyMedium,
                        )
                        Spacer(Modifier.height(PADDING_M))

                        // Drives the generated-query border the same way isPromptFocused drives
                        // the prompt's.
                        val generatedQueryFocus = remember { mutableStateOf(false) }
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = PADDING_L)
                                    .border(
                                        PADDING_XXS,
                                        if (generatedQueryFocus.value) {
                                            ACMAColors.aiGradientBrush
                                        } else {
                                            Brush.linearGradient(
                                                listOf(
                                                    colorScheme().material.surfaceVariant,
                                                    colorScheme().material.surfaceVariant,
                                                ),
                                            )
                                        },
                                        RoundedCornerShape(CORNER_RADIUS_M),
                                    ),
                        ) {
                            // Unlike the prompt, this field is bound straight to the
                            // generatedQuery parameter. Edits show only once the caller passes
                            // them back through onGeneratedQueryChange. The field is disabled
                            // while generating, and its own outline is transparent so that only
                            // the surrounding gradient border is seen.
                            OutlinedTextField(
                                value = generatedQuery,
                                onValueChange = onGeneratedQueryChange,
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .height(TEXT_FIELD_HEIGHT_L)
                                        .focusRequester(generatedQueryFocusRequester)
                                        .onFocusChanged {
                                            onGeneratedQueryFocusChanged(onTabTap, generatedQueryFocus, it.isFocused)
                                        },
                                enabled = !isGenerating,
                                textStyle = ACMATypography.bodyMedium.copy(color = colorScheme().material.onBackground),
                                placeholder = { Text(text = Strings.GENERATED_QUERY_PLACEHOLDER.localized()) },
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                maxLines = 10,
                                shape = RoundedCornerShape(CORNER_RADIUS_M),
                                colors =
                                    OutlinedTextFieldDefaults.colors(
                                        focusedBorderColor = Color.Transparent,
                                        unfocusedBorderColor = Color.Transparent,
                                    ),
                            )

                            // The overlay needs frames to animate. With null or empty frames the
                            // field is merely disabled during generation, with no covering
                            // animation.
                            if (isGenerating && animationFrames != null && animationFrames.isNotEmpty()) {
                                Box(
                                    modifier =
                                        Modifier
                                            .matchParentSize()
                                            .background(
                                                colorScheme().material.inverseSurface.copy(alpha = PLACEHOLDER_TEXT_ALPHA_DARK),
                                                RoundedCornerShape(CORNER_RADIUS_M),
                                            ),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    ACMAAnimation(
                                        animationFrames,
                                        Modifier,
                                        ANIMATION_SIZE_LARGE,
                                        ANIMATION_DURATION_QUERY_GENERATOR,
                                        Strings.GENERATING_QUERY.localized(),
                                    )
                                }
                            }
                        }

                        // The rating row appears only once the generated query has non-blank text.
                        // Each button shows a filled glyph when the caller's rating matches its
                        // value.
                        if (!generatedQuery.isBlank()) {
                            Spacer(Modifier.height(PADDING_S))
                            Row(
                                modifier = Modifier.padding(horizontal = PADDING_L),
                                horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                            ) {
                                // The button sends the same value on every press; a second Like
                                // sends Like again, so clearing a rating is up to the caller.
                                IconButton(
                                    onClick = { onLikeClick(onRatingClick) },
                                    modifier = Modifier.size(PADDING_XL),
                                ) {
                                    likeIcon(rating)
                                }
                                Spacer(Modifier.width(PADDING_S))
                                IconButton(
                                    onClick = { onDislikeClick(onRatingClick) },
                                    modifier = Modifier.size(PADDING_XL),
                                ) {
                                    dislikeIcon(rating)
                                }
                            }
                        }

                        Spacer(Modifier.height(PADDING_L))
                        // Use query is enabled for non-blank generated text while nothing is
                        // generating. It reports its tap and then calls onUseQuery with false.
                        AcmaTheme {
                            ACMAFilledButtonTheme {
                                Button(
                                    onClick = { onUseQueryClick(onTabTap, onUseQuery) },
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    enabled = !generatedQuery.isBlank() && !isGenerating,
                                ) {
                                    Text(text = Strings.USE_QUERY.localized())
                                }
                            }
                        }
                    }
                } else if (selectedTab.intValue == 1) {
                    // The search text lives only in this branch, so leaving the saved tab clears
                    // it.
                    val searchText = remember { mutableStateOf("") }
                    // Recomputed only when the list or the search text changes. A definition
                    // matches when its name or query string contains the search text, ignoring
                    // case, and empty text matches every definition. Groups keep the order of
                    // their first member: names "ops/errors", "latency" and "ops/5xx" give "ops"
                    // with two entries first, then "" with one.
                    val groupedQueries =
                        remember(queries, searchText.value) {
                            queries
                                .filter {
                                    it.name.contains(searchText.value, ignoreCase = true) ||
                                        it.queryString.contains(searchText.value, ignoreCase = true)
                                }.groupBy { extractFolderName(it.name) }
                        }
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .then(bottomSheetContentModifier(isLandscape))
                                .padding(bottom = PADDING_XXL),
                    ) {
                        // Bound to the local search text, so each edit refilters the groups above.
                        // The last lambda forwards the header's tap events to onTabTap.
                        LogsInsightsSearchHeader(
                            searchText.value,
                            { searchText.value = it },
                            {},
                            Strings.SEARCH_QUERIES.localized(),
                            Modifier.padding(horizontal = PADDING_L),
                            false,
                            { name, value -> trackTapWithValue(onTabTap, name, value) },
                        )
                        Spacer(Modifier.height(PADDING_M))
                        // Loading takes precedence over the list. The empty message tells a search
                        // with no hits apart from having no saved queries at all, by whether any
                        // search text was typed.
                        if (isLoading) {
                            Column(
                                modifier = Modifier.fillMaxWidth().padding(vertical = PADDING_XL),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                LoadingIndicator()
                            }
                        } else if (groupedQueries.isEmpty()) {
                            Column(
                                modifier = Modifier.fillMaxWidth().padding(vertical = PADDING_XL),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    text =
                                        if (searchText.value.length > 0) {
                                            Strings.QUERIES_NOT_FOUND.localized()
                                        } else {
                                            Strings.NO_SAVED_QUERIES.localized()
                                        },
                                    color = colorScheme().material.outline,
                                    style = ACMATypography.bodyMedium,
                                )
                            }
                        } else {
                            // Carries the nested scroll connection from above, so dragging past
                            // either end of the list does not move the sheet.
                            LazyColumn(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .weight(FLOAT_XXS, fill = false)
                                        .nestedScroll(textFieldNestedScrollConnection),
                            ) {
                                // Groups render in map order. The header is skipped for the ""
                                // group, so unfiled queries sit without a header. Since all groups
                                // share one LazyColumn keyed by definition id, ids must be unique
                                // across the whole list.
                                groupedQueries.forEach { (folder, items) ->
                                    // FOLDER HEADER
                                    if (folder.length > 0) {
                                        item {
                                            QueryGroupHeader(folder)
                                        }
                                    }

                                    // QUERY ITEMS
                                    items(
                                        items = items,
                                        key = ::queryDefinitionKey,
                                    ) { queryDefinition ->
                                        Row(
                                            modifier =
                                                Modifier
                                                    .fillMaxWidth()
                                                    .clickable { onQuerySelected(queryDefinition.queryDefinitionId) }
                                                    .padding(horizontal = PADDING_L),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            // The row and its radio both select by id. The
                                            // selection is held by the caller and comes back as
                                            // selectedQuery, which decides the filled radio.
                                            RadioButton(
                                                selected = queryDefinition.queryDefinitionId == selectedQuery,
                                                onClick = { onQuerySelected(queryDefinition.queryDefinitionId) },
                                            )
                                            Text(text = queryDefinition.name, style = ACMATypography.bodyMedium)
                                        }
                                    }
                                }
                            }
                            Spacer(Modifier.height(PADDING_L))
                            // Use query is enabled once any id is selected, even if the current
                            // search hides that query. It reports its tap and then calls
                            // onUseQuery with true.
                            AcmaTheme {
                                ACMAFilledButtonTheme {
                                    Button(
                                        onClick = { onUseQuerySavedClick(onTabTap, onUseQuery) },
                                        modifier = Modifier.align(Alignment.CenterHorizontally),
                                        enabled = selectedQuery != null,
                                    ) {
                                        Text(text = Strings.USE_QUERY.localized())
                                    }
                                }
                            }
                        }
                    }
                }
            } // END of Column {
        }
    }
}

/**
 * Platform-specific window insets handling for bottom sheets
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun platformWindowInsets(): WindowInsets =
    if (platform == Platform.IOS) {
        WindowInsets(0, 0, 0, 0) // iOS: No additional inset needed
    } else {
        // Other platforms take the Material default insets for sheet content.
        BottomSheetDefaults.windowInsets
    } // END of platformWindowInsets

/**
 * Filled thumb when the caller's rating is Dislike, outlined for Like or null. Only the glyph
 * changes; size and tint stay the same.
 */
@Composable
private fun dislikeIcon(rating: CustomerRating?) {
    val icon =
        if (rating == CustomerRating.Dislike) {
            Icons.Filled.ThumbDown
        } else {
            Icons.Outlined.ThumbDown
        }

    Icon(
        imageVector = icon,
        contentDescription = Strings.THUMBS_DOWN.localized(),
        modifier = Modifier.size(PADDING_L),
        tint = colorScheme().material.onSurfaceVariant,
    )
}

/**
 * Filled thumb when the caller's rating is Like, outlined for Dislike or null, with the same size
 * and tint as the dislike icon.
 */
@Composable
private fun likeIcon(rating: CustomerRating?) {
    val icon =
        if (rating == CustomerRating.Like) {
            Icons.Filled.ThumbUp
        } else {
            Icons.Outlined.ThumbUp
        }

    Icon(
        imageVector = icon,
        contentDescription = Strings.THUMBS_UP.localized(),
        modifier = Modifier.size(PADDING_L),
        tint = colorScheme().material.onSurfaceVariant,
    )
}

/**
 * Item key for the saved-queries list: the definition id, which LazyColumn requires to be unique
 * among all items.
 */
private fun queryDefinitionKey(definition: QueryDefinition): Any = definition.queryDefinitionId

// EXTRACT FOLDER NAME FROM QUERY DEFINITION NAME (the part before the first "/")
private fun extractFolderName(name: String): String =
    if (name.contains("/")) {
        // Only the first segment counts: "a/b/c" files under "a". A name that starts with a slash,
        // such as "/x", gives "", the same group as a name with no slash.
        name.split("/").firstOrNull() ?: ""
    } // END of if (name.contains("/"))
    else {
        "" // No folder name
    } // END of else

/**
 * Sends Like to the rating callback. Whether a repeated tap clears the rating is up to the caller.
 */
private fun onLikeClick(onLike: (CustomerRating) -> Unit) {
    onLike(CustomerRating.Like)
}

/**
 * Sends Dislike to the same rating callback that the like button uses.
 */
private fun onDislikeClick(onLike: (CustomerRating) -> Unit) {
    onLike(CustomerRating.Dislike)
}

/**
 * Reports the generated-query tap before applying it. false tells onUseQuery that the query came
 * from the generator.
 */
private fun onUseQueryClick(onTabTap: ((ACMATapName, String?) -> Unit)?, onUse: (Boolean) -> Unit) {
    trackTapWithValue(onTabTap, ACMATapName.CW_ALARM_RELATED_LOGS_USE_QUERY_GENERATED, null)
    onUse(false)
}

/**
 * Same order for the saved tab. true tells onUseQuery to apply the selected saved query.
 */
private fun onUseQuerySavedClick(onTabTap: ((ACMATapName, String?) -> Unit)?, onUse: (Boolean) -> Unit) {
    trackTapWithValue(onTabTap, ACMATapName.CW_ALARM_RELATED_LOGS_USE_QUERY_SAVED, null)
    onUse(true)
}

/**
 * Reports the tap first, then switches to tab 1. The report is sent even when tab 1 is already
 * selected.
 */
private fun savedQueryTabClick(onTabTap: ((ACMATapName, String?) -> Unit)?, tab: MutableIntState) {
    trackTapWithValue(onTabTap, ACMATapName.CW_ALARM_RELATED_LOGS_SAVED_QUERY_TAB_TAP, null)
    tab.intValue = 1
}

/**
 * Reports the tap first, then switches back to tab 0, the generator.
 */
private fun onPromptTabTap(onTabTap: ((ACMATapName, String?) -> Unit)?, tab: MutableIntState) {
    trackTapWithValue(onTabTap, ACMATapName.CW_ALARM_RELATED_LOGS_QUERY_GENERATOR_TAB_TAP, null)
    tab.intValue = 0
}

/**
 * Clearing focus first hides the keyboard and drops the gradient border before the caller starts
 * generating.
 */
private fun onSubmitPrompt(focus: FocusManager, onTabTap: ((ACMATapName, String?) -> Unit)?, onSubmit: () -> Unit) {
    focus.clearFocus()
    trackTapWithValue(onTabTap, ACMATapName.CW_ALARM_RELATED_LOGS_SUBMIT_PROMPT, null)
    onSubmit()
}

/**
 * Keeps the border state in step with focus. Only gaining focus is reported; losing it is not.
 */
private fun onPromptFocusChanged(onTabTap: ((ACMATapName, String?) -> Unit)?, state: MutableState<Boolean>, focused: Boolean) {
    state.value = focused
    if (focused) {
        onTabTap?.invoke(ACMATapName.CW_ALARM_RELATED_LOGS_QUERY_GENERATOR_TEXT_FIELD_FOCUS, null)
    }
}

/**
 * Same as for the prompt, with the generated-query field's own event name.
 */
private fun onGeneratedQueryFocusChanged(onTabTap: ((ACMATapName, String?) -> Unit)?, state: MutableState<Boolean>, focused: Boolean) {
    state.value = focused
    if (focused) {
        onTabTap?.invoke(ACMATapName.CW_ALARM_RELATED_LOGS_GENERATED_QUERY_TEXT_FIELD_FOCUS, null)
    }
}

/**
 * Drops the event when no tracker was given.
 */
private fun trackTapWithValue(onTabTap: ((ACMATapName, String?) -> Unit)?, name: ACMATapName, value: String?) {
    onTabTap?.invoke(name, value)
}

/**
 * The flag is set before the service starts, so the stop icon appears at once. The first callback
 * handles a result through appendSpeechResult; the second only clears the flag.
 */
private fun startSpeechRecognition(
    service: SpeechToTextService,
    listening: MutableState<Boolean>,
    onResult: (String) -> Unit,
    promptState: MutableState<TextFieldValue>,
) {
    listening.value = true
    service.startListening(
        { result -> appendSpeechResult(onResult, listening, promptState, result) },
        { endListeningState(listening) },
    )
}

/**
 * Splices recognized text into the prompt at the cursor as it stands when the result arrives, not
 * when dictation began. A space is added only where a neighbour lacks one.
 */
private fun appendSpeechResult(
    onResult: (String) -> Unit,
    listening: MutableState<Boolean>,
    promptState: MutableState<TextFieldValue>,
    speech: String,
) {
    // A result ends this dictation session, so the microphone icon comes back.
    endListeningState(listening)

    val currentText = promptState.value.text
    // substring below needs the cursor within 0..length. The sync effect and the field keep the
    // mirror's cursor inside its text.
    val cursorPosition = promptState.value.selection.start

    val beforeCursor = currentText.substring(0, cursorPosition)
    val afterCursor = currentText.substring(cursorPosition)

    // Example: "find errors" with the cursor at 4 splits into "find" and " errors". A space is
    // needed before but not after, so "all" gives "find all errors".
    val needsSpaceBefore = beforeCursor.isNotEmpty() && !beforeCursor.endsWith(" ")
    val needsSpaceAfter = afterCursor.isNotEmpty() && !afterCursor.startsWith(" ")

    val newText =
        buildString {
            append(beforeCursor)
            if (needsSpaceBefore) append(" ")
            append(speech)
            if (needsSpaceAfter) append(" ")
            append(afterCursor)
        } // END of buildString

    // The cursor lands right after the inserted words. It counts the leading space but not the
    // trailing one: 4 + 1 + 3 = 8 in the example, just after "all".
    val newCursorPosition =
        cursorPosition + (if (needsSpaceBefore) 1 else 0) + speech.length // END of newCursorPosition =

    // The mirror is written before onResult, so when the caller echoes the new prompt back, the
    // sync effect sees equal text and keeps this cursor.
    promptState.value =
        TextFieldValue(
            text = newText,
            selection = TextRange(newCursorPosition),
        ) // END of promptState.value =

    onResult(newText)
}

/**
 * The single place the flag is cleared; used after results, end callbacks, denied permissions and
 * stops.
 */
private fun endListeningState(listening: MutableState<Boolean>) {
    listening.value = false
}

/**
 * Stops the recognizer and clears the flag in one step. Used by the stop button and on dispose.
 */
private fun stopListeningAction(service: SpeechToTextService, listening: MutableState<Boolean>) {
    service.stopListening()
    endListeningState(listening)
}

/**
 * When the service reports that it is unavailable, the click does nothing at all, not even report
 * the tap.
 */
private fun onMicrophoneClick(
    service: SpeechToTextService,
    onTabTap: ((ACMATapName, String?) -> Unit)?,
    onFallback: ((() -> Unit, () -> Unit) -> Unit)?,
    listening: MutableState<Boolean>,
    onResult: (String) -> Unit,
    promptState: MutableState<TextFieldValue>,
) {
    if (service.isAvailable()) {
        trackTapWithValue(onTabTap, ACMATapName.CW_ALARM_RELATED_LOGS_QUERY_GENERATOR_MICROPHONE, null)

        // Wrapped in a lambda so that it can run now or later, from the caller's permission flow.
        val startAction = { startSpeechRecognition(service, listening, onResult, promptState) }
        if (onFallback != null) {
            // Let the caller run the action once it allows it; a refusal ends the listening state
            onFallback.invoke(startAction) { endListeningState(listening) }
        } // END of if (onFallback != null)
        else {
            // With no permission callback, recognition starts at once.
            startAction()
        } // END of else
    } // END of if (service.isAvailable())
}
