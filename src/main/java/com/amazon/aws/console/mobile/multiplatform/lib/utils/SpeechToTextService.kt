package com.amazon.aws.console.mobile.multiplatform.lib.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import org.koin.core.context.GlobalContext

/**
 * Turns one spoken phrase into text with the platform speech recognizer. The application context
 * comes from Koin, where the app registers it at start.
 */
class SpeechToTextService {
    private val context: Context by lazy { GlobalContext.get().get<Context>() }
    private var recognizer: SpeechRecognizer? = null

    /** Whether the device offers speech recognition at all. */
    fun isAvailable(): Boolean = SpeechRecognizer.isRecognitionAvailable(context)

    /**
     * Listens for one phrase. [onResult] gets the best match; [onEnd] runs when listening stops
     * without a result (silence, an error, or no match).
     */
    fun startListening(onResult: (String) -> Unit, onEnd: () -> Unit) {
        stopListening()
        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        recognizer = speechRecognizer
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle?) {
                val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                if (text.isNullOrBlank()) onEnd() else onResult(text)
                stopListening()
            }

            override fun onError(error: Int) {
                onEnd()
                stopListening()
            }

            override fun onReadyForSpeech(params: Bundle?) = Unit
            override fun onBeginningOfSpeech() = Unit
            override fun onRmsChanged(rmsdB: Float) = Unit
            override fun onBufferReceived(buffer: ByteArray?) = Unit
            override fun onEndOfSpeech() = Unit
            override fun onPartialResults(partialResults: Bundle?) = Unit
            override fun onEvent(eventType: Int, params: Bundle?) = Unit
        })
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        }
        speechRecognizer.startListening(intent)
    }

    /** Stops listening and releases the recognizer; safe to call when not listening. */
    fun stopListening() {
        recognizer?.let {
            it.stopListening()
            it.destroy()
        }
        recognizer = null
    }
}
