/*
 * One-argument callback bound to one r2.v0. It casts its argument to String and passes it, with
 * the state, to a filter or group-by function chosen by switching_field, returning that function's
 * result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import xs.l;

public final class StateStringHandler implements l {
    public final int switching_field;

    public final r2.v0 selectionState;

    /**
     * The int comes before the state here, so the argument order decides which value becomes the
     * variant.
     */
    public StateStringHandler(int i, r2.v0 state) {
        this.switching_field = i;
        this.selectionState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit;
        // 0 to 3 go to CostFilterSectionKt for the search texts and adding a value, 4 sets the
        // group-by search text, and any other index selects a group-by dimension; for example, 5
        // and 9 both call selectGroupByDimension.
        switch (this.switching_field) {
            case 0:
                unit = CostFilterSectionKt.setTwoLevelSearchText((String) obj, this.selectionState);
                return unit;
            case 1:
                unit = CostFilterSectionKt.setValueSearchText((String) obj, this.selectionState);
                return unit;
            case 2:
                unit = CostFilterSectionKt.addValueSelection((String) obj, this.selectionState);
                return unit;
            case 3:
                unit = CostFilterSectionKt.setResourceSearchText((String) obj, this.selectionState);
                return unit;
            case 4:
                unit = CostGroupBySheetKt.setGroupBySearchText((String) obj, this.selectionState);
                return unit;
            default:
                unit = CostGroupBySheetKt.selectGroupByDimension((String) obj, this.selectionState);
                return unit;
        }
    }
}
