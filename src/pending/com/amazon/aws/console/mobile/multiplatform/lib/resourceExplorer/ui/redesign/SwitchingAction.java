/*
 * Packs seven no-argument actions over one v0 state into a single xs.a_2 class. invoke dispatches
 * kinds 0 to 5 to named helpers in DimensionPickerKt or RedesignedResourcesScreenKt, and sends any
 * other value to ResourceExplorerOverflowMenuKt.dismissOverflowMenu.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import r2.v0;

public final class SwitchingAction implements xs.a_2 {
    public final int kind;
    public final v0 that;

    @Override
    public final Object invoke() {
        // Out-of-range kinds, negatives included, fall to the default branch rather than failing.
        return switch (this.kind) {
            case 0 -> DimensionPickerKt.clearSelection(this.that);
            case 1 -> DimensionPickerKt.clearSearchText(this.that);
            case 2 -> DimensionPickerKt.openCustomInput(this.that);
            case 3 -> DimensionPickerKt.clearKeywordSelection(this.that);
            case 4 -> DimensionPickerKt.toggleSelectedFilters(this.that);
            case 5 -> RedesignedResourcesScreenKt.openFilterPicker(this.that);
            default -> ResourceExplorerOverflowMenuKt.dismissOverflowMenu(this.that);
        };
    }

    public SwitchingAction(int value, v0 state) {
        this.kind = value;
        this.that = state;
    }
}
