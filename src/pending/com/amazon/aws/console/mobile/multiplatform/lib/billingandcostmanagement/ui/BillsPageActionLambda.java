/*
 * Turns one of three bills-page actions into a no-argument callback. Each call hands the view
 * model, a captured one-argument callback and a state to the matching BillsPageScreenKt handler.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;

import r2.MutableState;
import r2.State;
import xs.Function0;
import xs.Function1;

public final class BillsPageActionLambda implements Function0 {
    public final int code;
    public final BillingAndCostManagementViewModel model;
    public final Function1 value;
    public final State value3;

    /**
     * The MutableState parameter is kept only as a State, which is the type every handler below
     * receives.
     */
    public BillsPageActionLambda(BillingAndCostManagementViewModel model, Function1 value, MutableState state, int code) {
        this.code = code;
        this.model = model;
        this.value = value;
        this.value3 = state;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.value;
        State state = this.value3;
        // Code 0 runs onTaxInvoicesOpened and 1 runs onOpenTaxesConsole; every other code falls
        // through to onOpenMoreClicked.
        switch (this.code) {
            case 0:
                return BillsPageScreenKt.onTaxInvoicesOpened(this.model, callback, state);
            case 1:
                return BillsPageScreenKt.onOpenTaxesConsole(this.model, callback, state);
            default:
                return BillsPageScreenKt.onOpenMoreClicked(this.model, callback, state);
        }
    }
}
