/*
 * Prepares the chat page's first load: it starts a new conversation if the view model asks for
 * one, replaces the cached utterances, rehydrates the support form, requests a scroll, and finally
 * raises the flag that collectQueuedPrompts waits on.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ScrollInfo
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load initial utterances from ViewModel and handle conversation setup.
 */
suspend fun loadInitialUtterances(
    obnoDorViewModel: ObnoDorViewModel,
    updateScroll: (ScrollInfo) -> Unit,
    utterances: SnapshotStateList<Utterance>,
    initialReloadComplete: MutableState<Boolean>
) {
    if (obnoDorViewModel.shouldStartNewConversation()) {
        obnoDorViewModel.setupConversation()
    }

    // The list is changed on the main dispatcher, and clearing before adding keeps a repeated load
    // from duplicating entries.
    withContext(Dispatchers.Main) { obnoDorViewModel.cachedUtterances.apply {
        clear()
        addAll(obnoDorViewModel.getUtteranceList().toMutableStateList())
    } }

    obnoDorViewModel.rehydrateSupportFormIfNeeded()
    // The scroll target comes from the size of utterances; for example, a list of 5 items passes
    // 5.
    updateScroll(ScrollInfo(utterances.size, false))
    setInitialReloadComplete(initialReloadComplete, true)
}
