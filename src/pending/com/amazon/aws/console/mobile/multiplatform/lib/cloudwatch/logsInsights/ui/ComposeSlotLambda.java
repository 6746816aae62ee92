/*
 * Wraps a no-argument action and a boolean into a two-argument composable callback. invoke passes
 * both stored values, plus the Composer and the unboxed Integer it receives, to one of three
 * action-content helpers chosen by kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.CustomTimeRangeSelectorView_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;

import runtime.Composer;

import functions.Function0;
import functions.Function2;

public final class ComposeSlotLambda implements Function2 {
    public final Function0 content;
    public final boolean flag;
    public final int kind;

    public ComposeSlotLambda(boolean flag, Function0 voidAction, int i) {
        this.kind = i;
        this.flag = flag;
        this.content = voidAction;
    }

    /**
     * Fixes kind to 1, so invoke always routes to the time range selector content; the arguments
     * come in the reverse order of the three-argument constructor.
     */
    public ComposeSlotLambda(Function0 voidAction, boolean z) {
        this.kind = 1;
        this.content = voidAction;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 goes to the search header, 1 to the time range selector, and every other value to the
        // support case content.
        switch (this.kind) {
            case 0:
                return LogsInsightsSearchHeaderKt.searchHeaderActionContent(this.content, this.flag, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CustomTimeRangeSelectorView_androidKt.timeRangeSelectorActionContent(this.content, this.flag, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SupportCaseComponentKt.supportCaseActionContent(this.content, this.flag, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
