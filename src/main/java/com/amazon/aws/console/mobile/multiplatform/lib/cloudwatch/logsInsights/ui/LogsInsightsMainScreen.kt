/*
 * Renders the Logs Insights screen in Compose and sends every user action to
 * LogsInsightsViewModel, whose state flows it collects so that each emission recomposes the parts
 * that read it. LogsInsightsMainScreenContent lays out one LazyColumn: a title row, then a form
 * item with the log group count, time range presets, the query editor and Run/Cancel. After the
 * form comes either a results block (count header, message, optional AI summary section and
 * paginated rows) or just a status message. Three effects load initial data, apply an optional
 * launch config once log groups exist, and request the next page when the last list item becomes
 * visible. Two screen-local flags, the custom range overlay and expand all, live in remember; the
 * small icon, message, summary card and row composables are helpers around that function.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Save
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.QueryGeneratorBottomSheet
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.QueryStatus
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsLaunchConfig
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAExpandableRow
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASearchBar
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMATooltip
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ContinuousProgressBar
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.CustomTimeRangeSelectorView
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.acmaTextField
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.timeFrameSelectionComponent
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAFilledButtonTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.LOADING_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXXXXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SIZE_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Res
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.generated_by_ai_icon
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_query_generator
import org.jetbrains.compose.resources.painterResource
import androidx.compose.runtime.key
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.ResultField
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState

/**
 * Filled copy glyph with a localized description, large padding and the on-surface tint; it draws
 * only the icon, so any click handling comes from the caller.
 */
@Composable
fun copyIcon() {
    Icon(
        Icons.Filled.ContentCopy,
        Strings.COPY_ICON.localized(),
        Modifier.padding(PADDING_L),
        colorScheme().material.onSurface
    )
}

/**
 * Same styling as copyIcon, but the glyph depends on the platform value read during composition.
 */
@Composable
fun shareIcon() {
    Icon(
        // iOS uses its own share glyph
        if (platform == Platform.IOS)
            Icons.Filled.IosShare
        else Icons.Filled.Share,
        Strings.SHARE.localized(),
        Modifier.padding(PADDING_L),
        colorScheme().material.onSurface
    )
}

/**
 * Draws the localized Queries string in the primary color with the large label style.
 */
@Composable
fun queriesLabel(rowScope: RowScope) {
    Text(
        Strings.QUERIES.localized(),
        color = colorScheme().material.primary,
        style = ACMATypography.labelLarge
    )

}

/**
 * Auto-mirrored back arrow, so it flips in right-to-left layouts; unlike the arrow in the screen's
 * title row, it carries a localized content description.
 */
@Composable
fun backButton() {

    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = Strings.BACK_BUTTON.localized(),
        tint = colorScheme().material.onSurfaceVariant,
    )
}

/**
 * Primary-tinted save glyph with extra padding and a localized description; like the other icon
 * helpers here, it has no click handler of its own.
 */
@Composable
fun saveQueryAction() {
    Icon(
        Icons.Filled.Save,
        contentDescription = Strings.SAVE_QUERY.localized(),
        modifier = Modifier
            .padding(PADDING_XL_XXL),
        tint = colorScheme().material.primary
    )

}

/**
 * Upper bound shared by the editor's change guard and the too-long flag. A text of exactly 10000
 * characters is accepted and already flagged as too long; an edit that would make it 10001 is
 * dropped, leaving the previous text in place.
 */
private const val MAX_QUERY_LENGTH = 10000

/**
 * Callers supply the LazyListState, which both the list and the paging effect use. The optional
 * painters override the bundled AI and generator icons, tabIcons is forwarded only to the
 * generator sheet, and launchConfig is handed to the view model once log groups exist.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogsInsightsMainScreenContent(
    viewModel: LogsInsightsViewModel,
    lazyListState: LazyListState,
    onBack: () -> Unit = {},
    onSearchLogGroups: () -> Unit = {},
    onQueriesClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    onLinkClick: (String) -> Unit = {},
    aiIcon: Painter? = null,
    queryGeneratorIcon: Painter? = null,
    tabIcons: List<Painter>? = null,
    launchConfig: LogsInsightsLaunchConfig? = null,
) {
    // Each flow is collected as Compose state and read through its delegate, so lambdas that run
    // later, such as the paging collector, see the latest value rather than the value from their
    // first composition.
    val uiState by viewModel.uiState.collectAsState()
    val dataState by viewModel.dataState.collectAsState()
    val customTimeRangeSelectionState by viewModel.customTimeRangeSelectionState.collectAsState()
    // Screen-local overlay flag held with remember, so it resets to closed whenever this
    // composable leaves and re-enters the composition.
    var showCustomTimeRangeSelector by remember { mutableStateOf(false) }
    val paginatedQueryResults by viewModel.paginatedQueryResults.collectAsState()
    val queryResults by viewModel.queryResults.collectAsState()
    // Keyed on the text, so a new derived state is built for each edit; the result feeds both the
    // field's error state and the choice of supporting text.
    val isQueryTooLong = remember(dataState.queryText) {
        derivedStateOf { dataState.queryText.length >= MAX_QUERY_LENGTH }
    }.value
    // Local expand-all toggle. It is passed to every result row and, when a summary exists, is
    // also pushed to the view model's summary visibility.
    var allExpanded by remember { mutableStateOf(false) }
    // Read once per composition and shared by the Run/Cancel button's handler, label, tag and
    // enablement, and by the Summarize button's enablement and colors.
    val executingQuery = uiState.isExecutingQuery
    val tooltipState = rememberTooltipState(isPersistent = true)
    val coroutineScope = rememberCoroutineScope()
    // Used to drop keyboard focus on a background tap and before running or stopping a query.
    val focusManager = LocalFocusManager.current
    // Applied both to the editor and to the trailing icon box, so the icons stay pinned to the
    // field's top end however tall it grows.
    val queryFieldMinHeight = 247.dp

    // Runs once when the screen enters composition. The guard skips the load when log groups are
    // already present or a load is underway, so returning to a populated screen does not refetch.
    LaunchedEffect(Unit) {
        if (dataState.logGroups.isEmpty() && !uiState.isLoading) {
            viewModel.loadInitialData()
        }
    }

    // Apply the launch config once log groups are available
    LaunchedEffect(launchConfig, dataState.logGroups) {
        // Restarts whenever the config or the log group list changes. A null didApplyLaunchConfig
        // counts as not applied, so the config is sent on the first non-empty list and again on
        // later list changes until the flag becomes true.
        launchConfig?.let { config ->
            if (dataState.logGroups.isNotEmpty() && dataState.didApplyLaunchConfig != true) {
                viewModel.applyLaunchConfig(config)
            }
        }
    }

    // Loads further result pages when the end of the list becomes visible
    LaunchedEffect(lazyListState) {
        // snapshotFlow emits only when the last visible index changes. A page is requested when
        // that index is the final item of the whole list, headers included: with 25 items in
        // total, index 24 visible triggers loadNextPage and index 23 does not. Nothing is
        // requested while loading or before any page exists.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null &&
                    lastVisibleIndex >= lazyListState.layoutInfo.totalItemsCount - 1 &&
                    paginatedQueryResults.isNotEmpty() &&
                    !uiState.isLoading
                ) {
                    viewModel.loadNextPage()
                }
            }
    }

    // Root container holding the Scaffold and the custom range overlay. Its tap detector clears
    // focus when the user taps outside a field, which closes the keyboard.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
    ) {
        // iOS uses the dimmer surface color behind the list; every other platform uses the plain
        // surface.
        val backgroundColor = if (getPlatform() == Platform.IOS) {
            colorScheme().material.surfaceDim
        } else {
            colorScheme().material.surface
        }
        // Only the Scaffold's bottom inset is used, as bottom content padding of the list.
        // imePadding lifts the list above the on-screen keyboard.
        Scaffold(containerColor = backgroundColor) { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .imePadding()
                    .fillMaxSize()
                    .padding(vertical = PADDING_M),
                state = lazyListState,
                contentPadding = PaddingValues(bottom = innerPadding.calculateBottomPadding()),
            ) {
                // Title row. iOS adds top, bottom and side padding around it; on other platforms
                // it sits flush.
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = if (getPlatform() == Platform.IOS) PADDING_XXXXXL else ZERO,
                                bottom = if (getPlatform() == Platform.IOS) PADDING_L else ZERO,
                            )
                            .padding(horizontal = if (getPlatform() == Platform.IOS) PADDING_L else ZERO)
                    ) {
                        Row {
                            // Only Android gets an in-row back button, wired to onBack; its icon
                            // has no content description.
                            if (getPlatform() == Platform.Android) {
                                IconButton(onClick = onBack) {
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                        contentDescription = null,
                                    )
                                }
                            }
                            Text(
                                text = Strings.LOGS_INSIGHTS.localized(),
                                modifier = Modifier.align(Alignment.CenterVertically),
                                color = colorScheme().material.onSurface,
                                style = ACMATypography.titleLarge,
                            )
                        }
                    }
                }

                // The whole query form is a single lazy item, so it scrolls away with the results
                // and is composed as one unit, progress bar included.
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = PADDING_L)
                    ) {
                        // Passed enabled = false with onSearchLogGroups as its click handler;
                        // selection happens through that callback, and this item only shows how
                        // many groups are selected.
                        ACMASearchBar(
                            modifier = Modifier.testTag("logs_insights_log_groups_search_button"),
                            enabled = false,
                            placeholder = Strings.SEARCH_LOG_GROUPS.localized(),
                            onClick = onSearchLogGroups,
                        )
                        // Shows the selected count followed by the localized label; for example,
                        // three selected groups give "3 " and then that label.
                        Text(
                            text = "${dataState.selectedLogGroups.size} ${Strings.LOG_GROUP_SELECTED.localized()}",
                            modifier = Modifier.padding(PADDING_M),
                            color = colorScheme().success,
                            style = ACMATypography.bodyMedium,
                        )

                        // Only relative ranges offered by Logs Insights map to a preset; everything else is custom
                        val timeFrameSelection = remember(customTimeRangeSelectionState) {
                            // Every non-relative range shows as CUSTOM. A relative range shows its
                            // preset only when fromRelativeTime returns one listed in
                            // logsInsightsValues(); a missing range or an unlisted preset also
                            // falls back to CUSTOM. The result is cached per selection state.
                            if (customTimeRangeSelectionState.segmentType != CustomTimeRangeType.RELATIVE) {
                                TimeFrameSelection.CUSTOM
                            } else {
                                customTimeRangeSelectionState.relativeTimeRange?.let { relativeTimeRange ->
                                    val selection = TimeFrameSelection.fromRelativeTime(relativeTimeRange)
                                    (if (selection in TimeFrameSelection.logsInsightsValues()) selection else TimeFrameSelection.CUSTOM)
                                        ?: TimeFrameSelection.CUSTOM
                                } ?: TimeFrameSelection.CUSTOM
                            }
                        }
                        // Arguments are the modifier, the highlighted preset, the selection
                        // handler and the presets offered. Each pick is logged with its name
                        // before it is handled.
                        timeFrameSelectionComponent(
                            Modifier.fillMaxWidth(),
                            timeFrameSelection,
                            { selection ->
                                viewModel.logCountlyTapMetric(ACMATapName.LI_SELECT_TIME_FRAME, selection.name)
                                // Picking CUSTOM only opens the overlay and leaves the stored
                                // range untouched until Apply. Any other preset closes the overlay
                                // and stores a relative range, with copy keeping the other fields
                                // of the state, such as the time zone.
                                if (selection == TimeFrameSelection.CUSTOM) {
                                    showCustomTimeRangeSelector = true
                                } else {
                                    showCustomTimeRangeSelector = false
                                    viewModel.updateTimeRangeSettings(
                                        customTimeRangeSelectionState.copy(
                                            segmentType = CustomTimeRangeType.RELATIVE,
                                            relativeTimeRange = selection.relativeTime,
                                        )
                                    )
                                }
                            },
                            TimeFrameSelection.logsInsightsValues(),
                        )

                        // Query editor. Its value comes from dataState and each edit goes through
                        // the view model, so the field shows only text the view model has
                        // accepted.
                        acmaTextField(
                            dataState.queryText,
                            { text ->
                                if (text.length <= MAX_QUERY_LENGTH) {
                                    viewModel.updateQueryText(text)
                                }
                            },
                            Modifier
                                .testTag("logs_insights_query_text_field")
                                .fillMaxWidth()
                                .padding(vertical = PADDING_M)
                                .heightIn(min = queryFieldMinHeight)
                                .clickable {
                                    // Logs a tap metric for the editor; it does not change the
                                    // query.
                                    viewModel.logCountlyTapMetric(ACMATapName.LI_INPUT_QUERY)
                                },
                            true,
                            isQueryTooLong,
                            Strings.ENTER_QUERY.localized(),
                            Strings.QUERY.localized(),
                            if (isQueryTooLong) {
                                Strings.LOGS_INSIGHTS_CHARACTER_LIMIT_EXCEEDED.localized()
                            } else {
                                Strings.LOGS_INSIGHTS_QUERY_MAX_RUN_TIME_TEXT.localized()
                            },
                            KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Default),
                            textStyle = ACMATypography.bodyLarge,
                            trailingIcon = {
                                Column {
                                    // Fixed-width box as tall as the editor's minimum height, with
                                    // its buttons aligned to the top end.
                                    Box(
                                        modifier = Modifier
                                            .width(SIZE_XS * 2)
                                            .heightIn(min = queryFieldMinHeight),
                                        contentAlignment = Alignment.TopEnd,
                                    ) {
                                        Column {
                                            // Generator entry point, shown only when the feature
                                            // flag in uiState is on. Tapping asks the view model
                                            // to show the sheet that this function renders at its
                                            // end.
                                            if (uiState.isQueryGeneratorEnabled) {
                                                IconButton(onClick = { viewModel.showQueryGeneratorSheet() }) {
                                                    // An injected painter wins; otherwise the bundled
                                                    // generator drawable is used with the same size,
                                                    // tint and description.
                                                    if (queryGeneratorIcon != null) {
                                                        Icon(
                                                            painter = queryGeneratorIcon,
                                                            contentDescription = Strings.QUERY_GENERATOR.localized(),
                                                            modifier = Modifier.size(PADDING_XL),
                                                            tint = colorScheme().material.primary,
                                                        )
                                                    } else {
                                                        Icon(
                                                            painter = painterResource(Res.drawable.ic_query_generator),
                                                            contentDescription = Strings.QUERY_GENERATOR.localized(),
                                                            modifier = Modifier.size(PADDING_XL),
                                                            tint = colorScheme().material.primary,
                                                        )
                                                    }
                                                }
                                            }
                                            // Save is offered only while a saved query is
                                            // selected; the tap is logged before saveQuery is
                                            // called.
                                            if (dataState.selectedQuery != null) {
                                                IconButton(
                                                    onClick = {
                                                        viewModel.logCountlyTapMetric(ACMATapName.LI_SAVE_QUERY)
                                                        viewModel.saveQuery()
                                                    }
                                                ) {
                                                    Icon(
                                                        imageVector = Icons.Outlined.Save,
                                                        contentDescription = null,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            },
                            maxLines = Int.MAX_VALUE,
                            minLines = 8,
                        )

                        // Button row aligned to the end with even spacing; its height is set to
                        // the children's minimum intrinsic height.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(IntrinsicSize.Min),
                            horizontalArrangement = Arrangement.spacedBy(PADDING_M, Alignment.End),
                        ) {
                            // Opens the saved queries flow through onQueriesClick; this screen
                            // does nothing else on that tap.
                            OutlinedButton(
                                onClick = onQueriesClick,
                                modifier = Modifier.testTag("logs_insights_queries_button"),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = colorScheme().material.onPrimary
                                ),
                            ) {
                                Text(text = Strings.QUERIES.localized())
                            }
                            ACMAFilledButtonTheme {
                                // Because && binds tighter than ||, the button stays enabled
                                // whenever a query runs, so Cancel works even during a load.
                                // Otherwise it needs no load in progress, at least one log group
                                // and a non-empty query.
                                Button(
                                    onClick = {
                                        focusManager.clearFocus()
                                        if (executingQuery) {
                                            viewModel.logCountlyTapMetric(ACMATapName.LI_STOP_QUERY)
                                            viewModel.stopQuery()
                                        } else {
                                            viewModel.logCountlyTapMetric(ACMATapName.LI_RUN_QUERY)
                                            viewModel.executeQuery()
                                        }
                                    },
                                    modifier = Modifier.testTag(
                                        if (executingQuery) "logs_insights_stop_query_button" else "logs_insights_run_query_button"
                                    ),
                                    enabled = executingQuery || !uiState.isLoading &&
                                        dataState.selectedLogGroups.isNotEmpty() &&
                                        dataState.queryText.isNotEmpty(),
                                ) {
                                    // The label follows the same flag: Cancel while a query runs,
                                    // Run query otherwise.
                                    Text(
                                        if (executingQuery) Strings.CANCEL.localized() else Strings.RUN_QUERY.localized()
                                    )
                                }
                            }
                        }
                    }
                    // Indeterminate progress under the form, inside the same lazy item, for as
                    // long as uiState reports a running query.
                    if (uiState.isExecutingQuery) {
                        Spacer(modifier = Modifier.height(PADDING_M))
                        ContinuousProgressBar(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(PADDING_M)
                        )
                    }
                }

                // Summary without results is shown only when the result list is empty but a
                // summary is still held. With results, the summary is drawn inside the summarize
                // section instead, so it never appears twice.
                if (queryResults.isEmpty() && dataState.queryResultsSummary != null) {
                    item {
                        // Read again inside the item because item content is composed later, and
                        // the summary may have become null by then.
                        dataState.queryResultsSummary?.let { summary ->
                            LogsInsightsSummaryCard(
                                summary = summary,
                                onRating = { rating -> viewModel.onQuerySummaryCustomerRating(rating) },
                                onShare = { text -> viewModel.handleShareSummaryText(text) },
                                rating = uiState.queryResultsSummaryRating,
                                icon = aiIcon,
                                onToggle = viewModel.toggleQuerySummaryVisibility,
                                onCopy = { viewModel.logCountlyTapMetric(ACMATapName.LI_COPY) },
                                expanded = !uiState.isQueryResultsSummaryHidden,
                            )
                        }
                    }
                }

                // With results, the list holds a header, the optional message, the optional
                // summarize section and the rows. Without results, it holds only the message, if
                // there is one.
                if (queryResults.isNotEmpty()) {
                    item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = PADDING_L),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The count comes from queryResults, not paginatedQueryResults, so it
                            // shows the full result count however many rows have been rendered so
                            // far.
                            Text(
                                text = "${Strings.LOGS_TITLE.localized()} (${queryResults.size})",
                                color = colorScheme().material.onSurface,
                                style = ACMATypography.titleLarge,
                            )
                            Spacer(modifier = Modifier.weight(FLOAT_XXS))
                            // The metric is chosen before the flip, so it names the action taken.
                            // From collapsed, it logs expand all, sets allExpanded to true and, if
                            // a summary exists, opens it as well.
                            expandAllCollapseAllButton(allExpanded) {
                                viewModel.logCountlyTapMetric(
                                    if (allExpanded) ACMATapName.LI_COLLAPSE_ALL else ACMATapName.LI_EXPAND_ALL
                                )
                                allExpanded = !allExpanded
                                if (dataState.queryResultsSummary != null) {
                                    viewModel.toggleQuerySummaryVisibility(allExpanded)
                                }
                            }
                        }
                    }
                    // Result message above the rows, tagged as a success message; the status
                    // decides its icon and color.
                    uiState.queryExecutionResultMessage?.let { message ->
                        item {
                            LogsInsightsMessage(
                                message = message,
                                isSuccess = true,
                                status = uiState.queryStatus,
                            )
                        }
                    }
                    // The summarize section appears only when the view model's flag is exactly
                    // true; null counts as disabled.
                    if (viewModel.queryResults.value.isNotEmpty() &&
                        viewModel.isGenerateQueryResultsSummaryEnabled == true
                    ) {
                        item {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = PADDING_L, top = PADDING_L, end = PADDING_L),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        // Summarize is disabled while a summary is being generated
                                        // or a query is running; the container color follows the
                                        // same condition.
                                        OutlinedButton(
                                            onClick = {
                                                viewModel.logCountlyTapMetric(ACMATapName.LI_SUMMARIZE_RESULTS)
                                                viewModel.generateQuerySummary()
                                            },
                                            modifier = Modifier.testTag("logs_insights_generate_query_results_summary_button"),
                                            enabled = !uiState.isGeneratingQueryResultsSummary && !executingQuery,
                                            colors = ButtonDefaults.outlinedButtonColors(
                                                containerColor = if (!uiState.isGeneratingQueryResultsSummary && !executingQuery) {
                                                    colorScheme().material.onPrimary
                                                } else {
                                                    colorScheme().material.outline
                                                }
                                            ),
                                        ) {
                                            Row(verticalAlignment = Alignment.CenterVertically) {
                                                // The icon and text tints repeat that condition,
                                                // read from viewModel.uiState.value, so primary
                                                // marks the button as usable and outline marks it as
                                                // disabled. An injected AI painter wins over the
                                                // bundled drawable.
                                                if (aiIcon != null) {
                                                    Icon(
                                                        painter = aiIcon,
                                                        contentDescription = null,
                                                        modifier = Modifier.size(PADDING_L),
                                                        tint = if (!viewModel.uiState.value.isGeneratingQueryResultsSummary && !executingQuery) {
                                                            colorScheme().material.primary
                                                        } else {
                                                            colorScheme().material.outline
                                                        },
                                                    )
                                                } else {
                                                    Icon(
                                                        painter = painterResource(Res.drawable.generated_by_ai_icon),
                                                        contentDescription = null,
                                                        modifier = Modifier.size(PADDING_L),
                                                        tint = if (!viewModel.uiState.value.isGeneratingQueryResultsSummary && !executingQuery) {
                                                            colorScheme().material.primary
                                                        } else {
                                                            colorScheme().material.outline
                                                        },
                                                    )
                                                }
                                                Spacer(modifier = Modifier.width(PADDING_M))
                                                Text(
                                                    text = Strings.SUMMARIZE_RESULTS.localized(),
                                                    color = if (!viewModel.uiState.value.isGeneratingQueryResultsSummary && !executingQuery) {
                                                        colorScheme().material.primary
                                                    } else {
                                                        colorScheme().material.outline
                                                    },
                                                    style = ACMATypography.labelLarge,
                                                )
                                            }
                                        }
                                        // Cross-region notice under the button. The lambda logs a
                                        // view metric for the tooltip, and its learn-more link is
                                        // handed to onLinkClick with the cross-region URL.
                                        ACMATooltip(
                                            Strings.DATA_MAY_CROSS_REGIONS.localized(),
                                            Modifier,
                                            { viewModel.logCountlyViewMetric(ACMAViewName.VIEW_LI_CROSS_REGIONS_TOOLTIP) },
                                            Strings.DATA_MAY_CROSS_REGIONS_DETAILS_PART_1.localized(),
                                            Strings.LEARN_MORE.localized(),
                                            URLs.crossRegionLearnMoreUrl,
                                            onLinkClick,
                                        )
                                    }
                                }
                                // Progress bar in the assistant's loading colors while the summary
                                // is being generated.
                                if (uiState.isGeneratingQueryResultsSummary) {
                                    ContinuousProgressBar(
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(PADDING_M),
                                        colorScheme().qLoadingBackground,
                                        colorScheme().qLoadingProgress,
                                    )
                                }
                                // The finished summary goes below the button, with the same
                                // callbacks as the card shown when there are no results.
                                dataState.queryResultsSummary?.let { summary ->
                                    LogsInsightsSummaryCard(
                                        summary = summary,
                                        onRating = { rating -> viewModel.onQuerySummaryCustomerRating(rating) },
                                        onShare = { text -> viewModel.handleShareSummaryText(text) },
                                        rating = uiState.queryResultsSummaryRating,
                                        icon = aiIcon,
                                        onToggle = viewModel.toggleQuerySummaryVisibility,
                                        onCopy = { viewModel.logCountlyTapMetric(ACMATapName.LI_COPY) },
                                        expanded = !uiState.isQueryResultsSummaryHidden,
                                    )
                                }
                            }
                        }
                    }
                    // Rows are keyed by position, so keys stay unique but follow the index rather
                    // than the row's content; the same index also goes into each row's test tag.
                    itemsIndexed(
                        items = paginatedQueryResults,
                        key = { index, _ -> index },
                    ) { index, row ->
                        ResultRowComposable(
                            index = index,
                            resultFields = row,
                            viewModel = viewModel,
                            customTimeRangeSelectionState = customTimeRangeSelectionState,
                            allExpanded = allExpanded,
                        )
                    }
                } else {
                    // With no results, the message is shown with the failure tag, since isSuccess
                    // keeps its default of false, and with extra vertical padding.
                    uiState.queryExecutionResultMessage?.let { message ->
                        item {
                            LogsInsightsMessage(
                                message = message,
                                modifier = Modifier.padding(vertical = PADDING_L),
                                status = uiState.queryStatus,
                            )
                        }
                    }
                }
            }
        }
        // Custom range overlay, drawn after the Scaffold inside the root Box so it lies over the
        // list. Dismiss only closes it; Apply logs the new state as text, closes the overlay and
        // stores the state in the view model.
        if (showCustomTimeRangeSelector) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(PADDING_M),
                shape = RoundedCornerShape(PADDING_M),
            ) {
                CustomTimeRangeSelectorView(
                    modifier = Modifier,
                    state = customTimeRangeSelectionState,
                    onDismiss = { showCustomTimeRangeSelector = false },
                    onApply = { state ->
                        viewModel.logCountlyTapMetric(ACMATapName.LI_CONFIRM_TIME_RANGE, state.toString())
                        showCustomTimeRangeSelector = false
                        viewModel.updateTimeRangeSettings(state)
                    },
                )
            }
        }
    }

    // Generator sheet, composed while the view model's flag is set and hidden through
    // hideQueryGeneratorSheet. Its state comes from uiState and dataState, and the trailing lambda
    // logs tap metrics with or without a value.
    if (uiState.showQueryGeneratorSheet) {
        QueryGeneratorBottomSheet(
            { viewModel.hideQueryGeneratorSheet() },
            uiState.queryGeneratorPromptText,
            { text -> viewModel.updateQueryGeneratorPromptText(text) },
            uiState.queryGeneratorQuery,
            { text -> viewModel.updateQueryGeneratorQuery(text) },
            uiState.isGeneratingQuery,
            { viewModel.generateQueryFromPrompt() },
            { replace -> viewModel.useGeneratedQuery(replace) },
            { rating -> viewModel.handleQueryGeneratorRating(rating) },
            uiState.queryGeneratorRating,
            dataState.savedQueries,
            uiState.isLoadingSavedQueries,
            uiState.selectedSavedQueryId,
            { id -> viewModel.selectSavedQuery(id) },
            uiState.queryGeneratorInitialTab,
            queryGeneratorIcon,
            false,
            tabIcons,
            uiState.queryGeneratorError,
        ) { tapName, value ->
            if (value != null) viewModel.logCountlyTapMetric(tapName, value) else viewModel.logCountlyTapMetric(tapName)
        }
    }

    // Loading layer, composed last while a launch config is being applied or data is loading: a
    // translucent background box with a centered spinner. The same isLoading flag also disables
    // Run and holds back paging.
    if (uiState.isApplyingLaunchConfig || uiState.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorScheme().material.background.copy(alpha = LOADING_ALPHA)),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(PADDING_XL),
                color = colorScheme().material.primary,
            )
        }
    }
}

/**
 * Status line whose test tag depends on isSuccess and whose look depends on status. Complete with
 * isSuccess shows a check icon and text in the success color; Complete without it shows plain
 * text. Any status other than Complete or Cancelled, null included, also shows plain text.
 */
@Composable
private fun LogsInsightsMessage(
    message: String,
    isSuccess: Boolean = false,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    status: QueryStatus? = null,
) {
    Row(
        modifier = modifier
            .testTag(
                if (isSuccess) {
                    "logs_insights_query_execution_success_message"
                } else {
                    "logs_insights_query_execution_failure_message"
                }
            )
            .fillMaxWidth()
            .padding(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (status) {
            QueryStatus.Complete -> {
                if (isSuccess) {
                    Icon(
                        imageVector = Icons.Outlined.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.padding(end = PADDING_M),
                        tint = colorScheme().success,
                    )
                }
                Text(
                    text = message,
                    color = if (isSuccess) colorScheme().success else colorScheme().material.onSurface,
                    textAlign = textAlign,
                    style = ACMATypography.labelLarge,
                )
            }

            // Cancelled ignores isSuccess, so a cancelled run shows the error icon and error color
            // in both the results and the no-results branch.
            QueryStatus.Cancelled -> {
                Icon(
                    imageVector = Icons.Outlined.Cancel,
                    contentDescription = null,
                    modifier = Modifier.padding(end = PADDING_M),
                    tint = colorScheme().material.error,
                )
                Text(
                    text = message,
                    color = colorScheme().material.error,
                    textAlign = textAlign,
                    style = ACMATypography.labelLarge,
                )
            }

            else -> {
                Text(
                    text = message,
                    color = colorScheme().material.onSurface,
                    textAlign = textAlign,
                    style = ACMATypography.labelLarge,
                )
            }
        }
    }
}

/**
 * Expandable card for an AI summary. The header shows the title and an AI badge; the body shows
 * the summary as selectable text with error phrases highlighted, followed by like, dislike, copy
 * and share buttons. expanded is passed as isInitiallyExpanded, and expansion changes are reported
 * through onToggle.
 */
@Composable
fun LogsInsightsSummaryCard(
    summary: String,
    onRating: (CustomerRating) -> Unit,
    onShare: (String) -> Unit,
    rating: CustomerRating,
    icon: Painter?,
    onToggle: (Boolean) -> Unit,
    onCopy: () -> Unit,
    expanded: Boolean,
) {
    ACMAExpandableRow(
        header = {
            Row(
                modifier = Modifier.weight(FLOAT_XXS),
                horizontalArrangement = Arrangement.spacedBy(PADDING_L),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = Strings.SUMMARY.localized(),
                    color = colorScheme().material.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = ACMATypography.titleMedium,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(PADDING_XXS),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Uses the injected badge painter if given, otherwise the bundled AI drawable,
                    // both in the assistant's progress color.
                    if (icon != null) {
                        Icon(
                            painter = icon,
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
                        fontWeight = FontWeight.Normal,
                        style = ACMATypography.bodyMedium,
                    )
                }
            }
        },
        content = {
            Column {
                SelectionContainer {
                    val errorColor = colorScheme().material.error
                    // Highlight every match of the error patterns; overlapping matches are skipped
                    val highlightedSummary = remember(summary, errorColor) {
                        // Rebuilt only when the summary or the error color changes.
                        buildAnnotatedString {
                            // Collects half-open start-to-end ranges from every pattern;
                            // range.last is inclusive, hence the + 1.
                            val matches = ArrayList<Pair<Int, Int>>()
                            LogsInsightsViewModel.ERROR_HIGHLIGHT_PATTERNS.forEach { pattern ->
                                pattern.findAll(summary).forEach { match ->
                                    matches.add(match.range.first to match.range.last + 1)
                                }
                            }
                            // Sorting by start lets a single pass keep or drop each match. sortBy
                            // is stable, so when two matches share a start, the one from the
                            // earlier pattern wins.
                            matches.sortBy { it.first }
                            var lastIndex = 0
                            for ((start, end) in matches) {
                                // A match that starts inside an already colored span is dropped
                                // whole, not trimmed. With ranges 0–5 and 3–9, only 0 to 5 is
                                // colored, and 5 to 9 stays plain.
                                if (start >= lastIndex) {
                                    // The plain text between the previous span and this match goes
                                    // in first, then the match in the error color.
                                    append(summary.substring(lastIndex, start))
                                    withStyle(SpanStyle(color = errorColor)) {
                                        append(summary.substring(start, end))
                                    }
                                    lastIndex = end
                                }
                            }
                            // Whatever follows the last kept match is appended unstyled; a summary
                            // with no matches is appended whole here.
                            if (lastIndex < summary.length) {
                                append(summary.substring(lastIndex))
                            }
                        }
                    }
                    Text(
                        text = highlightedSummary,
                        color = colorScheme().material.onSurface,
                        style = ACMATypography.bodyMedium,
                    )
                }
                Spacer(modifier = Modifier.height(PADDING_L))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Rating buttons show a filled icon for the current rating and an outlined one
                    // otherwise. Each tap sends its rating to onRating, even when it is already
                    // the current one.
                    IconButton(
                        onClick = { onRating(CustomerRating.Like) },
                        modifier = Modifier.size(PADDING_XXL),
                    ) {
                        Icon(
                            imageVector = if (rating == CustomerRating.Like) Icons.Filled.ThumbUp else Icons.Outlined.ThumbUp,
                            contentDescription = Strings.THUMBS_UP.localized(),
                            modifier = Modifier.size(PADDING_L),
                            tint = colorScheme().material.onSurface,
                        )
                    }
                    IconButton(
                        onClick = { onRating(CustomerRating.Dislike) },
                        modifier = Modifier.size(PADDING_XXL),
                    ) {
                        Icon(
                            imageVector = if (rating == CustomerRating.Dislike) Icons.Filled.ThumbDown else Icons.Outlined.ThumbDown,
                            contentDescription = Strings.THUMBS_DOWN.localized(),
                            modifier = Modifier.size(PADDING_L),
                            tint = colorScheme().material.onSurface,
                        )
                    }
                    // Copies the plain summary, without the highlight spans, then calls onCopy,
                    // which the screen uses for its copy metric.
                    val clipboardManager = LocalClipboardManager.current
                    IconButton(
                        onClick = {
                            clipboardManager.setText(AnnotatedString(summary))
                            onCopy()
                        },
                        modifier = Modifier.size(PADDING_XXL),
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.ContentCopy,
                            contentDescription = null,
                        )
                    }
                    // Shares the plain summary text through onShare.
                    IconButton(
                        onClick = { onShare(summary) },
                        modifier = Modifier.size(PADDING_XXL),
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Share,
                            contentDescription = null,
                        )
                    }
                }
            }
        },
        isInitiallyExpanded = expanded,
        onExpandStateChanged = onToggle,
    )
}

/**
 * Text button whose label and test tag follow isVisible; it has no content padding of its own.
 */
@Composable
private fun HideShowSummaryButton(
    isVisible: Boolean,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.testTag(
            if (isVisible) "logs_insights_hide_summary_button" else "logs_insights_show_summary_button"
        ),
        contentPadding = PaddingValues(ZERO),
    ) {
        Text(
            text = if (isVisible) Strings.HIDE_SUMMARY.localized() else Strings.SHOW_SUMMARY.localized(),
            color = colorScheme().material.primary,
            style = ACMATypography.labelLarge,
        )
    }
}

/**
 * The label and test tag reflect the current state. When allExpanded is true, it shows Collapse
 * All with the collapse-all test tag.
 */
@Composable
private fun expandAllCollapseAllButton(
    allExpanded: Boolean,
    onClick: () -> Unit,
) {
    // Zero content padding keeps the button tight against the title row it sits in.
    TextButton(
        onClick = onClick,
        modifier = Modifier.testTag(
            if (allExpanded) "logs_insights_collapse_all_button" else "logs_insights_expand_all_button"
        ),
        contentPadding = PaddingValues(ZERO),
    ) {
        Text(
            text = if (allExpanded) Strings.COLLAPSE_ALL.localized() else Strings.EXPAND_ALL.localized(),
            color = colorScheme().material.primary,
            style = ACMATypography.labelLarge,
        )
    }
}

/**
 * One row of the query results: the row's fields as an expandable [LogsInsightsRow], shown in the
 * selected time zone. The row is keyed on [allExpanded], so expand all / collapse all resets every
 * row to that state; taps are logged through the view model.
 */
@Composable
fun ResultRowComposable(
    index: Int,
    resultFields: List<ResultField>,
    viewModel: LogsInsightsViewModel,
    customTimeRangeSelectionState: CustomTimeRangeSelectionState,
    allExpanded: Boolean,
) {
    // Changing the key discards the row's composition and builds it again, so any state remembered
    // inside LogsInsightsRow starts over from the new expanded value.
    key(allExpanded) {
        // The row gets its fields, the time zone from the selected range state and a tag built
        // from its index. Tap metrics are forwarded with their value when present, or with the
        // name alone.
        LogsInsightsRow(
            fields = resultFields,
            timeZoneType = customTimeRangeSelectionState.timeZone,
            expanded = allExpanded,
            modifier = Modifier.testTag("logs_insights_result_row_$index"),
            onTap = { name, value ->
                if (value != null) viewModel.logCountlyTapMetric(name, value) else viewModel.logCountlyTapMetric(name)
            },
        )
    }
}
