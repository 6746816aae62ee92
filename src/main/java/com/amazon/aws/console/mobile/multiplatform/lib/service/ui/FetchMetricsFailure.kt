/*
 * Puts the metrics screen into its error state when a metrics fetch throws, and includes the
 * exception's message.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import kotlinx.coroutines.CoroutineScope

internal class FetchMetricsFailure(
    private val viewModel: MetricsScreenViewModel,
    private val e: Exception
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // A null exception message prints as the text null inside this string template.
        viewModel._uiState.value =
            MetricsScreenUiState.Error("Failed to load metrics: ${e.message}")
        return
    }
}
