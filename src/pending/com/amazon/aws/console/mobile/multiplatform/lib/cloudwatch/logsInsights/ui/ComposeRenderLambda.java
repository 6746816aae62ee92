/*
 * Packs one captured value and a numeric selector into a three-argument callback, so that one
 * class can stand in for several composable content blocks. invoke casts its second and third
 * arguments to a Composer and an Integer, then lets the selector choose which screen helper
 * receives the captured value and the scope argument.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import layout.RowScope;

import lazy.LayoutScope;

import runtime.Composer;

import text.StyledText;

import functions.Function0;
import functions.Function3;

public final class ComposeRenderLambda implements Function3 {
    public final Object payload;
    /**
     * Selects the branch in invoke: 0 builds the title row, 1 the text button, and any other value
     * the query list item.
     */
    public final int kind;

    public ComposeRenderLambda(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (this.kind) {
            case 0:
                return LogsInsightsMainScreenKt.logsInsightsTitleRowContent((Function0) this.payload, (LayoutScope) obj, composer, intValue);
            case 1:
                return LogsInsightsMainScreenKt.textButtonContent((StyledText) this.payload, (RowScope) obj, composer, intValue);
            default:
                return QueriesSelectionScreenKt.queryListItemContent((String) this.payload, (LayoutScope) obj, composer, intValue);
        }
    }
}
