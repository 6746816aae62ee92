/*
 * Binds an int index to a Function1 callback as an action that takes no arguments. invoke picks
 * one of four helper functions by kind and hands each the callback and the index. Any other kind
 * calls the callback directly with the boxed index.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASegmentedButtonKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BillsScreenSlot implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int index;

    /**
     * Parameter order differs from field order: the first int becomes the index and the second
     * becomes the kind.
     */
    public BillsScreenSlot(int i, int i2, Function1 function1) {
        this.kind = i2;
        this.callback = function1;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BillsPageScreenKt.onTabSelectedIndex(this.callback, this.index);
            case 1:
                return ACMASegmentedButtonKt.invokeOnSegmentSelected(this.callback, this.index);
            case 2:
                return CostExplorerBodyKt.onIndexSelected(this.callback, this.index);
            case 3:
                return BillieCostChartComponentKt.groupedBarsContent(this.callback, this.index);
            default:
                // Fallback for kinds above 3: an index of 2 becomes callback.invoke(2), and Unit
                // is returned instead of the callback's result.
                this.callback.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
