/*
 * Binds a Logs Insights view model to one of nine no-argument screen actions, which cover running,
 * cancelling, retrying and clearing a query, summarizing and dismissing results, and showing,
 * hiding or using the query generator. The action is chosen by kind each time the object is
 * invoked.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;

import functions.Function0;

public final class LogsInsightsMainActionHandler implements Function0 {
    public final LogsInsightsViewModel viewModel;
    public final int kind;

    public LogsInsightsMainActionHandler(LogsInsightsViewModel logsInsightsViewModel, int i) {
        this.kind = i;
        this.viewModel = logsInsightsViewModel;
    }

    @Override
    public final Object invoke() {
        // 0 runs the query, 1 cancels it, 2 summarizes results, 3 generates a query from the
        // prompt, 4 hides and 5 shows the generator sheet, 6 dismisses the summary, 7 retries, and
        // anything else clears the query.
        switch (this.kind) {
            case 0:
                return LogsInsightsMainScreenKt.runQuery(this.viewModel);
            case 1:
                return LogsInsightsMainScreenKt.cancelQuery(this.viewModel);
            case 2:
                return LogsInsightsMainScreenKt.summarizeResults(this.viewModel);
            case 3:
                return LogsInsightsMainScreenKt.onGenerateQueryFromPrompt(this.viewModel);
            case 4:
                return LogsInsightsMainScreenKt.onHideQueryGeneratorSheet(this.viewModel);
            case 5:
                return LogsInsightsMainScreenKt.onShowQueryGeneratorSheet(this.viewModel);
            case 6:
                return LogsInsightsMainScreenKt.dismissSummary(this.viewModel);
            case 7:
                return LogsInsightsMainScreenKt.retryQuery(this.viewModel);
            default:
                return LogsInsightsMainScreenKt.clearQuery(this.viewModel);
        }
    }
}
