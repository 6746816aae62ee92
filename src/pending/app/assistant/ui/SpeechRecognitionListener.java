package app.assistant.ui;

import android.os.Bundle;
import android.speech.RecognitionListener;

import java.util.ArrayList;

import analytics.ElementName;

import tt.h1_2;

/**
 * Forwards SpeechRecognizer callbacks into the view model's state holders; callbacks not listed
 * below are left as no-ops.
 */
public final class SpeechRecognitionListener implements RecognitionListener {
    public final SpeechViewModel viewModel;

    public SpeechRecognitionListener(SpeechViewModel speechViewModel) {
        this.viewModel = speechViewModel;
    }

    @Override // android.speech.RecognitionListener
    public final void onBeginningOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public final void onBufferReceived(byte[] bArr) {
    }

    @Override // android.speech.RecognitionListener
    public final void onEndOfSpeech() {
        SpeechViewModel speechViewModel = this.viewModel;
        // End of speech clears the listening flag before final results arrive, so the UI can stop
        // its recording state early.
        h1_2 isListening = speechViewModel._isListening;
        Boolean bool = Boolean.FALSE;
        isListening.l(null, bool);
    }

    @Override // android.speech.RecognitionListener
    public final void onError(int i) {
        SpeechViewModel speechViewModel = this.viewModel;
        // The platform error code goes to analytics as a string, then partial text is cleared so
        // stale words are not offered as input.
        speechViewModel.reportError(ElementName.ACMA_INTELLIGENCE_SPEECH_ERROR, String.valueOf(i));
        h1_2 partialText = speechViewModel._partialText;
        partialText.l(null, "");
        h1_2 isListening = speechViewModel._isListening;
        Boolean bool = Boolean.FALSE;
        isListening.l(null, bool);
    }

    @Override // android.speech.RecognitionListener
    public final void onEvent(int i, Bundle bundle) {
    }

    @Override // android.speech.RecognitionListener
    public final void onPartialResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        SpeechViewModel speechViewModel = this.viewModel;
        if (bundle != null) {
            // A null bundle or a missing or empty list leaves the current partial text unchanged.
            stringArrayList = bundle.getStringArrayList("results_recognition");
        } else {
            stringArrayList = null;
        }
        if ((stringArrayList == null || stringArrayList.isEmpty()) ? false : true) {
            h1_2 partialText = speechViewModel._partialText;
            // Only the first hypothesis, taken as the best match, is shown.
            String str = stringArrayList.get(0);
            partialText.l(null, str);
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
            // Final results reuse the partial-text holder; no separate result value is written
            // here.
            h1_2 partialText = speechViewModel._partialText;
            String str = stringArrayList.get(0);
            partialText.l(null, str);
        }
        // The listening flag is cleared even when the result list is empty.
        h1_2 isListening = speechViewModel._isListening;
        Boolean bool = Boolean.FALSE;
        isListening.l(null, bool);
    }

    @Override // android.speech.RecognitionListener
    public final void onRmsChanged(float f) {
        // Every volume sample is pushed through the holder, so updates come at the recognizer's
        // callback rate.
        h1_2 rmsLevel = this.viewModel._rmsLevel;
        Float rmsValue = Float.valueOf(f);
        rmsLevel.l(null, rmsValue);
    }
}
