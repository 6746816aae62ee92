/*
 * Packages a view model and two state holders as a zero-argument callback. When invoked, it passes
 * all three to onSearchQueryChanged if kind is 0, and to onSearchCleared for any other kind,
 * returning whatever that call returns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel;

import r2.v0;

public final class LogEventsActionLambda implements xs.a_2 {
    // Selects which callback this lambda runs.
    public final int kind;
    public final LogEventsViewModel model;
    public final v0 firstState;
    public final v0 secondState;

    public LogEventsActionLambda(LogEventsViewModel model, v0 firstState, v0 secondState, int kind) {
        this.kind = kind;
        this.model = model;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        // kind is never checked when the lambda is built, so 1, 2 or -1 all reach the default
        // branch and run onSearchCleared.
        switch (kind) {
            case 0:
                {
                    v0 firstState = this.firstState;
                    v0 secondState = this.secondState;
                    return CloudWatchLogEventsKt.onSearchQueryChanged(model, firstState, secondState);
                }
            default:
                {
                    v0 firstState = this.firstState;
                    v0 secondState = this.secondState;
                    return CloudWatchLogEventsKt.onSearchCleared(model, firstState, secondState);
                }
        }
    }
}
