/*
 * Binds a DashboardViewModel and a CloudWatchSummaryConfig to one of seven click handlers, so a
 * composable can take a no-argument callback. invoke dispatches on kind and returns the handler's
 * result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.dashboard.viewModel.DashboardViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model.CloudWatchSummaryConfig;

import kotlin.jvm.functions.Function0;

public final class SummaryWidgetThunk implements Function0 {
    // Selects which click handler runs.
    public final int kind;
    public final CloudWatchSummaryConfig config;
    public final DashboardViewModel viewModel;

    /**
     * kind 0 to 5 select the dashboard, log insights, logs, alarms, alarm row and insufficient
     * data row handlers; any other value selects the panel handler.
     */
    public SummaryWidgetThunk(DashboardViewModel viewModel, CloudWatchSummaryConfig config, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // Each handler receives the same captured viewModel and config, so one instance always
        // targets the configuration it was built with.
        switch (this.kind) {
            case 0:
                return CloudWatchSummaryWidgetKt.onDashboardClicked(this.viewModel, this.config);
            case 1:
                return CloudWatchSummaryWidgetKt.onLogInsightsClicked(this.viewModel, this.config);
            case 2:
                return CloudWatchSummaryWidgetKt.onLogsClicked(this.viewModel, this.config);
            case 3:
                return CloudWatchSummaryWidgetKt.onAlarmsClicked(this.viewModel, this.config);
            case 4:
                return CloudWatchSummaryWidgetKt.onAlarmRowClicked(this.viewModel, this.config);
            case 5:
                return CloudWatchSummaryWidgetKt.onInsufficientDataRowClicked(this.viewModel, this.config);
            default:
                return CloudWatchSummaryWidgetKt.onPanelClicked(this.viewModel, this.config);
        }
    }
}
