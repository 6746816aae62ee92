/*
 * Holds a time range selection state, a change callback and a mutable state, and on invoke
 * forwards them with the composer and change flags to one of two selector content functions,
 * chosen by kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MetricsScreenUIKt;

public final class CustomTimeRangeContent implements xs.p_2 {
    public final int kind;
    public final CustomTimeRangeSelectionState selectionState;
    public final xs.l onSelectionChange;
    public final r2.v0 mutableState;

    public CustomTimeRangeContent(CustomTimeRangeSelectionState selectionState, xs.l onSelectionChange,
            r2.v0 mutableState, int kind) {
        this.kind = kind;
        this.selectionState = selectionState;
        this.onSelectionChange = onSelectionChange;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        r2.l composer = (r2.l) composerArg;
        int changed = (Integer) changedArg;
        // Only kind 0 picks the chart date picker variant. Every other value, negatives included,
        // falls to the metrics screen variant, and both get the same five arguments unchanged.
        switch (kind) {
            case 0:
                return ComposeChartWithDatePickerKt.customTimeRangeSelectorContent(selectionState, onSelectionChange,
                        mutableState, composer, changed);
            default:
                return MetricsScreenUIKt.metricsTimeRangeSelectorContent(selectionState, onSelectionChange,
                        mutableState, composer, changed);
        }
    }
}
