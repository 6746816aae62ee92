/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * composer and an integer. The constructor used fixes the code, and base and extra hold different
 * types for each code.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeLineItem;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASwitchKt;

import g3.Modifier;
import r2.Composer;
import xs.Function1;
import xs.Function2;

public final class ChargeItemLambda implements Function2 {
    public final int code;
    public final Object base;
    public final Object extra;
    public final boolean flagA;
    public final boolean flagB;
    public final int primary;
    public final int secondary;

    /**
     * Sets code 0. base holds the ChargeLineItem and extra holds the String, and case 0 casts them
     * back to those types.
     */
    public ChargeItemLambda(ChargeLineItem item, String value, boolean flagA, boolean flagB, int primary, int secondary) {
        this.code = 0;
        this.base = item;
        this.extra = value;
        this.flagA = flagA;
        this.flagB = flagB;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Sets code 1. base holds the change callback and extra holds the modifier, so the default
     * branch casts them back to those types.
     */
    public ChargeItemLambda(boolean flagA, Function1 onChange, Modifier modifier, boolean flagB, int primary, int secondary) {
        this.code = 1;
        this.flagA = flagA;
        this.base = onChange;
        this.extra = modifier;
        this.flagB = flagB;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Only the two constructors assign the final code, so it is always 0 or 1, and the default
        // branch serves exactly the switch call.
        switch (this.code) {
            case 0:
                ChargeLineItem item = (ChargeLineItem) this.base;
                String value = (String) this.extra;
                return BillsSectionCardsKt.renderChargeItemCard(item, value, this.flagA, this.flagB, primary, secondary, composer, intValue);
            default:
                // flagA becomes the checked value passed first, and flagB and both ints follow in
                // constructor order.
                boolean checked = this.flagA;
                Function1 onChange = (Function1) this.base;
                Modifier modifier = (Modifier) this.extra;
                return ACMASwitchKt.acmaSwitch(checked, onChange, modifier, flagB, primary, secondary, composer, intValue);
        }
    }
}
