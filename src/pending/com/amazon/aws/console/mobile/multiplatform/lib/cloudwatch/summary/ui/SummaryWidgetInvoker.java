/*
 * Adapts a Function0 plus stored change flags into a Function2 taking a Composer and a boxed
 * Integer. kind 0 and kind 1 forward to CloudWatch and cost explorer composables; any other kind
 * builds its own flags and calls t_2.n.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui;

import androidx.compose.runtime.Composer;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptCarouselKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.composable.t_2;

import r2.p_2;

public final class SummaryWidgetInvoker implements Function2 {
    public final Function0 action;
    // Selects which lambda body runs.
    public final int kind;

    /**
     * The parameter order is changed, kind, action, which differs from the field declaration
     * order.
     */
    public SummaryWidgetInvoker(int changed, int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
        this.changed = changed;
    }

    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return CloudWatchSummaryWidgetKt.gasClient(this.action, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CostExplorerPromptCarouselKt.AccelerateOperation(this.action, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                ((Integer) obj2).intValue();
                // changed | 1 sets the lowest bit, so 4 becomes 5 while 5 stays 5, and p_2.D's
                // result is what t_2.n receives.
                int updatedFlags = p_2.D(this.changed | 1);
                t_2.n(this.action, (Composer) obj, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
