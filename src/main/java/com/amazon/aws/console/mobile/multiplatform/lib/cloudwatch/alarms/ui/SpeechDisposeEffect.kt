/*
 * Serves as a DisposableEffect result: when the effect leaves composition or restarts, Compose
 * calls dispose, which stops speech listening only if the shared flag is true.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SpeechToTextService

class SpeechDisposeEffect(
    private val speechToTextService: SpeechToTextService,
    private val isListeningForSpeech: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        if (isListeningForSpeech.value) {
            speechToTextService.stopListening()
        }
    }
}
