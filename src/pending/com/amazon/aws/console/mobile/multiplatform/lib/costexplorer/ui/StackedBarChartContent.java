/*
 * Two-argument callback that draws a bar tooltip from a stored value, label and index, choosing
 * between two barTooltipContent functions by switching_field.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;

import xs.p_2;

public final class StackedBarChartContent implements p_2 {
    public final int switching_field;

    public final double barValue;
    public final String barLabel;
    public final int barIndex;

    /**
     * The double-first argument order fixes variant 0, which uses CostStackedBarChartKt.
     */
    public StackedBarChartContent(double d, String str, int i) {
        this.switching_field = 0;
        this.barValue = d;
        this.barLabel = str;
        this.barIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit;
        r2.l composer = (r2.l) obj;
        int intValue = ((Integer) obj2).intValue();
        // Only 0 and 1 are ever stored, since neither constructor takes a variant.
        switch (this.switching_field) {
            case 0:
                unit = CostStackedBarChartKt.barTooltipContent(this.barValue, this.barLabel, this.barIndex, composer, intValue);
                break;
            default:
                unit = BillieCostChartComponentKt.barTooltipContent(this.barValue, this.barLabel, this.barIndex, composer, intValue);
                break;
        }
        return unit;
    }

    /**
     * The String-first order fixes variant 1, so new StackedBarChartContent("x", 3.0, 2) routes to
     * BillieCostChartComponentKt while new StackedBarChartContent(3.0, "x", 2) does not. Both
     * targets receive value, label and index in the same order.
     */
    public StackedBarChartContent(String str, double d, int i) {
        this.switching_field = 1;
        this.barLabel = str;
        this.barValue = d;
        this.barIndex = i;
    }
}
