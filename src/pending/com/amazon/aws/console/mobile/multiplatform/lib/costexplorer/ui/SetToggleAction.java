/*
 * Two-argument callback bound to a key and an r2.v0. It casts the call arguments to a Set and a
 * Boolean and passes all four values to a CostFilterSectionKt selection update, returning its
 * result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import java.util.Set;

import xs.p_2;

public final class SetToggleAction implements p_2 {
    public final int switching_field;

    public final String filterKey;
    public final r2.v0 selectionState;

    public SetToggleAction(String str, r2.v0 state, int i) {
        this.switching_field = i;
        this.filterKey = str;
        this.selectionState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit;
        int i = this.switching_field;
        Set set = (Set) obj;
        // The second argument is unboxed, so a null there throws NullPointerException before
        // either update runs.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        r2.v0 state = this.selectionState;
        String str = this.filterKey;
        // 0 updates the two-level selection; every other variant updates the resource selection.
        switch (i) {
            case 0:
                unit = CostFilterSectionKt.updateTwoLevelSelection(str, state, set, booleanValue);
                return unit;
            default:
                unit = CostFilterSectionKt.updateResourceSelection(str, state, set, booleanValue);
                return unit;
        }
    }
}
