package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import kotlinx.coroutines.flow.update

/**
 * Mutates the view model's UI state to indicate that a query generation is in
 * progress, clearing any previous feedback
 */
internal class ResetGenerationState(private val viewModel: LogsInsightsViewModel) {
    /**
     * Keeps generatedQuery untouched, so the previous query stays visible while the new generation
     * is loading.
     */
    operator fun invoke() {
        viewModel._uiState.update {
            it.copy(
                loading = true,
                feedback = null
            )
        }
    }
}
