/*
 * Runs speech recognition for the assistant UI. startListening creates or reuses a
 * SpeechRecognizer, marks listening and starts a free-form session with partial results.
 * SpeechRecognitionListener and other UI code write the underscore flows, and observers read the
 * paired StateFlows. releaseRecognizer detaches the recognizer and posts destroy() to the main
 * thread, tracking it in pendingDestroy until then; onCleared destroys pending and current
 * recognizers directly. Errors and unavailable recognition become tap events sent through an
 * EventRecorder that is resolved lazily from Koin.
 */
package app.assistant.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

import androidx.lifecycle.ViewModel;

import app.analytics2.AnalyticsManager;
import app.util.KoinHolder;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Owns one SpeechRecognizer at a time plus read-only views (StateFlow) over the private mutable holders
 * that the listener and the UI write to.
 */
public final class SpeechViewModel extends ViewModel implements KoinComponent {
    public SpeechRecognizer recognizer;
    /**
     * Typed Object but holds the Lazy built in the constructor; reportError casts it back, and the
     * Koin lookup of EventRecorder runs once, on the first getValue, under synchronization.
     */
    public final Object analyticsHub;
    public final MutableStateFlow _isListening;
    public final StateFlow isListening;
    public final MutableStateFlow _isProcessing;
    public final StateFlow isProcessing;
    public final MutableStateFlow _partialText;
    public final StateFlow partialText;
    public final MutableStateFlow _rmsLevel;
    public final StateFlow rmsLevel;
    public final MutableStateFlow _resultValue;
    public final StateFlow resultValue;
    public final MutableStateFlow _isStarting;
    public final StateFlow isStarting;
    public final MutableStateFlow _inputMode;
    public final StateFlow inputMode;
    public final MutableStateFlow _secondaryFlag;
    public final StateFlow secondaryFlag;
    public final MutableStateFlow _pendingValue;
    public final StateFlow pendingValue;
    public final MutableStateFlow _trailingValue;
    public final StateFlow trailingValue;
    public final Handler mainHandler;
    public final SpeechRecognitionListener recognitionListener;
    /**
     * Recognizers detached by releaseRecognizer whose posted destroy() has not run yet; whichever
     * of the posted task and onCleared removes a recognizer from this list is the one that
     * destroys it.
     */
    private final ArrayList<SpeechRecognizer> pendingDestroy = new ArrayList<>();

    public SpeechViewModel() {
        this.analyticsHub = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().get(JvmClassMappingKt.getKotlinClass(EventRecorder.class), null, null));
        Boolean bool = Boolean.FALSE;
        this._isListening = StateFlowKt.MutableStateFlow(bool);
        this.isListening = FlowKt.asStateFlow(this._isListening);
        this._isProcessing = StateFlowKt.MutableStateFlow(bool);
        this.isProcessing = FlowKt.asStateFlow(this._isProcessing);
        this._partialText = StateFlowKt.MutableStateFlow("");
        this.partialText = FlowKt.asStateFlow(this._partialText);
        this._rmsLevel = StateFlowKt.MutableStateFlow(Float.valueOf(0.0f));
        this.rmsLevel = FlowKt.asStateFlow(this._rmsLevel);
        this._resultValue = StateFlowKt.MutableStateFlow(null);
        this.resultValue = FlowKt.asStateFlow(this._resultValue);
        this._isStarting = StateFlowKt.MutableStateFlow(bool);
        this.isStarting = FlowKt.asStateFlow(this._isStarting);
        this._inputMode = StateFlowKt.MutableStateFlow(SuggestionItem.AUTO);
        this.inputMode = FlowKt.asStateFlow(this._inputMode);
        this._secondaryFlag = StateFlowKt.MutableStateFlow(bool);
        this.secondaryFlag = FlowKt.asStateFlow(this._secondaryFlag);
        this._pendingValue = StateFlowKt.MutableStateFlow(null);
        this.pendingValue = FlowKt.asStateFlow(this._pendingValue);
        this._trailingValue = StateFlowKt.MutableStateFlow(null);
        this.trailingValue = FlowKt.asStateFlow(this._trailingValue);
        // Bound to the main looper, so the destroy() calls posted by releaseRecognizer run on the
        // main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Built once with this view model and attached to every recognizer that startListening
        // creates.
        this.recognitionListener = new SpeechRecognitionListener(this);
    }

    /**
     * Returns the flows to their initial values, except _rmsLevel and _inputMode, which keep their
     * last values; _isListening becomes false inside releaseRecognizer, which also gives up the
     * current recognizer.
     */
    public final void resetState() {
        Boolean bool = Boolean.FALSE;
        this._isProcessing.setValue(bool);
        this._partialText.setValue("");
        this._resultValue.setValue(null);
        this._isStarting.setValue(bool);
        this._secondaryFlag.setValue(bool);
        this._pendingValue.setValue(null);
        this._trailingValue.setValue(null);
        releaseRecognizer();
    }

    /**
     * Casts the resolved EventRecorder to AnalyticsManager, so any other binding fails here with
     * ClassCastException. The event carries FeatureArea.ACMA_INTELLIGENCE, the fixed overlay label
     * and tapDetail, which may be null.
     */
    public final void reportError(ElementName elementName, String tapDetail) {
        ((AnalyticsManager) ((EventRecorder) ((Lazy) this.analyticsHub).getValue())).trackEvent(AnalyticsEventFactory.buildTapEvent$default(AnalyticsEvents.Companion, elementName, FeatureArea.ACMA_INTELLIGENCE, "ACMA Intelligence overlay", tapDetail, null, null, null, null, null, 496));
    }

    public final void startListening(Context context) {
        // If recognition is unavailable, only an analytics event is sent, with a null detail; no
        // recognizer is made and no state flow changes.
        if (!SpeechRecognizer.isRecognitionAvailable(context.getApplicationContext())) {
            reportError(ElementName.ACMA_INTELLIGENCE_SPEECH_UNAVAILABLE, null);
            return;
        }
        SpeechRecognizer speechRecognizer = this.recognizer;
        // The recognizer is created on the first call and after each release, and later calls
        // reuse it.
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context.getApplicationContext());
            speechRecognizer.setRecognitionListener(this.recognitionListener);
            this.recognizer = speechRecognizer;
        }
        // Old text is cleared and listening set to true before the session starts; the listener
        // sets it back to false on end of speech, on an error or on final results.
        this._partialText.setValue("");
        this._isListening.setValue(Boolean.TRUE);
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        // Asks for partial results, which is what lets onPartialResults deliver text while the
        // user is still speaking.
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        speechRecognizer.startListening(intent);
    }

    public final void releaseRecognizer() {
        SpeechRecognizer speechRecognizer = this.recognizer;
        // Detached first, so a startListening call after this builds a new recognizer instead of
        // reusing one that is about to be destroyed.
        this.recognizer = null;
        this._isListening.setValue(Boolean.FALSE);
        if (speechRecognizer != null) {
            // destroy() is posted to the main handler with the detached recognizer.
            this.pendingDestroy.add(speechRecognizer);
            this.mainHandler.post(() -> {
                // remove() returns false if onCleared already destroyed and removed this
                // recognizer, so no recognizer is destroyed twice.
                if (this.pendingDestroy.remove(speechRecognizer)) {
                    speechRecognizer.destroy();
                }
            });
        }
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return KoinHolder.get();
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Pending posted work is dropped and the recognizers it held, plus the current one, are
        // destroyed directly, because posts queued after clearing might never run.
        this.mainHandler.removeCallbacksAndMessages(null);
        for (SpeechRecognizer pending : this.pendingDestroy) {
            pending.destroy();
        }
        this.pendingDestroy.clear();
        SpeechRecognizer speechRecognizer = this.recognizer;
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        // Cleared after destroy() so the view model holds no destroyed recognizer; super.onCleared
        // runs last.
        this.recognizer = null;
        super.onCleared();
    }
}
