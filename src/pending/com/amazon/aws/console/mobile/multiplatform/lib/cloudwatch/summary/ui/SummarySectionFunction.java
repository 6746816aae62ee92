/*
 * Routes a single w_2 argument to one of three handlers chosen by kind, passing each the same
 * captured callback and viewState and returning the handler's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.ui.RecentResourcesWidgetKt;

import app.ui.lambdas.w_2;

import kotlin.jvm.functions.Function1;

public final class SummarySectionFunction implements Function1 {
    public final Function1 callback;
    // Selects which lambda body runs.
    public final int kind;
    public final c5.c viewState;

    /**
     * kind is chosen by the caller; 0 and 1 select their own handlers and every other value
     * selects the recent resources menu.
     */
    public SummarySectionFunction(Function1 callback, c5.c viewState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj is cast to w_2 in every branch, so an argument of another type throws
        // ClassCastException before any handler runs.
        switch (this.kind) {
            case 0:
                return CloudWatchSummaryWidgetKt.invokeRunCallback(this.callback, this.viewState, (w_2) obj);
            case 1:
                return CostExplorerPromptSectionKt.onChipClick(this.callback, this.viewState, (w_2) obj);
            default:
                return RecentResourcesWidgetKt.invokeMaterialBottomSheetMenu(this.callback, this.viewState, (w_2) obj);
        }
    }
}
