/*
 * Plays one Speech at a time through Android's text-to-speech engine and reports stopped speeches
 * through updateSpeechState. Every start shuts down the old engine and builds a new one. The text
 * is spoken from the engine's init callback once it reports SUCCESS, with the caller's listener
 * wrapped as an Android UtteranceProgressListener. speak works as a toggle: while audio plays it
 * stops and marks the previous speech off, and starts the current one only when its utterance id
 * differs. The textToSpeech field is the state shared by all these methods.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.tts

import android.content.Context
import android.speech.tts.UtteranceProgressListener
import androidx.compose.runtime.MutableState
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech
import app.util.KoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class SharedTextToSpeech(
    private val updateSpeechState: (speech: Speech, newState: Boolean) -> Unit
) : TextToSpeech, KoinComponent {
    private val context: Context by inject()
    /**
     * Null until the first speak call. Each startNewSpeech result replaces it.
     */
    private var textToSpeech: android.speech.tts.TextToSpeech? = null

    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * Each Android callback is passed to the shared listener with the same utterance id, so
     * callers never handle the Android type.
     */
    private fun createAndroidUtteranceListener(listener: SharedUtteranceProgressListener) =
        object : UtteranceProgressListener() {
            /**
             * Called when an utterance is "done", either normally or early
             * (which may be caused by a call to {@link TextToSpeech#stop}).
             */
            override fun onDone(utteranceId: String) {
                listener.onDone(utteranceId)
            }

            /**
             * Called when an error has occurred during processing. This can be called
             * at any point in the synthesis process.
             */
            override fun onError(utteranceId: String) {
                listener.onError(utteranceId)
            }

            /**
             * Called when an utterance has started producing an audio stream.
             *
             * @param utteranceId The unique ID of the utterance assigned
             *            by the caller.
             */
            override fun onStart(utteranceId: String) {
                listener.onStart(utteranceId)
            }
        }

    /**
     * The replacement is case-sensitive. For example, "AWS EC2 instance" becomes "A W S E C 2
     * instance", while "aws" is left unchanged.
     */
    private fun processTextToSpeech(text: String): String {
        // Spell out the acronyms AWS and EC2 letter by letter
        val awsFormatted = text.replace("AWS", "A W S")
        return awsFormatted.replace("EC2", "E C 2")
    }

    private fun startNewSpeech(
        listener: SharedUtteranceProgressListener,
        speech: Speech
    ) = android.speech.tts.TextToSpeech(
        context
    ) {
        // The lambda reads the textToSpeech field rather than the new instance. It therefore
        // depends on the constructor's result already being stored in the field when
        // initialisation reports back.
        if (it == android.speech.tts.TextToSpeech.SUCCESS) {
            textToSpeech?.let { textToSpeechLet ->
                textToSpeechLet.setOnUtteranceProgressListener(createAndroidUtteranceListener(listener))
                // If the engine is already speaking, nothing new is queued. Otherwise stop plus
                // QUEUE_FLUSH drops any pending utterance before this one starts, with the
                // utterance id passed for the listener callbacks.
                if (!textToSpeechLet.isSpeaking) {
                    textToSpeechLet.language = Locale.getDefault()
                    textToSpeechLet.setSpeechRate(1f)
                    textToSpeechLet.stop()
                    textToSpeechLet.speak(
                        processTextToSpeech(speech.speechText),
                        android.speech.tts.TextToSpeech.QUEUE_FLUSH,
                        null,
                        speech.utteranceId
                    )
                }
            }
        }
    }

    override fun speak(
        currentSpeech: Speech,
        previousSpeech: Speech,
        isSpeechEnabled: MutableState<Boolean>,
        listener: SharedUtteranceProgressListener
    ) {
        // Example: tapping the speech that is playing only stops it, and tapping a different one
        // stops the first and starts the second. If the previous speech has a null id, playback
        // stops and nothing new starts.
        if (textToSpeech?.isSpeaking == true) {
            textToSpeech?.stop()
            isSpeechEnabled.value = false
            if (previousSpeech.utteranceId != null) {
                updateSpeechState(previousSpeech, false)
                if (currentSpeech.utteranceId != previousSpeech.utteranceId) {
                    textToSpeech?.shutdown()
                    textToSpeech = startNewSpeech(listener = listener, speech = currentSpeech)
                }
            }
        } else {
            // When idle, the engine is always rebuilt, so tapping the same speech again replays it
            // from the start.
            textToSpeech?.shutdown()
            textToSpeech = startNewSpeech(listener = listener, speech = currentSpeech)
        }
    }

    /**
     * Does nothing when silent. The engine is stopped but not shut down, so the next speak shuts
     * it down.
     */
    override fun stopSpeech(previousSpeech: Speech, isSpeechEnabled: MutableState<Boolean>) {
        if (textToSpeech?.isSpeaking == true) {
            isSpeechEnabled.value = false
            textToSpeech?.stop()
            if (previousSpeech.utteranceId != null) {
                updateSpeechState(previousSpeech, false)
            }
        }
    }
}
