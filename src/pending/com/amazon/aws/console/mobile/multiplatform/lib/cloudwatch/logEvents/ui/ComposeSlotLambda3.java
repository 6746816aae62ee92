/*
 * Bundles seven three-argument slot bodies. Each one passes the stored flag, a scope, an r2.l and
 * an unboxed Integer to a text or content function elsewhere and returns that function's result.
 * The index set in the constructor picks the target. Indexes 0 to 5 expect a j1.g2 scope and any
 * other index expects a j1.z_2, so pairing an index with the wrong scope type throws
 * ClassCastException at the cast.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsMainScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.preview.CostExplorerBodyPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;

import j1.g2;
import j1.z_2;

public final class ComposeSlotLambda3 implements xs.q_2 {
    // Selects which lambda body invoke() runs.
    public final int index;
    public final boolean flag;

    /**
     * Parameter i is the case index. Any value outside 0 to 5, including negatives, falls to the
     * default branch.
     */
    public ComposeSlotLambda3(boolean z, int i) {
        this.index = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                // Every case casts in the same order: scope, then r2.l, then the Integer. Unboxing
                // the Integer throws NullPointerException if obj3 is null.
                g2 scope = (g2) obj;
                r2.l composer = (r2.l) obj2;
                int changed = (Integer) obj3;
                return CloudWatchLogEventsKt.expandAllCollapseAllLabel(this.flag, scope, composer, changed);
            case 1:
                g2 scope2 = (g2) obj;
                r2.l composer2 = (r2.l) obj2;
                int changed2 = (Integer) obj3;
                return LogsInsightsMainScreenKt.expandAllCollapseAllButtonText(this.flag, scope2, composer2, changed2);
            case 2:
                g2 scope3 = (g2) obj;
                r2.l composer3 = (r2.l) obj2;
                int changed3 = (Integer) obj3;
                return LogsInsightsMainScreenKt.runOrCancelButtonText(this.flag, scope3, composer3, changed3);
            case 3:
                g2 scope4 = (g2) obj;
                r2.l composer4 = (r2.l) obj2;
                int changed4 = (Integer) obj3;
                return LogsInsightsMainScreenKt.hideShowSummaryButtonText(this.flag, scope4, composer4, changed4);
            case 4:
                g2 scope5 = (g2) obj;
                r2.l composer5 = (r2.l) obj2;
                int changed5 = (Integer) obj3;
                return CostExplorerPromptSectionKt.moreButtonContent(this.flag, scope5, composer5, changed5);
            case 5:
                g2 scope6 = (g2) obj;
                r2.l composer6 = (r2.l) obj2;
                int changed6 = (Integer) obj3;
                return SupportCaseComponentKt.submitButtonPreview(this.flag, scope6, composer6, changed6);
            default:
                // This is the only branch whose first argument is cast to j1.z_2 rather than g2.
                z_2 columnScope = (z_2) obj;
                r2.l composer7 = (r2.l) obj2;
                int changed7 = (Integer) obj3;
                return CostExplorerBodyPreviewKt.composeFullBodyContent(this.flag, columnScope, composer7, changed7);
        }
    }
}
