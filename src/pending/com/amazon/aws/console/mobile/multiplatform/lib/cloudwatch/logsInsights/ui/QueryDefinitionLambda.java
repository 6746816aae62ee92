/*
 * Captures a saved query definition as a two-argument composable that draws either its label or
 * its description, passing the Composer and the unboxed Integer through.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition;

import runtime.Composer;

import functions.Function2;

public final class QueryDefinitionLambda implements Function2 {
    public final QueryDefinition definition;
    public final int kind;

    public QueryDefinitionLambda(QueryDefinition queryDefinition, int i) {
        this.kind = i;
        this.definition = queryDefinition;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // 0 draws the label, and any other kind draws the description.
        switch (this.kind) {
            case 0:
                return QueriesSelectionScreenKt.queryDefinitionLabel(this.definition, composer, intValue);
            default:
                return QueriesSelectionScreenKt.queryDefinitionDescription(this.definition, composer, intValue);
        }
    }
}
