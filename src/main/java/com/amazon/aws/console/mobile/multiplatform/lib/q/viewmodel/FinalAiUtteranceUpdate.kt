package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance

// Stores the final AI utterance at the given position of the cached utterances.
internal suspend fun doAiUtteranceUpdates(
    model: ObnoDorViewModel,
    lastIndex: Int,
    finalAiUtterance: Utterance,
) {
    // Throws if lastIndex is outside the cached utterances; no generation check is made here.
    model.cachedUtterances.set(lastIndex, finalAiUtterance)
}
