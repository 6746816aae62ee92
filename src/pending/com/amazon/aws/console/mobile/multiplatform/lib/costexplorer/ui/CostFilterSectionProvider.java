/*
 * Zero-argument callback that passes its captured listener and filter dimension to
 * CostFilterSectionKt: kind 0 calls notifyDimensionSelected and any other kind calls
 * notifyDimensionClick, both with the listener first.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterDimension;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CostFilterSectionProvider implements Function0 {
    /**
     * Only 0 is distinguished; 1 or any other value takes the default branch.
     */
    public final int kind;
    public final Function1 listener;
    public final CostFilterDimension dimension;

    public CostFilterSectionProvider(Function1 listener, CostFilterDimension costFilterDimension, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.dimension = costFilterDimension;
    }

    @Override
    public final Object invoke() {
        CostFilterDimension costFilterDimension = this.dimension;
        Function1 listener = this.listener;
        switch (this.kind) {
            case 0:
                return CostFilterSectionKt.notifyDimensionSelected(listener, costFilterDimension);
            default:
                return CostFilterSectionKt.notifyDimensionClick(listener, costFilterDimension);
        }
    }
}
