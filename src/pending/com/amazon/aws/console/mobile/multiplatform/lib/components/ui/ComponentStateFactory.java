/*
 * Produces a value from no input by calling one of nine initializers picked by variant:
 * ACMADropdownMenuKt.f for 0, six ACMASearchBarKt functions for 1 to 6, ACMAToolTipKt.f for 7 and
 * HeaderUIKt.c otherwise.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

/** No-argument factory; {@code variant} selects which component's initializer runs. */
public final class ComponentStateFactory implements xs.a_2 {
    public final int variant;

    public ComponentStateFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ACMADropdownMenuKt.f();
            case 1:
                return ACMASearchBarKt.a();
            case 2:
                return ACMASearchBarKt.n();
            case 3:
                return ACMASearchBarKt.c();
            case 4:
                return ACMASearchBarKt.u();
            case 5:
                return ACMASearchBarKt.k();
            case 6:
                return ACMASearchBarKt.e();
            case 7:
                return ACMAToolTipKt.f();
            // Any value outside 0 to 7, such as 8 or -1, lands here.
            default:
                return HeaderUIKt.c();
        }
    }
}
