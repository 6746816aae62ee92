/*
 * Prepares related-logs state for an entity: log-group selection is always shown, while groups,
 * selections and the error are reset only when allowed.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

internal fun CloudWatchAlarmViewModel.initializeRelatedLogsEntityState() {
    dataStateFlow.update {
        it.copy(
            showLogGroupSelection = true
        )
    }

    // When canUpdateLogsError() is false, earlier groups, selections and error stay visible.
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
