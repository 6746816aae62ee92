/*
 * Speech contract: speak plays a Speech and stopSpeech ends it. Each method receives the current
 * Speech and the Compose isSpeaking state.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.tts;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech;

import androidx.compose.runtime.MutableState;

public interface TextToSpeech {
    void speak(Speech speech, Speech currentSpeech, MutableState<Boolean> isSpeaking, SharedUtteranceProgressListener sharedUtteranceProgressListener);

    void stopSpeech(Speech currentSpeech, MutableState<Boolean> isSpeaking);
}
