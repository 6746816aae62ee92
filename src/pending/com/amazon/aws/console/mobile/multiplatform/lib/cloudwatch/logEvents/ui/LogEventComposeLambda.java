/*
 * Holds one of three content values and passes it to a rendering function chosen by index, along
 * with the stored flags and changed ints and the incoming r2.l and unboxed Integer. The content
 * field is typed Object, so the index decides its cast: 0 needs a LogEvent, 1 a String, and
 * anything else a List. A mismatch throws ClassCastException only when invoke() runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEvent;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostSummarySectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;

import java.util.List;

public final class LogEventComposeLambda implements xs.p_2 {
    // Selects which lambda body invoke() runs.
    public final int index;
    public final int flags;
    public final Object content;
    public final int changed;

    /**
     * The String constructor fixes index 1, which is the case that casts content to String, so
     * content and case always match on this path.
     */
    public LogEventComposeLambda(int flags, String content, int changed) {
        this.index = 1;
        this.flags = flags;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                LogEvent logEvent = (LogEvent) this.content;
                r2.l composer = (r2.l) obj;
                int changedValue = (Integer) obj2;
                // Content goes first here, while in case 1 flags leads and the text comes second.
                return LogEventRowKt.logEventContentRestart(logEvent, this.flags, this.changed, composer, changedValue);
            case 1:
                String text = (String) this.content;
                r2.l composer2 = (r2.l) obj;
                int changedValue2 = (Integer) obj2;
                return CostSummarySectionKt.renderPercentChange(this.flags, text, this.changed, composer2, changedValue2);
            default:
                List list = (List) this.content;
                r2.l composer3 = (r2.l) obj;
                int changedValue3 = (Integer) obj2;
                return BillieCostChartComponentKt.stackedBreakdownCard2(list, this.flags, this.changed, composer3, changedValue3);
        }
    }

    /**
     * General constructor. Content must match the cast of the chosen index; for example, index 2
     * with a String content fails only when invoke() runs.
     */
    public LogEventComposeLambda(Object content, int flags, int changed, int index) {
        this.index = index;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }
}
