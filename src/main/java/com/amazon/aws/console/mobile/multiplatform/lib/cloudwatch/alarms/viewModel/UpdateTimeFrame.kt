/*
 * Reacts to a time frame choice. A custom choice is only recorded and logged. A relative choice
 * also updates the range selection, builds a start and end window from the clock, stores that
 * window and reloads metrics and the related logs summary for it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import kotlinx.coroutines.flow.update

/**
 * Applies the selected time frame; a relative time frame also sets the time range and reloads the data.
 */
internal fun CloudWatchAlarmViewModel.updateTimeFrame(timeFrame: TimeFrameSelection) {
    // Custom frames carry no window here, so the start and end times stay as they were and nothing
    // is reloaded.
    if (timeFrame == TimeFrameSelection.CUSTOM) {
        // for custom time selection, only store the selected time frame
        dataStateFlow.update {
            it.copy(
                selectedTimeFrame = timeFrame
            )
        }
        logCWMetrics(
            "CW-alarm-related-metrics-cache-invalidated",
            "reason: custom-time-frame-selected, timeFrame: ${timeFrame.name}"
        )
    } else {
        // Update selection
        _customTimeRangeSelectionState.update {
            it.copy(
                segmentType = CustomTimeRangeType.RELATIVE,
                relativeTimeRange = timeFrame.relativeTime
            )
        }

        // The window ends now and reaches back by the frame's duration.
        val endTimeMillis = awsClock.currentTimeMillis()
        val relativeTime = timeFrame.relativeTime
        // For example, 3 hours gives 3 * 60 * 60 * 1000 = 10,800,000 ms; ending each product in
        // 1000L makes the result a Long.
        val durationMillis =
            when (relativeTime?.timeUnit) {
                RelativeTimeUnit.MINUTES ->
                    relativeTime.timeValue * 60 * 1000L

                RelativeTimeUnit.HOURS ->
                    relativeTime.timeValue * 60 * 60 * 1000L

                RelativeTimeUnit.DAYS ->
                    relativeTime.timeValue * 24 * 60 * 60 * 1000L

                RelativeTimeUnit.WEEKS ->
                    relativeTime.timeValue * 7 * 24 * 60 * 60 * 1000L

                // Months count as 30 days each, so 1 month is 2,592,000,000 ms.
                RelativeTimeUnit.MONTHS ->
                    relativeTime.timeValue * 30 * 24 * 60 * 60 * 1000L

                // With no unit the value is treated as months, and with no relative time at all
                // the duration is 0, so start equals end.
                null ->
                    (relativeTime?.timeValue ?: 0) * 30 * 24 * 60 * 60 * 1000L
            }
        val startTimeMillis = endTimeMillis - durationMillis

        // Update with relative time
        dataStateFlow.update {
            it.copy(
                selectedTimeFrame = timeFrame,
                startTimeMillis = startTimeMillis,
                endTimeMillis = endTimeMillis
            )
        }
        logCWMetrics(
            "CW-alarm-related-metrics-cache-invalidated",
            "reason: time-frame-changed, timeFrame: ${timeFrame.name}, duration: ${durationMillis}ms"
        )

        // Load metrics
        loadMetricData(startTimeMillis, endTimeMillis)

        // Refresh Related Logs Summary data for new timeframe
        refreshRelatedLogsSummaryOnTimeSwitch()
    }
}
