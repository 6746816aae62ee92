/*
 * Three-argument item content for the filter section. It captures the item list, selection
 * callback, color scheme and selected set, and forwards them all to CostFilterSectionKt on each
 * call with an l1.b_2 scope, a Composer and an int. Kind 0 calls o and any other kind calls g,
 * with identical arguments.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import androidx.compose.runtime.Composer;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable item content of the filter section; kind selects the CostFilterSection renderer.
public final class CostFilterSectionRenderer implements Function3 {
    public final int kind;
    public final List items;
    public final Function2 onSelect;
    public final ACMAColors.ExtendedColorScheme colorScheme;
    public final Set selected;

    public CostFilterSectionRenderer(List list, Function2 onSelect, ACMAColors.ExtendedColorScheme extendedColorScheme, Set set, int kind) {
        this.kind = kind;
        this.items = list;
        this.onSelect = onSelect;
        this.colorScheme = extendedColorScheme;
        this.selected = set;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = this.items;
        Function2 onSelect = this.onSelect;
        ACMAColors.ExtendedColorScheme extendedColorScheme = this.colorScheme;
        Set set = this.selected;
        // Both callees get the captured values in the same order, so changing kind only changes
        // which function renders them.
        switch (this.kind) {
            case 0:
                l1.b_2 scope = (l1.b_2) obj;
                Composer composer = (Composer) obj2;
                // Unboxing throws NullPointerException on a null int argument, and the scope and
                // composer fail with ClassCastException if they have other types.
                int intValue = ((Integer) obj3).intValue();
                return CostFilterSectionKt.o(list, onSelect, extendedColorScheme, set, scope, composer, intValue);
            default:
                l1.b_2 scope2 = (l1.b_2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return CostFilterSectionKt.g(list, onSelect, extendedColorScheme, set, scope2, composer2, intValue2);
        }
    }
}
