/*
 * Adapts a no-argument action that forwards a captured callback, label and key to one of two
 * QuickFilterScreenKt handlers and returns that handler's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import xs.p_2;

public final class CollapsibleFiltersAction implements xs.a_2 {
    public final int kind;
    public final p_2 callback;
    public final String key;
    public final String label;

    /**
     * Label precedes key in this constructor, and the handlers receive them in that same order.
     * Any kind other than 0 uses onFilterAction2.
     */
    public CollapsibleFiltersAction(p_2 callback, String label, String key, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.label = label;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return QuickFilterScreenKt.onFilterAction1(this.callback, this.label, this.key);
            default:
                return QuickFilterScreenKt.onFilterAction2(this.callback, this.label, this.key);
        }
    }
}
