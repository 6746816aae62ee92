/*
 * Carries every parameter of a bills section card (thirteen values plus three ints) and replays
 * them from invoke into one of two BillsSectionCardsKt functions. The first gets the
 * Composable-named variant and the second the Content-named variant. Both targets receive exactly
 * the same argument list, so the only difference between cases is which function runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import java.util.List;
import java.util.Map;

public final class BillsSectionLambda implements xs.p_2 {
    // selects which composable invoke() calls
    public final int caseId;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final List items;
    public final g3.r_2 modifier;
    public final Double amount;
    public final Map extras;
    public final boolean isLoading;
    public final String footnote;
    public final String subtitle;
    public final String label;
    public final xs.a_2 action;
    public final String title;
    public final xs.l onDismiss;
    public final xs.l onClick;
    public final boolean isSelected;

    /**
     * Thirteen values are stored as passed. i, i2 and i3 become changed, changed1 and changed2,
     * and the final int i4 is the case selector.
     */
    public BillsSectionLambda(String str, String str2, List list, String str3, g3.r_2 modifier, Map map, xs.l function1, boolean z, String str4, Double d, boolean z2, xs.a_2 voidAction, xs.l function12, int i, int i2, int i3, int i4) {
        this.caseId = i4;
        this.title = str;
        this.subtitle = str2;
        this.items = list;
        this.label = str3;
        this.modifier = modifier;
        this.extras = map;
        this.onClick = function1;
        this.isLoading = z;
        this.footnote = str4;
        this.amount = d;
        this.isSelected = z2;
        this.action = voidAction;
        this.onDismiss = function12;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override // xs.p_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        r2.l composer = (r2.l) obj;
        // Unboxing happens before the branch, so a null or non-Integer second argument fails in
        // either case.
        int intValue = ((Integer) obj2).intValue();
        String str = this.title;
        String str2 = this.subtitle;
        List list = this.items;
        String str3 = this.label;
        g3.r_2 modifier = this.modifier;
        Map map = this.extras;
        xs.l function1 = this.onClick;
        boolean z = this.isLoading;
        String str4 = this.footnote;
        Double d = this.amount;
        boolean z2 = this.isSelected;
        xs.a_2 voidAction = this.action;
        xs.l function12 = this.onDismiss;
        // caseId 0 calls billsSectionCardComposable, and any other value calls
        // billsSectionCardContent. Both receive the same eighteen arguments, in the same order as
        // the constructor's parameters, with invoke's two appended.
        return i != 0 ? BillsSectionCardsKt.billsSectionCardContent(str, str2, list, str3, modifier, map, function1, z, str4, d, z2, voidAction, function12, this.changed, this.changed1, this.changed2, composer, intValue) : BillsSectionCardsKt.billsSectionCardComposable(str, str2, list, str3, modifier, map, function1, z, str4, d, z2, voidAction, function12, this.changed, this.changed1, this.changed2, composer, intValue);
    }
}
