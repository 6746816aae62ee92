/*
 * Replaces the cached utterance at the given index with a copy whose speaking flag is newState;
 * the index must already exist.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance

internal class CachedUtteranceUpdate(
    private val viewModel: ObnoDorViewModel,
    private val existingUtteranceIndex: Int,
    private val newState: Boolean
) {
    fun invoke() {
        viewModel.cachedUtterances[existingUtteranceIndex] =
            viewModel.cachedUtterances[existingUtteranceIndex].withCommon(isSpeaking = newState)
    }
}
