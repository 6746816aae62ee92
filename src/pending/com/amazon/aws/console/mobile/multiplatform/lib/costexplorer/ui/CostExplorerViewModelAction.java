/*
 * Zero-argument callback bound to one CostExplorerViewModel. invoke forwards the model to a single
 * page function picked by switching_field and returns that function's result. Index 0 goes to
 * BillingAndCostManagementPageKt.refreshCostData, and indices 1 to 25 go to CostExplorerBodyKt
 * handlers, many of which come in open/close or show/hide pairs, such as 1 and 2 for the date
 * range. switching_field is fixed in the constructor, so each instance runs the same handler on
 * every call.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;

import xs.a_2;

public final class CostExplorerViewModelAction implements a_2 {
    public final int switching_field;

    public final CostExplorerViewModel viewModel;

    /**
     * Here the variant comes second, after the model, while some sibling callbacks in this package
     * take the int first.
     */
    public CostExplorerViewModelAction(CostExplorerViewModel viewModel, int n) {
        this.switching_field = n;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Indices are matched exactly. Any value outside 0 to 25, including negative ones, falls
        // through to onDismiss instead of failing; for example, 26 and -1 both dismiss.
        switch (switching_field) {
            case 0:
                return BillingAndCostManagementPageKt.refreshCostData(viewModel);
            case 1:
                return CostExplorerBodyKt.onOpenDateRange(viewModel);
            case 2:
                return CostExplorerBodyKt.onCloseDateRange(viewModel);
            case 3:
                return CostExplorerBodyKt.onOpenGroupBy(viewModel);
            case 4:
                return CostExplorerBodyKt.onCloseGroupBy(viewModel);
            case 5:
                return CostExplorerBodyKt.onOpenFilters(viewModel);
            case 6:
                return CostExplorerBodyKt.onCloseFilters(viewModel);
            case 7:
                return CostExplorerBodyKt.onClearFilters(viewModel);
            case 8:
                return CostExplorerBodyKt.onRetry(viewModel);
            case 9:
                return CostExplorerBodyKt.onRefresh(viewModel);
            case 10:
                return CostExplorerBodyKt.onToggleChart(viewModel);
            case 11:
                return CostExplorerBodyKt.onShowForecast(viewModel);
            case 12:
                return CostExplorerBodyKt.onHideForecast(viewModel);
            case 13:
                return CostExplorerBodyKt.onOpenGranularity(viewModel);
            case 14:
                return CostExplorerBodyKt.onCloseGranularity(viewModel);
            case 15:
                return CostExplorerBodyKt.onOpenPrompt(viewModel);
            case 16:
                return CostExplorerBodyKt.onClosePrompt(viewModel);
            case 17:
                // Renumbering a case changes what every existing instance holding that index does,
                // so a new handler needs an index of its own ahead of the default.
                return CostExplorerBodyKt.onDrillDown(viewModel);
            case 18:
                return CostExplorerBodyKt.onDrillUp(viewModel);
            case 19:
                return CostExplorerBodyKt.onResetGroupBy(viewModel);
            case 20:
                return CostExplorerBodyKt.onShowDetails(viewModel);
            case 21:
                return CostExplorerBodyKt.onHideDetails(viewModel);
            case 22:
                return CostExplorerBodyKt.onOpenSettings(viewModel);
            case 23:
                return CostExplorerBodyKt.onCloseSettings(viewModel);
            case 24:
                return CostExplorerBodyKt.onShowHelp(viewModel);
            case 25:
                return CostExplorerBodyKt.onHideHelp(viewModel);
            default:
                return CostExplorerBodyKt.onDismiss(viewModel);
        }
    }
}
