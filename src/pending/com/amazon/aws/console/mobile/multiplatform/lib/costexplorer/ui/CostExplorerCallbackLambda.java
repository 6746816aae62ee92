/*
 * Binds a click callback and a state holder into a no-argument callable that forwards both to one
 * of six callbacks in CostExplorerBodyKt, CostFilterSectionKt and BillieCostChartComponentKt. The
 * kind fixed at construction picks the target, with kinds 0 to 4 mapped one-to-one in switch
 * order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;

public final class CostExplorerCallbackLambda implements xs.a_2 {
    public final int kind;
    public final xs.l onClick;
    public final r2.v0 state;

    public CostExplorerCallbackLambda(xs.l onClick, r2.v0 state, int i) {
        this.kind = i;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CostExplorerBodyKt.bodyStateCallback(this.onClick, this.state);
            case 1:
                return CostFilterSectionKt.sectionStateCallback(this.onClick, this.state);
            case 2:
                return CostFilterSectionKt.sectionStateSecondaryCallback(this.onClick, this.state);
            case 3:
                return CostFilterSectionKt.sectionStateTertiaryCallback(this.onClick, this.state);
            case 4:
                return BillieCostChartComponentKt.chartFeedbackFooterAction(this.onClick, this.state);
            // Kind 5 and any value outside 0 to 4 reach chartStateCallback, so an unexpected kind
            // still calls a chart callback instead of failing.
            default:
                return BillieCostChartComponentKt.chartStateCallback(this.onClick, this.state);
        }
    }
}
