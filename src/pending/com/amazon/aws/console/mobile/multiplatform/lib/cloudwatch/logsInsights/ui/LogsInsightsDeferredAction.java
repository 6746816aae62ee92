/*
 * Captures a navigator and a Logs Insights view model as a no-argument action that opens either
 * the log groups search or the queries list. Both are available from the queries list and from the
 * query results flows, and kind selects which one runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;

import navigation.Navigator;

import functions.Function0;

public final class LogsInsightsDeferredAction implements Function0 {
    public final LogsInsightsViewModel viewModel;
    public final Navigator state;
    public final int kind;

    /**
     * The navigator comes first in the parameter list and is stored in the field named state.
     */
    public LogsInsightsDeferredAction(Navigator navigator, LogsInsightsViewModel logsInsightsViewModel, int i) {
        this.kind = i;
        this.state = navigator;
        this.viewModel = logsInsightsViewModel;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 open from the queries list, 2 from the query results, and any other value opens
        // the queries list from the query results.
        switch (this.kind) {
            case 0:
                return LogsInsightsKt.queriesListOpenLogGroupsSearch(this.state, this.viewModel);
            case 1:
                return LogsInsightsKt.queriesListOpenQueriesList(this.state, this.viewModel);
            case 2:
                return LogsInsightsKt.queryResultsOpenLogGroupsSearch(this.state, this.viewModel);
            default:
                return LogsInsightsKt.queryResultsOpenQueriesList(this.state, this.viewModel);
        }
    }
}
