/*
 * Captures a label and a State as a three-argument composable that renders either the query
 * success message or the query failure message inside a LayoutScope. The scope, Composer and
 * unboxed Integer are passed straight to the helper.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import lazy.LayoutScope;

import runtime.Composer;
import runtime.State;

import functions.Function3;

public final class LogsInsightsRenderLambda implements Function3 {
    public final String label;
    public final State state;
    public final int kind;

    /**
     * The parameter order is state, kind, label, which differs from the field order, so callers
     * must pass the selector second.
     */
    public LogsInsightsRenderLambda(State state, int i, String str) {
        this.kind = i;
        this.label = str;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // 0 renders the success message, and any other kind the failure message.
        switch (this.kind) {
            case 0:
                return LogsInsightsMainScreenKt.queryExecutionSuccessMessage(this.label, this.state, layoutScope, composer, intValue);
            default:
                return LogsInsightsMainScreenKt.queryFailureMessage(this.label, this.state, layoutScope, composer, intValue);
        }
    }
}
