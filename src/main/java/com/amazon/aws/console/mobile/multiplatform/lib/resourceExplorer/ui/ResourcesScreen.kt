/*
 * Renders the resource search screen from the state flows of ResourcesViewModel. The screen
 * collects every flow into Compose state, drives side effects through LaunchedEffect blocks, and
 * lays out a header, a search bar, filter chips and a lazily paged list of resources. User actions
 * go back to the view model (search, filter removal, refresh, load more) or out through the
 * onSearch, onSelect, onDismiss and presentBanner callbacks. Error and info banners are one-shot:
 * the effect that shows one calls the matching clear method straight after. Tapping a resource
 * resolves a route through ResourceMetadataResolver on a coroutine, and the private composables
 * below are used only by ResourcesScreen.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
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
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASearchBar
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.BackToTopButton
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LoadingIndicator
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.utils.ResourceCountUtils
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ConfirmationDialog
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DISABLED_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXXXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platformTopPadding
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.lib.utils.onLifecycleEvent
import io.ktor.http.encodeURLParameter
import kotlinx.coroutines.launch
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Entry composable for the screen; navigation leaves only through the callbacks. onSearch receives
 * a resolved route plus the resource id, onSelect receives either a URL or an owning account id
 * (see ResourceCard), and presentBanner receives a title, a message and a banner type.
 * isAdvancedLocked turns off tapping on every resource card, and the filter button calls
 * onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
@Composable
fun ResourcesScreen(
    viewModel: ResourcesViewModel,
    resourceMetadataResolver: ResourceMetadataResolver,
    onBackPress: () -> Unit,
    isAdvancedLocked: Boolean = false,
    presentBanner: (String, String, KMPMessageBannerType) -> Unit,
    onSearch: (String, String) -> Unit,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Each collectAsState subscribes to one view model flow and recomposes the screen on change.
    // Because these are delegated properties, code inside effects and click lambdas that reads
    // them gets the value current at the time of the read, not the value at composition.
    val resources by viewModel.resources.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val loadingMore by viewModel.loadingMore.collectAsState()
    val error by viewModel.error.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()
    val lastExecutedQuery by viewModel.lastExecutedQuery.collectAsState()
    val activeFilters by viewModel.activeFilters.collectAsState()
    val quickFilterFacets by viewModel.quickFilterFacets.collectAsState()
    val showSearchLimitBanner by viewModel.showSearchLimitBanner.collectAsState()
    val totalFetchedCount by viewModel.totalFetchedCount.collectAsState()
    val hasMoreResults by viewModel.hasMoreResults.collectAsState()
    val currentViewName by viewModel.currentViewName.collectAsState()
    val currentAccountId by viewModel.currentAccountId.collectAsState()
    val isPartialResults by viewModel.isPartialResults.collectAsState()
    val resolvedRegion by viewModel.resolvedRegion.collectAsState()
    val currentViewArn by viewModel.currentViewArn.collectAsState()
    val infoBanner by viewModel.infoBanner.collectAsState()
    val credentialsMissing by viewModel.credentialsMissing.collectAsState()
    val isInitialized by viewModel.isInitialized.collectAsState()

    // isRefreshing is local to the screen: only the pull gesture sets it to true, and the loading
    // watcher below resets it once loading turns false. This lets the layout tell a pull refresh
    // apart from other loads.
    var isRefreshing by remember { mutableStateOf(false) }
    // Holds the previous first visible index so the scroll effect can work out the scroll
    // direction; it starts at 0, so the first scroll can never count as upward.
    var lastScrollIndex by remember { mutableStateOf(0) }
    var showBackToTopButton by remember { mutableStateOf(false) }
    // When true, the view explanation dialog at the end of the Scaffold content is shown; tapping
    // the view name sets it and the dialog's trailing lambda clears it.
    var showViewDialog by remember { mutableStateOf(false) }
    // Set when the setup link is opened so that the next resume forces a full refresh
    var setupLinkTapped by remember { mutableStateOf(false) }

    // listState is shared by the LazyColumn, the pagination watcher, the back-to-top logic and the
    // scroll-to-top animation.
    val listState = rememberLazyListState()
    // The scope is tied to this composition, so route resolution and scroll animations started
    // from click handlers are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // There are two hosts so the slow-load message can be dismissed on its own without touching
    // the aggregator or error snackbars in the main host.
    val snackbarHostState = remember { SnackbarHostState() }
    val slowLoadSnackbarHostState = remember { SnackbarHostState() }

    // Metrics
    var pageLoadStartTime by remember { mutableStateOf(0L) }
    // Records the entry time once per composition entry; a value of 0 means no measurement is
    // pending.
    LaunchedEffect(Unit) {
        pageLoadStartTime = Clock.System.now().toEpochMilliseconds()
    }

    // Runs on every change of loading but logs only once: the first time loading ends with at
    // least one resource, after which the start is zeroed. Example: start at 1000 ms and results
    // arrive at 3500 ms, so 2500 is logged. If the first load ends empty, the start stays set and
    // a later successful load logs the time measured from entry.
    LaunchedEffect(loading) {
        if (!loading && pageLoadStartTime > 0L && resources.isNotEmpty()) {
            val loadTime = Clock.System.now().toEpochMilliseconds() - pageLoadStartTime
            viewModel.logMainScreenPageLoadTime(loadTime)
            pageLoadStartTime = 0L
        }
    }

    // Each resume either forces a full refresh or lets the view model decide whether a refresh is
    // needed.
    onLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (setupLinkTapped) {
                // The flag is cleared before the call so only the first resume after the tap
                // invalidates; later resumes go back to verifyAndRefreshIfNeeded.
                setupLinkTapped = false
                viewModel.invalidateAndRefresh()
            } else {
                viewModel.verifyAndRefreshIfNeeded()
            }
        }
    }

    val showAggregatorSnackbar by viewModel.showAggregatorDetectedSnackbar.collectAsState()
    // showSnackbar suspends until the snackbar is dismissed or the effect is cancelled. The
    // finally block clears the flag in every case, including cancellation when the key changes
    // while the snackbar is showing.
    LaunchedEffect(showAggregatorSnackbar) {
        if (showAggregatorSnackbar) {
            try {
                // Indefinite duration keeps the message up until the user presses the action or
                // dismisses it.
                snackbarHostState.showSnackbar(
                    message = Strings.RESOURCE_EXPLORER_AGGREGATOR_DETECTED.localized(),
                    actionLabel = Strings.ALARM_FILTERS_OK.localized(),
                    duration = SnackbarDuration.Indefinite
                )
            } finally {
                viewModel.clearAggregatorDetectedSnackbar()
            }
        }
    }

    val showSlowLoadSnackbar by viewModel.showSlowLoadSnackbar.collectAsState()
    // Keyed on the flag: true shows the message, false removes any slow-load snackbar still on
    // screen, for example when loading finishes while it is visible.
    LaunchedEffect(showSlowLoadSnackbar) {
        if (showSlowLoadSnackbar) {
            // The message text comes from Strings.randomSlowLoadMessage, so it can differ from one
            // showing to the next.
            val result = slowLoadSnackbarHostState.showSnackbar(
                message = Strings.randomSlowLoadMessage(),
                actionLabel = Strings.ALARM_FILTERS_OK.localized(),
                duration = SnackbarDuration.Indefinite
            )
            // Only the action button clears the flag here; a dismissal that returns any other
            // result leaves the flag for the view model to reset.
            if (result == SnackbarResult.ActionPerformed) {
                viewModel.clearSlowLoadSnackbar()
            }
        } else {
            slowLoadSnackbarHostState.currentSnackbarData?.dismiss()
        }
    }

    // Show the back-to-top button only while scrolling up
    LaunchedEffect(listState.firstVisibleItemIndex) {
        // Compares the new first visible index with the previous one. Example: 10 to 7 shows the
        // button, 7 to 12 hides it, and reaching index 0 hides it because the list is already at
        // the top.
        val isScrollingUp = listState.firstVisibleItemIndex < lastScrollIndex
        showBackToTopButton = isScrollingUp && listState.firstVisibleItemIndex > 0
        // Stored after the comparison so the next change is measured against this position.
        lastScrollIndex = listState.firstVisibleItemIndex
    }

    // listState is stable for the screen's lifetime, so this collector starts once and keeps
    // running; snapshotFlow emits only when the index of the last visible item changes.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null && lastVisibleIndex >= resources.size - 1 && !loadingMore) {
                    viewModel.loadMore()
                }
            }
    }

    // One-shot error banner: the message is shown through presentBanner, then cleared in the view
    // model so the same error does not show again on recomposition.
    LaunchedEffect(error) {
        error?.let { errorMessage ->
            presentBanner(Strings.ERROR.localized(), errorMessage, KMPMessageBannerType.Error)
            viewModel.clearError()
        }
    }

    // Same one-shot pattern as the error banner, using the Information banner type.
    LaunchedEffect(infoBanner) {
        infoBanner?.let { message ->
            presentBanner(Strings.INFORMATION.localized(), message, KMPMessageBannerType.Information)
            viewModel.clearInfoBanner()
        }
    }

    // Watches loading as a snapshot so isRefreshing goes back to false whenever any load finishes,
    // whether a pull refresh or another refresh path started it.
    LaunchedEffect(Unit) {
        snapshotFlow { loading }.collect { isLoading ->
            if (!isLoading) {
                isRefreshing = false
            }
        }
    }

    // Re-runs when any key changes; lastExecutedQuery is read but is not a key. It logs only when
    // every result has been fetched, at least one exists, there is no executed search text and
    // hasOnlyAccountFilter holds. The count goes through getCountLabel with the shared thresholds,
    // and that label is what gets logged.
    LaunchedEffect(hasMoreResults, activeFilters, currentAccountId, totalFetchedCount) {
        if (!hasMoreResults && totalFetchedCount > 0 && lastExecutedQuery.isEmpty() &&
            activeFilters.hasOnlyAccountFilter()
        ) {
            val countLabel = ResourceCountUtils.INSTANCE.getCountLabel(
                totalFetchedCount,
                ResourceCountUtils.INSTANCE.getRESOURCE_LIMIT_COUNT_THRESHOLDS()
            )
            viewModel.logCountlyViewMetricWithDetail(ACMAViewName.VIEW_RE_RESOURCE_LIMIT, countLabel)
        }
    }

    // Both snackbar hosts are placed in the same slot. Using the ime insets makes paddingValues
    // follow the keyboard, and its bottom value is applied to the list below.
    Scaffold(
        snackbarHost = {
            SnackbarHost(snackbarHostState) { snackbarData -> Snackbar(snackbarData) }
            SnackbarHost(slowLoadSnackbarHostState) { snackbarData -> Snackbar(snackbarData) }
        },
        containerColor = colorScheme().material.surface,
        contentWindowInsets = WindowInsets.ime,
    ) { paddingValues ->
        val countText = if (hasMoreResults) "$totalFetchedCount+" else totalFetchedCount.toString()
        // The platform is read once here and reused for the top padding and the back-to-top
        // offset.
        val currentPlatform = platform

        // onRefresh sets isRefreshing before calling refresh so the pull indicator stays visible
        // until loading reports false.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                viewModel.refresh()
            },
            modifier = if (currentPlatform == Platform.IOS) {
                // On iOS the content is pushed down by platformTopPadding; other platforms fill
                // the whole area.
                modifier.fillMaxSize().padding(top = platformTopPadding())
            } else {
                modifier.fillMaxSize()
            },
        ) {
            // The main content shows once the view model is initialized and there is something to
            // show. Not initialized: spinner. Initialized, loading, empty list, no pull: spinner.
            // Loading with existing resources, or during a pull refresh: the old list stays, with
            // an overlay or the pull indicator instead.
            if (isInitialized && (!loading || resources.isNotEmpty() || isRefreshing)) {
                Column(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = PADDING_L)
                    ) {
                        // Header row: the title and count on the left, the overflow menu pushed to
                        // the right by SpaceBetween.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = PADDING_L, end = PADDING_L, bottom = PADDING_XS),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // fill = false lets this group shrink to its content while still
                            // giving up space before the menu button is squeezed.
                            Row(
                                modifier = Modifier.weight(FLOAT_XXS, fill = false),
                                horizontalArrangement = Arrangement.spacedBy(PADDING_XXS),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The title, the count (or a spinner) and the closing bracket are
                                // three separate elements so the spinner can sit between the
                                // brackets.
                                Text(
                                    text = Strings.RESOURCE_EXPLORER_TITLE.localized() + " (",
                                    color = colorScheme().material.onSurface,
                                    maxLines = 1,
                                    style = ACMATypography.titleLarge
                                )
                                // While a page is loading, the small spinner replaces the count so
                                // a stale number is not shown.
                                if (loadingMore) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(PADDING_L),
                                        color = colorScheme().material.primary,
                                        strokeWidth = 2.dp
                                    )
                                } else {
                                    // Styled as a link only when more results exist; tapping it
                                    // loads the next page, the same as scrolling to the end.
                                    Text(
                                        text = countText,
                                        modifier = Modifier.clickable(enabled = hasMoreResults) {
                                            if (hasMoreResults) {
                                                viewModel.loadMore()
                                            }
                                        },
                                        color = if (hasMoreResults) {
                                            colorScheme().material.primary
                                        } else {
                                            colorScheme().material.onSurface
                                        },
                                        maxLines = 1,
                                        style = ACMATypography.titleLarge
                                    )
                                }
                                Text(
                                    text = ")",
                                    color = colorScheme().material.onSurface,
                                    style = ACMATypography.titleLarge
                                )
                            }

                            // The menu's open state is remembered locally in this part of the
                            // header, so it resets whenever this header leaves composition.
                            var showMenu by remember { mutableStateOf(false) }
                            Box {
                                // Logs two metrics for the tap before opening the menu.
                                IconButton(
                                    onClick = {
                                        viewModel.logCWMetrics("ui_resource_explorer_ellipsis_menu_tapped")
                                        viewModel.logCountlyTapMetric(ACMATapName.RE_ELLIPSIS_MENU)
                                        showMenu = true
                                    },
                                    modifier = Modifier.size(PADDING_XXL)
                                ) {
                                    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                                }
                                DropdownMenu(
                                    expanded = showMenu,
                                    onDismissRequest = { showMenu = false }
                                ) {
                                    // Each menu item logs its tap, closes the menu and passes a
                                    // URL to onSelect. The URL is built by
                                    // URLs.resourceExplorerConsoleUrl from the same localized
                                    // label shown in the item.
                                    DropdownMenuItem(
                                        text = { Text(Strings.RESOURCE_EXPLORER_VIEWS.localized()) },
                                        onClick = {
                                            viewModel.logCountlyTapMetric(ACMATapName.RE_ELLIPSIS_MENU_VIEWS)
                                            showMenu = false
                                            onSelect(
                                                URLs.resourceExplorerConsoleUrl(
                                                    Strings.RESOURCE_EXPLORER_VIEWS.localized()
                                                )
                                            )
                                        },
                                        trailingIcon = {
                                            Icon(
                                                imageVector = Icons.AutoMirrored.Filled.OpenInNew,
                                                contentDescription = null
                                            )
                                        }
                                    )
                                    DropdownMenuItem(
                                        text = { Text(Strings.RESOURCE_EXPLORER_SETTINGS.localized()) },
                                        onClick = {
                                            viewModel.logCountlyTapMetric(ACMATapName.RE_ELLIPSIS_MENU_SETTINGS)
                                            showMenu = false
                                            onSelect(
                                                URLs.resourceExplorerConsoleUrl(
                                                    Strings.RESOURCE_EXPLORER_SETTINGS.localized()
                                                )
                                            )
                                        },
                                        trailingIcon = {
                                            Icon(
                                                imageVector = Icons.AutoMirrored.Filled.OpenInNew,
                                                contentDescription = null
                                            )
                                        }
                                    )
                                    // Unlike the two items above, this one opens a fixed URL from
                                    // URLs instead of building one from a label.
                                    DropdownMenuItem(
                                        text = { Text(Strings.RESOURCE_EXPLORER_SUPPORTED_TYPES_OPTION.localized()) },
                                        onClick = {
                                            viewModel.logCountlyTapMetric(ACMATapName.RE_ELLIPSIS_MENU_SUPPORTED_TYPES)
                                            showMenu = false
                                            onSelect(URLs.resourceExplorerSupportedTypes)
                                        },
                                        trailingIcon = {
                                            Icon(
                                                imageVector = Icons.AutoMirrored.Filled.OpenInNew,
                                                contentDescription = null
                                            )
                                        }
                                    )
                                }
                            }
                        }

                        // Shows which view the searches run against; the label text is written
                        // directly in the code rather than taken from Strings.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = PADDING_L, vertical = PADDING_XS),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "Default view: ",
                                color = colorScheme().material.onSurface,
                                style = ACMATypography.bodyMedium
                            )
                            // A known view name is tappable and opens the explanation dialog; with
                            // no view a plain "-" is shown and nothing can be tapped.
                            if (currentViewName != null) {
                                Text(
                                    text = currentViewName.toString(),
                                    modifier = Modifier.clickable {
                                        viewModel.logCWMetrics("ui_resource_explorer_view_hyperlink_tapped")
                                        viewModel.logCountlyTapMetric(ACMATapName.RE_VIEW_NAME)
                                        showViewDialog = true
                                    },
                                    color = colorScheme().material.primary,
                                    style = ACMATypography.bodyMedium
                                )
                            } else {
                                Text(
                                    text = "-",
                                    color = colorScheme().material.onSurface,
                                    style = ACMATypography.bodyMedium
                                )
                            }
                        }

                        // Shown only when the results are partial and a region has been resolved;
                        // the region fills the message and the setup URL.
                        if (isPartialResults && resolvedRegion != null) {
                            val linkText = Strings.RESOURCE_EXPLORER_PARTIAL_RESULTS_LINK.localized()
                            // A null ARN becomes an empty string before encoding.
                            // encodeURLParameter percent-encodes characters such as ':' and '/' so
                            // the ARN fits into a single query parameter.
                            val encodedViewArn = (currentViewArn ?: "").encodeURLParameter()
                            // resolvedRegion is a delegated property, so the null check above
                            // cannot smart-cast it; the elvis only satisfies the type.
                            val setupUrl = URLs.resourceExplorerSetupUrl(resolvedRegion ?: "", encodedViewArn)
                            val partialResultsText = buildAnnotatedString {
                                // replace swaps every literal "%s" in the localized message for
                                // the region; this is plain text replacement, not format parsing.
                                append(
                                    Strings.RESOURCE_EXPLORER_PARTIAL_RESULTS_MESSAGE.localized()
                                        .replace("%s", resolvedRegion ?: "")
                                )
                                // The clickable span sets setupLinkTapped before opening the URL,
                                // so the next resume after returning runs invalidateAndRefresh
                                // instead of the lighter check.
                                withLink(
                                    LinkAnnotation.Clickable(
                                        tag = "setup_link",
                                        linkInteractionListener = LinkInteractionListener {
                                            setupLinkTapped = true
                                            viewModel.logCWMetrics("ui_resource_explorer_setup_link_tapped")
                                            viewModel.logCountlyTapMetric(ACMATapName.RE_SETUP_LINK_TAPPED)
                                            onSelect(setupUrl)
                                        }
                                    )
                                ) {
                                    // Only the link text gets the primary color and underline; the
                                    // message before it keeps the surface text style.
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
                                    text = partialResultsText,
                                    modifier = Modifier.padding(PADDING_M),
                                    style = ACMATypography.bodySmall.copy(
                                        color = colorScheme().material.onSecondaryContainer
                                    )
                                )
                            }
                        }

                        // Shown while the view model reports the search limit; the text is static.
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

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = PADDING_L, vertical = PADDING_S),
                            horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The bar is bound to searchQuery, the text being typed, while the
                            // chips below show lastExecutedQuery. Typing updates the query only;
                            // the search runs on the keyboard action or on Enter.
                            ACMASearchBar(
                                modifier = Modifier
                                    .weight(FLOAT_XXS)
                                    .testTag("resource_explorer_search_bar")
                                    .onKeyEvent { keyEvent ->
                                        if (keyEvent.key == Key.Enter && keyEvent.type == KeyEventType.KeyUp) {
                                            viewModel.executeSearch()
                                            true
                                        } else {
                                            false
                                        }
                                    },
                                query = searchQuery,
                                placeholder = Strings.SEARCH.localized(),
                                onFocusChange = { if (it.isFocused) viewModel.logCountlyTapMetric(ACMATapName.RE_SEARCH) },
                                onQueryChange = { viewModel.updateSearchQuery(it) },
                                onSearch = { viewModel.executeSearch() },
                                onClear = { viewModel.updateSearchQuery("") },
                                leadingContent = {
                                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                                },
                            )

                            val hasNoActiveFilters = lastExecutedQuery.isBlank() &&
                                activeFilters.regionGroups.isEmpty() &&
                                activeFilters.serviceGroups.isEmpty() &&
                                activeFilters.resourceTypeGroups.isEmpty() &&
                                activeFilters.accountIdGroups.isEmpty() &&
                                activeFilters.tagKeyGroups.isEmpty() &&
                                activeFilters.tagValueGroups.isEmpty()

                            // The filter button passes control to the caller through onDismiss;
                            // nothing on this screen changes when it is tapped.
                            IconButton(
                                onClick = onDismiss,
                                modifier = Modifier
                                    .padding(ZERO)
                                    .size(PADDING_XXXXL)
                                    .testTag("FilterButton")
                            ) {
                                Icon(imageVector = Icons.Filled.FilterList, contentDescription = null)
                            }
                        }

                        // The chips are built from lastExecutedQuery and activeFilters, so they
                        // match the search that actually ran, not the text being typed.
                        ActiveFilterChips(
                            searchQuery = lastExecutedQuery,
                            appliedFilter = activeFilters,
                            userAccountId = currentAccountId,
                            onRemoveFilter = { viewModel.removeFilter(it) },
                            modifier = Modifier.padding(horizontal = PADDING_L),
                            model = viewModel
                        )
                    }

                    // weight gives the list all the height left under the header; the Box lets the
                    // back-to-top button and the loading overlay sit on top of the list.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(FLOAT_XXS)
                    ) {
                        // The bottom content padding comes from the Scaffold's ime insets, so the
                        // last rows can scroll above the keyboard.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding())
                        ) {
                            // Display resources or the empty state as part of LazyColumn
                            if (resources.isEmpty()) {
                                item {
                                    // A missing-credentials state gets its own message.
                                    // fillParentMaxSize makes the single item fill the viewport so
                                    // the text is centered and pull to refresh still works on an
                                    // empty list.
                                    EmptyState(
                                        message = if (credentialsMissing) {
                                            Strings.RESOURCE_EXPLORER_EMPTY_STATE_NO_CREDENTIALS.localized()
                                        } else {
                                            Strings.RESOURCE_EXPLORER_EMPTY_STATE.localized()
                                        },
                                        modifier = Modifier.fillParentMaxSize()
                                    )
                                }
                            } else {
                                // resource.id is the item key, which keeps item identity and
                                // scroll position stable as pages are appended. Ids must be unique
                                // within the list because LazyColumn rejects duplicate keys.
                                itemsIndexed(
                                    items = resources,
                                    key = { _, resource -> resource.id }
                                ) { _, resource ->
                                    ResourceCard(
                                        resource = resource,
                                        userAccountId = currentAccountId,
                                        isAdvancedLocked = isAdvancedLocked,
                                        onClick = {
                                            coroutineScope.launch {
                                                // resolve suspends, so it runs on the screen scope.
                                                // A null route shows a generic error snackbar in the
                                                // main host instead of navigating.
                                                val route = resourceMetadataResolver.resolve(resource)
                                                if (route != null) {
                                                    onSearch(route, resource.id)
                                                } else {
                                                    snackbarHostState.showSnackbar(Strings.ERROR.localized())
                                                }
                                            }
                                        },
                                        onAccountClick = { accountId ->
                                            onSelect(accountId)
                                        }
                                    )
                                }

                                // Loading indicator at the end of the list for paginated fetches
                                if (loadingMore) {
                                    // This trailing row counts as a list item, so it also moves
                                    // the last visible index the pagination watcher sees.
                                    item {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(PADDING_L),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            LoadingIndicator(PADDING_XXL)
                                        }
                                    }
                                }
                            }
                        }

                        // Visibility comes from the scroll-direction effect; a tap animates back
                        // to the first item on the screen scope.
                        BackToTopButton(
                            visible = showBackToTopButton,
                            onClick = {
                                coroutineScope.launch {
                                    listState.animateScrollToItem(0)
                                }
                            },
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(
                                    bottom = if (currentPlatform == Platform.IOS) PADDING_L else PADDING_S
                                ),
                        )

                        // An overlay spinner for reloads that keep the old list on screen, for
                        // example a new search; a pull refresh shows its own indicator instead, so
                        // the overlay is skipped.
                        if (loading && resources.isNotEmpty() && !isRefreshing) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                LoadingIndicator(PADDING_XXL)
                            }
                        }
                    }
                }
            } else {
                // Full-screen spinner shown before initialization and during a first load with
                // nothing to show; the Scaffold padding is applied here because there is no list
                // to take it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingIndicator(PADDING_XXL)
                }
            }
        }

        // Drawn inside the Scaffold content but outside the PullToRefreshBox, so the dialog does
        // not depend on which branch of the loading condition is showing.
        if (showViewDialog) {
            val dialogTitle = Strings.RESOURCE_EXPLORER_DIALOG_TITLE.localized()
            // With a view name, the message gives the bold view name, then the bold region (or the
            // localized global label when no region is resolved), then the note about the default
            // view. Without a view name, only the general description is shown.
            val dialogMessage = if (currentViewName != null) {
                buildAnnotatedString {
                    append(Strings.RESOURCE_EXPLORER_CURRENT_VIEW.localized())
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(currentViewName)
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
            // The OK label and null are passed positionally; the trailing lambda logs a tap metric
            // and clears showViewDialog, which removes the dialog on the next recomposition.
            ConfirmationDialog(
                dialogTitle,
                dialogMessage,
                Strings.ALARM_FILTERS_OK.localized(),
                null
            ) {
                viewModel.logCountlyTapMetric(ACMATapName.RE_VIEW_DIALOG_OK)
                showViewDialog = false
            }
        }
    }
}

/**
 * Builds chip labels in a fixed order: search terms, then region, service, resource type, account
 * id, tag key and tag value groups. Each non-empty group becomes one chip in a
 * "name=value1,value2" format, and distinct drops repeated labels, for example a search term typed
 * twice. Nothing is drawn when the list is empty.
 */
@Composable
private fun ActiveFilterChips(
    searchQuery: String,
    appliedFilter: ResourceFilter,
    userAccountId: String?,
    onRemoveFilter: (String) -> Unit,
    modifier: Modifier = Modifier,
    model: ResourcesViewModel
) {
    // Collect all active filters into a list
    val activeFilters = buildList {
        // Add search terms if present
        if (searchQuery.isNotBlank()) {
            // Trimming, then splitting on runs of whitespace, makes each word its own chip.
            // Example: "  ec2   prod " gives "ec2" and "prod"; the empty-string filter is a
            // safeguard for any empty pieces left by the split.
            searchQuery.trim().split("\\s+".toRegex())
                .filter { it.isNotEmpty() }
                .forEach { terms ->
                    add(terms)
                }
        }

        // Add regions from filter using raw filter format
        appliedFilter.regionGroups.forEach { group ->
            if (group.isNotEmpty()) {
                // Values in one group share a single chip. Example: a group of "a" and "b" becomes
                // "region=a,b", and two separate groups become two chips.
                add("region=${group.joinToString(",")}")
            }
        }

        // Add services from filter using raw filter format
        appliedFilter.serviceGroups.forEach { group ->
            if (group.isNotEmpty()) {
                add("service=${group.joinToString(",")}")
            }
        }

        // Add resource types from filter using raw filter format
        appliedFilter.resourceTypeGroups.forEach { group ->
            if (group.isNotEmpty()) {
                add("resourcetype=${group.joinToString(",")}")
            }
        }

        // Add account IDs from filter (facet) using raw filter format
        appliedFilter.accountIdGroups.forEach { group ->
            if (group.isNotEmpty()) {
                add("accountid=${group.joinToString(",")}")
            }
        }

        // Add tag keys from filter using raw filter format
        appliedFilter.tagKeyGroups.forEach { group ->
            if (group.isNotEmpty()) {
                add("tag.key=${group.joinToString(",")}")
            }
        }

        // Add tag values from filter using raw filter format
        appliedFilter.tagValueGroups.forEach { group ->
            if (group.isNotEmpty()) {
                add("tag.value=${group.joinToString(",")}")
            }
        }
    }.distinct()

    // Only show the row if there are active filters
    if (activeFilters.isNotEmpty()) {
        // The row scrolls sideways instead of wrapping, so any number of chips stays on one line.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(vertical = PADDING_S),
            horizontalArrangement = Arrangement.spacedBy(PADDING_S)
        ) {
            // Each chip logs a removal metric, then passes its exact label string to
            // onRemoveFilter, so the view model receives text in the format built above.
            activeFilters.forEach { filter ->
                FilterChip(
                    filter = filter,
                    userAccountId = userAccountId,
                    onRemove = {
                        model.logCountlyTapMetric(ACMATapName.RE_FILTER_REMOVED)
                        onRemoveFilter(filter)
                    }
                )
            }
        }
    }
}

/**
 * Draws one removable chip. The label is marked with the localized "this account" text only when
 * it is exactly "accountid=" followed by the user's id.
 */
@Composable
private fun FilterChip(
    filter: String,
    userAccountId: String?,
    onRemove: () -> Unit
) {
    // A tag:none filter is shown as "Has any tags = false"
    val displayText = when (filter) {
        "tag:none" -> Strings.RESOURCE_EXPLORER_HAS_ANY_TAGS_FALSE.localized()
        else -> filter
    }

    // Only mark accountid filters that match the current user account ID
    val isSelected = userAccountId != null &&
        filter.startsWith("accountid=") &&
        filter.substringAfter("accountid=") == userAccountId

    // The chip uses the same container color and corner shape as the partial-results banner.
    Surface(
        modifier = Modifier,
        shape = RoundedCornerShape(PADDING_M),
        color = colorScheme().material.secondaryContainer
    ) {
        Row(
            modifier = Modifier.padding(horizontal = PADDING_M_L, vertical = PADDING_M_L),
            horizontalArrangement = Arrangement.spacedBy(PADDING_M),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Example: user id 111 with chip "accountid=111" is marked; "accountid=111,222" is
            // not, because the whole text after the prefix must equal the id.
            if (isSelected) {
                Text(
                    text = buildAnnotatedString {
                        append(displayText)
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(Strings.RESOURCE_EXPLORER_THIS_ACCOUNT.localized())
                        }
                    },
                    color = colorScheme().material.onSecondaryContainer,
                    style = ACMATypography.bodySmall
                )
            } else {
                Text(
                    text = displayText,
                    color = colorScheme().material.onSecondaryContainer,
                    style = ACMATypography.bodySmall
                )
            }
            // The close button only reports the tap; removing the chip depends on the view model
            // changing activeFilters.
            IconButton(
                onClick = onRemove,
                modifier = Modifier.size(PADDING_L)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Draws one resource row. isDifferentAccount is true only when both the owning account and the
 * user account are known and differ; if either is null the card acts as a same-account resource.
 */
@Composable
private fun ResourceCard(
    resource: Resource,
    userAccountId: String?,
    isAdvancedLocked: Boolean,
    onClick: () -> Unit,
    onAccountClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Determine if this resource is from a different account than the user's account
    val isDifferentAccount = resource.owningAccountId != null &&
        userAccountId != null && resource.owningAccountId != userAccountId

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTag("ResourceItem")
            .clickable(enabled = !isAdvancedLocked) {
                if (isDifferentAccount) {
                    // Cross-account cards send the owning account id to onAccountClick instead of
                    // resolving a route through onClick.
                    onAccountClick(resource.owningAccountId ?: "unknown")
                } else {
                    onClick()
                }
            },
        color = colorScheme().material.surface
    ) {
        Column(
            modifier = Modifier.padding(vertical = PADDING_M)
        ) {
            // The name is cut to two lines with an ellipsis, and it is dimmed with DISABLED_ALPHA
            // for cross-account resources, like the three value texts below.
            Text(
                text = resource.name,
                modifier = Modifier.testTag("ResourceItem_Name"),
                color = if (isDifferentAccount) {
                    colorScheme().material.onSurface.copy(alpha = DISABLED_ALPHA)
                } else {
                    colorScheme().material.onSurface
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ACMATypography.titleMedium
            )

            // Three columns of equal weight for service, type and region, each a caption over its
            // value.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = PADDING_S),
                horizontalArrangement = Arrangement.spacedBy(PADDING_M)
            ) {
                Column(modifier = Modifier.weight(FLOAT_XXS)) {
                    Text(
                        text = Strings.RESOURCE_EXPLORER_SERVICE.localized(),
                        color = colorScheme().material.onSurfaceVariant,
                        style = ACMATypography.bodySmall
                    )
                    Text(
                        text = resource.service,
                        modifier = Modifier.testTag("ResourceItem_Service"),
                        color = if (isDifferentAccount) {
                            colorScheme().material.onSurface.copy(alpha = DISABLED_ALPHA)
                        } else {
                            colorScheme().material.onSurface
                        },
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
                        color = if (isDifferentAccount) {
                            colorScheme().material.onSurface.copy(alpha = DISABLED_ALPHA)
                        } else {
                            colorScheme().material.onSurface
                        },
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
                        color = if (isDifferentAccount) {
                            colorScheme().material.onSurface.copy(alpha = DISABLED_ALPHA)
                        } else {
                            colorScheme().material.onSurface
                        },
                        style = ACMATypography.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * Centered message used as the single list item when there are no resources.
 */
@Composable
private fun EmptyState(
    message: String,
    modifier: Modifier = Modifier
) {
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
