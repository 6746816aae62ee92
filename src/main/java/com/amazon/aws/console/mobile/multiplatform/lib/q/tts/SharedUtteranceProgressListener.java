/*
 * Per-utterance start, done and error callbacks, each given the utterance id.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.tts;

public interface SharedUtteranceProgressListener {
    void onDone(String utteranceId);

    void onError(String utteranceId);

    void onStart(String utteranceId);
}
