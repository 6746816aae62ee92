package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update

/**
 * Mutates the view model's UI state to indicate that the most recent query generation attempt has
 * failed. It produces a message signaling a failure to the user.
 */
internal class GenerationFailedMessageState(private val viewModel: LogsInsightsViewModel) {
    /**
     * Same resulting state as GenerationErrorState but without logging a metric, for failures that
     * carry no exception.
     */
    operator fun invoke() {
        viewModel._uiState.update {
            it.copy(
                loading = false,
                generatedQuery = "",
                feedback = Strings.FAILED_TO_GENERATE_QUERY.localized()
            )
        }
    }
}
