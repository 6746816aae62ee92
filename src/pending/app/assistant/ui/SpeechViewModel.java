package app.assistant.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u0_2;

import app.analytics2.AnalyticsManager;
import app.signin2.ServiceProvider;
import app.util.KoinHolder;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;

import is.Lazy;
import is.LazyThreadSafetyMode;

import ow.Koin;

import pw.KoinComponent;

import tt.h1_2;
import tt.t0_2;
import tt.y0_2;

/**
 * Owns one SpeechRecognizer at a time plus read-only views (t0_2) over the private mutable holders
 * that the listener and the UI write to.
 */
public final class SpeechViewModel extends ViewModel implements KoinComponent {
    public SpeechRecognizer recognizer;
    public final Object analyticsHub;
    public final h1_2 _isListening;
    public final t0_2 isListening;
    public final h1_2 _isProcessing;
    public final t0_2 isProcessing;
    public final h1_2 _partialText;
    public final t0_2 partialText;
    public final h1_2 _rmsLevel;
    public final t0_2 rmsLevel;
    public final h1_2 _resultValue;
    public final t0_2 resultValue;
    public final h1_2 _isStarting;
    public final t0_2 isStarting;
    public final h1_2 _inputMode;
    public final t0_2 inputMode;
    public final h1_2 _secondaryFlag;
    public final t0_2 secondaryFlag;
    public final h1_2 _pendingValue;
    public final t0_2 pendingValue;
    public final h1_2 _trailingValue;
    public final t0_2 trailingValue;
    public final Handler mainHandler;
    public final SpeechRecognitionListener recognitionListener;

    public SpeechViewModel() {
        ServiceProvider serviceProvider = new ServiceProvider(this, 2);
        // Analytics is resolved lazily through Koin, under a lock, on the first reportError call.
        this.analyticsHub = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, serviceProvider);
        Boolean bool = Boolean.FALSE;
        this._isListening = y0_2.c(bool);
        this.isListening = new t0_2(this._isListening);
        this._isProcessing = y0_2.c(bool);
        this.isProcessing = new t0_2(this._isProcessing);
        this._partialText = y0_2.c("");
        this.partialText = new t0_2(this._partialText);
        this._rmsLevel = y0_2.c(Float.valueOf(0.0f));
        this.rmsLevel = new t0_2(this._rmsLevel);
        this._resultValue = y0_2.c(null);
        this.resultValue = new t0_2(this._resultValue);
        this._isStarting = y0_2.c(bool);
        this.isStarting = new t0_2(this._isStarting);
        this._inputMode = y0_2.c(SuggestionItem.AUTO);
        this.inputMode = new t0_2(this._inputMode);
        this._secondaryFlag = y0_2.c(bool);
        this.secondaryFlag = new t0_2(this._secondaryFlag);
        this._pendingValue = y0_2.c(null);
        this.pendingValue = new t0_2(this._pendingValue);
        this._trailingValue = y0_2.c(null);
        this.trailingValue = new t0_2(this._trailingValue);
        // Recognizer teardown is posted to the main looper, since SpeechRecognizer must be used
        // from the main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.recognitionListener = new SpeechRecognitionListener(this);
    }

    /**
     * Returns every holder to its start value except inputMode and rmsLevel, then drops the
     * recognizer.
     */
    public final void resetState() {
        Boolean bool = Boolean.FALSE;
        h1_2 isProcessing = this._isProcessing;
        isProcessing.l(null, bool);
        h1_2 partialText = this._partialText;
        partialText.l(null, "");
        this._resultValue.k(null);
        h1_2 isStarting = this._isStarting;
        isStarting.l(null, bool);
        h1_2 secondaryFlag = this._secondaryFlag;
        secondaryFlag.l(null, bool);
        this._pendingValue.k(null);
        this._trailingValue.k(null);
        releaseRecognizer();
    }

    public final void reportError(ElementName elementName, String str) {
        ((AnalyticsManager) ((EventRecorder) ((Lazy) this.analyticsHub).getValue())).trackEvent(AnalyticsEventFactory.buildTapEvent(AnalyticsEvents.Companion, elementName, FeatureArea.ACMA_INTELLIGENCE, "ACMA Intelligence overlay", str, null, null, null, null, null, 496));
    }

    public final void startListening(Context context) {
        // Without a recognition service installed, only analytics is sent; isListening stays false
        // and no recognizer is created.
        if (!SpeechRecognizer.isRecognitionAvailable(context.getApplicationContext())) {
            reportError(ElementName.ACMA_INTELLIGENCE_SPEECH_UNAVAILABLE, null);
            return;
        }
        SpeechRecognizer speechRecognizer = this.recognizer;
        // The recognizer is created lazily and reused across sessions; the application context
        // avoids holding onto an Activity.
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context.getApplicationContext());
            speechRecognizer.setRecognitionListener(this.recognitionListener);
            this.recognizer = speechRecognizer;
        }
        h1_2 partialText = this._partialText;
        // Old text is cleared and isListening set true before the request, so the UI switches
        // state before any callback arrives.
        partialText.l(null, "");
        Boolean bool = Boolean.TRUE;
        h1_2 isListening = this._isListening;
        isListening.l(null, bool);
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        // Partial results feed onPartialResults, which drives the live transcript.
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        speechRecognizer.startListening(intent);
    }

    public final void releaseRecognizer() {
        SpeechRecognizer speechRecognizer = this.recognizer;
        // The field is cleared first, so a startListening call made after this point builds a new
        // recognizer instead of reusing the one being destroyed.
        this.recognizer = null;
        Boolean bool = Boolean.FALSE;
        h1_2 isListening = this._isListening;
        isListening.l(null, bool);
        if (speechRecognizer != null) {
            // u0_2(27, …) is posted to the main handler with the detached recognizer.
            this.mainHandler.post(new u0_2(27, speechRecognizer));
        }
    }

    @Override // pw.KoinComponent
    public final Koin getKoin() {
        return KoinHolder.get();
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Pending posted work is dropped and the recognizer is destroyed directly, because posts
        // queued after clearing might never run.
        this.mainHandler.removeCallbacksAndMessages(null);
        SpeechRecognizer speechRecognizer = this.recognizer;
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        this.recognizer = null;
        super.onCleared();
    }
}
