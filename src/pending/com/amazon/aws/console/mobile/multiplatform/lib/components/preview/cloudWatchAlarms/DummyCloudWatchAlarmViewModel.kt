/*
 * Subclasses CloudWatchAlarmViewModel so that its data, UI and time-range state flows start from
 * constructor values, with the UI and time-range states defaulting to freshly built instances.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.cloudWatchAlarms

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsDataState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Stand-in for [CloudWatchAlarmViewModel] used by previews: the state flows are
 * overridden to serve the fixed values passed to the constructor.
 */
class DummyCloudWatchAlarmViewModel(
    initialDataState: CloudWatchAlarmsDataState,
    initialUiState: CloudWatchAlarmsUIState = CloudWatchAlarmsUIState(),
    initialCustomTimeRangeSelectionState: CustomTimeRangeSelectionState =
        CustomTimeRangeSelectionState(),
) : CloudWatchAlarmViewModel() {
    /**
     * The override keeps the MutableStateFlow type, so code that can reach it may push a new data
     * state; dataState exposes the same flow read-only.
     */
    override val dataStateFlow = MutableStateFlow(initialDataState)
    override val dataState: StateFlow<CloudWatchAlarmsDataState> = dataStateFlow

    /**
     * The UI and time-range flows are private and nothing here writes to them, so they keep their
     * initial values.
     */
    private val _uiState = MutableStateFlow(initialUiState)
    override val uiState: StateFlow<CloudWatchAlarmsUIState> = _uiState

    private val _customTimeRangeSelectionState =
        MutableStateFlow(initialCustomTimeRangeSelectionState)
    override val customTimeRangeSelectionState: StateFlow<CustomTimeRangeSelectionState> =
        _customTimeRangeSelectionState
}
