/*
 * Stores a load failure as an ApiError in availableLogGroupsError, using the exception message or,
 * when that is null, the localized FAILED_TO_LOAD_LOGS text.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update

internal fun CloudWatchAlarmViewModel.loadAvailableLogGroupsFailureState(e: Exception) {
    _uiState.update { currentUiState ->
        currentUiState.copy(
            availableLogGroupsError = CloudWatchAlarmError.ApiError(
                e.message ?: Strings.FAILED_TO_LOAD_LOGS.localized(),
            ),
        )
    }
}
