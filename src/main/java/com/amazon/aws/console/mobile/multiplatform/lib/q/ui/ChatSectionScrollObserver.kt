package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

/**
 * Whether the chat section is scrolled to its very bottom: the last item is visible and ends
 * within the viewport. An empty list counts as scrolled to the bottom.
 */
internal fun LazyListState.isScrolledToBottom(): Boolean {
    val info = this.layoutInfo
    val lastIndex = info.totalItemsCount - 1
    if (lastIndex < 0) return true
    val firstVisible = this.firstVisibleItemIndex
    val lastVisible = firstVisible + info.visibleItemsInfo.size - 1
    // When the first visible item is the last one, only that item needs to fit above the viewport
    // end.
    if (firstVisible == lastIndex) {
        val firstInfo = info.visibleItemsInfo.firstOrNull() ?: return false
        return firstInfo.offset + firstInfo.size <= info.viewportEndOffset
    }
    if (lastVisible == lastIndex) {
        val lastInfo = info.visibleItemsInfo.lastOrNull() ?: return false
        // The last item must end at or before the viewport end; a partly visible last item counts
        // as not at the bottom.
        return lastInfo.offset + lastInfo.size <= info.viewportEndOffset
    }
    return false
}

/**
 * Mirrors whether [scrollState] is scrolled to the bottom into
 * [isChatSectionScrolledToBottom].
 */
internal suspend fun observeScrollToBottom(
    scrollState: LazyListState,
    isChatSectionScrolledToBottom: MutableState<Boolean>,
) {
    // snapshotFlow re-evaluates whenever the read layout state changes and skips values equal to
    // the previous one.
    snapshotFlow { scrollState.isScrolledToBottom() }
        .collect(ScrollToBottomCollector(isChatSectionScrolledToBottom))
}
