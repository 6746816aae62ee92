/*
 * Records a failed log group commit as an ApiError in the model's UI state logsError. It uses the
 * exception's message, or the localized query-failed string when that message is null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CommitSelectedLogGroupsErrorBlock(private val model: CloudWatchAlarmViewModel, private val error: Exception) {
    operator fun invoke(scope: CoroutineScope) {
        // Only logsError changes; copy keeps every other UI state field.
        model._uiState.update { currentState ->
            currentState.copy(logsError = CloudWatchAlarmError.ApiError(error.message ?: Strings.QUERY_EXECUTION_FAILED.localized()))
        }
    }
}
