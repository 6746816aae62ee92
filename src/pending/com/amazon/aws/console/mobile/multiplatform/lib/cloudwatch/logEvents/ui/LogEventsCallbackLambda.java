/*
 * A zero-argument callback over a view model and one state holder: kind 0 runs
 * onExpandCollapseAllToggled, every other kind runs onCustomTimeRangeCanceled, and the callee's
 * result is returned unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel;

import r2.v0;

public final class LogEventsCallbackLambda implements xs.a_2 {
    // Selects which callback this lambda runs.
    public final int kind;
    public final LogEventsViewModel model;
    public final v0 state;

    /**
     * kind comes last among the parameters but is stored first, so call sites must pass it after
     * the state holder.
     */
    public LogEventsCallbackLambda(LogEventsViewModel model, v0 state, int kind) {
        this.kind = kind;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CloudWatchLogEventsKt.onExpandCollapseAllToggled(model, state);
            default:
                return CloudWatchLogEventsKt.onCustomTimeRangeCanceled(model, state);
        }
    }
}
