/*
 * Wraps three no-argument actions, with extra holding the object the chosen action needs. That is
 * the view model for onSearchTapped (code 0) and refreshModel (code 1), or a Function1 for
 * buildSectionAction (any other code).
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;

import xs.Function0;
import xs.Function1;

public final class SectionActionLambda implements Function0 {
    public final int code;
    public final Object extra;

    public SectionActionLambda(int code, Object extra) {
        this.code = code;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // The cast depends on the code given at construction, so pairing code 0 or 1 with anything
        // but the view model fails only when invoked.
        switch (this.code) {
            case 0:
                return BillsPageScreenKt.onSearchTapped((BillingAndCostManagementViewModel) this.extra);
            case 1:
                return BillsPageScreenKt.refreshModel((BillingAndCostManagementViewModel) this.extra);
            default:
                return BillsSectionCardsKt.buildSectionAction((Function1) this.extra);
        }
    }
}
