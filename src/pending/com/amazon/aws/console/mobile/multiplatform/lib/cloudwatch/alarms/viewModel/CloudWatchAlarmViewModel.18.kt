package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.SummarySource
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StartQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.component.KoinComponent

/**
 * ViewModel for CloudWatch Alarm metrics using EMF logging
 */
class CloudWatchAlarmViewModel(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), KoinComponent {




    companion object {
        /**
         * List of enabled regions
         */
        val ENABLED_REGIONS: List<String> = emptyList()

        /**
         * Formats AWS error messages by converting JSON error responses to readable text
         */
        fun formatAwsErrorMessage(errorMessage: String?): String? {
            if (errorMessage == null) return null

            return try {
                // Only text that looks like a JSON object with a type field is parsed; anything
                // else is returned unchanged.
                if (errorMessage.trim().startsWith("{") && errorMessage.contains("__type")) {
                    val json = Json { ignoreUnknownKeys = true }
                    val jsonElement = json.parseToJsonElement(errorMessage)
                    val jsonObject = jsonElement.jsonObject

                    val type = jsonObject["__type"]?.jsonPrimitive?.content
                    val message = jsonObject["message"]?.jsonPrimitive?.content

                    when {
                        // Prefers "type: message", then either part alone, and falls back to the
                        // raw text if neither field is present.
                        type != null && message != null -> "$type: $message"
                        type != null -> type
                        message != null -> message
                        else -> errorMessage
                    }
                } else {
                    errorMessage
                }
            } catch (e: Exception) {
                // Malformed JSON or a non-object or non-primitive field falls back to the raw
                // message rather than failing.
                errorMessage
            }
        }
    }

    private var activeQueryId: String? = null

    /**
     * Use the generated query to create and execute a CloudWatch Logs Insights query
     * If useSavedQueryLogGroups is true, uses log groups from the selected saved query
     */
    fun useGeneratedQuery(useSavedQueryLogGroups: Boolean = false) {
        val queryText = uiState.value.queryGeneratorQuery.trim()
        // Saved-query mode needs both the flag and a selected id; with no id selected the run is
        // tagged as a prompt query and uses related log groups and the generated text.
        val querySource = if (useSavedQueryLogGroups && uiState.value.selectedSavedQueryId != null) {
            SummarySource.SAVED_QUERY
        } else {
            SummarySource.PROMPT
        }
        // The sheet is hidden before the background work starts, even if the run later stops
        // early.
        hideQueryGeneratorSheet()

        viewModelScope.launch(ioDispatcher) {
            // Retrieve credentials and region
            val credentials = authenticationManager.getACMACredentialsForKMP()
            // Without credentials the run stops silently, before any UI state changes.
            if (credentials == null) {
                return@launch
            }
            val region = regionManager.getCurrentRegionForKMP()
            val regionId = region.id

            // Determine log groups, falling back to the related log groups
            val logGroups = if (useSavedQueryLogGroups && uiState.value.selectedSavedQueryId != null) {
                val savedQuery = uiState.value.savedQueries.find { it.queryDefinitionId == uiState.value.selectedSavedQueryId }
                // An empty log group list on the saved query counts as absent, so the related log
                // groups are used instead.
                savedQuery?.logGroupNames?.takeIf { it.isNotEmpty() }
                    ?: dataState.value.relatedLogGroups?.map { it.arn }
                    ?: emptyList()
            } else {
                dataState.value.relatedLogGroups?.map { it.arn } ?: emptyList()
            }

            // With no log groups nothing is sent, and the user is told on the main thread.
            if (logGroups.isEmpty()) {
                withContext(Dispatchers.Main) { reportMissingLogGroups(this@CloudWatchAlarmViewModel) }
                return@launch
            }

            withContext(Dispatchers.Main) {
                showQueryStarting(this@CloudWatchAlarmViewModel, useSavedQueryLogGroups, querySource)
            }

            try {
                // Time range defaults to last hour if not set
                val endTime = dataState.value.endTimeMillis ?: awsClock.currentTimeMillis()
                // When no start is set the window is the hour before the end, e.g. end 7,200,000
                // ms gives start 3,600,000 ms.
                val startTime = dataState.value.startTimeMillis ?: (endTime - 3600000) // 1 hour ago
                // The query request takes epoch seconds, so both bounds are divided by 1000,
                // dropping any sub-second remainder.
                val endTimeSeconds = endTime / 1000
                val startTimeSeconds = startTime / 1000

                // Track start
                logCWMetric(CloudWatchMetric(emfMetric = EMFMetric("api_cw_alarms_query_start")))

                // Use saved query string if available, otherwise use generated
                val finalQueryText = if (useSavedQueryLogGroups && uiState.value.selectedSavedQueryId != null) {
                    val savedQuery = uiState.value.savedQueries.find { it.queryDefinitionId == uiState.value.selectedSavedQueryId }
                    // If the selected saved query is not found, the generated text is used.
                    savedQuery?.queryString ?: queryText
                } else {
                    queryText
                }

                // Start the CloudWatch Logs Insights query
                val result = cloudWatchLogsApi.startQuery(
                    credentials = credentials,
                    request = StartQueryRequest(
                        logGroupNames = logGroups,
                        startTime = startTimeSeconds,
                        endTime = endTimeSeconds,
                        queryString = finalQueryText
                    ),
                    regionId = regionId
                )

                // Extract queryId from the result
                val queryId = if (result.isSuccess) {
                    // Success and failure each log their own metric after the shared start metric.
                    logCWMetric(CloudWatchMetric(emfMetric = EMFMetric("api_cw_alarms_query_start_s")))
                    result.getOrNull()?.queryId
                } else {
                    logCWMetric(CloudWatchMetric(emfMetric = EMFMetric("api_cw_alarms_query_start_f")))
                    null
                }

                // A successful result without a query id is handled as a failure, with the
                // localized fallback when there is no error message.
                if (queryId == null) {
                    val error = formatAwsErrorMessage(result.exceptionOrNull()?.message) ?: Strings.FAILED_TO_START_QUERY.localized()
                    withContext(Dispatchers.Main) {
                        showQueryStartError(this@CloudWatchAlarmViewModel, error)
                    }
                    return@launch
                }

                // The id is stored before polling begins, so it refers to the query being polled.
                activeQueryId = queryId
                pollQueryAndGenerateSummary(queryId, credentials, regionId)

            } catch (e: Exception) {
                // Any exception from the query start or polling is reported on the main thread.
                withContext(Dispatchers.Main) {
                    reportUnexpectedError(this@CloudWatchAlarmViewModel, e)
                }
            }
        }
    }

}
