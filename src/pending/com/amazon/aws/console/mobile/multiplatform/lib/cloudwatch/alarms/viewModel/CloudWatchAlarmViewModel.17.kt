package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsDataState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * Holds alarm detail state as two flows: data state with loaded data and the time window, and UI
 * state for display toggles.
 */
open class CloudWatchAlarmViewModel(private val awsClock: AwsClock) : ViewModel(), KoinComponent {

    /**
     * Data state containing all loaded data
     */
    open val dataStateFlow: MutableStateFlow<CloudWatchAlarmsDataState> =
        MutableStateFlow(CloudWatchAlarmsDataState())

    /**
     * UI state for visual concerns (computed from data state)
     */
    private val _uiState = MutableStateFlow(CloudWatchAlarmsUIState(alarmName = "", region = ""))
    val uiState: StateFlow<CloudWatchAlarmsUIState>
        get() = _uiState

    private val _customTimeRangeSelectionState = MutableStateFlow(CustomTimeRangeSelectionState(0, 0))
    val customTimeRangeSelectionState: StateFlow<CustomTimeRangeSelectionState>
        get() = _customTimeRangeSelectionState

    /**
     * Logs an expand or collapse tap, then stores the new expansion flag.
     */
    fun updateRelatedResourcesExpansion(expanded: Boolean) {
        // Log telemetry based on user action
        if (expanded) {
            logCountlyTapMetric(ACMATapName.CW_ALARM_RELATED_RESOURCE_EXPAND)
        } else {
            logCountlyTapMetric(ACMATapName.CW_ALARM_RELATED_RESOURCE_COLLAPSE)
        }

        _uiState.update { it.copy(isRelatedResourcesExpanded = expanded) }
    }

    fun updateTimeFrame(timeFrameSelection: TimeFrameSelection) {
        // Log telemetry for time frame selection
        logCountlyTapMetric(ACMATapName.CW_ALARM_TIME_SELECTOR, timeFrameSelection.name)

        viewModelScope.launch {
            // The selected time frame is written before reloading so that the metric and log
            // refreshes read the new selection.
            dataStateFlow.update { current ->
                current.copy(selectedTimeFrame = timeFrameSelection)
            }
            // Passing null bounds leaves the window to be derived from the selected time frame
            // rather than explicit epochs.
            loadMetricData(null, null)
            refreshRelatedLogsSummaryOnTimeSwitch()
        }
    }

    fun updateTimeRangeSettings(
        customTimeRangeSelectionState: CustomTimeRangeSelectionState,
    ) {
        viewModelScope.launch {
            // The raw selection is kept for the picker even when the absolute range fails to
            // resolve.
            _customTimeRangeSelectionState.value = customTimeRangeSelectionState

            // Both branches yield a start and end pair in epoch milliseconds, with start never
            // after end in the relative case.
            val (startEpochTimeMs, endEpochTimeMs) = when (customTimeRangeSelectionState.segmentType) {
                CustomTimeRangeType.RELATIVE -> {
                    val nowMs = awsClock.currentTimeMillis()
                    // A missing relative range yields a zero-length window ending now, since the
                    // start offset falls back to 0.
                    val startMs = customTimeRangeSelectionState.relativeTimeRange?.let { relativeTime ->
                        val durationSeconds =
                            when (relativeTime.timeUnit) {
                                RelativeTimeUnit.MINUTES -> relativeTime.timeValue * 60
                                RelativeTimeUnit.HOURS -> relativeTime.timeValue * 3600
                                RelativeTimeUnit.DAYS -> relativeTime.timeValue * 86400
                                RelativeTimeUnit.WEEKS -> relativeTime.timeValue * 604800
                                // A month is counted as a fixed 30 days (2,592,000 s), not a
                                // calendar month.
                                RelativeTimeUnit.MONTHS -> relativeTime.timeValue * 2592000
                            }
                        // The unit factors give seconds, so this scales to milliseconds; 3 HOURS
                        // gives 10800 s, or 10,800,000 ms.
                        durationSeconds.toLong() * 1000L
                    } ?: 0L
                    (nowMs - startMs) to nowMs
                }
                CustomTimeRangeType.ABSOLUTE -> {
                    // Use the timezone held in the selection state
                    try {
                        customTimeRangeSelectionState.absoluteTimeRange.calculateEpochTimeRange(
                            customTimeRangeSelectionState.timeZone,
                        )
                    } catch (e: Exception) {
                        logCWMetrics("CW-alarm-absolute-time-range-error", e.message)
                        val nowMs = awsClock.currentTimeMillis()
                        (nowMs - 8460000L) to nowMs
                    }
                }
            }

            // The time frame is forced to CUSTOM here so the stored range and the selection agree
            // before metrics reload.
            dataStateFlow.update { current ->
                current.copy(
                      startEpochMs = startEpochTimeMs,
                      endEpochMs = endEpochTimeMs,
                      selectedTimeFrame = TimeFrameSelection.CUSTOM,
                  )
            }

            // Log telemetry for cache invalidation event due to custom time range
            val durationMs = endEpochTimeMs - startEpochTimeMs
            logCWMetrics("CW-alarm-related-metrics-cache-invalidated", "reason: custom-time-range-updated, " +
                "segmentType: ${customTimeRangeSelectionState.segmentType}, duration: ${durationMs}ms")

            // Reload metric data for the new time window
            loadMetricData(startEpochTimeMs, endEpochTimeMs)

            // Refresh the related logs summary for the new time window
            refreshRelatedLogsSummaryOnTimeSwitch()
        }
    }
}
