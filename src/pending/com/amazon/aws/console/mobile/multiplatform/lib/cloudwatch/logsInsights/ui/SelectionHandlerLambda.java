/*
 * Adapts three handlers to one Function1 by fixing their extra argument at construction. Modes 0
 * and 1 pass a tap Offset and the stored FocusRequester to clearFocus or clearFocusOnTap. Any
 * other mode passes a Boolean to a stored two-argument callback.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import focus.FocusRequester;

import m3.Offset;

import xs.Function1;
import xs.Function2;

public final class SelectionHandlerLambda implements Function1 {

    public final int mode;
    public final Object target;

    public SelectionHandlerLambda(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.mode) {
            case 0:
                return LogGroupSelectionScreenKt$LogGroupSelectionContent$3$1$1$5$1.clearFocus((FocusRequester) this.target, (Offset) o);
            case 1:
                return LogsInsightsMainScreenKt$LogsInsightsMainScreenContent$8$1.clearFocusOnTap((FocusRequester) this.target, (Offset) o);
            default:
                return LogsInsightsRowKt.logRowToggleAction((Function2) this.target, (Boolean) o);
        }
    }
}
