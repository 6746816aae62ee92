/*
 * Adapts a one-argument callback that receives an n4.a0_2 value. The captured text and that value
 * go to CostExplorerBodyKt.u when kind is 0, and to CostStackedBarChartKt.l for any other kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import kotlin.jvm.functions.Function1;

public final class CostChartDataHandler implements Function1 {
    public final int kind;
    public final String text;

    public CostChartDataHandler(String str, int kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.text;
        switch (this.kind) {
            case 0:
                return CostExplorerBodyKt.u(str, (n4.a0_2) obj);
            default:
                return CostStackedBarChartKt.l(str, (n4.a0_2) obj);
        }
    }
}
