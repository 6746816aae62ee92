package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets the speaking state of the cached utterance matching [Speech.utteranceId] on the
 * main dispatcher, then passes that utterance to [ObnoDorViewModel.updateUtterance].
 */
internal suspend fun ObnoDorViewModel.applySpeechState(
    speech: Speech,
    newState: Boolean
) {
    // A speech with no utterance id cannot be matched to any cached utterance, so nothing is
    // updated.
    val utteranceId = speech.utteranceId ?: return
    val idx = cachedUtterances.indexOfFirst { it.utteranceId == utteranceId }
    // indexOfFirst returns -1 when no utterance matches, which this check rejects.
    if (idx < 0 || idx >= cachedUtterances.size) return

    withContext(Dispatchers.Main) {
        setUtteranceSpeaking(idx, newState)
    }
    // Reads the element after the main-dispatcher write, so the updated utterance is what gets
    // passed on.
    updateUtterance(cachedUtterances[idx])
}
