package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.GenerateQueryResponse
import kotlinx.coroutines.flow.update

/**
 * Mutates the view model's UI state to indicate that a query has been generated
 */
internal class QueryGeneratedState(
    private val viewModel: LogsInsightsViewModel,
    private val response: GenerateQueryResponse
) {
    /**
     * Clears feedback so an earlier failure or no-selection message doesn't linger beside the new
     * query.
     */
    operator fun invoke() {
        // update retries the lambda if another writer changed the state concurrently, so only the
        // copied fields change.
        viewModel._uiState.update {
            it.copy(
                generatedQuery = response.query_string,
                loading = false,
                feedback = null
            )
        }
    }
}
