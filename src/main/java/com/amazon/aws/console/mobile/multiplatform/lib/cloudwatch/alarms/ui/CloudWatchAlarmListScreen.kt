/*
 * Shows a searchable, filterable list of CloudWatch alarms with pull-to-refresh and paging. The
 * filter selection and search query are the keys of a launched effect that waits 500 ms and then
 * asks the view model to fetch, using either the single-type or the multi-filter path. The view
 * model's state flow then drives the header count, the list body and the clearing of the loading
 * flags. Search bar callbacks update the query and selection, pull-to-refresh fetches again, and
 * nearing the list end requests the next page. The isRefreshing and isFilterChangeLoading flags
 * are set by refresh and filter changes, cleared only when the view state becomes Success or
 * Error, and they block paging until then.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsType
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.repository.CloudWatchAlarmRepository
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmListViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LoadingIndicator
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SearchBarWithChipsUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SectionHeaderUI
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponentBuilder
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarBuilder
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchParameter
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarFactory.searchBarComponent
import com.amazon.aws.console.mobile.nahual_aws.components.SectionHeaderFactory.sectionHeader
import kotlinx.serialization.json.JsonPrimitive
import app.action.ChainedAction
import app.list.ListItem
import app.list.Target
import miroza.ext.ChartEventListener
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Screen listing CloudWatch alarms with a section header, a search bar with filter chips,
 * pull-to-refresh and loading of further pages near the end of the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloudWatchAlarmListScreen(
    type: CloudWatchAlarmsType = CloudWatchAlarmsType.All,
    alarmNamespace: String? = null,
    onAlarmTapped: (CWMetricAlarm) -> Unit,
    presentBanner: (
        title: String,
        description: String,
        type: KMPMessageBannerType,
    ) -> Unit,
    onAlarmTypeChanged: ((CloudWatchAlarmsType) -> Unit)? = null,
    initialSearchQuery: String = "",
    selectedFilters: Set<String> = emptySet(),
    onSearchQueryChanged: ((String) -> Unit)? = null,
    onSelectedFiltersChanged: ((Set<String>) -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    /**
     * Data class to hold current filter selection state.
     */
    data class FilterSelection(
        val alarmType: CloudWatchAlarmsType,
        val multipleFilters: Set<String>
    )

    // Because remember has no keys, one view model with its own repository lives as long as this
    // screen stays in composition. Leaving and returning builds a new one with fresh state.
    val viewModel = remember { CloudWatchAlarmListViewModel(CloudWatchAlarmRepository()) }
    // The no-argument collectAsState works on a StateFlow, so there is always a current value.
    // Each new state recomposes the screen and restarts the effect keyed on viewState.
    val viewState by viewModel.viewState.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    // Search state management
    var searchQuery by remember { mutableStateOf(initialSearchQuery) }
    // The type argument only seeds this value. It is overwritten on every composition from
    // currentFilterSelection, so it always mirrors the selection's alarm type.
    var selectedAlarmType by remember { mutableStateOf(type) }

    // Refresh state management
    var isRefreshing by remember { mutableStateOf(false) }
    // Set when a filter, query or refresh fetch starts and cleared only by a Success or Error
    // state. While it is true, the header shows loading text, paging is blocked and the
    // scroll-to-top effect keeps waiting.
    var isFilterChangeLoading by remember { mutableStateOf(false) }

    // List state for scroll detection
    val listState = rememberLazyListState()

    // This is read once because remember has no keys, so later changes to type or selectedFilters
    // from the caller do not reset it. A non-empty selectedFilters wins over type: the set
    // {"A","B"} gives FilterSelection(All, {"A","B"}), and an empty set gives
    // FilterSelection(type, emptySet()).
    var currentFilterSelection by remember {
        mutableStateOf(
            if (selectedFilters.isNotEmpty()) {
                FilterSelection(CloudWatchAlarmsType.All, selectedFilters)
            } else {
                FilterSelection(type, emptySet())
            }
        )
    }
    // Assigning during composition keeps the separate var in step with the selection, so code that
    // reads selectedAlarmType always sees the current type.
    selectedAlarmType = currentFilterSelection.alarmType
    val multipleFilters = currentFilterSelection.multipleFilters

    // Fetch alarms whenever the filter selection or the search query changes
    LaunchedEffect(currentFilterSelection, searchQuery) {
        // The flag is raised before the delay, so the header shows the loading text at once and
        // paging is blocked while the wait runs.
        isFilterChangeLoading = true
        // Changing either key cancels this coroutine during the delay, which acts as a debounce:
        // typing "a", then "ab" within 500 ms fetches only "ab". An empty multipleFilters set
        // chooses the single-type fetch. Otherwise the multi-filter fetch runs and the alarm type
        // is ignored. An empty query is sent as null.
        kotlinx.coroutines.delay(500) // Small delay for loading state
        // Check if we have multiple filters or single filter
        if (currentFilterSelection.multipleFilters.isEmpty()) {
            // Single filter
            viewModel.fetchAlarms(
                type = currentFilterSelection.alarmType,
                namespace = alarmNamespace,
                searchText = searchQuery.ifEmpty { null }
            )
        } else {
            // Multiple filters
            viewModel.fetchAlarmsForMultipleFilters(
                filters = currentFilterSelection.multipleFilters,
                namespace = alarmNamespace,
                searchText = searchQuery.ifEmpty { null }
            )
        }
    }

    // Handle filter changes with simple callback
    LaunchedEffect(currentFilterSelection.alarmType) {
        // This also runs on first composition, so the caller learns the initial type once. It
        // fires only when the type changes. Moving from InAlarm to several chips reports All,
        // since multi-filter selections always carry All.
        onAlarmTypeChanged?.invoke(currentFilterSelection.alarmType)
    }

    // Handle refresh completion
    LaunchedEffect(viewState) {
        // A Loading state leaves both flags as they are. Every new Error value shows the banner
        // again, on top of the error message drawn in the list area.
        when (viewState) {
            is CloudWatchAlarmListViewModel.ViewState.Success -> {
                isRefreshing = false
                isFilterChangeLoading = false
            }

            is CloudWatchAlarmListViewModel.ViewState.Error -> {
                isRefreshing = false
                isFilterChangeLoading = false
                // Show error message when API fails
                presentBanner(
                    Strings.FAILED_TO_FETCH_ALARMS.localized(),
                    Strings.OPERATION_FAILED.localized(),
                    KMPMessageBannerType.Error
                )
            }

            else -> {}
        }
    }

    // Infinite scroll detection
    LaunchedEffect(listState) {
        // snapshotFlow emits only when its value changes. Scrolling further while already near the
        // end does not request another page until the value drops and rises again, as it does when
        // a refresh, filter change or page load ends while the list is still near its end.
        snapshotFlow {
            // When viewState is not Success, the safe cast gives null and null == false is false,
            // so the flow emits false. Paging therefore requires a loaded list that is not already
            // loading more and no pending refresh or filter fetch.
            listState.isNearEnd() &&
                (viewState as? CloudWatchAlarmListViewModel.ViewState.Success)?.isLoadingMore == false &&
                !isRefreshing &&
                !isFilterChangeLoading
        }
            .collect { isNearEnd ->
                if (isNearEnd &&
                    viewState is CloudWatchAlarmListViewModel.ViewState.Success &&
                    !isRefreshing &&
                    !isFilterChangeLoading
                ) {
                    // The collector checks the state again at the time the emission is handled.
                    // The isLoadingMore condition is covered by the flow's own value.
                    viewModel.loadMoreAlarms()
                }
            }
    }

    // Scroll back to the top once a filter or search change has finished loading
    LaunchedEffect(currentFilterSelection, searchQuery) {
        // The first wait matches the fetch delay, so the flag has been raised before the loop
        // starts. Polling every 50 ms then lasts until the view-state effect clears the flag. A
        // new key cancels the wait, and only the most recent change scrolls.
        kotlinx.coroutines.delay(500)
        while (isFilterChangeLoading) {
            kotlinx.coroutines.delay(50)
        }
        // This animates the shared list state. The new results therefore start from the top
        // instead of the old scroll offset.
        listState.animateScrollToItem(0)
    }

    AcmaTheme {
        // The column stacks the header, the search panel, and then the refreshable content, which
        // fills the remaining height.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(colorScheme().material.surfaceDim)
                .testTag("cloudwatch_alarm_list_container")
        ) {
            // Create search filters for different alarm types
            val searchFilters = listOf(
                SearchFilter(
                    name = Strings.ALL_ALARMS.localized(),
                    parameters = listOf(SearchParameter("type", JsonPrimitive("All")))
                ),
                SearchFilter(
                    name = Strings.IN_ALARM.localized(),
                    parameters = listOf(SearchParameter("type", JsonPrimitive("InAlarm")))
                ),
                SearchFilter(
                    name = Strings.ALARM_FILTERS_OK.localized(),
                    parameters = listOf(SearchParameter("type", JsonPrimitive("OK")))
                ),
                SearchFilter(
                    name = Strings.INSUFFICIENT_DATA.localized(),
                    parameters = listOf(SearchParameter("type", JsonPrimitive("Insufficient")))
                )
            )

            // Chip of the single selected alarm type; none while several filters are selected
            val selectedFilter = if (currentFilterSelection.multipleFilters.isEmpty()) {
                // A chip is matched by comparing its localized name with the string for the
                // current type. The when covers all four types, so each type finds its chip. The
                // chips' "type" parameters play no part in the match here.
                searchFilters.firstOrNull { filter ->
                    when (selectedAlarmType) {
                        CloudWatchAlarmsType.All -> filter.name == Strings.ALL_ALARMS.localized()
                        CloudWatchAlarmsType.InAlarm -> filter.name == Strings.IN_ALARM.localized()
                        CloudWatchAlarmsType.OK -> filter.name == Strings.ALARM_FILTERS_OK.localized()
                        CloudWatchAlarmsType.Insufficient -> filter.name == Strings.INSUFFICIENT_DATA.localized()
                    }
                }
            } else {
                null
            }

            // The count is the number of alarms loaded so far, pages included, and 0 in any
            // non-Success state.
            AlarmSectionHeader(
                alarmCount = (viewState as? CloudWatchAlarmListViewModel.ViewState.Success)?.alarms?.size ?: 0,
                type = selectedAlarmType,
                selectedFilter = selectedFilter,
                isLoading = viewState is CloudWatchAlarmListViewModel.ViewState.Loading || isFilterChangeLoading,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("cloudwatch_alarm_section_header"),
                selectedFilters = multipleFilters
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorScheme().material.surfaceContainerHighest)
            ) {
                // The builder is rebuilt on each recomposition with the current query as its
                // title, so the bar shows the state held here.
                val searchBar = searchBarComponent { with(it as SearchBarBuilder) {
                    id("cloudwatch_alarm_search")
                    title(searchQuery)
                    placeholder(Strings.SEARCH.localized())
                    this.searchFilters(searchFilters)
                } }
                SearchBarWithChipsUI(
                    component = searchBar,
                    onDataChanged = object : ChartEventListener {
                        // Only data changes are handled; actions and target selections from the
                        // search bar are ignored.
                        override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
                        override fun onTargetSelected(target: Target) {}
                        override fun onDataChanged(key: String?, query: Any?) {
                        // The cast expects the query to be a String. Assigning it restarts both
                        // effects keyed on searchQuery, which fetch again and scroll to the top.
                        searchQuery = query as String
                        onSearchQueryChanged?.invoke(query)
                    } },
                    onSelectedFiltersChanged = { filters ->
                        println("KMP: onSelectedFiltersChanged called with: $filters")
                        currentFilterSelection = if (filters.isEmpty()) {
                            // Chip names are mapped to a selection. None gives All. One gives its
                            // type, and any other name, such as the All alarms chip, falls back to
                            // All. Two or more give All plus the whole set. Because
                            // FilterSelection is a data class, assigning an equal value does not
                            // restart the keyed effects.
                            FilterSelection(CloudWatchAlarmsType.All, emptySet())
                        } else if (filters.size == 1) {
                            val alarmType = when (filters.first()) {
                                Strings.IN_ALARM.localized() -> CloudWatchAlarmsType.InAlarm
                                Strings.ALARM_FILTERS_OK.localized() -> CloudWatchAlarmsType.OK
                                Strings.INSUFFICIENT_DATA.localized() -> CloudWatchAlarmsType.Insufficient
                                else -> CloudWatchAlarmsType.All
                            }
                            FilterSelection(alarmType, emptySet())
                        } else {
                            FilterSelection(CloudWatchAlarmsType.All, filters)
                        }
                        onSelectedFiltersChanged?.invoke(filters)
                    },
                    filter = selectedFilter,
                    initialSelectedFilters = multipleFilters,
                    showFilters = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = PADDING_L, vertical = PADDING_S)
                )
            }

            // Refresh raises both flags and fetches at once, with no delay. The single-type path
            // calls refreshAlarms, while the multi-filter path uses the same call as a filter
            // change.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = {
                    isRefreshing = true
                    isFilterChangeLoading = true
                    if (currentFilterSelection.multipleFilters.isEmpty()) {
                        viewModel.refreshAlarms(selectedAlarmType, alarmNamespace, searchQuery.ifEmpty { null })
                    } else {
                        viewModel.fetchAlarmsForMultipleFilters(
                            filters = currentFilterSelection.multipleFilters,
                            namespace = alarmNamespace,
                            searchText = searchQuery.ifEmpty { null }
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("cloudwatch_alarm_refresh_indicator")
            ) {
                // Binding viewState to a local val allows smart casts, so state.alarms can be read
                // in the Success branch.
                when (val state = viewState) {
                    is CloudWatchAlarmListViewModel.ViewState.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            LoadingIndicator()
                        }
                    }

                    is CloudWatchAlarmListViewModel.ViewState.Success -> {
                        // An empty Success result still sits inside the refresh box, so the user
                        // can pull to retry.
                        if (state.alarms.isEmpty()) {
                            EmptyStateMessage(
                                Strings.NO_ALARMS_FOUND.localized(),
                                Modifier
                                    .fillMaxSize()
                                    .testTag("cloudwatch_alarm_empty_state")
                            )
                        } else {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = listState,
                                verticalArrangement = Arrangement.spacedBy(DIVIDER)
                            ) {
                                // Items are keyed by ARN, then by name, then by an empty string.
                                // Stable keys let the list keep item positions when new pages are
                                // appended.
                                items(
                                    items = state.alarms,
                                    key = { alarm -> alarm.alarmArn ?: alarm.alarmName ?: "" }
                                ) { alarm ->
                                    AlarmListItem(
                                        alarm = alarm,
                                        onClick = { onAlarmTapped(alarm) }
                                    )
                                }

                                // Show loading more indicator at the bottom
                                if ((viewState as? CloudWatchAlarmListViewModel.ViewState.Success)?.isLoadingMore == true) {
                                    // The footer is a real item, so it adds one to
                                    // totalItemsCount, which isNearEnd measures against.
                                    item {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(16.dp),
                                            horizontalArrangement = Arrangement.Center
                                        ) {
                                            LoadingIndicator()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is CloudWatchAlarmListViewModel.ViewState.Error -> {
                        // This uses the same test tag as the empty list, so tests see one tag for
                        // both the no-results and the failed cases.
                        EmptyStateMessage(
                            Strings.FAILED_TO_FETCH_ALARMS.localized(),
                            Modifier
                                .fillMaxSize()
                                .testTag("cloudwatch_alarm_empty_state")
                        )
                    }
                }
            }
        }
    }
}

/**
 * Section header with "CloudWatch" title and accessory text showing the alarm count
 * for the current filter, or a loading text while alarms are being fetched.
 */
@Composable
private fun AlarmSectionHeader(
    alarmCount: Int,
    type: CloudWatchAlarmsType,
    selectedFilter: SearchFilter?,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
    selectedFilters: Set<String> = emptySet()
) {
    // Loading text takes priority over any count.
    val accessoryText = if (isLoading) {
        Strings.LOADING.localized()
    } else {
        // Counts above 99 are capped, so 150 shows "99+". The singular word is used only when the
        // count is exactly 1, and only in the All and multi-filter texts.
        val countText = if (alarmCount > 99) "99+" else alarmCount.toString()
        // A one-chip selection is stored as a type with an empty set, so this branch is reached
        // only with two or more chips.
        if (selectedFilters.size > 1) {
            // Multiple filters selected - show total count
            "$countText ${(if (alarmCount == 1) Strings.ALARM else Strings.ALARMS).localized()}"
        } else {
            when (type) {
                CloudWatchAlarmsType.All ->
                    "$countText ${(if (alarmCount == 1) Strings.ALARM else Strings.ALARMS).localized()}"
                CloudWatchAlarmsType.InAlarm -> "$countText ${Strings.IN_ALARM.localized()}"
                CloudWatchAlarmsType.OK -> "$countText ${Strings.ALARM_FILTERS_OK.localized()}"
                CloudWatchAlarmsType.Insufficient -> "$countText ${Strings.INSUFFICIENT_DATA.localized()}"
            }
        }
    }
    // The accessory colour is passed as a key string. Insufficient shares the All key, and loading
    // always uses All.
    val accessoryColor = if (isLoading) {
        "All"
    } else {
        when (type) {
            CloudWatchAlarmsType.All, CloudWatchAlarmsType.Insufficient -> "All"
            CloudWatchAlarmsType.InAlarm -> "InAlarm"
            CloudWatchAlarmsType.OK -> "OK"
        }
    }
    // The header is described through a builder. The title is fixed, and the accessory text and
    // colour come from the values above.
    SectionHeaderUI(
        sectionHeader { with(it as SectionHeaderComponentBuilder) {
            title(Strings.CLOUDWATCH.localized())
            accessoryTitle(accessoryText)
            accessoryTitleColor(accessoryColor)
        } }
    )
}

/**
 * Helper function to display empty state messages.
 *
 * Shows a centered message when the alarm list is empty or could not be loaded.
 */
@Composable
private fun EmptyStateMessage(message: String, modifier: Modifier = Modifier) {
    // The caller's modifier sizes the box, and the text is centred within it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = message,
            modifier = Modifier.padding(PADDING_L),
            color = colorScheme().material.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = ACMATypography.bodyLarge
        )
    }
}

/**
 * Composable function that displays a single alarm list item.
 *
 * Each item shows the alarm name, the date of the last state update and
 * the state reason, and calls [onClick] when tapped.
 *
 * @param alarm The alarm data to display
 * @param onClick Callback for when the item is tapped
 * @param modifier Modifier for the item
 */
@Composable
internal fun AlarmListItem(
    alarm: CWMetricAlarm,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole surface is the tap target, so tapping anywhere on the row calls onClick.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        color = colorScheme().material.surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(PADDING_L)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight and fill = false, the name shrinks and ends in an ellipsis before it
                // can push the date off the row.
                Text(
                    text = alarm.alarmName ?: Strings.UNKNOWN_ALARM.localized(),
                    modifier = Modifier.weight(1f, fill = false),
                    color = colorScheme().material.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ACMATypography.titleMedium
                )
                // A formatter is built for each item on every composition. The date is shown only
                // when the alarm has a state update timestamp.
                val formatter = DateTimeFormatter()
                val stateUpdatedTimestamp = alarm.stateUpdatedTimestamp
                if (stateUpdatedTimestamp != null) {
                    // If the timestamp cannot be parsed, getTimestamp returns null and the raw
                    // string is shown instead.
                    val timestamp = formatter.getTimestamp(stateUpdatedTimestamp)
                    // Only the date part of the formatted timestamp is shown
                    val displayDate = if (timestamp != null) {
                        // Only the text before the first space is kept: a formatted value "A B"
                        // shows "A". A value with no space is shown whole.
                        formatter.formatTimestamp(timestamp).split(" ")[0]
                    } else {
                        stateUpdatedTimestamp
                    }
                    Text(
                        text = displayDate,
                        modifier = Modifier.padding(start = PADDING_S),
                        color = colorScheme().material.onSurfaceVariant,
                        style = ACMATypography.bodySmall
                    )
                }
            }
            // The blank check makes the non-null assertion below hold, and an empty reason adds no
            // extra line.
            if (!alarm.stateReason.isNullOrBlank()) {
                Text(
                    text = alarm.stateReason!!,
                    modifier = Modifier.padding(top = PADDING_XS),
                    color = colorScheme().material.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = ACMATypography.bodyMedium
                )
            }
        }
    }
}

/**
 * Check if the list should load more data (near end).
 */
fun LazyListState.isNearEnd(): Boolean {
    // If no items are visible, the result is false. With 20 items, an index of 15 or higher counts
    // as near the end. With fewer than 5 items, the threshold is negative, so any visible item
    // qualifies.
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
    return lastVisibleItem != null &&
        lastVisibleItem.index >= layoutInfo.totalItemsCount - 5 // Load more when 5 items from end
}

/**
 * The LazyItemScope receiver means this can be called only inside a lazy list item. It stacks a
 * loading indicator above a fixed, non-localized text.
 */
@Composable
private fun LazyItemScope.loadMoreFooter() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LoadingIndicator()
        Text(
            text = "Fetching more alarms...",
            modifier = Modifier.padding(bottom = PADDING_L),
            style = ACMATypography.bodySmall,
            color = colorScheme().material.onSurfaceVariant,
        )
    }
}
