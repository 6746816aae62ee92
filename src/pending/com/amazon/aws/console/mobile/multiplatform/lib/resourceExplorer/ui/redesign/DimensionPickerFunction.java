/*
 * Adapts a stored set of dimensions, two Function1 handlers and two ints into a Function2 that
 * takes a Composer and an Integer of change flags. It forwards all of them to a DimensionPickerKt
 * function and returns that function's result unchanged: variant 0 calls showSelectedFilters, and
 * every other value calls renderSelectedFilters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import java.util.Set;

import r2.Composer;

import xs.Function1;
import xs.Function2;

public final class DimensionPickerFunction implements Function2 {
    public final int variant;
    public final Set dimensions;
    public final Function1 selectHandler;
    public final Function1 clearHandler;
    public final int primaryValue;
    public final int secondaryValue;

    public DimensionPickerFunction(Set dimensions, Function1 selectHandler, Function1 clearHandler, int primaryValue, int secondaryValue, int variant) {
        this.variant = variant;
        this.dimensions = dimensions;
        this.selectHandler = selectHandler;
        this.clearHandler = clearHandler;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // obj2 is unboxed here, so a null argument throws NullPointerException and a
                // non-Integer throws ClassCastException before anything is forwarded.
                int changed = (Integer) obj2;
                return DimensionPickerKt.showSelectedFilters(this.dimensions, this.selectHandler, this.clearHandler, this.primaryValue, this.secondaryValue, composer, changed);
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                return DimensionPickerKt.renderSelectedFilters(this.dimensions, this.selectHandler, this.clearHandler, this.primaryValue, this.secondaryValue, composer, changed);
            }
        }
    }
}
