/*
 * Two-argument callback that captures an xs.p_2 and an int and forwards them to one of six
 * functions in several modules picked by kind. The invoke's first argument is cast to r2.l and its
 * second is unboxed to int before the call. Kinds 0 through 4 each name one target, and every
 * other value, including negatives, reaches ACMAThemeKt.invokeFilledButtonTheme. The captured
 * xs.p_2 is never called here; it is only handed on.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingAndCostManagementScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.preview.CostExplorerPromptCarouselPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.preview.BillieCostChartComponentPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.LifecycleKt;

import r2.l;

public final class FeedPreviewLambda implements xs.p_2 {
    // Selects which composable body this lambda forwards to.
    public final int kind;
    public final xs.p_2 content;
    public final int flags;

    /**
     * As in FeedNoticeChartLambda, the first int is flags and the second is kind; mixing them up
     * silently picks another target instead of failing.
     */
    public FeedPreviewLambda(int i, int i2, xs.p_2 function2) {
        this.kind = i2;
        this.content = function2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Example: kind 3 with flags 5 calls
        // CostExplorerPromptCarouselPreviewKt.scaffoldWrapper(content, 5, composer, changed), and
        // kind 7 falls to invokeFilledButtonTheme.
        switch (this.kind) {
            case 0:
                l composer = (l) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return FeedScreenKt.initialLoadingFallbackWrapper(this.content, this.flags, composer, iIntValue);
            case 1:
                l composer2 = (l) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return BillingAndCostManagementScreenKt.summaryCardContent(this.content, this.flags, composer2, iIntValue2);
            case 2:
                l composer3 = (l) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                return LifecycleKt.onLifecycleEventComposable(this.content, this.flags, composer3, iIntValue3);
            case 3:
                l composer4 = (l) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                return CostExplorerPromptCarouselPreviewKt.scaffoldWrapper(this.content, this.flags, composer4, iIntValue4);
            case 4:
                l composer5 = (l) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                return BillieCostChartComponentPreviewKt.billieCostChartPreview(this.content, this.flags, composer5, iIntValue5);
            default:
                l composer6 = (l) obj;
                int iIntValue6 = ((Integer) obj2).intValue();
                return ACMAThemeKt.invokeFilledButtonTheme(this.content, this.flags, composer6, iIntValue6);
        }
    }
}
