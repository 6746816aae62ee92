/*
 * Wraps the view model's updateSpeechState as a two-argument function value, forwarding both
 * arguments unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech

internal class UpdateSpeechStateReference(
    private val viewModel: ObnoDorViewModel
) : (Speech, Boolean) -> Unit {
    override fun invoke(speech: Speech, isSpeaking: Boolean) {
        viewModel.updateSpeechState(speech, isSpeaking)
    }
}
