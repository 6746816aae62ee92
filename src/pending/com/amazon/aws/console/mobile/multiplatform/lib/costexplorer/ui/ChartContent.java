/*
 * Two-argument callback that draws a chart legend. It casts its arguments to r2.l and Integer,
 * then passes the stored chart data and index with them to one of two chartLegendContent
 * functions, chosen by switching_field.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;

import j1.t_2;

import xs.p_2;

public final class ChartContent implements p_2 {
    public final int switching_field;

    public final t_2 chartData;
    public final int chartIndex;

    /**
     * The second int sets the variant and the first sets the chart index, so callers must keep
     * that order.
     */
    public ChartContent(t_2 chartData, int i, int i2) {
        this.switching_field = i2;
        this.chartData = chartData;
        this.chartIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit;
        int variant = this.switching_field;
        r2.l composer = (r2.l) obj;
        int intValue = ((Integer) obj2).intValue();
        // Only 0 selects CostStackedBarChartKt; every other value, such as 1 or -1, falls through
        // to BillieCostChartComponentKt.
        switch (variant) {
            case 0:
                unit = CostStackedBarChartKt.chartLegendContent(this.chartData, this.chartIndex, composer, intValue);
                break;
            default:
                unit = BillieCostChartComponentKt.chartLegendContent(this.chartData, this.chartIndex, composer, intValue);
                break;
        }
        return unit;
    }
}
