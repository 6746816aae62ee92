/*
 * A Function2 that, given a Composer, draws IntelligenceInputPanel with the captured view model,
 * state and callbacks. Both switch branches make the same call, so $classId does not change what
 * is drawn.
 */
package app.assistant.ui;

import is.Unit;

import r2.Composer;

import xs.Function2;
import xs.r_2;

public final class SpeechScreenLambda implements Function2 {
    public final int $classId;
    public final SpeechViewModel $viewModel;
    public final r_2 $state;
    public final xs.a_2 $onStart;
    public final xs.a_2 $onStop;
    public final xs.a_2 $onCancel;
    public final xs.a_2 $onUseResult;
    public final xs.a_2 $onUseTextOnly;
    public final xs.a_2 $onSendFollowUp;

    /**
     * classId is kept for the switch in invoke; the other values are handed on to
     * IntelligenceInputPanel as they are.
     */
    public SpeechScreenLambda(SpeechViewModel viewModel, r_2 state, xs.a_2 onStart, xs.a_2 onStop, xs.a_2 onCancel, xs.a_2 onUseResult, xs.a_2 onUseTextOnly, xs.a_2 onSendFollowUp, int i, int classId) {
        this.$classId = classId;
        this.$viewModel = viewModel;
        this.$state = state;
        this.$onStart = onStart;
        this.$onStop = onStop;
        this.$onCancel = onCancel;
        this.$onUseResult = onUseResult;
        this.$onUseTextOnly = onUseTextOnly;
        this.$onSendFollowUp = onSendFollowUp;
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0: {
                Composer composer = (Composer) obj;
                // The first argument is cast to Composer, so callers must pass one there.
                IntelligenceInputKt.IntelligenceInputPanel(this.$viewModel, this.$state, this.$onStart, this.$onStop, this.$onCancel, this.$onUseResult, this.$onUseTextOnly, this.$onSendFollowUp, composer, r2.p_2.D(1));
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                IntelligenceInputKt.IntelligenceInputPanel(this.$viewModel, this.$state, this.$onStart, this.$onStop, this.$onCancel, this.$onUseResult, this.$onUseTextOnly, this.$onSendFollowUp, composer2, r2.p_2.D(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
