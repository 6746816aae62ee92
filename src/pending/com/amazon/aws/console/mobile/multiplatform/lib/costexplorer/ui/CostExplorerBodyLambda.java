/*
 * Adapts a three-argument call (layout scope, composer, int) into a call to one of two
 * CostExplorerBodyKt content functions, bound to a stored view model and action callback. The
 * arguments are cast by position, so passing them in another order throws ClassCastException.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;

public final class CostExplorerBodyLambda implements xs.q_2 {
    public final int kind;
    public final CostExplorerViewModel viewModel;
    public final xs.l onAction;

    public CostExplorerBodyLambda(CostExplorerViewModel costExplorerViewModel, xs.l onAction, int i) {
        this.kind = i;
        this.viewModel = costExplorerViewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        j1.z_2 layoutScope = (j1.z_2) obj;
        r2.l composer = (r2.l) obj2;
        // Auto-unboxing means a null third argument throws NullPointerException before any content
        // runs.
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return CostExplorerBodyKt.primaryBodyContent(this.viewModel, this.onAction, layoutScope, composer, intValue);
            // Every kind but 0 selects the secondary content.
            default:
                return CostExplorerBodyKt.secondaryBodyContent(this.viewModel, this.onAction, layoutScope, composer, intValue);
        }
    }
}
