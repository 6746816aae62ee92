/*
 * Clears the related log groups, their tags and the summarization-pending flag together, only when
 * canUpdateLogsError() permits.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update

/**
 * Clear related log groups and the summarization-pending flag.
 */
internal suspend fun CloudWatchAlarmViewModel.resetRelatedLogsState() {
    if (canUpdateLogsError()) {
        // The data and the UI flag are updated separately, one after the other.
        dataStateFlow.update { it.copy(relatedLogGroups = emptyList(), logGroupTags = emptyMap()) }
        _uiState.update { it.copy(logsSummarizationPending = false) }
    }
}
