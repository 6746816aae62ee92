/*
 * Starts speaking a new Speech through the view model's text-to-speech, after first reporting the
 * utterance that is currently playing to the view model.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import androidx.compose.runtime.MutableState
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech
import com.amazon.aws.console.mobile.multiplatform.lib.q.tts.SharedUtteranceProgressListener

internal class SpeakCoroutine(
    private val isAwsQSpeaking: MutableState<Boolean>,
    private val currentSpeech: Speech,
    private val viewModel: ObnoDorViewModel,
    private val newSpeech: Speech,
    private val utteranceProgressListener: SharedUtteranceProgressListener
) {

    suspend operator fun invoke() {
        // That utterance is reported to updateSpeechState, with empty text and false, only when
        // speaking is on and the current speech has an utterance ID.
        if (isAwsQSpeaking.value) {
            val utteranceId = currentSpeech.utteranceId
            if (utteranceId != null) {
                viewModel.updateSpeechState(Speech("", utteranceId), false)
            }
        }
        // This runs whether or not anything was playing, and the current speech and speaking state
        // are passed through to speak unchanged.
        viewModel.textToSpeech.speak(newSpeech, currentSpeech, isAwsQSpeaking, utteranceProgressListener)
    }
}
