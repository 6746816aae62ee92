/*
 * Puts the UI state into loading for a generated query run. It drops prior results, errors and the
 * unsaved-changes flag, and records which summary source started the run.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.SummarySource
import kotlinx.coroutines.flow.update

private fun CloudWatchAlarmViewModel.applyGeneratedQueryState(
    useSavedQueryLogGroups: Boolean,
    source: SummarySource?
) {
    _uiState.update { currentState ->
        currentState.copy(
            isLoading = true,
            error = null,
            queryResults = null,
            hasQueryResults = false,
            hasUnsavedQueryChanges = false,
            logsQueryText =
                if (useSavedQueryLogGroups) {
                    // Clear query text to show placeholder text
                    ""
                } else {
                    // Otherwise the user's current query text is kept while the new run starts.
                    currentState.logsQueryText
                },
            summarySource = source
        )
    }
}
