/*
 * Captures a dropdown component, modifier, dispatcher and two flag words so the dropdown can be
 * drawn later from just a composer and an int.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent;
import com.amazon.aws.miroza.ActionDispatcher;
import app.ui.components2.ComponentUiKt;
import g3.Modifier;
import is.Unit;
import r2.Composer;
import xs.Function2;

public final class DropdownLambda implements Function2 {
    public final int variant;
    public final DropdownComponent dropdownComponent;
    public final Modifier modifier;
    public final ActionDispatcher actionDispatcher;
    public final int changedFlags;
    public final int defaultFlags;

    public DropdownLambda(DropdownComponent dropdownComponent, Modifier modifier, ActionDispatcher actionDispatcher, int changedFlags, int defaultFlags, int i) {
        this.variant = i;
        this.dropdownComponent = dropdownComponent;
        this.modifier = modifier;
        this.actionDispatcher = actionDispatcher;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 passes both flag words plus the incoming int to DropdownUIKt. Any other
        // variant drops the incoming int and calls ComponentUiKt.renderDropdown, where the
        // composer comes before the flags and the changed flags before defaultFlags.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return DropdownUIKt.renderDropdown(this.dropdownComponent, this.modifier, this.actionDispatcher, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before r2.p_2.D, for example 6 becomes 7; defaultFlags is passed
                // unchanged.
                int updateChangedFlags = r2.p_2.D(this.changedFlags | 1);
                ComponentUiKt.renderDropdown(this.dropdownComponent, this.modifier, this.actionDispatcher, composer2, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
