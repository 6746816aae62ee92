/*
 * Turns a boxed long into text for the captured chart metrics: kind 0 formats it as a time label,
 * and any other kind as a time tick.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import xs.Function1;

public final class ComposeChartMetricCallback implements Function1 {
    public final int kind;
    public final cu.d0_2 chartMetrics;
    public ComposeChartMetricCallback(cu.d0_2 chartMetrics, int kind) {
        this.kind = kind;
        this.chartMetrics = chartMetrics;
    }
    @Override public Object invoke(Object k) {
        // The value is unboxed before the switch, so a null or non-Long argument fails for every
        // kind.
        long value = ((Long) k).longValue();
    switch (kind) {
        case 0: return ComposeChartMetricUIKt.formatTimeLabel(chartMetrics, value);
        default: return ComposeChartMetricUIKt.formatTimeTick(chartMetrics, value);
    }}
}
