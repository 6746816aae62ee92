package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scroll to the first item in the log events list.
 *
 * @param listState: the [LazyListState] controlling the log event list.
 */
suspend fun scrollToTop(listState: LazyListState) {
    // Jumps without animation; suspends until the list has moved to index 0.
    listState.scrollToItem(0)
}
