/*
 * Sends a scope, composer and changed-flag triple to one of eleven scoped singletons. Most of them
 * supply button text for the absolute time span, the custom range selector and both search bars;
 * one supplies the back-to-top label. All three arguments are cast and unboxed before the switch,
 * so a bad argument fails before any target runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import r2.Composer;
import xs.Function3;

// Dispatches to one of the scoped composable singletons, chosen by kind.
public final class ComposableSingletonGroupDispatcher implements Function3 {
    public final int kind;
    /**
     * Kind 10 and every value outside 0 to 9 select the chips search bar's done text.
     */
    public ComposableSingletonGroupDispatcher(int i) { this.kind = i; }
    @Override public Object invoke(Object o1_2, Object o2_2, Object o3_2) {
        // Every target takes this same scope type, so one cast serves every branch.
        j1.g2 scope = (j1.g2) o1_2;
        Composer composer = (Composer) o2_2;
        // A null flag argument throws here, whatever the kind.
        int changed = ((Integer) o3_2).intValue();
        switch (kind) {
            case 0: return ComposableSingletons$AbsoluteTimeSpanComponentKt.cancelButtonText(scope, composer, changed);
            case 1: return ComposableSingletons$AbsoluteTimeSpanComponentKt.applyButtonText(scope, composer, changed);
            case 2: return ComposableSingletons$AbsoluteTimeSpanComponentKt.dateButtonText(scope, composer, changed);
            case 3: return ComposableSingletons$AbsoluteTimeSpanComponentKt.timeButtonText(scope, composer, changed);
            case 4: return ComposableSingletons$BackToTopButtonKt.backToTopLabel(scope, composer, changed);
            case 5: return ComposableSingletons$CustomTimeRangeSelectorView_androidKt.applyButtonText(scope, composer, changed);
            case 6: return ComposableSingletons$SearchBarUIKt.cancelButtonText(scope, composer, changed);
            case 7: return ComposableSingletons$SearchBarUIKt.searchButtonText(scope, composer, changed);
            case 8: return ComposableSingletons$SearchBarUIKt.filterButtonText(scope, composer, changed);
            case 9: return ComposableSingletons$SearchBarWithChipsUIKt.cancelButtonText(scope, composer, changed);
            default: return ComposableSingletons$SearchBarWithChipsUIKt.doneButtonText(scope, composer, changed);
        }
    }
}
