/*
 * Maps a nullable auto-summarization setting onto the UI state's logs-summarization-pending flag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

/**
 * Resolve UI auto-summarization state, falling back to pending when unknown.
 */
internal suspend fun CloudWatchAlarmViewModel.applyAutoSummarizationState(isAutoSummarizationEnabled: Boolean?) {
    when (isAutoSummarizationEnabled) {
        // True and false clear the flag identically; only null marks summarization pending, and
        // the setting's value itself is not kept here.
        true -> _uiState.update { it.copy(logsSummarizationPending = false) }
        false -> _uiState.update { it.copy(logsSummarizationPending = false) }
        null -> {
            _uiState.update { it.copy(logsSummarizationPending = true) }
        }
    }
}
