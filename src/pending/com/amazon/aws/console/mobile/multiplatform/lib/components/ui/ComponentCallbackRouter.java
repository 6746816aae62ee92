/*
 * Routes a one-argument callback to one of three handlers, each given the captured callback and
 * mutable state along with the argument. Kind 0 sends the argument to the expandable row's tap
 * toggle handler, kind 1 builds the row's expand/collapse semantics, and every other kind applies
 * a custom time range selection for the chart date picker.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import r2.MutableState;
import xs.Function1;

public final class ComponentCallbackRouter implements Function1 {
    public final int kind;
    public final MutableState state;
    public final Function1 callback;
    /**
     * The two-argument form fixes kind to 1, so instances built this way always produce the
     * semantics handler.
     */
    public ComponentCallbackRouter(Function1 callback, MutableState state) { this(callback, state, 1); }
    @Override public Object invoke(Object k) {
    switch (kind) {
        case 0: { m3.a_2 tapPosition = (m3.a_2) k;
            return ACMAExpandableRowKt$ACMAExpandableRow$2$1$1$1$1$1.onTapExpandToggle(callback, state, tapPosition);
        }
        case 1: { n4.a0_2 receiver = (n4.a0_2) k;
            return ACMAExpandableRowKt.expandCollapseSemantics(state, callback, receiver);
        }
        // Every kind other than 0 and 1 lands here, so a mismatched kind only shows up as a
        // ClassCastException when the argument is not a selection.
        default: { CustomTimeRangeSelectionState selection = (CustomTimeRangeSelectionState) k;
            return ComposeChartWithDatePickerKt.onCustomTimeRangeApplied(callback, state, selection);
    }} }
    public ComponentCallbackRouter(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }
}
