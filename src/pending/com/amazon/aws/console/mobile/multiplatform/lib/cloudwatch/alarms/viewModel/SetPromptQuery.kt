/*
 * Stores a query generated from a prompt as the current query, drops earlier results, hides the
 * custom query input and tags the summary source as the prompt.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.SummarySource
import kotlinx.coroutines.flow.update

/**
 * Set query generated from prompt and start running it
 */
internal fun CloudWatchAlarmViewModel.setPromptQuery(queryString: String) {
    // This only sets the running flag; the query itself is not executed here.
    _uiState.update {
        it.copy(
            isRunningQuery = true,
            queryResults = null,
            query = queryString,
            isGeneratingQuery = false,
            showCustomQueryInput = false,
            insightsSummarySource = SummarySource.PROMPT,
        )
    }
}
