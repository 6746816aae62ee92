/*
 * Zero-argument callback that hands the captured view model and mutable state to one of three
 * CostExplorerBodyKt functions chosen by kind: 0 goes to onResourceEnableTapped, 1 to Z, and any
 * other value to Y.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import androidx.compose.runtime.MutableState;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;

import kotlin.jvm.functions.Function0;

public final class CostExplorerBodyProvider implements Function0 {
    public final int kind;
    public final CostExplorerViewModel viewModel;
    public final MutableState state;

    public CostExplorerBodyProvider(CostExplorerViewModel costExplorerViewModel, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = costExplorerViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Whatever the chosen function returns is returned unchanged as this callback's result,
        // and all three receive the view model before the state.
        switch (this.kind) {
            case 0:
                return CostExplorerBodyKt.onResourceEnableTapped(this.viewModel, this.state);
            case 1:
                return CostExplorerBodyKt.Z(this.viewModel, this.state);
            default:
                return CostExplorerBodyKt.Y(this.viewModel, this.state);
        }
    }
}
