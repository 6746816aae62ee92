/*
 * Resets the query part of the model's UI state. It clears the result, turns off the running,
 * loading and streaming flags, sets isPage to true, and keeps all other fields.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CancelQueryCollector(private val model: CloudWatchAlarmViewModel) {
    operator fun invoke(scope: CoroutineScope) {
        model._uiState.update { currentState ->
            currentState.copy(
                queryResult = null,
                isQueryRunning = false,
                isQueryLoading = false,
                isStreamingResponse = false,
                isPage = true,
            )
        }
    }
}
