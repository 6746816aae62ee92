/*
 * Drives the Logs Insights screen. It keeps screen flags, data, query results and the time range
 * in StateFlows that the screen observes. It loads log groups, saved queries and sample queries.
 * It runs a query by starting it and then polling for results, and it asks the service for
 * generated queries and result summaries. Credentials are captured only by loadInitialData, and
 * getCredentialsAndRegionId reads them, so loadInitialData must run before the methods that call
 * it, or those methods fail with an error. activeQueryId ties executeQuery, stopQuery,
 * generateQuerySummary and onCleared to the same server-side query, and failures funnel through
 * handleError into uiState.error.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.DescribeLogGroupsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.GetLogGroupFieldsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroupField
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.GenerateQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.LogsInsights
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.QueryType
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GenerateQueryResultsSummaryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetQueryResultsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.QueryStatus
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.ResultField
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StartQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StopQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.DescribeQueryDefinitionsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.QueryDefinitionsError
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.DescribeQueryDefinitionsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.PutQueryDefinitionRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogGroupClass
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAPerformanceMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.utils.ShareManager
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SharedUtilitiesDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Utils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A ViewModel that also resolves its collaborators through Koin's inject(), which looks each one
 * up lazily on first use. Only the metric service, client configuration and region manager are
 * touched during construction, by init.
 */
@Suppress("TooManyFunctions")
class LogsInsightsViewModel : ViewModel(), KoinComponent {
    /**
     * Holds the screen's flags and messages: loading, errors, query generator state, summary
     * visibility and ratings. Every change goes through update with a copy, so observers always
     * receive a whole new snapshot.
     */
    private val _uiState = MutableStateFlow(LogsInsightsUiState())
    val uiState: StateFlow<LogsInsightsUiState> = _uiState.asStateFlow()

    /**
     * Holds the data: loaded and selected log groups, the query text, saved and sample queries,
     * the selected saved query and the summary text.
     */
    private val _dataState = MutableStateFlow(LogsInsightsDataState())
    val dataState: StateFlow<LogsInsightsDataState> = _dataState.asStateFlow()

    /**
     * The full result rows of the shown query, where each row is a list of fields. Each poll and
     * each launch-config fetch replaces the whole list.
     */
    private val _queryResults = MutableStateFlow<List<List<ResultField>>>(emptyList())
    val queryResults: StateFlow<List<List<ResultField>>> = _queryResults.asStateFlow()

    /**
     * Starts as a one-hour relative range; init then replaces it with a relative, UTC, one-hour
     * selection.
     */
    private val _customTimeRangeSelectionState = MutableStateFlow(
        CustomTimeRangeSelectionState(
            relativeTimeRange = RelativeTimeRange(1, RelativeTimeUnit.HOURS)
        )
    )

    val customTimeRangeSelectionState: StateFlow<CustomTimeRangeSelectionState> =
        _customTimeRangeSelectionState

    /**
     * The rows the list actually shows. It always holds a prefix of queryResults: it is reset to
     * the first resultsPerPage rows on every fetch and grows only through loadNextPage.
     */
    private val _paginatedQueryResults = MutableStateFlow<List<List<ResultField>>>(emptyList())
    val paginatedQueryResults: StateFlow<List<List<ResultField>>> = _paginatedQueryResults.asStateFlow()

    private val _selectedLogGroupClass = MutableStateFlow(LogGroupClass.STANDARD)
    val selectedLogGroupClass: StateFlow<LogGroupClass> = _selectedLogGroupClass.asStateFlow()
    /**
     * Page size shared by the first page after each fetch and by every loadNextPage step.
     */
    private val resultsPerPage = 10
    /**
     * Supplies the keyed debounce used by executeQuery and stopQuery.
     */
    private val utils = Utils()

    private val describeQueryDefinitionsApi: DescribeQueryDefinitionsApi by inject()
    private val regionManager: KMPRegionManagerInterface by inject()
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val acmaMetricService: MetricServiceDelegate by inject()
    private val clientConfig: ClientConfiguration by inject()
    private val identityService: IdentityServiceDelegate by inject()
    private val shareManager = ShareManager()
    val sharedUtilitiesDelegate: SharedUtilitiesDelegate by inject()
    private val cloudWatchLogsApi: CloudWatchLogsApi by inject()

    /**
     * Id of the query whose results are on screen. It is set when executeQuery starts a query or a
     * launch config names one. It is cleared at the start of a new execution, after stopQuery, and
     * in onCleared. generateQuerySummary compares against it to drop stale summaries.
     */
    var activeQueryId: String? = null
    /**
     * Kept so that onCleared can cancel a running poll, and so that a new executeQuery cancels the
     * previous one.
     */
    private var executeQueryJob: Job? = null
    private var loadLogGroupsJob: Job? = null
    /**
     * Re-entry guard for loadLogGroups. The paging loop also re-checks it before every page. Only
     * the job's finally block resets it.
     */
    private var isLoadingLogGroups = false
    private var isLoadingMore = false
    /**
     * Condition of the polling loop in executeQuery. stopQuery and onCleared set it to false, so
     * the loop ends after its current round instead of waiting for a final status.
     */
    private var shouldContinueQuery = false
    private var currentDescribeLogGroupsRequest: DescribeLogGroupsRequest? = null

    /**
     * Captured by loadInitialData and read through getCredentialsAndRegionId. regionId is also
     * written by the region lookup that init launches.
     */
    private var credentials: ACMACredentials? = null
    private var regionId: String? = null

    var navHostController: NavHostController? = null
    /**
     * Stays null until init's region lookup finishes, then records whether the current region is
     * in ENABLED_REGIONS.
     */
    var isGenerateQueryResultsSummaryEnabled: Boolean? = null
    /**
     * The flag is inverted before it is stored: passing true to show the summary sets
     * isQueryResultsSummaryHidden to false.
     */
    val toggleQuerySummaryVisibility: (Boolean) -> Unit = {
        if (it) {
            logCountlyTapMetric(ACMATapName.LI_SHOW_SUMMARY)
        } else {
            logCountlyTapMetric(ACMATapName.LI_HIDE_SUMMARY)
        }
        _uiState.update { currentState -> currentState.copy(isQueryResultsSummaryHidden = !it) }
    }

    /**
     * Each construction records two usage metrics tagged with the app version, one for CloudWatch
     * and one for Logs Insights, before any data is loaded.
     */
    init {
        AppLogger.d("LogInsightsViewModel", "init")

        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(name = "ui_srv_cloudWatch", unit = EMFMetricUnit.None, value = 1.0),
                additionalProperties = mapOf("appVersion" to clientConfig.APP_VERSION)
            )
        )

        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(name = "ui_srv_cloudWatch_logs_insights", unit = EMFMetricUnit.None, value = 1.0),
                additionalProperties = mapOf("appVersion" to clientConfig.APP_VERSION)
            )
        )

        // The region lookup runs asynchronously. Until it finishes, isQueryGeneratorEnabled keeps
        // its default from LogsInsightsUiState. Example: a current region of "eu-west-1" is in the
        // list, so both the generator flag and the summary flag become true.
        viewModelScope.launch {
            regionId = regionManager.getCurrentRegionForKMP().id
            isGenerateQueryResultsSummaryEnabled = regionId in ENABLED_REGIONS
            _uiState.update { currentState ->
                currentState.copy(isQueryGeneratorEnabled = regionId in ENABLED_REGIONS)
            }
        }

        // Replaces the initial value set at the field, so the first query covers the last hour in
        // UTC unless the user or a launch config picks another range.
        _customTimeRangeSelectionState.value = CustomTimeRangeSelectionState(
            segmentType = CustomTimeRangeType.RELATIVE,
            timeZone = TimeZoneType.UTC,
            relativeTimeRange = RelativeTimeRange(1, RelativeTimeUnit.HOURS)
        )
    }

    /**
     * Prefills the screen from a launch config: the query text (DEFAULT_QUERY_TEXT when none is
     * given), the generator prompt and query, the selected log groups, the summary and the time
     * frame. When the config also carries a query id, it then fetches that query's results once.
     * isApplyingLaunchConfig brackets the work. The finally block clears it and sets
     * isLaunchConfigApplied on every path, including the early return when there is no query id
     * and any thrown error.
     */
    suspend fun applyLaunchConfig(config: LogsInsightsLaunchConfig) {
        _uiState.update { it.copy(isApplyingLaunchConfig = true) }
        try {
            val queryText = config.queryText ?: DEFAULT_QUERY_TEXT
            _dataState.update { it.copy(queryText = queryText) }

            config.queryGeneratorPromptText?.let { promptText ->
                _uiState.update { it.copy(queryGeneratorPromptText = promptText) }
            }
            config.generatedQueryText?.let { generatedQuery ->
                _uiState.update { it.copy(queryGeneratorQuery = generatedQuery) }
            }
            config.logGroupArns?.let { logGroupArns ->
                val matchingLogGroups = _dataState.value.logGroups.filter { logGroupArns.contains(it.logGroupArn) }
                if (matchingLogGroups.isNotEmpty()) {
                    _dataState.update { it.copy(selectedLogGroups = matchingLogGroups) }
                }
            }
            config.querySummary?.let { summary ->
                _dataState.update { it.copy(querySummary = summary) }
                _uiState.update { it.copy(isQueryResultsSummaryHidden = false) }
            }
            config.timeFrameJson?.let { timeFrameJson ->
                try {
                    // A time frame that fails to parse is only logged. The rest of the config
                    // still applies and the current time range stays.
                    val timeRangeState = CustomTimeRangeSelectionState.fromString(timeFrameJson)
                    _customTimeRangeSelectionState.update { timeRangeState }
                } catch (e: Exception) {
                    e.message?.let { AppLogger.e("LogsInsights time frame serialization error.", it) }
                }
            }

            // The flags are set before the results fetch so the screen becomes usable while the
            // results load; the finally block sets them again for the other paths.
            _uiState.update { it.copy(isApplyingLaunchConfig = false) }
            _dataState.update { it.copy(isLaunchConfigApplied = true) }

            // Without a query id the method returns here, and the finally block still runs.
            val queryId = config.queryId ?: return
            // Throws IllegalStateException if loadInitialData has not captured credentials yet.
            // The outer catch reports it with the launch-config message.
            val (capturedCredentials, capturedRegionId) = getCredentialsAndRegionId()
            logCWMetrics("api_logs_insights_query_results_get")
            // Set before the fetch so that stopQuery and generateQuerySummary target this query.
            activeQueryId = queryId
            cloudWatchLogsApi.getQueryResults(
                credentials = capturedCredentials,
                request = GetQueryResultsRequest(queryId),
                region = capturedRegionId
            ).onSuccess { response ->
                logCWMetrics("api_logs_insights_query_results_get_s")
                // Results are fetched once here, not polled. The first page is cut from them just
                // as executeQuery does.
                _queryResults.value = response.results ?: emptyList()
                _paginatedQueryResults.value = _queryResults.value.take(resultsPerPage)
                val (statusMessage, queryStatus) = finishedQueryState(response.status)
                _uiState.update { it.copy(queryExecutionResultMessage = statusMessage, queryStatus = queryStatus) }
            }.onFailure { e ->
                if (e is NetworkException.API) {
                    // On failure only a metric is logged, with the HTTP status appended for API
                    // errors. The UI error is left untouched.
                    logCWMetrics("api_logs_insights_query_results_get_f_" + e.statusCode)
                } else {
                    logCWMetrics("api_logs_insights_query_results_get_f")
                }
            }
        } catch (e: Exception) {
            handleError(
                e,
                defaultMessage = "Failed to preload data from launch config: " + sanitizedErrorMessage(e.message)
            )
        } finally {
            _uiState.update { it.copy(isApplyingLaunchConfig = false) }
            _dataState.update { it.copy(isLaunchConfigApplied = true) }
        }
    }

    /**
     * Captures credentials and region, then starts log group loading as a background job on the
     * given dispatcher, then loads saved and sample queries in this coroutine. isLoading and the
     * main-screen performance trace end once the saved and sample queries are stored. Log groups
     * may still be arriving at that point; isLoadingLogGroups tracks them separately.
     */
    suspend fun loadInitialData(dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        AppLogger.d("LogInsightsViewModel", "Loading initial data")

        // Must happen before anything below, because every API call in this class reads these two
        // fields through getCredentialsAndRegionId.
        credentials = authenticationManager.getACMACredentialsForKMP()
        regionId = regionManager.getCurrentRegionForKMP().id
        try {
            acmaMetricService.startPerformanceTrace(ACMAPerformanceMetric.LOGS_INSIGHTS_LOAD_MAIN_SCREEN.key)
            _uiState.update { it.copy(isLoading = true) }
            // Returns immediately after launching its job, so the saved-query request runs
            // concurrently with log group paging.
            loadLogGroups(dispatcher)
            val loadedSavedQueries = loadSavedQueries()
            val loadedSampleQueries = loadSampleQueries()

            _dataState.update { currentState ->
                currentState.copy(
                    savedQueries = loadedSavedQueries,
                    sampleQueries = loadedSampleQueries
                )
            }
            _uiState.update { it.copy(isLoading = false) }
            acmaMetricService.endPerformanceTrace(ACMAPerformanceMetric.LOGS_INSIGHTS_LOAD_MAIN_SCREEN.key)
        } catch (e: CancellationException) {
            acmaMetricService.cancelPerformanceTrace(ACMAPerformanceMetric.LOGS_INSIGHTS_LOAD_MAIN_SCREEN.key)
            throw e
        } catch (e: Exception) {
            // loadSavedQueries reports its own failures and returns an empty list, so this branch
            // covers failures outside it.
            acmaMetricService.cancelPerformanceTrace(ACMAPerformanceMetric.LOGS_INSIGHTS_LOAD_MAIN_SCREEN.key)
            _uiState.update {
                it.copy(
                    isLoading = false,
                    error = Strings.FAILED_TO_LOAD_INITIAL_DATA.localized() + ": " +
                        sanitizedErrorMessage(e.message)
                )
            }
        }
    }

    /**
     * Copies both fields into locals so the null check smart-casts them and a concurrent write
     * cannot change them between check and use. error() throws IllegalStateException, which
     * handleError shows as an unknown error.
     */
    private fun getCredentialsAndRegionId(): Pair<ACMACredentials, String> {
        val capturedCredentials = this.credentials
        val capturedRegionId = this.regionId

        if (capturedCredentials == null || capturedRegionId == null) {
            error("Credentials or RegionId is null")
        }

        return Pair(capturedCredentials, capturedRegionId)
    }

    /**
     * Loads all log groups with resilient background loading.
     * This function fetches log groups accumulating pages incrementally in the background.
     * The collected log groups are published every few pages and after the last page.
     */
    private fun loadLogGroups(dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // A second call while a load is running does nothing, so at most one paging job exists at
        // a time.
        if (isLoadingLogGroups) {
            AppLogger.d("LogInsightsViewModel", "Log groups loading already in progress")
            return
        }

        AppLogger.d("LogInsightsViewModel", "Starting resilient background log groups loading")
        // Set before launching, so that a call made before the job starts is already rejected.
        isLoadingLogGroups = true

        // The job is stored so onCleared can cancel it.
        loadLogGroupsJob = viewModelScope.launch(dispatcher) {
            val allLogGroups = mutableListOf<LogGroup>()
            var requestCount = 0
            try {
                var nextToken: String? = null

                AppLogger.d("LogInsightsViewModel", "Loading all log groups with pagination")
                // Load all log groups accumulating results while being resilient to cancellation
                while ((nextToken != null || requestCount == 0) && isLoadingLogGroups) {
                    _uiState.update { it.copy(isLoadingLogGroups = true) }
                    // Throws CancellationException once the job is cancelled. The catch below logs
                    // it and ends the job quietly.
                    ensureActive()
                    val describeLogGroupsRequest = DescribeLogGroupsRequest(
                        nextToken = nextToken
                    )
                    currentDescribeLogGroupsRequest = describeLogGroupsRequest

                    val (capturedCredentials, capturedRegionId) = getCredentialsAndRegionId()
                    logCWMetrics("api_log_groups_describe")

                    val response = cloudWatchLogsApi.describeLogGroups(
                        credentials = capturedCredentials,
                        request = describeLogGroupsRequest,
                        region = capturedRegionId
                    ).getOrThrow()
                    logCWMetrics("api_log_groups_describe_s")

                    // Add this page's log groups to our total collection
                    response.logGroups?.let { logGroups ->
                        allLogGroups.addAll(logGroups)
                        AppLogger.d(
                            "LogInsightsViewModel",
                            "Loaded page ${requestCount + 1} with ${logGroups.size} log groups, " +
                                "total: ${allLogGroups.size}"
                        )
                    }

                    nextToken = response.nextToken
                    requestCount++
                    currentDescribeLogGroupsRequest = describeLogGroupsRequest.copy(nextToken = nextToken)

                    // Publish the log groups loaded so far every few pages and after the last one
                    if (requestCount % MAX_LOG_GROUP_PAGE == 0 || requestCount % 5 == 0 || nextToken == null) {
                        AppLogger.d(
                            "LogInsightsViewModel",
                            "Updating UI after $requestCount pages, total log groups: ${allLogGroups.size}"
                        )
                        // toList publishes a copy, so later addAll calls on the accumulator never
                        // change a list that observers already hold.
                        _dataState.update { currentState ->
                            currentState.copy(logGroups = allLogGroups.toList())
                        }
                    }
                }
                AppLogger.d("LogInsightsViewModel", "Finished loading all log groups. " +
                    "Total: ${allLogGroups.size} from $requestCount pages")
            } catch (e: CancellationException) {
                AppLogger.d(
                    "LogInsightsViewModel",
                    "Log groups loading was cancelled at ${allLogGroups.size} groups from $requestCount pages"
                )
            } catch (e: Exception) {
                // An exception raised after cancellation, or after the guard was cleared, is
                // treated as a cancellation and only logged. Any other exception reaches the user
                // through handleError.
                if (isActive && isLoadingLogGroups) {
                    AppLogger.e("LogInsightsViewModel", "Error loading log groups in background: ${e.message}")
                    handleError(
                        e,
                        "api_log_groups_describe_f",
                        "Failed to load log groups: " + sanitizedErrorMessage(e.message)
                    )
                } else {
                    AppLogger.d(
                        "LogInsightsViewModel",
                        "Log groups loading was cancelled (via exception) at ${allLogGroups.size} groups " +
                            "from $requestCount pages: ${e.message}"
                    )
                }
            } finally {
                // Resetting the guard in finally lets a later call start a fresh load after
                // success, failure or cancellation alike.
                isLoadingLogGroups = false
                _uiState.update { it.copy(isLoadingLogGroups = false) }
            }
        }
    }

    /**
     * Replaces the whole selection. The next executeQuery reads it when it computes the start and
     * end times.
     */
    fun updateTimeRangeSettings(newState: CustomTimeRangeSelectionState) {
        AppLogger.d("LogInsightsViewModel", "updateTimeRangeSettings newState: $newState")
        _customTimeRangeSelectionState.value = newState
    }

    fun clearSelectedLogGroups() {
        _dataState.update { currentState ->
            currentState.copy(selectedLogGroups = emptyList())
        }
    }

    /**
     * Toggles one log group in or out of the selection, matching by LogGroup equality. Adding to a
     * selection that already has MAX_LOG_GROUPS (50) entries sets an error and leaves the
     * selection unchanged. Example: with 50 selected, tapping a 51st group shows the error, while
     * tapping one of the 50 still removes it.
     */
    fun updateSelectedLogGroups(group: LogGroup) {
        AppLogger.d("LogInsightsViewModel", "updateSelectedLogGroups")
        _dataState.update { current ->
            val newSelectedLogGroups = current.selectedLogGroups.toMutableList()

            // Remove or add the log group
            if (newSelectedLogGroups.contains(group)) {
                newSelectedLogGroups.remove(group)
            } else {
                // Check if we've already selected the maximum number of log groups
                if (newSelectedLogGroups.size >= MAX_LOG_GROUPS) {
                    // Show an error message if trying to select more than the maximum
                    _uiState.update {
                        it.copy(error = Strings.MAX_LOG_GROUPS_SELECTED.localized())
                    }
                    // Return the current state without changing the selection
                    return@update current
                }
                newSelectedLogGroups.add(group)
            }

            current.copy(
                selectedLogGroups = newSelectedLogGroups
            )
        }

        // If we now have selected log groups, clear the "no log groups selected" error
        if (_dataState.value.selectedLogGroups.isNotEmpty() &&
            _uiState.value.queryGeneratorError == Strings.NO_LOG_GROUPS_SELECTED_FOR_QUERY_GENERATION.localized()
        ) {
            _uiState.update { it.copy(queryGeneratorError = null) }
        }
    }

    fun updateQueryGeneratorQuery(query: String) {
        _uiState.update { currentState -> currentState.copy(queryGeneratorQuery = query) }
    }

    fun updateQueryGeneratorPromptText(promptText: String) {
        _uiState.update { currentState -> currentState.copy(queryGeneratorPromptText = promptText) }
    }

    fun updateQueryText(newText: String) {
        AppLogger.d("LogInsightsViewModel", "updateQueryText newText: $newText")
        _dataState.update { currentState ->
            currentState.copy(queryText = newText)
        }
    }

    /**
     * Stored separately from uiState and dataState. Nothing else in this class reads it.
     */
    fun updateSelectedLogGroupClass(lgc: LogGroupClass) {
        _selectedLogGroupClass.value = lgc
    }

    /**
     * Applies a saved query or clears it. With a definition that lists log groups, those entries
     * are matched against the loaded groups' ARNs first; only when no ARN matches are they
     * compared with the group names. Example: ["/app/api"] matches no ARN, so groups named
     * /app/api are selected. In that branch the selection is replaced even when nothing matches. A
     * null definition resets the text to the default query; a definition without log groups
     * changes only the text and keeps the selection.
     */
    fun updateSelectedQueryDefinition(queryDefinition: QueryDefinition?) {
        AppLogger.d("LogInsightsViewModel", "updateSelectedQueryDefinition")
        viewModelScope.launch {
            // Update selected log groups based on the saved query's logGroupNames
            val logGroupNames = queryDefinition?.logGroupNames
            if (queryDefinition != null && logGroupNames != null) {
                // Try to match by logGroupArn first, then by logGroupName when nothing matched
                var newSelectedLogGroups =
                    _dataState.value.logGroups.filter { logGroup ->
                        logGroupNames.contains(logGroup.logGroupArn)
                    }
                if (newSelectedLogGroups.isEmpty()) {
                    newSelectedLogGroups =
                        _dataState.value.logGroups.filter { logGroup ->
                            logGroupNames.contains(logGroup.logGroupName)
                        }
                }

                _dataState.update {
                    it.copy(
                        selectedLogGroups = newSelectedLogGroups,
                        queryText = queryDefinition.queryString,
                        selectedQuery = queryDefinition,
                    )
                }
            } else {
                _dataState.update {
                    it.copy(
                        queryText =
                            queryDefinition?.queryString ?: (
                                "fields @timestamp, @message, @logStream, @log\n| sort @timestamp desc\n" +
                                    "| limit 10000"
                            ),
                        selectedQuery = queryDefinition,
                    )
                }
            }
        }
    }

    /**
     * Starts a Logs Insights query over the selected log groups and the chosen time range, then
     * polls until the query leaves the Running or Scheduled state. After each fetch it publishes
     * the rows and the first page, and at the end it publishes a status message through
     * finishedQueryState.
     */
    fun executeQuery(dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        AppLogger.d("LogInsightsViewModel", "executeQuery")

        // Calls are debounced under the "executeQuery" key, so rapid taps within INITIAL_DELAY
        // (500 ms) start only one query. Before the new job starts, any previous query's job is
        // cancelled and the old results are cleared, so results from two queries never mix.
        utils.debounce(INITIAL_DELAY, "executeQuery", {
            executeQueryJob?.cancel()
            shouldContinueQuery = false
            activeQueryId = null
            _queryResults.value = emptyList()
            _paginatedQueryResults.value = emptyList()
            executeQueryJob = viewModelScope.launch(dispatcher) {
                try {
                    val (capturedCredentials, capturedRegionId) = getCredentialsAndRegionId()
                    // Credentials are checked before the busy flags are set. When they are
                    // missing, handleError reports an unknown error and leaves both busy flags
                    // cleared.
                    _uiState.update { it.copy(isLoading = true, isExecutingQuery = true, error = null, queryExecutionResultMessage = null) }
                    val timeRangeState = _customTimeRangeSelectionState.value
                    // The query covers the time range chosen on the screen (the last hour unless
                    // the user picked another); without a relative range it covers the last sixty
                    // minutes ending now. Both values are then divided by 1000, because the
                    // request takes epoch seconds.
                    val (startTime, endTime) = when (timeRangeState.segmentType) {
                        CustomTimeRangeType.RELATIVE -> timeRangeState.relativeTimeRange?.calculateEpochTimeRange(timeRangeState.timeZone)
                            ?: Clock.System.now().toEpochMilliseconds().let { it - SIXTY_MINUTES_IN_MILLIS to it }
                        CustomTimeRangeType.ABSOLUTE -> timeRangeState.absoluteTimeRange.calculateEpochTimeRange(timeRangeState.timeZone)
                    }
                    logCWMetrics("api_logs_insights_query_start")
                    val startQueryResponse = cloudWatchLogsApi.startQuery(
                        credentials = capturedCredentials,
                        request = StartQueryRequest(
                            logGroupNames = _dataState.value.selectedLogGroups.map { it.logGroupName },
                            queryString = _dataState.value.queryText,
                            startTime = startTime / 1000,
                            endTime = endTime / 1000,
                            limit = MAX_RESULTS
                        ),
                        region = capturedRegionId
                    ).getOrThrow()
                    val queryId = startQueryResponse.queryId
                    // A response without an id ends the run quietly: the busy flags are cleared
                    // and no error is shown.
                    if (queryId == null) {
                        _uiState.update { it.copy(isLoading = false, isExecutingQuery = false) }
                        return@launch
                    }
                    activeQueryId = queryId
                    // activeQueryId and the loop flag are set together so that stopQuery, started
                    // from here on, can stop this exact query.
                    shouldContinueQuery = true
                    // Poll the results until the query has finished or was stopped
                    while (shouldContinueQuery) {
                        val results = cloudWatchLogsApi.getQueryResults(
                            credentials = capturedCredentials,
                            request = GetQueryResultsRequest(queryId),
                            region = capturedRegionId
                        ).getOrThrow()
                        // Each round replaces the full result list and resets the visible list to
                        // the first page, so pages loaded with loadNextPage during polling are
                        // dropped on the next round.
                        _queryResults.value = results.results ?: listOf()
                        _paginatedQueryResults.value = _queryResults.value.take(resultsPerPage)
                        // Only these two statuses keep polling, with INITIAL_DELAY (500 ms)
                        // between rounds. Any other status, including null, ends the loop.
                        if (results.status == "Running" || results.status == "Scheduled") {
                            delay(INITIAL_DELAY)
                        } else {
                            shouldContinueQuery = false
                            // The finished query's message and status, as for a launch config's query.
                            val (statusMessage, queryStatus) = finishedQueryState(results.status)
                            _uiState.update { it.copy(queryExecutionResultMessage = statusMessage, queryStatus = queryStatus) }
                        }
                    }
                    _uiState.update { it.copy(isLoading = false, isExecutingQuery = false) }
                } catch (e: CancellationException) {
                    // Rethrown so that a cancel from a newer executeQuery or from onCleared does
                    // not show up as an error.
                    throw e
                } catch (e: Exception) {
                    // Passes the metric name, so API failures are logged with their status code,
                    // for example a status of 400 logs "api_logs_insights_query_start_f_400".
                    handleError(e, "api_logs_insights_query_start_f")
                }
            }
        })
    }

    /**
     * Stops the polling loop first, even when there is no query id or the stop call fails. Then it
     * asks the service to stop the active query, clears activeQueryId and turns off isLoading.
     */
    fun stopQuery() {
        utils.debounce(INITIAL_DELAY, "stopQuery", {
            viewModelScope.launch {
                shouldContinueQuery = false
                val queryId = activeQueryId ?: return@launch
                try {
                    val (capturedCredentials, capturedRegionId) = getCredentialsAndRegionId()
                    logCWMetrics("api_logs_insights_query_stop")
                    cloudWatchLogsApi.stopQuery(
                        credentials = capturedCredentials,
                        request = StopQueryRequest(queryId),
                        region = capturedRegionId
                    ).onSuccess {
                        logCWMetrics("api_logs_insights_query_stop_s")
                    }.onFailure {
                        logCWMetrics("api_logs_insights_query_stop_f")
                    }
                } catch (e: Exception) {
                    handleError(e, "api_logs_insights_query_stop_f")
                }
                activeQueryId = null
                _uiState.update { it.copy(isLoading = false) }
            }
        })
    }

    /** A finished query's message and status, by the query's final status and its results. */
    private fun finishedQueryState(status: String?): Pair<String, QueryStatus> =
        when (status) {
            "Failed" -> Strings.QUERY_EXECUTION_FAILED.localized() to QueryStatus.Failed
            "Timeout" -> Strings.QUERY_EXECUTION_TIMEOUT.localized() to QueryStatus.Timeout
            else -> if (_queryResults.value.isEmpty()) {
                // Example: a finished query with zero rows reports the no-results message. With 3
                // rows and 2 selected groups, it reports the completed message followed by the
                // executed-for text, the number 2 and the log-group label.
                Strings.NO_RESULTS.localized() to QueryStatus.Complete
            } else {
                (
                    Strings.COMPLETED.localized() + ". " + Strings.QUERY_EXECUTED_FOR.localized() + " " +
                        dataState.value.selectedLogGroups.size + " " + Strings.LOG_GROUP.localized()
                    ) to QueryStatus.Complete
            }
        }

    /**
     * Cancels both jobs and ends the polling loop. If a query was still active, it also asks the
     * service to stop that query, then forgets the id and both jobs.
     */
    public override fun onCleared() {
        super.onCleared()
        AppLogger.d("LogInsightsViewModel", "onCleared - cancelling all active jobs")
        executeQueryJob?.cancel()
        loadLogGroupsJob?.cancel()
        shouldContinueQuery = false
        // The id is copied before activeQueryId is cleared below, because the stop coroutine runs
        // later and must still know which query to stop.
        val queryIdToStop = activeQueryId
        if (queryIdToStop != null) {
            // viewModelScope is already cancelled when onCleared runs, so the stop has a scope of its own.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val (capturedCredentials, capturedRegionId) = getCredentialsAndRegionId()
                    logCWMetrics("api_logs_insights_query_stop")
                    cloudWatchLogsApi.stopQuery(
                        credentials = capturedCredentials,
                        request = StopQueryRequest(queryIdToStop),
                        region = capturedRegionId
                    ).onSuccess {
                        logCWMetrics("api_logs_insights_query_stop_s")
                        AppLogger.d("LogInsightsViewModel", "Successfully stopped query: $queryIdToStop")
                    }.onFailure { e ->
                        logCWMetrics("api_logs_insights_query_stop_f")
                        AppLogger.e(
                            "LogInsightsViewModel",
                            "Failed to stop query: $queryIdToStop, error: ${e.message}"
                        )
                    }
                } catch (e: Exception) {
                    // Failures here are only logged, because the screen and its state are being
                    // discarded.
                    AppLogger.e("LogInsightsViewModel", "Error stopping query during cleanup: ${e.message}")
                }
            }
        }
        activeQueryId = null
        executeQueryJob = null
        loadLogGroupsJob = null
    }

    /**
     * Overwrites the selected saved query, keeping its name and definition id, with the current
     * query text and the selected groups' names, then reloads the saved list. Nothing happens
     * unless a saved query is selected.
     */
    fun saveQuery() {
        AppLogger.d("LogInsightsViewModel", "saveQuery")
        viewModelScope.launch {
            try {
                logCWMetrics("api_logs_insights_query_definition_put")
                val query = _dataState.value.selectedQuery ?: return@launch
                _uiState.update { it.copy(isLoading = true) }

                val selectedGroups = _dataState.value.selectedLogGroups

                val saveRequest = PutQueryDefinitionRequest(
                    name = query.name,
                    queryString = _dataState.value.queryText,
                    queryDefinitionId = query.queryDefinitionId,
                    logGroupNames = selectedGroups.map { it.logGroupName }
                )

                // Called after isLoading is set, so a missing credential still ends in
                // handleError, which clears isLoading.
                val (capturedCredentials, capturedRegionId) = getCredentialsAndRegionId()

                val result = cloudWatchLogsApi.putQueryDefinition(
                    credentials = capturedCredentials,
                    request = saveRequest,
                    region = capturedRegionId
                )

                result.onSuccess {
                    logCWMetrics("api_logs_insights_query_definition_put_s")

                    // Reloads from the service so that the saved list reflects the updated
                    // definition.
                    val updatedQueries = loadSavedQueries()
                    _dataState.update { currentState ->
                        currentState.copy(savedQueries = updatedQueries)
                    }
                    _uiState.update { it.copy(isLoading = false, error = null) }
                }
                // A failed result shows the save error. Thrown exceptions take the catch path
                // instead, which also logs the failure metric.
                result.onFailure { e ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = Strings.FAILED_TO_SAVE_QUERY.localized() + ": " +
                                sanitizedErrorMessage(e.message)
                        )
                    }
                }
            } catch (e: Exception) {
                handleError(
                    e,
                    "api_logs_insights_query_definition_put_f",
                    Strings.FAILED_TO_SAVE_QUERY.localized() + ": " + sanitizedErrorMessage(e.message)
                )
            }
        }
    }

    /**
     * Stores the given name under selectedSavedQueryId. hideQueryGeneratorSheet clears it.
     */
    fun selectSavedQuery(queryName: String?) {
        _uiState.update { it.copy(selectedSavedQueryId = queryName) }
    }

    /**
     * Fetches saved query definitions, passing a page size of 1000 and maxCalls = 2 to the API. On
     * any caught failure it sets an error message and returns an empty list, so callers always
     * receive a list.
     */
    suspend fun loadSavedQueries(): List<QueryDefinition> {
        AppLogger.d("LogInsightsViewModel", "loadSavedQueries")
        val requestParams = DescribeQueryDefinitionsRequest(1000)
        try {
            logCWMetrics("api_logs_insights_query_definitions_describe")
            val (capturedCredentials, capturedRegionId) = getCredentialsAndRegionId()

            val response = describeQueryDefinitionsApi.describeQueryDefinitions(
                acmaCredentials = capturedCredentials,
                describeQueryDefinitionsRequest = requestParams,
                region = capturedRegionId,
                maxCalls = 2
            )
            logCWMetrics("api_logs_insights_query_definitions_describe_s")
            return response.queryDefinitions ?: emptyList()
        } catch (e: QueryDefinitionsError) {
            handleError(
                e,
                "api_logs_insights_query_definitions_describe_f",
                Strings.FAILED_TO_FETCH_QUERIES.localized() + ": " +
                    sanitizedErrorMessage(e.message)
            )
            // Overwrites the message handleError has just set, so the user sees whether
            // authentication or the API failed.
            _uiState.update {
                it.copy(
                    error = when (e) {
                        is QueryDefinitionsError.Authentication ->
                            Strings.AUTHENTICATION_FAILED.localized() + ": " + sanitizedErrorMessage(e.message)
                        is QueryDefinitionsError.API ->
                            Strings.API_ERROR.localized() + ": " + sanitizedErrorMessage(e.message)
                    }
                )
            }
        } catch (e: Exception) {
            handleError(
                e,
                "api_logs_insights_query_definitions_describe_f",
                Strings.FAILED_TO_FETCH_QUERIES.localized() + ": " +
                    sanitizedErrorMessage(e.message)
            )
            // For other exceptions, for example missing credentials, the final message is the
            // fetch-failure text.
            _uiState.update {
                it.copy(
                    error = Strings.FAILED_TO_FETCH_QUERIES.localized() + ": " +
                        sanitizedErrorMessage(e.message)
                )
            }
        }
        return emptyList()
    }

    /**
     * Builds the list from SampleQueries without any network call, so it cannot fail the way saved
     * queries can.
     */
    fun loadSampleQueries(): List<QueryDefinition> {
        return SampleQueries.getSampleQueries()
    }

    /**
     * Appends the next page of up to resultsPerPage rows from the full results to the visible
     * list. Example: with 25 results and 10 shown, one call adds rows 11–20, the next adds 21–25,
     * and any further call adds nothing.
     */
    fun loadNextPage() {
        if (isLoadingMore) return
        isLoadingMore = true
        val currentCount = _paginatedQueryResults.value.size
        // drop and take handle the end of the list: past the last row they yield an empty list, so
        // no coroutine is launched.
        val nextResults = _queryResults.value.drop(currentCount).take(resultsPerPage)

        if (nextResults.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                _paginatedQueryResults.value += nextResults
            }
        }
        isLoadingMore = false
    }

    /**
     * Copies the generated query into the editor text, closes the generator sheet and starts
     * executeQuery, which debounces and runs it with the current selection and time range.
     */
    fun useGeneratedQuery(autoExecute: Boolean = false) {
        _dataState.update { currentState ->
            currentState.copy(queryText = _uiState.value.queryGeneratorQuery)
        }

        hideQueryGeneratorSheet()
        executeQuery()
    }

    /**
     * Generates a CloudWatch Logs Insights query from the prompt text.
     * Loads the fields of the selected log groups, then calls the generateQuery API.
     */
    fun generateQueryFromPrompt() {
        // The prompt is trimmed before the check and before it is sent. A blank prompt does
        // nothing and sets no error.
        val prompt = _uiState.value.queryGeneratorPromptText.trim()
        if (prompt.isBlank()) return

        viewModelScope.launch(Dispatchers.IO) {
            val selectedGroups = _dataState.value.selectedLogGroups
            // With no log groups selected, the generator shows the no-groups error and sends
            // nothing.
            if (selectedGroups.isEmpty()) {
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(queryGeneratorError = Strings.NO_LOG_GROUPS_SELECTED_FOR_QUERY_GENERATION.localized())
                    }
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                _uiState.update { it.copy(isGeneratingQuery = true, queryGeneratorError = null) }
            }

            val creds = authenticationManager.getACMACredentialsForKMP() ?: return@launch
            val currentRegion = regionManager.getCurrentRegionForKMP().id
            try {
                val logGroupFieldDefinitions = LinkedHashMap<String, List<LogGroupField>>()

                // Load field definitions for each selected log group
                for (group in selectedGroups) {
                    // Groups without an ARN are skipped because the fields lookup and the
                    // generator request identify groups by ARN. The LinkedHashMap keeps the order
                    // of the selection.
                    val logGroupArn = group.logGroupArn ?: continue

                    val fieldsResponse = cloudWatchLogsApi.getLogGroupFields(
                        credentials = creds,
                        request = GetLogGroupFieldsRequest(
                            logGroupIdentifier = logGroupArn
                        ),
                        region = currentRegion
                    ).getOrNull()
                    if (fieldsResponse != null) {
                        fieldsResponse.logGroupFields?.let {
                            logGroupFieldDefinitions[logGroupArn] = it
                        }
                    }
                }

                // Prepare for the generate query API call
                val selectedLogGroupIdentifiers =
                    logGroupFieldDefinitions.keys.toList()
                // Example: fields {A: [@message, level], B: [@message, code]} give [@message,
                // level, code]. When no group returned any fields, DEFAULT_LOG_GROUP_FIELDS is
                // used instead.
                val allFieldNames =
                    logGroupFieldDefinitions.values.flatMap { fields ->
                        fields.map { it.name }
                    }.distinct().ifEmpty { DEFAULT_LOG_GROUP_FIELDS }

                val generateQueryRequest = GenerateQueryRequest(
                    prompt,
                    QueryType.LogsInsights,
                    false,
                    LogsInsights(selectedLogGroupIdentifiers, allFieldNames)
                )
                // A failed call comes back as a failed Result, handled below. Only thrown
                // exceptions reach the catch block.
                val generateQueryResult = cloudWatchLogsApi.generateQuery(
                    credentials = creds,
                    request = generateQueryRequest,
                    region = currentRegion
                )
                logCWMetrics("api_logs_insights_generate_query")

                generateQueryResult.onSuccess { generateQueryResponse ->
                    logCWMetrics("api_logs_insights_generate_query_s")
                    withContext(Dispatchers.Main) {
                        _uiState.update {
                            it.copy(
                                queryGeneratorQuery = generateQueryResponse.query_string.orEmpty(),
                                isGeneratingQuery = false
                            )
                        }
                    }
                }
                // A failed result clears the busy flag and logs the failure message as metric
                // detail. It does not set queryGeneratorError, so the sheet shows no error text.
                generateQueryResult.exceptionOrNull()?.let { e ->
                    withContext(Dispatchers.Main) {
                        _uiState.update { it.copy(isGeneratingQuery = false) }
                    }
                    logCWMetrics("LI-generate-query-error", e.message)
                }
            } catch (e: Exception) {
                // A thrown exception is shown inside the generator sheet rather than as the
                // screen-wide error.
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(isGeneratingQuery = false, queryGeneratorError = sanitizedErrorMessage(e.message))
                    }
                }
            }
        }
    }

    /**
     * Requests a summary of the active query's results. The id is captured first, and the summary
     * is stored only if activeQueryId still equals it when the response arrives. So a summary for
     * a query that a newer run or a stop has replaced is discarded, and the summary flags are left
     * as they are.
     */
    fun generateQuerySummary() {
        viewModelScope.launch {
            val currentQueryId = activeQueryId ?: return@launch
            try {
                val queryId = activeQueryId ?: return@launch
                val (creds, regionId) = getCredentialsAndRegionId()

                logCWMetrics("api_generate_query_summary")
                _uiState.update { it.copy(isGeneratingQueryResultsSummary = true) }
                acmaMetricService.startPerformanceTrace(ACMAPerformanceMetric.LOGS_INSIGHTS_SUMMARIZE_RESULTS.key)
                val summaryResult = cloudWatchLogsApi.generateQuerySummary(
                    credentials = creds,
                    request = GenerateQueryResultsSummaryRequest(queryId),
                    region = regionId
                )

                summaryResult.onSuccess { summary ->
                    if (activeQueryId == currentQueryId) {
                        logCWMetrics("api_generate_query_summary_s")
                        _dataState.update { currentState ->
                            currentState.copy(querySummary = summary.summary_text)
                        }
                        // Showing the summary also unhides the summary panel, the same way a
                        // launch config's summary does.
                        _uiState.update { it.copy(isGeneratingQueryResultsSummary = false, isQueryResultsSummaryHidden = false) }
                    }
                    acmaMetricService.endPerformanceTrace(ACMAPerformanceMetric.LOGS_INSIGHTS_SUMMARIZE_RESULTS.key)
                }
                if (summaryResult.exceptionOrNull() != null && activeQueryId == currentQueryId) {
                    logCWMetrics("api_generate_query_summary_f")
                    _uiState.update { it.copy(isGeneratingQueryResultsSummary = false) }
                }
                acmaMetricService.endPerformanceTrace(ACMAPerformanceMetric.LOGS_INSIGHTS_SUMMARIZE_RESULTS.key)
            } catch (e: Exception) {
                acmaMetricService.endPerformanceTrace(ACMAPerformanceMetric.LOGS_INSIGHTS_SUMMARIZE_RESULTS.key)
                // Thrown exceptions, such as missing credentials, show the summary-failure message
                // with the raw exception text.
                handleError(
                    e,
                    "api_generate_query_summary_f",
                    Strings.FAILED_TO_GENERATE_QUERY_RESULTS_SUMMARY.localized() + ": " + e.message
                )
            }
        }
    }

    /**
     * Opens the generator sheet on tab 0. When no log groups are selected it shows the no-groups
     * error immediately; otherwise it clears any earlier generator error.
     */
    fun showQueryGeneratorSheet() {
        logCountlyTapMetric(ACMATapName.CW_ALARM_RELATED_LOGS_QUERY_GENERATOR_BUTTON)
        val hasSelectedLogGroups = dataState.value.selectedLogGroups.isNotEmpty()
        _uiState.update {
            it.copy(
                showQueryGeneratorSheet = true,
                queryGeneratorInitialTab = 0,
                queryGeneratorError = if (!hasSelectedLogGroups) {
                    Strings.NO_LOG_GROUPS_SELECTED_FOR_QUERY_GENERATION.localized()
                } else {
                    null
                }
            )
        }
    }

    /**
     * Resets every generator flag, so the next open starts on tab 0 with no error and no busy
     * spinner.
     */
    fun hideQueryGeneratorSheet() {
        _uiState.update { currentState ->
            currentState.copy(
                showQueryGeneratorSheet = false,
                queryGeneratorInitialTab = 0,
                isGeneratingQuery = false,
                queryGeneratorError = null,
                selectedSavedQueryId = null
            )
        }
    }

    /**
     * Handles different types of errors that may occur during API operations.
     * Maps error types to appropriate error messages and logs metrics.
     * Provides UI feedback through the uiState.
     *
     * @param throwable The exception that occurred
     * @param metricName The name of the metric to log for this error
     * @param defaultMessage Optional custom message to use instead of the generated one
     */
    private fun handleError(
        throwable: Throwable,
        metricName: String? = null,
        defaultMessage: String? = null
    ) {
        // The message is chosen by exception type. The metric name gets a status suffix only for
        // the two API types; other types log no metric under metricName. Example: an API error
        // with status 403 and metricName "api_logs_insights_query_stop_f" logs
        // "api_logs_insights_query_stop_f_403". When a defaultMessage is given, the user sees it,
        // but the metric at the end still records errorMessage.
        val errorMessage = when (throwable) {
            is NetworkException.Authentication -> {
                Strings.AUTHENTICATION_FAILED.localized() + ":" +
                    " ${sanitizedErrorMessage(throwable.message)}"
            }
            is NetworkException.InvalidRequest -> {
                Strings.INVALID_REQUEST.localized() + ": ${sanitizedErrorMessage(throwable.message)}"
            }
            is NetworkException.API -> {
                val errorMsg = sanitizedErrorMessage(throwable.message)
                if (metricName != null) {
                    logCWMetrics("${metricName}_${throwable.statusCode}")
                    AppLogger.d(
                        "LogInsightsViewModel",
                        Strings.API_ERROR.localized() + " $metricName " +
                            Strings.FAILED_WITH_ERROR_CODE.localized() +
                            " ${throwable.statusCode}: $errorMsg"
                    )
                }
                errorMsg
            }
            is QueryDefinitionsError.Authentication -> {
                Strings.AUTHENTICATION_FAILED.localized() + ": " + sanitizedErrorMessage(throwable.message)
            }
            is QueryDefinitionsError.API -> {
                val errorMsg = sanitizedErrorMessage(throwable.message)
                if (metricName != null) {
                    AppLogger.d(
                        "LogInsightsViewModel",
                        Strings.API_ERROR.localized() + " $metricName " +
                            Strings.FAILED_WITH_ERROR_CODE.localized() + " ${throwable.statusCode}: $errorMsg"
                    )
                    logCWMetrics("${metricName}_${throwable.statusCode}")
                }
                errorMsg
            }
            is IllegalArgumentException -> {
                Strings.INVALID_DATE_FORMAT.localized() + ": ${sanitizedErrorMessage(throwable.message)}"
            }
            else -> {
                // Covers the IllegalStateException from getCredentialsAndRegionId as well as
                // anything unrecognized.
                Strings.UNKNOWN_ERROR.localized() + ": ${sanitizedErrorMessage(throwable.message)}"
            }
        }
        // Always clears isLoading and isExecutingQuery, so a failure never leaves the screen in a
        // busy state.
        _uiState.update { currentState ->
            currentState.copy(isLoading = false, isExecutingQuery = false, error = defaultMessage ?: errorMessage)
        }
        logCWMetrics("ui_log_events_error", errorMessage)
    }

    /**
     * Turns a raw error text into a short message. A blank or null text becomes the unknown-error
     * string. A JSON object contributes its "message" field, and text from a "(" onward is cut
     * when the message mentions a Request ID. Example: {"message":"Bad input (Request ID: x)"}
     * gives "Bad input". Text that is not a JSON object goes through the catch and is returned
     * whole, Request ID included.
     */
    private fun sanitizedErrorMessage(rawMessage: String?): String {
        // Handle null/empty case
        if (rawMessage.isNullOrBlank()) {
            return Strings.UNKNOWN_ERROR.localized()
        }

        return try {
            // Try to parse as JSON
            val jsonElement = Json.parseToJsonElement(rawMessage)
            // Extract message field if JSON parsing succeeded
            val extractedMessage = jsonElement.jsonObject["message"]?.jsonPrimitive?.contentOrNull
                ?: rawMessage // Fall back to raw message if no valid JSON message field

// remove the request id if it is present
            if (extractedMessage.contains("Request ID")) {
                // The cut is made at the first '(' in the message, wherever it appears.
                val openingParenLocation = extractedMessage.indexOf('(')
                if (openingParenLocation != -1) {
                    extractedMessage.substring(0, openingParenLocation).trim()
                } else {
                    extractedMessage
                }
            } else {
                extractedMessage
            }
        } catch (e: Exception) {
            // Not JSON or parsing failed - use raw message directly
            rawMessage
        }
    }

    /**
     * Only the first rating counts. Once the summary is rated, later calls are ignored. Passing
     * NotRated records no metric and leaves the state unrated.
     */
    fun onQuerySummaryCustomerRating(rating: CustomerRating) {
        if (_uiState.value.queryResultsSummaryRating == CustomerRating.NotRated) {
            when (rating) {
                CustomerRating.Like -> {
                    logCountlyTapMetric(ACMATapName.LI_SUMMARY_THUMBS_UP)
                    logCWMetrics("ui_thumbs_up")
                }

                CustomerRating.Dislike -> {
                    logCountlyTapMetric(ACMATapName.LI_SUMMARY_THUMBS_DOWN)
                    logCWMetrics("ui_thumbs_down")
                }

                CustomerRating.NotRated -> {}
            }
            _uiState.update { it.copy(queryResultsSummaryRating = rating) }
        }
    }

    /**
     * Unlike the summary rating, this one can be changed any number of times and records no
     * metric.
     */
    fun handleQueryGeneratorRating(rating: CustomerRating) {
        _uiState.update { it.copy(queryGeneratorRating = rating) }
    }

    /**
     * Sharing runs on the main dispatcher.
     */
    fun handleShareSummaryText(text: String) {
        logCountlyTapMetric(ACMATapName.LI_SHARE)
        viewModelScope.launch(Dispatchers.Main) {
            shareManager.shareText(text)
        }
    }

    /**
     * Records the suffix as the metric name, with the optional message as detail; the detail is an
     * empty string unless a message is given.
     */
    private fun logCWMetrics(suffix: String, message: String? = "") {
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(name = suffix),
                detail = message
            )
        )
    }

    /**
     * The identity type's display name is passed as the identity argument; it is null when nobody
     * is signed in.
     */
    fun logCountlyViewMetric(viewName: ACMAViewName) {
        val loggedInIdentity: KMPIdentity? = identityService.getCurrentIdentityForKMP()
        val arn = loggedInIdentity?.type?.displayName
        acmaMetricService.recordEvent(
            ACMAMetricHelper.viewMetric(
                viewName.viewName,
                viewName.viewName,
                arn,
                extension = ACMAViewName.VIEW_LOG_INSIGHTS.viewName,
                type = ACMAViewType.KMP
            )
        )
    }

    /**
     * Records a tap on this screen. refViewName defaults to SERVICE_NAME.
     */
    fun logCountlyTapMetric(tapName: ACMATapName, refViewName: String = SERVICE_NAME) {
        val loggedInIdentity: KMPIdentity? = identityService.getCurrentIdentityForKMP()
        val accountId = loggedInIdentity?.type?.displayName
        acmaMetricService.recordEvent(
            ACMAMetricHelper.tapMetric(
                tapName,
                ACMAFeature.CLOUDWATCH,
                ACMAViewName.VIEW_LOG_INSIGHTS.viewName,
                refViewName,
                identityType = accountId
            )
        )
    }

    companion object {
        /**
         * Used by applyLaunchConfig when a config has no query text. updateSelectedQueryDefinition
         * writes the same text for a null definition.
         */
        const val DEFAULT_QUERY_TEXT =
            "fields @timestamp, @message, @logStream, @log\n| sort @timestamp desc\n| limit 10000"
        /**
         * Serves both as the debounce window for executeQuery and stopQuery and as the wait
         * between result polls.
         */
        private const val INITIAL_DELAY = 500L
        private const val SERVICE_NAME = "CloudWatch Logs Insights"
        /**
         * Row cap sent with every StartQueryRequest.
         */
        private const val MAX_RESULTS = 1000
        /**
         * Upper bound enforced by updateSelectedLogGroups.
         */
        private const val MAX_LOG_GROUPS = 50
        /**
         * Used in loadLogGroups' publish condition; since it is a multiple of 5, the
         * every-fifth-page check already covers it.
         */
        const val MAX_LOG_GROUP_PAGE = 200
        const val MAX_QUERY_LENGTH = 10000
        /**
         * Compared with the current region id in init; membership enables both the query generator
         * and result summaries.
         */
        val ENABLED_REGIONS = listOf(
            "ap-east-1",
            "ap-southeast-1",
            "ap-southeast-2",
            "ap-southeast-5",
            "ap-southeast-7",
            "ap-northeast-1",
            "ap-south-1",
            "eu-central-1",
            "eu-west-1",
            "eu-west-2",
            "eu-south-2",
            "eu-north-1",
            "sa-east-1",
            "us-east-1",
            "us-east-2",
            "us-west-2"
        )

        /**
         * 60 × 60 × 1000 = 3,600,000 ms, the fallback range length when a relative selection has
         * no range.
         */
        private const val SIXTY_MINUTES_IN_MILLIS = 60L * 60L * 1000L

        /**
         * The first two patterns match case-sensitively; the last three ignore case.
         */
        val ERROR_HIGHLIGHT_PATTERNS = listOf(
            Regex("Error"),
            Regex("Exception"),
            Regex("Timeout", RegexOption.IGNORE_CASE),
            Regex("Denied", RegexOption.IGNORE_CASE),
            Regex("Unauthorized", RegexOption.IGNORE_CASE)
        )

        /**
         * List of standard log fields used when no specific fields are available.
         *
         * These fields are used as default fields for log group queries
         * when no specific log group fields have been successfully retrieved:
         * - @log - The name of the log group
         * - @logStream - The name of the log stream within the log group
         * - @message - The raw log message text
         * - @timestamp - The time when the log event was created
         */
        val DEFAULT_LOG_GROUP_FIELDS = listOf(
            "@log", "@logStream", "@message", "@timestamp"
        )
    }
}
