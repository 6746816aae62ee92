/*
 * Wraps one captured value and, when invoked with a scope, composer and changed value, forwards to
 * renderQuickFilterLabel for kind 0 or to emptyStateItem for any other kind. It casts each
 * argument to the type that renderer takes.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import j1.g2;

import r2.o2_2;

public final class DualScreenLambda implements xs.q_2 {
    public final int kind;
    public final Object value;

    public DualScreenLambda(int i, Object value) {
        this.kind = i;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return QuickFilterScreenKt.renderQuickFilterLabel((String) this.value, (g2) scope, (r2.l) composer, ((Integer) changed).intValue());
            default:
                return ResourcesScreenKt.emptyStateItem((o2_2) this.value, (l1.b_2) scope, (r2.l) composer, ((Integer) changed).intValue());
        }
    }
}
