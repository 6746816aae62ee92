package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

/**
 * Clear custom query submit state and mark query generation as in progress
 */
internal fun CloudWatchAlarmViewModel.clearCustomQuerySubmitState() {
    // All run and error flags reset in one update, so no stale result or error shows while
    // generating.
    _uiState.update {
        it.copy(
            isRunningQuery = false,
            isQueryComplete = false,
            queryExecutionError = null,
            isGeneratingQuery = true,
            showCustomQueryInput = false,
        )
    }
}
