/*
 * Drives one Logs Insights run for LogsInsightsViewModel by writing into its shared state:
 * `_uiState` for progress, errors and the final status, `_dataState` for the summary, and
 * `_queryResults` plus `_paginatedQueryResults` for rows. The steps run in a fixed order. First it
 * clears old state, then it works out the time window, starts the query and keeps its id. Next it
 * polls for results with a growing delay, and last it turns the final response status into a
 * message. Other code can set `shouldContinueQuery` to false to stop the polling loop between
 * iterations.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetQueryResultsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetQueryResultsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.QueryStatus
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StartQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAPerformanceMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock
import timing.adjustPollInterval

/**
 * Starts a Logs Insights query, polls for its results until the query finishes,
 * fails or times out, and publishes the outcome to the UI state.
 */
internal suspend fun LogsInsightsViewModel.runExecuteQuery() {
    // Any exception thrown here is caught below. The catch always resets `isQueryRunning`, so the
    // UI cannot be left showing a running query.
    try {
        // Reset continuation flag and clear stale data before new execution
        shouldContinueQuery = true
        _uiState.update {
            it.copy(
                errorMessage = null,
                statusMessage = null,
                isQueryRunning = true,
                showHistorySheet = false,
            )
        }
        _dataState.update {
            it.copy(
                querySummary = null,
            )
        }

        val timeRangeState = _customTimeRangeSelectionState.value
        // For RELATIVE with no relative range chosen, the window falls back to (0, 0). Both
        // branches convert the range using the chosen time zone.
        val (startTime, endTime) = when (timeRangeState.segmentType) {
            CustomTimeRangeType.RELATIVE -> timeRangeState.relativeTimeRange?.calculateEpochTimeRange(timeRangeState.timeZone)
                ?: Pair(0L, 0L)
            CustomTimeRangeType.ABSOLUTE -> timeRangeState.absoluteTimeRange.calculateEpochTimeRange(timeRangeState.timeZone)
        }

        // The fifth constructor argument is passed positionally as null.
        val queryRequest = StartQueryRequest(
            logGroupArns = _dataState.value.selectedLogGroups.map { it.logGroupArn },
            startTime = startTime,
            endTime = endTime,
            queryString = _dataState.value.queryText,
            null,
        )

        // Stays empty unless `startQuery` succeeds. A success that carries a blank id is caught by
        // the check below.
        var queryId = ""

        val (credentials, region) = getCredentialsAndRegionId()

        logCWMetrics(metricName = "api_logs_insights_query_start")
        // This trace measures the time from starting the query to the first successful results
        // fetch. It is cancelled on any start or fetch failure.
        acmaMetricService.startPerformanceTrace(ACMAPerformanceMetric.LOGS_SIGHTS_EXECUTE_QUERY.key)
        val startResult = cloudWatchLogsApi.startQuery(credentials, queryRequest, region)
        startResult.onSuccess {
            logCWMetrics(metricName = "api_logs_insights_query_start_s")
            queryId = it.queryId
            setActiveQueryId(it.queryId)
        }.onFailure { e ->
            if (e is NetworkException.API) {
                logCWMetrics(metricName = "api_logs_insights_query_start_f_${e.statusCode}")
            } else {
                logCWMetrics(metricName = "api_logs_insights_query_start_f")
            }
            acmaMetricService.cancelPerformanceTrace(ACMAPerformanceMetric.LOGS_SIGHTS_EXECUTE_QUERY.key)
            _uiState.update {
                it.copy(
                    isQueryRunning = false,
                    errorMessage = Strings.FAILED_TO_START_QUERY.localized() + ": " + e.message.sanitizedErrorMessage(),
                    statusMessage = null,
                )
            }
            // This is a non-local return from the inline `onFailure` lambda, so it ends
            // `runExecuteQuery` with the start error already published.
            return
        }

        if (queryId.isBlank()) {
            _uiState.update { it.copy(isQueryRunning = false, errorMessage = "Failed to get query ID", statusMessage = null) }
            return
        }

        // Each loop multiplies the interval by 1.5 before passing it through `adjustPollInterval`.
        // For example, 500 becomes a 750 request, and the adjusted result is the base for the next
        // round.
        var pollInterval = 500L
        var queryResultsData: GetQueryResultsResponse? = null
        val queryStartTime = Clock.System.now().toEpochMilliseconds()
        // One hour, counted from when polling begins rather than from the query's own start time.
        val timeoutMs = 3600_000L

        while (shouldContinueQuery) {
            if (Clock.System.now().toEpochMilliseconds() - queryStartTime > timeoutMs) {
                _uiState.update {
                    it.copy(
                        errorMessage = Strings.QUERY_EXECUTION_TIMEOUT.localized(),
                        isLoading = false,
                        isQueryRunning = false,
                        statusMessage = null,
                    )
                }
                return
            }

            logCWMetrics(metricName = "api_logs_insights_query_results_get")
            val resultsRequest = GetQueryResultsRequest(queryId = queryId)
            val resultsResult = cloudWatchLogsApi.getQueryResults(credentials, resultsRequest, region)
            // `queryResultsData` only changes on a successful fetch. A failed fetch keeps the last
            // good response, so polling goes on if that response was still Running.
            resultsResult.onSuccess {
                acmaMetricService.endPerformanceTrace(ACMAPerformanceMetric.LOGS_SIGHTS_EXECUTE_QUERY.key)
                logCWMetrics(metricName = "api_logs_insights_query_results_get_s")
                queryResultsData = it
                // Each successful poll replaces the rows in full and splits them into pages of
                // `resultsPerPage` entries.
                _queryResults.value = it.results ?: emptyList()
                _paginatedQueryResults.value = _queryResults.value.chunked(resultsPerPage)
            }.onFailure { e ->
                if (e is CancellationException) {
                    // A cancellation is rethrown so coroutine cancellation is not reported as a
                    // fetch error.
                    throw e
                }
                if (e is NetworkException.API) {
                    logCWMetrics(metricName = "api_logs_insights_query_results_get_f_${e.statusCode}")
                } else {
                    logCWMetrics(metricName = "api_logs_insights_query_results_get_f")
                }

                acmaMetricService.cancelPerformanceTrace(ACMAPerformanceMetric.LOGS_SIGHTS_EXECUTE_QUERY.key)
                // The loop keeps going after this error. A later successful poll can still finish
                // the run, and the final update then clears this message.
                _uiState.update {
                    it.copy(
                        errorMessage = Strings.FAILED_TO_GET_QUERY_RESULTS.localized() + ": " + e.message.sanitizedErrorMessage(),
                        isQueryRunning = false,
                        statusMessage = null,
                    )
                }
            }

            // Terminal statuses end the loop at once, without waiting out another delay.
            when (queryResultsData?.status) {
                "Cancelled",
                "Complete",
                "Timeout",
                "Failed",
                -> {
                    _uiState.update { it.copy(isQueryRunning = false) }
                    break
                }
            }

            val delayTime = adjustPollInterval((pollInterval * 1.5).toLong())
            delay(delayTime)
            // Keep polling only while the query is still pending
            val currentStatus = queryResultsData?.status
            // The status cannot change during the delay, so this stops polling for any status
            // other than the pending ones. That includes null, which happens when every fetch so
            // far has failed, so polling stops after one delay.
            if (currentStatus != "Running" && currentStatus != "Scheduled") {
                break
            }
            pollInterval = delayTime
        }

        // Return early if the query was cancelled
        if (!shouldContinueQuery) {
            // A stopped run only clears the running flag. It leaves any status or error message in
            // place.
            _uiState.update { it.copy(isQueryRunning = false) }
            return
        }

        val updatedStatusMessage: String
        val updatedQueryStatus: QueryStatus
        val queryResults = queryResultsData
        // This is null when no fetch succeeded, so the metric below then records the text "null".
        val queryResultCount = queryResults?.results?.size

        // Record the number of results displayed
        logCountlyTapMetric(ACMATapName.LI_QUERY_RESULTS_DISPLAYED_COUNT, queryResultCount.toString())

        // The summarize button view is logged only for allowed regions that returned at least one
        // row.
        if (LogsInsightsViewModel.ENABLED_REGIONS.contains(region) && (queryResults?.results?.size ?: 0) > 0) {
            logCountlyViewMetric(ACMAViewName.VIEW_LI_SUMMARIZE_RESULTS_BUTTON)
        }

        // Without any successful response, the fetch error already published stays in place.
        if (queryResults == null) return

        // Cancelled, Complete and any other status all reach the else branch and are reported as
        // `QueryStatus.Complete`.
        when (queryResults?.status) {
            "Failed" -> {
                updatedStatusMessage = Strings.QUERY_EXECUTION_FAILED.localized()
                updatedQueryStatus = QueryStatus.Failed
            }
            "Timeout" -> {
                updatedStatusMessage = Strings.QUERY_EXECUTION_TIMEOUT.localized()
                updatedQueryStatus = QueryStatus.Timeout
            }
            else -> {
                if (_queryResults.value.isNullOrEmpty()) {
                    updatedStatusMessage = Strings.NO_RESULTS.localized()
                    updatedQueryStatus = QueryStatus.Complete
                } else {
                    // The completion message is built from localized pieces around the number of
                    // selected log groups.
                    updatedStatusMessage = Strings.COMPLETED.localized() + ". " +
                        Strings.QUERY_EXECUTED_FOR.localized() + " " +
                        dataState.value.selectedLogGroups.size + " " +
                        Strings.LOG_GROUP.localized()
                    updatedQueryStatus = QueryStatus.Complete
                }
            }
        }

        // A success clears `errorMessage`, which removes any error left by an earlier failed poll.
        _uiState.update {
            it.copy(
                errorMessage = null,
                isQueryRunning = false,
                statusMessage = updatedStatusMessage,
                queryStatus = updatedQueryStatus,
            )
        }
    } catch (e: Exception) {
        _uiState.update { it.copy(isQueryRunning = false) }
        if (e is CancellationException) throw e
        // Other exceptions go to `handleError` with a prefixed, sanitized message.
        handleError(e, Strings.QUERY_EXECUTION_FAILED.localized() + ": " + e.message.sanitizedErrorMessage())
    }
}
