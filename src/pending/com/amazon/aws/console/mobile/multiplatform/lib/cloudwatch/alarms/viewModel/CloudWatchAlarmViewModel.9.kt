package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsDataState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.GenerateQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.LogsInsights
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.QueryType
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

import app.util.KoinHolder

import miroza.ext.ChartEventListener

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlinx.serialization.json.Json

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the alarm detail screen state and calls back into the host platform through callbacks that
 * must be assigned before use.
 */
open class CloudWatchAlarmViewModel : ViewModel(), KoinComponent {

    // Callbacks
    lateinit var navigateToLogsInsights: (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit
    lateinit var setEnableAutoSummarization: (String, String) -> Unit
    lateinit var openCloudWatchAlarmModifyModal: (String) -> Unit
    lateinit var onTargetSelected: () -> Unit
    lateinit var onDeselectText: () -> Unit
    lateinit var shouldBlockNavigation: () -> Unit
    lateinit var openUrlInAppBrowser: (String) -> Unit
    lateinit var getEnableAutoSummarization: (String) -> Boolean

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val json: Json by inject()
    val regionManager: KMPRegionManagerInterface by inject()

    /**
     * Dependencies are resolved from the shared KoinHolder instance rather than the global Koin
     * context.
     */
    override fun getKoin(): Koin = KoinHolder.koin

    // Data State
    open val dataStateFlow: MutableStateFlow<CloudWatchAlarmsDataState> = MutableStateFlow(CloudWatchAlarmsDataState())
    open val dataState: StateFlow<CloudWatchAlarmsDataState> = dataStateFlow.asStateFlow()

    // UI State
    open lateinit var uiState: StateFlow<CloudWatchAlarmsUIState>
    val alarmStateIcon: String
        get() = when (dataState.value.alarm?.stateValue) {
            Strings.ALARM_STATE_VALUE_ALARM.localized() -> "icon-state-alarm"
            Strings.ALARM_STATE_VALUE_OK_UPPERCASE.localized() -> "icon-state-ok"
            else -> "icon-state-insufficient"
        }

    fun fetchAlarm(alarmName: String) {
        viewModelScope.launch(ioDispatcher) {
            // State setters run on the main dispatcher, while the repository and network calls
            // stay on the IO dispatcher.
            withContext(Dispatchers.Main) { setFetchAlarmLoading() }
            try {
                logCWMetrics("api_cw_alarms_describe")
                val alarm = repository.describeAlarmByName(alarmName)
                logCWMetrics("api_cw_alarms_describe_s")

                withContext(Dispatchers.Main) { setFetchedAlarm(alarm) }
            } catch (e: Exception) {
                logCWMetrics("api_cw_alarms_describe_f", "error: ${e.message}")
                withContext(Dispatchers.Main) { setFetchAlarmError(e) }
                // Leaving here skips the metric and related-logs loading below, which depend on a
                // fetched alarm.
                return@launch
            } finally {
                // Runs after both success and failure, so loading always ends; on failure the
                // return in the catch still lets this block run before leaving the coroutine.
                withContext(Dispatchers.Main) { setFetchAlarmFinished() }
            }
            // Metric data and related logs are only loaded after a successful fetch
            loadMetricData()
            initializeRelatedLogsData()
        }
    }

    fun generateQueryFromPrompt() {
        // The prompt is trimmed first, so input made only of whitespace never starts a request.
        val promptText = uiState.value.logsQueryText.trim()
        if (promptText.isBlank()) return
        viewModelScope.launch(ioDispatcher) {
            // Without known log group fields or credentials the request is dropped silently, and
            // the loading state is never set.
            val logGroupFields = dataState.value.logGroupFields ?: return@launch
            val authCredentials = authenticationManager.getACMACredentialsForKMP() ?: return@launch
            val region = regionManager.getCurrentRegionForKMP().id
            withContext(Dispatchers.Main) { setGenerateQueryLoading() }

            try {
                // Field names are merged across all log groups with duplicates removed; if none
                // exist, the default field list from LogsInsightsViewModel is sent instead.
                val generateQueryRequest = GenerateQueryRequest(
                    promptText,
                    QueryType.LogsInsights,
                    false,
                    LogsInsights(
                        logGroupFields.keys.toList(),
                        logGroupFields.values.flatten().map { it.name }.distinct()
                            .takeIf { it.isNotEmpty() } ?: LogsInsightsViewModel.DEFAULT_LOG_GROUP_FIELDS
                    )
                )

                val result = cloudWatchLogsApi.generateQuery(
                    authCredentials,
                    generateQueryRequest,
                    region
                )
                logCWMetrics("api_cloudwatch_alarms_generate_query")
                result.onSuccess { logCWMetrics("api_cloudwatch_alarms_generate_query_s") }
                // A failed result gives a null query string, which is still passed on to the UI
                // rather than being raised as an error.
                val queryString = result.getOrNull()?.query_string
                withContext(Dispatchers.Main) {
                    setGeneratedQuery(queryString)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showGenerateQueryError(e)
                }
            }
        }
    }

    // Chart interaction handling
    open val customTimeRangeSelectionState: StateFlow<Any> = MutableStateFlow(false)
    lateinit var alarmInteractionPerformer: ChartEventListener
        private set

}
