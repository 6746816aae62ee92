/*
 * Shows a searchable, time-filtered list of log events backed by LogEventsViewModel, with a
 * header, search bar, time frame presets, an optional inline custom range picker, an
 * expand/collapse-all toggle and a back-to-top overlay. The view model's viewState and
 * customTimeRangeSelectionState are collected as Compose state, and every user action goes back to
 * the view model as a fetch, search, time range or paging call, usually paired with a tap or view
 * metric. Remembered local flags coordinate scrolling: the first non-empty result jumps toward the
 * end, each new search jumps to the top once, and scrolling upward reveals the back-to-top button.
 * LogEventsList requests newer events automatically near the end of the list, while LoadMoreButton
 * at its top requests older events on tap.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEventsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASearchBar
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.BackToTopButton
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.CustomTimeRangeSelectorView
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LoadingIndicator
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.timeFrameSelectionComponent
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_IOS_BACK_TO_TOP
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_IOS_BOTTOM_NAV
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.majorVersion
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platformTopPadding
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Distance from the end of the list, in items, that triggers automatic loading of newer events;
 * with 40 items, a last visible index of 35 or more triggers it.
 */
private const val PAGINATION_THRESHOLD = 5

/**
 * Root screen composable. The default modifier paints the surfaceDim background, and the same
 * modifier value is reused by the content Box below, so a caller-supplied modifier applies to both
 * the outer Column and that Box. Banners are raised through presentMessageBanner rather than by
 * calling presentBanner directly.
 */
@Composable
fun CloudWatchLogEvents(
    viewModel: LogEventsViewModel,
    logEventsRequest: LogEventsRequest,
    modifier: Modifier = Modifier.background(colorScheme().material.surfaceDim),
    presentBanner: (String, String, KMPMessageBannerType) -> Unit
) {
    // Each new view state recomposes the screen and restarts the LaunchedEffect keyed on it.
    val viewState by viewModel.viewState.collectAsState()
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The query stays local while typing; the view model only receives it on submit or clear.
    val searchText = remember { mutableStateOf("") }
    val customTimeRangeSelectionState by viewModel.customTimeRangeSelectionState.collectAsState()
    // True while the inline custom range picker is shown; set by the CUSTOM preset and cleared by
    // any other preset and by the picker's dismiss and apply callbacks.
    val showCustomTimeRangePicker = remember { mutableStateOf(false) }
    // One flag shared by every row, so a single tap expands or collapses all of them.
    val expandAllLogEvents = remember { mutableStateOf(false) }
    // Stays true until the first Success state with at least one event has been handled.
    val isInitialLoad = remember { mutableStateOf(true) }
    // First visible index from the previous pass, compared with the current one to detect upward
    // scrolling.
    val lastScrollIndex = remember { mutableStateOf(0) }
    val showBackToTopButton = remember { mutableStateOf(false) }
    // Set after the list has been positioned for the current search, so later Success states, such
    // as more pages, do not move the list again; cleared on submit, clear and when search becomes
    // inactive.
    val hasScrolledForCurrentSearch = remember { mutableStateOf(false) }

    // Posts the callback on the Main dispatcher through the remembered scope, so the banner is
    // raised on the main thread whatever context calls this.
    fun presentMessageBanner(title: String, message: String, type: KMPMessageBannerType) {
        coroutineScope.launch(Dispatchers.Main) {
            presentBanner(title, message, type)
        }
    }

    // Keyed on Unit, so it runs once when the screen enters composition; a different
    // logEventsRequest passed later does not trigger a new fetch.
    LaunchedEffect(Unit) {
        viewModel.fetchLogEvents(logEventsRequest)
        viewModel.logCountlyViewMetric(ACMAViewName.VIEW_LOG_EVENTS)
    }

    // Reruns whenever viewState changes. The Success checks are ordered: initial positioning
    // first, then search positioning, then re-arming.
    LaunchedEffect(viewState) {
        when (val state = viewState) {
            is LogEventsViewModel.ViewState.Success -> {
                // First non-empty result: without a search it jumps to index logEvents.size - 1;
                // with a search it only clears the initial flag and leaves the search branch to
                // run on a later state.
                if (isInitialLoad.value && state.logEvents.isNotEmpty()) {
                    if (!state.isSearchActive) {
                        listState.scrollToItem(state.logEvents.size - 1)
                        hasScrolledForCurrentSearch.value = true
                    }
                    // reset initial load flag after first scroll
                    isInitialLoad.value = false
                    // Returning here keeps the search branch from also acting on this same state.
                    return@LaunchedEffect
                }
                // Jumps to the top once per search; for example, a search result followed by
                // another page of results scrolls only for the first of the two states.
                if (state.isSearchActive && state.logEvents.isNotEmpty() && !hasScrolledForCurrentSearch.value) {
                    listState.scrollToItem(0)
                    hasScrolledForCurrentSearch.value = true
                    return@LaunchedEffect
                }
                // Leaving search mode re-arms the flag so the next search scrolls to the top
                // again.
                if (!state.isSearchActive) {
                    hasScrolledForCurrentSearch.value = false
                }
            }

            is LogEventsViewModel.ViewState.Error -> {
                // The error text becomes the banner title and a generic operation failed string
                // becomes the body; the content area shows the same text through LogEventsMessage.
                presentMessageBanner(
                    title = state.message,
                    message = Strings.OPERATION_FAILED.localized(),
                    type = KMPMessageBannerType.Error
                )
            }

            else -> {}
        }
    }

    // Shows back-to-top only while moving upward and not yet at the top: going from index 12 to 9
    // shows it, 9 to 10 hides it, and reaching 0 hides it.
    LaunchedEffect(listState.firstVisibleItemIndex) {
        showBackToTopButton.value =
            listState.firstVisibleItemIndex < lastScrollIndex.value &&
                    listState.firstVisibleItemIndex > 0
        lastScrollIndex.value = listState.firstVisibleItemIndex
    }

    // Logs the view metric each time the button becomes visible, not when it hides.
    LaunchedEffect(showBackToTopButton.value) {
        if (showBackToTopButton.value) {
            viewModel.logCountlyViewMetric(ACMAViewName.VIEW_BACK_TO_TOP)
        }
    }

    AcmaTheme {
        Column(
            modifier = modifier.fillMaxSize().padding(top = platformTopPadding())
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(PADDING_L)
            ) {
                Text(
                    text = Strings.LOG_EVENTS.localized(),
                    modifier = Modifier.align(Alignment.Center),
                    color = colorScheme().material.onSurface,
                    style = ACMATypography.titleLarge
                )
            }

            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L)
            ) {
                // Typing only updates searchText; submit and clear reset the scroll flag before
                // calling handleSearch, so the resulting Success state scrolls to the top.
                ACMASearchBar(
                    query = searchText.value,
                    placeholder = Strings.SEARCH_LOG_EVENTS.localized(),
                    onQueryChange = { text -> searchText.value = text },
                    onSearch = {
                        hasScrolledForCurrentSearch.value = false
                        viewModel.handleSearch(searchText.value)
                    },
                    onClear = {
                        searchText.value = ""
                        hasScrolledForCurrentSearch.value = false
                        viewModel.handleSearch("")
                    },
                    onFocusChange = { focusState ->
                        if (focusState.isFocused) {
                            viewModel.logCountlyTapMetric(ACMATapName.LOG_EVENTS_SEARCH_BAR)
                        }
                    },
                )
            }

            // In relative mode the stored relative range is mapped to a preset, giving null when
            // none is stored; any other segment type highlights CUSTOM.
            val selectedTimeFrame =
                if (customTimeRangeSelectionState.segmentType == CustomTimeRangeType.RELATIVE) {
                    customTimeRangeSelectionState.relativeTimeRange?.let { TimeFrameSelection.fromRelativeTime(it) }
                } else {
                    TimeFrameSelection.CUSTOM
                }
            // Picking CUSTOM only opens the picker, and the range changes when the picker is
            // applied; any other preset closes the picker and applies its relative range at once.
            timeFrameSelectionComponent(
                Modifier.fillMaxWidth(),
                selectedTimeFrame,
                { selection ->
                    if (selection == TimeFrameSelection.CUSTOM) {
                        showCustomTimeRangePicker.value = true
                        viewModel.logCountlyTapMetric(
                            ACMATapName.CUSTOM
                        )
                        viewModel.logCWDMetric(
                            value = "ui_log_events_time_custom_showed"
                        )
                    } else {
                        showCustomTimeRangePicker.value = false
                        // copy keeps the remaining settings, such as the time zone, and switches
                        // only the segment type and relative range.
                        viewModel.updateTimeRangeSettings(
                            customTimeRangeSelectionState.copy(
                                segmentType = CustomTimeRangeType.RELATIVE,
                                relativeTimeRange = selection.relativeTime
                            )
                        )
                        // Joins the time value and unit value with no separator; when the
                        // selection has no relative time, both parts become the text null.
                        val quickSelectLabel =
                            selection.relativeTime?.timeValue.toString() + selection.relativeTime?.timeUnit?.value
                        viewModel.logCountlyTapMetric(
                            ACMATapName.QUICK_SELECT,
                            screenName = quickSelectLabel
                        )
                        viewModel.logCWDMetric("ui_log_events_quick_select_$quickSelectLabel")
                    }
                },
                TimeFrameSelection.logsInsightsValues()
            )

            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = Strings.LOGS_TITLE.localized(),
                    color = colorScheme().material.onSurface,
                    style = ACMATypography.titleLarge
                )
                Spacer(modifier = Modifier.weight(FLOAT_XXS))

                // An explicit cast is needed because viewState is a delegated property, which
                // Kotlin cannot smart cast; the toggle appears only when events exist.
                if(viewState is LogEventsViewModel.ViewState.Success && (viewState as LogEventsViewModel.ViewState.Success).logEvents.isNotEmpty()) {
                    expandAllCollapseAllButton(
                        expandAllLogEvents = expandAllLogEvents.value
                    ) {
                        expandAllLogEvents.value = !expandAllLogEvents.value
                        if (expandAllLogEvents.value) {
                            viewModel.logCountlyTapMetric(
                                tapType = ACMATapName.COLLAPSE_ALL,
                            )
                        } else {
                            viewModel.logCountlyTapMetric(
                                tapType = ACMATapName.EXPAND_ALL,
                            )
                        }
                    }
                }
            }

            // The picker is laid out inline between the header row and the content, pushing the
            // list down while it is open.
            if (showCustomTimeRangePicker.value) {
                Surface(
                    modifier = Modifier.fillMaxWidth().padding(PADDING_M),
                    shape = RoundedCornerShape(PADDING_M)
                ) {
                    // Apply closes the picker, passes the new state to updateTimeRangeSettings
                    // with false as its second argument, and logs the chosen range type and time
                    // zone values.
                    CustomTimeRangeSelectorView(
                        modifier = Modifier,
                        state = customTimeRangeSelectionState,
                        onDismiss = {
                            showCustomTimeRangePicker.value = false
                            viewModel.logCWDMetric(value = "ui_log_events_time_custom_canceled")
                        },
                        onApply = { updatedState ->
                            viewModel.logCWDMetric(value = "ui_log_events_time_custom_apply_tapped")
                            showCustomTimeRangePicker.value = false
                            viewModel.updateTimeRangeSettings(updatedState, false)
                            viewModel.logCWDMetric(value = "ui_log_events_time_custom_range_type_${updatedState.segmentType.value}")
                            viewModel.logCWDMetric(value = "ui_log_events_custom_time_zone_${updatedState.timeZone.value}")
                        }
                    )
                }
            }

            // Stacks the state content with the back-to-top button overlaid at the bottom end.
            Box(
                modifier = modifier.fillMaxSize().padding(top = PADDING_M)
            ) {
                // Loading replaces the whole list; spinners shown while paging come from
                // Success.isLoadingMore inside the list instead.
                when (val state = viewState) {
                    is LogEventsViewModel.ViewState.Loading -> {
                        LoadingIndicator()
                    }

                    is LogEventsViewModel.ViewState.Error -> {
                        LogEventsMessage(text = state.message)
                    }

                    is LogEventsViewModel.ViewState.Success -> {
                        // An empty result shows a not-found message, so neither the list nor its
                        // paging triggers are composed.
                        if (state.logEvents.isEmpty()) {
                            LogEventsMessage(text = Strings.LOG_EVENTS_NOT_FOUND_LABEL.localized())
                        } else {
                            LogEventsList(
                                success = state,
                                type = customTimeRangeSelectionState.timeZone,
                                listState = listState,
                                expandAllLogEvents = expandAllLogEvents.value,
                                onLoadMore = { isNewerEvents ->
                                    if (isNewerEvents) {
                                        viewModel.logCWDMetric(value = "ui_newer_log_events_auto_retry")
                                        viewModel.loadNewerEvents()
                                    } else {
                                        viewModel.logCountlyTapMetric(ACMATapName.LOAD_MORE)
                                        viewModel.logCWDMetric(value = "ui_load_older_log_events_tapped")
                                        viewModel.loadOlderEvents()
                                    }
                                },
                                onRetryClick = {
                                    viewModel.logCountlyTapMetric(ACMATapName.RETRY)
                                    viewModel.logCWDMetric(value = "ui_newer_log_events_retry_tapped")
                                    viewModel.loadNewerEvents(true)
                                },
                                onExpandToggle = { expanded ->
                                    if (expanded) {
                                        viewModel.logCountlyTapMetric(ACMATapName.LOG_EVENTS_EXPAND_ROW)
                                    } else {
                                        viewModel.logCountlyTapMetric(ACMATapName.LOG_EVENTS_COLLAPSE_ROW)
                                    }
                                }
                            )
                        }
                    }
                }

                // Animates back to index 0; the bottom padding is larger on iOS from major version
                // 26.
                BackToTopButton(
                    showBackToTopButton.value,
                    {
                        viewModel.logCountlyTapMetric(
                            ACMATapName.BACK_TO_TOP,
                            screenName = ACMAViewName.VIEW_BACK_TO_TOP.viewName
                        )
                        coroutineScope.launch {
                            listState.animateScrollToItem(0)
                        }
                    },
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = PADDING_S,
                            top = PADDING_S,
                            end = PADDING_S,
                            bottom = if (platform == Platform.IOS && majorVersion >= 26)
                                PADDING_IOS_BACK_TO_TOP
                            else
                                PADDING_S
                        )
                )
            }
        }
    }
}

/**
 * Lazy list in a fixed order: an optional older events button at the top, one row per event, then
 * either a loading indicator or an end-of-results message with Retry. The threshold effect asks
 * the parent for newer events through onLoadMore(true).
 */
@Composable
private fun LogEventsList(
    success: LogEventsViewModel.ViewState.Success,
    type: TimeZoneType,
    listState: LazyListState,
    expandAllLogEvents: Boolean,
    onLoadMore: (Boolean) -> Unit,
    onRetryClick: () -> Unit,
    onExpandToggle: (Boolean) -> Unit
) {
    // Keyed on the first visible index and the item count, so the check repeats after scrolling
    // and after items are appended. The count includes the button and footer items. With 30 items
    // and a last visible index of 26 (at least 30 - 5), it requests newer events unless a load is
    // running or none remain.
    LaunchedEffect(listState.firstVisibleItemIndex, listState.layoutInfo.totalItemsCount) {
        // Falls back to 0 when nothing is visible yet.
        val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        val totalItems = listState.layoutInfo.totalItemsCount
        if (totalItems > 0 && lastVisibleItem >= (totalItems - PAGINATION_THRESHOLD)) {
            if (!success.isLoadingMore && success.hasMoreNewerEvents) {
                onLoadMore(true)
            }
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            bottom =
                if (platform == Platform.IOS && majorVersion >= 26)
                    PADDING_IOS_BOTTOM_NAV
                else
                    PADDING_L
        ),
    ) {
        // Paging backward is offered only outside search mode.
        if (success.hasMoreOlderEvents && !success.isSearchActive) {
            item(key = "load-more-button") {
                LoadMoreButton(
                    text = Strings.LOG_EVENTS_LOAD_MORE_OLDER_EVENTS.localized(),
                    success = success,
                    onLoadMore = onLoadMore
                )
            }
        }

        // Keys combine event id and timestamp; LazyColumn requires keys to be unique, so two
        // events sharing both would fail at runtime.
        itemsIndexed(
            items = success.logEvents,
            key = { _, logEvent -> "event_${logEvent.eventId}_${logEvent.timestamp}" }
        ) { _, logEvent ->
            logEventRow(logEvent, type, expandAllLogEvents, onExpandToggle)
        }

        // The loading indicator takes precedence, and the end-of-results message appears only when
        // no newer events remain and no search is active.
        if (success.isLoadingMore) {
            item(key = "loading-more-bottom") {
                LoadingIndicator()
            }
        } else if (!success.hasMoreNewerEvents && !success.isSearchActive) {
            item(key = "no-more-newer-events") {
                NoNewerEventsWithRetryMessage(
                    text = Strings.LOG_EVENT_NO_NEWER_EVENTS_LABEL.localized(),
                    onRetryClick = onRetryClick
                )
            }
        }
    }
}

/**
 * Centers its content between two equal weighted spacers and shows a spinner in place of the
 * button while older events load. The button is also disabled while any load is running, which
 * prevents overlapping requests.
 */
@Composable
fun LoadMoreButton(
    text: String,
    success: LogEventsViewModel.ViewState.Success,
    onLoadMore: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = PADDING_L
        ),
        verticalAlignment = Alignment.CenterVertically
    ){
        Spacer(modifier = Modifier.weight(FLOAT_XXS))
        if (success.isLoadingOlderEvents) {
            LoadingIndicator()
        }else{
            // false tells the parent to load older events.
            TextButton(
                onClick = { onLoadMore(false) },
                enabled = !success.isLoadingMore,
                shape = RoundedCornerShape(PADDING_XL),
                colors = ButtonDefaults.textButtonColors(containerColor = colorScheme().material.onPrimary),
                border = BorderStroke(OUTLINE_BUTTON_BORDER, colorScheme().material.outline),
                contentPadding = PaddingValues(
                    horizontal = PADDING_L,
                    vertical = PADDING_M
                ),
                interactionSource = remember { MutableInteractionSource() },
            ) {
                Text(
                    text = text,
                    color = colorScheme().material.primary,
                    style = ACMATypography.labelLarge
                )
            }
        }
        Spacer(modifier = Modifier.weight(FLOAT_XXS))
    }
}

/**
 * The label offers the opposite of the current state: Collapse all while expanded, Expand all
 * otherwise. Zero content padding keeps the text aligned with the header title.
 */
@Composable
private fun expandAllCollapseAllButton(
    expandAllLogEvents: Boolean,
    onExpandCollapseAll: () -> Unit
) {
    TextButton(
        contentPadding = PaddingValues(
            horizontal = ZERO,
            vertical = ZERO
        ),
        onClick = onExpandCollapseAll,
    ) {
        Text(
            text = if (expandAllLogEvents) {
                Strings.COLLAPSE_ALL.localized()
            } else {
                Strings.EXPAND_ALL.localized()
            },
            color = colorScheme().material.primary,
            style = ACMATypography.labelLarge
        )
    }
}

/**
 * Renders the message followed by a styled Retry word; only taps that land on that word call
 * onRetryClick.
 */
@Composable
fun NoNewerEventsWithRetryMessage(
    text: String,
    onRetryClick: () -> Unit
) {
    val annotatedString = buildAnnotatedString {
        append("$text ")
        // The RETRY annotation covers just the Retry text, and pop closes it so nothing appended
        // later is tagged.
        pushStringAnnotation(tag = "RETRY", annotation = "retry_action")
        withStyle(
            SpanStyle(
                color = colorScheme().material.primary,
                fontSize = ACMATypography.labelLarge.fontSize,
                fontWeight = ACMATypography.labelLarge.fontWeight
            )
        ) {
            append(Strings.RETRY.localized())
        }
        pop()
    }

    // Holds the latest text layout from onTextLayout, which is needed to map a tap offset to a
    // character; until the first layout it is null and taps are ignored.
    var textLayoutResult by remember {
        mutableStateOf<TextLayoutResult?>(
            null
        )
    }

    Text(
        text = annotatedString,
        style = ACMATypography.labelLarge.copy(color = colorScheme().material.onSurface),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = PADDING_L)
            .pointerInput(Unit) {
                detectTapGestures { offset ->
                    textLayoutResult?.let { layoutResult ->
                        val position = layoutResult.getOffsetForPosition(offset)
                        // Querying with start equal to end returns the annotations covering the
                        // tapped character, so a tap on the message text finds none.
                        if (annotatedString.getStringAnnotations(
                                tag = "RETRY",
                                start = position,
                                end = position
                            ).firstOrNull() != null
                        ) {
                            onRetryClick()
                        }
                    }
                }
            },
        textAlign = TextAlign.Center,
        onTextLayout = { textLayoutResult = it }
    )
}

/**
 * Full-width, centered message used for both the error text and the empty-results label.
 */
@Composable
private fun LogEventsMessage(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center
) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(PADDING_L),
        color = colorScheme().material.onSurface,
        textAlign = textAlign,
        style = ACMATypography.labelLarge
    )
}
