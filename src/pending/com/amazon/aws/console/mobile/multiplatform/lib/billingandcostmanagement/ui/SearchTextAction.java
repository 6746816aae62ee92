/*
 * Runs a no-argument action over a captured v0 value, a string, a one-argument callback and a
 * boolean. Kind 0 hands all four to a bills page helper. Kind 1 stores a new l3_2 built from the
 * text through setValue, then calls onChange with the negated flag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import app.composable.l3_2;

import r2.v0;

public final class SearchTextAction implements xs.Function0 {
    public final int kind;
    public final v0 state;
    public final String text;
    public final xs.Function1 onChange;
    public final boolean flag;

    /**
     * Builds kind 1. The other constructor takes the same four values in reverse order and builds
     * kind 0.
     */
    public SearchTextAction(v0 state, String text, xs.Function1 onChange, boolean flag) {
        kind = 1;
        this.state = state;
        this.text = text;
        this.onChange = onChange;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    String text = this.text;
                    return BillsPageScreenKt.searchFor$lambda$3(this.state, text, onChange, flag);
                }
            default:
                {
                    l3_2 value = new l3_2(this.text);
                    this.state.setValue(value);
                    // onChange receives the opposite of the captured flag, for example true when
                    // flag is false. setValue runs first, so the state already holds the new value
                    // when the callback runs.
                    Boolean toggled = !flag;
                    onChange.invoke(toggled);
                    return is.Unit.a;
                }
        }
    }

    public SearchTextAction(boolean flag, xs.Function1 onChange, String text, v0 state) {
        kind = 0;
        this.flag = flag;
        this.onChange = onChange;
        this.text = text;
        this.state = state;
    }
}
