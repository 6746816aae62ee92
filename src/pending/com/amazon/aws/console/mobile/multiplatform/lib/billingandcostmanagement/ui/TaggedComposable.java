/*
 * Bundles a list and an index into one two-argument composable callback that forwards them, with
 * the composer and its int argument, to one of four functions chosen by a tag. Tags 0, 1 and 2
 * each select a specific function, and every other value selects the SupportCaseComponentKt one.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostSummarySectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;

import java.util.List;
import r2.Composer;
import xs.Function2;

public final class TaggedComposable implements Function2 {
    public final int tag;
    public final List items;
    public final int index;

    /**
     * Arguments arrive as list, index, tag: the third argument is stored as the tag and the second
     * as the index, so swapping them selects the wrong branch.
     */
    public TaggedComposable(List list, int i, int i2) {
        super();
        this.tag = i2;
        this.items = list;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException when obj2 is null and ClassCastException when it is
        // not an Integer.
        int intValue = (Integer) obj2;
        switch (this.tag) {
            case 0:
                return BillingAndCostManagementScreenKt.createBillingButtonsContent$lambda$2(this.items, this.index, composer, intValue);
            case 1:
                return CostSummarySectionKt.recomposeCostSummaryContent$lambda$4(this.items, this.index, composer, intValue);
            case 2:
                return BillieCostChartComponentKt.legendGrid$lambda$20(this.items, this.index, composer, intValue);
            // Every tag other than 0, 1 or 2, including negative values, lands here.
            default:
                return SupportCaseComponentKt.attachmentBulletsComposable(this.items, this.index, composer, intValue);
        }
    }
}
