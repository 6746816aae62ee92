/*
 * Checks each list of visible items from the flow and asks the view model for the next page once
 * three things hold: the last visible item reaches the final index, results already exist, and the
 * UI state is not loading. The loading check keeps repeated emissions at the bottom from calling
 * loadNextPage while a load is reported.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import js.n_2
import app.lazy.layout.q_2
import app.lazy.layout.z_2
import r2.o2_2

internal class LogsInsightsMainScreenContentPageCollector(
    private val listState: z_2,
    private val viewModel: LogsInsightsViewModel,
    private val paginatedQueryResultsDelegate: o2_2,
    private val uiStateDelegate: o2_2
) : tt.j_2<List<q_2>> {
    override suspend fun emit(value: List<q_2>) {
        // Load next page when user scrolls to bottom
        val lastVisibleItem = n_2.K(value)
        val layoutInfo = listState.j()
        val totalItemsCount = layoutInfo.n
        // Example: with 20 items, an item whose a is 19 triggers loading and one whose a is 18
        // does not; with 0 items the threshold is -1.
        if (lastVisibleItem != null && lastVisibleItem.a >= totalItemsCount - 1 &&
            `LogsInsightsMainScreenContent$lambda$10`(paginatedQueryResultsDelegate).isNotEmpty() &&
            !`LogsInsightsMainScreenContent$lambda$4`(uiStateDelegate).isLoading
        ) {
            viewModel.loadNextPage()
        }
    }
}
