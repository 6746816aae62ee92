package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsDataState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchUtils
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.DescribeQueryDefinitionsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

open class CloudWatchAlarmViewModel : ViewModel(), KoinComponent {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Load saved queries
     */
    private fun loadSavedQueries() {
        // Network work runs on the IO dispatcher, and every state update below switches back to
        // Main.
        viewModelScope.launch(ioDispatcher) {
            // Without credentials the coroutine exits before the loading state is set, so the UI
            // never shows a spinner for a request that was never sent.
            val credentials = authenticationManager.getACMACredentialsForKMP() ?: return@launch
            val region = regionManager.getCurrentRegionForKMP().id
            // Update state with loading
            withContext(Dispatchers.Main) {
                _dataState.update { it.showSavedQueriesLoading() }
            }
            try {
                val request = DescribeQueryDefinitionsRequest()
                val response =
                    cloudWatchLogsApi.describeQueryDefinitions(
                        credentials,
                        request,
                        region,
                    ).getOrNull()
                // A failed call yields null from getOrNull rather than throwing, so it shows as an
                // empty list of saved queries, not as an error; only thrown exceptions reach the
                // catch block.
                val queryDefinitions = response?.queryDefinitions ?: emptyList()
                // Update state with loaded saved queries
                withContext(Dispatchers.Main) {
                    _dataState.update { it.updateSavedQueries(queryDefinitions) }
                }
            } catch (e: Exception) {
                // Update state with error from the exception
                withContext(Dispatchers.Main) {
                    _dataState.update { it.handleSavedQueriesError(e) }
                }
            }
        }
    }

    /**
     * Logs an error metric for related logs
     *
     * @param error The type of error that occurred
     */
    fun logLogsErrorMetric(error: CloudWatchAlarmError) {
        // The cast assumes dataState currently holds a CloudWatchAlarmsDataState; any other state
        // type throws ClassCastException here.
        val currentState = dataState.value as CloudWatchAlarmsDataState
        // With no alarm loaded there is nothing to segment by, so no metric is logged.
        val alarm = currentState.alarm ?: return
        val namespace = getNamespaceFromAlarm(alarm)
        val loggingNamespace = CloudWatchUtils.getNamespaceForLogging(namespace)
        // Custom namespaces log a fixed metric name instead of the user's own metric name.
        val loggingMetricName =
            if (loggingNamespace == "Custom metric") {
                "Custom metric"
            } else {
                // An empty metric name is logged as "null"
                getMetricNameFromAlarm(alarm).ifEmpty { null } ?: "null"
            }

        // Determine the view detail based on error type
        val viewDetail =
            when (error) {
                is CloudWatchAlarmError.NoLogGroupsDetected -> "no_log_groups"
                is CloudWatchAlarmError.LogSummarizationNotAvailableInRegion ->
                    "region_not_supported"
                is CloudWatchAlarmError.ApiError -> "api_error"
            }

        // Segmentation for the error view metric
        val segmentationMap =
            mapOf(
                ACMAEventMetricSegmentationKey.NAMESPACE.key to loggingNamespace,
                ACMAEventMetricSegmentationKey.METRIC_NAME.key to loggingMetricName,
                ACMAEventMetricSegmentationKey.VIEW_DETAIL.key to viewDetail,
            )

        logCountlyViewMetricWithSegmentations(
            ACMAViewName.VIEW_CW_ALARM_RELATED_LOGS_ERROR,
            segmentationMap,
        )
    }

}
