/*
 * Forwards a string from the UI to the view model: code 0 calls onProviderTapped and any other
 * code calls onPayerSelected.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;

import xs.Function1;

public final class ProviderLambda implements Function1 {
    public final int code;
    public final BillingAndCostManagementViewModel model;

    public ProviderLambda(BillingAndCostManagementViewModel model, int code) {
        this.code = code;
        this.model = model;
    }

    @Override
    public final Object invoke(Object input) {
        // The cast happens before the switch, so a non-String input fails for every code.
        String text = (String) input;
        switch (this.code) {
            case 0:
                return BillsPageScreenKt.onProviderTapped(this.model, text);
            default:
                return BillsPageScreenKt.onPayerSelected(this.model, text);
        }
    }
}
