/*
 * Moves a lazy list to the index held in a ScrollInfo, either animating there or jumping at once,
 * depending on its flag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.lazy.LazyListState
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ScrollInfo

private suspend fun scrollToItem(
    state: ScrollInfo,
    scrollState: LazyListState,
) {
    with(scrollState) {
        if (state.animateScroll) {
            // Offset zero aligns the item's start with the list's top edge.
            animateScrollToItem(state.scrollToItemIndex, 0)
        } else {
            scrollToItem(state.scrollToItemIndex)
        }
    }
}
