/*
 * Keeps one selector and one captured value, and on invoke passes that value plus the three call
 * arguments to one of four functions. Each argument is cast to the type its target takes, and the
 * int argument is unboxed. Selectors 0 to 2 each pick a fixed target; every other value goes to
 * renderTabIndicator.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import java.util.List;

// Three-argument composable lambda that forwards the captured value to the function picked by the selector.
public final class ComponentBinder implements xs.q_2 {
    /**
     * Final and set only by the constructor, so an instance calls the same target every time;
     * negative or large values all land in the default branch.
     */
    public final int selector;
    public final Object value;

    public ComponentBinder(int selector, Object value) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (selector) {
            case 0:
                // The third argument must be a non-null Integer; a null throws
                // NullPointerException when unboxed, and any other type throws ClassCastException.
                return ACMAExpandableRowKt.ACMAExpandableRowDetails((xs.p_2) value,
                        (a1.m0) a, (r2.l) b, ((Integer) c).intValue());
            case 1:
                return AbsoluteTimeSpanComponentKt.DatePickerContent((n2.w2_2) value,
                        (j1.z_2) a, (r2.l) b, ((Integer) c).intValue());
            case 2:
                return HeaderUIKt.dropdownItemContent((String) value,
                        (j1.g2) a, (r2.l) b, ((Integer) c).intValue());
            default:
                return TabBarUIKt.renderTabIndicator((o1.z_2) value,
                        (List) a, (r2.l) b, ((Integer) c).intValue());
        }
    }
}
