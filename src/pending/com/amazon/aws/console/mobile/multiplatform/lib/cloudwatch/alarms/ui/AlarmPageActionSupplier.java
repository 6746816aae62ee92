/*
 * Binds a CloudWatchAlarmViewModel to one of twenty parameterless page actions, so the action can
 * be handed out as a no-argument callback and run later. The selector is fixed at construction and
 * looked up in a switch on every invoke. Each branch passes only the view model to a
 * CloudWatchAlarmPageKt function and returns that function's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel;

public final class AlarmPageActionSupplier implements xs.a_2 {
    /**
     * Shared by every action. invoke never checks it for null, so the chosen function receives
     * whatever the constructor was given.
     */
    public final CloudWatchAlarmViewModel viewModel;
    /**
     * Values 0 to 18 each map to one action. Any other value, including negatives, runs
     * enableAutoSummarization, so an out-of-range selector is not rejected.
     */
    public final int selector;

    public AlarmPageActionSupplier(CloudWatchAlarmViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Copied into a local before the switch. The field is final, so the copy does not change
        // which branch a given instance takes.
        int selector = this.selector;
        switch (selector) {
            case 0: {
                return CloudWatchAlarmPageKt.dismissAutoSummarizationPrompt(this.viewModel);
            }
            case 1: {
                return CloudWatchAlarmPageKt.toggleAutoSummarizationSetting(this.viewModel);
            }
            case 2: {
                return CloudWatchAlarmPageKt.clearLogsError(this.viewModel);
            }
            case 3: {
                return CloudWatchAlarmPageKt.showLogGroupSelectionSheet(this.viewModel);
            }
            case 4: {
                return CloudWatchAlarmPageKt.logGraphTap(this.viewModel);
            }
            case 5: {
                return CloudWatchAlarmPageKt.logRelatedResourceNavigate(this.viewModel);
            }
            case 6: {
                return CloudWatchAlarmPageKt.retryLoadAvailableLogGroups(this.viewModel);
            }
            case 7: {
                return CloudWatchAlarmPageKt.dismissLogGroupSelection(this.viewModel);
            }
            case 8: {
                return CloudWatchAlarmPageKt.handleCustomQuerySubmit(this.viewModel);
            }
            case 9: {
                return CloudWatchAlarmPageKt.hideRelatedLogsSettingsSheet(this.viewModel);
            }
            case 10: {
                return CloudWatchAlarmPageKt.toggleAutoSummarization(this.viewModel);
            }
            case 11: {
                return CloudWatchAlarmPageKt.hideLogGroupSelectionSheet(this.viewModel);
            }
            case 12: {
                return CloudWatchAlarmPageKt.refreshAlarmData(this.viewModel);
            }
            case 13: {
                return CloudWatchAlarmPageKt.showQueryGeneratorSheet(this.viewModel);
            }
            case 14: {
                return CloudWatchAlarmPageKt.hideQueryGeneratorSheet(this.viewModel);
            }
            case 15: {
                return CloudWatchAlarmPageKt.generateQueryFromPrompt(this.viewModel);
            }
            case 16: {
                return CloudWatchAlarmPageKt.showQueryGeneratorSheetOnSavedQueriesTab(this.viewModel);
            }
            case 17: {
                return CloudWatchAlarmPageKt.cancelQuery(this.viewModel);
            }
            case 18: {
                return CloudWatchAlarmPageKt.openInLogsInsights(this.viewModel);
            }
            // Catch-all branch: a selector of 19 or -1 both land here rather than failing.
            default: {
                return CloudWatchAlarmPageKt.enableAutoSummarization(this.viewModel);
            }
        }
    }
}
