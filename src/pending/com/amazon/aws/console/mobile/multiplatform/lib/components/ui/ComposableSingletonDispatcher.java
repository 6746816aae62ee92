/*
 * Sends a composer and changed-flag pair to one of sixteen content singletons grouped by
 * component: the menu selector, segmented button, absolute time span, custom time range selector,
 * the two search bars, the tab bar, and the text field. Each call unboxes the flag argument once
 * and passes both values on untouched, returning whatever the chosen singleton returns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import r2.Composer;
import xs.Function2;

// Dispatches to one of the composer-only composable singletons, chosen by kind.
public final class ComposableSingletonDispatcher implements Function2 {
    /**
     * Selects the target in invoke; any value outside 0 to 14, including negatives, falls through
     * to the text field's action content.
     */
    public final int kind;
    /**
     * kind never changes after construction, so one instance always draws the same content.
     */
    public ComposableSingletonDispatcher(int i) { this.kind = i; }
    @Override public Object invoke(Object c, Object i) {
        Composer comp = (Composer) c;
        // Unboxing happens before the switch, so a null flag argument throws before any target
        // runs.
        int bits = (Integer) i;
        // Cases are grouped by component: 0–1 menu selector, 2 segmented button, 3–5 time span, 6
        // range selector, 7–9 search bar, 10–13 chips search bar, 14 tab bar.
        switch (kind) {
            case 0: return ComposableSingletons$ACMAMenuSelectorKt.menuSelectorIconContent(comp, bits);
            case 1: return ComposableSingletons$ACMAMenuSelectorKt.emptyMenuSelectorContent(comp, bits);
            case 2: return ComposableSingletons$ACMASegmentedButtonKt.segmentedButtonEmptyContent(comp, bits);
            case 3: return ComposableSingletons$AbsoluteTimeSpanComponentKt.absoluteTimeSpanContent(comp, bits);
            case 4: return ComposableSingletons$AbsoluteTimeSpanComponentKt.placeholderContent(comp, bits);
            case 5: return ComposableSingletons$AbsoluteTimeSpanComponentKt.emptyTimeSpanContent(comp, bits);
            case 6: return ComposableSingletons$CustomTimeRangeSelectorView_androidKt.closeIconContent(comp, bits);
            case 7: return ComposableSingletons$SearchBarUIKt.searchIconContent(comp, bits);
            case 8: return ComposableSingletons$SearchBarUIKt.clearIconContent(comp, bits);
            case 9: return ComposableSingletons$SearchBarUIKt.filterTitleContent(comp, bits);
            case 10: return ComposableSingletons$SearchBarWithChipsUIKt.searchWithChipsIconContent(comp, bits);
            case 11: return ComposableSingletons$SearchBarWithChipsUIKt.clearSearchIconContent(comp, bits);
            case 12: return ComposableSingletons$SearchBarWithChipsUIKt.chipsSearchContent(comp, bits);
            case 13: return ComposableSingletons$SearchBarWithChipsUIKt.filterWithChipsTitleContent(comp, bits);
            case 14: return ComposableSingletons$TabBarUIKt.tabBarContent(comp, bits);
            default: return ComposableSingletons$TextFieldUIKt.textFieldActionContent(comp, bits);
        }
    }
}
