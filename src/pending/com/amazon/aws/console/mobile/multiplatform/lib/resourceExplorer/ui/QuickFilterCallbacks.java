/*
 * Captures two state values and, when invoked, passes both in the same order to
 * updateFilterSelection for kind 0 or to resetCategoryFilters for any other kind, returning that
 * call's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import r2.v0;

public final class QuickFilterCallbacks implements xs.a_2 {
    public final int kind;
    public final v0 first;
    public final v0 second;

    /**
     * The kind comes last, after the two state values.
     */
    public QuickFilterCallbacks(v0 first, v0 second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        v0 second = this.second;
        v0 first = this.first;
        switch (this.kind) {
            case 0:
                return QuickFilterScreenKt.updateFilterSelection(first, second);
            default:
                return QuickFilterScreenKt.resetCategoryFilters(first, second);
        }
    }
}
