/*
 * Shows the redesigned resource list screen: a header with the current view name and result count,
 * an optional partial-results banner, a compact search bar, filter pills, and a paged resource
 * list with pull-to-refresh. Data comes in through state flows collected from ResourcesViewModel
 * and FilterViewModel. User actions go back out as view-model calls such as replaceFilters,
 * executeSearch and loadMore, each usually paired with two metric logs. Local remembered flags
 * decide which overlay is open: the dimension picker sheet, the keyword picker sheet or the view
 * dialog. The isSearchActive flag swaps the list area for recent filters or search suggestions.
 * Scrolling to the last visible row asks the view model for the next page.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.Lifecycle
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACompactSearchBar
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.BackToTopButton
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterConstants
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.utils.ResourceCountUtils
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ConfirmationDialog
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DISABLED_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platformTopPadding
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.lib.utils.onLifecycleEvent
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Close
import io.ktor.http.encodeURLParameter
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyColumn

private const val LOG_TAG = "ResourceExplorerRedesign"

/**
 * Entry composable for the screen. Callers must supply presentBanner for errors, onResourceClick,
 * which gets the tapped resource plus the current account id, and setupLinkClickHandler for the
 * partial-results setup URL. When disableResourceNavigation is true, rows are drawn dimmed and
 * ignore taps; the rest of the screen still works.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RedesignedResourcesScreen(
    viewModel: ResourcesViewModel,
    filterViewModel: FilterViewModel,
    metadataResolver: ResourceMetadataResolver,
    disableResourceNavigation: Boolean = false,
    presentBanner: (
        title: String,
        subtitle: String,
        messageType: KMPMessageBannerType
    ) -> Unit,
    onResourceClick: (Resource, String?) -> Unit,
    setupLinkClickHandler: (url: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each collected flow triggers recomposition when it changes, so every branch below reads
    // current values. Reads inside lambdas such as the snapshotFlow collector also see the latest
    // value, because these are delegated State reads rather than captured copies.
    val resources by viewModel.resources.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val firstLoadComplete by viewModel.firstLoadComplete.collectAsState()
    val loadingMore by viewModel.loadingMore.collectAsState()
    val error by viewModel.error.collectAsState()
    val totalFetchedCount by viewModel.totalFetchedCount.collectAsState()
    val hasMoreResults by viewModel.hasMoreResults.collectAsState()
    val currentAccountId by viewModel.currentAccountId.collectAsState()
    val currentViewName by viewModel.currentViewName.collectAsState()
    val resolvedRegion by viewModel.resolvedRegion.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()
    val activeFilters by viewModel.activeFilters.collectAsState()
    val lastExecutedQuery by viewModel.lastExecutedQuery.collectAsState()
    val recentRedesignFilters by viewModel.recentRedesignFilters.collectAsState()
    val quickFilterFacets by viewModel.quickFilterFacets.collectAsState()
    val isPartialResults by viewModel.isPartialResults.collectAsState()
    val showSearchLimitBanner by viewModel.showSearchLimitBanner.collectAsState()
    val currentViewArn by viewModel.currentViewArn.collectAsState()
    // Option lists and display-name maps from the filter view model feed search suggestion
    // matching and the dimension picker sheet.
    val regionDisplayMap by filterViewModel.regionDisplayMap.collectAsState()
    val serviceOptions by filterViewModel.serviceOptions.collectAsState()
    val serviceDisplayMap by filterViewModel.serviceDisplayMap.collectAsState()
    val supportedServiceIds by filterViewModel.supportedServiceIds.collectAsState()
    val supportedRegionIds by filterViewModel.supportedRegionIds.collectAsState()
    val resourceTypeOptions by filterViewModel.resourceTypeOptions.collectAsState()

    // A non-null value opens the dimension picker bottom sheet for that dimension, and setting it
    // back to null closes it.
    var selectedDimension by remember { mutableStateOf<DimensionType?>(null) }
    var showViewDialog by remember { mutableStateOf(false) }
    var showKeywordPicker by remember { mutableStateOf(false) }
    var isSearchActive by remember { mutableStateOf(false) }
    // Set to true only by the pull-to-refresh gesture and cleared when loading finishes. This
    // keeps the centred overlay spinner from doubling up with the pull indicator.
    var isRefreshing by remember { mutableStateOf(false) }
    // Records that the user left through the partial-results setup link, so the next ON_RESUME
    // reloads instead of treating the return as coming back from a resource.
    var navigatedToSetup by remember { mutableStateOf(false) }
    // Holds the first visible index from the previous scroll event, so the direction of scroll can
    // be found by comparing it with the current one.
    var lastScrollIndex by remember { mutableStateOf(0) }
    var showBackToTopButton by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Hides the keyboard as soon as the user scrolls vertically.
    val dismissKeyboardOnScroll = remember(focusManager) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (available.y != 0f) {
                    focusManager.clearFocus()
                }
                return Offset.Zero
            }
        }
    }
    val listState = rememberLazyListState()

    // Keyed on Unit, so the entry metrics are logged once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.logCountlyViewMetric(ACMAViewName.VIEW_RE_REDESIGN_ENTRY)
        viewModel.logCWMetrics("ui_resource_explorer_redesign_entry_viewed")
    }

    // Restarts whenever one of these four keys changes. It logs the resource-limit metric only for
    // an unfiltered, keyword-free listing that has finished paging, tagged with a count bucket
    // label. lastExecutedQuery is read but is not a key, so a keyword change alone does not re-run
    // this check.
    LaunchedEffect(hasMoreResults, activeFilters, currentAccountId, totalFetchedCount) {
        if (!hasMoreResults &&
            totalFetchedCount > 0 &&
            lastExecutedQuery.length == 0 &&
            activeFilters.hasOnlyAccountFilter()
        ) {
            // The count bucket comes from ResourceCountUtils, using its own threshold list, so the
            // metric carries a label rather than the raw count.
            val countLabel = ResourceCountUtils.INSTANCE.getCountLabel(
                totalFetchedCount,
                ResourceCountUtils.INSTANCE.getRESOURCE_LIMIT_COUNT_THRESHOLDS()
            )
            viewModel.logCountlyViewMetricWithDetail(ACMAViewName.VIEW_RE_RESOURCE_LIMIT, countLabel)
        }
    }

    // Ends the pull-to-refresh state once the view model reports loading as false. The onRefresh
    // handler below sets isRefreshing before it calls refresh, so the flag spans the whole reload.
    LaunchedEffect(loading) {
        if (!loading) {
            isRefreshing = false
        }
    }

    // Shows the back-to-top button only while the user scrolls upwards.
    LaunchedEffect(listState.firstVisibleItemIndex) {
        // Example: moving from index 10 to 7 shows the button, moving from 7 back to 0 hides it
        // because the list is at the top, and moving from 3 to 8 hides it because the scroll is
        // downward.
        val isScrollingUp = listState.firstVisibleItemIndex < lastScrollIndex
        showBackToTopButton = isScrollingUp && listState.firstVisibleItemIndex > 0
        lastScrollIndex = listState.firstVisibleItemIndex
    }

    // On each resume, a return from the setup link runs invalidateAndRefresh, because the view's
    // setup may have changed. Any other resume is reported as a completed resource navigation. The
    // flag is cleared first, so only one resume per link tap forces the reload.
    onLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (navigatedToSetup) {
                navigatedToSetup = false
                viewModel.invalidateAndRefresh()
            } else {
                viewModel.onResourceNavigationComplete()
            }
        }
    }

    // Shows each non-null error once as an error banner, then clears it in the view model.
    // Clearing lets the same message be shown again later, because the key changes to null and
    // back.
    LaunchedEffect(error) {
        error?.let {
            presentBanner(Strings.ERROR.localized(), it, KMPMessageBannerType.Error)
            viewModel.clearError()
        }
    }

    // Pagination trigger. snapshotFlow only emits when the last visible index changes, and
    // loadMore is requested once that index reaches the final resource, unless a page is already
    // loading. When the loading row is shown, its index is one past resources.lastIndex, which
    // still satisfies the >= test. With no list on screen, the index is null and nothing is
    // requested.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null && !loadingMore && lastVisibleIndex >= resources.lastIndex) {
                    viewModel.loadMore()
                }
            }
    }

    // A trailing plus marks a partial count while more pages remain. For example, 100 fetched with
    // more results shows "100+"; 100 fetched with no more shows "100".
    val countText = if (hasMoreResults) "$totalFetchedCount+" else totalFetchedCount.toString()

    // contentWindowInsets is set to the IME insets, so the content is inset by the on-screen
    // keyboard. The scaffold's inner padding is ignored; top spacing comes from platformTopPadding
    // instead.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = colorScheme().material.background,
        contentWindowInsets = WindowInsets.ime
    ) { _ ->
        val topPadding = if (getPlatform() == Platform.IOS) {
            platformTopPadding() + PADDING_L
        } else {
            platformTopPadding()
        }
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                viewModel.refresh()
            },
            modifier = Modifier.fillMaxSize().padding(top = topPadding)
        ) {
            // A tap on any empty area of the column clears focus, which hides the keyboard. The
            // nested scroll connection does the same for scrolls that start inside the column.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    }
                    .nestedScroll(dismissKeyboardOnScroll)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The first lambda opens the view explanation dialog after logging the tap.
                    // The load-more lambda lets the header request the next page directly, using
                    // the same loadMore as scroll-based paging.
                    RedesignedEntryHeader(
                        currentViewName,
                        {
                            viewModel.logCWMetrics("ui_resource_explorer_view_hyperlink_tapped")
                            viewModel.logCountlyTapMetric(ACMATapName.RE_VIEW_NAME)
                            showViewDialog = true
                        },
                        countText,
                        hasMoreResults,
                        loadingMore,
                        { viewModel.loadMore() },
                        Modifier.weight(1f)
                    )
                    ResourceExplorerOverflowMenu(viewModel, setupLinkClickHandler)
                }

                // The partial-results banner appears only when the view model flags partial
                // results and a region has been resolved, since the setup URL is built from that
                // region.
                if (isPartialResults && resolvedRegion != null) {
                    val linkText = Strings.RESOURCE_EXPLORER_PARTIAL_RESULTS_LINK.localized()
                    // A null view ARN becomes an empty string before encoding. With spaceToPlus =
                    // false, spaces are encoded as %20 rather than "+".
                    val encodedViewArn = (currentViewArn ?: "").encodeURLParameter(spaceToPlus = false)
                    val setupUrl = URLs.resourceExplorerSetupUrl(resolvedRegion ?: "", encodedViewArn)
                    val bannerText = buildAnnotatedString {
                        // Every literal "%s" in the localized message is replaced with the region
                        // by plain string replacement, not format-based substitution.
                        append(
                            Strings.RESOURCE_EXPLORER_PARTIAL_RESULTS_MESSAGE.localized()
                                .replace("%s", resolvedRegion ?: "")
                        )
                        // The link listener sets navigatedToSetup before handing off the URL, so
                        // the resume handler above sees the flag when the user comes back.
                        withLink(
                            LinkAnnotation.Clickable(
                                tag = "setup_link",
                                linkInteractionListener = {
                                    navigatedToSetup = true
                                    viewModel.logCWMetrics("ui_resource_explorer_setup_link_tapped")
                                    viewModel.logCountlyTapMetric(ACMATapName.RE_SETUP_LINK_TAPPED)
                                    setupLinkClickHandler(setupUrl)
                                }
                            )
                        ) {
                            withStyle(
                                SpanStyle(
                                    color = colorScheme().material.primary,
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                append(linkText)
                            }
                        }
                    }
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = PADDING_L, vertical = PADDING_S),
                        shape = RoundedCornerShape(PADDING_M),
                        color = colorScheme().material.secondaryContainer
                    ) {
                        Text(
                            text = bannerText,
                            modifier = Modifier.padding(PADDING_M),
                            style = ACMATypography.bodySmall.copy(
                                color = colorScheme().material.onSecondaryContainer
                            )
                        )
                    }
                }

                // The clear-all action exists whenever there is any filter or a non-blank executed
                // keyword query. For example, no filters and a query of "  " give false, so null
                // is passed in place of the callback.
                val showClearAll = !(activeFilters.isEmpty() && lastExecutedQuery.isBlank())

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = PADDING_M, vertical = PADDING_M),
                    horizontalArrangement = Arrangement.spacedBy(PADDING_M),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The back arrow appears only in search mode. It discards the typed query,
                    // leaves search mode and hides the keyboard.
                    if (isSearchActive) {
                        IconButton(
                            onClick = {
                                viewModel.updateSearchQuery("")
                                isSearchActive = false
                                focusManager.clearFocus()
                            }
                        ) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                    // Arguments are positional: the query, the change handler, the modifier, the
                    // placeholder, a search-submit lambda, a clear lambda and a tap lambda that
                    // enters search mode. The tap lambda is the only place isSearchActive becomes
                    // true.
                    ACMACompactSearchBar(
                        searchQuery,
                        { value -> viewModel.updateSearchQuery(value) },
                        Modifier
                            .weight(1f)
                            .onKeyEvent { event ->
                                if (event.type == KeyEventType.KeyUp && event.key == Key.Enter) {
                                    if (searchQuery.isNotBlank()) {
                                        viewModel.executeSearch()
                                    }
                                    isSearchActive = false
                                    focusManager.clearFocus()
                                    true
                                } else {
                                    false
                                }
                            },
                        Strings.RESOURCE_EXPLORER_REDESIGN_SEARCH_PLACEHOLDER.localized(),
                        {
                            // The submit action runs executeSearch without checking for a blank
                            // query, then leaves search mode like the Enter path.
                            viewModel.executeSearch()
                            isSearchActive = false
                            focusManager.clearFocus()
                        },
                        { viewModel.updateSearchQuery("") },
                        {
                            viewModel.logCountlyTapMetric(ACMATapName.RE_REDESIGN_COMPACT_SEARCH_TAPPED)
                            viewModel.logCWMetrics("ui_resource_explorer_redesign_compact_search_tapped")
                            isSearchActive = true
                        },
                        testTag = "resource_explorer_redesign_search_bar"
                    )
                }

                // The executed query is split on runs of whitespace, and empty pieces are dropped.
                // For example, "  web   prod " becomes ["web", "prod"], so the pill row gets a
                // keyword count of 2. The result is recomputed only when lastExecutedQuery
                // changes.
                val keywordTokens = remember(lastExecutedQuery) {
                    lastExecutedQuery.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
                }

                // The callbacks in order: open the picker for a dimension, clear one dimension,
                // and open the keyword picker. Clearing replaces that dimension's values with an
                // empty set, then logs, applies and records the resulting filter in the
                // recent-filter history.
                DimensionPillsRow(
                    activeFilters,
                    { type -> selectedDimension = type },
                    { type ->
                        val filter = type.replaceIn(activeFilters, emptySet())
                        filterViewModel.logFilterApply(filter)
                        viewModel.replaceFilters(filter)
                        viewModel.rememberRedesignRecentFilter(filter)
                    },
                    Modifier,
                    keywordTokens.size,
                    currentAccountId,
                    { showKeywordPicker = true },
                    if (showClearAll) {
                        {
                            viewModel.logCWMetrics("ui_resource_explorer_filter_clear_tapped")
                            viewModel.logCountlyTapMetric(ACMATapName.RE_QUICK_FILTER_CLEAR)
                            viewModel.clearAllFiltersAndKeywords()
                        }
                    } else {
                        null
                    }
                )

                // Static notice shown under the pills whenever the view model raises
                // showSearchLimitBanner. It has no action attached.
                if (showSearchLimitBanner) {
                    Text(
                        text = Strings.RESOURCE_EXPLORER_SEARCH_LIMIT_MESSAGE.localized(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = PADDING_L, vertical = PADDING_S),
                        color = colorScheme().material.onSurfaceVariant,
                        style = ACMATypography.bodySmall
                    )
                }

                Box(modifier = Modifier.fillMaxSize()) {
                    // The branch order sets priority. Search mode wins over every loading or empty
                    // state: a blank query shows recent filters, and a typed query shows
                    // suggestions. Only outside search does the view show the first-load spinner,
                    // then the empty message, then the list.
                    when {
                        isSearchActive && searchQuery.isBlank() -> {
                            // At most VISIBLE_RECENT_FILTERS entries are passed on. Choosing one
                            // replaces all active filters with it and promotes it in the history,
                            // then exits search mode.
                            RecentFiltersList(
                                filters = recentRedesignFilters.take(RecentFilterConstants.VISIBLE_RECENT_FILTERS),
                                onFilterSelected = { filter ->
                                    viewModel.logCountlyTapMetric(ACMATapName.RE_REDESIGN_RECENT_FILTER_TAPPED)
                                    viewModel.logCWMetrics("ui_resource_explorer_redesign_recent_filter_tapped")
                                    viewModel.replaceFilters(filter)
                                    viewModel.promoteRedesignRecentFilter(filter)
                                    isSearchActive = false
                                    focusManager.clearFocus()
                                },
                                onFilterRemoved = { filter -> viewModel.removeRedesignRecentFilter(filter) }
                            )
                        }

                        isSearchActive -> {
                            // Suggestions are recomputed on every recomposition while typing, by
                            // matching the query against the supported service, resource type and
                            // region ids and their display maps.
                            val suggestions: List<SearchSuggestion> = matchSuggestions(
                                searchQuery,
                                supportedServiceIds,
                                resourceTypeOptions,
                                supportedRegionIds,
                                serviceDisplayMap,
                                regionDisplayMap
                            )
                            SearchSuggestionsContent(
                                suggestions,
                                searchQuery,
                                { suggestion ->
                                    viewModel.logCountlyFilterMetric(
                                        ACMATapName.RE_REDESIGN_SEARCH_SUGGESTION_TAPPED,
                                        suggestion.value,
                                        suggestion.type.name
                                    )
                                    viewModel.logCWMetrics("ui_resource_explorer_redesign_search_suggestion_tapped")
                                    // A tapped suggestion is merged into the active filters rather
                                    // than replacing them. The merged filter, not the single
                                    // suggestion, goes into the recent history, and the search
                                    // text is cleared.
                                    viewModel.rememberRedesignRecentFilter(
                                        viewModel.mergeIntoActiveFilters(suggestion.toFilter(currentAccountId))
                                    )
                                    viewModel.updateSearchQuery("")
                                    isSearchActive = false
                                    focusManager.clearFocus()
                                },
                                {
                                    // The second lambda runs a plain keyword search with the typed
                                    // text, as an alternative to picking a suggestion.
                                    viewModel.executeSearch()
                                    isSearchActive = false
                                    focusManager.clearFocus()
                                }
                            )
                        }

                        // Until the first load completes, a centred spinner replaces the list, so
                        // an empty list is not reported before any data has arrived.
                        !firstLoadComplete -> {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(PADDING_XXL),
                                    color = colorScheme().material.primary
                                )
                            }
                        }

                        resources.isEmpty() -> {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text(
                                    text = Strings.RESOURCE_EXPLORER_REDESIGN_LIST_EMPTY.localized(),
                                    modifier = Modifier.padding(PADDING_L),
                                    color = colorScheme().material.onSurfaceVariant,
                                    textAlign = TextAlign.Center,
                                    style = ACMATypography.bodyMedium
                                )
                            }
                        }

                        else -> {
                            // Arguments are positional: modifier, the shared listState (which
                            // drives pagination and back-to-top) and bottom content padding so the
                            // last row clears the floating button.
                            LazyColumn(
                                Modifier.fillMaxSize(),
                                listState,
                                PaddingValues(bottom = PADDING_XL)
                            ) {
                                // Rows are keyed by resource id, so row identity and scroll
                                // position survive list updates. Compose requires these keys to be
                                // unique within the list.
                                itemsIndexed(resources, key = { _, resource -> resource.id }) { _, resource ->
                                    MinimalResourceRow(
                                        resource = resource,
                                        isDisabled = disableResourceNavigation,
                                        onClick = { onResourceClick(resource, currentAccountId) }
                                    )
                                }
                                // The trailing spinner row adds one extra item at index
                                // resources.size while a page is loading.
                                if (loadingMore) {
                                    item {
                                        Box(
                                            modifier = Modifier.fillMaxWidth().padding(PADDING_M),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            CircularProgressIndicator(
                                                modifier = Modifier.size(PADDING_XXL),
                                                color = colorScheme().material.primary
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // This overlay spinner covers a reload over an existing list, such as after a
                    // filter change. It is suppressed during pull-to-refresh, which has its own
                    // indicator, during search mode, and when the list is empty.
                    if (loading && resources.isNotEmpty() && !isRefreshing && !isSearchActive) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(PADDING_XXL),
                                color = colorScheme().material.primary
                            )
                        }
                    }

                    // The button is hidden in search mode, since listState then belongs to a list
                    // that is not on screen. Tapping it animates back to item 0 in the remembered
                    // coroutine scope.
                    BackToTopButton(
                        showBackToTopButton && !isSearchActive,
                        { scope.launch { listState.animateScrollToItem(0) } },
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = if (getPlatform() == Platform.IOS) PADDING_L else PADDING_S)
                    )
                }
            }
        }
    }

    // Copied into a local val because a delegated var cannot be smart-cast, and the sheet
    // callbacks below need a non-null DimensionType.
    val dimensionType = selectedDimension
    if (dimensionType != null) {
        // Tag key and tag value options come from the keys of the facet maps. The dimension type
        // decides which of the supplied lists and display maps become the sheet's options and
        // labels.
        val (options, display) = optionsAndDisplayFor(
            dimensionType,
            regionDisplayMap,
            serviceOptions,
            serviceDisplayMap,
            resourceTypeOptions,
            quickFilterFacets.tagKeys.keys.toList(),
            quickFilterFacets.tagValues.keys.toList(),
            currentAccountId
        )
        // The sheet opens preselected with this dimension's values from the active filters, with
        // per-option counts taken from the quick-filter facets.
        val selection = dimensionType.currentSelection(activeFilters)
        val counts = dimensionType.currentCounts(quickFilterFacets)
        DimensionPickerBottomSheet(
            dimensionType,
            selection,
            options,
            display,
            counts,
            {
                viewModel.logCWMetrics("ui_resource_explorer_filter_close_tapped")
                viewModel.logCountlyTapMetric(ACMATapName.RE_QUICK_FILTER_CLOSE)
                selectedDimension = null
            },
            { values ->
                val filter = dimensionType.replaceIn(activeFilters, values)
                filterViewModel.logFilterApply(filter)
                viewModel.replaceFilters(filter)
                viewModel.rememberRedesignRecentFilter(filter)
                selectedDimension = null
                isSearchActive = false
                focusManager.clearFocus()
            }
        )
    }

    if (showKeywordPicker) {
        // Tokens are split exactly as keywordTokens is, so the sheet lists the same words that the
        // pill count reflects.
        val tokens = lastExecutedQuery.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        KeywordPickerBottomSheet(
            tokens,
            {
                viewModel.logCWMetrics("ui_resource_explorer_filter_close_tapped")
                viewModel.logCountlyTapMetric(ACMATapName.RE_QUICK_FILTER_CLOSE)
                showKeywordPicker = false
            },
            { keywords ->
                viewModel.setKeywordTokens(keywords)
                showKeywordPicker = false
                isSearchActive = false
                focusManager.clearFocus()
            }
        )
    }

    // Explains the current view. With a view name, it shows the name in bold, then the region in
    // bold (or the localized global label when no region is resolved), then a note that the
    // default view applies to all. Without a view name, it falls back to a generic description.
    if (showViewDialog) {
        val title = Strings.RESOURCE_EXPLORER_DIALOG_TITLE.localized()
        val viewName = currentViewName
        val dialogText = if (viewName != null) {
            buildAnnotatedString {
                append(Strings.RESOURCE_EXPLORER_CURRENT_VIEW.localized())
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(viewName)
                }
                append("\n")
                append(Strings.RESOURCE_EXPLORER_DEFAULT_VIEW_IN.localized())
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(resolvedRegion ?: Strings.RESOURCE_EXPLORER_GLOBAL.localized())
                }
                append(".")
                append("\n")
                append("\n")
                append(Strings.RESOURCE_EXPLORER_DEFAULT_VIEW_APPLIES_TO_ALL.localized())
            }
        } else {
            buildAnnotatedString {
                append(Strings.RESOURCE_EXPLORER_DESCRIPTION.localized())
            }
        }
        // The dialog offers a single confirming action. Its handler logs the tap and hides the
        // dialog; no other state changes.
        ConfirmationDialog(
            title,
            dialogText,
            Strings.ALARM_FILTERS_OK.localized(),
            null,
            {
                viewModel.logCountlyTapMetric(ACMATapName.RE_VIEW_DIALOG_OK)
                showViewDialog = false
            }
        )
    }
}

/**
 * Draws one list row: the name on up to two lines, then three equally weighted columns for
 * service, type and region. When isDisabled is true, the text is dimmed with DISABLED_ALPHA and
 * the clickable modifier is turned off, so onClick is never called.
 */
@Composable
private fun MinimalResourceRow(
    resource: Resource,
    isDisabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val textColor = if (isDisabled) {
        colorScheme().material.onSurface.copy(alpha = DISABLED_ALPHA)
    } else {
        colorScheme().material.onSurface
    }
    // The test tags on the row and its fields give UI tests stable handles that do not depend on
    // localized labels.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTag("ResourceItem")
            .clickable(enabled = !isDisabled) { onClick() },
        color = colorScheme().material.surface
    ) {
        Column(modifier = Modifier.padding(vertical = PADDING_M)) {
            Text(
                text = resource.name,
                modifier = Modifier.testTag("ResourceItem_Name"),
                color = textColor,
                maxLines = 2,
                style = ACMATypography.titleMedium
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = PADDING_S),
                horizontalArrangement = Arrangement.spacedBy(PADDING_M),
                verticalAlignment = Alignment.Top
            ) {
                // All three columns use the same FLOAT_XXS weight, so they split the row width
                // evenly whatever that constant's value is.
                Column(modifier = Modifier.weight(FLOAT_XXS)) {
                    Text(
                        text = Strings.RESOURCE_EXPLORER_SERVICE.localized(),
                        color = colorScheme().material.onSurfaceVariant,
                        style = ACMATypography.bodySmall
                    )
                    Text(
                        text = resource.service,
                        modifier = Modifier.testTag("ResourceItem_Service"),
                        color = textColor,
                        style = ACMATypography.bodyMedium
                    )
                }
                Column(modifier = Modifier.weight(FLOAT_XXS)) {
                    Text(
                        text = Strings.RESOURCE_EXPLORER_RESOURCE_TYPE.localized(),
                        color = colorScheme().material.onSurfaceVariant,
                        style = ACMATypography.bodySmall
                    )
                    Text(
                        text = resource.type,
                        modifier = Modifier.testTag("ResourceItem_Type"),
                        color = textColor,
                        style = ACMATypography.bodyMedium
                    )
                }
                Column(modifier = Modifier.weight(FLOAT_XXS)) {
                    Text(
                        text = Strings.RESOURCE_EXPLORER_REGION.localized(),
                        color = colorScheme().material.onSurfaceVariant,
                        style = ACMATypography.bodySmall
                    )
                    Text(
                        text = resource.region,
                        modifier = Modifier.testTag("ResourceItem_Region"),
                        color = textColor,
                        style = ACMATypography.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * Lists stored recent filters as cards. An empty list shows a centred message and returns early,
 * so the header and card column are never composed for it. The list is a plain scrolling Column
 * rather than a lazy list, which relies on the caller having already capped its length.
 */
@Composable
private fun RecentFiltersList(
    filters: List<ResourceFilter>,
    onFilterSelected: (ResourceFilter) -> Unit,
    onFilterRemoved: (ResourceFilter) -> Unit
) {
    val colors = colorScheme()
    if (filters.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = Strings.RESOURCE_EXPLORER_REDESIGN_RECENT_FILTERS_EMPTY.localized(),
                modifier = Modifier.padding(horizontal = PADDING_L),
                color = colors.material.onSurfaceVariant,
                style = ACMATypography.bodyMedium
            )
        }
        return
    }
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        Text(
            text = Strings.RESOURCE_EXPLORER_REDESIGN_RECENT_FILTERS.localized(),
            modifier = Modifier.padding(horizontal = PADDING_L, vertical = PADDING_M),
            color = colors.material.onSurfaceVariant,
            style = ACMATypography.labelLarge
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PADDING_L, vertical = PADDING_S)
        ) {
            // Each card gets lambdas bound to its own filter. Selecting and removing report that
            // exact filter back to the caller, and a spacer follows every card.
            filters.forEach { filter ->
                RecentFilterCard(
                    filter = filter,
                    onClick = { onFilterSelected(filter) },
                    onRemove = { onFilterRemoved(filter) }
                )
                Spacer(modifier = Modifier.height(PADDING_S))
            }
        }
    }
}

/**
 * Shows one recent filter as a bordered, rounded card: a history icon, one line per dimension that
 * has values, a divider, and a remove button. Tapping the body calls onClick; the close button
 * calls onRemove.
 */
@Composable
private fun RecentFilterCard(
    filter: ResourceFilter,
    onClick: () -> Unit,
    onRemove: () -> Unit
) {
    val colors = colorScheme()
    val shape = RoundedCornerShape(CORNER_RADIUS_M)
    // clip comes before clickable so the press ripple stays inside the rounded corners.
    // IntrinsicSize.Min gives the row a definite height, which lets the VerticalDivider fill it
    // with fillMaxHeight.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .border(PADDING_XXS, colors.material.outlineVariant, shape)
            .clickable { onClick() }
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.History,
            contentDescription = null,
            modifier = Modifier.padding(start = PADDING_M_M).size(PADDING_XL),
            tint = colors.material.onSurfaceVariant
        )
        Spacer(modifier = Modifier.width(PADDING_M))
        // Dimension lines scroll sideways instead of wrapping, because each DimensionLine is
        // limited to a single line.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = PADDING_M_M)
                .horizontalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(PADDING_XS)
        ) {
            // Dimensions are shown in DimensionType.entries order, and any dimension with no
            // selected values in this filter is skipped. A filter with no values in any dimension
            // therefore shows an empty middle column.
            DimensionType.entries.forEach { type ->
                val values = type.currentSelection(filter)
                if (values.isNotEmpty()) {
                    DimensionLine(type.pillLabelKey.localized(), values)
                }
            }
        }
        Spacer(modifier = Modifier.width(PADDING_M_M))
        VerticalDivider(
            modifier = Modifier.fillMaxHeight(),
            thickness = DIVIDER,
            color = colors.material.outlineVariant
        )
        IconButton(onClick = onRemove) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = Strings.RESOURCE_EXPLORER_REMOVE_FILTER.localized(),
                tint = colors.material.onSurfaceVariant
            )
        }
    }
}

/**
 * Renders a dimension as a medium-weight "label: " prefix followed by its values joined with
 * commas. For example, "Region" with {us-east-1, eu-west-1} renders "Region: us-east-1,
 * eu-west-1", in the set's iteration order.
 */
@Composable
private fun DimensionLine(label: String, values: Set<String>) {
    val colors = colorScheme()
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                append("$label: ")
            }
            append(values.joinToString(", "))
        },
        color = colors.material.onSurface,
        maxLines = 1,
        style = ACMATypography.bodyMedium
    )
}
