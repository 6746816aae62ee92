/*
 * Loads CloudWatch alarms from a repository one page at a time and publishes Loading, Success or
 * Error through a single state flow for the UI to observe. A first page can come from a direct
 * fetch or refresh, from a search stream debounced by one second, or from a multi-filter stream
 * that maps localized filter labels to alarm types. Each of these paths stores its query (type or
 * types, namespace, search text) in mutable fields, so loadMoreAlarms can request the next offset
 * with the same query and append the result. Metric events go to a metric service injected through
 * Koin.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsType
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.repository.CloudWatchAlarmRepository
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@OptIn(FlowPreview::class)
class CloudWatchAlarmListViewModel(
    private val alarmRepository: CloudWatchAlarmRepository,
) : KoinComponent {
    /**
     * Main dispatcher keeps field writes and state updates on one thread, and the SupervisorJob
     * keeps one failed launch from cancelling the two collectors started in init.
     */
    private val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Page index used by loadMoreAlarms as offset currentPage * pageSize; after two successful
     * load-mores it is 2, so the offset is 200.
     */
    private var currentPage = 0
    /**
     * Also the hasMore threshold: only a page that returns at least 100 alarms marks more as
     * available.
     */
    private val pageSize = 100

    private val acmaMetricService: MetricServiceDelegate by inject()

    sealed class ViewState {
        object Loading : ViewState()
        // hasMore tells the UI whether loadMoreAlarms may fetch again, and isLoadingMore is the
        // flag that blocks a second load-more while one is running.
        data class Success(
            val alarms: List<CWMetricAlarm>,
            val currentAlarmType: CloudWatchAlarmsType = CloudWatchAlarmsType.All,
            val hasMore: Boolean,
            val alarmNamespace: String? = null,
            val isLoadingMore: Boolean = false,
        ) : ViewState()
        // message falls back to a localized text when the exception has no message.
        data class Error(val message: String, val throwable: Throwable? = null) : ViewState()
    }

    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    private var currentAlarmType = CloudWatchAlarmsType.All
    private var currentNamespace: String? = null
    private var currentSearchText: String? = null
    /**
     * Non-empty only after a multi-filter search. loadMoreAlarms uses the multi-type query only
     * when it holds more than one type; a single type is kept in currentAlarmType instead.
     */
    private var currentAlarmTypes = emptyList<CloudWatchAlarmsType>()

    private val searchFlow = MutableSharedFlow<Triple<CloudWatchAlarmsType, String?, String?>>()
    private val multiFilterFlow = MutableSharedFlow<Triple<Set<String>, String?, String?>>()

    init {
        viewModelScope.launch {
            // Only the last triple emitted within a one-second quiet window is processed; typing
            // "a", "ab", "abc" quickly triggers one fetch, for "abc".
            searchFlow.debounce(1000).collect { (type, namespace, searchText) ->
                resetState()
                currentPage = 0
                currentAlarmType = type
                currentNamespace = namespace
                currentSearchText = searchText
                // fetchAlarms launches its own coroutine, so the collector returns at once and is
                // ready for the next debounced value.
                fetchAlarms(type, namespace, searchText)
            }
        }

        viewModelScope.launch {
            // Not debounced; collect handles emissions one at a time, so a new filter set waits
            // until the previous search finishes.
            multiFilterFlow.collect { (filters, namespace, searchText) ->
                executeMultiFilterSearch(filters, namespace, searchText)
            }
        }
    }

    private suspend fun executeMultiFilterSearch(
        filters: Set<String>,
        namespace: String?,
        searchText: String?,
    ) {
        try {
            resetState()

            // Convert filter strings to CloudWatchAlarmsType enums
            val alarmTypes = filters.mapNotNull { filter ->
                when (filter) {
                    // Each label is compared with the current localized text; any label that
                    // matches none of these three is dropped.
                    Strings.IN_ALARM.localized() -> CloudWatchAlarmsType.InAlarm
                    Strings.ALARM_FILTERS_OK.localized() -> CloudWatchAlarmsType.OK
                    Strings.INSUFFICIENT_DATA.localized() -> CloudWatchAlarmsType.Insufficient
                    else -> null
                }
            }

            // With no recognised filter the query falls back to all alarms. For example, the In
            // alarm and OK labels give two types, which are sent to getAlarmsForMultipleTypes at
            // offset 0.
            val alarms = if (alarmTypes.isEmpty()) {
                alarmRepository.getAlarms(
                    CloudWatchAlarmsType.All,
                    namespace,
                    searchText,
                    0,
                    pageSize,
                )
            } else {
                alarmRepository.getAlarmsForMultipleTypes(
                    alarmTypes,
                    namespace,
                    searchText,
                    0,
                    pageSize,
                )
            }

            // For multi-filter search, use the specific type if exactly one filter matched, otherwise All
            currentAlarmType = if (alarmTypes.size == 1) alarmTypes.first() else CloudWatchAlarmsType.All
            // loadMoreAlarms pages the same types, namespace and search text.
            currentAlarmTypes = alarmTypes
            // The query fields are written only after the repository call returns, so a failed
            // call leaves the earlier values unchanged.
            currentNamespace = namespace
            currentSearchText = searchText

            // 100 alarms gives hasMore true; 57 gives false.
            val hasMore = alarms.size >= pageSize
            _viewState.value = ViewState.Success(
                alarms,
                currentAlarmType,
                hasMore = hasMore,
                alarmNamespace = namespace,
            )
        } catch (e: Exception) {
            _viewState.value = ViewState.Error(
                e.message ?: Strings.FAILED_TO_FETCH_ALARMS.localized(),
                e,
            )
        }
    }

    /**
     * Logs one metric per filter, with the filter text in the metric name, before shows Loading
     * and hands the set to the multi-filter collector.
     */
    fun fetchAlarmsForMultipleFilters(
        filters: Set<String>,
        namespace: String? = null,
        searchText: String? = null,
    ) {
        // Log metrics for each active filter
        filters.forEach { filter ->
            logCWAlarmMetric("ui_cw_alarm_filter_$filter")
        }
        
        viewModelScope.launch {
            _viewState.value = ViewState.Loading
            multiFilterFlow.emit(Triple(filters, namespace, searchText))
        }
    }

    /**
     * searchAllAlarms goes only to this first-page request; loadMoreAlarms calls getAlarms without
     * it.
     */
    fun fetchAlarms(
        type: CloudWatchAlarmsType,
        namespace: String? = null,
        searchText: String? = null,
        searchAllAlarms: Boolean = false,
    ) {
        // Like the search collector, this path stores type, namespace and search text so
        // loadMoreAlarms pages the same query.
        viewModelScope.launch {
            try {
                resetState()
                currentAlarmType = type
                // Clearing the list makes loadMoreAlarms use the single-type query for this
                // result.
                currentAlarmTypes = emptyList()
                currentNamespace = namespace
                currentSearchText = searchText

                val alarms = alarmRepository.getAlarms(
                    type,
                    namespace,
                    searchText,
                    0,
                    pageSize,
                    searchAllAlarms,
                )

                val hasMore = alarms.size >= pageSize
                _viewState.value = ViewState.Success(
                    alarms,
                    currentAlarmType = type,
                    hasMore = hasMore,
                    alarmNamespace = namespace,
                )
            } catch (e: Exception) {
                _viewState.value = ViewState.Error(
                    e.message ?: Strings.FAILED_TO_FETCH_ALARMS.localized(),
                    e,
                )
            }
        }
    }

    /**
     * The metric is logged only for non-empty text. Loading is shown at once, so the UI shows it
     * during the debounce wait as well.
     */
    fun triggerSearch(
        type: CloudWatchAlarmsType,
        namespace: String? = null,
        searchText: String? = null,
    ) {
        // Log search metric if user is searching
        if (!searchText.isNullOrEmpty()) {
            logCWAlarmMetric("ui_cw_alarm_search")
        }
        
        viewModelScope.launch {
            resetState()
            searchFlow.emit(Triple(type, namespace, searchText))
        }
    }

    fun loadMoreAlarms() {
        // Log pagination metric for load more button
        logCWAlarmMetric("ui_cw_alarm_pagination", "load_more")
        
        viewModelScope.launch {
            val currentState = _viewState.value
            // Calls in any other state do nothing beyond the metric logged above.
            if (currentState is ViewState.Success && currentState.hasMore && !currentState.isLoadingMore) {
                try {
                    // The flag is set before the request suspends, so a second tap during the
                    // fetch fails the guard.
                    _viewState.value = currentState.copy(isLoadingMore = true)
                    // Incremented before the request, so the first load-more reads offset 100.
                    currentPage++
                    val moreAlarms = if (currentAlarmTypes.size > 1) {
                        alarmRepository.getAlarmsForMultipleTypes(
                            currentAlarmTypes,
                            currentNamespace,
                            currentSearchText,
                            currentPage * pageSize,
                            pageSize,
                        )
                    } else {
                        alarmRepository.getAlarms(
                            currentAlarmType,
                            currentNamespace,
                            currentSearchText,
                            currentPage * pageSize,
                            pageSize,
                        )
                    }

                    // Appends to the list captured before the request.
                    val combinedAlarms = currentState.alarms + moreAlarms
                    // Judged on the new page alone; an empty page ends paging.
                    val hasMore = moreAlarms.size >= pageSize
                    _viewState.value = ViewState.Success(
                        combinedAlarms,
                        currentAlarmType,
                        hasMore = hasMore,
                        alarmNamespace = currentNamespace,
                        isLoadingMore = false,
                    )
                } catch (e: Exception) {
                    // An error replaces the whole list, and currentPage keeps its incremented
                    // value until the next reset.
                    _viewState.value = ViewState.Error(
                        e.message ?: Strings.FAILED_TO_FETCH_ALARMS.localized(),
                        e,
                    )
                }
            }
        }
    }

    /**
     * Logs CloudWatch alarm-related metrics to the metrics service
     * @param functionName The metric name
     *        (e.g., "ui_cw_alarm_search", "ui_cw_alarm_refresh", "ui_cw_alarm_pagination")
     * @param parameters Optional detail sent along with the metric
     *        (e.g., "load_more", "CloudWatchAlarms")
     */
    fun logCWAlarmMetric(functionName: String, parameters: String = "") {
        // The name becomes the EMF metric name and parameters goes as its detail; the empty
        // default sends an empty detail.
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(
                    name = functionName,
                ),
                detail = parameters
            )
        )
    }

    fun refreshAlarms(
        type: CloudWatchAlarmsType,
        namespace: String? = null,
        searchText: String? = null,
    ) {
        // Log refresh metric
        logCWAlarmMetric("ui_cw_alarm_refresh", "CloudWatchAlarms")
        
        // fetchAlarms calls resetState again inside its coroutine, so Loading is set both before
        // and after the launch.
        resetState()
        fetchAlarms(type, namespace, searchText)
    }

    /**
     * Sets only the page index and the view state; the stored query fields are left for the caller
     * to overwrite.
     */
    private fun resetState() {
        currentPage = 0
        _viewState.value = ViewState.Loading
    }
}
