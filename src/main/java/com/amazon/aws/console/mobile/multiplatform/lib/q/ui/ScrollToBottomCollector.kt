package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Terminal collector for [observeScrollToBottom]: writes each emitted scroll-to-bottom state
 * into [isChatSectionScrolledToBottom].
 */
internal class ScrollToBottomCollector(
    private val isChatSectionScrolledToBottom: MutableState<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each emitted value is written as is, so the state always holds the latest
        // scroll-to-bottom result.
        this.isChatSectionScrolledToBottom.value = value
    }
}
