/*
 * Holds queued prompts back until loadInitialUtterances has flagged the reload as complete, then
 * sends each non-null prompt from the view model, consuming it first.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ScrollInfo
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import kotlinx.coroutines.flow.first

/**
 * Wait for initial reload to complete and then collect queued prompts from ViewModel.
 */
suspend fun collectQueuedPrompts(
    obnoDorViewModel: ObnoDorViewModel,
    initialReloadComplete: MutableState<Boolean>,
    updateScroll: (ScrollInfo) -> Unit
) {
    // first { it } returns on the first true read of the flag, so no prompt is sent while the
    // initial load is still running.
    snapshotFlow { isInitialReloadComplete(initialReloadComplete) }.first { it }
    obnoDorViewModel.queuedPrompt.collect { prompt ->
        if (prompt != null) {
            obnoDorViewModel.consumeQueuedPrompt()
            obnoDorViewModel.handlePromptSend(prompt, updateScroll)
        }
    }
}
