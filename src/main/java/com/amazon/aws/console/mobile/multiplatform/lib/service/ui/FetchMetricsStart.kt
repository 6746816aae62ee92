/*
 * Starts a metrics fetch by showing the loading state and raising the refreshing flag that the
 * finish step clears later.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import kotlinx.coroutines.CoroutineScope

internal class FetchMetricsStart(private val viewModel: MetricsScreenViewModel) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        viewModel._uiState.value = MetricsScreenUiState.Loading
        viewModel._isRefreshing.value = true
        return
    }
}
