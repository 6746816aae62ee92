/*
 * Wraps one of three body actions from CostExplorerBodyKt as a no-argument callable. It holds the
 * view model and the action callback until invoke runs, and the kind given to the constructor
 * fixes which action is called.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;

public final class CostExplorerActionLambda implements xs.a_2 {
    public final int kind;
    public final CostExplorerViewModel viewModel;
    public final xs.l onAction;

    public CostExplorerActionLambda(CostExplorerViewModel costExplorerViewModel, xs.l onAction, int i) {
        this.kind = i;
        this.viewModel = costExplorerViewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CostExplorerBodyKt.primaryBodyAction(this.viewModel, this.onAction);
            case 1:
                return CostExplorerBodyKt.secondaryBodyAction(this.viewModel, this.onAction);
            // Any kind other than 0 or 1, negatives included, goes to the tertiary action.
            default:
                return CostExplorerBodyKt.tertiaryBodyAction(this.viewModel, this.onAction);
        }
    }
}
