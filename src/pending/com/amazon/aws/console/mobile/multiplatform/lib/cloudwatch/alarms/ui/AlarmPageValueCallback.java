/*
 * Adapts seventeen single-value updates on a CloudWatchAlarmViewModel into one-argument callbacks.
 * The selector chosen at construction decides which CloudWatchAlarmPageKt function runs. invoke
 * casts the incoming value to that function's parameter type (a time frame, custom range, metric,
 * log group, view name, rating, String or Boolean) and returns the function's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating;

public final class AlarmPageValueCallback implements xs.l {
    public final CloudWatchAlarmViewModel viewModel;
    /**
     * 0 to 15 pick fixed branches. Every other value, such as 16 or 99, reaches
     * updateRelatedLogsExpansion.
     */
    public final int selector;

    public AlarmPageValueCallback(CloudWatchAlarmViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // Read into a local on each call. The field is final, so every call on the same instance
        // takes the same branch.
        int selector = this.selector;
        switch (selector) {
            case 0: {
                return CloudWatchAlarmPageKt.updateTimeFrame(this.viewModel, (TimeFrameSelection) value);
            }
            case 1: {
                // The Boolean branches (1, 5, 7, 13 and the default) unbox the value. A null
                // therefore throws NullPointerException, and a String or other type throws
                // ClassCastException.
                return CloudWatchAlarmPageKt.updateRelatedMetricsExpansion(this.viewModel, ((Boolean) value).booleanValue());
            }
            case 2: {
                return CloudWatchAlarmPageKt.loadMetricDataForRelatedMetric(this.viewModel, (Metric) value);
            }
            case 3: {
                return CloudWatchAlarmPageKt.updateCustomTimeRange(this.viewModel, (CustomTimeRangeSelectionState) value);
            }
            case 4: {
                return CloudWatchAlarmPageKt.logCountlyViewMetric(this.viewModel, (ACMAViewName) value);
            }
            case 5: {
                return CloudWatchAlarmPageKt.updateDetailsExpansion(this.viewModel, ((Boolean) value).booleanValue());
            }
            case 6: {
                // Branches 6, 9, 11, 12 and 15 all cast to String. A text meant for one of them is
                // accepted by any other, so only the selector decides which function receives it.
                return CloudWatchAlarmPageKt.updateLogsQueryText(this.viewModel, (String) value);
            }
            case 7: {
                return CloudWatchAlarmPageKt.updateRelatedResourcesExpansion(this.viewModel, ((Boolean) value).booleanValue());
            }
            case 8: {
                // Branches 8 and 14 both take a CustomerRating but send it to different functions.
                // Pairing a rating with the wrong selector compiles and runs without complaint.
                return CloudWatchAlarmPageKt.handleLogsCustomerRating(this.viewModel, (CustomerRating) value);
            }
            case 9: {
                return CloudWatchAlarmPageKt.handleLogsShare(this.viewModel, (String) value);
            }
            case 10: {
                return CloudWatchAlarmPageKt.toggleLogGroup(this.viewModel, (LogGroup) value);
            }
            case 11: {
                return CloudWatchAlarmPageKt.updateLogsQueryDraft(this.viewModel, (String) value);
            }
            case 12: {
                return CloudWatchAlarmPageKt.updateQueryGeneratorQuery(this.viewModel, (String) value);
            }
            case 13: {
                return CloudWatchAlarmPageKt.useGeneratedQuery(this.viewModel, ((Boolean) value).booleanValue());
            }
            case 14: {
                return CloudWatchAlarmPageKt.handleQueryGeneratorRating(this.viewModel, (CustomerRating) value);
            }
            case 15: {
                return CloudWatchAlarmPageKt.selectSavedQuery(this.viewModel, (String) value);
            }
            default: {
                return CloudWatchAlarmPageKt.updateRelatedLogsExpansion(this.viewModel, ((Boolean) value).booleanValue());
            }
        }
    }
}
