package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.isNearEnd
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ComponentUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SeparatorUI
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_IOS_BOTTOM_NAV
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorProvider as SeparableComponent
import miroza.ext.ChartEventListener
import kotlinx.coroutines.flow.distinctUntilChanged
import app.list.FormState
import app.list.ListItem
import androidx.compose.foundation.lazy.LazyColumn

@Composable
fun PageUI(
    page: FormState,
    interactionPerformer: ChartEventListener,
    listState: LazyListState = rememberLazyListState(),
    onPaginationNeeded: () -> Unit = { }
) {
    // Detect when user is near the end and trigger pagination
    PageUIPaginationEffect(listState, onPaginationNeeded)

    // Only iOS reserves bottom space for its navigation bar; other platforms pad with
    // PADDING_NONE.
    val footerPadding = if (getPlatform() == Platform.IOS) {
        PADDING_IOS_BOTTOM_NAV
    } else {
        PADDING_NONE
    }

    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(bottom = footerPadding),
    ) {
        populateBody(page, interactionPerformer = interactionPerformer)
    }
}

private fun LazyListScope.populateBody(page: FormState, interactionPerformer: ChartEventListener) {
    val self = page
    item {
        renderHeader(self, interactionPerformer)
    }
    // Indices here are positions in body, hidden items included, which is what renderItem's
    // look-ahead relies on.
    itemsIndexed(self.body) { index, item ->
        renderItem(self, interactionPerformer, item = item, index = index)
    }
    // Footer separator after the last visible non-separator component, unless it opts out
    val lastActualComponent = page.body.lastOrNull { !it.isHidden && it.type != "separator" }
    // False when there is no visible non-separator component, so an empty or all-hidden body gets
    // no footer.
    val shouldShowGlobalFooter = lastActualComponent?.let { lastComponent ->
        lastComponent !is SeparableComponent || lastComponent.showSeparator()
    } == true
    
    if (shouldShowGlobalFooter) {
        item {
            SeparatorUI(DividerStyle.Space)
        }
    }
}

@Composable
private fun renderItem(
    page: FormState,
    interactionPerformer: ChartEventListener,
    item: ListItem,
    index: Int
) {
    // Hidden items render nothing, and the look-ahead skips them so a separator is decided against
    // the next item actually shown.
    if (!item.isHidden) {
        // Look ahead for next visible item
        val nextVisibleItem = (index + 1 until page.body.size)
            .asSequence()
            .map { page.body[it] }
            .firstOrNull { !it.isHidden }

        // Render current component
        ComponentUI(item, interactionPerformer)

        // Add separator after (except for debug items or if next is separator)
        if (item.type != "debug" && nextVisibleItem != null && nextVisibleItem.type != "separator") {
            // Only non-SeparableComponent items keep this default; separable items always replace
            // it before it is used.
            var style = DividerStyle.Space
            val shouldShowSeparator =
                when (item) {
                    is SeparableComponent -> {
                        if (!item.showSeparator()) false
                        else {
                            // Always let the item specify what style it wants
                            style = item.separatorStyle()
                            // A same-type neighbour overrides the item's general style, so
                            // separatorStyle() only applies between differing types.
                            if (item.type == nextVisibleItem.type) {
                                style = item.separatorStyleBetweenSameType()
                            }
                            // No separator when the item needs no separation or may sit next to this type
                            if (!item.needsSeparation() || item.canLiveNextTo().contains(nextVisibleItem.type)) {
                                false
                            } else {
                                true // Show separator as requested by item
                            }
                        }
                    }
                    else -> true // Default to showing separator for non-SeparableComponent items
                }

            if (shouldShowSeparator) {
                SeparatorUI(style)
            }
        }
    }
}

@Composable
private fun renderHeader(page: FormState, interactionPerformer: ChartEventListener) {
    // A null header emits an empty item rather than skipping it.
    page.header?.let {
        // A header of any other type is not rendered as a component but replaced by a debug
        // message.
        if (it is HeaderComponent) {
            ComponentUI(it, interactionPerformer)
        } else {
            DebugMessageUI("Invalid component at header position")
        }
    }
}

/**
 * Uses Compose {snapshotFlow { isNearEnd(listState) }}
 * to detect when the user has scrolled close to the bottom of the list.
 *
 * This function snapshots the state of a LazyListState, reacts to changes
 * of the near-end state, and invokes a provided callback whenever the list
 * becomes near its end. This approach allows implementing pagination in
 * lazy-loaded lists efficiently.
 *
 * @param listState The LazyListState providing the scroll state of the list.
 * @param onPaginationNeeded A callback invoked when pagination is needed.
 */
@Composable
private fun PageUIPaginationEffect(
    listState: LazyListState,
    onPaginationNeeded: () -> Unit
) {
    // Keyed on listState, so a new state object restarts collection; a changed onPaginationNeeded
    // lambda alone does not, and the first captured one keeps being called.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isNearEnd() }
            .distinctUntilChanged()
            .collect {
                // distinctUntilChanged makes this fire once per transition into near-end, not on
                // every scroll frame; the list must leave and re-enter the near-end zone before
                // another page is requested.
                if (it) {
                    onPaginationNeeded()
                }
            }
    }
}
