/*
 * Holds an xs.p_2 handler and an xs.l callback, and on invoke passes both to one of three
 * functions chosen by the selector. Selectors 0 and 1 go to
 * QueryGeneratorBottomSheetKt.onSendQueryClick and onSavedQueryClick, and any other value goes to
 * LogsInsightsSearchHeaderKt.clearSearchAction.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsSearchHeaderKt;

public final class HandlerActionSupplier implements xs.a_2 {
    /**
     * Neither reference is checked for null here. Both are passed straight through.
     */
    public final xs.l callback;
    public final xs.p_2 handler;
    public final int selector;

    public HandlerActionSupplier(xs.p_2 handler, xs.l callback, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        switch (selector) {
            case 0: {
                return QueryGeneratorBottomSheetKt.onSendQueryClick(this.handler, this.callback);
            }
            case 1: {
                return QueryGeneratorBottomSheetKt.onSavedQueryClick(this.handler, this.callback);
            }
            default: {
                return LogsInsightsSearchHeaderKt.clearSearchAction(this.handler, this.callback);
            }
        }
    }
}
