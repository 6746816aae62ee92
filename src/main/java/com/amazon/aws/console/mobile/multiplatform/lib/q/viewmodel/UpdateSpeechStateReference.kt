package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech

/**
 * Function-typed wrapper so updateSpeechState can be passed where a (Speech, Boolean) callback is
 * expected.
 */
internal class UpdateSpeechStateReference(
    private val viewModel: ObnoDorViewModel
) : (Speech, Boolean) -> Unit {
    override fun invoke(p1: Speech, p2: Boolean) {
        viewModel.updateSpeechState(p1, p2)
    }
}
