/*
 * Zero-argument callback that passes the captured listener and two-level filter to
 * CostFilterSectionKt. It calls notifyTwoLevelFilterSelected when kind is 0 and
 * notifyTwoLevelFilterClick for any other kind, with the listener first in both.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CostTwoLevelFilterProvider implements Function0 {
    /**
     * Only 0 is distinguished; 1 or any other value takes the default branch.
     */
    public final int kind;
    public final Function1 listener;
    public final CostTwoLevelFilter filter;

    public CostTwoLevelFilterProvider(Function1 listener, CostTwoLevelFilter costTwoLevelFilter, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.filter = costTwoLevelFilter;
    }

    @Override
    public final Object invoke() {
        CostTwoLevelFilter costTwoLevelFilter = this.filter;
        Function1 listener = this.listener;
        switch (this.kind) {
            case 0:
                return CostFilterSectionKt.notifyTwoLevelFilterSelected(listener, costTwoLevelFilter);
            default:
                return CostFilterSectionKt.notifyTwoLevelFilterClick(listener, costTwoLevelFilter);
        }
    }
}
