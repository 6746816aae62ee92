/*
 * Extension that puts the alarm view model's UI state into an API error state and clears the
 * loading flag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import kotlinx.coroutines.flow.update

internal fun CloudWatchAlarmViewModel.setApiErrorState(errorMessage: String) {
    // update retries the copy atomically, so concurrent edits are kept; only isLoading and
    // logsError change.
    _uiState.update { it.copy(isLoading = false, logsError = CloudWatchAlarmError.ApiError(errorMessage)) }
}
