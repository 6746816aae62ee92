package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetQueryResultsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetQueryResultsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.delay
import kotlin.math.min

class CloudWatchAlarmViewModel : ViewModel(), KoinComponent {

    companion object {
        private const val EXECUTE_QUERY_MAX_DURATION = 3600000L // 60 minutes total
        private const val INITIAL_DELAY = 500L // Start with 0.5 second
        private const val MAX_DELAY = 2000L // Max 2 seconds between attempts
    }

    private val _uiState = MutableStateFlow(CloudWatchAlarmsUIState())
    private var activeQueryId: String? = null

    /**
     * Polls the query and generates summary when complete
     * Returns true if successful, false if failed
     */
    private suspend fun pollQueryAndGenerateSummary(
        queryId: String,
        credentials: ACMACredentials,
        logGroup: String,
        logSummariesEnabled: Boolean,
        onPollStarted: (suspend () -> Unit)? = null
    ): Boolean {
        val startTime = Clock.System.now().toEpochMilliseconds()
        var currentDelay = INITIAL_DELAY
        var lastResponse: GetQueryResultsResponse? = null
        var isComplete = false

        do {
            // Any change to activeQueryId, such as starting another query, stops this loop at the
            // next iteration, and it returns false without touching the UI state.
            if (activeQueryId != queryId) {
                return false // Query was cancelled
            }

            // Check timeout
            if (Clock.System.now().toEpochMilliseconds() - startTime > EXECUTE_QUERY_MAX_DURATION) {
                // UI state changes are made on the main dispatcher.
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(
                            isQueryRunning = false,
                            error = CloudWatchAlarmError.ApiError(Strings.QUERY_EXECUTION_TIMEOUT.localized())
                        )
                    }
                }
                return false
            }

            // This runs before every poll request, not only the first.
            onPollStarted?.invoke()

            // Get query results
            logCWMetric(CloudWatchMetric(emfMetric = EMFMetric("api_cw_alarms_query_results_get")))

            val cwLogsApi = getCloudWatchLogsApi()
            val request = GetQueryResultsRequest(queryId = queryId)
            val result = cwLogsApi.getQueryResults(credentials, request, logGroup)

            result.onSuccess { response ->
                logCWMetric(CloudWatchMetric(emfMetric = EMFMetric("api_cw_alarms_query_results_get_s")))
                lastResponse = response
                when (response.status) {
                    "Cancelled", "Complete", "Timeout", "Failed" -> {
                        isComplete = true
                        // A terminal status needs no wait, and isComplete already skips the delay
                        // below.
                        currentDelay = 0L
                    }
                }
            }
            result.onFailure { exception ->
                logCWMetric(CloudWatchMetric(emfMetric = EMFMetric("api_cw_alarms_query_results_get_f")))
                // Cancellation is rethrown so coroutine cancellation propagates instead of being
                // shown as an API error.
                if (exception is CancellationException) {
                    throw exception
                }
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(
                            isQueryRunning = false,
                            error = CloudWatchAlarmError.ApiError("${Strings.FAILED_TO_GET_QUERY_RESULTS.localized()}: ${exception.message}")
                        )
                    }
                }
                // onFailure is inline, so this return exits the whole function, not just the
                // lambda.
                return false
            }

            if (!isComplete) {
                // Continue polling with exponential backoff
                currentDelay = min((currentDelay * 1.5).toLong(), MAX_DELAY)
                delay(currentDelay)
            }
        } while (lastResponse?.status == "Running" || lastResponse?.status == "Scheduled")

        // A newer query may have started while the last request or delay was suspended, so this
        // drops the result instead of writing it into the UI state.
        if (activeQueryId != queryId) {
            return false
        }

        when (lastResponse?.status) {
            "Complete" -> {
                // Enable summary once we have the query results
                withContext(Dispatchers.Main) {
                    _uiState.update { it.copy(isQueryRunning = false, summaryEnabled = true) }
                }
                // This re-checks the query because the main-dispatcher switch above suspended, and
                // the query could have changed meanwhile.
                if (activeQueryId == queryId) {
                    generateLogsSummary(queryId, credentials, logGroup, logSummariesEnabled)
                }
                // true means the query completed, whether or not a summary was then generated.
                return true
            }
            "Failed", "Cancelled", "Timeout" -> {
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(
                            isQueryRunning = false,
                            error = CloudWatchAlarmError.ApiError(Strings.QUERY_EXECUTION_FAILED.localized())
                        )
                    }
                }
                return false
            }
            else -> {
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(
                            isQueryRunning = false,
                            error = CloudWatchAlarmError.ApiError(Strings.QUERY_EXECUTION_FAILED.localized())
                        )
                    }
                }
                return false
            }
        }
    }

}
