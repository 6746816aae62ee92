package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StartQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

@Suppress("TooManyFunctions")
open class CloudWatchAlarmViewModel :
    ViewModel(), KoinComponent {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    private var activeQueryId: String? = null
    private var activeLogsQueryJob: Job? = null

    /**
     * Executes the CloudWatch Logs query for the related log groups,
     * then polls for its results and generates a summary.
     */
    private fun executeLogsQuery(isAutoQuery: Boolean = false) {
        // Cancel any active query job
        activeLogsQueryJob?.cancel()
        // The id is cleared before the new job starts, so a poll from the cancelled job is not
        // mistaken for the current query.
        activeQueryId = null

        activeLogsQueryJob = viewModelScope.launch(ioDispatcher) {
            val relatedLogGroups = dataState.value.relatedLogGroups
            // With no related log groups the job ends quietly, before the loading state is shown.
            if (relatedLogGroups.isNullOrEmpty()) return@launch

            // Without credentials the job ends before the loading state is shown, so the screen
            // never stays in a loading state.
            val acmaCredentials = authenticationManager.getACMACredentialsForKMP() ?: return@launch
            val kmpRegionForLogs = regionManager.getCurrentRegionForKMP()
            val regionForLogs = kmpRegionForLogs.id

            // UI state updates are switched to the main dispatcher because the job itself runs on
            // IO.
            withContext(Dispatchers.Main) {
                showQueryLoading()
            }

            try {
                // Default time window: the last hour before the end time
                val endMillis = dataState.value.endTimeMillis ?: awsClock.currentTimeMillis()
                val startMillis = dataState.value.startTimeMillis
                    ?: (endMillis - 3_600_000L)
                // startQuery takes whole seconds, so milliseconds are truncated by integer
                // division, e.g. 1_700_000_123_456 ms becomes 1_700_000_123 s.
                val nowSeconds = endMillis / 1000
                val startSeconds = startMillis / 1000
                val logGroupArns = relatedLogGroups.map { it.arn }

                logCWMetric(CloudWatchMetric(
                    emfMetric = EMFMetric("api_cw_alarms_query_start")
                ))

                val queryResult = cloudWatchLogsApi.startQuery(
                    credentials = acmaCredentials,
                    request = StartQueryRequest(
                        logGroupArns = logGroupArns,
                        startTime = startSeconds,
                        endTime = nowSeconds,
                        queryString = "fields @timestamp, @message, @logStream, @log\n| sort @timestamp desc\n| limit 100"
                    ),
                    region = regionForLogs
                )
                // A success result whose body has no queryId still falls through to the error
                // branch, with a null exception message.
                val queryId = if (queryResult.isSuccess) {
                    logCWMetric(CloudWatchMetric(
                        emfMetric = EMFMetric("api_cw_alarms_query_start_s")
                    ))
                    queryResult.getOrNull()?.queryId
                } else {
                    logCWMetric(CloudWatchMetric(
                        emfMetric = EMFMetric("api_cw_alarms_query_start_f")
                    ))
                    null
                }

                if (queryId != null) {
                    activeQueryId = queryId
                    pollQueryAndGenerateSummary(queryId, acmaCredentials, regionForLogs, isAutoQuery)
                } else {
                    val errorMessage = queryResult.exceptionOrNull()?.message
                    val formattedMessage = formatAwsErrorMessage(errorMessage)
                    // When the formatted AWS error is null, the localized generic start failure is
                    // shown.
                    val displayMessage = formattedMessage ?: Strings.FAILED_TO_START_QUERY.localized()
                    withContext(Dispatchers.Main) {
                        showQueryStartError(displayMessage)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showQueryFailure(e)
                }
            }
        }
    }
}
