/*
 * Holds an index and a state holder, and forwards both to one of six toggle or select functions
 * each time it is invoked. The constructor fixes $id, and invoke switches on it on every call, so
 * a given instance always reaches the same target with the same captured values.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SearchBarUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SearchBarWithChipsUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostStackedBarChartKt;

import r2.v0;

/** No-argument lambda over an index and a state holder; {@code $id} selects the target. */
public final class FeedComponentThunk implements xs.a_2 {
    public final int $id;
    public final int $index;
    public final v0 $state$delegate;

    public FeedComponentThunk(int $index, v0 state, int $id) {
        this.$id = $id;
        this.$index = $index;
        this.$state$delegate = state;
    }

    @Override // xs.a_2
    public final Object invoke() {
        // Ids 0 through 4 have their own targets. Any other id, not only 5, falls through to the
        // chart column toggle.
        return switch (this.$id) {
            case 0 -> FeedDebugPanelKt.selectTab(this.$index, this.$state$delegate);
            case 1 -> SearchBarUIKt.toggleFilterSelection(this.$index, this.$state$delegate);
            case 2 -> SearchBarUIKt.toggleFilterChipSelection(this.$index, this.$state$delegate);
            case 3 -> SearchBarWithChipsUIKt.toggleFilterIndex(this.$index, this.$state$delegate);
            case 4 -> SearchBarWithChipsUIKt.toggleFilterIndexRow(this.$index, this.$state$delegate);
            default -> CostStackedBarChartKt.toggleSelectedColumn(this.$index, this.$state$delegate);
        };
    }
}
