/*
 * Clears the view model's refreshing flag once a metrics fetch ends, and leaves the UI state
 * unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import kotlinx.coroutines.CoroutineScope

internal class FetchMetricsFinished(private val viewModel: MetricsScreenViewModel) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        viewModel._isRefreshing.value = false
        return
    }
}
