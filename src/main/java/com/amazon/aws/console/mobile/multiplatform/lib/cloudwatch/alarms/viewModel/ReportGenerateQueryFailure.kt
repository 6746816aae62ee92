/*
 * Records a failed query generation by putting "Error: " and the exception message, or the
 * localized failure text when the message is null, into the generated query field, and by clearing
 * the generating flag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update

/**
 * Report generate query failure
 */
internal fun CloudWatchAlarmViewModel.reportGenerateQueryFailure(e: Exception) {
    _uiState.update {
        it.copy(
            queryGeneratorQuery = "Error: ${e.message ?: Strings.FAILED_TO_GENERATE_QUERY.localized()}",
            isGeneratingQuery = false,
        )
    }
    // The metric is logged after the state update and gets the raw message, which may be null.
    logCWMetrics("CW-alarm-generate-query-error", e.message)
}
