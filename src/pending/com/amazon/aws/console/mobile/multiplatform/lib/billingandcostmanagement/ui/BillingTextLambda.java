/*
 * Stores a flag, one untyped value and two ints, and its invoke calls either the bill status label
 * function or the button container layout function with those values plus its own two arguments.
 * Each constructor fixes its own caseId, so the type stored in text always matches the branch that
 * reads it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ButtonContainerUIKt;

public final class BillingTextLambda implements xs.p_2 {
    // selects which composable invoke() calls
    public final int caseId;
    public final int changed;
    public final int changed1;
    public final boolean flag;
    public final Object text;

    /**
     * Always sets caseId 0. The String kept in text is cast back to String for
     * billStatusLabelContent.
     */
    public BillingTextLambda(int i, int i2, String str, boolean z) {
        this.caseId = 0;
        this.flag = z;
        this.text = str;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // xs.p_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        boolean z = this.flag;
        int i2 = this.changed;
        int i3 = this.changed1;
        Object obj3 = this.text;
        switch (i) {
            case 0:
                return BillingAndCostManagementScreenKt.billStatusLabelContent(z, (String) obj3, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            default:
                // Reached only from the second constructor. Here text holds a g3.r_2 and is passed
                // first, ahead of the flag.
                return ButtonContainerUIKt.buttonContainerLayoutContent((g3.r_2) obj3, z, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes caseId at 1 and stores the modifier in text, which is why that field is declared as
     * Object.
     */
    public BillingTextLambda(g3.r_2 modifier, boolean z, int i, int i2) {
        this.caseId = 1;
        this.text = modifier;
        this.flag = z;
        this.changed = i;
        this.changed1 = i2;
    }
}
