/*
 * Holds a list, a label string and an int, and its two-argument invoke forwards them with its own
 * two arguments to one of two provider subtotal functions in BillingAndCostManagementScreenKt.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import java.util.List;

public final class BillingListLambda implements xs.p_2 {
    // selects which composable invoke() calls
    public final int caseId;
    public final int changed;
    public final List items;
    public final String label;

    /**
     * The first int becomes changed and the second selects the case. 0 selects
     * providerSubtotalsComposable, and any other value selects providerSubtotalsContent.
     */
    public BillingListLambda(int i, int i2, String str, List list) {
        this.caseId = i2;
        this.items = list;
        this.label = str;
        this.changed = i;
    }

    @Override // xs.p_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        int i2 = this.changed;
        Object obj3 = this.items;
        String str = this.label;
        r2.l composer = (r2.l) obj;
        // Unboxing happens before the switch, so a null second argument fails whichever case would
        // run.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return BillingAndCostManagementScreenKt.providerSubtotalsComposable((List) obj3, str, i2, composer, intValue);
            default:
                return BillingAndCostManagementScreenKt.providerSubtotalsContent((List) obj3, str, i2, composer, intValue);
        }
    }
}
