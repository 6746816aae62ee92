/*
 * Captures the arguments of the bills page so that a composer-and-integer call can render it. Code
 * 0 runs billsPageTheme and any other code runs billsPageRefreshable. Both targets receive the
 * same six captured values, then the composer and the integer.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;

import g3.Modifier;
import r2.Composer;
import r2.State;
import xs.Function1;
import xs.Function2;
import xs.q_2;

public final class BillsPageLambda implements Function2 {
    public final int code;
    public final BillingAndCostManagementViewModel model;
    public final Modifier modifier;
    public final State state;
    public final Function1 value;
    public final q_2 value2;
    public final Function1 value3;

    /**
     * The arguments reach both targets in constructor order, so the second Function1 (value3)
     * comes before the q_2 (value2) despite the numbering of the field names.
     */
    public BillsPageLambda(BillingAndCostManagementViewModel model, Modifier modifier, State state, Function1 value, Function1 value3, q_2 value2, int code) {
        this.code = code;
        this.model = model;
        this.modifier = modifier;
        this.state = state;
        this.value = value;
        this.value3 = value3;
        this.value2 = value2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Only the chosen target differs between the branches, so adding a parameter means
        // changing both calls.
        switch (this.code) {
            case 0:
                return BillsPageScreenKt.billsPageTheme(this.model, this.modifier, this.state, this.value, this.value3, this.value2, composer, intValue);
            default:
                return BillsPageScreenKt.billsPageRefreshable(this.model, this.modifier, this.state, this.value, this.value3, this.value2, composer, intValue);
        }
    }
}
