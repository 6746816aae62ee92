/*
 * Carries the arguments of a cost chart click so it can be invoked later without parameters. Mode
 * 0 calls BillieCostChartComponentKt.onCostBarClick and any other mode calls onCostLegendClick,
 * both with the same index, callback, label, amount and chart data.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import r2.v0;

import xs.p_2;

public final class CostChartLambda2 implements xs.a_2 {
    public final int mode;
    public final v0 chartData;
    public final int index;
    public final p_2 callback;
    public final String label;
    public final double amount;

    public CostChartLambda2(int index, p_2 callback, String label, double amount, v0 chartData, int mode) {
        this.mode = mode;
        this.index = index;
        this.callback = callback;
        this.label = label;
        this.amount = amount;
        this.chartData = chartData;
    }

    @Override
    public Object invoke() {
        // Fields are copied to locals once, and both branches receive the same five values in the
        // same order.
        int mode = this.mode;
        v0 chartData = this.chartData;
        double amount = this.amount;

        String label = this.label;
        int index = this.index;
        p_2 callback = this.callback;

        Object result;
        switch (mode) {
            case 0: {
                result = BillieCostChartComponentKt.onCostBarClick(index, callback, label, amount, chartData);
                break;
            }

            default: {
                result = BillieCostChartComponentKt.onCostLegendClick(index, callback, label, amount, chartData);
            }
        }

        return result;
    }
}
