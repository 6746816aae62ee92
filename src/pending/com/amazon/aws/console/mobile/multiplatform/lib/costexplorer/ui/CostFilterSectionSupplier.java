/*
 * Zero-argument callback that passes the change callback, the captured key set and the p4.a_2
 * state to CostFilterSectionKt. It calls selectAllResourcesChanged when kind is 0 and
 * notifySelectAllChanged for any other kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CostFilterSectionSupplier implements Function0 {
    public final int kind;
    public final Function2 onChange;
    public final Set keys;
    public final p4.a_2 state;

    public CostFilterSectionSupplier(Function2 onChange, Set set, p4.a_2 state, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.keys = set;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Set set = this.keys;
        p4.a_2 state = this.state;
        Function2 onChange = this.onChange;
        switch (this.kind) {
            case 0:
                // Both callees take the callback, the set and then the state, in that order.
                return CostFilterSectionKt.selectAllResourcesChanged(onChange, set, state);
            default:
                return CostFilterSectionKt.notifySelectAllChanged(onChange, set, state);
        }
    }
}
