/*
 * Captures everything startDictation takes, so dictation can be started from a no-argument call: a
 * SpeechToTextService, two v0 state objects and an xs.l callback. Selector 0 routes to
 * QueryGeneratorBottomSheetKt.startDictation and any other value to RelatedLogsKt.startDictation.
 * Both receive speech, state, callback and secondState in that order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.SpeechToTextService;

import r2.v0;

public final class SpeechStateSupplierCallback implements xs.a_2 {
    public final xs.l callback;
    public final v0 secondState;
    public final SpeechToTextService speech;
    public final v0 state;
    public final int selector;

    /**
     * state and secondState share the type v0. Swapping them compiles but changes which object
     * each startDictation parameter receives.
     */
    public SpeechStateSupplierCallback(SpeechToTextService speech, v0 state, xs.l callback, v0 secondState, int selector) {
        this.selector = selector;
        this.speech = speech;
        this.state = state;
        this.callback = callback;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        switch (selector) {
            case 0: {
                xs.l callback = this.callback;
                v0 secondState = this.secondState;
                return QueryGeneratorBottomSheetKt.startDictation(this.speech, this.state, callback, secondState);
            }
            default: {
                xs.l callback = this.callback;
                v0 secondState = this.secondState;
                return RelatedLogsKt.startDictation(this.speech, this.state, callback, secondState);
            }
        }
    }
}
