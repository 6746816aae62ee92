/*
 * Wraps a Cost Explorer body preview call with a fixed loading flag, tab index and variant, then
 * adds the composer and the int that invoke receives.
 */
package app.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.preview.CostExplorerBodyPreviewKt;

import r2.l;

import xs.p_2;

public final class CostExplorerBodyPreviewLambda implements p_2 {
    public final int $tabIndex;
    public final int $variant;
    public final boolean $loading;

    /**
     * Takes the tab index, then the variant, then loading, but updateFullBodyPreview receives
     * loading first.
     */
    public CostExplorerBodyPreviewLambda(int i2, int i3, boolean z) {
        this.$loading = z;
        this.$tabIndex = i2;
        this.$variant = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l composer = (l) obj;
        int intValue = ((Number) obj2).intValue();
        return CostExplorerBodyPreviewKt.updateFullBodyPreview(this.$loading, this.$tabIndex, this.$variant, composer, intValue);
    }
}
