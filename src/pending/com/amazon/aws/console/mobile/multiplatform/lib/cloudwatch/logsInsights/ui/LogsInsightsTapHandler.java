/*
 * Wraps one captured value as a two-argument callback. Depending on kind, the callback renders a
 * status label, logs a tap metric through the view model, or renders styled text.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName;

import runtime.Composer;

import text.StyledText;

import functions.Function2;

public final class LogsInsightsTapHandler implements Function2 {
    public final Object payload;
    public final int kind;

    public LogsInsightsTapHandler(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the second argument to Integer without unboxing, so a null flag reaches the label
        // helpers unchanged. Kind 1 instead reads a tap name and a String, not a Composer and
        // flags.
        switch (this.kind) {
            case 0:
                return LogsInsightsMainScreenKt.queryStatusLabel((String) this.payload, (Composer) obj, (Integer) obj2);
            case 1:
                return LogsInsightsMainScreenKt.onLogCountlyTapMetric((LogsInsightsViewModel) this.payload, (ACMATapName) obj, (String) obj2);
            default:
                return LogsInsightsMainScreenKt.onTap((StyledText) this.payload, (Composer) obj, (Integer) obj2);
        }
    }
}
