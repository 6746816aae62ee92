/*
 * Holds a width, a height and two ints, and its two-argument invoke draws one of two shimmer
 * placeholders by passing those values and its own two arguments to a billing shimmer function or
 * a cost explorer shimmer function.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerCommonUiKt;

public final class ShimmerLambda implements xs.p_2 {
    // selects which composable invoke() calls
    public final int caseId;
    public final int changed;
    public final int changed1;
    public final float height;
    public final float width;

    /**
     * f becomes width and f2 becomes height. invoke passes width before height, so both targets
     * receive them in constructor order, and i3 chooses the case.
     */
    public ShimmerLambda(float f, float f2, int i, int i2, int i3) {
        this.caseId = i3;
        this.width = f;
        this.height = f2;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // xs.p_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        float f = this.height;
        float f2 = this.width;
        int i2 = this.changed;
        int i3 = this.changed1;
        switch (i) {
            case 0:
                // caseId 0 uses the billing shimmer bar.
                return BillsLoadingShimmerKt.shimmerBarContent(f2, f, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            default:
                // Any other caseId uses CostExplorerCommonUiKt.shimmerBox, which receives
                // identical arguments.
                return CostExplorerCommonUiKt.shimmerBox(f2, f, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
        }
    }
}
