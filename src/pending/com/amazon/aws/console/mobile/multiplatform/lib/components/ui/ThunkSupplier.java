/*
 * Runs one of six search-bar, chart-metric or tooltip helpers on a single stored Function0, picked
 * by variant, and returns whatever that helper returns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import xs.Function0;

public final class ThunkSupplier implements Function0 {
    public final int variant;
    public final Function0 action;

    public ThunkSupplier(int i, Function0 action) {
        this.variant = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 4 each name a helper; anything else, negatives included, reaches
        // invokeDismissAction.
        switch (this.variant) {
            case 0:
                return ACMASearchBarKt.invokeSearchAction(this.action);
            case 1:
                return ACMASearchBarKt.invokeClickAction(this.action);
            case 2:
                return ComposeChartMetricUIKt.invokeAction(this.action);
            case 3:
                return ComposeChartMetricUIKt.invokeCallback(this.action);
            case 4:
                return TooltipUIKt.invokeOptionalAction(this.action);
            default:
                return TooltipUIKt.invokeDismissAction(this.action);
        }
    }
}
