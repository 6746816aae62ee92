/*
 * Binds a SpeechToTextService and a v0 state object to a one-argument callback that receives an
 * r2.f0_2 scope. Selector 0 uses QueryGeneratorBottomSheetKt.createSpeechDisposableEffect and any
 * other value the RelatedLogsKt version. Both receive the service, the state and the scope in that
 * order, and the result is returned as is.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.SpeechToTextService;

import r2.v0;

public final class SpeechStateCallback implements xs.l {
    public final SpeechToTextService speech;
    public final v0 state;
    public final int selector;

    public SpeechStateCallback(SpeechToTextService speech, v0 state, int selector) {
        this.selector = selector;
        this.speech = speech;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int selector = this.selector;
        switch (selector) {
            case 0: {
                r2.f0_2 effectScope = (r2.f0_2) value;
                v0 state = this.state;
                return QueryGeneratorBottomSheetKt.createSpeechDisposableEffect(this.speech, state, effectScope);
            }
            default: {
                r2.f0_2 effectScope = (r2.f0_2) value;
                v0 state = this.state;
                return RelatedLogsKt.createSpeechDisposableEffect(this.speech, state, effectScope);
            }
        }
    }
}
