/*
 * Drives a screen of metric charts. A JSON list of metric payloads is parsed once. Each payload
 * then becomes one CloudWatch GetMetricData query over the selected time window, and charts are
 * published one at a time as results arrive. A time-frame change recomputes the start and end
 * millis and starts a new fetch, which cancels the one still running so only the latest window's
 * charts land. Network and parsing work runs on ioDispatcher, while every write to the UI state
 * flows switches to the main dispatcher.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.api.CloudWatchAlarmsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWDimension
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWGetMetricDataRequestPayload
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetric
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricDataQuery
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricStat
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util.KoinHolder

/**
 * All background launches use ioDispatcher, so passing another dispatcher moves the network and
 * parsing work without touching the main-thread state writes.
 */
class MetricsScreenViewModel(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(),
    KoinComponent {
    /**
     * These dependencies are resolved lazily through getKoin on first use, so the container in
     * KoinHolder must be ready before any method touches them.
     */
    private val cloudWatchApi: CloudWatchAlarmsApi by inject()
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val regionManager: KMPRegionManagerInterface by inject()
    private val json: Json by inject()
    private val acmaMetricService: MetricServiceDelegate by inject()

    /**
     * Starts in Loading, then moves to Success as charts arrive, or to Error when parsing or the
     * whole fetch fails. Every write in this class happens inside withContext(Dispatchers.Main).
     */
    internal val _uiState = MutableStateFlow<MetricsScreenUiState>(MetricsScreenUiState.Loading)
    val uiState: StateFlow<MetricsScreenUiState> = _uiState.asStateFlow()

    /**
     * True only while a fetch repaints charts already on screen, since a first load shows Loading
     * instead. Cleared by finishFetch or by a top-level failure.
     */
    internal val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * The one fetch allowed to run; fetchMetrics cancels it before starting the next.
     */
    private var fetchJob: Job? = null
    /**
     * Empty until initialize parses the JSON. A fetch with no payloads ends in an empty Success
     * through finishFetch.
     */
    private var metricsPayloads: List<MetricsPayload> = emptyList()
    /**
     * Epoch millis of the window. Stays null until calculateTimeRange first runs, which
     * fetchMetrics triggers itself when either bound is missing.
     */
    private var startTimeMillis: Long? = null
    private var endTimeMillis: Long? = null
    /**
     * CUSTOM makes calculateTimeRange read customTimeRangeState; any other preset uses its own
     * relativeTime.
     */
    private var selectedTimeFrame = TimeFrameSelection.HOUR_3
    /**
     * Kept even while a preset is active, so its time zone survives preset changes.
     */
    private var customTimeRangeState = MetricsScreenViewModelKt.DEFAULT_CUSTOM_TIME_RANGE_STATE

    /**
     * Points every inject() lookup at the container held by KoinHolder rather than Koin's default
     * global context.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * Parses on ioDispatcher, then hands off to fetchMetrics, which starts its own job. The
     * payload list is replaced on every call, so calling again with new JSON refetches everything.
     * A malformed string is logged both to the metric service and to the app log, and the screen
     * shows Error instead of charts.
     */
    fun initialize(metricsPayloadJsonString: String) {
        viewModelScope.launch(ioDispatcher) {
            try {
                metricsPayloads =
                    json.decodeFromString(
                        ListSerializer(MetricsPayload.serializer()),
                        metricsPayloadJsonString,
                    )
                fetchMetrics()
            } catch (e: Exception) {
                logCWMetrics(
                    "MRTC-metrics-screen-parse-payload-error",
                    e.message,
                )
                AppLogger.e(
                    "MetricsScreenViewModel",
                    "Failed to parse metrics payload: ${e.message}",
                )
                withContext(Dispatchers.Main) {
                    _uiState.value = MetricsScreenUiState.Error("Failed to parse metrics: ${e.message}")
                }
            }
        }
    }

    fun updateTimeFrame(selectedTimeFrame: TimeFrameSelection) {
        this.selectedTimeFrame = selectedTimeFrame
        // For a preset, the custom state is rebuilt as a RELATIVE range copied from the preset
        // while keeping the old time zone, so the custom picker later starts from that preset.
        // Choosing CUSTOM here keeps whatever custom state was stored.
        if (selectedTimeFrame != TimeFrameSelection.CUSTOM) {
            customTimeRangeState =
                CustomTimeRangeSelectionState(
                    segmentType = CustomTimeRangeType.RELATIVE,
                    timeZone = customTimeRangeState.timeZone,
                    relativeTimeRange = selectedTimeFrame.relativeTime,
                )
        }
        // The range must be recomputed first, because fetchMetrics only recomputes it when a bound
        // is null.
        calculateTimeRange()
        fetchMetrics()
    }

    /**
     * Picker edits are always stored but trigger a refetch only while CUSTOM is selected;
     * otherwise they wait for confirmCustomTimeRange.
     */
    fun updateCustomTimeRange(customTimeRangeState: CustomTimeRangeSelectionState) {
        this.customTimeRangeState = customTimeRangeState
        if (selectedTimeFrame == TimeFrameSelection.CUSTOM) {
            calculateTimeRange()
            fetchMetrics()
        }
    }

    /**
     * Unlike updateCustomTimeRange, this forces CUSTOM first, so the new state is always applied
     * and fetched.
     */
    fun confirmCustomTimeRange(customTimeRangeState: CustomTimeRangeSelectionState) {
        selectedTimeFrame = TimeFrameSelection.CUSTOM
        this.customTimeRangeState = customTimeRangeState
        calculateTimeRange()
        fetchMetrics()
    }

    /**
     * Fetch metrics for the selected time range, cancelling any fetch in progress
     */
    fun fetchMetrics() {
        fetchJob?.cancel()
        fetchJob =
            viewModelScope.launch(ioDispatcher) {
                try {
                    // Runs on the main dispatcher before any network call, so the loading or
                    // refresh indicator shows while credentials are obtained.
                    withContext(Dispatchers.Main) {
                        prepareMetricsFetch()
                    }

                    val credentials = authenticationManager.getACMACredentialsForKMP()
                    // Missing credentials abort the whole fetch. The exception falls to the outer
                    // catch, and the screen becomes Error rather than showing one error chart per
                    // payload.
                    if (credentials == null) {
                        logCWMetrics(
                            "MRTC-metrics-screen-no-credentials",
                        )
                        throw NetworkException.Authentication("No credentials available")
                    }

                    if (startTimeMillis == null || endTimeMillis == null) {
                        calculateTimeRange()
                    }

                    // Integer division truncates to whole seconds, e.g. 5,999 ms becomes 5 s. A
                    // null bound would become 0.
                    val startTime = (startTimeMillis ?: 0L) / MILLIS_TO_SECONDS
                    val endTime = (endTimeMillis ?: 0L) / MILLIS_TO_SECONDS
                    val charts = mutableListOf<MetricsChartData>()

                    // Payloads are fetched one after another, not in parallel. Each result is
                    // published as soon as it lands, so charts appear in payload order.
                    metricsPayloads.forEachIndexed { index, payload ->
                        try {
                            val data =
                                fetchPayloadChart(
                                    payload = payload,
                                    credentials = credentials,
                                    startTime = startTime,
                                    endTime = endTime,
                                )
                            addChartAndUpdateState(charts, data, index)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            logCWMetrics(
                                "MRTC-metrics-screen-process-metric-error",
                                e.message,
                            )
                            AppLogger.e(
                                "MetricsScreenViewModel",
                                "Error processing metric ${payload.displayName}: ${e.message}",
                            )
                            val data =
                                buildChartData(
                                    payload = payload,
                                    errorMessage = e.message,
                                )
                            addChartAndUpdateState(charts, data, index)
                        }
                    }
                } catch (e: CancellationException) {
                    // Kept out of the generic catch so a superseded fetch never overwrites the
                    // screen with Error.
                    throw e
                } catch (e: Exception) {
                    logCWMetrics(
                        "MRTC-metrics-screen-fetch-error",
                        e.message,
                    )
                    AppLogger.e(
                        "MetricsScreenViewModel",
                        "Failed to load metrics: ${e.message}",
                    )
                    withContext(Dispatchers.Main) {
                        _uiState.value = MetricsScreenUiState.Error("Failed to load metrics: ${e.message}")
                        _isRefreshing.value = false
                    }
                } finally {
                    if (isActive) {
                        withContext(Dispatchers.Main) {
                            finishFetch()
                        }
                    }
                }
            }
    }

    /**
     * Appends to the shared list and publishes a copy, so the UI never holds the list being
     * mutated. isLoadingMore stays true until the last index; with three payloads, indexes 0 and 1
     * report true and index 2 reports false.
     */
    private suspend fun addChartAndUpdateState(
        charts: MutableList<MetricsChartData>,
        data: MetricsChartData,
        index: Int,
    ) {
        charts.add(data)
        withContext(Dispatchers.Main) {
            _uiState.value =
                MetricsScreenUiState.Success(
                    charts = charts.toList(),
                    isLoadingMore = index < metricsPayloads.size - 1,
                    selectedTimeFrame = selectedTimeFrame,
                    customTimeRangeState = customTimeRangeState,
                    startTimeMillis = startTimeMillis,
                    endTimeMillis = endTimeMillis,
                )
        }
    }

    /**
     * Format metric data for chart
     */
    private fun buildChartData(
        payload: MetricsPayload,
        points: List<KMPChartPoint> = emptyList(),
        errorMessage: String? = null,
    ): MetricsChartData =
        MetricsChartData(
            title = payload.metricTitle(),
            subtitle = payload.displayName,
            dataLabel = payload.unit ?: "",
            points = points,
            errorMessage = errorMessage,
            id = payload.displayName,
        )

    /**
     * Builds a request holding a single query, passing endTime and startTime in seconds with the
     * other slots null, against the region current at call time. API failures do not throw here:
     * both fold branches return chart data, and the failure branch carries the message with no
     * points.
     */
    private suspend fun fetchPayloadChart(
        payload: MetricsPayload,
        credentials: ACMACredentials,
        startTime: Long,
        endTime: Long,
    ): MetricsChartData {
        val request =
            KMPCWGetMetricDataRequestPayload(
                endTime,
                null,
                listOf(
                    createMetricDataQuery(payload),
                ),
                null,
                null,
                startTime,
            )

        logCWMetrics("MRTC-metrics-screen-get-metric-data-api-called")
        // Only the first result is read, matching the single query. Each value is paired with the
        // timestamp at the same index as a Float, falling back to 0 when timestamps are absent.
        // The list is then reversed from the returned order.
        return cloudWatchApi
            .getMetricDataPoints(credentials, request, regionManager.getCurrentRegionForKMP().id)
            .fold(
                onSuccess = { result ->
                    logCWMetrics("MRTC-metrics-screen-get-metric-data-api-success")

                    val firstResult = result.metricDataResults.firstOrNull()
                    val values = firstResult?.values
                    val timestamps = firstResult?.timestamps
                    val chartPoints =
                        values
                            ?.mapIndexed { index, value ->
                                KMPChartPoint(
                                    time = timestamps?.get(index)?.toFloat() ?: 0f,
                                    value = value.toFloat(),
                                )
                            }?.reversed() ?: emptyList()
                    buildChartData(
                        payload = payload,
                        points = chartPoints,
                    )
                },
                onFailure = { e ->
                    if (e is NetworkException.API) {
                        // API errors put the status code in the event name, e.g. a 404 yields the
                        // name ending in failure_404.
                        logCWMetrics(
                            "MRTC-metrics-screen-get-metric-data-api-failure_${e.statusCode}",
                            e.message,
                        )
                    } else {
                        logCWMetrics(
                            "MRTC-metrics-screen-get-metric-data-api-failure",
                            e.message,
                        )
                    }
                    AppLogger.e(
                        "MetricsScreenViewModel",
                        "Error fetching metric data for ${payload.displayName}: ${e.message}",
                    )
                    buildChartData(
                        payload = payload,
                        errorMessage = e.message,
                    )
                },
            )
    }

    /**
     * A screen already showing charts keeps them and only raises the refresh flag; anything else,
     * Loading or Error, is replaced by Loading.
     */
    private fun prepareMetricsFetch() {
        if (_uiState.value is MetricsScreenUiState.Success) {
            _isRefreshing.value = true
        } else {
            _uiState.value = MetricsScreenUiState.Loading
        }
    }

    private fun finishFetch() {
        // finishFetch runs from the job's own finally block; when there were no payloads to chart
        // and no error was shown, an empty success is published. A cancelled job never
        // reaches finishFetch because of the isActive guard.
        if (metricsPayloads.isEmpty() && _uiState.value !is MetricsScreenUiState.Error) {
            _uiState.value =
                MetricsScreenUiState.Success(
                    charts = emptyList(),
                    isLoadingMore = false,
                    selectedTimeFrame = selectedTimeFrame,
                    customTimeRangeState = customTimeRangeState,
                    startTimeMillis = startTimeMillis,
                    endTimeMillis = endTimeMillis,
                )
        }
        // Cleared whether or not charts arrived, since the fetch that raised it is finished.
        _isRefreshing.value = false
    }

    /**
     * ABSOLUTE takes both bounds from the stored absolute range in its time zone. RELATIVE ranges
     * and every preset end at now and start the range's length earlier.
     */
    private fun calculateTimeRange() {
        val now = Clock.System.now().toEpochMilliseconds()
        val pair =
            when (selectedTimeFrame) {
                TimeFrameSelection.CUSTOM -> {
                    when (customTimeRangeState.segmentType) {
                        CustomTimeRangeType.ABSOLUTE -> {
                            customTimeRangeState.absoluteTimeRange.calculateEpochTimeRange(
                                customTimeRangeState.timeZone,
                            )
                        }

                        CustomTimeRangeType.RELATIVE -> {
                            Pair(
                                relativeStartMillis(customTimeRangeState.relativeTimeRange, now),
                                now,
                            )
                        }
                    }
                }

                else -> {
                    Pair(
                        relativeStartMillis(selectedTimeFrame.relativeTime, now),
                        now,
                    )
                }
            }

        startTimeMillis = pair.first
        endTimeMillis = pair.second
    }

    // Falls back to the last three hours when no relative range is set
    private fun relativeStartMillis(
        relativeTimeRange: RelativeTimeRange?,
        nowTimeMillis: Long,
    ): Long {
        if (relativeTimeRange == null) return nowTimeMillis - 10800000L
        // MONTHS counts 30 days (2,592,000 s). For example, 2 HOURS gives 7,200 s, so the start is
        // now minus 7,200,000 ms.
        val seconds =
            when (relativeTimeRange.timeUnit) {
                RelativeTimeUnit.MINUTES -> relativeTimeRange.timeValue * 60L
                RelativeTimeUnit.HOURS -> relativeTimeRange.timeValue * 3600L
                RelativeTimeUnit.DAYS -> relativeTimeRange.timeValue * 86400L
                RelativeTimeUnit.WEEKS -> relativeTimeRange.timeValue * 604800L
                RelativeTimeUnit.MONTHS -> relativeTimeRange.timeValue * 2592000L
            }
        return nowTimeMillis - (seconds * 1000L)
    }

    /**
     * A payload with no metric still yields a query, with an empty name and null namespace and
     * dimensions. The period is fixed at DEFAULT_PERIOD and the statistic falls back to
     * DEFAULT_STATISTIC. The payload's unit passes through unchanged, possibly null.
     */
    private fun createMetricDataQuery(metricData: MetricsPayload): KMPCWMetricDataQuery {
        val metric = metricData.metric
        val label = metricData.displayName
        val metricNamespace = metric?.namespace
        val metricName = metric?.name ?: ""
        val metricDimensions =
            metric
                ?.dimensions
                ?.map { cwDimension ->
                    KMPCWDimension(
                        name = cwDimension.name,
                        value = cwDimension.value,
                    )
                }
        val cwMetric: KMPCWMetric =
            KMPCWMetric(
                dimensions = metricDimensions,
                metricName = metricName,
                namespace = metricNamespace,
            )
        val metricStat: KMPCWMetricStat =
            KMPCWMetricStat(
                metric = cwMetric,
                period = DEFAULT_PERIOD,
                stat = metricData.statistic ?: DEFAULT_STATISTIC,
                unit = metricData.unit,
            )
        // A single fixed id is enough because each request carries only this query; the display
        // name becomes its label.
        return KMPCWMetricDataQuery(
            label = label,
            returnData = true,
            id = DEFAULT_METRIC_ID,
            metricStat = metricStat,
            period = null,
        )
    }

    /**
     * Joins the three parts with no separator, e.g. displayName "CPU", name "Util" and statistic
     * "Max" give "CPUUtilMax".
     */
    private fun MetricsPayload.metricTitle(): String = "$displayName${metric?.name}$statistic"

    /**
     * Wraps the event name and optional detail into one CloudWatchMetric for the injected metric
     * service. Callers often pass e.message, which may be null, while omitting the detail sends an
     * empty string.
     */
    private fun logCWMetrics(
        metricName: String,
        additionalData: String? = "",
    ) {
        val acmaMetricData =
            CloudWatchMetric(
                metric =
                    EMFMetric(
                        name = metricName,
                    ),
                detail = additionalData,
            )
        acmaMetricService.putLogEvent(acmaMetricData)
    }

    companion object {
        /**
         * Aggregation period in seconds for each returned data point.
         */
        private const val DEFAULT_PERIOD = 300
        private const val DEFAULT_STATISTIC = "Average"
        private const val DEFAULT_METRIC_ID = "m1"
        /**
         * Divisor from epoch millis to the whole seconds placed in the request.
         */
        private const val MILLIS_TO_SECONDS = 1000L
    }
}
