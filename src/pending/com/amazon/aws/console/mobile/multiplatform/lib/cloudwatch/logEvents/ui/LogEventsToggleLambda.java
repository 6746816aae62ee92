/*
 * A one-argument callback over a view model. Kind 0 casts the argument to c0 for
 * onSearchBarFocusChanged, kind 1 unboxes it as a Boolean for onLoadMoreEvents, and any other kind
 * unboxes it for onExpandRowChanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel;

import focus.c0;

public final class LogEventsToggleLambda implements xs.l {
    // Selects which callback this lambda runs.
    public final int kind;
    public final LogEventsViewModel model;

    public LogEventsToggleLambda(LogEventsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return CloudWatchLogEventsKt.onSearchBarFocusChanged(model, (c0) value);
            case 1:
                {
                    // A null value, or one that is not a Boolean, throws here before anything
                    // reaches the view model.
                    boolean booleanValue = (Boolean) value;
                    return CloudWatchLogEventsKt.onLoadMoreEvents(model, booleanValue);
                }
            default:
                {
                    boolean booleanValue = (Boolean) value;
                    return CloudWatchLogEventsKt.onExpandRowChanged(model, booleanValue);
                }
        }
    }
}
