package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import r2.Composer;
import xs.Function2;

// Dispatches to one of the composer-only composable singletons, chosen by kind.
public final class ComposableSingletonDispatcher implements Function2 {
    /**
     * Selects the target in invoke; any value outside 0 to 14, including negatives, falls through
     * to the text field clear icon.
     */
    public final int kind;
    public ComposableSingletonDispatcher(int i) { this.kind = i; }
    @Override public Object invoke(Object c, Object i) {
        Composer comp = (Composer) c;
        // Unboxing throws NullPointerException if the second argument is null, and the cast throws
        // ClassCastException if it is not an Integer.
        int bits = (Integer) i;
        switch (kind) {
            // Each case forwards the composer and the caller's bits unchanged and returns whatever
            // the target returns.
            case 0: return ComposableSingletons$ACMAMenuSelectorKt.selectedIcon(comp, bits);
            case 1: return ComposableSingletons$ACMAMenuSelectorKt.expandIcon(comp, bits);
            case 2: return ComposableSingletons$ACMASegmentedButtonKt.checkIcon(comp, bits);
            case 3: return ComposableSingletons$AbsoluteTimeSpanComponentKt.startLabel(comp, bits);
            case 4: return ComposableSingletons$AbsoluteTimeSpanComponentKt.endLabel(comp, bits);
            case 5: return ComposableSingletons$AbsoluteTimeSpanComponentKt.timeZoneLabel(comp, bits);
            case 6: return ComposableSingletons$CustomTimeRangeSelectorView_androidKt.titleText(comp, bits);
            case 7: return ComposableSingletons$SearchBarUIKt.searchIcon(comp, bits);
            case 8: return ComposableSingletons$SearchBarUIKt.placeholderText(comp, bits);
            case 9: return ComposableSingletons$SearchBarUIKt.clearIcon(comp, bits);
            case 10: return ComposableSingletons$SearchBarWithChipsUIKt.searchIcon(comp, bits);
            case 11: return ComposableSingletons$SearchBarWithChipsUIKt.placeholderText(comp, bits);
            case 12: return ComposableSingletons$SearchBarWithChipsUIKt.clearIcon(comp, bits);
            case 13: return ComposableSingletons$SearchBarWithChipsUIKt.chipCloseIcon(comp, bits);
            case 14: return ComposableSingletons$TabBarUIKt.tabIndicator(comp, bits);
            default: return ComposableSingletons$TextFieldUIKt.clearIcon(comp, bits);
        }
    }
}
