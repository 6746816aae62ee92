/*
 * Supplies a three-argument slot callback over two stored values whose types depend on kind. Kind
 * 0 casts them to a color scheme and a DimensionType for
 * DimensionPickerKt.renderCustomInputPlaceholder with a g2 scope. Any other kind casts them to a
 * String and an xs.a_2 for SearchSuggestionsOverlayKt.fallbackSearchItem with an l1.b_2 scope. The
 * composer and changed arguments pass through cast to r2.l and Integer.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;

import j1.g2;

public final class SwitchingTriFunction implements xs.q_2 {
    public final int kind;
    public final Object first;
    public final Object that;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Object composableSlot;
        Object result;
        switch (this.kind) {
            case 0:
                composableSlot = DimensionPickerKt.renderCustomInputPlaceholder((ACMAColors.ExtendedColorScheme) this.first, (DimensionType) this.that, (g2) scope, (r2.l) composer, (Integer) changed);
                result = composableSlot;
                break;
            default:
                composableSlot = SearchSuggestionsOverlayKt.fallbackSearchItem((String) this.first, (xs.a_2) this.that, (l1.b_2) scope, (r2.l) composer, (Integer) changed);
                result = composableSlot;
                break;
        }
        return result;
    }

    public SwitchingTriFunction(int value, Object obj, Object obj2) {
        this.kind = value;
        this.first = obj;
        this.that = obj2;
    }
}
