package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

/**
 * Clears loading before any reseed, so reseeding sees the finished state.
 */
internal fun CloudWatchAlarmViewModel.loadAvailableLogGroupsFinishState() {
    _uiState.update { currentUiState ->
        currentUiState.copy(isLoadingAvailableLogGroups = false)
    }
    // While the selection sheet is showing, reseed the user's selection from the active one.
    if (uiState.value.showLogGroupSelectionSheet) {
        seedUserSelectionFromActive()
    }
}
