package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update

/**
 * Mutates the view model's UI state to indicate that the user has not selected
 * any log groups to be queried.
 */
internal class NoLogGroupsSelectedState(private val viewModel: LogsInsightsViewModel) {
    /**
     * Clears any previously generated query so a stale result isn't shown while the user has no
     * log groups selected.
     */
    operator fun invoke() {
        viewModel._uiState.update {
            it.copy(
                generatedQuery = "",
                loading = false,
                feedback = Strings.NO_LOG_GROUPS_SELECTED_FOR_QUERY_GENERATION.localized()
            )
        }
    }
}
