/*
 * Turns one of seven billing screen functions into a single callable object. The constructor
 * captures a bill summary state, a changed value and a kind selector. Each call to invoke casts
 * its first argument to a composer and its second to an int, then forwards state, changed,
 * composer and that int to the function that kind picks.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillSummaryUiState;

public final class BillingAndCostManagementLambda implements xs.Function2 {
    public final int kind;
    public final BillSummaryUiState state;
    public final int changed;

    public BillingAndCostManagementLambda(BillSummaryUiState state, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        r2.Composer composer = (r2.Composer) o;
        int intValue = (Integer) o1;
        // Kinds 0 to 5 each map to one function, and any other value, negative or above 5, falls
        // through to the default. A null second argument throws when it is unboxed, before any
        // function runs.
        switch (kind) {
            case 0:
                return BillingAndCostManagementScreenKt.billSummarySectionContent(state, changed, composer, intValue);
            case 1:
                return BillingAndCostManagementScreenKt.billHighestCostSectionEntry(state, changed, composer, intValue);
            case 2:
                return BillingAndCostManagementScreenKt.highestCostCardAlt(state, changed, composer, intValue);
            case 3:
                return BillingAndCostManagementScreenKt.highestCostCardEntry(state, changed, composer, intValue);
            case 4:
                return BillingAndCostManagementScreenKt.estimatedTotalCardComposable(state, changed, composer, intValue);
            case 5:
                return BillingAndCostManagementScreenKt.billHighestCostEntry(state, changed, composer, intValue);
            default:
                return BillingAndCostManagementScreenKt.billHighestCostSectionAlt(state, changed, composer, intValue);
        }
    }
}
