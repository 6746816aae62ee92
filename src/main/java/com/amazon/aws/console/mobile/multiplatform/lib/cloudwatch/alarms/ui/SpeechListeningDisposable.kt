/*
 * Serves as the cleanup result of a disposable effect. When the effect leaves composition, speech
 * recognition is stopped, but only if the shared listening flag is still true.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SpeechToTextService

// Stops speech recognition on dispose if it is still listening
class SpeechListeningDisposable(
    private val speechToTextService: SpeechToTextService,
    private val isListeningForSpeechDelegate: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        if (isListeningForSpeechDelegate.value) {
            speechToTextService.stopListening()
        }
    }
}
