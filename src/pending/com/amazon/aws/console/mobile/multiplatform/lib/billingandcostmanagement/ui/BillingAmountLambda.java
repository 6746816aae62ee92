/*
 * Holds a bill amount, an optional second amount and an int, and its two-argument invoke passes
 * them, followed by its own two arguments, to one of three trend badge functions in
 * BillingAndCostManagementScreenKt, chosen by caseId.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

public final class BillingAmountLambda implements xs.p_2 {
    // selects which composable invoke() calls
    public final int caseId;
    public final int changed;
    public final double amount;
    public final Double optionalAmount;

    /**
     * Parameter order differs from field order: the first int becomes changed and the last int
     * picks the case.
     */
    public BillingAmountLambda(double d, Double d2, int i, int i2) {
        this.caseId = i2;
        this.amount = d;
        this.optionalAmount = d2;
        this.changed = i;
    }

    @Override // xs.p_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changed;
        switch (this.caseId) {
            case 0:
                return BillingAndCostManagementScreenKt.trendBadgeFirstContent(this.amount, this.optionalAmount, i, (r2.l) obj, ((Integer) obj2).intValue());
            case 1:
                return BillingAndCostManagementScreenKt.trendBadgeComposable(this.amount, this.optionalAmount, i, (r2.l) obj, ((Integer) obj2).intValue());
            // Any caseId other than 0 or 1 ends up here. For example, caseId 2 calls
            // trendBadgeContent.
            default:
                return BillingAndCostManagementScreenKt.trendBadgeContent(this.amount, this.optionalAmount, i, (r2.l) obj, ((Integer) obj2).intValue());
        }
    }
}
