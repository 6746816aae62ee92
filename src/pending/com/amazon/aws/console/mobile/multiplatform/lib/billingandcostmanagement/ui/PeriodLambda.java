/*
 * Routes one-argument bills-page callbacks to the view model, with both routes sharing one
 * MutableState. Code 0 treats the input as a BillingPeriod for onPeriodSelected, and other codes
 * treat it as an Integer for onSectionTabSelected.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;

import r2.MutableState;
import xs.Function1;

public final class PeriodLambda implements Function1 {
    public final int code;
    public final BillingAndCostManagementViewModel model;
    public final MutableState value2;

    public PeriodLambda(BillingAndCostManagementViewModel model, MutableState value2, int code) {
        this.code = code;
        this.model = model;
        this.value2 = value2;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.code) {
            case 0:
                return BillsPageScreenKt.onPeriodSelected(this.model, this.value2, (BillingPeriod) input);
            default:
                // intValue unboxes the input, so a null input throws NullPointerException here,
                // whereas case 0 passes a null period through.
                return BillsPageScreenKt.onSectionTabSelected(this.model, this.value2, ((Integer) input).intValue());
        }
    }
}
