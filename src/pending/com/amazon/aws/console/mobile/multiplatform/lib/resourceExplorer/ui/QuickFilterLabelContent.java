/*
 * Callback over one captured label string. invoke casts its arguments to a composer and an int,
 * then calls renderFilterLabel for kind 0 or renderCategoryHeader for any other kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import xs.p_2;

public final class QuickFilterLabelContent implements p_2 {
    public final int kind;
    public final String label;

    public QuickFilterLabelContent(String label, int i) {
        this.kind = i;
        this.label = label;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        r2.l composer = (r2.l) rawComposer;
        // The unboxing here throws for a null or non-Integer changed value, whichever kind is set.
        int intValue = ((Integer) rawChanged).intValue();
        switch (this.kind) {
            case 0:
                return QuickFilterScreenKt.renderFilterLabel(this.label, composer, intValue);
            default:
                return QuickFilterScreenKt.renderCategoryHeader(this.label, composer, intValue);
        }
    }
}
