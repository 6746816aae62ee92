package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchUtils
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.SummarySource
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.network.ExploreRelatedApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GenerateQueryResultsSummaryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * The dependencies below are resolved from Koin on first use through lazy delegates, so creating
 * this view model does not require them to be registered yet.
 */
open class CloudWatchAlarmViewModel : ViewModel(), KoinComponent {
    private var activeQueryId: String? = null

    private val _uiState = MutableStateFlow(CloudWatchAlarmsUIState())

    // Dependency injection with lazy initialization
    private val awsClockDelegate = lazy { getKoin().get<AwsClock>() }
    private val acmaMetricServiceDelegate =
        lazy {
            getKoin().get<MetricServiceDelegate>()
        }

    private val authenticationManagerDelegate = lazy { getKoin().get<KMPAuthenticationManagerInterface>() }
    private val exploreRelatedApiDelegate = lazy { getKoin().get<ExploreRelatedApi>() }
    private val cloudWatchLogsApiDelegate = lazy { getKoin().get<CloudWatchLogsApi>() }
    private val acmaMetricService: MetricServiceDelegate
        get() = acmaMetricServiceDelegate.value
    private val authenticationManager: KMPAuthenticationManagerInterface
        get() = authenticationManagerDelegate.value
    private val exploreRelatedApi: ExploreRelatedApi
        get() = exploreRelatedApiDelegate.value
    private val cloudWatchLogsApi: CloudWatchLogsApi
        get() = cloudWatchLogsApiDelegate.value

    /**
     * Requests a summary of the results of the given logs query and puts it into the UI state.
     * Responses and errors that arrive after the query is no longer the active one are ignored.
     *
     * @param queryId The query ID whose results are summarized.
     * @param credentials The ACMACredentials for authenticated fetch.
     * @param isAutoQuery Whether the summary belongs to an automatic query; if so the query text is
     * cleared and the summary source is set to [SummarySource.AUTO_SUMMARY].
     */
    private suspend fun generateLogsSummary(
        queryId: String,
        credentials: ACMACredentials,
        promptText: String,
        isAutoQuery: Boolean = false,
    ) {
        // Ensure summary API is only called for the active snippet.
        if (activeQueryId != queryId) return

        // The activeQueryId check is repeated after the request returns because a newer query can
        // become active while the call is suspended; without it a stale summary or error would
        // overwrite the newer one.
        try {
            logCWMetric(CloudWatchMetric(emfMetric = EMFMetric("api_cw_alarms_generate_query_summary")))
            val generateQuerySummaryRequest = GenerateQueryResultsSummaryRequest(queryId)

            val result =
                cloudWatchLogsApi.generateQuerySummary(
                    credentials,
                    generateQuerySummaryRequest,
                    promptText,
                )

            // Ignore response if query has been cancelled
            if (activeQueryId != queryId) return

            // Both branches switch to Dispatchers.Main before touching _uiState, so the state flow
            // is only written from the main dispatcher.
            result
                .onSuccess { response ->
                    logCWMetric(CloudWatchMetric(emfMetric = EMFMetric("api_cw_alarms_generate_query_summary_s")))
                    val rawText = response?.summary_text
                    val summaryText = rawText

                    withContext(Dispatchers.Main) {
                        _uiState.update { current ->
                            current.copy(
                                generatedSummary = summaryText ?: "Query results were empty. Nothing to summarize.",
                                isSummaryLoading = false,
                                logsQueryText = if (isAutoQuery) "" else current.logsQueryText,
                                summarySource = if (isAutoQuery) {
                                    SummarySource.AUTO_SUMMARY
                                } else {
                                    current.summarySource
                                },
                            )
                        }

                        // Consolidated logging based on summaryText
                        if (summaryText == null || summaryText == "Query results were empty. Nothing to summarize.") {
                            // The resource type falls back to the string "null" when the related
                            // entity or its key attributes are absent.
                            logCountlyViewMetricWithSegmentations(ACMAViewName.VIEW_CW_ALARM_RELATED_LOGS_NO_NOTHING_TO_SUMMARIZE, cloudWatchAlarmSegmentations + mapOf(ACMAEventMetricSegmentationKey.RESOURCE_TYPE.key to (dataState.value.relatedEntity?.keyAttributes?.resourceType ?: "null")))
                        } else {
                            // containsKeywords is true only when an error highlight pattern
                            // matches the whole summary text, since matches() requires the entire
                            // input to match rather than just a substring.
                            val containsKeywords =
                                LogsInsightsViewModel.ERROR_HIGHLIGHT_PATTERNS.any {
                                    it.matches(summaryText)
                                }
                            logCountlyViewMetricWithSegmentations(ACMAViewName.VIEW_CW_ALARM_RELATED_LOGS_SUMMARY_SHOWN, cloudWatchAlarmSegmentations + mapOf(ACMAEventMetricSegmentationKey.VIEW_DETAIL.key to if (containsKeywords) "has_error_keywords" else "no_error_keywords"))
                        }
                    }
                }.onFailure { error ->
                    logCWMetric(CloudWatchMetric(emfMetric = EMFMetric("api_cw_alarms_generate_query_summary_f")))
                    // The error text shown comes from formatAwsErrorMessage when it yields a
                    // value; a null message or null result falls back to the localized generic
                    // failure string.
                    val errorMessage =
                        formatAwsErrorMessage(error.message)
                            ?: Strings.FAILED_TO_GENERATE_QUERY_RESULTS_SUMMARY.localized()
                    withContext(Dispatchers.Main) {
                        _uiState.update { current ->
                            current.copy(
                                isSummaryLoading = false,
                                logsError = CloudWatchAlarmError.ApiError(errorMessage),
                            )
                        }
                    }
                }
        } catch (e: Exception) {
            // Ignore error if query has been cancelled
            if (activeQueryId != queryId) return
            // A failure thrown by the call, rather than returned as a failed result, is logged
            // under its own metric key, and the raw exception message is used instead of
            // formatAwsErrorMessage.
            withContext(Dispatchers.Main) {
                _uiState.update { current ->
                    current.copy(
                        isSummaryLoading = false,
                        logsError =
                            CloudWatchAlarmError.ApiError(
                                e.message ?: Strings.FAILED_TO_GENERATE_QUERY_RESULTS_SUMMARY.localized(),
                            ),
                    )
                }
                logCWMetrics("CW-alarm-logs-summary-error", e.message)
            }
        }
    }

    private val awsClock: AwsClock
        get() = awsClockDelegate.value

    /**
     * This property is recomputed on every read from the current dataState and uiState, so the
     * segmentation values reflect the state at the moment a metric is logged.
     */
    private val cloudWatchAlarmSegmentations: Map<String, String>
        get() {
            val alarm = dataState.value.alarm
            // When there is no alarm, or no logging namespace can be derived from it, the literal
            // string "null" is sent so every segmentation key always carries a value.
            val namespace =
                alarm?.let { alarm ->
                    CloudWatchUtils
                        .getNamespaceForLogging(
                            getNamespaceFromAlarm(alarm),
                        ) ?: "null"
                } ?: "null"
            // Custom metric namespaces report "Custom metric" as the metric name instead of the
            // real name, and an empty metric name is reported as "null".
            val metricName =
                when {
                    namespace == "Custom metric" -> "Custom metric"
                    alarm != null -> getMetricNameFromAlarm(alarm).takeIf { it.isNotEmpty() }
                    else -> null
                } ?: "null"
            // PAGE_STATE is the string form of the current logsError, or "normal" when there is
            // none; on the success path the state has just been updated, so this reflects the
            // summary result.
            val pageState = uiState.value.logsError?.toString() ?: "normal"
            return mapOf(
                ACMAEventMetricSegmentationKey.NAMESPACE.key to namespace,
                ACMAEventMetricSegmentationKey.METRIC_NAME.key to metricName,
                ACMAEventMetricSegmentationKey.PAGE_STATE.key to pageState,
            )
        }

    companion object
}
