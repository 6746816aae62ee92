/*
 * Wraps one of three no-argument actions that each take the billing view model and a callback,
 * with id choosing which one runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;

public final class ViewModelActionLambda implements xs.a_2 {
    public final int id;
    public final BillingAndCostManagementViewModel viewModel;
    /**
     * Passed on untouched together with the view model; this class never invokes it itself.
     */
    public final xs.l callback;

    public ViewModelActionLambda(BillingAndCostManagementViewModel billingAndCostManagementViewModel, xs.l function1, int i) {
        this.id = i;
        this.viewModel = billingAndCostManagementViewModel;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // ids 0 and 1 run the two payments-section actions; any other id runs the screen-content
        // action.
        switch (this.id) {
            case 0:
                return BillingAndCostManagementScreenKt.PaymentsSection$lambda$2$lambda$1(this.viewModel, this.callback);
            case 1:
                return BillingAndCostManagementScreenKt.PaymentsSection$lambda$5$lambda$4(this.viewModel, this.callback);
            default:
                return BillingAndCostManagementScreenKt.ScreenContent$lambda$78$lambda$76(this.viewModel, this.callback);
        }
    }
}
