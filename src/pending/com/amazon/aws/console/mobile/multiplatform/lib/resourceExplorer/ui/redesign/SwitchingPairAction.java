/*
 * Holds two v0 states and, on invoke, passes both in constructor order to resetSelectionState when
 * kind is 0, or to resetCustomInput for any other kind; note the constructor takes kind last.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import r2.v0;

public final class SwitchingPairAction implements xs.a_2 {
    public final int kind;
    public final v0 that;
    public final v0 other;

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> DimensionPickerKt.resetSelectionState(this.that, this.other);
            default -> DimensionPickerKt.resetCustomInput(this.that, this.other);
        };
    }

    public SwitchingPairAction(v0 first, v0 second, int value) {
        this.kind = value;
        this.that = first;
        this.other = second;
    }
}
