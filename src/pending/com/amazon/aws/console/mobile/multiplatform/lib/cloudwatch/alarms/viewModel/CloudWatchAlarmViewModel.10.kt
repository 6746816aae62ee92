package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.GenerateQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.LogsInsights
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.QueryType
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StartQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

open class CloudWatchAlarmViewModel(
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), KoinComponent {

    // ID of the most recently started logs query
    private var activeQueryId: String? = null

    /**
     * Starts a Logs Insights query from the user's natural-language text: generates the query
     * string, starts it over the related log groups, then hands the id to polling.
     */
    fun handleCustomQuerySubmit() {
        val query = uiState.value.logsQueryText.trim()
        if (query.isEmpty()) return // Don't proceed if query is empty

        // Nothing is sent when there are no related log groups, since the query needs at least one
        // ARN.
        viewModelScope.launch(ioDispatcher) {
            val logGroups = dataState.value.relatedLogGroups
            if (logGroups.isNullOrEmpty()) {
                return@launch
            }

            val logGroupFieldsMap = dataState.value.logGroupFields ?: emptyMap()

            // Without credentials the launch ends before isLoading is set, so the UI never enters
            // a loading state.
            val credentials = authenticationManager.getACMACredentialsForKMP() ?: return@launch
            val regionId = regionManager.getCurrentRegionForKMP().id

            // State updates go through the main dispatcher while the network work stays on
            // ioDispatcher.
            withContext(Dispatchers.Main) {
                _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            }

            // Errors from query generation and execution are reported to the UI
            try {
                // Step 1: Determine common field names from the provided fields
                val availableFieldNames = logGroupFieldsMap.keys.toList()
                // Field names are merged across all log groups and de-duplicated; when no group
                // reports any fields, the default field list is sent instead so the generator
                // still has names to work with.
                val commonFieldNames = logGroupFieldsMap.values.flatten().map { it.name }.distinct().ifEmpty {
                    LogsInsightsViewModel.DEFAULT_LOG_GROUP_FIELDS
                }

                // Step 2: Generate the CloudWatch Logs Insights query string
                val generateQueryRequest = GenerateQueryRequest(
                    query,
                    QueryType.LogsInsights,
                    false,
                    LogsInsights(
                        availableFieldNames,
                        commonFieldNames,
                    ),
                )

                val queryStringResult = cloudWatchLogsApi.generateQuery(credentials, generateQueryRequest, regionId)
                // A failed call and a blank query string are treated the same, both ending the run
                // without an error message.
                val generatedQueryString = queryStringResult.getOrNull()?.query_string?.takeIf { it.isNotBlank() }

                // Step 3: Stop if no query string could be generated
                val finalQueryString = if (generatedQueryString != null) {
                    generatedQueryString
                } else {
                    withContext(Dispatchers.Main) {
                        _uiState.update { it.copy(isLoading = false) }
                    }
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    _uiState.update { it.copy(generatedLogsQuery = finalQueryString) }
                }

                val endTimeMillis = dataState.value.endTimeMillis ?: awsClock.currentTimeMillis()
                // Without a start time, search the hour before the end time
                val startTimeMillis = dataState.value.startTimeMillis ?: (endTimeMillis - 3_600_000)
                // The query request takes epoch seconds; integer division drops the milliseconds,
                // e.g. 1_700_000_123_456 becomes 1_700_000_123.
                val endTimeSeconds = endTimeMillis / 1000
                val startTimeSeconds = startTimeMillis / 1000
                val logGroupArns = logGroups.map { it.arn }

                logCWMetric(CloudWatchMetric(emfMetric = EMFMetric("api_cw_alarms_query_start")))
                val startQueryRequest = StartQueryRequest(
                    logGroupArns,
                    startTimeSeconds,
                    endTimeSeconds,
                    finalQueryString,
                )

                val startQueryResult = cloudWatchLogsApi.startQuery(credentials, startQueryRequest, regionId)

                // Only a successful result with a non-null queryId counts as started; a success
                // carrying no id still falls through to the error path below.
                val id = if (startQueryResult.isSuccess) {
                    logCWMetric(CloudWatchMetric(emfMetric = EMFMetric("api_cw_alarms_query_start_s")))
                    startQueryResult.getOrNull()?.queryId
                } else {
                    logCWMetric(CloudWatchMetric(emfMetric = EMFMetric("api_cw_alarms_query_start_f")))
                    null
                }

                if (id == null) {
                    // The service's own error text is preferred, with the localized generic
                    // message used when it yields nothing.
                    val errorMessage = formatAwsErrorMessage(startQueryResult.exceptionOrNull()?.message)
                        ?: Strings.FAILED_TO_START_QUERY.localized()

                    withContext(Dispatchers.Main) {
                        _uiState.update { it.copy(isLoading = false, errorMessage = errorMessage) }
                    }
                    return@launch
                }

                // Recorded before polling begins so the newest query is the active one when
                // another submit starts a second query.
                activeQueryId = id
                pollQueryAndGenerateSummary(id, credentials, regionId)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _uiState.update { it.copy(isLoading = false, errorMessage = e.message) }
                }
            }
        }
    }
}
