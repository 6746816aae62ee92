/*
 * Overwrites the cached entry at lastIndex with newUtterance, ignoring calls whose generation no
 * longer matches streamGeneration.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance

private fun ObnoDorViewModel.handlePromptSendSetLastUtterance(
    myGeneration: Long,
    lastIndex: Int,
    newUtterance: Utterance,
) {
    if (streamGeneration != myGeneration) return
    cachedUtterances[lastIndex] = newUtterance
}
