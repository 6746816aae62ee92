package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

/**
 * Set the related-logs error message in the data state.
 */
internal suspend fun CloudWatchAlarmViewModel.setRelatedLogsErrorMessage(errorMessage: String?) {
    // A null errorMessage clears any previous related-logs error; update applies the copy
    // atomically against concurrent writers.
    dataStateFlow.update { current -> current.copy(relatedEntityError = errorMessage) }
}
