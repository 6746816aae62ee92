package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update

/**
 * Mutates the view model's UI state after receiving an error from an attempt
 * to generate a query from a prompt, and logs the error as a metric
 */
internal class GenerationErrorState(
    private val viewModel: LogsInsightsViewModel,
    private val exception: Exception
) {
    /**
     * The state is updated before logging, so the user sees the failure even if metric logging
     * throws.
     */
    operator fun invoke() {
        viewModel._uiState.update {
            it.copy(
                loading = false,
                generatedQuery = "",
                feedback = Strings.FAILED_TO_GENERATE_QUERY.localized()
            )
        }
        // exception.message may be null, and it is passed through unchanged.
        viewModel.logCWMetrics("LI-generate-query-error", exception.message)
    }
}
