package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/** Moves the list back to its first item. */
class ScrollToTopAction(
    private val listState: LazyListState,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Index 0 with offset 0 puts the first item flush at the top.
        listState.scrollToItem(0, 0)
    }
}
