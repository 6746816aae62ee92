/*
 * Sets the metrics screen's error state when the metrics payload fails to parse.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import kotlinx.coroutines.CoroutineScope

internal class InitializeFailure(
    private val viewModel: MetricsScreenViewModel,
    private val e: Exception
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // The exception's message goes into the text and reads null when the exception has none.
        viewModel._uiState.value =
            MetricsScreenUiState.Error("Failed to parse metrics payload: ${e.message}")
        return
    }
}
