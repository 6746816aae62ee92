/*
 * Three-argument callback that holds one ExtendedColorScheme. Each call casts its arguments to g2,
 * r2.l and Integer and forwards them, with the scheme, to one of four CostFilterSectionKt button
 * functions chosen by switching_field, then returns that function's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;

import j1.g2;

import xs.q_2;

public final class ColorSchemeSectionContent implements q_2 {
    public final int switching_field;

    public final ACMAColors.ExtendedColorScheme colorScheme;

    public ColorSchemeSectionContent(ACMAColors.ExtendedColorScheme extendedColorScheme, int i) {
        this.switching_field = i;
        this.colorScheme = extendedColorScheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object unit;
        int i = this.switching_field;
        g2 g = (g2) obj;
        r2.l composer = (r2.l) obj2;
        // The third argument must be a non-null Integer, because it is unboxed before any branch
        // runs.
        int intValue = ((Integer) obj3).intValue();
        ACMAColors.ExtendedColorScheme extendedColorScheme = this.colorScheme;
        // Variants 0, 1 and 2 map to the two-level clear, value clear and value retry buttons. Any
        // other value, such as 3 or -1, reaches resourceClearButton.
        switch (i) {
            case 0:
                unit = CostFilterSectionKt.twoLevelClearButton(extendedColorScheme, g, composer, intValue);
                return unit;
            case 1:
                unit = CostFilterSectionKt.valueClearButton(extendedColorScheme, g, composer, intValue);
                return unit;
            case 2:
                unit = CostFilterSectionKt.valueRetryButton(extendedColorScheme, g, composer, intValue);
                return unit;
            default:
                unit = CostFilterSectionKt.resourceClearButton(extendedColorScheme, g, composer, intValue);
                return unit;
        }
    }
}
