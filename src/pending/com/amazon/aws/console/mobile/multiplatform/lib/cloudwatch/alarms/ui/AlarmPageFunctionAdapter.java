/*
 * Exposes eleven two-argument view-model operations through one class. The selector picks a
 * CloudWatchAlarmPageKt function, and invoke casts both arguments to that function's parameter
 * types before passing them with the view model. Nine branches hand a tap name, view name or
 * String, plus a String or Map, to logging functions. Branches 0 and 8 instead pass two xs.a_2
 * objects to the microphone request functions.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName;

import java.util.Map;

public final class AlarmPageFunctionAdapter implements xs.p_2 {
    public final CloudWatchAlarmViewModel viewModel;
    /**
     * 0 to 9 select fixed branches. Any other value reaches logRelatedLogsSettingsTap.
     */
    public final int selector;

    public AlarmPageFunctionAdapter(CloudWatchAlarmViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int selector = this.selector;
        switch (selector) {
            case 0: {
                // Both arguments must be xs.a_2 instances. A mismatched call throws
                // ClassCastException before the view model is used.
                return CloudWatchAlarmPageKt.requestMicrophoneAccess(this.viewModel, (xs.a_2) first, (xs.a_2) second);
            }
            case 1: {
                return CloudWatchAlarmPageKt.logCountlyTapEvent(this.viewModel, (ACMATapName) first, (String) second);
            }
            case 2: {
                return CloudWatchAlarmPageKt.logRelatedMetricsCloudWatchEvent(this.viewModel, (String) first, (String) second);
            }
            case 3: {
                return CloudWatchAlarmPageKt.logRelatedMetricsTapMetric(this.viewModel, (ACMATapName) first, (String) second);
            }
            case 4: {
                // The Map is cast without type arguments, so its key and value types are not
                // checked here. A wrong element type can only show up inside the called function.
                return CloudWatchAlarmPageKt.logCountlyTapMetricWithSegmentations(this.viewModel, (ACMATapName) first, (Map) second);
            }
            case 5: {
                return CloudWatchAlarmPageKt.logCountlyViewMetricWithSegmentations(this.viewModel, (ACMAViewName) first, (Map) second);
            }
            case 6: {
                return CloudWatchAlarmPageKt.logCloudWatchMetrics(this.viewModel, (String) first, (String) second);
            }
            case 7: {
                return CloudWatchAlarmPageKt.logCountlyTapMetric(this.viewModel, (ACMATapName) first, (String) second);
            }
            case 8: {
                return CloudWatchAlarmPageKt.requestMicrophonePermission(this.viewModel, (xs.a_2) first, (xs.a_2) second);
            }
            case 9: {
                return CloudWatchAlarmPageKt.logRelatedLogsTap(this.viewModel, (ACMATapName) first, (String) second);
            }
            default: {
                return CloudWatchAlarmPageKt.logRelatedLogsSettingsTap(this.viewModel, (ACMATapName) first, (String) second);
            }
        }
    }
}
