/*
 * Defers a call on one DimensionType: invoke passes the stored xs.l and the dimension to
 * DimensionPickerKt.invokeTypeSelection when kind is 0, or to invokeTypeRemoval for any other
 * kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

public final class SwitchingSupplier implements xs.a_2 {
    public final int kind;
    public final xs.l that;
    public final DimensionType dimension;

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> DimensionPickerKt.invokeTypeSelection(this.that, this.dimension);
            default -> DimensionPickerKt.invokeTypeRemoval(this.that, this.dimension);
        };
    }

    public SwitchingSupplier(xs.l function1, DimensionType dimension, int value) {
        this.kind = value;
        this.that = function1;
        this.dimension = dimension;
    }
}
