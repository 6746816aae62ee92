/*
 * Routes a one-argument text callback: the String it receives, together with the stored v0, goes
 * to one of three change handlers by kind. Any kind other than 0 or 1 reaches the related-logs
 * handler.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import r2.v0;

public final class QueryStringHandler implements xs.l {
    public final int kind;
    public final v0 state;

    public QueryStringHandler(int kind, v0 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object text) {
        switch (this.kind) {
            case 0:
                return QueryGeneratorBottomSheetKt.onQueryInputChanged((String) text, this.state);
            case 1:
                return QueryGeneratorBottomSheetKt.onQueryTextChanged((String) text, this.state);
            default:
                return RelatedLogsKt.onRelatedLogsTextChanged((String) text, this.state);
        }
    }
}
