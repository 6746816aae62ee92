package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.SummarySource
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StopQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.util.buildRecentResource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for the CloudWatch alarm screen.
 */
open class CloudWatchAlarmViewModel : ViewModel(), pw.a_2 {
    private val ioDispatcher = Dispatchers.Default

    /** Single mutable store for all UI state. */
    private val _uiState = MutableStateFlow(CloudWatchAlarmsUIState())

    /** The active query ID for the current log group query — used by cancelQuery(). */
    private var activeQueryId: String? = null

    private fun recordRecentResource(alarm: KMPCWMetricAlarm) {
        if (!recentResourceManager.enabled.value) return
        val arn = alarm.alarmArn ?: return
        viewModelScope.launch(ioDispatcher) {
            try {
                // Falls back to the last colon-separated ARN segment when the alarm has no name.
                val name = alarm.alarmName ?: arn.substringAfterLast(":")
                recentResourceManager.record(
                    buildRecentResource(
                        arn,
                        name,
                        "cloudwatch:alarm",
                        regionManager.currentRegionForKMP.id,
                        "cloudwatch",
                        serviceCatalogRepository,
                        awsClock,
                    ),
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling viewModelScope still ends the
                // coroutine instead of being logged as a failed record.
                throw e
            } catch (e: Exception) {
                AppLogger.e("CloudWatchAlarmViewModel", "Recent resource record failed: ${e.message}")
            }
        }
    }

    /**
     * Re-runs the related-logs query after the user switches the time range.
     * No-op when there is no summary and no query or summarization in progress,
     * or when the alarm has no related log groups.
     */
    internal fun refreshRelatedLogsSummaryOnTimeSwitch() {
        val hadExistingSummary = _uiState.value.relatedLogsSummary != null

        // A refresh happens only when something on screen would go stale: a finished summary, a
        // running query or a summarization in progress.
        if (!hadExistingSummary && !_uiState.value.isQueryingLogs && !_uiState.value.isSummarizingResults) return

        val hasRelatedLogGroups = !dataState.value.relatedLogGroups.isNullOrEmpty()
        if (!hasRelatedLogGroups) return

        // The old summary, events and error are cleared before the query starts again, so results
        // from the previous time range are never shown beside the new ones.
        _uiState.update {
            it.copy(
                relatedLogsSummary = null,
                isRefreshingForTimeSwitch = true,
                isSummarizingResults = false,
                queryError = null,
                relatedLogsEvents = null,
                summarySource = SummarySource.TIME_CHANGED,
            )
        }

        // Runs only after the state update above, so the query starts from the cleared
        // TIME_CHANGED state.
        executeLogsQuery(false)
    }

    private fun shouldAutoLoadNextPage(
        loadedMetrics: List<Metric>,
        hasMoreMetrics: Boolean,
    ): Boolean {
        // Returns false with no more pages or an empty list, so an empty first page never triggers
        // further loading.
        if (!hasMoreMetrics || loadedMetrics.isEmpty()) return false
        // Keep loading while the first metric's name still appears more than once.
        val firstMetricName = loadedMetrics.first().metricName

        // Example: names [A, A, B] give a count of 2 for A, so the next page loads; [A, B, C]
        // gives 1 and loading stops.
        return loadedMetrics.count { it.metricName == firstMetricName } > 1
    }

    /**
     * Returns true only when the alarm's namespace is one of the listed ones and at least one
     * dimension has a name that namespace accepts; a null namespace or null dimensions gives
     * false.
     */
    private fun resolveTarget(alarm: KMPCWMetricAlarm): Boolean {
        // Resolution succeeds when the alarm describes a supported namespace and the
        // matching dimension is present.

        val namespace = alarm.namespace ?: return false
        val dimensions = alarm.dimensions ?: return false

        return when (namespace) {
            "AWS/EC2" -> dimensions.any { it.name == "InstanceId" || it.name == "AutoScalingGroupName" }
            "AWS/AutoScaling" -> dimensions.any { it.name == "AutoScalingGroupName" }
            "AWS/ELB" -> dimensions.any { it.name == "LoadBalancerName" }
            "AWS/RDS" -> dimensions.any { it.name == "DBInstanceIdentifier" }
            "AWS/Lambda" -> dimensions.any { it.name == "FunctionName" }
            "AWS/DynamoDB" -> dimensions.any { it.name == "TableName" }
            "AWS/EBS" -> dimensions.any { it.name == "VolumeId" }
            "AWS/OpsWorks" -> dimensions.any { it.name == "StackId" || it.name == "LayerId" || it.name == "InstanceId" }
            "AWS/S3" -> dimensions.any { it.name == "BucketName" }

            else -> false
        }
    }

    /**
     * Seeds the user's log group selection with the log groups available for
     * selection that are among the alarm's related log groups.
     *
     * Matching is keyed on the ARN, not the name.
     */
    internal fun seedUserSelectionFromActive() {
        // With no related log groups the set is empty, so the selection is cleared rather than
        // left as it was.
        val activeArns = dataState.value.relatedLogGroups?.map { it.arn }?.toSet() ?: emptySet()
        val selectedLogGroups = uiState.value.availableLogGroupsForSelection.filter { it.logGroupArn in activeArns }
        _uiState.update {
            it.copy(
                userSelectedLogGroups = selectedLogGroups,
            )
        }
    }

    fun blockNavigation(): Boolean {
        // Inverts resolveTarget, so navigation is blocked for unsupported namespaces or missing
        // dimensions as well as for an unknown alarm.
        val alarm = dataState.value.alarm ?: return true // don't know the alarm, block navigation
        return !resolveTarget(alarm)
    }

    /**
     * Explicitly cancels the current query via the StopQuery API.
     */
    fun cancelQuery() {
        logCountlyTapMetric(ACMATapName.LI_CANCEL_QUERY)
        viewModelScope.launch(ioDispatcher) {
            // The ID is read and cleared before any suspension, so a second cancel, or a new query
            // that sets a fresh ID, does not stop the same query twice.
            val queryId = activeQueryId
            activeQueryId = null
            // Query flags are cleared on the main dispatcher right away, so the UI leaves the
            // querying state without waiting for the StopQuery call.
            withContext(Dispatchers.Main) {
                _uiState.update {
                    it.copy(
                        isQueryingLogs = false,
                        isSummarizingResults = false,
                    )
                }
            }

            if (queryId != null) {
                try {
                    val credentials = authenticationManager.getACMACredentialsForKMP()
                    val regionId = regionManager.currentRegionForKMP.id
                    // Without credentials the StopQuery call is skipped silently and nothing is
                    // logged.
                    if (credentials != null) {
                        logCWMetric(
                            CloudWatchMetric(
                                metric = EMFMetric("api_cw_alarms_query_stop"),
                            ),
                        )
                        cloudWatchLogsApi.stopQuery(
                            credentials = credentials,
                            request = StopQueryRequest(queryId = queryId),
                            regionId = regionId,
                        ).onSuccess {
                            logCWMetric(
                                CloudWatchMetric(
                                    metric = EMFMetric("api_cw_alarms_query_stop_s"),
                                ),
                            )
                        }.onFailure { e ->
                            logCWMetric(
                                CloudWatchMetric(
                                    metric = EMFMetric("api_cw_alarms_query_stop_f"),
                                ),
                            )
                            logCWMetrics(
                                "CW-alarm-stop-query-api-failure",
                                e.message,
                            )
                        }
                    }
                } catch (e: Exception) {
                    logCWMetrics(
                        "CW-alarm-stop-query-error",
                        e.message,
                    )
                }
            }
            logCountlyTapMetric(ACMATapName.LI_CANCEL_QUERY)
        }
    }
}
