/*
 * Drives a screen that shows CloudWatch Logs events for one log stream, or for all streams of a
 * log group, and publishes the result as a single ViewState flow. A fetch first refreshes
 * credentials and region, then applies the selected time range to the stored request.
 * Single-stream loads use fetchLogEvents with backward and forward tokens, and search or
 * all-streams loads use filterLogEvents with one forward token. The stored request, credentials,
 * region, search text and set of seen event IDs are shared by the initial fetch, paging, search
 * and refresh paths, so a paging call only works after a fetch has filled them. Metric helpers
 * record API outcomes, taps and views, each tagged with the current stream mode.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.FilterLogEventsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEvent
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEventsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEventsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricEventKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps its state across screen changes and gets the region manager, authentication manager and
 * metric service from Koin, so a Koin graph must provide all three before any of them is first
 * used.
 */
class LogEventsViewModel : ViewModel(), KoinComponent {
    companion object {
        private val TAG = "LogEventsViewModel"

    }
    /**
     * UI states; Loading is both the starting state and the state shown during a first-page fetch.
     */
    sealed class ViewState {
        /**
         * A loaded list. The two tokens page backward and forward, and the hasMore flags decide
         * whether loadEvents calls the API again. Search and all-streams results always have no
         * backward token and hasMoreOlderEvents false.
         */
        data class Success(
            val logEvents: List<LogEvent>,
            val nextBackwardToken: String?,
            val nextForwardToken: String?,
            val isLoadingMore: Boolean = false,
            val hasMoreOlderEvents: Boolean = true, 
            val hasMoreNewerEvents: Boolean = true, 
            val isSearchActive: Boolean = false,
            val isLoadingOlderEvents: Boolean = false
        ) : ViewState()
        /**
         * Holds a user-facing text built by handleError from the exception type.
         */
        data class Error(val message: String) : ViewState()
        data object Loading : ViewState()
    }

    /**
     * Picks which token and which hasMore flag loadEvents uses.
     */
    enum class LoadDirection {
        NEWER,
        OLDER
    }
    /**
     * Every loader writes this one flow, so the last write wins when several coroutines overlap.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    private val regionManager by inject<KMPRegionManagerInterface>()
    private val authenticationManager by inject<KMPAuthenticationManagerInterface>()
    private val acmaMetricService by inject<MetricServiceDelegate>()
    /**
     * Holds the selected relative or absolute range. updateRequestTimeRange reads it whenever a
     * request is prepared.
     */
    private val _customTimeRangeSelectionState = MutableStateFlow(CustomTimeRangeSelectionState())
    val customTimeRangeSelectionState: StateFlow<CustomTimeRangeSelectionState> = _customTimeRangeSelectionState

    /**
     * The last request, with the selected time range already applied. Paging and refresh reuse it
     * and swap only the token.
     */
    private var currentRequest: LogEventsRequest? = null
    private var cloudWatchLogsApi = CloudWatchLogsApi()
    /**
     * Filled by fetchLogEvents and fetchAllLogStreamsEvents. Paging and single-stream search
     * return silently while these are null.
     */
    private var currentCredentials: ACMACredentials? = null
    private var currentRegionId: String? = null
    /**
     * Event IDs already shown, used to drop duplicates across pages. It is cleared whenever a new
     * first page is fetched.
     */
    private val seenEventIds = mutableSetOf<String>()
    /**
     * Non-empty while a search is active. Refresh reruns the search with it, and forward paging
     * during a search passes it on.
     */
    private var currentSearchText: String = ""
    /**
     * This scope is separate from viewModelScope. Refreshes launched on it are cancelled in
     * onCleared.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Cancels refreshes that are still running on the private scope; viewModelScope jobs are
     * cancelled by the base class.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
    /**
     * Set from the request by fetchLogEvents and read only to tag metrics.
     */
    private var isAllStreamsMode: Boolean = false

    private val logStreamMode: String
        get() = if (isAllStreamsMode) "all_streams" else "single_stream"

    /**
     * Turns an exception into an Error state and records it. Only API errors with an api name also
     * log "<api>_<statusCode>"; for example, api "api_log_events_get_f" and status 403 give
     * "api_log_events_get_f_403". The message text depends only on the exception type, so any
     * other exception becomes "Unknown error occurred".
     */
    private fun handleError(e: Throwable, api: String? = null, contextMessage: String? = null) {
        val errorMessage = when (e) {
            is NetworkException.Authentication -> "Authentication failed"
            is NetworkException.InvalidRequest -> "Invalid request"
            is NetworkException.API -> {
                api?.let {
                    logCWDMetric("${it}_${e.statusCode}", e.message)
                    AppLogger.e("LogInsightsViewModel", "Api $it failed with error code ${e.statusCode}: ${e.message}")
                }
                "API error: ${e.message}"
            }
            is IllegalArgumentException -> "Invalid date format: ${e.message}"
            else -> "Unknown error occurred"
        }
        // Replaces any loaded list, so an error during paging drops the events already shown.
        _viewState.value = ViewState.Error(errorMessage)
        logCWDMetric("ui_log_events_error",errorMessage)
    }

    /**
     * Merges one page from a token-based load into the current list. Only the flag for the loaded
     * direction changes; the other is copied from currentState.
     */
    private fun handleLoadEventsResponse(response: LogEventsResponse, currentState: ViewState.Success, isNewer: Boolean) {
        // seenEventIds filters the page against everything shown since the last reset, not only
        // against currentState.
        val newEventItems = response.events.filter { event ->
            !seenEventIds.contains(event.eventId)
        }

        newEventItems.forEach { event ->
            seenEventIds.add(event.eventId)
        }

        val newToken = if (isNewer) response.nextForwardToken else response.nextBackwardToken
        val oldToken = if (isNewer) currentState.nextForwardToken else currentState.nextBackwardToken
        // A page counts as having more only if the token moved and the page held events. For
        // example, an old backward token "b1" with a new token "b2" and 3 events gives true, while
        // a repeated "b1" or an empty page gives false.
        val hasMoreEvents = (newToken != oldToken) && response.events.isNotEmpty()
        // Older pages land in front after sorting, because all events are ordered by timestamp
        // ascending whatever the direction.
        val combinedEvents = (currentState.logEvents + newEventItems)
                                .distinctBy { it.eventId }
                                .sortedBy { it.timestamp } // Always sort by timestamp ascending

        // Both tokens are taken from the response even though only one direction was loaded.
        updateSuccessState(
            currentState.copy(
                logEvents = combinedEvents, // Use combinedEvents directly as it's already unique and sorted
                nextBackwardToken = response.nextBackwardToken,
                nextForwardToken = response.nextForwardToken,
                isLoadingMore = false,
                hasMoreOlderEvents = if (isNewer) currentState.hasMoreOlderEvents else hasMoreEvents,
                hasMoreNewerEvents = if (isNewer) hasMoreEvents else currentState.hasMoreNewerEvents,
                isLoadingOlderEvents = false
            )
        )
    }

    /**
     * Loads one more page in the given direction using the token stored in the Success state. If a
     * search is active, newer pages are sent to performSearch instead.
     */
    private fun loadEvents(
        direction: LoadDirection,
        isUserInitiated: Boolean = false
    ) {
        // Does nothing until a first load has succeeded and set a region.
        val currentState = _viewState.value as? ViewState.Success ?: return
        val regionId = currentRegionId ?: return

        // Check if we should load based on direction and hasMore flag
        val shouldLoad = when (direction) {
            // A user-initiated newer load, such as a pull for fresh events, ignores the hasMore
            // flag and still asks the API.
            LoadDirection.NEWER -> currentState.hasMoreNewerEvents || isUserInitiated
            // During a search this is always false, so older paging stops here.
            LoadDirection.OLDER -> currentState.hasMoreOlderEvents
        }

        // isLoadingMore stops a second page request while one is in flight.
        if (currentState.isLoadingMore || !shouldLoad) return

        // Get the appropriate token based on direction
        val token = when (direction) {
            LoadDirection.NEWER -> currentState.nextForwardToken
            LoadDirection.OLDER -> currentState.nextBackwardToken
        }

        // Without a token the direction is marked exhausted, so later calls stop at the shouldLoad
        // check.
        if (token == null) {
            updateSuccessState(
                currentState.copy(
                    hasMoreNewerEvents = if (direction == LoadDirection.NEWER) false else currentState.hasMoreNewerEvents,
                    hasMoreOlderEvents = if (direction == LoadDirection.OLDER) false else currentState.hasMoreOlderEvents
                )
            )
            return
        }

        // In search and all-streams states nextForwardToken holds the filter token, so forward
        // paging continues the filter query. With an empty search text, performSearch falls
        // through to an unfiltered all-streams query.
        if (currentState.isSearchActive && direction==LoadDirection.NEWER) {
            performSearch(currentSearchText, token)
            return
        }

        viewModelScope.launch {
            // currentState is the copy taken before this flag was set, so handleLoadEventsResponse
            // builds on it and resets isLoadingMore itself.
            updateSuccessState(currentState.copy(isLoadingMore = true))
            val request = currentRequest ?: return@launch
            val credentials = currentCredentials ?: return@launch
            logCWDMetric("api_log_events_get")
            // The stored request keeps its time range and limit; only nextToken changes between
            // pages.
            cloudWatchLogsApi.fetchLogEvents(
                credentials,
                request.copy(nextToken = token),
                regionId
            ).onSuccess { response ->
                logCWDMetric("api_log_events_get_s")
                // The direction decides which token and which hasMore flag are compared and
                // updated.
                handleLoadEventsResponse(response, currentState, direction == LoadDirection.NEWER)
            }.onFailure { e ->
                handleError(e, "api_log_events_get_f", "Failed to load events")
            }
        }
    }

    private fun performSearch(searchText: String, nextToken: String? = null) {
        // nextToken null means a new search, which shows Loading; a page request keeps the list
        // visible with isLoadingMore.
        viewModelScope.launch {
            // Show loading state appropriately
            _viewState.value = if (nextToken != null) {
                (_viewState.value as? ViewState.Success)?.copy(isLoadingMore = true)
                    ?: ViewState.Loading
            } else {
                ViewState.Loading
            }
            // Recomputes start and end from the current selection, so a relative range such as the
            // last hour moves forward to now on every search.
            updateRequestTimeRange(currentRequest)
            val request = currentRequest ?: return@launch
            val logStreamName = request.logStreamName

            // A request without a stream name means all-streams mode, which has its own filter
            // path and metrics.
            if (logStreamName == null) {
                // Use "Search All Log Streams" if logStreamName is not available
                fetchAllLogStreamsEvents(
                    logGroupName = request.logGroupName,
                    filterPattern = searchText,
                    startTime = currentRequest?.startTime,
                    endTime = currentRequest?.endTime,
                    nextToken = nextToken
                )
            } else {
                // Use FilterLogEvents for specific log stream
                val credentials = currentCredentials ?: return@launch
                logCWDMetric("api_log_events_filter")
                val filterRequest = FilterLogEventsRequest(
                    logGroupName = request.logGroupName,
                    endTime = request.endTime,
                    filterPattern = searchText,
                    logStreamNames = listOf(logStreamName),
                    nextToken = nextToken,
                    startTime = request.startTime,
                )

                // Returning here leaves the Loading or isLoadingMore state in place.
                val regionId = currentRegionId ?: return@launch
                // The single-stream search filters one stream through filterLogEvents, so its
                // token is one filter token rather than a backward/forward pair.
                cloudWatchLogsApi.filterLogEvents(credentials, filterRequest, regionId).onSuccess { response ->
                    logCWDMetric("api_log_events_filter_s")


                    // Filter results are mapped to LogEvent, and a missing event list is treated
                    // as empty.
                    val newEvents = response.events?.map {
                        LogEvent(
                            timestamp = it.timestamp,
                            message = it.message,
                            ingestionTime = it.ingestionTime,
                            eventId = it.eventId
                        )
                    } ?: emptyList()

                    // Empty results are recorded only for a non-empty search text.
                    if (newEvents.isEmpty() && searchText.isNotEmpty()) {
                        logCWDMetric("ui_log_events_search_empty_result")
                    }

                    // If pagination, combine with existing events, otherwise use new results
                    val events = if (nextToken != null) {
                        // Paged results are appended and de-duplicated by eventId but not
                        // re-sorted, so they keep the API order.
                        val currentEvents = (_viewState.value as? ViewState.Success)?.logEvents ?: emptyList()
                        (currentEvents + newEvents).distinctBy { it.eventId }
                    } else {
                        newEvents
                    }

                    // Builds a new Success rather than copying, which clears any older flags; only
                    // forward paging stays open, and only while a token was returned.
                    updateSuccessState(
                        ViewState.Success(
                            logEvents = events,
                            nextBackwardToken = null, 
                            nextForwardToken = response.nextToken,
                            isLoadingMore = false,
                            hasMoreOlderEvents = false, 
                            hasMoreNewerEvents = response.nextToken != null,  
                            isSearchActive = true,
                            isLoadingOlderEvents = false
                        )
                    )
                }.onFailure { e ->
                    handleError(e, "api_log_events_filter_f", "Failed to filter log events")
                }
            }
        }
    }

    /**
     * Reruns the current view after a time range change: a search if search text is set, else a
     * full fetch. It does nothing before the first fetch has stored a request and credentials.
     */
    private fun refreshLogEvents() {
        currentRequest?.let { request ->
            currentCredentials?.let {
                // Use the scope to launch the coroutine
                scope.launch {
                    // fetchLogEvents recomputes the time range from the selection, so the new
                    // range takes effect on both paths.
                    if (currentSearchText.isNotEmpty()) {
                        performSearch(currentSearchText)
                    } else {
                        fetchLogEvents(request)
                    }
                }
            }
        }
    }

    /**
     * Determines whether the relative time range should be removed, which is the case when
     * the same relative time range is selected again while a relative range is active.
     */
    private fun shouldRemoveRelativeTimeRange(newSelectionState: CustomTimeRangeSelectionState): Boolean {
        val currentState = _customTimeRangeSelectionState.value
        
        // For example, choosing the same relative range twice while RELATIVE is active returns
        // true, and choosing a different relative range returns false.
        return newSelectionState.segmentType == CustomTimeRangeType.RELATIVE &&
                currentState.segmentType == CustomTimeRangeType.RELATIVE &&
                newSelectionState.relativeTimeRange != null &&
                newSelectionState.relativeTimeRange == currentState.relativeTimeRange
    }

    /**
     * Stores the given request, then replaces it with a copy carrying the epoch start and end of
     * the selected range. For a null request the stored request stays null.
     */
    private fun updateRequestTimeRange(currentRequest: LogEventsRequest?) {
        try{
            // Stored before the calculation so that, if the calculation throws, the unmodified
            // request is still kept.
            this.currentRequest = currentRequest
            val newSelection = _customTimeRangeSelectionState.value

            val request = when (newSelection.segmentType) {
                CustomTimeRangeType.RELATIVE -> {
                    // If there is no relative range, or it yields no range, the request keeps its
                    // current times.
                    newSelection.relativeTimeRange?.calculateEpochTimeRange(newSelection.timeZone)?.let { (start, end) ->
                        currentRequest?.copy(
                            startTime = start,
                            endTime = end

                        )
                    } ?: currentRequest
                }

                CustomTimeRangeType.ABSOLUTE -> {
                    // An absolute range is always recalculated. A bad range throws
                    // IllegalArgumentException, which is shown as "Invalid date format".
                    val (startTimeS, endTimeS) = newSelection.absoluteTimeRange.calculateEpochTimeRange(newSelection.timeZone)
                    currentRequest?.copy(
                        startTime = startTimeS,
                        endTime = endTimeS,
                    )

                }
            }
            this.currentRequest = request
        }catch (e: IllegalArgumentException) {
            // The error replaces the list, and the caller goes on with the request stored before
            // the throw.
            handleError(e)
        }
    }

    /**
     * The single write path for Success states built by paging and search merges.
     */
    private fun updateSuccessState(newState: ViewState.Success) {
        _viewState.value = newState
    }

    /**
     * Applies a new time range selection and refreshes. When allowRemoval is true, picking the
     * active relative range again resets the selection to its defaults and clears the request's
     * start and end.
     */
    fun updateTimeRangeSettings(newSelectionState: CustomTimeRangeSelectionState, allowRemoval: Boolean = true) {
        if (allowRemoval && shouldRemoveRelativeTimeRange(newSelectionState)) {
            // Selecting the active relative range again clears the time range
            _customTimeRangeSelectionState.value = CustomTimeRangeSelectionState()
            currentRequest = currentRequest?.copy(
                startTime = null,
                endTime = null
            )
        } else {
            // With allowRemoval false, a repeated relative range is applied again as normal.
            _customTimeRangeSelectionState.value = newSelectionState
        }
        // Runs on both branches, so the list reloads even when the range was cleared.
        refreshLogEvents()
    }

    /**
     * Paging entry for newer events; isUserInitiated lets a user request skip the
     * hasMoreNewerEvents check.
     */
    fun loadNewerEvents(isUserInitiated: Boolean = false) {
        loadEvents(direction = LoadDirection.NEWER, isUserInitiated = isUserInitiated)
    }

    /**
     * Repeats loadEvents' guards first, so isLoadingOlderEvents is set only when a load may
     * actually start.
     */
    fun loadOlderEvents() {
        val currentState = _viewState.value as? ViewState.Success ?: return
        if (currentState.isLoadingMore || !currentState.hasMoreOlderEvents) return

        // loadEvents runs after the flag is written and reads that updated state. On success
        // handleLoadEventsResponse resets the flag.
        viewModelScope.launch {
            updateSuccessState(currentState.copy(isLoadingOlderEvents = true))
            loadEvents(
                direction = LoadDirection.OLDER,
            )
        }
    }

    /**
     * Records the search action, then runs the suspend search on viewModelScope.
     */
    fun handleSearch(searchText: String) {
        logCWDMetric("ui_log_events_search_")
        viewModelScope.launch {
            searchEvents(searchText)
        }
    }

    /**
     * Sends a named EMF metric through the metric service. The dimension is sent as detail and
     * defaults to an empty string.
     */
    fun logCWDMetric(value: String,dimension: String?="") {
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(name = value),
                detail = dimension
            )
        )
    }

    /**
     * Logs a Countly view metric event for the current screen.
     *
     * This is used to track user views of different screens within the Log Events feature.
     *
     * @param viewName The specific view name identifying the screen being viewed.
     */
    fun logCountlyViewMetric(viewName: ACMAViewName) {
        // The Log Events view name is always passed as the detail, whatever screen viewName names.
        val viewMetric = ACMAMetricHelper.viewMetric(
            viewName = viewName.viewName,
            viewDetail = ACMAViewName.VIEW_LOG_EVENTS.viewName,
            type = ACMAViewType.NATIVE
        )
        // A null segmentation map becomes just the stream-mode entry; an existing LOG_STREAM_MODE
        // key is replaced.
        viewMetric.segmentations = viewMetric.segmentations.orEmpty() +
            mapOf(ACMAEventMetricSegmentationKey.LOG_STREAM_MODE.key to logStreamMode)
        acmaMetricService.recordEvent(viewMetric)
    }

    /**
     * Logs a Countly tap metric event with optional screen context.
     *
     * This is used to track user tap actions within the Log Events feature.
     *
     * @param tapType The tap type.
     * @param screenName Optional name of the screen where the action occurred.
     */
    fun logCountlyTapMetric(
        tapType: ACMATapName,
        screenName: String? = null
    ) {
        // Taps are always attributed to the Log Events view; screenName is sent as the tap detail.
        val sourceViewName = ACMAViewName.VIEW_LOG_EVENTS.viewName
        val tapMetric = ACMAMetricHelper.tapMetric(
            name = tapType,
            feature = ACMAFeature.CLOUDWATCH,
            viewName = sourceViewName,
            tapDetail = screenName
        )
        // Adds the single-stream or all-streams mode to the tap segmentation in the same way as
        // for views.
        tapMetric.segmentations = tapMetric.segmentations.orEmpty() +
            mapOf(ACMAEventMetricSegmentationKey.LOG_STREAM_MODE.key to logStreamMode)
        acmaMetricService.recordEvent(tapMetric)
    }

    /**
     * Sets or clears the active search. An empty text ends the search and reloads the stored
     * request from scratch; any other text is stored before searching so that paging and refresh
     * can reuse it.
     */
    suspend fun searchEvents(searchText: String) {
        // A null currentRequest makes the empty case a no-op apart from clearing the text.
        if (searchText.isEmpty()) {
            // If search is empty, clear search state and reset to original request
            currentSearchText = ""
            currentRequest?.let { request ->
                fetchLogEvents(request)
            }
            return
        }
        
        // Apply search filter
        currentSearchText = searchText
        // Starts a new search with no token, which replaces the list.
        performSearch(searchText)
    }

    /**
     * Fetches log events from CloudWatch Logs.
     * 
     * This method handles the initial setup and state management for fetching log events.
     * It manages the loading state, credentials, and pagination through the log events.
     * Without a log stream name, all log streams of the group are searched.
     * 
     * @param request The LogEventsRequest containing log stream details and time range
     */
    suspend fun fetchLogEvents(request: LogEventsRequest) {
        // Credentials and region are refreshed on every full fetch, so a region switch applies
        // from the next fetch on.
        currentCredentials = authenticationManager.getACMACredentialsForKMP()
        currentRegionId = regionManager.getCurrentRegionForKMP().id
        // All-streams mode also sets isSearchActive on its results, so its paging goes through
        // performSearch.
        isAllStreamsMode = request.logStreamName == null

        // Stores the request with the selected time range applied, and all later pages reuse it.
        updateRequestTimeRange(request)
        // Cleared here so the first page is not filtered against events from an earlier stream or
        // range.
        seenEventIds.clear()  // Clear previously seen events
        _viewState.value = ViewState.Loading
        
        if (request.logStreamName != null) {
            // Use existing GetLogEvents API for specific log stream
            viewModelScope.launch {
                try {
                    logCWDMetric("api_log_events_get")
                    // nextToken is the token sent on the latest request, and lastBackward and
                    // lastForward are what the Success state will carry.
                    var nextToken: String? = null
                    var allEvents: List<LogEvent> = emptyList()
                    var lastBackward: String? = null
                    var lastForward: String? = null
                    var response = currentCredentials?.let {
                        // getOrThrow turns an API failure into an exception for the catch below.
                        // Missing credentials give a null response, and the loop then ends with an
                        // empty list.
                        cloudWatchLogsApi.fetchLogEvents(
                            it,
                            currentRequest?.copy(nextToken = nextToken) ?: request,
                            regionManager.getCurrentRegionForKMP().id
                        ).getOrThrow()
                    }
                    // Walks backward page by page until a page holds events, the token stops
                    // moving, or no backward token remains, so empty stretches of the range are
                    // skipped.
                    do {
                        val currentResponse = response ?: break
                        logCWDMetric("api_log_events_get_s")
                        // The forward token is taken only from the first response, the newest
                        // position in this walk.
                        if(lastForward == null) {
                            lastForward = currentResponse.nextForwardToken
                        }
                        lastBackward = currentResponse.nextBackwardToken
                        val newEvents = currentResponse.events.filter { event ->
                            !seenEventIds.contains(event.eventId)
                        }
                        newEvents.forEach { event -> seenEventIds.add(event.eventId) }
                        allEvents = (allEvents + newEvents)
                            .distinctBy { it.eventId }
                            .sortedBy { it.timestamp } // Always sort by timestamp ascending
                        // A repeated token means the start of the stream was reached. For example,
                        // nextToken "b1" answered with backward token "b1" ends the walk with no
                        // events.
                        if (allEvents.isNotEmpty() || nextToken == currentResponse.nextBackwardToken) break
                        if(currentResponse.nextBackwardToken == null)
                            break
                        // The next request pages further back in time.
                        nextToken = currentResponse.nextBackwardToken
                        response = currentCredentials?.let {
                            cloudWatchLogsApi.fetchLogEvents(
                                it,
                                currentRequest?.copy(nextToken = nextToken) ?: request,
                                regionManager.getCurrentRegionForKMP().id
                            ).getOrThrow()
                        }
                    } while (true)
                    // Older events are offered only if a backward token exists, it moved on the
                    // last step, and at least limit events were found. A null limit counts as 0,
                    // so any count passes; limit 50 with 30 events gives false.
                    val hasMoreEvents = lastBackward != null && lastBackward != nextToken && allEvents.size >= (request.limit ?: 0)
                    // A fresh Success with isSearchActive false, so newer paging uses GetLogEvents
                    // tokens.
                    _viewState.value = ViewState.Success(
                        logEvents = allEvents,
                        nextBackwardToken = lastBackward,
                        nextForwardToken = lastForward,
                        isLoadingMore = false,
                        hasMoreOlderEvents = hasMoreEvents,
                        hasMoreNewerEvents = lastForward != null,
                        isLoadingOlderEvents = false
                    )
                }catch (e: Exception) {
                    // Catches both API failures from getOrThrow and other exceptions. For an API
                    // error with a status, the metric name includes that status.
                    handleError(e, "api_log_events_get_f", "Failed to fetch log events")
                }
            }
            
        } else {
            // Use "Search All Log Streams" for when logStreamName is not available
            fetchAllLogStreamsEvents(
                logGroupName = request.logGroupName,
                startTime = currentRequest?.startTime,
                endTime = currentRequest?.endTime,
            )
        }
    }

    /**
     * Fetches log events from all streams in a log group using CloudWatch "Search All Log Streams" feature.
     * This method supports both filtered search and pagination.
     * 
     * @param logGroupName The name of the log group to search in
     * @param filterPattern Optional filter pattern for searching within log events
     * @param startTime Optional start time for the search range
     * @param endTime Optional end time for the search range
     * @param nextToken Optional pagination token for loading more results
     */
    suspend fun fetchAllLogStreamsEvents(
        logGroupName: String,
        filterPattern: String? = null,
        startTime: Long? = null,
        endTime: Long? = null,
        nextToken: String? = null
    ) {
        // Credentials and region are refreshed here too, because search paging calls this directly
        // without fetchLogEvents.
        currentCredentials = authenticationManager.getACMACredentialsForKMP()
        currentRegionId = regionManager.getCurrentRegionForKMP().id
        
        // Show loading state appropriately
        _viewState.value = if (nextToken != null) {
            (_viewState.value as? ViewState.Success)?.copy(isLoadingMore = true)
                ?: ViewState.Loading
        } else {
            // Only a first page resets the seen IDs; later pages add to them.
            seenEventIds.clear()  // Clear previously seen events for new searches
            ViewState.Loading
        }

        // Track "Search All Log Streams" button tap when this method is called (only for initial search)
        if (nextToken == null) {
            // Both usage counters are recorded once per new query, not once per page.
            logCWDMetric("SearchAllLogStreams_ButtonTap")

            // Track search all log streams usage
            logCWDMetric("SearchAllLogStreams_Usage")
        }

        viewModelScope.launch {
            try {
                // Latency is measured from here to the success callback, so it includes building
                // the request.
                val startTimeApi = Clock.System.now().toEpochMilliseconds()
                logCWDMetric("api_log_events_filter")

                // Each call asks for 100 events. A null filterPattern fetches all events in the
                // time range.
                val request = FilterLogEventsRequest(
                    logGroupName = logGroupName,
                    endTime = endTime,
                    filterPattern = filterPattern,
                    limit = 100,
                    nextToken = nextToken,
                    startTime = startTime
                )

                // Returning here leaves the Loading or isLoadingMore state shown.
                val regionId = currentRegionId ?: return@launch
                val credentials = currentCredentials ?: return@launch

                // Success and failure each record their own metrics before updating the view
                // state.
                cloudWatchLogsApi.filterLogEvents(credentials, request, regionId).onSuccess { response ->
                    val latency = Clock.System.now().toEpochMilliseconds() - startTimeApi

                    // Track successful FilterLogEvents call
                    logCWDMetric("SearchAllLogStreams_FilterLogEventsSuccess")

                    // Track API Latency for FilterLogEvents
                    logCWDMetric("SearchAllLogStreams_FilterLogEventsLatency", latency.toString())

                    val newEvents = response.events?.map {
                        LogEvent(
                            timestamp = it.timestamp,
                            message = it.message,
                            ingestionTime = it.ingestionTime,
                            eventId = it.eventId
                        )
                    } ?: emptyList()

                    // If pagination, combine with existing events, otherwise use new results
                    val events = if (nextToken != null) {
                        // Pages are appended to the current list and de-duplicated by eventId,
                        // without re-sorting.
                        val currentEvents = (_viewState.value as? ViewState.Success)?.logEvents ?: emptyList()
                        (currentEvents + newEvents).distinctBy { it.eventId }
                    } else {
                        newEvents
                    }

                    // Every event shown is recorded, including ones that were already in the list.
                    events.forEach { event ->
                        seenEventIds.add(event.eventId)
                    }

                    // isSearchActive is set even without a filter, so forward paging in
                    // all-streams mode goes back through performSearch.
                    _viewState.value = ViewState.Success(
                        logEvents = events,
                        nextBackwardToken = null,
                        nextForwardToken = response.nextToken,
                        isLoadingMore = false,
                        hasMoreOlderEvents = false,
                        hasMoreNewerEvents = response.nextToken != null,
                        isSearchActive = true,
                        isLoadingOlderEvents = false
                    )
                    // The summary API event is recorded for first pages only, with the page's
                    // event count and latency.
                    if(nextToken == null) {
                        val segmentation = mapOf(
                            ACMAEventMetricSegmentationKey.API_KEY.key to "search_all_log_streams_executed",
                            ACMAEventMetricSegmentationKey.API_DETAIL.key to logGroupName,
                            ACMAEventMetricSegmentationKey.TOTAL_ITEMS.key to newEvents.size,
                            ACMAEventMetricSegmentationKey.LATENCY.key to latency,
                            ACMAEventMetricSegmentationKey.FEATURE.key to ACMAFeature.CLOUDWATCH.feature,
                            ACMAEventMetricSegmentationKey.LOG_STREAM_MODE.key to logStreamMode
                        )
                        acmaMetricService.recordEvent(
                            KMPACMAMetric(
                                ACMAMetricEventKey.Api,
                                segmentation
                            )
                        )
                    }
                }.onFailure { e ->
                    logCWDMetric("SearchAllLogStreams_FilterLogEventsFailure")
                    // The failure event carries the exception message, or "Unknown error" when it
                    // has none, and the log group name.
                    val segmentation = mapOf(
                        ACMAEventMetricSegmentationKey.API_KEY.key to "search_all_log_streams_error",
                        ACMAEventMetricSegmentationKey.API_DETAIL.key to "filter_log_events_failed",
                        ACMAEventMetricSegmentationKey.API_EXTRA_DETAIL.key to (e.message ?: "Unknown error"),
                        ACMAEventMetricSegmentationKey.VIEW_NAME.key to logGroupName,
                        ACMAEventMetricSegmentationKey.FEATURE.key to ACMAFeature.CLOUDWATCH.feature,
                        ACMAEventMetricSegmentationKey.LOG_STREAM_MODE.key to logStreamMode
                    )
                    acmaMetricService.recordEvent(
                        KMPACMAMetric(
                            ACMAMetricEventKey.Api,
                            segmentation
                        )
                    )

                    // Moves the screen to the Error state after the failure metrics are sent.
                    handleError(e, "api_log_events_filter_f", "Failed to search all log streams")
                }
            } catch (e: Exception) {
                // Catches exceptions thrown outside the Result callbacks, including ones raised
                // while building or handling the success state.
                handleError(e, "api_log_events_filter_f", "Failed to search all log streams")
            }
        }
    }

}
