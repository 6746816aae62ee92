/*
 * Captures a change callback, a set and a query string, then on invoke hands all three unchanged
 * to categoryMultiSelectSelection for kind 0 or to applyCategoryItemSelection otherwise. The
 * constructor stores the set reference itself, so changes made to that set after construction are
 * seen by the handler.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import java.util.Set;

public final class QuickFilterSelection implements xs.a_2 {
    public final int kind;
    public final xs.l onChange;
    public final Set selected;
    public final String query;

    public QuickFilterSelection(xs.l function1, Set set, String query, int i) {
        this.kind = i;
        this.onChange = function1;
        this.selected = set;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        String query = this.query;
        Set set = this.selected;
        xs.l function1 = this.onChange;
        switch (this.kind) {
            case 0:
                return QuickFilterScreenKt.categoryMultiSelectSelection(function1, set, query);
            default:
                return QuickFilterScreenKt.applyCategoryItemSelection(function1, set, query);
        }
    }
}
