package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.SummarySource
import kotlinx.coroutines.flow.update

/**
 * No log group to run the generated query on: loading ends with the no-log-groups message.
 */
internal fun reportMissingLogGroups(viewModel: CloudWatchAlarmViewModel) {
    viewModel.showNoLogGroupsError()
}

/**
 * The generated (or saved) query is about to start: earlier results and errors are cleared, the
 * query shows as running, and the summary is tagged with its source. With the saved query's log
 * groups the query text is blanked so the placeholder shows.
 */
internal fun showQueryStarting(
    viewModel: CloudWatchAlarmViewModel,
    useSavedQueryLogGroups: Boolean,
    source: SummarySource?,
) {
    markLogsQueryInProgress(viewModel)
    viewModel._uiState.update { currentState ->
        currentState.copy(
            logsError = null,
            relatedLogsSummary = null,
            logsQueryText = if (useSavedQueryLogGroups) "" else currentState.logsQueryText,
            summarySource = source,
        )
    }
}
