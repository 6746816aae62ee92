/*
 * Zero-argument callback bound to a key string and an r2.v0. Variants 0 and 1 delegate to
 * CostFilterSectionKt selection functions, while the default branch decides inline whether to
 * store a new l3_2 for the key.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import app.composable.l3_2;
import app.composable.s3_2;

import xs.a_2;

public final class FilterSelectionAction implements a_2 {
    public final int switching_field;

    public final String filterKey;

    public final r2.v0 selectionState;

    public FilterSelectionAction(String key, r2.v0 state, int variant) {
        this.switching_field = variant;
        this.filterKey = key;
        this.selectionState = state;
    }

    @Override
    public final Object invoke() {
        int variant = this.switching_field;
        r2.v0 state = this.selectionState;
        String key = this.filterKey;
        switch (variant) {
            case 0:
                return CostFilterSectionKt.selectTwoLevelKey(key, state);
            case 1:
                return CostFilterSectionKt.selectValueKey(key, state);
            default:
                {
                    // current is field a of the l3_2 held now; the state must hold an l3_2, or the
                    // cast fails.
                    String current = ((l3_2) state.getValue()).a;
                    float staticValue = s3_2.a;
                    // Primary types are always applied; the secondary one only while it is already the current one
                    if (!key.equals("PrimaryNotEditable") && !key.equals("PrimaryEditable")
                            ? key.equals("SecondaryEditable") ? current.equals("SecondaryEditable") : false : true) {
                        // Example: key "SecondaryEditable" with current "PrimaryEditable" leaves
                        // the state unchanged, while key "PrimaryEditable" always replaces it. A
                        // key other than these three names is never stored. The branch returns
                        // is.z_2.a either way.
                        state.setValue(new l3_2(key));
                    }
                    return is.z_2.a;
                }
        }
    }
}
