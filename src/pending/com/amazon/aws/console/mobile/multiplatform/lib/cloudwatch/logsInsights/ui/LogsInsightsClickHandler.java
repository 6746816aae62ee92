/*
 * Binds a Logs Insights view model to one of eleven single-argument event callbacks. invoke casts
 * the incoming value to the type that the chosen handler expects, such as a log group class, a
 * rating, a string or a boolean, and forwards it with the view model. The caller must pair each
 * kind with events of the matching type, or the cast fails.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating;

import functions.Function1;

public final class LogsInsightsClickHandler implements Function1 {
    public final LogsInsightsViewModel viewModel;
    public final int kind;

    public LogsInsightsClickHandler(LogsInsightsViewModel logsInsightsViewModel, int i) {
        this.kind = i;
        this.viewModel = logsInsightsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 9 map one to one to the cases below. Any other value, including a negative
        // one, falls to rateQuerySummary.
        switch (this.kind) {
            case 0:
                return LogsInsightsKt.selectLogGroupClass(this.viewModel, (LogGroupClass) obj);
            case 1:
                return LogsInsightsMainScreenKt.rateQueryResultsSummary(this.viewModel, (CustomerRating) obj);
            case 2:
                // Kinds 2 and 3 both take a String and pass it to two different share handlers.
                return LogsInsightsMainScreenKt.shareSummaryTextAction(this.viewModel, (String) obj);
            case 3:
                return LogsInsightsMainScreenKt.onShareSummaryText(this.viewModel, (String) obj);
            case 4:
                return LogsInsightsMainScreenKt.onQueryTextChanged(this.viewModel, (String) obj);
            case 5:
                // Unboxes the argument, so a null Boolean throws NullPointerException instead of
                // reaching the handler.
                return LogsInsightsMainScreenKt.onUseGeneratedQuery(this.viewModel, ((Boolean) obj).booleanValue());
            case 6:
                return LogsInsightsMainScreenKt.onQueryGeneratorRating(this.viewModel, (CustomerRating) obj);
            case 7:
                return LogsInsightsMainScreenKt.onSelectSavedQuery(this.viewModel, (String) obj);
            case 8:
                return LogsInsightsMainScreenKt.onQueryGeneratorPromptChanged(this.viewModel, (String) obj);
            case 9:
                return LogsInsightsMainScreenKt.onQueryGeneratorQueryChanged(this.viewModel, (String) obj);
            default:
                return LogsInsightsMainScreenKt.rateQuerySummary(this.viewModel, (CustomerRating) obj);
        }
    }
}
