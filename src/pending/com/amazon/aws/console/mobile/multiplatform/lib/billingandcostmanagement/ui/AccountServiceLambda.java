/*
 * Turns a string callback into a call on BillsPageScreenKt that also receives the captured view
 * model and two states. Code 0 runs toggleServiceRow, and any other code runs toggleAccountRow.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;

import r2.MutableState;
import r2.State;
import xs.Function1;

public final class AccountServiceLambda implements Function1 {
    public final int code;
    public final BillingAndCostManagementViewModel model;
    public final State value2;
    public final State value3;

    /**
     * Both states must be supplied as MutableState but are stored as the read-only State type.
     */
    public AccountServiceLambda(BillingAndCostManagementViewModel model, MutableState value2, MutableState value3, int code) {
        this.code = code;
        this.model = model;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public final Object invoke(Object input) {
        String text = (String) input;
        State secondState = this.value3;
        State firstState = this.value2;
        // Only 0 is special, so a code of 1, 2 or -1 all reach toggleAccountRow.
        switch (this.code) {
            case 0:
                return BillsPageScreenKt.toggleServiceRow(this.model, firstState, secondState, text);
            default:
                return BillsPageScreenKt.toggleAccountRow(this.model, firstState, secondState, text);
        }
    }
}
