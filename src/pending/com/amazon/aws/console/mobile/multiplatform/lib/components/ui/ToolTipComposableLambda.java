/*
 * Carries four captured values and a callback into one of two scoped composables. Kind 0 reads the
 * slots as a title, right and left text, and a tooltip state, and renders the tooltip content. Any
 * other kind reads them as a mutable state, a picker state, a time span and another mutable state,
 * and renders the time span menu. The casts in invoke, not the constructor's parameter names, fix
 * each slot's type for each kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.composable.fa_2;
import app.composable.ra_2;
import app.composable.ta_2;
import r2.Composer;
import r2.MutableState;
import xs.Function1;
import xs.Function3;

public final class ToolTipComposableLambda implements Function3 {
    public final Object valueA;
    public final Function1 callback;
    public final Object valueB;
    public final Object valueC;
    public final int kind;
    public final Object valueD;

    /**
     * Parameters land in valueA, valueB, valueC, callback and valueD in that order; callback is
     * the only value both targets receive without a cast.
     */
    public ToolTipComposableLambda(Object heading, Object index, Object mode, Function1 followupCallback, Object delegate, int kind) {
        this.kind = kind;
        this.valueA = heading;
        this.valueB = index;
        this.valueC = mode;
        this.callback = followupCallback;
        this.valueD = delegate;
    }
    @Override public Object invoke(Object o1_2, Object o2_2, Object o3_2) {
    switch (kind) {
        case 0: { String title = (String) valueA;
            String right_text = (String) valueB;
            String left_text = (String) valueC;
            ta_2 tooltipState = (ta_2) valueD;
            ra_2 scope = (ra_2) o1_2;
            Composer composer = (Composer) o2_2;
            // A null flag argument throws here, before the tooltip content runs.
            int changed = ((Integer) o3_2).intValue();
            return ACMAToolTipKt.tooltipContent(title, right_text, left_text, callback, tooltipState, scope, composer, changed);
        }
        default: { MutableState visibleState = (MutableState) valueA;
            fa_2 pickerState = (fa_2) valueB;
            cu.y_2 timeSpan = (cu.y_2) valueC;
            MutableState otherState = (MutableState) valueD;
            j1.z_2 scope = (j1.z_2) o1_2;
            Composer composer = (Composer) o2_2;
            int changed = ((Integer) o3_2).intValue();
            // The call order differs from the slot order: the callback goes between the time span
            // and otherState, with the scope, composer and flags last.
            return AbsoluteTimeSpanComponentKt.timeSpanMenuContent(visibleState, pickerState, timeSpan, callback, otherState, scope, composer, changed);
    }}}
}
