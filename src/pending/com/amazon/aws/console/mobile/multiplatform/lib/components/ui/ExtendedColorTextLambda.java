/*
 * Pairs an extended colour scheme with a text string. When called with a composer and boxed int
 * flags, it renders them either as a search-bar placeholder or as selected filter-chip content.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import r2.Composer;
import xs.Function2;

public final class ExtendedColorTextLambda implements Function2 {
    public final int variant;
    public final ACMAColors.ExtendedColorScheme colorScheme;
    public final String text;

    public ExtendedColorTextLambda(ACMAColors.ExtendedColorScheme extendedColorScheme, String str, int i) {
        this.variant = i;
        this.colorScheme = extendedColorScheme;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the placeholder; every other variant renders the chip content.
        switch (this.variant) {
            case 0:
                return ACMASearchBarKt.renderSearchPlaceholder(this.colorScheme, this.text, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ChipListBottomSheetKt.selectedFilterChipContent(this.colorScheme, this.text, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
