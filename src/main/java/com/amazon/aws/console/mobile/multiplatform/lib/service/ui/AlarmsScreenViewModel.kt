package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpResponseCode
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.miroza_aws.components.AlarmData
import com.amazon.aws.console.mobile.miroza_aws.components.AlarmsPayload
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsResponse
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * ViewModel for Alarms Screen
 * Fetches CloudWatch alarms from API based on state and namespace filters
 * Fetches chart data for each alarm progressively and exposes view state with both alarm and chart data
 *
 * @param ioDispatcher The coroutine dispatcher for IO operations
 */
class AlarmsScreenViewModel(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), KoinComponent {
    
    private val networkHttpClient: NetworkHttpClient by inject()
    private val json: Json by inject()
    private val acmaMetricService: MetricServiceDelegate by inject()

    private val _viewState = MutableStateFlow<AlarmsScreenUiState>(AlarmsScreenUiState.Loading)

    /**
     * Public StateFlow for observing the view state
     */
    val viewState: StateFlow<AlarmsScreenUiState> = _viewState.asStateFlow()

    /**
     * Stored alarms from API response (all alarms before filtering)
     */
    private var allAlarms: List<CWMetricAlarm> = emptyList()
    
    /**
     * Current namespace filter (null means no filter)
     */
    private var namespaceFilter: String? = null

    /**
     * Parent of the alarm and per-alarm chart coroutines, so those from an earlier load can be cancelled
     */
    private val chartJobs: Job = SupervisorJob(viewModelScope.coroutineContext[Job])

    /**
     * Initialize the ViewModel with optional namespace filter
     * Fetches alarms using the specified alarm value
     * Then fetches chart data for each alarm using shared network client
     *
     * @param alarms The alarm value to filter alarms by
     * @param alarmNamespace Optional namespace filter (e.g., "AWS/EC2", "AWS/S3")
     */
    fun initialize(alarms: String?, alarmNamespace: String? = null) {
        chartJobs.cancelChildren()
        viewModelScope.launch(ioDispatcher + chartJobs) {
            try {
                // The Loading state is reset on every call, so a repeated initialize clears any
                // earlier Success or Error before fetching again.
                _viewState.value = AlarmsScreenUiState.Loading
                // The filter is stored before fetching because updateViewState reads it later,
                // when chart results arrive.
                namespaceFilter = alarmNamespace
                fetchAlarmsFromApi(alarms, alarmNamespace)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleError("Failed to fetch alarms", e)
            }
        }
    }

    companion object {
        private const val MOBILE_SDK_PATH = "mobilesdk"
        private const val ALARM_STATE_VALUE = "ALARM"
        private const val DEFAULT_STATISTIC = "Average"
        /**
         * 3 × 60 × 60 × 1000 = 10,800,000 ms. The L suffix makes the product a Long.
         */
        private const val THREE_HOURS_MILLIS = 3 * 60 * 60 * 1000L
        private const val MILLIS_TO_SECONDS = 1000L
    }

    /**
     * Fetch alarms from mobilesdk API
     * Calls cloudwatch.describeAlarms with alarm state filter and optional namespace filter
     * Also fetches chart data for each alarm
     */
    private suspend fun fetchAlarmsFromApi(stateValue: String?, namespace: String?) {
        try {
            val sdkParameters = buildSdkParametersJson(stateValue, namespace)
            
            val (code, body) = networkHttpClient.requestFromAPI(
                path = MOBILE_SDK_PATH,
                method = HttpMethod.Post,
                parameters = mapOf(
                    "parameters" to json.parseToJsonElement(sdkParameters)
                )
            )

            // A non-OK code or an empty body turns into the Error state. Alarms from an earlier
            // successful load stay in allAlarms.
            if (code == HttpResponseCode.Ok.code && body != null) {
                val alarms = parseAlarmsResponse(body.toString())
                
                // Fetch chart data for each alarm progressively (fire and forget)
                if (alarms.isNotEmpty()) {
                    // This only launches child coroutines and returns. Their results reach the
                    // view state through updateViewState as each one finishes.
                    fetchChartDataForAlarms(alarms)
                }
            } else {
                handleError(
                    "API request failed with code $code",
                    Exception("HTTP $code")
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleError("Failed to fetch alarms from API", e)
        }
    }
    
    /**
     * Build SDK parameters JSON for CloudWatch describeAlarms API
     * Parameters are dynamic based on alarm properties (alarmValue and alarmNamespace)
     * 
     * @param stateValue The alarm state filter (e.g., "ALARM")
     * @param namespace Optional namespace filter (e.g., "AWS/EC2", "AWS/S3")
     * @return JSON string with SDK parameters
     */
    private fun buildSdkParametersJson(stateValue: String?, namespace: String?): String {
        val builder = StringBuilder("{\"sdk\": {")
        
        // Add alarmValue if stateValue is provided
        if (!stateValue.isNullOrEmpty()) {
            // JsonPrimitive's string form is a quoted, escaped JSON string, so quotes in the value
            // cannot break the document. The trailing comma is safe because args is always
            // appended next.
            builder.append("\"alarmValue\": ${JsonPrimitive(stateValue)},")
        }
        
        // Add alarmNamespace if namespace is provided
        if (!namespace.isNullOrEmpty()) {
            builder.append("\"alarmNamespace\": ${JsonPrimitive(namespace)},")
        }
        
        // The args value is itself a JSON-encoded string, hence the escaped quotes. The stateValue
        // inside it is always the ALARM constant, whatever the caller passed. The caller's value
        // only travels as alarmValue.
        builder.append("\"args\":\"{\\\"stateValue\\\": \\\"$ALARM_STATE_VALUE\\\"}\", ")
        builder.append("\"serviceName\": \"com.amazonaws.services.cloudwatch\",")
        builder.append("\"methodName\": \"describeAlarms\"}}")
        return builder.toString()
    }

    /**
     * Fetch chart data for a single alarm
     * Called for each alarm in the list
     */
    private suspend fun fetchChartDataForAlarm(
        alarm: AlarmData,
        startTimeSeconds: Long,
        endTimeSeconds: Long
    ): AlarmChartData {
        val alarmName = alarm.alarmName
        val metricName = alarm.metricName
        val namespace = alarm.namespace
        val dimensions = alarm.dimensions ?: emptyList()
        val statistic = alarm.statistic ?: DEFAULT_STATISTIC
        // Throws NullPointerException when the alarm has no period. The throw happens before the
        // try below, so the per-alarm catch in fetchChartDataForAlarms takes it: no chart entry is
        // added for this alarm, but it still counts as completed.
        val period = alarm.period!!

        val params = buildJsonObject {
            put("statistic", statistic)
            put("unit", "")
            put("metric", buildJsonObject {
                put("name", metricName)
                put("namespace", namespace)
                put("dimensions", buildJsonArray {
                    dimensions.forEach { dimension ->
                        add(buildJsonObject {
                            put("name", dimension.name)
                            put("value", dimension.value)
                        })
                    }
                })
            })
            put("startTime", startTimeSeconds)
            put("stopTime", endTimeSeconds)
            put("period", period)
        }

        // Track API call for CloudWatch metrics
        logCWMetrics("MRTC-alarms-screen-get-metric-data-api-called")

        try {
            val (code, body) = networkHttpClient.requestFromAPI(
                path = "metrics/flot",
                method = HttpMethod.Post,
                parameters = mapOf(
                    "metricRequests" to JsonArray(listOf(params))
                )
            )
            
            if (code == HttpResponseCode.Ok.code && body != null) {
                val response = json.decodeFromString(MetricsResponse.serializer(), body.toString())

                // Track API success for CloudWatch metrics
                logCWMetrics("MRTC-alarms-screen-get-metric-data-api-success")
                
                // Only the first response is used, since exactly one metric request is sent.
                // Missing points give an empty chart rather than an error.
                val points = if (response.responses.isEmpty()) {
                    emptyList()
                } else {
                    response.responses.first().points?.map { point ->
                        KMPChartPoint(time = point.time, value = point.value)
                    } ?: emptyList()
                }
                
                // Return chart data for this alarm
                return AlarmChartData(
                    alarmName = alarmName,
                    metricName = metricName,
                    namespace = namespace,
                    chartPoints = points,
                    threshold = alarm.threshold,
                    unit = statistic,
                    startTimeMillis = startTimeSeconds * 1000,
                    endTimeMillis = endTimeSeconds * 1000,
                    alarm = allAlarms.find { it.alarmName == alarmName }
                )
            } else {
                // A non-OK code is routed into the catch below. That way every failure logs the
                // failure metric and still returns the empty fallback.
                throw Exception("API request failed with code $code")
            }
        } catch (e: Exception) {
            // Track API failure for CloudWatch metrics
            logCWMetrics("MRTC-alarms-screen-get-metric-data-api-failure", e.message)
            
            AppLogger.e(
                "AlarmsScreenViewModel",
                "Error fetching chart data for $alarmName: ${e.message}"
            )
        }
        
        // Return empty chart data for this alarm as fallback
        return AlarmChartData(
            alarmName = alarmName,
            metricName = metricName,
            namespace = namespace,
            chartPoints = emptyList(),
            threshold = alarm.threshold,
            unit = statistic,
            startTimeMillis = startTimeSeconds * 1000,
            endTimeMillis = endTimeSeconds * 1000,
            alarm = allAlarms.find { it.alarmName == alarmName }
        )
    }
    
    /**
     * Fetch chart data for all alarms
     * Launches one request per alarm and updates the view state progressively
     * Each alarm card is shown immediately, then its chart data is populated as it becomes available
     */
    @OptIn(ExperimentalTime::class)
    private fun fetchChartDataForAlarms(alarms: List<AlarmData>) {        
        // Set initial state with alarms and loading state (fetching chart data)
        updateViewState(chartData = emptyList(), isLoadingChartData = true)
        
        // Calculate time range (last 3 hours)
        val currentTimeMillis = Clock.System.now().toEpochMilliseconds()
        // Integer division truncates to whole seconds. For example, 1,700,000,000,999 ms becomes
        // 1,700,000,000 s, and the start becomes 1,699,989,200 s, which is 10,800 s earlier.
        val endTimeSeconds = currentTimeMillis / MILLIS_TO_SECONDS
        val threeHoursAgoMillis = currentTimeMillis - THREE_HOURS_MILLIS
        val startTimeSeconds = threeHoursAgoMillis / MILLIS_TO_SECONDS
        
        // Fetch chart data for each alarm in parallel
        val chartDataList = mutableListOf<AlarmChartData>()
        val totalCount = alarms.size
        var completedCount = 0
        
        alarms.forEach { alarmData ->
            viewModelScope.launch(ioDispatcher + chartJobs) {
                try {
                    val chartData = fetchChartDataForAlarm(alarmData, startTimeSeconds, endTimeSeconds)
                    
                    // Update UI on main thread
                    withContext(Dispatchers.Main) {
                        // The list and counter are shared by every launched coroutine. They are
                        // only touched inside this Main-dispatcher block, so the add and increment
                        // run one at a time instead of racing on the IO threads.
                        chartDataList.add(chartData)
                        completedCount++
                        
                        // Update view state with current progress
                        val isStillLoading = completedCount < totalCount
                        // Publish a copy so observers get a fresh list instance per emission. The
                        // shared mutable list keeps growing after this point. Loading stays true
                        // until the last alarm reports, e.g. with 3 alarms it is true, true,
                        // false.
                        updateViewState(chartData = chartDataList.toList(), isLoadingChartData = isStillLoading)
                    }
                } catch (e: Exception) {
                    // Track error for CloudWatch metrics
                    logCWMetrics("MRTC-alarms-screen-process-metric-error", e.message)
                    
                    AppLogger.e(
                        "AlarmsScreenViewModel",
                        "Exception processing alarm ${alarmData.alarmName}: ${e.message}"
                    )
                    // Don't add failed results, just track completion
                    
                    // Update UI on main thread
                    withContext(Dispatchers.Main) {
                        // Failed alarms still count toward completion. Without this,
                        // isLoadingChartData would never become false once any alarm failed.
                        completedCount++
                        
                        // Update view state even after exception
                        val isStillLoading = completedCount < totalCount
                        updateViewState(chartData = chartDataList.toList(), isLoadingChartData = isStillLoading)
                    }
                }
            }
        }
    }

    /**
     * Parse the describeAlarmsRes response and map to CloudWatch models
     * 
     * @return List of parsed alarms, or empty list if parsing fails
     * Sets the view state with parsed alarms and empty chart data
     */
    private fun parseAlarmsResponse(body: String): List<AlarmData> {
        try {
            var responseJson = json.parseToJsonElement(body)
            
            if (responseJson !is JsonObject || !responseJson.containsKey("response")) {
                handleError("Invalid response structure", Exception("Missing response field"))
                return emptyList()
            }

            // The response field may hold the payload as a JSON-encoded string
            val responseField = responseJson["response"]
            if (responseField is JsonPrimitive) {
                // The response field may arrive as a string holding JSON. It is re-parsed and
                // swapped in so the AlarmsPayload serializer sees an object in both cases.
                val parsedResponse = json.parseToJsonElement(responseField.content)
                responseJson = responseJson.toMutableMap().apply {
                    put("response", parsedResponse)
                }.let { JsonObject(it) }
            }

            // Parse into DTO model
            val alarmsPayload = json.decodeFromJsonElement(
                AlarmsPayload.serializer(),
                responseJson
            )

            // An empty result becomes Success with no alarms, not Error. Returning empty makes the
            // caller skip chart fetching, so this state stays final.
            if (alarmsPayload.response.isEmpty()) {
                // Set empty state directly
                val emptyState = AlarmsScreenUiState.Success(
                    alarms = emptyList(),
                    chartData = emptyList(),
                    isLoadingCharts = false
                )
                _viewState.value = emptyState
                return emptyList()
            }

            // Store all alarms sorted by timestamp (newest first)
            allAlarms = alarmsPayload.response
                .map { convertAlarmDataToCWMetricAlarm(it) }
                .sortedByDescending { alarm ->
                    alarm.stateUpdatedTimestamp?.toDoubleOrNull() ?: 0.0
                }
            
            // Return the list of parsed alarms for chart fetching
            return alarmsPayload.response
                
        } catch (e: Exception) {
            handleError("Failed to parse alarms response", e)
            return emptyList()
        }
    }

    /**
     * Convert AlarmData DTO to CWMetricAlarm sdk model
     */
    private fun convertAlarmDataToCWMetricAlarm(alarm: AlarmData): CWMetricAlarm {
        return CWMetricAlarm(
            actionsEnabled = alarm.actionsEnabled,
            alarmActions = alarm.alarmActions,
            alarmArn = alarm.alarmArn,
            alarmConfigurationUpdatedTimestamp = alarm.alarmConfigurationUpdatedTimestamp,
            alarmDescription = alarm.alarmDescription,
            alarmName = alarm.alarmName,
            alarmRule = alarm.alarmRule,
            comparisonOperator = alarm.comparisonOperator,
            datapointsToAlarm = alarm.datapointsToAlarm,
            dimensions = alarm.dimensions?.map { dim ->
                com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWDimension(
                    name = dim.name,
                    value = dim.value
                )
            },
            null, // not provided by AlarmData
            evaluationPeriods = alarm.evaluationPeriods,
            null, // not provided by AlarmData
            insufficientDataActions = alarm.insufficientDataActions,
            metricName = alarm.metricName,
            null, // not provided by AlarmData
            namespace = alarm.namespace,
            okActions = alarm.okActions,
            period = alarm.period,
            stateReason = alarm.stateReason,
            stateReasonData = alarm.stateReasonData,
            stateUpdatedTimestamp = alarm.stateUpdatedTimestamp,
            stateValue = alarm.stateValue,
            statistic = alarm.statistic,
            threshold = alarm.threshold,
            treatMissingData = alarm.treatMissingData,
            unit = null
        )
    }

    /**
     * Update view state with current alarms, chart data, and loading state
     * Filters out alarms that don't match the namespace filter
     */
    private fun updateViewState(chartData: List<AlarmChartData>, isLoadingChartData: Boolean) {
        // Filter alarms by namespace if filter is set
        val filteredAlarms = allAlarms.filter { alarm ->
            namespaceFilter == null || alarm.namespace == namespaceFilter
        }
        
        val state = AlarmsScreenUiState.Success(
            alarms = filteredAlarms,
            chartData = chartData,
            isLoadingCharts = isLoadingChartData
        )
        _viewState.value = state
    }

    /**
     * Handle errors and update view state
     * Logs errors to CloudWatch metrics
     */
    private fun handleError(message: String, throwable: Exception) {
        // Track error for CloudWatch metrics
        logCWMetrics("MRTC-alarms-screen-parse-payload-error", throwable.message)

        AppLogger.e("AlarmsScreenViewModel", "$message: ${throwable.message}")
        // The message shown in the Error state repeats the throwable's message, so it may contain
        // null when the exception had none.
        val errorState = AlarmsScreenUiState.Error("$message: ${throwable.message}")
        _viewState.value = errorState
    }

    /**
     * Log CloudWatch metrics
     * 
     * @param key The metric key/name for CloudWatch
     * @param value Optional additional value or context (e.g., error message)
     */
    private fun logCWMetrics(key: String, value: String? = "") {
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(key),
                detail = value
            )
        )
    }
}
