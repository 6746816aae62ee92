/*
 * Callback over one captured state value. invoke casts its two arguments to a composer and an int,
 * then calls categoryMultiSelectOptionZero for kind 0 or renderExpandableCategory for any other
 * kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import r2.v0;

import xs.p_2;

public final class QuickFilterHolder implements p_2 {
    public final int kind;
    public final v0 state;

    public QuickFilterHolder(int i, v0 mutableBooleanState) {
        this.kind = i;
        this.state = mutableBooleanState;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        r2.l composer = (r2.l) rawComposer;
        // Both arguments are cast before the switch, so an argument of the wrong type fails for
        // every kind.
        int intValue = ((Integer) rawChanged).intValue();
        switch (this.kind) {
            case 0:
                return QuickFilterScreenKt.categoryMultiSelectOptionZero(this.state, composer, intValue);
            default:
                return QuickFilterScreenKt.renderExpandableCategory(this.state, composer, intValue);
        }
    }
}
