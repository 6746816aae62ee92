/*
 * Swaps in a freshly fetched alarm while leaving the rest of the data state as it was.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm
import kotlinx.coroutines.flow.update

// Extension function to handle state mutations
internal fun CloudWatchAlarmViewModel.updateRefreshedAlarm(alarm: KMPCWMetricAlarm) {
    // update retries on contention instead of overwriting.
    dataStateFlow.update { currentState ->
        currentState.copy(alarm = alarm)
    }
}
