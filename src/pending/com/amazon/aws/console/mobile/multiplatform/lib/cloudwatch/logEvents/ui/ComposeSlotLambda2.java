/*
 * Packs eight two-argument slot bodies into one class. The index chosen at construction picks a
 * case in invoke(), which casts the first argument to r2.l and unboxes the second as Integer.
 * Cases 0 to 5 forward the stored flag, callback and changedBits to a named function in another
 * file and return its result unchanged. Case 6 and the default call wb_2.a or o2.g_2.a directly,
 * with callback first and flag second, and return is.z_2.a. All fields are final, so one instance
 * keeps running the same case.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsMainScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostGroupBySheetKt;

import app.util.wb_2;

import is.z_2;

public final class ComposeSlotLambda2 implements xs.p_2 {
    // Selects which lambda body invoke() runs.
    public final int index;
    public final boolean flag;
    public final xs.a_2 callback;
    public final int changedBits;

    /**
     * Parameter i becomes changedBits and i2 becomes index, so swapping them at a call site
     * selects another case without any error.
     */
    public ComposeSlotLambda2(boolean z, xs.a_2 action, int i, int i2) {
        this.index = i2;
        this.flag = z;
        this.callback = action;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.index;
        r2.l composer = (r2.l) obj;
        Integer changedObj = (Integer) obj2;
        switch (kind) {
            case 0:
                // Unboxing throws NullPointerException when obj2 is null, and the same holds in
                // cases 1 to 5.
                int changed = changedObj;
                return CloudWatchLogEventsKt.expandAllCollapseAllButtonComposable(this.flag, this.callback, this.changedBits, composer, changed);
            case 1:
                int changed2 = changedObj;
                return LogsInsightsMainScreenKt.expandAllCollapseAllButtonScope(this.flag, this.callback, this.changedBits, composer, changed2);
            case 2:
                int changed3 = changedObj;
                return LogsInsightsMainScreenKt.hideShowSummaryButtonScope(this.flag, this.callback, this.changedBits, composer, changed3);
            case 3:
                int changed4 = changedObj;
                return CostExplorerBodyKt.toggleButton(this.flag, this.callback, this.changedBits, composer, changed4);
            case 4:
                int changed5 = changedObj;
                return CostExplorerPromptSectionKt.callMoreButton(this.flag, this.callback, this.changedBits, composer, changed5);
            case 5:
                int changed6 = changedObj;
                return CostGroupBySheetKt.groupByToggle(this.flag, this.callback, this.changedBits, composer, changed6);
            case 6:
                changedObj.getClass();
                // Sets the lowest bit of the stored bits before r2.p_2.D, so changedBits 6 becomes
                // 7. The incoming changedObj is only null-checked by getClass() above and is not
                // used otherwise.
                int nextChanged = r2.p_2.D(this.changedBits | 1);
                wb_2.a(this.callback, this.flag, composer, nextChanged);
                return z_2.a;
            default:
                changedObj.getClass();
                int nextChanged2 = r2.p_2.D(this.changedBits | 1);
                o2.g_2.a(this.callback, this.flag, composer, nextChanged2);
                return z_2.a;
        }
    }
}
