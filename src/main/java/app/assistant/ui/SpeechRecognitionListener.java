/*
 * Forwards SpeechRecognizer callbacks into the SpeechViewModel's underscore state holders.
 * End-of-speech, error and final-result callbacks set _isListening to false, partial and final
 * results put the first hypothesis into _partialText, and RMS changes go to _rmsLevel. The start,
 * buffer, event and ready callbacks do nothing.
 */
package app.assistant.ui;

import android.os.Bundle;
import android.speech.RecognitionListener;

import java.util.ArrayList;

import analytics.ElementName;

public final class SpeechRecognitionListener implements RecognitionListener {
    /**
     * Set once by the constructor; the view model builds one listener and attaches it to each
     * recognizer it creates.
     */
    public final SpeechViewModel viewModel;

    public SpeechRecognitionListener(SpeechViewModel speechViewModel) {
        this.viewModel = speechViewModel;
    }

    @Override // android.speech.RecognitionListener
    public final void onBeginningOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override // android.speech.RecognitionListener
    public final void onEndOfSpeech() {
        SpeechViewModel speechViewModel = this.viewModel;
        // Partial text is not cleared here, so the last hypothesis stays in _partialText after
        // speech ends.
        speechViewModel._isListening.setValue(Boolean.FALSE);
    }

    @Override // android.speech.RecognitionListener
    public final void onError(int error) {
        SpeechViewModel speechViewModel = this.viewModel;
        // The numeric error code becomes the tap detail, e.g. an error of 7 is sent as the string
        // "7"; after reporting, the text is cleared and listening stops.
        speechViewModel.reportError(ElementName.ACMA_INTELLIGENCE_SPEECH_ERROR, String.valueOf(error));
        speechViewModel._partialText.setValue("");
        speechViewModel._isListening.setValue(Boolean.FALSE);
    }

    @Override // android.speech.RecognitionListener
    public final void onEvent(int eventType, Bundle params) {
    }

    @Override // android.speech.RecognitionListener
    public final void onPartialResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        SpeechViewModel speechViewModel = this.viewModel;
        if (bundle != null) {
            stringArrayList = bundle.getStringArrayList("results_recognition");
        } else {
            stringArrayList = null;
        }
        // A null bundle, a missing key or an empty list leaves _partialText unchanged; otherwise
        // index 0 is shown, e.g. ["call home", "call Rome"] gives "call home".
        if ((stringArrayList == null || stringArrayList.isEmpty()) ? false : true) {
            speechViewModel._partialText.setValue(stringArrayList.get(0));
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onReadyForSpeech(Bundle bundle) {
    }

    @Override // android.speech.RecognitionListener
    public final void onResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        SpeechViewModel speechViewModel = this.viewModel;
        if (bundle != null) {
            stringArrayList = bundle.getStringArrayList("results_recognition");
        } else {
            stringArrayList = null;
        }
        if ((stringArrayList == null || stringArrayList.isEmpty()) ? false : true) {
            // Final results also go into _partialText, not _resultValue, so the last recognized
            // phrase replaces any partial one.
            speechViewModel._partialText.setValue(stringArrayList.get(0));
        }
        // Runs even when no result could be read, so listening always ends on this callback.
        speechViewModel._isListening.setValue(Boolean.FALSE);
    }

    @Override // android.speech.RecognitionListener
    public final void onRmsChanged(float rmsdB) {
        this.viewModel._rmsLevel.setValue(Float.valueOf(rmsdB));
    }
}
