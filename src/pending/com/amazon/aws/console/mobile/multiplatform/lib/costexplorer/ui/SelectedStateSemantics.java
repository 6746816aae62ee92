package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import g0.s1_2;

import xs.l;

/**
 * The two-argument constructor always gives variant 2, the accessibility label. Variants 0 and 1
 * toggle a value.
 */
public final class SelectedStateSemantics implements l {
    public final int switching_field;

    public final r2.v0 selectionState;
    public final String label;

    public SelectedStateSemantics(String label, r2.v0 selectionState) {
        this.switching_field = 2;
        this.selectionState = selectionState;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit;
        switch (this.switching_field) {
            case 0:
                unit = CostFilterSectionKt.toggleTwoLevelValue(this.label, this.selectionState, (String) obj);
                return unit;
            case 1:
                unit = CostFilterSectionKt.toggleResourceValue(this.label, this.selectionState, (String) obj);
                return unit;
            default:
                n4.a0_2 receiver = (n4.a0_2) obj;
                // The state is cast to Identity. When it holds a value the label reads
                // "Selected ", and when it is null it reads "Not selected "; the prefix is then joined
                // to label.
                n4.y_2.g(s1_2.x((Identity) this.selectionState.getValue() != null ? "Selected " : "Not selected ", this.label), receiver);
                unit = is.z_2.a;
                return unit;
        }
    }

    public SelectedStateSemantics(String str, r2.v0 state, int i) {
        this.switching_field = i;
        this.label = str;
        this.selectionState = state;
    }
}
