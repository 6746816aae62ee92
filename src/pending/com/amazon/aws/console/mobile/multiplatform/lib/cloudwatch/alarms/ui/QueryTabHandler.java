/*
 * Passes a stored content function and v0, together with the single event it receives, to one of
 * four handlers chosen by kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueriesSelectionScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueryTab;

import r2.v0;

public final class QueryTabHandler implements xs.l {
    public final int kind;
    public final xs.p_2 content;
    public final v0 state;

    public QueryTabHandler(xs.p_2 content, v0 state, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 cast the argument to l3.c0, while any other kind casts it to
                // QueryTab, so the argument's type must match the kind.
                return QueryGeneratorBottomSheetKt.onQueryInputEvent(this.content, this.state, (l3.c0) argument);
            case 1:
                return QueryGeneratorBottomSheetKt.onQueryTextEvent(this.content, this.state, (l3.c0) argument);
            case 2:
                return RelatedLogsKt.onRelatedLogsTextEvent(this.content, this.state, (l3.c0) argument);
            default:
                return QueriesSelectionScreenKt.selectQueryTab(this.content, this.state, (QueryTab) argument);
        }
    }
}
