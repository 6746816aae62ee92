/*
 * Captures a single-argument callback as a no-argument action that runs either the primary or the
 * secondary summary action with that callback, depending on kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import functions.Function0;
import functions.Function1;

public final class LogsInsightsGetterLambda implements Function0 {
    public final Function1 callback;
    public final int kind;

    public LogsInsightsGetterLambda(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // 0 selects the primary action, and any other value the secondary.
        switch (this.kind) {
            case 0:
                return LogsInsightsMainScreenKt.summaryPrimaryAction(this.callback);
            default:
                return LogsInsightsMainScreenKt.summarySecondaryAction(this.callback);
        }
    }
}
