/*
 * Asks the CloudWatch Logs API to stop the active Logs Insights query and shows the outcome in the
 * view model's UI state. It reads and clears the shared activeQueryId and shouldContinueQuery
 * fields, logging one metric before the call and a success or failure metric after.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.QueryStatus
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StopQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update

internal suspend fun LogsInsightsViewModel.stopQueryAction() {
    // With no active query it returns at once, sending no request and logging no metric.
    val queryId = activeQueryId ?: return

    try {
        val (credentials, region) = getCredentialsAndRegionId()
        logCWMetrics("api_logs_insights_query_stop")
        cloudWatchLogsApi
            .stopQuery(credentials, StopQueryRequest(queryId), region)
            .onSuccess { _ ->
                logCWMetrics("api_logs_insights_query_stop_s")
                // These fields are cleared only on success, so after a failed stop the query ID
                // remains and the stop can be tried again.
                activeQueryId = null // Clear active query ID
                shouldContinueQuery = false

                _uiState.update {
                    it.copy(
                        errorMessage = null,
                        isStopQueryButtonEnabled = false,
                        status = Strings.CANCELLED.localized(),
                        statusType = QueryStatus.Cancelled,
                    )
                }
            }.onFailure { error ->
                logCWMetrics("api_logs_insights_query_stop_f")
                // On failure only the error message changes; status and the stop button keep their
                // current values.
                _uiState.update {
                    it.copy(
                        errorMessage =
                            "${Strings.FAILED_TO_STOP_QUERY.localized()}: ${sanitizedErrorMessage(error.message)}",
                    )
                }
            }
    } catch (e: Exception) {
        // Exceptions thrown outside the result callbacks, such as from getCredentialsAndRegionId,
        // are handed to handleError with the same failure metric name.
        handleError(
            e,
            "api_logs_insights_query_stop_f",
            "${Strings.FAILED_TO_STOP_QUERY.localized()}: ${sanitizedErrorMessage(e.message)}",
        )
    }
}
