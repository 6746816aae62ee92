/*
 * Bundles the six arguments of onMicrophoneClick, so a microphone tap can be handled through a
 * no-argument call. invoke copies every field into a local. Selector 0 then calls the
 * QueryGeneratorBottomSheetKt version and any other value the RelatedLogsKt version, passing
 * speech, first, second, state, callback and secondState in that order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.SpeechToTextService;

import r2.v0;

public final class SpeechSupplierWithStates implements xs.a_2 {
    public final xs.l callback;
    public final v0 secondState;
    public final SpeechToTextService speech;
    public final xs.p_2 first;
    public final xs.p_2 second;
    public final v0 state;
    public final int selector;

    /**
     * first and second share the type xs.p_2, as do state and secondState. The compiler cannot
     * catch a swap within either pair, so keep the order the onMicrophoneClick functions expect.
     */
    public SpeechSupplierWithStates(
            SpeechToTextService speech,
            xs.p_2 first,
            xs.p_2 second,
            v0 state,
            xs.l callback,
            v0 secondState,
            int selector) {
        this.selector = selector;
        this.speech = speech;
        this.first = first;
        this.second = second;
        this.state = state;
        this.callback = callback;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        xs.l callback = this.callback;
        v0 secondState = this.secondState;
        SpeechToTextService speech = this.speech;
        xs.p_2 first = this.first;
        xs.p_2 second = this.second;
        v0 state = this.state;
        switch (selector) {
            case 0: {
                return QueryGeneratorBottomSheetKt.onMicrophoneClick(speech, first, second, state, callback, secondState);
            }
            default: {
                return RelatedLogsKt.onMicrophoneClick(speech, first, second, state, callback, secondState);
            }
        }
    }
}
