/*
 * Replays a call that takes only a Modifier and the two stored ints. Branch 0 calls
 * billsSectionTail and any other value calls chatPlaceholder, each with the caller's Composer and
 * flag value, and returns the target's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;

import r2.Composer;

public final class BillsSectionTailLambda implements xs.Function2 {
    public final int branch;
    public final g3.Modifier modifier;
    public final int changed;
    public final int changedMask;

    public BillsSectionTailLambda(g3.Modifier modifier, int i10, int i2, int i3) {
        this.branch = i3;
        this.modifier = modifier;
        this.changed = i10;
        this.changedMask = i2;
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All three fields are read before the switch because both branches pass them in the same
        // order.
        int i2 = this.branch;
        int i3 = this.changed;
        int i4 = this.changedMask;
        g3.Modifier modifier = this.modifier;
        switch (i2) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                return BillsSectionCardsKt.billsSectionTail(modifier, i3, i4, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                return ChatComponentsKt.chatPlaceholder(modifier, i3, i4, composer2, intValue2);
        }
    }
}
