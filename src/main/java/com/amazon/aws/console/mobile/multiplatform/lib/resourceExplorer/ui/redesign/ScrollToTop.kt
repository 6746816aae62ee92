package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list to the top (item 0).
 */
private suspend fun scrollToTop(listState: LazyListState) {
    // Index 0 with offset 0 jumps without animation, so the top item's edge lines up with the list
    // start.
    listState.scrollToItem(0, 0)
}
