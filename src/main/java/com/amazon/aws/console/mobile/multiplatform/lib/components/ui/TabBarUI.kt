/*
 * Draws a tab bar whose tab labels are the keys of a TabBarComponent's tabs map, with one
 * swipeable page per key listing that tab's visible items. A single PagerState links the two
 * parts: tapping a tab scrolls the pager, and swiping the pager moves the selected tab and its
 * indicator. Each change of current page is reported to the ChartEventListener as a SelectAction
 * that carries the page index as text. TabContent draws each page, and TabSeparator draws the gap
 * between neighbouring items. Tabs and pages both take their order from iterating the same key
 * set, which is how a tab index and a page index refer to the same entry.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.VerticalSeparation
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent
import miroza.ext.ChartEventListener
import kotlinx.coroutines.launch

// Renders a tab bar from a TabBarComponent
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabBarUI(component: TabBarComponent, interactionPerformer: ChartEventListener, initialPage: Int = 0) {
    // The page count is read through a lambda from tabs.size. initialPage chooses the first page
    // shown and defaults to 0.
    val pagerState = rememberPagerState(initialPage) { component.tabs.size }

    // LaunchedEffect to observe changes in the current page and trigger actions accordingly
    LaunchedEffect(pagerState, interactionPerformer, component) {
        // snapshotFlow emits the current page when collection starts and again on each distinct
        // change. The listener therefore also hears the starting page: for example "0" on first
        // display, then "2" after moving to the third tab. The effect restarts if pagerState, the
        // listener or the component changes.
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                interactionPerformer.onActionTriggered(
                    SelectAction(page.toString()),
                    component.id,
                )
            }
    }

    AcmaTheme {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(component.id),
            color = colorScheme().material.background,
        ) {
            // The indicator lambda draws only when currentPage is below tabPositions.size, so a
            // page index beyond the tab positions is never used to index them. The empty divider
            // removes the line under the row.
            Column(modifier = Modifier.fillMaxWidth()) {
                // Tab buttons, one per tab key
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    containerColor = colorScheme().material.background,
                    indicator = { tabPositions ->
                        if (pagerState.currentPage < tabPositions.size) TabRowDefaults.SecondaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                            height = PADDING_S / 2,
                            color = colorScheme().material.onSurfaceVariant,
                        )
                    },
                    divider = {},
                ) {
                    // A remembered scope is needed because scrollToPage suspends, while onClick is
                    // a plain callback.
                    val scope = rememberCoroutineScope()

                    component.tabs.keys.forEachIndexed { index, label ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = {
                                scope.launch {
                                    // This jumps to the page without animation. The resulting page
                                    // change then goes through the snapshotFlow above, so a tap is
                                    // reported the same way as a swipe.
                                    pagerState.scrollToPage(index)
                                }
                            },
                            text = { Text(text = label, style = MaterialTheme.typography.bodyMedium) },
                            selectedContentColor = colorScheme().amazonOrange,
                            unselectedContentColor = colorScheme().material.onSurfaceVariant,
                        )
                    }
                }
                TabContent(pagerState, component, interactionPerformer)
            }
        }
    }
}

// Composable function to render the pages of the tab bar
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TabContent(
    pagerState: PagerState,
    component: TabBarComponent,
    interactionPerformer: ChartEventListener,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorScheme().material.background,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) { page ->
            // Tab items of the page with separators
            Column(modifier = Modifier.fillMaxWidth()) {
                // elementAt walks the key set up to the page index, using the same order as the
                // tab labels.
                val tabKey = component.tabs.keys.elementAt(page)
                // The key comes from the same map, so getValue finds it. Hidden items are dropped
                // before separators are chosen, so separators only fall between shown items.
                val items = component.tabs.getValue(tabKey).filter { !it.isHidden }

                items.forEachIndexed { index, item ->
                    Box(modifier = Modifier.padding(horizontal = PADDING_L)) {
                        ComponentUI(item, interactionPerformer, Modifier)
                    }

                    // Separators go between items only, none after the last. With three items,
                    // only indexes 0 and 1 get one.
                    if (index < items.size - 1) {
                        // Two neighbours of the same type get an indented line. Neighbours of
                        // different types get blank space.
                        TabSeparator(
                            if (items[index + 1].type == item.type) {
                                DividerStyle.LineWithStartMargin
                            } else {
                                DividerStyle.Space
                            },
                        )
                    }
                }
            }
        }
    }
}

// Composable function to render the separators between tab items
@Composable
private fun TabSeparator(style: DividerStyle) {
    when (style) {
        DividerStyle.Space -> VerticalSeparation()
        DividerStyle.Line -> HorizontalDivider(
            thickness = PADDING_S / 4,
            color = colorScheme().material.outlineVariant,
        )
        DividerStyle.LineWithStartMargin -> Row(modifier = Modifier.fillMaxWidth()) {
            // The spacer takes PADDING_L of width, matching the items' horizontal padding. The
            // weighted divider then fills the rest of the row.
            Spacer(modifier = Modifier.padding(start = PADDING_L))
            HorizontalDivider(
                modifier = Modifier.weight(1f),
                thickness = PADDING_S / 4,
                color = colorScheme().material.outlineVariant,
            )
        }
    }
}
