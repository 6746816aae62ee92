/*
 * Guarded reset for the namespace case: available groups and selected names become empty, then
 * showLogsError is cleared, as two separate state updates.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

internal fun CloudWatchAlarmViewModel.initializeRelatedLogsNamespaceState() {
    if (canUpdateLogsError()) {
        dataStateFlow.update { state ->
            state.copy(
                availableLogGroups = emptyList(),
                selectedLogGroupNames = emptyMap(),
            )
        }

        _uiState.update { state ->
            state.copy(
                showLogsError = false,
            )
        }
    }
}
