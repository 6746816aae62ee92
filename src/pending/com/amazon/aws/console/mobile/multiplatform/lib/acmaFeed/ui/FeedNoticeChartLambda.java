/*
 * Two-argument callback that captures an xs.l and an int and routes them, with the invoke
 * arguments, to one of three functions chosen by kind: feedInlineNoticeWrapper,
 * CostGroupBySheetKt.costGroupBySheet, or BillieCostChartComponentKt.chartFeedbackFooter2. Each
 * target receives the same callback and int in the same order, and any kind other than 0 or 1 ends
 * at the chart footer.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostGroupBySheetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;

import xs.l;

public final class FeedNoticeChartLambda implements xs.p_2 {
    // Selects which composable body this lambda forwards to.
    public final int kind;
    public final l callback;
    public final int flags;

    /**
     * The first int argument is stored as flags and the second as kind, which is the reverse of
     * the field order, so swapping them sends the call to a different target.
     */
    public FeedNoticeChartLambda(int i, int i2, l function1) {
        this.kind = i2;
        this.callback = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                r2.l composer = (r2.l) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return FeedInlineNoticeKt.feedInlineNoticeWrapper(this.callback, this.flags, composer, iIntValue);
            case 1:
                r2.l composer2 = (r2.l) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return CostGroupBySheetKt.costGroupBySheet(this.callback, this.flags, composer2, iIntValue2);
            default:
                r2.l composer3 = (r2.l) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                return BillieCostChartComponentKt.chartFeedbackFooter2(this.callback, this.flags, composer3, iIntValue3);
        }
    }
}
