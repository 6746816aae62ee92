/*
 * No-argument action that applies one of thirteen handlers to a single captured state value,
 * selected by kind. Kinds 0 to 11 call QuickFilterScreenKt handlers, and every other kind,
 * including negative ones, calls dismissEllipsisMenu in ResourcesScreenKt.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import r2.v0;

public final class ScreenValueProvider implements xs.a_2 {
    public final int kind;
    public final v0 target;

    public ScreenValueProvider(int i, v0 mutableBooleanState) {
        this.kind = i;
        this.target = mutableBooleanState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        v0 mutableBooleanState = this.target;
        // Only the constructor sets kind and target, so one instance always runs the same handler
        // on the same state value.
        switch (i) {
            case 0:
                return QuickFilterScreenKt.toggleServiceExpanded(mutableBooleanState);
            case 1:
                return QuickFilterScreenKt.quickFilterScreenOptionZero(mutableBooleanState);
            case 2:
                return QuickFilterScreenKt.toggleResourceTypeExpanded(mutableBooleanState);
            case 3:
                return QuickFilterScreenKt.quickFilterScreenOptionSix(mutableBooleanState);
            case 4:
                return QuickFilterScreenKt.quickFilterScreenOptionNine(mutableBooleanState);
            case 5:
                return QuickFilterScreenKt.toggleCategoryVisibility(mutableBooleanState);
            case 6:
                return QuickFilterScreenKt.categoryMultiSelectOptionFive(mutableBooleanState);
            case 7:
                return QuickFilterScreenKt.renderCategoryClearAction(mutableBooleanState);
            case 8:
                return QuickFilterScreenKt.categoryMultiSelectOptionEight(mutableBooleanState);
            case 9:
                return QuickFilterScreenKt.categoryMultiSelectOptionNine(mutableBooleanState);
            case 10:
                return QuickFilterScreenKt.toggleTagValueExpanded(mutableBooleanState);
            case 11:
                return QuickFilterScreenKt.toggleAccountIdExpanded(mutableBooleanState);
            // Kind 12 and any value outside 0 to 11 land here, the only branch that calls into
            // ResourcesScreenKt.
            default:
                return ResourcesScreenKt.dismissEllipsisMenu(mutableBooleanState);
        }
    }
}
