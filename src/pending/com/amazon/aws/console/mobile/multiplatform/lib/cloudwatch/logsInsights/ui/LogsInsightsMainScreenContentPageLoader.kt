/*
 * Starts paging for the results list by building a flow from listState.j().k and collecting it
 * with a LogsInsightsMainScreenContentPageCollector that holds the same list state, view model and
 * two delegates.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import androidx.compose.runtime.d_2
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import app.lazy.layout.z_2
import r2.o2_2

internal class LogsInsightsMainScreenContentPageLoader(
    private val listState: z_2,
    private val viewModel: LogsInsightsViewModel,
    private val paginatedQueryResultsDelegate: o2_2,
    private val uiStateDelegate: o2_2
) : suspend (qt.x_2) -> Unit {
    override suspend fun invoke(scope: qt.x_2) {
        // Observe the visible items of the list and hand them to the paging collector
        val snapshotFlow = d_2.l { listState.j().k }
        // A new collector is built on each invocation; the scope argument is not passed to it.
        val collector = LogsInsightsMainScreenContentPageCollector(
            listState,
            viewModel,
            paginatedQueryResultsDelegate,
            uiStateDelegate
        )
        snapshotFlow.b(collector)
    }
}
