/*
 * Routes a two-argument call to one of four screen functions picked by kind, using the captured
 * first and second objects as that function's leading arguments. Both are stored as Object, so
 * each branch casts them to the types its target expects. Only the code that builds the object
 * decides which types go with which kind, so a mismatch shows up as a ClassCastException when
 * invoke runs, not when the object is built. The call's own arguments are a composer and a boxed
 * int.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeBreakdown;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;

public final class BillingSectionLambda implements xs.Function2 {
    public final int kind;
    /**
     * The real type depends on kind: for example, kind 0 expects a view model here and a
     * one-argument function in second, while kind 2 expects a ChargeBreakdown here and a String in
     * second.
     */
    public final Object first;
    public final Object second;
    /**
     * Passed unchanged to every target ahead of the composer; the int taken from invoke's second
     * argument follows the composer.
     */
    public final int changed;

    public BillingSectionLambda(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Kinds 0 to 2 are matched by value. Any other kind, such as 3 or -1, takes the default,
        // which reads first as a String and second as a click callback.
        switch (kind) {
            case 0:
                {
                    BillingAndCostManagementViewModel viewModel = (BillingAndCostManagementViewModel) this.first;
                    xs.Function1 onAction = (xs.Function1) this.second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return BillingAndCostManagementScreenKt.moreButtonContent(viewModel, onAction, changed, composer, intValue);
                }
            case 1:
                {
                    BillingAndCostManagementViewModel viewModel = (BillingAndCostManagementViewModel) this.first;
                    xs.Function3 content = (xs.Function3) this.second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return BillsPageScreenKt.billsErrorBannerWrapper(viewModel, content, changed, composer, intValue);
                }
            case 2:
                {
                    ChargeBreakdown breakdown = (ChargeBreakdown) this.first;
                    String text = (String) this.second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return BillsSectionCardsKt.chargeBreakdownRow(breakdown, text, changed, composer, intValue);
                }
            default:
                {
                    String text = (String) this.first;
                    xs.Function1 onClick = (xs.Function1) this.second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return BillsSectionCardsKt.clickableLabelRow(text, onClick, changed, composer, intValue);
                }
        }
    }
}
