/*
 * Marks log-group loading as started and clears any earlier load error so it is not shown.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

internal fun CloudWatchAlarmViewModel.loadAvailableLogGroupsStartState() {
    _uiState.update { currentUiState ->
        currentUiState.copy(isLoadingAvailableLogGroups = true, availableLogGroupsError = null)
    }
}
