/*
 * Defers a stopDictation call on a SpeechToTextService and its v0 state until invoke. Selector 0
 * uses QueryGeneratorBottomSheetKt and any other value uses RelatedLogsKt.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.SpeechToTextService;

import r2.v0;

public final class SpeechStateSupplier implements xs.a_2 {
    public final SpeechToTextService speech;
    public final v0 state;
    /**
     * Only 0 is special. 1 or any other number picks the RelatedLogsKt version.
     */
    public final int selector;

    public SpeechStateSupplier(SpeechToTextService speech, v0 state, int selector) {
        this.selector = selector;
        this.speech = speech;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        switch (selector) {
            case 0: {
                return QueryGeneratorBottomSheetKt.stopDictation(this.speech, this.state);
            }
            default: {
                return RelatedLogsKt.stopDictation(this.speech, this.state);
            }
        }
    }
}
