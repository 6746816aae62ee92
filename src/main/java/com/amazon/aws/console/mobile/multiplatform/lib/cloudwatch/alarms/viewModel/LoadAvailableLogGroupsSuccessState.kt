/*
 * Publishes the loaded log groups to the UI state; toList() copies them, so later changes to the
 * caller's list do not show up.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup
import kotlinx.coroutines.flow.update

internal fun CloudWatchAlarmViewModel.loadAvailableLogGroupsSuccessState(accumulated: List<LogGroup>) {
    _uiState.update { currentUiState ->
        currentUiState.copy(
            availableLogGroupsForSelection = accumulated.toList(),
        )
    }
}
