/*
 * Two-argument callback holding a one-argument l and an r2.v0. It forwards both, together with its
 * casted r2.l and Integer arguments, to one of three CostFilterSectionKt apply-button functions
 * and returns that function's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import xs.l;
import xs.p_2;

public final class FilterSectionContent implements p_2 {
    public final int switching_field;

    public final l onSelect;
    public final r2.v0 selectionState;

    public FilterSectionContent(l function1, r2.v0 state, int variant) {
        this.switching_field = variant;
        this.onSelect = function1;
        this.selectionState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.switching_field;
        r2.l composer = (r2.l) obj;
        int intValue = ((Integer) obj2).intValue();
        // 0 draws the two-level apply button and 1 the value-sheet one; any other variant draws
        // resourceFilterApplyButton.
        switch (variant) {
            case 0:
                return CostFilterSectionKt.twoLevelApplyButton(onSelect, selectionState, composer, intValue);
            case 1:
                return CostFilterSectionKt.valueSheetApplyButton(onSelect, selectionState, composer, intValue);
            default:
                return CostFilterSectionKt.resourceFilterApplyButton(onSelect, selectionState, composer, intValue);
        }
    }
}
