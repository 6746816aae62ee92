package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

/**
 * Mark query generation as in progress
 */
internal fun CloudWatchAlarmViewModel.setGeneratingQueryState() {
    // update applies the copy atomically, so a concurrent state change between read and write is
    // retried, not lost.
    _uiState.update {
        it.copy(isGeneratingQuery = true)
    }
}
