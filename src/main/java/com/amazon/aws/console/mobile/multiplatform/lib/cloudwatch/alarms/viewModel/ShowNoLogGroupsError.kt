/*
 * Switches the view model's UI state to a finished logs view with an error when no log groups are
 * found.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update

internal fun CloudWatchAlarmViewModel.showNoLogGroupsError() {
    // The copy keeps all other state fields and clears loading; only the logs error is set, so the
    // general error field is left untouched.
    _uiState.update { currentState ->
        currentState.copy(
            isLoading = false,
            logsError =
                CloudWatchAlarmError.ApiError(
                    Strings.NO_LOG_GROUPS_DETECTED.localized()
                )
        )
    }
}
