/*
 * Applies a streamed update only while its generation is still current, swapping in the user
 * utterance and upserting the response by utteranceId.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance

private fun ObnoDorViewModel.handlePromptSendReplaceUtterance(
    myGeneration: Long,
    userUtteranceIndex: Int,
    updatedUserUtterance: Utterance.RegularUtterance,
    newUtterance: Utterance,
) {
    if (streamGeneration != myGeneration) return
    // Swap the user utterance in place
    cachedUtterances[userUtteranceIndex] = updatedUserUtterance

    // -1 means no entry shares the id, so the response is appended instead of overwriting an
    // earlier copy.
    val existingIndex = cachedUtterances.indexOfFirst { it.utteranceId == newUtterance.utteranceId }
    if (existingIndex >= 0) {
        cachedUtterances[existingIndex] = newUtterance
    } else {
        cachedUtterances.add(newUtterance)
    }
}
