package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm

/**
 * Applies a freshly fetched alarm to the view model.
 */
internal fun fetchAlarmSucceeded(viewModel: CloudWatchAlarmViewModel, apiAlarm: KMPCWMetricAlarm) {
    // All state changes for a fetched alarm go through updateAlarm, so this adds no checks of its
    // own.
    viewModel.updateAlarm(apiAlarm)
}
