/*
 * Wraps a CountSource as a no-argument action that returns its count boxed as an Integer. Every
 * variant calls count() at invoke time, so each call sees the current value.
 */
package app.notifications.ui;

import functions.VoidAction;

import pager.CountSource;

public final class CountProvider implements VoidAction {
    public final int variant;
    public final CountSource provider;

    public CountProvider(CountSource countSource, int i) {
        this.variant = i;
        this.provider = countSource;
    }

    @Override // functions.VoidAction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Integer.valueOf(this.provider.count());
            case 1:
                return Integer.valueOf(this.provider.count());
            default:
                return Integer.valueOf(this.provider.count());
        }
    }
}
