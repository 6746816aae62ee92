/*
 * Stores two boolean flags, three untyped slots and one int. invoke forwards them either to a
 * charge line item function, to a contact method tile function or to n2.s8_2.a. Each of the three
 * constructors fixes its own caseId and fills item, label and action with the types its branch
 * casts them back to.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeLineItem;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;

public final class ChargeItemLambda implements xs.p_2 {
    // selects which composable invoke() calls
    public final int caseId;
    public final int changed;
    public final Object action;
    public final boolean enabled;
    public final Object item;
    public final Object label;
    public final boolean visible;

    /**
     * Case 0: item holds the ChargeLineItem, label the String and action the xs.a_2.
     */
    public ChargeItemLambda(ChargeLineItem chargeLineItem, String str, boolean z, boolean z2, xs.a_2 voidAction, int i) {
        this.caseId = 0;
        this.item = chargeLineItem;
        this.label = str;
        this.enabled = z;
        this.visible = z2;
        this.action = voidAction;
        this.changed = i;
    }

    @Override // xs.p_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        int i2 = this.changed;
        boolean z = this.enabled;
        Object obj3 = this.item;
        Object obj4 = this.action;
        boolean z2 = this.visible;
        Object obj5 = this.label;
        switch (i) {
            case 0:
                // The label is passed second, after the ChargeLineItem, even though both live in
                // untyped slots.
                return BillsSectionCardsKt.chargeLineItemContent((ChargeLineItem) obj3, (String) obj5, z, z2, (xs.a_2) obj4, i2, (r2.l) obj, ((Integer) obj2).intValue());
            case 1:
                // In case 1, item holds the second String given to the constructor and label holds
                // the first. label is therefore passed first, restoring the original order.
                return SupportCaseComponentKt.contactMethodTileComposable((String) obj5, (String) obj3, z, z2, (xs.a_2) obj4, i2, (r2.l) obj, ((Integer) obj2).intValue());
            default:
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).getClass();
                // item is read as the xs.l, label as the g3.r_2 and action as the n2.r8_2. The int
                // is r2.p_2.D applied to changed with bit 0 set, and the call's result is replaced
                // by is.z_2.a.
                n2.s8_2.a(z, (xs.l) obj3, (g3.r_2) obj5, z2, (n2.r8_2) obj4, composer, r2.p_2.D(1 | i2));
                return is.z_2.a;
        }
    }

    /**
     * Fixes caseId at 1. The first String goes to label and the second to item, so invoke can pass
     * them back in their original order.
     */
    public ChargeItemLambda(String str, String str2, boolean z, boolean z2, xs.a_2 voidAction, int i) {
        this.caseId = 1;
        this.label = str;
        this.item = str2;
        this.enabled = z;
        this.visible = z2;
        this.action = voidAction;
        this.changed = i;
    }

    /**
     * Fixes caseId at 2, the only value that reaches the default branch.
     */
    public ChargeItemLambda(boolean z, xs.l function1, g3.r_2 modifier, boolean z2, n2.r8_2 switchColors, int i) {
        this.caseId = 2;
        this.enabled = z;
        this.item = function1;
        this.label = modifier;
        this.visible = z2;
        this.action = switchColors;
        this.changed = i;
    }
}
