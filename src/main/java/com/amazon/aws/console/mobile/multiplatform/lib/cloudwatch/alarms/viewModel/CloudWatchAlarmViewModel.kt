/*
 * Backs the CloudWatch alarm detail screen as an Android ViewModel: it loads one alarm and its
 * metric history, finds the alarm's related entity, metrics and log groups, and runs Logs Insights
 * queries whose results it summarizes. Network work is launched in viewModelScope on ioDispatcher.
 * Results go into two MutableStateFlows: dataStateFlow holds fetched data and _uiState holds
 * screen flags, and most writes to them switch to Dispatchers.Main first. The usual order starts
 * with fetchAlarm, which describes the alarm and then starts loadMetricData and
 * initializeRelatedLogsData; the latter fills relatedLogGroups and logGroupFields, which every
 * query path reads. All query paths share activeQueryId: a run that finds it no longer matches its
 * own id stops polling and drops its summary, and this is how cancelQuery and newer runs replace
 * older ones. The host platform supplies behavior such as saving the auto-summarization choice,
 * navigation and URL opening through setter-injected callbacks.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsDataState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Dimension
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.ShareManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StartQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchUtils
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.SummarySource
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.network.ExploreRelatedApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GenerateQueryResultsSummaryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.NonCancellable
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.repository.CloudWatchAlarmRepository
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.DescribeLogGroupsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SharedUtilitiesDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.DescribeQueryDefinitionsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetQueryResultsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetQueryResultsResponse
import kotlinx.datetime.Clock
import kotlinx.coroutines.delay
import kotlin.math.min
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StopQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.util.buildRecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.LogGroupItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.GenerateQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.LogsInsights
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.QueryType
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import app.util.KoinHolder
import org.koin.core.Koin
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.KeyAttributes
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListEntitiesForMetricRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListLogGroupsForEntityRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.GetLogGroupFieldsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroupField
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.DeniedException
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.microphone.RECORD_AUDIO
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWDimension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.updateTimeFrame as applyTimeFrame

/**
 * Network calls run on ioDispatcher, which defaults to Dispatchers.IO and can be replaced through
 * the constructor. Being a KoinComponent lets the by inject() fields below resolve through the
 * Koin instance returned by getKoin.
 */
open class CloudWatchAlarmViewModel(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), KoinComponent {

    /**
     * Values built from SECONDS_PER_MINUTE are in seconds. Values named with MILLIS, and the
     * polling delays INITIAL_DELAY and MAX_DELAY, are in milliseconds.
     */
    companion object {
        /**
         * recordRecentResource passes this as the service of every recent-resource entry for an
         * alarm.
         */
        private const val SERVICE_CLOUDWATCH = "cloudwatch"
        /**
         * recordRecentResource passes this as the resource type of every recorded alarm.
         */
        private const val RESOURCE_TYPE_CLOUDWATCH_ALARM = "cloudwatch:alarm"
        /**
         * Starting value of the polling backoff in milliseconds. It is multiplied by 1.5 before
         * the first wait, so the first delay is 750 ms.
         */
        private const val INITIAL_DELAY = 500L
        /**
         * logRelatedResourceNavigate sends this in place of the namespace or the dimension list
         * when the alarm or those fields are missing.
         */
        private const val UNKNOWN_PLACEHOLDER = "-"
        /**
         * Number of metrics requested per getRelatedMetrics page. A single loadRelatedMetrics call
         * fetches at most 5 pages, so it adds at most 50 metrics.
         */
        private const val DEFAULT_METRICS_PAGE_SIZE = 10

        // Alarm error messages
        const val EMPTY_QUERY_RESULTS_MESSAGE = "Query results were empty. Nothing to summarize."

        // S3 Alarm Constants
        private const val RESOURCE_TYPE_S3_BUCKET = "AWS::S3::Bucket"
        /**
         * Serves two purposes: it is the dimension that makes an AWS/S3 alarm resolvable in
         * resolveTarget, and it is the bucket dimension of the NumberOfObjects metric added for S3
         * buckets.
         */
        private const val DIMENSION_BUCKET_NAME = "BucketName"

        // Metric namespaces
        private const val NAMESPACE_AUTOSCALING = "AWS/AutoScaling"
        /**
         * resolveTarget compares an alarm's top-level namespace to these values exactly. Any
         * namespace not listed here makes blockNavigation return true.
         */
        private const val NAMESPACE_DYNAMODB = "AWS/DynamoDB"
        private const val NAMESPACE_EBS = "AWS/EBS"
        private const val NAMESPACE_EC2 = "AWS/EC2"
        private const val NAMESPACE_ELB = "AWS/ELB"
        private const val NAMESPACE_LAMBDA = "AWS/Lambda"
        private const val NAMESPACE_OPSWORKS = "AWS/OpsWorks"
        private const val NAMESPACE_RDS = "AWS/RDS"
        private const val NAMESPACE_S3 = "AWS/S3"

        // Metric dimension names
        private const val DIMENSION_AUTOSCALING_GROUP_NAME = "AutoScalingGroupName"
        private const val DIMENSION_DB_INSTANCE_IDENTIFIER = "DBInstanceIdentifier"
        private const val DIMENSION_FUNCTION_NAME = "FunctionName"
        private const val DIMENSION_INSTANCE_ID = "InstanceId"
        private const val DIMENSION_LAYER_ID = "LayerId"
        private const val DIMENSION_LOAD_BALANCER_NAME = "LoadBalancerName"
        private const val DIMENSION_STACK_ID = "StackId"
        private const val DIMENSION_TABLE_NAME = "TableName"
        private const val DIMENSION_VOLUME_ID = "VolumeId"

        // Time constants
        private const val MILLIS_PER_SECOND = 1000L
        /**
         * The interval and period constants below are built by multiplying these, so they are in
         * seconds. For example, INTERVAL_1_DAY is 24 * 60 * 60 = 86,400.
         */
        private const val SECONDS_PER_MINUTE = 60
        private const val MINUTES_PER_HOUR = 60
        private const val HOURS_PER_DAY = 24
        private const val DAYS_PER_WEEK = 7
        private const val DAYS_PER_MONTH = 30

        // Default time intervals for alarm metrics (in seconds)
        private const val INTERVAL_1_MINUTE = 1 * SECONDS_PER_MINUTE
        /**
         * getIntervalForTimeRange returns one of these interval values as the chart period.
         */
        private const val INTERVAL_5_MINUTES = 5 * SECONDS_PER_MINUTE
        private const val INTERVAL_1_HOUR = 1 * MINUTES_PER_HOUR * SECONDS_PER_MINUTE
        private const val INTERVAL_1_DAY = 1 * HOURS_PER_DAY * MINUTES_PER_HOUR * SECONDS_PER_MINUTE

        // Default metric period (in seconds)
        private const val DEFAULT_PERIOD_SECONDS = 5 * SECONDS_PER_MINUTE // 5 minutes

        // Period thresholds for time frame selection (in seconds)
        private const val PERIOD_5_MINUTES = 5 * SECONDS_PER_MINUTE // 5 minutes
        /**
         * calculateStartTimeForPeriod and determineDefaultTimeFrame share these thresholds with
         * the same comparisons (at least 6 hours, above 5 minutes), so the default chart window
         * and the default time-frame selection agree.
         */
        private const val PERIOD_1_HOUR = 1 * MINUTES_PER_HOUR * SECONDS_PER_MINUTE // 1 hour
        private const val PERIOD_6_HOURS = 6 * MINUTES_PER_HOUR * SECONDS_PER_MINUTE // 6 hours

        /**
         * Query that executeLogsQuery runs for automatic and time-switch summaries. It returns the
         * 100 newest events, and its clauses are separated by a newline and a pipe.
         */
        private const val DEFAULT_QUERY_STRING =
            "fields @timestamp, @message, @logStream, @log\n| sort @timestamp desc\n| limit 100"

        /**
         * Used as the default one-hour query window. getIntervalForTimeRange also divides by it to
         * turn a duration into whole hours.
         */
        private const val SIXTY_MINUTES_IN_MILLIS = 3600000L // 60 minutes in milliseconds
        /**
         * Length of the fallback window that updateTimeRangeSettings uses, ending at the current
         * time, when an absolute range cannot be converted to epoch times.
         */
        private const val DEFAULT_TIME_OFFSET_MILLIS = 8460000L

        /**
         * The cap is checked only after a whole page has been added, so the list of available log
         * groups can go past it by up to one page.
         */
        private const val MAX_AVAILABLE_LOG_GROUPS = 500

        /**
         * The same region list that LogsInsightsViewModel uses. initializeRelatedLogsData compares
         * the current region id to it before offering summaries.
         */
        private val ENABLED_REGIONS: List<String> = LogsInsightsViewModel.ENABLED_REGIONS
        /**
         * Measured from the start of pollQueryAndGenerateSummary and checked before each poll, so
         * a request already in flight can run past the limit.
         */
        private const val EXECUTE_QUERY_MAX_DURATION = 3600000L // 60 minutes total
        /**
         * Upper bound for the growing delay between getQueryResults calls.
         */
        private const val MAX_DELAY = 2000L // Max 2 seconds between attempts

        /**
         * Formats AWS error messages by converting JSON error responses to readable text
         */
        fun formatAwsErrorMessage(errorMessage: String?): String? {
            // Returns null for null input. For any other input it returns either a readable form
            // or the original text, never throwing.
            if (errorMessage == null) return null

            return try {
                // Only text that starts (after trimming) with an opening brace and mentions __type
                // is parsed. Plain messages come back unchanged.
                if (errorMessage.trim().startsWith("{") && errorMessage.contains("__type")) {
                    // A new parser is built on each call. Malformed JSON, or a JSON value that is
                    // not an object, throws into the catch below, which returns the raw message.
                    val json = Json { ignoreUnknownKeys = true }
                    val jsonElement = json.parseToJsonElement(errorMessage)
                    val jsonObject = jsonElement.jsonObject

                    // jsonPrimitive throws when the field holds an object or an array. The catch
                    // then turns that into the raw message.
                    val type = jsonObject["__type"]?.jsonPrimitive?.content
                    val message = jsonObject["message"]?.jsonPrimitive?.content

                    // Example: {"__type":"ThrottlingException","message":"Rate exceeded"} becomes
                    // "ThrottlingException: Rate exceeded". With only __type the type alone is
                    // returned, and with neither field the input comes back as it was.
                    when {
                        type != null && message != null -> "$type: $message"
                        type != null -> type
                        message != null -> message
                        else -> errorMessage
                    }
                } else {
                    errorMessage
                }
            } catch (e: Exception) {
                errorMessage
            }
        }
    }

    // Dependencies injected using Koin with lazy initialization and thread-safe mode
    private val repository: CloudWatchAlarmRepository by inject()
    /**
     * Built directly here rather than injected, so every view model gets its own formatter.
     */
    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter()
    /**
     * Supplies the current time wherever a default end time is needed: metric loads, query windows
     * and relative custom ranges.
     */
    internal val awsClock: AwsClock by inject()
    /**
     * openInLogsInsights uses it to serialize the custom time range before navigating.
     */
    internal val json: Json by inject()
    internal val regionManager: KMPRegionManagerInterface by inject()
    /**
     * One instance per view model, used by both share actions.
     */
    private val shareManager = ShareManager()
    private val sharedUtilitiesDelegate: SharedUtilitiesDelegate by inject()
    private val acmaMetricService: MetricServiceDelegate by inject()
    private val identityService: IdentityServiceDelegate by inject()
    private val networkingInterceptor: KMPNetworkingInterceptorDelegate by inject()
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val exploreRelatedApi: ExploreRelatedApi by inject()
    /**
     * Handles every CloudWatch Logs call here: start, poll, stop, summarize, generate, describe
     * log groups and fields, and saved queries.
     */
    internal val cloudWatchLogsApi: CloudWatchLogsApi by inject()
    private val recentResourceManager: RecentResourceManager by inject()
    private val serviceCatalogRepository: ServiceCatalogRepository by inject()

    // ARNs of the log groups that start out selected
    var preselectedLogGroupArns: Set<String> = emptySet()
        internal set

    /**
     * Holds fetched data: the alarm, chart points, time window, related entity, metrics and log
     * groups. It is written from both the IO and the Main dispatcher, which is why writes use
     * update or compareAndSet, never a plain read followed by a set.
     */
    open val dataStateFlow: MutableStateFlow<CloudWatchAlarmsDataState> =
        MutableStateFlow(CloudWatchAlarmsDataState())
    /**
     * Read-only view for the screen. All writes go through dataStateFlow.
     */
    val dataState = dataStateFlow.asStateFlow()

    /**
     * Holds the screen's flags, texts and errors. Extension helpers in this package write to it as
     * well, which is why it is internal.
     */
    internal val _uiState: MutableStateFlow<CloudWatchAlarmsUIState> =
        MutableStateFlow(CloudWatchAlarmsUIState())
    open val uiState: StateFlow<CloudWatchAlarmsUIState> = _uiState.asStateFlow()

    /**
     * Defaults to the last 1 hour in UTC. getIntervalForTimeRange reads it for CUSTOM selections,
     * and openInLogsInsights serializes it and passes it on.
     */
    internal val _customTimeRangeSelectionState: MutableStateFlow<CustomTimeRangeSelectionState> =
        MutableStateFlow(
            CustomTimeRangeSelectionState(
                segmentType = CustomTimeRangeType.RELATIVE,
                timeZone = TimeZoneType.UTC,
                relativeTimeRange =
                    RelativeTimeRange(
                        timeValue = 1,
                        timeUnit = RelativeTimeUnit.HOURS,
                    ),
            ),
        )
    val customTimeRangeSelectionState = _customTimeRangeSelectionState.asStateFlow()

    /**
     * Saves the auto-summarization choice for an account id. It stays null until the host calls
     * setSetEnableAutoSummarization; until then choices only change the UI state and are not
     * saved.
     */
    private var setEnableAutoSummarization: ((String, Boolean) -> Unit)? = null
    /**
     * Returns the saved choice for an account id. Null means no choice was saved, and
     * checkAutoSummarizationPreference then shows the prompt.
     */
    private var getEnableAutoSummarization: (String) -> Boolean? = { null }

    /**
     * Only executeLogsQuery stores its job here, so only its own earlier runs are cancelled as
     * jobs. Other query paths are stopped only through activeQueryId.
     */
    private var activeLogsQueryJob: Job? = null
    /**
     * Token of the query whose results may still reach the UI. Polling and summarizing compare
     * their own id to it at each step, and clearing or replacing it makes an older run stop at its
     * next check.
     */
    private var activeQueryId: String? = null

    // Whether a related metrics fetch is in progress
    private var isLoadingRelatedMetrics = false

    /**
     * The arguments are, in order: query text, log group ARNs, summary, serialized time range,
     * active query id, typed logs query text and generator query, as openInLogsInsights passes
     * them.
     */
    private var navigateToLogsInsights: ((String, List<String?>?, String?, String?, String?, String?, String?) -> Unit)? = null
    /**
     * Stays null until setPermissionsController is called. Without it,
     * provideOrRequestMicrophonePermission treats the microphone as granted.
     */
    private var permissionsController: PermissionsController? = null

    /**
     * These callbacks default to no-ops, so calls made before the host sets them do nothing.
     */
    internal var openCloudWatchAlarmModifyModal: (() -> Unit) -> Unit = {}
    internal var onTargetSelected: () -> Unit = {}
    internal var onDeselectText: () -> Unit = {}
    private var shouldBlockNavigation: () -> Boolean = { false }
    /**
     * The default only prints the URL. On iOS, openUrl depends on the host having replaced it.
     */
    internal var openUrlInAppBrowser: (url: String) -> Unit = {
        println("Open URL $it in app browser")
    }

    /**
     * Add S3 number of objects metric for S3 bucket alarms if not already present.
     *
     * @param metrics List of existing metrics (will be modified if metric is added)
     * @param bucketName S3 bucket name
     */
    private fun addS3NumberOfObjectsMetricIfNeeded(
        metrics: MutableList<Metric>,
        bucketName: String,
    ) {
        // A metric counts as already present only when namespace, metric name and the
        // StorageType=AllStorageTypes dimension all match. The bucket dimension is not compared,
        // so a NumberOfObjects metric for any bucket prevents the addition.
        val hasNumberOfObjectsMetric =
            metrics.any { metric ->
                metric.namespace == NAMESPACE_S3 &&
                    metric.metricName == "NumberOfObjects" &&
                    metric.dimensions?.any { dim ->
                        dim.name == "StorageType" && dim.value == "AllStorageTypes"
                    } == true
            }

        // The caller's list is changed in place. loadRelatedMetrics passes the list it is about to
        // publish, so the new metric appears at the end of the related metrics.
        if (!hasNumberOfObjectsMetric) {
            // Only the Average statistic is suggested. loadRelatedMetricData charts the first
            // suggested statistic.
            metrics.add(
                Metric(
                    namespace = NAMESPACE_S3,
                    metricName = "NumberOfObjects",
                    dimensions =
                        listOf(
                            Dimension(name = DIMENSION_BUCKET_NAME, value = bucketName),
                            Dimension("StorageType", "AllStorageTypes"),
                        ),
                    suggestedStats = listOf("Average"),
                ),
            )
            // The logged count already includes the added metric.
            logCWMetrics(
                "CW-alarm-s3-number-of-objects-added",
                "bucketName: $bucketName, totalMetrics: ${metrics.size}",
            )
        } else {
            // Logged when nothing was added, so adds and skips can be told apart in the metrics.
            logCWMetrics(
                "CW-alarm-s3-number-of-objects-already-present",
                "bucketName: $bucketName",
            )
        }
    }

    /**
     * Calculate appropriate start time for metric queries based on period.
     *
     * @param period Metric period in seconds
     * @param endTime End time in milliseconds
     * @return Start time in milliseconds
     */
    private fun calculateStartTimeForPeriod(
        period: Int,
        endTime: Long,
    ): Long {
        // Example: period 300 is not above 5 minutes, so the window is 60 * 60 * 1000 = 3,600,000
        // ms. Period 3,600 gives a one-day window of 86,400,000 ms, and period 21,600 gives seven
        // days, 604,800,000 ms.
        val timeRangeInMs =
            when {
                // Periods of 21,600 seconds or more get a 7-day window, the same boundary at which
                // determineDefaultTimeFrame picks WEEK_1.
                period >= PERIOD_6_HOURS ->
                    7 * HOURS_PER_DAY * MINUTES_PER_HOUR * SECONDS_PER_MINUTE * MILLIS_PER_SECOND
                // Periods from 301 up to 21,599 seconds get a one-day window.
                period > PERIOD_5_MINUTES ->
                    1 * HOURS_PER_DAY * MINUTES_PER_HOUR * SECONDS_PER_MINUTE * MILLIS_PER_SECOND
                else -> 1 * MINUTES_PER_HOUR * SECONDS_PER_MINUTE * MILLIS_PER_SECOND
            }
        // The result is a start time in epoch milliseconds and is always earlier than endTime by
        // the chosen window.
        return endTime - timeRangeInMs
    }

    /**
     * Returns false only while the logs error is LogSummarizationNotAvailableInRegion, so a caller
     * that checks it leaves that region error in place instead of replacing it with another error.
     */
    internal fun canUpdateLogsError(): Boolean =
        uiState.value.logsError !is CloudWatchAlarmError.LogSummarizationNotAvailableInRegion

    /**
     * Determines the default time frame selection based on the alarm's period.
     */
    private fun determineDefaultTimeFrame(alarm: KMPCWMetricAlarm): TimeFrameSelection {
        // Some alarms only specify raw metrics and not the period.
        // In this case, we take the period of the first raw metric.
        val period =
            alarm.period
                ?: alarm.metrics?.firstOrNull { it.expression == null }?.metricStat?.period
                ?: DEFAULT_PERIOD_SECONDS

        // Example: period 60 or 300 gives HOUR_1 (300 is not above 5 minutes), 900 gives DAY_1,
        // and 21,600 gives WEEK_1.
        return when {
            // For alarms with a period of 6 hours or more, show 1-week history
            period >= PERIOD_6_HOURS -> TimeFrameSelection.WEEK_1
            // For alarms with a period above 5 minutes but below 6 hours, show 1-day history
            period > PERIOD_5_MINUTES -> TimeFrameSelection.DAY_1
            // For alarms with a period of 5 minutes or less, show 1-hour history
            else -> TimeFrameSelection.HOUR_1
        }
    }


    /**
     * Executes the CloudWatch Logs query for the related log groups,
     * then polls for its results and generates a summary.
     */
    private fun executeLogsQuery(isAutoQuery: Boolean = false) {
        // Cancel any active query job
        activeLogsQueryJob?.cancel()
        // Clearing the token before the new job starts makes any poll loop still running for an
        // older query, whichever path started it, stop at its next check.
        activeQueryId = null

        // The job is stored so that the next call to executeLogsQuery can cancel it.
        activeLogsQueryJob = viewModelScope.launch(ioDispatcher) {
            val relatedLogGroups = dataState.value.relatedLogGroups
            // Returns without setting any in-progress flag, so with no related log groups the UI
            // stays as it was.
            if (relatedLogGroups.isNullOrEmpty()) return@launch

            // Missing credentials end the run silently as well. No error is shown.
            val acmaCredentials = authenticationManager.getACMACredentialsForKMP() ?: return@launch
            val kmpRegionForLogs = regionManager.getCurrentRegionForKMP()
            val regionForLogs = kmpRegionForLogs.id

            // The in-progress state is set on the main thread before any network call, so the
            // screen shows the query as running right away.
            withContext(Dispatchers.Main) {
                markLogsQueryInProgress(this@CloudWatchAlarmViewModel)
            }

            try {
                // Default time window: the last hour before the end time
                val endMillis = dataState.value.endTimeMillis ?: awsClock.currentTimeMillis()
                // With no chosen window the query covers the hour before the end time. Example:
                // end 10,000,000 ms gives start 6,400,000 ms.
                val startMillis = dataState.value.startTimeMillis
                    ?: (endMillis - SIXTY_MINUTES_IN_MILLIS)
                // StartQuery takes epoch seconds. Integer division drops the milliseconds, so
                // 10,000,999 ms becomes 10,000 s.
                val nowSeconds = endMillis / MILLIS_PER_SECOND
                val startSeconds = startMillis / MILLIS_PER_SECOND
                // Queries target log groups by ARN, not by name.
                val logGroupArns = relatedLogGroups.map { it.arn }

                logCWMetric(CloudWatchMetric(
                    metric = EMFMetric("api_cw_alarms_query_start")
                ))

                val queryResult = cloudWatchLogsApi.startQuery(
                    credentials = acmaCredentials,
                    request = StartQueryRequest(
                        logGroupArns = logGroupArns,
                        startTime = startSeconds,
                        endTime = nowSeconds,
                        queryString = DEFAULT_QUERY_STRING
                    ),
                    region = regionForLogs
                )
                // queryId is null either when the call failed or when it succeeded without
                // returning an id. The two cases are handled alike below.
                val queryId = if (queryResult.isSuccess) {
                    logCWMetric(CloudWatchMetric(
                        metric = EMFMetric("api_cw_alarms_query_start_s")
                    ))
                    queryResult.getOrNull()?.queryId
                } else {
                    logCWMetric(CloudWatchMetric(
                        metric = EMFMetric("api_cw_alarms_query_start_f")
                    ))
                    null
                }

                // The token is set only after a successful start, so until then no poll loop can
                // accept this run.
                if (queryId != null) {
                    activeQueryId = queryId
                    // Suspends until polling ends and, for a completed query, until the summary
                    // has been requested and applied.
                    pollQueryAndGenerateSummary(queryId, acmaCredentials, regionForLogs, isAutoQuery)
                } else {
                    // When the call succeeded without an id, there is no exception message, and
                    // the localized "failed to start" text is shown.
                    val errorMessage = queryResult.exceptionOrNull()?.message
                    val formattedMessage = formatAwsErrorMessage(errorMessage)
                    val displayMessage = formattedMessage ?: Strings.FAILED_TO_START_QUERY.localized()
                    withContext(Dispatchers.Main) {
                        setLogsQueryError(this@CloudWatchAlarmViewModel, displayMessage)
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown while starting or polling are passed to reportLogsQueryError
                // on the main thread.
                withContext(Dispatchers.Main) {
                    reportLogsQueryError(this@CloudWatchAlarmViewModel, e)
                }
            }
        }
    }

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

        // Everything after the first token check runs inside this try, so an exception thrown by
        // the API call is reported only if the query is still the active one.
        try {
            // The request and its outcome are each counted, under the base name and under the _s
            // and _f suffixes.
            logCWMetric(CloudWatchMetric(metric = EMFMetric("api_cw_alarms_generate_query_summary")))
            // The request carries only the query id. The results to summarize are identified by
            // that id.
            val generateQuerySummaryRequest = GenerateQueryResultsSummaryRequest(queryId)

            // The returned Result is unpacked below. Thrown exceptions go to the outer catch
            // instead.
            val result =
                cloudWatchLogsApi.generateQuerySummary(
                    credentials,
                    generateQuerySummaryRequest,
                    promptText,
                )

            // Ignore response if query has been cancelled
            if (activeQueryId != queryId) return

            // Applied on the main thread. Success replaces the summary, and failure sets an
            // ApiError. Either way the summarizing flag is cleared.
            result
                .onSuccess { response ->
                    logCWMetric(CloudWatchMetric(metric = EMFMetric("api_cw_alarms_generate_query_summary_s")))
                    // A missing summary text is shown as EMPTY_QUERY_RESULTS_MESSAGE, so a
                    // completed summary never leaves the panel empty.
                    val summaryText = response?.summary_text

                    withContext(Dispatchers.Main) {
                        // An automatic run clears the typed query text and tags the summary as
                        // AUTO_SUMMARY. A manual run keeps both the current text and the current
                        // source.
                        _uiState.update { current ->
                            current.copy(
                                relatedLogsSummary = summaryText ?: EMPTY_QUERY_RESULTS_MESSAGE,
                                isSummarizingResults = false,
                                logsQueryText = if (isAutoQuery) "" else current.logsQueryText,
                                summarySource = if (isAutoQuery) {
                                    SummarySource.AUTO_SUMMARY
                                } else {
                                    current.summarySource
                                },
                            )
                        }

                        // Consolidated logging based on summaryText
                        if (summaryText == null || summaryText == EMPTY_QUERY_RESULTS_MESSAGE) {
                            // Null or empty-results summaries are logged as "nothing to
                            // summarize", together with the related entity's resource type or
                            // "null".
                            logCountlyViewMetricWithSegmentations(ACMAViewName.VIEW_CW_ALARM_RELATED_LOGS_NO_NOTHING_TO_SUMMARIZE, cloudWatchAlarmSegmentations + mapOf(ACMAEventMetricSegmentationKey.RESOURCE_TYPE.key to (dataState.value.relatedEntity?.KeyAttributes?.ResourceType ?: "null")))
                        } else {
                            // matches requires a pattern to cover the whole summary text, not just
                            // part of it, for the summary to be logged as containing error
                            // keywords.
                            val containsKeywords =
                                LogsInsightsViewModel.ERROR_HIGHLIGHT_PATTERNS.any {
                                    it.matches(summaryText)
                                }
                            // The summary-shown view metric carries the alarm segmentation plus
                            // whether error keywords were found.
                            logCountlyViewMetricWithSegmentations(ACMAViewName.VIEW_CW_ALARM_RELATED_LOGS_SUMMARY_SHOWN, cloudWatchAlarmSegmentations + mapOf(ACMAEventMetricSegmentationKey.VIEW_DETAIL.key to if (containsKeywords) "has_error_keywords" else "no_error_keywords"))
                        }
                    }
                }.onFailure { error ->
                    logCWMetric(CloudWatchMetric(metric = EMFMetric("api_cw_alarms_generate_query_summary_f")))
                    // Decoded AWS JSON errors are shown as "type: message". Otherwise the
                    // localized summary failure text is used.
                    val errorMessage =
                        formatAwsErrorMessage(error.message)
                            ?: Strings.FAILED_TO_GENERATE_QUERY_RESULTS_SUMMARY.localized()
                    withContext(Dispatchers.Main) {
                        _uiState.update { current ->
                            current.copy(
                                isSummarizingResults = false,
                                logsError = CloudWatchAlarmError.ApiError(errorMessage),
                            )
                        }
                    }
                }
        } catch (e: Exception) {
            // Ignore error if query has been cancelled
            if (activeQueryId != queryId) return
            // The thrown message is shown as it is, without JSON formatting, and is also sent as a
            // metric.
            withContext(Dispatchers.Main) {
                _uiState.update { current ->
                    current.copy(
                        isSummarizingResults = false,
                        logsError =
                            CloudWatchAlarmError.ApiError(
                                e.message ?: Strings.FAILED_TO_GENERATE_QUERY_RESULTS_SUMMARY.localized(),
                            ),
                    )
                }
                // Logged inside the main-thread block, after the UI error is set.
                logCWMetrics("CW-alarm-logs-summary-error", e.message)
            }
        }
    }

    /**
     * Recomputed from the current state on every read, so values read before and after a state
     * change can differ. For an alarm in a custom namespace, both the namespace and the metric
     * name become CUSTOM_METRIC.
     */
    private val cloudWatchAlarmSegmentations: Map<String, String>
        get() {
            // With no alarm loaded, the namespace and the metric name are both sent as "null".
            val alarm = dataState.value.alarm
            val namespace =
                alarm?.let { alarm ->
                    CloudWatchUtils
                        .getNamespaceForLogging(
                            getNamespaceFromAlarm(alarm),
                        ) ?: "null"
                } ?: "null"
            // An empty metric name is sent as "null", not as an empty value.
            val metricName =
                when {
                    namespace == CloudWatchUtils.CUSTOM_METRIC -> CloudWatchUtils.CUSTOM_METRIC
                    alarm != null -> getMetricNameFromAlarm(alarm).takeIf { it.isNotEmpty() }
                    else -> null
                } ?: "null"
            // The page state is "normal" when there is no logs error, and otherwise the error's
            // toString.
            val pageState = uiState.value.logsError?.toString() ?: "normal"
            // These three keys are the base segmentation. Callers add VIEW_DETAIL, TAP_DETAIL or
            // RESOURCE_TYPE on top.
            return mapOf(
                ACMAEventMetricSegmentationKey.NAMESPACE.key to namespace,
                ACMAEventMetricSegmentationKey.METRIC_NAME.key to metricName,
                ACMAEventMetricSegmentationKey.PAGE_STATE.key to pageState,
            )
        }

    /**
     * Calculates the appropriate interval in seconds for metrics based on the selected time range.
     * Shorter time ranges use 60 seconds, longer time ranges use larger intervals.
     *
     * @param selectedTimeFrame The currently selected time frame
     * @param customTimeRangeState State for custom time ranges (when applicable)
     * @return The appropriate interval in seconds
     */
    private fun getIntervalForTimeRange(
        selectedTimeFrame: TimeFrameSelection,
        customTimeRangeState: CustomTimeRangeSelectionState?
    ): Int {
        // Returns a chart period in seconds. Ranges up to 3 hours use 60, ranges from 12 hours to
        // 3 days use 300, and one week uses 3,600.
        return when (selectedTimeFrame) {
            TimeFrameSelection.MINUTE_1 -> INTERVAL_1_MINUTE // Default interval for time ranges of 1 minute
            TimeFrameSelection.MINUTE_30 -> INTERVAL_1_MINUTE // Default interval for time ranges of 30 minutes
            TimeFrameSelection.HOUR_1 -> INTERVAL_1_MINUTE // Default interval for time ranges of 1 hour
            TimeFrameSelection.HOUR_3 -> INTERVAL_1_MINUTE // Default interval for time ranges of 3 hours
            TimeFrameSelection.HOUR_12 -> INTERVAL_5_MINUTES // Default interval for time ranges of 12 hours
            TimeFrameSelection.DAY_1 -> INTERVAL_5_MINUTES // Default interval for time ranges of 1 day
            TimeFrameSelection.DAY_3 -> INTERVAL_5_MINUTES // Default interval for time ranges of 3 days
            TimeFrameSelection.WEEK_1 -> INTERVAL_1_HOUR // Default interval for time ranges of 1 week
            // CUSTOM is the only case that depends on customTimeRangeState. A null state falls
            // back to 300 seconds.
            TimeFrameSelection.CUSTOM -> {
                // For custom time ranges, calculate based on the duration
                customTimeRangeState?.let { state ->
                    val durationMillis =
                        when (state.segmentType) {
                            // A relative range is converted to milliseconds as value times the
                            // seconds per unit times 1000. A missing relative range counts as 0.
                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType.RELATIVE -> {
                                state.relativeTimeRange?.let { relativeRange ->
                                    // Seconds per unit
                                    val timeUnitMultiplier =
                                        when (relativeRange.timeUnit) {
                                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit.MINUTES -> 60
                                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit.HOURS -> 3600
                                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit.DAYS -> 86400
                                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit.WEEKS -> 604800
                                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit.MONTHS -> 2592000
                                        }
                                    // Example: 2 DAYS is 2 * 86,400 = 172,800 s, which is
                                    // 172,800,000 ms, or 48 hours. That falls in the
                                    // up-to-72-hours case, so the interval is 300.
                                    1000L * (relativeRange.timeValue * timeUnitMultiplier)
                                } ?: 0L
                            }

                            // An absolute range uses the distance between its two epoch times. A
                            // conversion failure counts as 0 and leads to the 60-second interval.
                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType.ABSOLUTE -> {
                                try {
                                    // For absolute time ranges, calculate the duration
                                    val absoluteState = state.absoluteTimeRange
                                    val epochPair =
                                        absoluteState.calculateEpochTimeRange(state.timeZone)
                                    epochPair.second - epochPair.first
                                } catch (e: Exception) {
                                    0L
                                }
                            }
                        }

                    // Adjust interval based on duration
                    val hours = durationMillis / SIXTY_MINUTES_IN_MILLIS
                    // hours is rounded down, so 3 h 59 min counts as 3 and gets 60 s. 72 hours
                    // gets 300 s, and 73 hours gets 3,600 s.
                    when {
                        hours <= 3 -> INTERVAL_1_MINUTE // Default interval for ranges up to 3 hours
                        hours <= 72 -> INTERVAL_5_MINUTES // Default interval for ranges up to 3 days
                        else -> INTERVAL_1_HOUR // Default interval for ranges longer than 3 days
                    }
                } ?: INTERVAL_5_MINUTES // Default interval for custom ranges

            }
        }
    }

    /**
     * A metric-math alarm can have no top-level metric name. In that case the name comes from the
     * first metrics entry without an expression. If there is none, "" is returned, which callers
     * test with isNotEmpty.
     */
    internal fun getMetricNameFromAlarm(alarm: KMPCWMetricAlarm): String =
        alarm.metricName
            ?: alarm.metrics
                ?.find { it.expression == null }
                ?.metricStat
                ?.metric
                ?.metricName
            ?: ""

    /**
     * Resolves the namespace the same way as the metric name: the top-level value first, then the
     * first metrics entry without an expression, then "".
     */
    internal fun getNamespaceFromAlarm(alarm: KMPCWMetricAlarm): String =
        alarm.namespace
            ?: alarm.metrics
                ?.find { it.expression == null }
                ?.metricStat
                ?.metric
                ?.namespace
            ?: ""

    /**
     * Pages through DescribeLogGroups to fill the log group picker. Callers set
     * isLoadingAvailableLogGroups before calling it.
     */
    private fun loadAvailableLogGroupsForSelection() {
        viewModelScope.launch(ioDispatcher) {
            // Without credentials, only the loading flag that the caller set is cleared, so the
            // picker does not stay stuck loading.
            var credentials = authenticationManager.getACMACredentialsForKMP() ?: run {
                withContext(Dispatchers.Main) {
                    _uiState.update { it.copy(isLoadingAvailableLogGroups = false) }
                }
                return@launch
            }
            var currentRegionForKMP = regionManager.getCurrentRegionForKMP()
            var region = currentRegionForKMP.id
            var paginationToken: String? = null
            // One list accumulates across all pages and is passed to the success state after each
            // page.
            var availableLogGroups = mutableListOf<LogGroup>()

            // The start state is set on the main thread before the first request.
            withContext(Dispatchers.Main) {
                loadAvailableLogGroupsStartState()
            }
            try {
                // Fetch pages until there are no more or 500 log groups have been collected
                do {
                    // The first request has no token. Later requests carry the token returned by
                    // the previous page.
                    val describeLogGroupsRequest =
                        DescribeLogGroupsRequest(
                            nextToken = paginationToken
                        )
                    // getOrThrow turns a failed call into an exception for the catch below. Pages
                    // already published stay in the list.
                    var describeLogGroupsResponse =
                        cloudWatchLogsApi.describeLogGroups(
                            credentials,
                            describeLogGroupsRequest,
                            region
                        ).getOrThrow()
                    // A page without a logGroups list adds nothing, but paging still follows its
                    // nextToken.
                    describeLogGroupsResponse.logGroups?.let {
                        availableLogGroups.addAll(it)
                    }
                    // A null token ends the loop. So does reaching MAX_AVAILABLE_LOG_GROUPS.
                    paginationToken = describeLogGroupsResponse.nextToken
                    withContext(Dispatchers.Main) {
                        // Publishing after every page lets the picker fill in gradually while
                        // later pages are still loading.
                        loadAvailableLogGroupsSuccessState(availableLogGroups)
                    }
                } while (paginationToken != null && availableLogGroups.size < MAX_AVAILABLE_LOG_GROUPS)
            } catch (ce: CancellationException) {
                // Cancellation is rethrown so the coroutine actually ends. The finally block still
                // runs.
                throw ce
            } catch (e: Exception) {
                // The failure is sent as a metric with the exception message before the failure
                // state is set.
                logCWMetrics("CW-alarm-describe-log-groups-error", e.message)
                withContext(Dispatchers.Main) {
                    loadAvailableLogGroupsFailureState(e)
                }
            } finally {
                // NonCancellable lets the finish state reach the UI even when the job was
                // cancelled, so the loading flag is always cleared.
                withContext(NonCancellable + Dispatchers.Main) {
                    loadAvailableLogGroupsFinishState()
                }
            }
        }
    }

    /**
     * Load saved queries
     */
    private fun loadSavedQueries() {
        viewModelScope.launch(ioDispatcher) {
            // Without credentials nothing happens, and no loading state is set.
            val credentials = authenticationManager.getACMACredentialsForKMP() ?: return@launch
            val region = regionManager.getCurrentRegionForKMP().id
            // Update state with loading
            withContext(Dispatchers.Main) {
                // Marks saved queries as loading on the main thread before the request starts.
                setSavedQueriesLoading()
            }
            try {
                // Built with its default arguments, so no filter or page token is sent.
                val request = DescribeQueryDefinitionsRequest()
                val response =
                    cloudWatchLogsApi.describeQueryDefinitions(
                        credentials,
                        request,
                        region,
                    ).getOrThrow()
                // A failed call throws from getOrThrow, so it reaches the catch block and is logged
                // as a load error rather than taken for an empty list of saved queries.
                val queryDefinitions = response.queryDefinitions ?: emptyList()
                // Update state with loaded saved queries
                withContext(Dispatchers.Main) {
                    // Delivered on the main thread. An empty list is set when the response carries
                    // no definitions.
                    setSavedQueries(queryDefinitions)
                }
            } catch (e: Exception) {
                // Update state with error from the exception
                withContext(Dispatchers.Main) {
                    setSavedQueriesError(e)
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
        // Nothing is logged until an alarm is loaded.
        val alarm = dataState.value.alarm ?: return
        val namespace = getNamespaceFromAlarm(alarm)
        val loggingNamespace = CloudWatchUtils.getNamespaceForLogging(namespace)
        // Custom namespaces hide the metric name behind CUSTOM_METRIC, just as in
        // cloudWatchAlarmSegmentations.
        val loggingMetricName =
            if (loggingNamespace == CloudWatchUtils.CUSTOM_METRIC) {
                CloudWatchUtils.CUSTOM_METRIC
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

        // Unlike cloudWatchAlarmSegmentations, this segmentation has no page state. The error kind
        // is carried in VIEW_DETAIL instead.
        logCountlyViewMetricWithSegmentations(
            ACMAViewName.VIEW_CW_ALARM_RELATED_LOGS_ERROR,
            segmentationMap,
        )
    }

    /**
     * Polls the query and generates summary when complete
     * Returns true if successful, false if failed
     */
    private suspend fun pollQueryAndGenerateSummary(
        queryId: String,
        credentials: ACMACredentials,
        logGroup: String,
        logSummariesEnabled: Boolean = false,
        onPollStarted: (suspend () -> Unit)? = null
    ): Boolean {
        // The timeout is measured in wall-clock time from here, not from when the query started.
        val startTime = Clock.System.now().toEpochMilliseconds()
        // The delay grows by a factor of 1.5 per poll, capped at MAX_DELAY: 750, 1,125, 1,687,
        // then 2,000 ms from the fourth wait on.
        var currentDelay = INITIAL_DELAY
        // Keeps the latest response. Its status decides whether to keep polling and, after the
        // loop, which outcome to report.
        var lastResponse: GetQueryResultsResponse? = null
        // Becomes true once a terminal status arrives, so the backoff wait is skipped before the
        // loop exits.
        var isComplete = false

        // The loop continues while the last status is Running or Scheduled. Any other status ends
        // it.
        do {
            // Checked before every request. A cleared or replaced token ends the loop without
            // changing the UI, because whoever replaced it owns the UI now.
            if (activeQueryId != queryId) {
                return false // Query was cancelled
            }

            // Check timeout
            if (Clock.System.now().toEpochMilliseconds() - startTime > EXECUTE_QUERY_MAX_DURATION) {
                // On timeout the querying flag is cleared and a localized timeout error is shown.
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(
                            isQueryingLogs = false,
                            logsError = CloudWatchAlarmError.ApiError(Strings.QUERY_EXECUTION_TIMEOUT.localized())
                        )
                    }
                }
                return false
            }

            // The optional hook runs before each request, including the first one.
            onPollStarted?.invoke()

            // Get query results
            logCWMetric(CloudWatchMetric(metric = EMFMetric("api_cw_alarms_query_results_get")))

            val cwLogsApi = cloudWatchLogsApi
            val request = GetQueryResultsRequest(queryId = queryId)
            // Each poll is one GetQueryResults call for this query id.
            val result = cwLogsApi.getQueryResults(credentials, request, logGroup)

            // onSuccess and onFailure are inline, so the return inside onFailure exits
            // pollQueryAndGenerateSummary itself.
            result.onSuccess { response ->
                logCWMetric(CloudWatchMetric(metric = EMFMetric("api_cw_alarms_query_results_get_s")))
                lastResponse = response
                // Cancelled, Complete, Timeout and Failed are terminal. Any other status keeps the
                // loop running only if it is Running or Scheduled.
                when (response.status) {
                    "Cancelled", "Complete", "Timeout", "Failed" -> {
                        isComplete = true
                        currentDelay = 0L
                    }
                }
            }
            // A failed poll ends the run at once with the exception message appended to the
            // localized failure text. No retry is made.
            result.onFailure { exception ->
                logCWMetric(CloudWatchMetric(metric = EMFMetric("api_cw_alarms_query_results_get_f")))
                // Cancellation is rethrown rather than shown as a query error.
                if (exception is CancellationException) {
                    throw exception
                }
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(
                            isQueryingLogs = false,
                            logsError = CloudWatchAlarmError.ApiError("${Strings.FAILED_TO_GET_QUERY_RESULTS.localized()}: ${exception.message}")
                        )
                    }
                }
                return false
            }

            // Waits only when the status is not terminal. Example: the first wait is min(500 *
            // 1.5, 2,000) = 750 ms.
            if (!isComplete) {
                // Continue polling with exponential backoff
                currentDelay = min((currentDelay * 1.5).toLong(), MAX_DELAY)
                delay(currentDelay)
            }
        } while (lastResponse?.status == "Running" || lastResponse?.status == "Scheduled")

        // Checked again after the loop because cancelQuery or a newer run may have replaced the
        // token during the last request.
        if (activeQueryId != queryId) {
            return false
        }

        // After the loop the last response is never null, because a failed first poll has already
        // returned. Only the status decides the outcome.
        when (lastResponse?.status) {
            "Complete" -> {
                // Enable summary once we have the query results
                withContext(Dispatchers.Main) {
                    // The querying flag is switched to the summarizing flag before the summary
                    // call, so the UI moves from "querying" to "summarizing".
                    _uiState.update { it.copy(isQueryingLogs = false, isSummarizingResults = true) }
                }
                // A third token check narrows the window in which a cancelled query could still
                // start a summary request.
                if (activeQueryId == queryId) {
                    generateLogsSummary(queryId, credentials, logGroup, logSummariesEnabled)
                }
                // Returns true once the summary step has run, whether or not the summary itself
                // succeeded.
                return true
            }
            "Failed", "Cancelled", "Timeout" -> {
                // A query that ends as Failed, Cancelled or Timeout shows the localized
                // execution-failed error.
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(
                            isQueryingLogs = false,
                            logsError = CloudWatchAlarmError.ApiError(Strings.QUERY_EXECUTION_FAILED.localized())
                        )
                    }
                }
                return false
            }
            else -> {
                // Any other final status, such as one not listed above, is treated as a failure.
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(
                            isQueryingLogs = false,
                            logsError = CloudWatchAlarmError.ApiError(Strings.QUERY_EXECUTION_FAILED.localized())
                        )
                    }
                }
                return false
            }
        }
    }

    /**
     * Adds the alarm to the recent resources list in the background. Failures are logged only.
     */
    private fun recordRecentResource(alarm: KMPCWMetricAlarm) {
        // Nothing is recorded while the recent-resources feature is turned off.
        if (!recentResourceManager.enabled.value) return
        // An alarm without an ARN is not recorded.
        val arn = alarm.alarmArn ?: return
        viewModelScope.launch(ioDispatcher) {
            try {
                // Without an alarm name, the last colon-separated part of the ARN is used. For
                // example, "arn:aws:cloudwatch:region:acct:alarm:HighCPU" gives "HighCPU".
                val name = alarm.alarmName ?: arn.substringAfterLast(":")
                // The entry is built from the ARN, name, resource type, current region, service,
                // the service catalog and the clock.
                recentResourceManager.record(
                    buildRecentResource(
                        arn,
                        name,
                        RESOURCE_TYPE_CLOUDWATCH_ALARM,
                        regionManager.currentRegionForKMP.id,
                        SERVICE_CLOUDWATCH,
                        serviceCatalogRepository,
                        awsClock,
                    ),
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that the job can end.
                throw e
            } catch (e: Exception) {
                // Recording failures are written to the app log. The screen never shows them.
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
        // Reads _uiState directly. A summary counts as existing whenever relatedLogsSummary is
        // non-null, even if it is the empty-results message.
        val hadExistingSummary = _uiState.value.relatedLogsSummary != null

        // Runs only when there is something to replace: a summary, a running query or a summary in
        // progress.
        if (!hadExistingSummary && !_uiState.value.isQueryingLogs && !_uiState.value.isSummarizingResults) return

        // Without related log groups executeLogsQuery would return at once, so the state is left
        // alone.
        val hasRelatedLogGroups = !dataState.value.relatedLogGroups.isNullOrEmpty()
        if (!hasRelatedLogGroups) return

        // The old summary, events and error are cleared first, and the source is set to
        // TIME_CHANGED, so the panel shows a refresh instead of stale results.
        _uiState.update {
            it.copy(
                relatedLogsSummary = null,
                isRefreshingForTimeSwitch = true,
                isSummarizingResults = false,
                logsError = null,
                relatedLogsEvents = null,
                summarySource = SummarySource.TIME_CHANGED,
            )
        }

        // Runs as a manual query, so generateLogsSummary keeps the TIME_CHANGED source set above
        // and does not clear the typed text.
        executeLogsQuery(false)
    }

    /**
     * Decides whether loadRelatedMetrics should fetch another page right away.
     */
    private fun shouldAutoLoadNextPage(
        loadedMetrics: List<Metric>,
        hasMoreMetrics: Boolean,
    ): Boolean {
        // Stops when there is no next token or the page is empty.
        if (!hasMoreMetrics || loadedMetrics.isEmpty()) return false
        // Keep loading while the first metric's name still appears more than once.
        val firstMetricName = loadedMetrics.first().metricName

        // Another page is loaded only while the page's first metric name appears more than once.
        // Example: [CPU, CPU, Mem] continues, and [CPU, Mem] stops.
        return loadedMetrics.count { it.metricName == firstMetricName } > 1
    }

    /**
     * Looks only at the alarm's top-level namespace and dimensions. A metric-math alarm with no
     * top-level namespace never resolves.
     */
    private fun resolveTarget(alarm: KMPCWMetricAlarm): Boolean {
        // Resolution succeeds when the alarm describes a supported namespace and the
        // matching dimension is present.

        val namespace = alarm.namespace ?: return false
        // An alarm without dimensions cannot resolve.
        val dimensions = alarm.dimensions ?: return false

        // Example: AWS/EC2 with an InstanceId dimension resolves, while AWS/SQS resolves with any
        // dimensions because it is not listed.
        return when (namespace) {
            // EC2 alarms also resolve through an Auto Scaling group dimension, not only through an
            // instance id.
            NAMESPACE_EC2 -> dimensions.any { it.name == DIMENSION_INSTANCE_ID || it.name == DIMENSION_AUTOSCALING_GROUP_NAME }
            NAMESPACE_AUTOSCALING -> dimensions.any { it.name == DIMENSION_AUTOSCALING_GROUP_NAME }
            NAMESPACE_ELB -> dimensions.any { it.name == DIMENSION_LOAD_BALANCER_NAME }
            NAMESPACE_RDS -> dimensions.any { it.name == DIMENSION_DB_INSTANCE_IDENTIFIER }
            NAMESPACE_LAMBDA -> dimensions.any { it.name == DIMENSION_FUNCTION_NAME }
            NAMESPACE_DYNAMODB -> dimensions.any { it.name == DIMENSION_TABLE_NAME }
            NAMESPACE_EBS -> dimensions.any { it.name == DIMENSION_VOLUME_ID }
            // OpsWorks alarms resolve through a stack, a layer or an instance dimension.
            NAMESPACE_OPSWORKS -> dimensions.any { it.name == DIMENSION_STACK_ID || it.name == DIMENSION_LAYER_ID || it.name == DIMENSION_INSTANCE_ID }
            NAMESPACE_S3 -> dimensions.any { it.name == DIMENSION_BUCKET_NAME }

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
        // Related log groups are keyed by ARN. A missing list gives an empty set, so nothing gets
        // selected.
        val activeArns = dataState.value.relatedLogGroups?.map { it.arn }?.toSet() ?: emptySet()
        // Only log groups that are already in the available list can be selected. Related ARNs
        // that have not been listed yet are left out.
        val selectedLogGroups = uiState.value.availableLogGroupsForSelection.filter { it.logGroupArn in activeArns }
        // Replaces the staged selection entirely, so picks from an earlier sheet session are
        // discarded.
        _uiState.update {
            it.copy(
                userSelectedLogGroups = selectedLogGroups,
            )
        }
    }

    /**
     * Returns true when navigation to the alarm's resource should be blocked.
     */
    fun blockNavigation(): Boolean {
        // With no alarm loaded there is nothing to resolve, so navigation is blocked.
        val alarm = dataState.value.alarm ?: return true // don't know the alarm, block navigation
        // Blocks exactly when resolveTarget cannot find a supported namespace and dimension.
        return !resolveTarget(alarm)
    }

    /**
     * Explicitly cancels the current query via the StopQuery API.
     */
    fun cancelQuery() {
        // The tap is logged before anything else, even when no query is running.
        logCountlyTapMetric(ACMATapName.LI_CANCEL_QUERY)
        // The API call runs on the IO dispatcher. The UI flags are cleared on the main thread
        // first.
        viewModelScope.launch(ioDispatcher) {
            // The id is captured and then cleared. Clearing it makes every poll loop and summary
            // step for this query stop at its next check.
            val queryId = activeQueryId
            activeQueryId = null
            // The querying and summarizing flags are cleared immediately, without waiting for
            // StopQuery.
            withContext(Dispatchers.Main) {
                _uiState.update {
                    it.copy(
                        isQueryingLogs = false,
                        isSummarizingResults = false,
                    )
                }
            }

            // With no active id there is nothing to stop on the server, so only the UI is reset.
            if (queryId != null) {
                try {
                    // Without credentials the StopQuery call is skipped silently. The UI has
                    // already been reset.
                    val credentials = authenticationManager.getACMACredentialsForKMP()
                    val regionId = regionManager.currentRegionForKMP.id
                    if (credentials != null) {
                        logCWMetric(
                            CloudWatchMetric(
                                metric = EMFMetric("api_cw_alarms_query_stop"),
                            ),
                        )
                        // The StopQuery result is only logged, because the UI already treats the
                        // query as stopped.
                        cloudWatchLogsApi.stopQuery(
                            credentials = credentials,
                            request = StopQueryRequest(queryId = queryId),
                            region = regionId,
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
                    // Exceptions thrown while stopping are sent as metrics and never reach the UI.
                    logCWMetrics(
                        "CW-alarm-stop-query-error",
                        e.message,
                    )
                }
            }
        }
    }

    /**
     * Reads the saved auto-summarization choice for the current account into the UI state.
     */
    fun checkAutoSummarizationPreference() {
        val accountId = identityService.getCurrentIdentityForKMP()?.accountId
        // No account id, or no saved choice, gives null.
        val preference = if (accountId != null) getEnableAutoSummarization(accountId) else null
        // null shows the prompt with auto-summarization off. true hides the prompt and turns it
        // on. false hides the prompt and leaves it off.
        _uiState.update {
            it.copy(
                showAutoSummarizationPrompt = preference == null,
                isAutoSummarizationEnabled = preference == true
            )
        }
    }

    /**
     * Called from setPermissionsController, so the permission is checked as soon as a controller
     * exists.
     */
    fun checkMicrophonePermission() {
        // Copied into a local value so the null check holds inside the coroutine.
        val permissionsController = this.permissionsController
        if (permissionsController != null) {
            // Launched without a dispatcher, so it runs in viewModelScope's default context.
            viewModelScope.launch {
                try {
                    // providePermission throws when the permission is denied. The exception is
                    // swallowed here.
                    permissionsController.providePermission(Permission.RECORD_AUDIO)
                } catch (e: Exception) {
                    // Denied permission leaves voice input unavailable
                }
            }
        }
    }

    /**
     * Clears any logs error, including the region-not-supported one.
     */
    fun clearLogsError() {
        _uiState.update { it.copy(logsError = null) }
    }

    /**
     * Publishes the picker's selection as the related log groups, then fetches their fields and
     * calls onCommitted on success.
     */
    fun commitSelectedLogGroups(onCommitted: (() -> Unit)?) {
        val selected = uiState.value.userSelectedLogGroups
        // Records whether initializeRelatedLogsData had preselected any log groups for this alarm.
        val hadPreselected = preselectedLogGroupArns.isNotEmpty()
        // Compared as sets, so order does not matter. Example: preselected {A, B} and selected {A}
        // gives true, and selected {B, A} gives false.
        val userModified = selected.map { it.logGroupArn }.toSet() != preselectedLogGroupArns
        logCWMetrics(
            "CW-alarm-related-logs-commit-selected-log-groups",
            "count: " + selected.size + ", had_preselected=" + hadPreselected + ", user_modified=" + userModified
        )
        // Only each log group's ARN is kept in the related log groups.
        val relatedLogGroups = selected.map { LogGroupItem(it.logGroupArn) }
        // Fields are cleared together with the selection, so fields of log groups that are no
        // longer selected are not reused until the fetch below fills them again.
        dataStateFlow.update {
            it.copy(relatedLogGroups = relatedLogGroups, logGroupFields = emptyMap())
        }
        // The sheet is closed and the logs error cleared before the fetch starts.
        _uiState.update {
            it.copy(logsError = null, showLogGroupSelectionSheet = false)
        }
        // An empty selection calls onCommitted at once. No fields are fetched.
        if (selected.isEmpty()) {
            onCommitted?.invoke()
            return
        }
        // Field fetches run on the IO dispatcher. The results are applied on the main thread.
        viewModelScope.launch(ioDispatcher) {
            try {
                // Without credentials the coroutine ends, and onCommitted is never called.
                val credentials = authenticationManager.getACMACredentialsForKMP() ?: return@launch
                val region = regionManager.getCurrentRegionForKMP().id
                // The log groups are fetched concurrently, and the call waits for all of them.
                // Each one reports failure as a null entry instead of throwing.
                val fieldsMap = coroutineScope {
                    fetchLogGroupFields(selected, credentials, region)
                }
                // Keep only the log groups whose fields could be fetched
                val prefetchedFields = fieldsMap.mapNotNull { (arn, fields) ->
                    if (fields != null) arn to fields else null
                }.toMap()
                // Logged when no selected log group returned fields.
                if (prefetchedFields.isEmpty()) {
                    // The commit still goes ahead, with only the fields that did arrive.
                    logCWMetrics("CW-alarm-get-log-group-fields-all-failed")
                }
                withContext(Dispatchers.Main) {
                    // The fields are applied and onCommitted is called through
                    // CommitSelectedLogGroupsBlock, on the main thread.
                    CommitSelectedLogGroupsBlock(this@CloudWatchAlarmViewModel, onCommitted, prefetchedFields).invoke(this)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that the job can end.
                throw e
            } catch (e: Exception) {
                // Other exceptions are sent as a metric, then handed to
                // CommitSelectedLogGroupsErrorBlock.
                logCWMetrics("CW-alarm-commit-selected-log-groups-error", e.message)
                withContext(Dispatchers.Main) {
                    CommitSelectedLogGroupsErrorBlock(this@CloudWatchAlarmViewModel, e).invoke(this)
                }
            }
        }
    }

    /**
     * The choice is saved as false only when an identity, the setter callback and an account id
     * are all present. The UI is updated in every case.
     */
    fun dismissAutoSummarizationPrompt() {
        val identity = identityService.getCurrentIdentityForKMP()
        if (identity != null) {
            val setEnableAutoSummarization = this.setEnableAutoSummarization
            if (setEnableAutoSummarization != null) {
                val accountId = identity.accountId
                if (accountId != null) {
                    setEnableAutoSummarization(accountId, false)
                }
            }
        }
        // The prompt is hidden and auto-summarization turned off, even when the choice could not
        // be saved.
        _uiState.update {
            it.copy(showAutoSummarizationPrompt = false, isAutoSummarizationEnabled = false)
        }
    }

    fun enableAutoSummarization() {
        // The segmentation is read before the state changes below, so the tap metric reflects the
        // screen as it was.
        val segmentations = cloudWatchAlarmSegmentations
        logCountlyTapMetricWithSegmentations(ACMATapName.CW_ALARM_RELATED_LOGS_ENABLE_AUTO_SUMMARIZATION, segmentations)
        // The choice is saved as true under the same conditions as in
        // dismissAutoSummarizationPrompt.
        val identity = identityService.getCurrentIdentityForKMP()
        if (identity != null) {
            val setEnableAutoSummarization = this.setEnableAutoSummarization
            if (setEnableAutoSummarization != null) {
                val accountId = identity.accountId
                if (accountId != null) {
                    setEnableAutoSummarization(accountId, true)
                }
            }
        }
        // The prompt is hidden and auto-summarization turned on.
        _uiState.update {
            it.copy(showAutoSummarizationPrompt = false, isAutoSummarizationEnabled = true)
        }
        // Fills the query text field with the localized default auto-summarization prompt before
        // the automatic run starts.
        _uiState.update {
            it.copy(logsQueryText = Strings.DEFAULT_AUTO_SUMMARIZATION_PROMPT.localized())
        }
        // Runs the related-logs query as an automatic run, so the summary is tagged AUTO_SUMMARY.
        executeLogsQuery(true)
    }

    /**
     * Every by inject() field in this class resolves through the Koin instance that KoinHolder
     * returns.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * Compares the alarm's state to the localized state strings. Any other value, including a
     * missing alarm, gives the insufficient-data icon.
     */
    val alarmStateIcon: String
        get() = when (dataState.value.alarm?.stateValue) {
            Strings.ALARM_STATE_VALUE_ALARM.localized() -> "icon-state-alarm"
            Strings.ALARM_STATE_VALUE_OK_UPPERCASE.localized() -> "icon-state-ok"
            else -> "icon-state-insufficient"
        }

    /**
     * Describes the alarm by name, then loads its metric data and related logs.
     */
    fun fetchAlarm(alarmName: String) {
        viewModelScope.launch(ioDispatcher) {
            // The fetch-started state is set on the main thread before the request.
            withContext(Dispatchers.Main) { markAlarmFetchStarted(this@CloudWatchAlarmViewModel) }
            try {
                logCWMetrics("api_cw_alarms_describe")
                // The repository can return null. Then no success is reported, and the later loads
                // find no alarm and return.
                val alarm = repository.describeAlarmByName(alarmName)
                logCWMetrics("api_cw_alarms_describe_s")

                // A returned alarm is applied on the main thread through fetchAlarmSucceeded.
                withContext(Dispatchers.Main) { alarm?.let { fetchAlarmSucceeded(this@CloudWatchAlarmViewModel, it) } }
            } catch (e: Exception) {
                logCWMetrics("api_cw_alarms_describe_f", "error: ${e.message}")
                // The failure is reported on the main thread, then the coroutine returns. The
                // finally block still clears the loading state.
                withContext(Dispatchers.Main) { reportAlarmFetchError(this@CloudWatchAlarmViewModel, e) }
                return@launch
            } finally {
                // Runs on success, on failure and on the early return alike.
                withContext(Dispatchers.Main) { markAlarmFetchDone(this@CloudWatchAlarmViewModel) }
            }
            // Metric data and related logs are only loaded after a successful fetch
            loadMetricData()
            // loadMetricData and initializeRelatedLogsData each launch their own coroutine, so
            // chart and related-logs loading run at the same time.
            initializeRelatedLogsData()
        }
    }

    /**
     * Turns the typed prompt into a Logs Insights query string without running it.
     */
    fun generateQueryFromPrompt() {
        val promptText = uiState.value.logsQueryText.trim()
        // A blank prompt does nothing.
        if (promptText.isBlank()) return
        viewModelScope.launch(ioDispatcher) {
            // Returns silently when fields were never loaded. An empty map goes ahead and falls
            // back to the default field names.
            val logGroupFields = dataState.value.logGroupFields ?: return@launch
            val authCredentials = authenticationManager.getACMACredentialsForKMP() ?: return@launch
            val region = regionManager.getCurrentRegionForKMP().id
            // Marks query generation as in progress on the main thread.
            withContext(Dispatchers.Main) { setGeneratingQueryState() }

            try {
                // Log group identifiers come from the field map's keys. Field names are flattened
                // and deduplicated. Example: {A: [@message, @timestamp], B: [@message]} gives
                // [@message, @timestamp]. An empty result falls back to DEFAULT_LOG_GROUP_FIELDS.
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

                // The returned Result is unpacked below. Thrown exceptions reach the catch.
                val result = cloudWatchLogsApi.generateQuery(
                    authCredentials,
                    generateQueryRequest,
                    region
                )
                // The request metric is logged after the call returns, and the _s metric only on
                // success.
                logCWMetrics("api_cloudwatch_alarms_generate_query")
                result.onSuccess { logCWMetrics("api_cloudwatch_alarms_generate_query_s") }
                // Null on failure. setGeneratedQuery receives null in that case.
                val queryString = result.getOrNull()?.query_string
                withContext(Dispatchers.Main) {
                    setGeneratedQuery(queryString)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Exceptions go to reportGenerateQueryFailure on the main thread.
                    reportGenerateQueryFailure(e)
                }
            }
        }
    }

    /**
     * Generates a query from the typed text, runs it over the related log groups and summarizes
     * the results.
     */
    fun handleCustomQuerySubmit() {
        val query = uiState.value.logsQueryText.trim()
        // Empty text, after trimming, does nothing.
        if (query.isEmpty()) return // Don't proceed if query is empty

        viewModelScope.launch(ioDispatcher) {
            val logGroups = dataState.value.relatedLogGroups
            // Without related log groups the coroutine ends before any loading state is set.
            if (logGroups.isNullOrEmpty()) {
                return@launch
            }

            // Missing fields count as an empty map, which falls back to the default field names
            // below.
            val logGroupFieldsMap = dataState.value.logGroupFields ?: emptyMap()

            val credentials = authenticationManager.getACMACredentialsForKMP() ?: return@launch
            val regionId = regionManager.getCurrentRegionForKMP().id

            // The loading flag is set and any earlier error message cleared.
            withContext(Dispatchers.Main) {
                _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            }

            // Errors from query generation and execution are reported to the UI
            try {
                // Step 1: Determine common field names from the provided fields
                val availableFieldNames = logGroupFieldsMap.keys.toList()
                // The same field-name reduction as generateQueryFromPrompt, including the default
                // fields when nothing was found.
                val commonFieldNames = logGroupFieldsMap.values.flatten().map { it.name }.distinct().ifEmpty {
                    LogsInsightsViewModel.DEFAULT_LOG_GROUP_FIELDS
                }

                // Step 2: Generate the CloudWatch Logs Insights query string
                val generateQueryRequest = GenerateQueryRequest(
                    query,
                    QueryType.LogsInsights,
                    false,
                    LogsInsights(
                        availableFieldNames,
                        commonFieldNames,
                    ),
                )

                // The Result is unpacked below. Thrown exceptions reach the catch.
                val queryStringResult = cloudWatchLogsApi.generateQuery(credentials, generateQueryRequest, regionId)
                // A blank generated query counts as no query.
                val generatedQueryString = queryStringResult.getOrNull()?.query_string?.takeIf { it.isNotBlank() }

                // Step 3: Stop if no query string could be generated
                val finalQueryString = if (generatedQueryString != null) {
                    generatedQueryString
                } else {
                    // Without a generated query, loading ends and no error message is set.
                    withContext(Dispatchers.Main) {
                        _uiState.update { it.copy(isLoading = false) }
                    }
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    // The generated query is shown in the query generator field before it runs.
                    _uiState.update { it.copy(queryGeneratorQuery = finalQueryString) }
                }

                // With no chosen window the query covers the hour before the end time, as in
                // executeLogsQuery.
                val endTimeMillis = dataState.value.endTimeMillis ?: awsClock.currentTimeMillis()
                // Without a start time, search the hour before the end time
                val startTimeMillis = dataState.value.startTimeMillis ?: (endTimeMillis - SIXTY_MINUTES_IN_MILLIS)
                // Converted to epoch seconds by integer division.
                val endTimeSeconds = endTimeMillis / MILLIS_PER_SECOND
                val startTimeSeconds = startTimeMillis / MILLIS_PER_SECOND
                // The query targets the related log groups by ARN.
                val logGroupArns = logGroups.map { it.arn }

                logCWMetric(CloudWatchMetric(metric = EMFMetric("api_cw_alarms_query_start")))
                // Positional order: log group ARNs, start seconds, end seconds, query string.
                val startQueryRequest = StartQueryRequest(
                    logGroupArns,
                    startTimeSeconds,
                    endTimeSeconds,
                    finalQueryString,
                )

                val startQueryResult = cloudWatchLogsApi.startQuery(credentials, startQueryRequest, regionId)

                // A failed call and a success without an id both lead to null here.
                val id = if (startQueryResult.isSuccess) {
                    logCWMetric(CloudWatchMetric(metric = EMFMetric("api_cw_alarms_query_start_s")))
                    startQueryResult.getOrNull()?.queryId
                } else {
                    logCWMetric(CloudWatchMetric(metric = EMFMetric("api_cw_alarms_query_start_f")))
                    null
                }

                if (id == null) {
                    // The error is shown through errorMessage rather than logsError, unlike the
                    // other query paths.
                    val errorMessage = formatAwsErrorMessage(startQueryResult.exceptionOrNull()?.message)
                        ?: Strings.FAILED_TO_START_QUERY.localized()

                    withContext(Dispatchers.Main) {
                        _uiState.update { it.copy(isLoading = false, errorMessage = errorMessage) }
                    }
                    return@launch
                }

                // Setting the token makes any other run's poll loop stop at its next check.
                activeQueryId = id
                // Suspends through polling and summarizing. Errors from those steps go to
                // logsError.
                pollQueryAndGenerateSummary(id, credentials, regionId)
                withContext(Dispatchers.Main) {
                    // Loading is cleared only after polling and the summary step have finished.
                    _uiState.update { it.copy(isLoading = false) }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _uiState.update { it.copy(isLoading = false, errorMessage = e.message) }
                }
            }
        }
    }

    /**
     * Stores the rating, then logs it with a label for where the summary came from.
     */
    fun handleLogsCustomerRating(rating: CustomerRating) {
        // The rating is stored before logging, even for values that are not logged.
        _uiState.update { it.copy(customerRating = rating) }

        // The summary source becomes VIEW_DETAIL: auto_summary, time_changed, prompt, saved_query,
        // or unknown when unset.
        val segmentation = cloudWatchAlarmSegmentations +
            mapOf(
                ACMAEventMetricSegmentationKey.VIEW_DETAIL.key to
                    when (uiState.value.summarySource) {
                        SummarySource.AUTO_SUMMARY -> "auto_summary"
                        SummarySource.TIME_CHANGED -> "time_changed"
                        SummarySource.PROMPT -> "prompt"
                        SummarySource.SAVED_QUERY -> "saved_query"
                        null -> "unknown"
                    },
            )

        // Compares the typed text with the localized default prompt, which enableAutoSummarization
        // places in the field.
        val isAutoSummary =
            uiState.value.logsQueryText == Strings.DEFAULT_AUTO_SUMMARIZATION_PROMPT.localized()

        // Like and Dislike each log either the auto-summary rating tap, with TAP_DETAIL like or
        // dislike, or the thumbs-up or thumbs-down tap. Other ratings are stored but not logged.
        when (rating) {
            CustomerRating.Like -> {
                if (isAutoSummary) {
                    logCountlyTapMetricWithSegmentations(
                        ACMATapName.CW_ALARM_RELATED_LOGS_AUTO_SUMMARY_RATING,
                        segmentation +
                            mapOf(ACMAEventMetricSegmentationKey.TAP_DETAIL.key to "like"),
                    )
                } else {
                    logCountlyTapMetricWithSegmentations(
                        ACMATapName.CW_ALARM_RELATED_LOGS_SUMMARY_THUMBS_UP,
                        segmentation,
                    )
                }
            }
            CustomerRating.Dislike -> {
                if (isAutoSummary) {
                    logCountlyTapMetricWithSegmentations(
                        ACMATapName.CW_ALARM_RELATED_LOGS_AUTO_SUMMARY_RATING,
                        segmentation +
                            mapOf(ACMAEventMetricSegmentationKey.TAP_DETAIL.key to "dislike"),
                    )
                } else {
                    logCountlyTapMetricWithSegmentations(
                        ACMATapName.CW_ALARM_RELATED_LOGS_SUMMARY_THUMBS_DOWN,
                        segmentation,
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Runs on the main thread.
     */
    fun handleLogsShare(text: String) {
        viewModelScope.launch(Dispatchers.Main) {
            shareManager.shareText(text)
        }
    }

    /**
     * Opens the alarm's console URL, built from its ARN, the current region and the platform name.
     */
    fun handleOpenAlarmInBrowser() {
        viewModelScope.launch(Dispatchers.Main) {
            // Without an alarm or an ARN nothing opens.
            dataState.value.alarm?.let { safeAlarm ->
                safeAlarm.alarmArn?.let { alarmArn ->
                    val platform = when (getPlatform()) {
                        Platform.IOS -> "ios"
                        Platform.Android -> "android"
                    }
                    // openUrl decides between the host's in-app browser callback and the shared
                    // utilities browser.
                    openUrl(
                        URLs.cloudWatchAlarmArnUrl(
                            alarmArn,
                            regionManager.getCurrentRegionForKMP().id,
                            platform,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Tapping the selected rating again clears it. Example: Like followed by Like gives null, and
     * Like followed by Dislike gives Dislike.
     */
    fun handleQueryGeneratorRating(rating: CustomerRating) {
        _uiState.update { state ->
            state.copy(
                queryGeneratorRating = if (state.queryGeneratorRating == rating) {
                    null // Clear selection if clicking the same rating
                } else {
                    rating
                },
            )
        }
    }

    /**
     * Shares the alarm's console URL, not the raw ARN.
     */
    fun handleShareAlarmArn() {
        viewModelScope.launch(Dispatchers.Main) {
            dataState.value.alarm?.let { safeAlarm ->
                safeAlarm.alarmArn?.let { alarmArn ->
                    val platform = when (getPlatform()) {
                        Platform.IOS -> "ios"
                        Platform.Android -> "android"
                    }
                    val shareUrl = URLs.cloudWatchAlarmArnUrl(
                        alarmArn,
                        regionManager.getCurrentRegionForKMP().id,
                        platform,
                    )
                    // The URL is built exactly as in handleOpenAlarmInBrowser.
                    shareManager.shareText(shareUrl)
                }
            }
        }
    }

    fun hideRelatedLogsSettingsSheet() {
        _uiState.update { it.copy(showRelatedLogsSettingsSheet = false) }
    }

    /**
     * Dismisses the log group picker sheet and commits the user's selection.
     *
     * When auto-summarization is enabled and at least one log group is selected, the related-logs
     * query runs after the commit.
     */
    fun hideLogGroupSelectionSheet() {
        // Snapshot taken before the sheet closes. The loading check and the staged selection below
        // refer to the state while the sheet was open.
        val snapshot = uiState.value
        // Close the picker before the selection is committed.
        _uiState.update { it.copy(showLogGroupSelectionSheet = false) }

        // While the available list is still loading, the staged selection is discarded and not
        // committed.
        if (snapshot.isLoadingAvailableLogGroups) {
            // The picker was closed while log groups were still loading; don't persist an incomplete selection.
            return
        }

        // Number of log groups staged in the picker.
        val stagedCount = snapshot.userSelectedLogGroups.size
        // A query runs after the commit only when the auto-summarization toggle is on and at least
        // one log group is staged. Example: toggle on with 2 staged runs it, and toggle off does
        // not.
        val allowRunAfterCommit = snapshot.autoSummarizationToggleEnabled && stagedCount > 0
        if (allowRunAfterCommit) {
            // The tap detail records that the run was triggered by closing the sheet, with the
            // staged count.
            logRelatedLogsTapMetric(
                ACMATapName.CW_ALARM_RELATED_LOGS_RUN_QUERY_WITH_SELECTED_LOG_GROUPS,
                "auto_on_back:selected=$stagedCount",
            )
        }
        // The callback runs only after fields have been fetched. It starts an automatic query over
        // the committed log groups.
        commitSelectedLogGroups(
            if (allowRunAfterCommit) ({ getRelatedLogsIfAvailable(autoSummarize = true) }) else null,
        )
    }

    /**
     * Besides closing the sheet, resets the tab to the first one, clears the generating flag and
     * clears the generator rating.
     */
    fun hideQueryGeneratorSheet() {
        _uiState.update {
            it.copy(
                showQueryGeneratorSheet = false,
                queryGeneratorInitialTab = 0,
                isGeneratingQuery = false,
                queryGeneratorRating = null,
            )
        }
    }

    /**
     * Initialize related logs feature using explore related APIs
     */
    fun initializeRelatedLogsData() {
        // Finds the entity behind the alarm's metric, then its log groups and their fields. Each
        // missing piece ends the run in a specific state.
        viewModelScope.launch(ioDispatcher) {
            // Called from the IO dispatcher. The stored-choice callback is invoked on that thread.
            checkAutoSummarizationPreference()
            // Nothing happens until an alarm is loaded.
            val alarm = dataState.value.alarm ?: return@launch

            try {
                // Log related logs view shown event with namespace and metric info
                val namespaceForLogging = CloudWatchUtils.getNamespaceForLogging(getNamespaceFromAlarm(alarm))
                // A custom namespace hides the metric name. An empty metric name is logged as
                // "null".
                val metricNameForLogging = if (namespaceForLogging == CloudWatchUtils.CUSTOM_METRIC) CloudWatchUtils.CUSTOM_METRIC else getMetricNameFromAlarm(alarm).takeIf { it.isNotEmpty() } ?: "null"

                // Get resource type from related entity if available
                val resourceType = dataState.value.relatedEntity?.KeyAttributes?.ResourceType ?: "null"

                // The view metric is logged before credentials are checked. Its resource type
                // comes from the entity stored by a previous run, if any.
                logCountlyViewMetricWithSegmentations(
                    ACMAViewName.VIEW_CW_ALARM_RELATED_LOGS_SHOWN,
                    mapOf(
                        ACMAEventMetricSegmentationKey.NAMESPACE.key to namespaceForLogging,
                        ACMAEventMetricSegmentationKey.METRIC_NAME.key to metricNameForLogging,
                        ACMAEventMetricSegmentationKey.RESOURCE_TYPE.key to resourceType
                    )
                )

                // Missing credentials reset the related-logs state and end the run.
                val credentials = authenticationManager.getACMACredentialsForKMP()

                if (credentials == null) {
                    withContext(Dispatchers.Main) {
                        // Applies resetRelatedLogsState on the main thread.
                        resetRelatedLogsState()
                    }
                    return@launch
                }

                // The region is read once and used for every lookup below.
                val region = regionManager.getCurrentRegionForKMP().id

                // An empty namespace is treated as missing and ends the run in the namespace
                // state.
                val namespace = getNamespaceFromAlarm(alarm).takeIf { it.isNotEmpty() }
                if (namespace == null) {
                    withContext(Dispatchers.Main) {
                        initializeRelatedLogsNamespaceState()
                    }
                    return@launch
                }

                // An empty metric name is treated as missing and ends the run in the metric-name
                // state.
                val metricName = getMetricNameFromAlarm(alarm).takeIf { it.isNotEmpty() }
                if (metricName == null) {
                    withContext(Dispatchers.Main) {
                        initializeRelatedLogsMetricNameState()
                    }
                    return@launch
                }

                // Alarm dimensions are copied into the explore-related model. An alarm without
                // dimensions sends an empty list.
                val dimensions = alarm.dimensions?.map { kmpDimension ->
                    Dimension(
                        name = kmpDimension.name,
                        value = kmpDimension.value
                    )
                } ?: emptyList()

                // The request metric is sent before the call. The _s and _f variants follow its
                // outcome.
                logCWMetrics("api_list_entities_for_metric")
                // Looks up the entities attached to this namespace, metric name and dimensions.
                val response = exploreRelatedApi.listEntitiesForMetric(
                    credentials = credentials,
                    request = ListEntitiesForMetricRequest(namespace, metricName, dimensions),
                    region = region
                )

                // A failed lookup shows the exception message, or the localized failure text, and
                // ends the run.
                if (response.isFailure) {
                    val message = response.exceptionOrNull()?.message ?: Strings.FAILED_TO_LOAD_RELATED_DATA.localized()
                    logCWMetrics("api_list_entities_for_metric_f", "error: $message")
                    withContext(Dispatchers.Main) {
                        setRelatedLogsErrorMessage(message)
                    }
                    return@launch
                }
                logCWMetrics("api_list_entities_for_metric_s")

                // Only the first returned entity is used. Any others are ignored.
                val relatedEntity = response.getOrNull()?.Entities?.firstOrNull()
                // No entity ends the run in the no-entity state.
                if (relatedEntity == null) {
                    withContext(Dispatchers.Main) {
                        initializeRelatedLogsEntityState()
                    }
                    return@launch
                }

                // Store entity for user to see
                dataStateFlow.update { it.copy(relatedEntity = relatedEntity) }

                // Reduce queue URLs, ARNs and paths to their last segment
                val identifier = relatedEntity.KeyAttributes.Identifier?.let { id ->
                    when {
                        // Identifiers are cut down to their last part. A queue URL containing sqs.
                        // and a slash keeps what follows the last slash, and an ARN keeps what
                        // follows the last colon, so "arn:aws:s3:::bucket" gives "bucket" and
                        // "arn:aws:dynamodb:r:a:table/T" gives "table/T". Other paths keep what
                        // follows the last slash.
                        id.contains("sqs.") && id.contains("/") -> id.substringAfterLast("/")
                        id.startsWith("arn:") -> id.substringAfterLast(":")
                        id.contains("/") -> id.substringAfterLast("/")
                        else -> id
                    }
                }

                // Fetch related log groups using the entity we just found
                val entityKeyAttributes = if (relatedEntity.KeyAttributes.ResourceType != null && identifier != null) {
                    // For AWS resources (resource type + identifier)
                    KeyAttributes(
                        Type = relatedEntity.KeyAttributes.Type,
                        ResourceType = relatedEntity.KeyAttributes.ResourceType,
                        Identifier = identifier
                    )
                } else if (relatedEntity.KeyAttributes.Name != null && relatedEntity.KeyAttributes.Environment != null) {
                    // For services (Name + Environment)
                    KeyAttributes(
                        Type = relatedEntity.KeyAttributes.Type,
                        Name = relatedEntity.KeyAttributes.Name,
                        Environment = relatedEntity.KeyAttributes.Environment
                    )
                } else {
                    // Fallback: use original keyAttributes
                    relatedEntity.KeyAttributes
                }
                // Resources are looked up by resource type and reduced identifier, and services by
                // name and environment. Otherwise the entity's own attributes are sent unchanged.
                val logGroupResponse = exploreRelatedApi.listLogGroupsForEntity(
                    credentials = credentials,
                    request = ListLogGroupsForEntityRequest(entityKeyAttributes),
                    region = region
                )

                // Fall back to an empty list when the call failed or returned no items
                val logGroupsFromEntity: List<LogGroupItem> = logGroupResponse.getOrNull()?.logGroupItems ?: emptyList()

                // The region is checked only after the entity lookup, so the entity is stored even
                // in regions without summaries.
                val shouldShowSummarize = region in ENABLED_REGIONS

                if (!shouldShowSummarize) {
                    withContext(Dispatchers.Main) {
                        // Applies setLogSummarizationUnavailable on the main thread.
                        // canUpdateLogsError then keeps this error from being replaced.
                        setLogSummarizationUnavailable()
                    }
                    return@launch
                }

                // An entity without log groups ends the run in handleRelatedLogsAlarm.
                if (logGroupsFromEntity.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        handleRelatedLogsAlarm(alarm)
                    }
                    return@launch
                }

                // Store log groups for user to select
                dataStateFlow.update { it.copy(relatedLogGroups = logGroupsFromEntity) }

                // Auto-select these log groups as preselected
                preselectedLogGroupArns = logGroupsFromEntity.map { it.arn }.toSet()
                // Records where these log groups came from and how many there are.
                logCWMetrics("CW-alarm-related-logs-loggroups-origin", "preselected=true, count=${logGroupsFromEntity.size}")

                // Fetch indexed fields for each log group
                val fieldsMap = mutableMapOf<String, List<LogGroupField>>()
                // Fields are fetched one log group at a time. A failed fetch leaves that log group
                // out of the map instead of stopping the loop.
                logGroupsFromEntity.forEach { logGroup ->
                    val fieldsRequest = GetLogGroupFieldsRequest(
                        logGroupIdentifier = logGroup.arn
                    )
                    val fieldsResponse = cloudWatchLogsApi.getLogGroupFields(
                        credentials = credentials,
                        request = fieldsRequest,
                        region = region
                    )
                    fieldsResponse.getOrNull()?.logGroupFields?.let { fields ->
                        fieldsMap[logGroup.arn] = fields
                    }
                }
                // The map is published once all fetches are done. generateQueryFromPrompt and
                // handleCustomQuerySubmit read it.
                dataStateFlow.update { it.copy(logGroupFields = fieldsMap) }

                // Check current summarization preference
                val enableSummarization = uiState.value.isAutoSummarizationEnabled
                // Applies the current auto-summarization flag through applyAutoSummarizationState
                // on the main thread.
                withContext(Dispatchers.Main) {
                    applyAutoSummarizationState(enableSummarization)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Any exception in the steps above goes to handleRelatedLogsError on the main
                    // thread.
                    handleRelatedLogsError(e)
                }
            }
        }
    }

    /**
     * Loads the alarm's chart points. Null arguments fall back to values derived from the alarm.
     */
    fun loadMetricData(startTime: Long? = null, endTime: Long? = null, period: Int? = null, statistic: String? = null) {
        viewModelScope.launch(ioDispatcher) {
            // Nothing loads until an alarm is in the state.
            val alarm = dataState.value.alarm ?: return@launch

            withContext(Dispatchers.Main) {
                // Resets the chart state on the main thread before the request.
                loadMetricDataReset()
            }

            try {
                // Period falls back to the alarm, then to its first non-expression metric, then to 300 seconds
                val selectedPeriod =
                    period ?: alarm.period ?: alarm.metrics?.firstOrNull{ it.expression == null }?.metricStat?.period ?: DEFAULT_PERIOD_SECONDS
                // Read once, so the default end and the start derived from it use the same moment.
                val defaultEndTime = awsClock.currentTimeMillis()
                val finalEndTime = endTime ?: defaultEndTime
                // Without a start time, the window depends on the period. Example: period 300 and
                // end 10,000,000 ms give start 6,400,000 ms.
                val finalStartTime =
                    startTime
                        ?: calculateStartTimeForPeriod(
                            selectedPeriod,
                            finalEndTime
                        )
                // A copy of the alarm with its metric name and namespace resolved. A metric-math
                // alarm gets the values of its first raw metric. The positional arguments must
                // stay in the constructor's order.
                val metricAlarm = KMPCWMetricAlarm(
                    alarm.actionsEnabled,
                    alarm.alarmActions,
                    alarm.alarmArn,
                    alarm.alarmConfigurationUpdatedTimestamp,
                    alarm.alarmDescription,
                    alarm.alarmName,
                    alarm.alarmRule,
                    alarm.comparisonOperator,
                    alarm.datapointsToAlarm,
                    alarm.dimensions,
                    alarm.evaluateLowSampleCountPercentile,
                    alarm.evaluationPeriods,
                    alarm.extendedStatistic,
                    alarm.insufficientDataActions,
                    getMetricNameFromAlarm(alarm),
                    alarm.metrics,
                    getNamespaceFromAlarm(alarm),
                    alarm.okActions,
                    alarm.period,
                    alarm.stateReason,
                    alarm.stateReasonData,
                    alarm.stateUpdatedTimestamp,
                    alarm.stateValue,
                    alarm.statistic,
                    alarm.threshold,
                    alarm.treatMissingData,
                    alarm.unit
                )

                // The request and its outcome are logged with source alarm, which tells them apart
                // from related-metric loads.
                logCWMetrics(
                    "api_get_metric_data",
                    "source: alarm"
                )
                // statistic is passed as given, so null leaves the choice to the repository.
                val response = repository.getMetricData(
                    metricAlarm,
                    finalStartTime,
                    finalEndTime,
                    selectedPeriod,
                    statistic
                )
                logCWMetrics(
                    "api_get_metric_data_s",
                    "source: alarm"
                )
                // Map values to List<KMPChartPoint>
                val narrowedDataPoints = response.metricDataResults.firstOrNull()

                // Only the first result series is charted. Any others are ignored.
                val values = narrowedDataPoints?.values
                // Each value is paired with the timestamp at the same index, or 0f when timestamps
                // are missing. A shorter timestamps list throws into the catch.
                val narrowedList = values?.mapIndexed { index, value ->
                    KMPChartPoint(
                        narrowedDataPoints.timestamps?.get(index)?.toFloat() ?: 0f,
                        value.toFloat()
                    )
                }?.toList()

                // Retries until no other writer changed the state between the read and the set, so
                // concurrent writes to other fields are not lost.
                var success = false
                while (!success) {
                    val current = dataStateFlow.value
                    val updated = current.copy(
                        chartPoints = narrowedList,
                        startTimeMillis = finalStartTime,
                        endTimeMillis = finalEndTime
                    )
                    // compareAndSet fails when the state was replaced in the meantime. The loop
                    // then reapplies the copy to the newer state.
                    success = dataStateFlow.compareAndSet(current, updated)
                }
            } catch (e: Exception) {
                // Failures are logged with source alarm and the exception message.
                logCWMetrics(
                    "api_get_metric_data_f",
                    "source: alarm, error: ${e.message}"
                )
                withContext(Dispatchers.Main) {
                    // Reported on the main thread through loadMetricDataError.
                    loadMetricDataError(e)
                }
            } finally {
                withContext(Dispatchers.Main) {
                    // Runs after both success and failure, so loading always ends.
                    loadMetricDataSuccess()
                }
            }
        }
    }

    /**
     * Launches the single-metric load for one related metric card on the IO dispatcher.
     */
    fun loadMetricDataForRelatedMetric(metric: Metric) {
        viewModelScope.launch(ioDispatcher) {
            loadRelatedMetricData(metric)
        }
    }

    /**
     * Loads the entity's related metrics a few pages at a time. timeRangeKey caches a first load,
     * and isLoadMore appends to it.
     */
    fun loadRelatedMetrics(timeRangeKey: Any? = null, isLoadMore: Boolean = false) {
        // Snapshot used for the checks here and for the existing list and token inside the
        // coroutine.
        val currentState = dataState.value

        // && binds tighter than ||: returns while a load is running, or when loading more with no
        // further pages.
        if (isLoadingRelatedMetrics || isLoadMore && !currentState.hasMoreRelatedMetrics) {
            return
        }

        // A first load for the cached key with metrics present is a cache hit and fetches nothing.
        if (!isLoadMore && timeRangeKey != null && timeRangeKey == currentState.relatedMetricsCachedTimeRangeKey && currentState.relatedMetrics != null) {
            val cachedMetricsCount = currentState.relatedMetrics?.size ?: 0
            logCWMetrics(
                "CW-alarm-related-metrics-cache-hit",
                "metricsCount: $cachedMetricsCount, timeRangeKey: $timeRangeKey"
            )
            return
        }

        // Set synchronously before the launch, so a second call made right away returns at the
        // guard.
        isLoadingRelatedMetrics = true

        // A different key clears previously loaded graph data before the new list is fetched.
        if (!isLoadMore && timeRangeKey != null && timeRangeKey != currentState.relatedMetricsCachedTimeRangeKey) {
            logCWMetrics(
                "CW-alarm-related-metrics-clearing-chart-data",
                "timeRangeKey: $timeRangeKey, cachedKey: ${currentState.relatedMetricsCachedTimeRangeKey}"
            )

            dataStateFlow.update { state ->
                state.copy(
                    relatedMetricsData = emptyMap()
                )
            }
        }

        viewModelScope.launch(ioDispatcher) {
            // Shows the related metrics loading indicator on the main thread.
            withContext(Dispatchers.Main) {
                _uiState.update { it.copy(isLoadingRelatedMetrics = true) }
            }
            try {
                val logMessage = if (isLoadMore) "CW-alarm-load-related-metrics-started" else "CW-alarm-load-related-metrics-started"
                logCWMetrics(logMessage, "isLoadMore: $isLoadMore")
                // Every first load that gets this far is logged as a cache miss.
                if (!isLoadMore) {
                    logCWMetrics(
                        "CW-alarm-related-metrics-cache-miss",
                        "timeRangeKey: $timeRangeKey, cachedKey: ${currentState.relatedMetricsCachedTimeRangeKey}"
                    )
                }
                val entities = dataState.value.relatedEntity
                // Without an entity, an empty list is cached under this key, so the same key is
                // not retried.
                if (entities == null) {
                    logCWMetrics(
                        "CW-alarm-related-metrics-no-entity",
                        "timeRangeKey: $timeRangeKey"
                    )
                    withContext(Dispatchers.Main) {
                        dataStateFlow.update {
                            it.copy(
                                relatedMetrics = emptyList(),
                                relatedMetricsCachedTimeRangeKey = timeRangeKey
                            )
                        }
                    }
                    return@launch
                }

                // Loading more appends to the snapshot's list. A first load starts empty.
                val existingMetrics = if (isLoadMore) {
                    currentState.relatedMetrics ?: emptyList()
                } else emptyList()
                val allNewMetrics = mutableListOf<Metric>()
                // Loading more continues from the saved token. A first load starts from the first
                // page.
                var nextToken =
                    if (isLoadMore) currentState.relatedMetricsNextToken else null
                var pagesLoaded = 0
                var hasMorePages = true
                // Hard cap on pages per call, so one call sends at most 5 requests.
                val maxPages = 5
                // Pages keep loading while shouldAutoLoadNextPage agrees. Example: a page whose
                // first metric name appears twice leads to another request, up to 5.
                while (hasMorePages && pagesLoaded < maxPages) {
                    pagesLoaded++
                    val pageStartTime = Clock.System.now().toEpochMilliseconds()
                    logCWMetrics("api_list_metrics_for_entity")
                    // One page for the entity's key attributes, holding at most
                    // DEFAULT_METRICS_PAGE_SIZE metrics.
                    val response = repository.getRelatedMetrics(
                        attributes = entities.KeyAttributes,
                        nextToken = nextToken,
                        maxResults = DEFAULT_METRICS_PAGE_SIZE
                    )
                    logCWMetrics("api_list_metrics_for_entity_s")
                    // Latency of this page alone, in milliseconds.
                    val pageLatency = Clock.System.now().toEpochMilliseconds() - pageStartTime

                    // Page latency is sent with the page number, page size, whether a next page
                    // exists and whether this is a load-more call.
                    logCWMetric(
                        CloudWatchMetric(
                            metric = EMFMetric(
                                "cw_alarm_related_metrics_page_latency",
                                EMFMetricUnit.Milliseconds,
                                value = pageLatency.toDouble()
                            ),
                            detail = "Multiplatform 1.15.0",
                            additionalProperties = mapOf(
                                "pageNumber" to pagesLoaded.toString(),
                                "metricsInPage" to response.Metrics.size.toString(),
                                "hasNextPage" to (response.NextToken != null).toString(),
                                "isLoadMore" to isLoadMore.toString()
                            )
                        )
                    )
                    // Pages are appended in the order they arrive.
                    allNewMetrics.addAll(response.Metrics)
                    nextToken = response.NextToken
                    // The last token is kept even when paging stops early, so a later load-more
                    // continues from it.
                    hasMorePages = shouldAutoLoadNextPage(response.Metrics, nextToken != null)
                }
                // A mutable copy, so the S3 metric can be appended before publishing.
                val metrics = (existingMetrics + allNewMetrics).toMutableList()
                logCWMetrics(
                    "CW-alarm-related-metrics-pagination-complete",
                    "pagesLoaded: $pagesLoaded, newMetrics: ${allNewMetrics.size}, totalMetrics: ${metrics.size}, hasMore: ${nextToken != null}, isLoadMore: $isLoadMore"
                )

                // Only on a first load, for an S3 bucket entity, when the alarm's top-level
                // namespace is AWS/S3.
                val shouldAddS3Metric = !isLoadMore && entities.KeyAttributes.ResourceType == RESOURCE_TYPE_S3_BUCKET && dataState.value.alarm?.namespace == NAMESPACE_S3

                if (shouldAddS3Metric) {
                    // The entity's identifier is used as the bucket name. Without an identifier
                    // nothing is added.
                    entities.KeyAttributes.Identifier?.let { bucketName ->
                        addS3NumberOfObjectsMetricIfNeeded(metrics, bucketName)
                    }
                }

                withContext(Dispatchers.Main) {
                    // The list, token and has-more flag are published together with the key that
                    // makes later calls hit the cache.
                    dataStateFlow.update {
                        it.copy(
                            relatedMetrics = metrics,
                            relatedMetricsNextToken = nextToken,
                            hasMoreRelatedMetrics = nextToken != null,
                            relatedMetricsCachedTimeRangeKey = timeRangeKey
                        )
                    }
                }
                // Only first loads populate the cache.
                if (!isLoadMore) {
                    logCWMetrics(
                        "CW-alarm-related-metrics-cache-populated",
                        "metricsCount: ${metrics.size}, timeRangeKey: $timeRangeKey"
                    )
                }
            } catch (e: Exception) {
                // The detail text keeps the key and the mode, so failures can be told apart.
                val errorMessage = "error: ${e.message}, timeRangeKey: $timeRangeKey, isLoadMore: $isLoadMore"
                logCWMetrics("api_list_metrics_for_entity_f", errorMessage)
                withContext(Dispatchers.Main) {
                    dataStateFlow.update {
                        // A failed load-more keeps the existing list. A failed first load caches
                        // an empty list under this key.
                        if (isLoadMore) it else it.copy(
                            relatedMetrics = emptyList(),
                            relatedMetricsCachedTimeRangeKey = timeRangeKey
                        )
                    }
                }
            } finally {
                // Cleared in finally, so a failure does not block later loads.
                isLoadingRelatedMetrics = false
                withContext(Dispatchers.Main) {
                    _uiState.update { it.copy(isLoadingRelatedMetrics = false) }
                }
            }
        }
    }

    /**
     * Emit CloudWatchMetric object to the metric service
     */
    fun logCWMetric(metric: CloudWatchMetric) {
        // Sends the given metric as a log event as it is.
        acmaMetricService.putLogEvent(metric)
    }

    /**
     * Sends an event named messageKey, with the detail text when given.
     */
    fun logCWMetrics(messageKey: String, detailMessage: String? = null) {
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(
                    name = messageKey
                ),
                detail = detailMessage
            )
        )
    }

    /**
     * Records a tap on the alarm view for the CloudWatch feature. tapTarget is sent as the
     * service, and the current identity type is attached.
     */
    fun logCountlyTapMetric(name: ACMATapName, detail: String? = null, tapTarget: String? = null) {
        val metric = ACMAMetricHelper.tapMetric(
            name = name,
            feature = ACMAFeature.CLOUDWATCH,
            viewName = ACMAViewName.VIEW_CW_ALARM.viewName,
            tapDetail = detail,
            service = tapTarget,
            identityType = identityService.getCurrentIdentityForKMP()?.type?.displayName
        )
        acmaMetricService.recordEvent(metric)
    }

    /**
     * Like logCountlyTapMetric, but adds the given segmentation map and allows another feature.
     */
    fun logCountlyTapMetricWithSegmentations(
        name: ACMATapName,
        segmentations: Map<String, Any>,
        feature: ACMAFeature = ACMAFeature.CLOUDWATCH,
        tapTarget: String? = null
    ) {
        val metric = ACMAMetricHelper.tapMetric(
            name = name,
            feature = feature,
            viewName = ACMAViewName.VIEW_CW_ALARM.viewName,
            service = tapTarget,
            identityType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
            extraProperties = segmentations
        )
        acmaMetricService.recordEvent(metric)
    }

    /**
     * Records a view event of KMP type for the CloudWatch feature.
     */
    fun logCountlyViewMetric(name: ACMAViewName) {
        val metric = ACMAMetricHelper.viewMetric(
            viewName = name.viewName,
            identityType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
            type = ACMAViewType.KMP,
            feature = ACMAFeature.CLOUDWATCH.feature
        )
        acmaMetricService.recordEvent(metric)
    }

    /**
     * Like logCountlyViewMetric, with a view detail string.
     */
    fun logCountlyViewMetricWithDetail(viewName: ACMAViewName, detail: String) {
        val metric = ACMAMetricHelper.viewMetric(
            viewName = viewName.viewName,
            viewDetail = detail,
            identityType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
            type = ACMAViewType.KMP,
            feature = ACMAFeature.CLOUDWATCH.feature
        )
        acmaMetricService.recordEvent(metric)
    }

    /**
     * Records a view event with the given segmentation map.
     */
    fun logCountlyViewMetricWithSegmentations(
        name: ACMAViewName,
        segmentations: Map<String, Any>,
        feature: ACMAFeature = ACMAFeature.CLOUDWATCH,
        tapTarget: String? = null
    ) {
        val metric = ACMAMetricHelper.viewMetric(
            viewName = name.viewName,
            identityType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
            service = tapTarget,
            type = ACMAViewType.KMP,
            feature = feature.feature,
            extraProperties = segmentations
        )
        acmaMetricService.recordEvent(metric)
    }

    /**
     * Logs a tap on the alarm graph.
     */
    fun logGraphTap() {
        logCountlyTapMetric(
            name = ACMATapName.CW_ALARM_GRAPH_TAP
        )
    }

    /**
     * Adds TAP_DETAIL to the alarm segmentation only when a detail is given.
     */
    fun logRelatedLogsTapMetric(tapName: ACMATapName, detail: String? = null) {
        logCountlyTapMetricWithSegmentations(
            name = tapName,
            segmentations = cloudWatchAlarmSegmentations +
                    detail?.let { mapOf(ACMAEventMetricSegmentationKey.TAP_DETAIL.key to detail) }.orEmpty()
        )
    }

    /**
     * Logs the go-to-resource tap. The dimension names are joined with " | " and the namespace is
     * the target, with "-" when either is missing.
     */
    fun logRelatedResourceNavigate() {
        val alarm = dataState.value.alarm
        val metricNamespace = alarm?.namespace ?: UNKNOWN_PLACEHOLDER
        val dimensionNames = alarm?.dimensions?.mapNotNull { it.name }
            ?.joinToString(separator = " | ") ?: UNKNOWN_PLACEHOLDER
        logCountlyTapMetric(
            name = ACMATapName.CW_ALARM_GO_TO_RESOURCE,
            detail = dimensionNames,
            tapTarget = metricNamespace
        )
    }

    /**
     * Logs the tap, then passes the current query, log groups, summary and time range to the
     * host's navigation callback.
     */
    fun openInLogsInsights() {
        // Missing related log groups count as none.
        val hasLogGroups = dataState.value
            .relatedLogGroups.orEmpty().isNotEmpty()
        val hasLogsInsightsError = uiState.value
            .logsError != null
        // Only decides the logged tap detail. Navigation happens either way.
        val enabled = hasLogGroups && !hasLogsInsightsError

        logCountlyTapMetricWithSegmentations(
            name = ACMATapName.CW_ALARM_RELATED_LOGS_VIEW_IN_LOGS_INSIGHTS,
            segmentations = cloudWatchAlarmSegmentations + mapOf(
                ACMAEventMetricSegmentationKey.TAP_DETAIL.key to if (enabled) "log_groups_available" else "log_groups_not_available"
            )
        )

        // A blank generator query is replaced by the default Logs Insights query.
        val query = uiState.value.queryGeneratorQuery.takeIf {
            !it.isBlank()
        } ?: LogsInsightsViewModel.DEFAULT_QUERY_TEXT

        // Null when related log groups were never set.
        val relatedLogGroupArns = dataState.value
            .relatedLogGroups?.map { it.arn }

        val relatedLogsSummary = uiState.value
            .relatedLogsSummary

        // Blank typed text is passed as null.
        val logsQueryText = uiState.value
            .logsQueryText
            .takeIf { it.isNotBlank() }

        val queryGeneratorQuery = uiState.value
            .queryGeneratorQuery

        // A serialization failure is logged, and the time range is passed as null.
        val timeRangeJson = try {
            val state = customTimeRangeSelectionState.value
            json.encodeToString(CustomTimeRangeSelectionState.serializer(), state)
        } catch (e: Exception) {
            logCWMetrics(
                messageKey = "CW-alarm-serialize-timeframe-error",
                detailMessage = e.message
            )
            null
        }

        // Does nothing until the host has set the callback. The active query id is passed as well,
        // null when no query is running.
        navigateToLogsInsights?.invoke(
            query,
            relatedLogGroupArns,
            relatedLogsSummary,
            timeRangeJson,
            activeQueryId,
            logsQueryText,
            queryGeneratorQuery
        )
    }

    /**
     * On iOS the host's in-app browser callback opens the URL. Otherwise the shared utilities
     * delegate opens it.
     */
    fun openUrl(url: String) {
        if (getPlatform() == Platform.IOS) {
            openUrlInAppBrowser(url)
        } else {
            sharedUtilitiesDelegate.openInAppBrowser(url)
        }
    }

    /**
     * Requests the microphone and calls onGranted or onDenied, depending on the outcome.
     */
    fun provideOrRequestMicrophonePermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        // Runs in viewModelScope's default context.
        permissionsController?.let { controller ->
            viewModelScope.launch {
                try {
                    // onGranted runs only after providePermission returns without throwing.
                    controller.providePermission(Permission.RECORD_AUDIO)
                    onGranted()
                } catch (_: DeniedAlwaysException) {
                    onDenied()
                } catch (_: DeniedException) {
                }
            }
        } ?: run {
            // This is a fallback in case permissionsController is not available
            // Assume permission is granted
            onGranted()
        }
    }

    /**
     * Describes the alarm again and reloads its data, keeping the current time window.
     */
    fun refreshAlarmData() {
        // Without a loaded alarm name there is nothing to refresh.
        val alarmName = dataState.value
            .alarm?.alarmName ?: return

        viewModelScope.launch(ioDispatcher) {
            // Signal start of refresh
            withContext(Dispatchers.Main) {
                // Sets the refreshing state on the main thread.
                markRefreshing()
            }

            try {
                logCWMetrics("api_cw_alarms_describe")
                // A null result leaves the current alarm in place.
                val updatedAlarm = repository.describeAlarmByName(alarmName)
                logCWMetrics("api_cw_alarms_describe_s")

                withContext(Dispatchers.Main) {
                    // The refreshed alarm is applied on the main thread through
                    // updateRefreshedAlarm.
                    updatedAlarm?.let { updateRefreshedAlarm(it) }
                }
            } catch (e: Exception) {
                // Gracefully handle any failed refresh
                logCWMetrics(
                    messageKey = "api_cw_alarms_describe_f",
                    detailMessage = "source: refresh, error: ${e.message}"
                )
                // On failure nothing is shown. The refresh just ends after the finally block.
                return@launch
            } finally {
                // Signal end of refresh
                withContext(Dispatchers.Main) {
                    // Runs on success and on failure.
                    markRefreshingFinished()
                }
            }
            // Reuses the stored window. Null values fall back to the alarm's period as in a first
            // load.
            loadMetricData(
                startTime = dataState.value.startTimeMillis,
                endTime = dataState.value.endTimeMillis,
            )
            // The related entity, log groups and fields are fetched again.
            initializeRelatedLogsData()
        }
    }

    /**
     * Reloads chart data with the window derived from the alarm's period, ignoring the stored
     * window.
     */
    fun refreshData() {
        viewModelScope.launch {
            loadMetricData()
        }
    }

    /**
     * Starts a load of the available log groups only if one is not already running.
     */
    fun retryLoadAvailableLogGroups() {
        var isAlreadyLoading = false
        // The flag is captured inside update. The value from the last run of the lambda decides.
        _uiState.update { currentState ->
            isAlreadyLoading = currentState.isLoadingAvailableLogGroups
            if (!isAlreadyLoading) {
                currentState.copy(isLoadingAvailableLogGroups = true)
            } else {
                currentState
            }
        }
        // Only the caller that turned the flag on starts the load.
        if (!isAlreadyLoading) {
            loadAvailableLogGroupsForSelection()
        }
    }

    /**
     * Null clears the selection.
     */
    fun selectSavedQuery(queryId: String?) {
        _uiState.update { it.copy(selectedSavedQueryId = queryId) }
    }

    /**
     * Opens the picker and starts loading the available log groups when none are loaded and no
     * load is running.
     */
    fun showLogGroupSelectionSheet() {
        logCWMetrics("CW-alarm-related-logs-select-log-groups-opened")
        var needsLoading = false
        // The open flag, the loading flag and the cleared error are set in one update.
        _uiState.update { currentState ->
            needsLoading = currentState.availableLogGroupsForSelection.isEmpty() &&
                    !currentState.isLoadingAvailableLogGroups
            currentState.copy(
                showLogGroupSelectionSheet = true,
                isLoadingAvailableLogGroups = currentState.isLoadingAvailableLogGroups || needsLoading,
                availableLogGroupsError = null
            )
        }
        // Seeding happens before loading finishes. With an empty available list nothing gets
        // selected.
        seedUserSelectionFromActive()
        // Only when this call set the loading flag.
        if (needsLoading) {
            loadAvailableLogGroupsForSelection()
        }
    }

    /**
     * Opens the generator on its saved queries tab, at index 1.
     */
    fun showQueryGeneratorSheetOnSavedQueriesTab() {
        _uiState.update { currentState ->
            currentState.copy(
                showQueryGeneratorSheet = true,
                queryGeneratorInitialTab = 1
            )
        }

        // Saved queries load only when none are loaded and no load is running.
        if (uiState.value.savedQueries.isEmpty() && !uiState.value.isLoadingSavedQueries) {
            loadSavedQueries()
        }
    }

    /**
     * Opens the generator on its first tab and always reloads the saved queries.
     */
    fun showQueryGeneratorSheet() {
        _uiState.update { currentState ->
            currentState.copy(
                showQueryGeneratorSheet = true,
                queryGeneratorInitialTab = 0
            )
        }

        loadSavedQueries()
    }

    /**
     * Routes the header menu's actions and chart events of the alarm page to this view model.
     */
    val alarmInteractionPerformer: AlarmInteractionPerformer = AlarmInteractionPerformer(this)

    /**
     * Stores the host's callback. Nothing calls it here.
     */
    fun setOnDeselectText(onDeselectText: () -> Unit) {
        this.onDeselectText = onDeselectText
    }

    /**
     * Until this is set, every lookup returns null, so the prompt shows.
     */
    fun setGetEnableAutoSummarization(getEnableAutoSummarization: (String) -> Boolean?) {
        this.getEnableAutoSummarization = getEnableAutoSummarization
    }

    /**
     * Until this is set, auto-summarization choices change the UI state but are not saved.
     */
    fun setSetEnableAutoSummarization(setEnableAutoSummarization: (String, Boolean) -> Unit) {
        this.setEnableAutoSummarization = setEnableAutoSummarization
    }

    fun setOnTargetSelected(onTargetSelected: () -> Unit) {
        this.onTargetSelected = onTargetSelected
    }

    fun setShouldBlockNavigation(shouldBlockNavigation: () -> Boolean) {
        this.shouldBlockNavigation = shouldBlockNavigation
    }

    fun setOpenUrlInAppBrowser(openUrlInAppBrowser: (url: String) -> Unit) {
        this.openUrlInAppBrowser = openUrlInAppBrowser
    }

    /**
     * The arguments follow the order described at navigateToLogsInsights.
     */
    fun setNavigateToLogsInsights(navigateToLogsInsights: (String, List<String?>?, String?, String?, String?, String?, String?) -> Unit) {
        this.navigateToLogsInsights = navigateToLogsInsights
    }

    fun setPermissionsController(permissionsController: PermissionsController) {
        // Stored first, so checkMicrophonePermission sees the new controller.
        this.permissionsController = permissionsController
        // Check for microphone permission when controller is set
        checkMicrophonePermission()
    }

    /**
     * The segmentation is computed before the sheet opens.
     */
    fun showRelatedLogsSettingsSheet() {
        val segmentation = cloudWatchAlarmSegmentations
        _uiState.update { it.copy(showRelatedLogsSettingsSheet = true) }
        logCountlyTapMetricWithSegmentations(ACMATapName.CW_ALARM_RELATED_LOGS_SETTINGS_BUTTON, segmentation)
    }

    /**
     * Flips the toggle, saves the new value when possible, and sets both the enabled flag and the
     * toggle flag.
     */
    fun toggleEnabledAutoSummarization() {
        // Based on the toggle flag, not on isAutoSummarizationEnabled.
        val enabled = !uiState.value.autoSummarizationToggleEnabled

        // Store auto-summarization settings
        val identity = identityService.getCurrentIdentityForKMP()
        // Saved only when an identity, the setter callback and an account id are all present.
        if (identity != null) {
            setEnableAutoSummarization?.let { setter ->
                identity.accountId?.let { accountId ->
                    setter.invoke(accountId, enabled)
                }
            }
        }
        // The UI state is updated whether or not the value was saved.
        _uiState.update {
            it.copy(
                isAutoSummarizationEnabled = enabled,
                autoSummarizationToggleEnabled = enabled
            )
        }
    }

    /**
     * Adds or removes one log group from the staged selection.
     */
    fun toggleUserSelectedLogGroup(logGroup: LogGroup) {
        // Uses equality, so an equal LogGroup instance counts as selected.
        val isDeselecting = uiState.value.userSelectedLogGroups.contains(logGroup)
        val segmentationValue = if (isDeselecting) {
            "deselect"
        } else {
            "select"
        }

        logRelatedLogsTapMetric(ACMATapName.CW_ALARM_RELATED_LOGS_TOGGLE_LOG_GROUP, segmentationValue)
        // The add-or-remove decision is made again inside update, against the state at write time.
        _uiState.update {
            it.copy(
                userSelectedLogGroups = if (it.userSelectedLogGroups.contains(logGroup)) {
                    it.userSelectedLogGroups - logGroup
                } else {
                    it.userSelectedLogGroups + logGroup
                }
            )
        }
    }

    /**
     * Stores the alarm and picks a default time frame from its period. Any earlier selection is
     * overwritten.
     */
    fun updateAlarm(alarm: KMPCWMetricAlarm) {
        dataStateFlow.update { currentState ->
            currentState.copy(
                alarm = alarm,
                selectedTimeFrame = determineDefaultTimeFrame(alarm)
            )
        }
        // Records the alarm as a recent resource on each update.
        recordRecentResource(alarm)
    }

    /**
     * Launches updateTimeRangeSettings, which launches its own coroutine.
     */
    fun updateCustomTimeRange(customTimeRange: CustomTimeRangeSelectionState) {
        viewModelScope.launch {
            updateTimeRangeSettings(customTimeRange)
        }
    }

    /**
     * Logs an expand or collapse tap, then stores the expansion state.
     */
    fun updateDetailsExpansion(isExpanded: Boolean) {
        if (isExpanded) {
            logCountlyTapMetric(ACMATapName.CW_ALARM_DETAILS_EXPAND)
        } else {
            logCountlyTapMetric(ACMATapName.CW_ALARM_DETAILS_COLLAPSE)
        }
        _uiState.update { it.copy(isDetailsExpanded = isExpanded) }
    }

    fun updateLogsQueryText(query: String) {
        _uiState.update { it.copy(logsQueryText = query) }
    }

    fun updateQueryGeneratorQuery(query: String) {
        _uiState.update { it.copy(queryGeneratorQuery = query) }
    }

    /**
     * Logs the expansion. On expansion, it may also start the automatic summary query once.
     */
    fun updateRelatedLogsExpansion(isExpanded: Boolean) {
        val segmentation = cloudWatchAlarmSegmentations
        if (isExpanded) {
            logCountlyTapMetricWithSegmentations(ACMATapName.CW_ALARM_RELATED_LOGS_EXPAND, segmentation)
            // The shown view is logged only until an automatic query has been attempted.
            if (!uiState.value.hasAttemptedAutoQuery) {
                // The label predicts whether the automatic query will run, using the same
                // conditions as the check below.
                val variantValue = if (uiState.value.isRegionSupported &&
                    uiState.value.isAutoSummarizationEnabled == true &&
                    uiState.value.relatedLogsSummary == null &&
                    !uiState.value.isQueryingLogs
                ) {
                    "auto_summary_executed"
                } else {
                    "auto_summary_not_executed"
                }

                // The predicted label is sent as VIEW_DETAIL.
                val logSegmentation = mapOf(
                    ACMAEventMetricSegmentationKey.VIEW_DETAIL.key to variantValue
                )

                logCountlyViewMetricWithSegmentations(
                    ACMAViewName.VIEW_CW_ALARM_RELATED_LOGS_SHOWN,
                    segmentation + logSegmentation
                )
            }
            // Only run auto-query if conditions are met and not already attempted
            if (uiState.value.isRegionSupported &&
                uiState.value.isAutoSummarizationEnabled == true &&
                uiState.value.relatedLogsSummary == null &&
                !uiState.value.isQueryingLogs &&
                !uiState.value.hasAttemptedAutoQuery
            ) {
                // Set before the query starts, so expanding again does not run it a second time.
                _uiState.update { state ->
                    state.copy(
                        hasAttemptedAutoQuery = true
                    )
                }
                // Runs as an automatic query, so the summary is tagged AUTO_SUMMARY.
                executeLogsQuery(isAutoQuery = true)
            }
        } else {
            // Collapsing only logs a tap. Running work is left alone.
            logCountlyTapMetricWithSegmentations(ACMATapName.CW_ALARM_RELATED_LOGS_COLLAPSE, segmentation)
        }
        // The expansion state is stored last, after any query has started.
        _uiState.update { it.copy(isRelatedLogsExpanded = isExpanded) }
    }

    /**
     * Uses the alarm's top-level namespace and metric name, without the metric-math fallback used
     * elsewhere.
     */
    fun updateRelatedMetricsExpansion(isExpanded: Boolean) {
        val chartMetricData = dataState.value
        val namespace = chartMetricData.alarm?.namespace
        val metricName = chartMetricData.alarm?.metricName
        // Reduced for logging. A missing metric name is sent as "null".
        val normalizedNamespace = CloudWatchUtils.getNamespaceForLogging(namespace)
        if (isExpanded) {
            logCountlyTapMetricWithSegmentations(
                name = ACMATapName.CW_ALARM_RELATED_METRICS_EXPAND,
                segmentations = mapOf(
                    ACMAEventMetricSegmentationKey.NAMESPACE.key to normalizedNamespace,
                    ACMAEventMetricSegmentationKey.METRIC_NAME.key to (metricName ?: "null")
                ),
                feature = ACMAFeature.CW_ALARM_RELATED_METRICS,
            )
        } else {
            logCountlyTapMetricWithSegmentations(
                name = ACMATapName.CW_ALARM_RELATED_METRICS_COLLAPSE,
                segmentations = mapOf(
                    ACMAEventMetricSegmentationKey.NAMESPACE.key to normalizedNamespace,
                    ACMAEventMetricSegmentationKey.METRIC_NAME.key to (metricName ?: "null")
                ),
                feature = ACMAFeature.CW_ALARM_RELATED_METRICS,
            )
        }
        _uiState.update { it.copy(isRelatedMetricsExpanded = isExpanded) }
    }

    /**
     * Logs an expand or collapse tap, then stores the expansion state.
     */
    fun updateRelatedResourcesExpansion(expanded: Boolean) {
        // Log telemetry based on user action
        if (expanded) {
            logCountlyTapMetric(ACMATapName.CW_ALARM_RELATED_RESOURCE_EXPAND)
        } else {
            logCountlyTapMetric(ACMATapName.CW_ALARM_RELATED_RESOURCE_COLLAPSE)
        }

        _uiState.update { it.copy(isRelatedResourcesExpanded = expanded) }
    }

    fun updateTimeFrame(timeFrameSelection: TimeFrameSelection) {
        // Log telemetry for time frame selection
        logCountlyTapMetric(ACMATapName.CW_ALARM_TIME_SELECTOR, timeFrameSelection.name)

        // loadMetricData(null, null) would take its window from the alarm's period, not the
        // selection: the updateTimeFrame extension sets the window from the selection and reloads
        applyTimeFrame(timeFrameSelection)
    }

    /**
     * Applies a custom range: stores it, converts it to epoch milliseconds, then reloads metric
     * data and related logs.
     */
    fun updateTimeRangeSettings(
        customTimeRangeSelectionState: CustomTimeRangeSelectionState,
    ) {
        // Runs in viewModelScope's default context.
        viewModelScope.launch {
            // Stored first, so getIntervalForTimeRange and openInLogsInsights see the new range.
            _customTimeRangeSelectionState.value = customTimeRangeSelectionState

            // Both cases produce a start and end pair in epoch milliseconds.
            val (startEpochTimeMs, endEpochTimeMs) = when (customTimeRangeSelectionState.segmentType) {
                CustomTimeRangeType.RELATIVE -> {
                    // A relative range ends now.
                    val nowMs = awsClock.currentTimeMillis()
                    // Example: 3 HOURS is 10,800 s, or 10,800,000 ms, so start = now − 10,800,000.
                    // A missing relative range gives a zero-length window ending now.
                    val startMs = customTimeRangeSelectionState.relativeTimeRange?.let { relativeTime ->
                        val durationSeconds =
                            when (relativeTime.timeUnit) {
                                RelativeTimeUnit.MINUTES -> relativeTime.timeValue * 60
                                RelativeTimeUnit.HOURS -> relativeTime.timeValue * 3600
                                RelativeTimeUnit.DAYS -> relativeTime.timeValue * 86400
                                RelativeTimeUnit.WEEKS -> relativeTime.timeValue * 604800
                                RelativeTimeUnit.MONTHS -> relativeTime.timeValue * 2592000
                            }
                        durationSeconds.toLong() * 1000L
                    } ?: 0L
                    (nowMs - startMs) to nowMs
                }
                // An absolute range is converted in the selection's own time zone.
                CustomTimeRangeType.ABSOLUTE -> {
                    // Use the timezone held in the selection state
                    try {
                        // Returns the start and end epoch times for the chosen zone.
                        customTimeRangeSelectionState.absoluteTimeRange.calculateEpochTimeRange(
                            customTimeRangeSelectionState.timeZone,
                        )
                    } catch (e: Exception) {
                        // The conversion error is logged before the fallback window is used.
                        logCWMetrics("CW-alarm-absolute-time-range-error", e.message)
                        // The fallback window ends now and is DEFAULT_TIME_OFFSET_MILLIS long.
                        val nowMs = awsClock.currentTimeMillis()
                        (nowMs - DEFAULT_TIME_OFFSET_MILLIS) to nowMs
                    }
                }
            }

            // Selecting CUSTOM lets getIntervalForTimeRange derive chart intervals from the stored
            // range.
            dataStateFlow.update { current ->
                current.copy(
                      startTimeMillis = startEpochTimeMs,
                      endTimeMillis = endEpochTimeMs,
                      selectedTimeFrame = TimeFrameSelection.CUSTOM,
                  )
            }

            // Log telemetry for cache invalidation event due to custom time range
            val durationMs = endEpochTimeMs - startEpochTimeMs
            // The window length is logged in milliseconds, together with the segment type.
            logCWMetrics("CW-alarm-related-metrics-cache-invalidated", "reason: custom-time-range-updated, " +
                "segmentType: ${customTimeRangeSelectionState.segmentType}, duration: ${durationMs}ms")

            // Reload metric data for the new time window
            loadMetricData(startEpochTimeMs, endEpochTimeMs)

            // Refresh the related logs summary for the new time window
            refreshRelatedLogsSummaryOnTimeSwitch()
        }
    }

    /**
     * Use the generated query to create and execute a CloudWatch Logs Insights query
     * If useSavedQueryLogGroups is true, uses log groups from the selected saved query
     */
    fun useGeneratedQuery(useSavedQueryLogGroups: Boolean = false) {
        // The generator query is read before the sheet closes.
        val queryText = uiState.value.queryGeneratorQuery.trim()
        // A saved query counts as the source only when one is selected and saved-query log groups
        // were requested.
        val querySource = if (useSavedQueryLogGroups && uiState.value.selectedSavedQueryId != null) {
            SummarySource.SAVED_QUERY
        } else {
            SummarySource.PROMPT
        }
        // The sheet closes right away, even if the query later fails to start.
        hideQueryGeneratorSheet()

        // Query start and polling run on the IO dispatcher.
        viewModelScope.launch(ioDispatcher) {
            // Retrieve credentials and region
            val credentials = authenticationManager.getACMACredentialsForKMP()
            // Without credentials the run ends silently.
            if (credentials == null) {
                return@launch
            }
            // The current region's id is used for the start and for polling.
            val region = regionManager.getCurrentRegionForKMP()
            val regionId = region.id

            // Determine log groups, falling back to the related log groups
            val logGroups = if (useSavedQueryLogGroups && uiState.value.selectedSavedQueryId != null) {
                // The selected saved query is found by its definition id.
                val savedQuery = uiState.value.savedQueries.find { it.queryDefinitionId == uiState.value.selectedSavedQueryId }
                // The saved query's log group names are used as given. When there are none, the
                // related log group ARNs are used.
                savedQuery?.logGroupNames?.takeIf { it.isNotEmpty() }
                    ?: dataState.value.relatedLogGroups?.map { it.arn }
                    ?: emptyList()
            } else {
                // Without saved-query log groups, the query targets the related log group ARNs.
                dataState.value.relatedLogGroups?.map { it.arn } ?: emptyList()
            }

            // No log groups at all ends the run in the missing-log-groups state.
            if (logGroups.isEmpty()) {
                // Reported on the main thread through reportMissingLogGroups.
                withContext(Dispatchers.Main) { reportMissingLogGroups(this@CloudWatchAlarmViewModel) }
                return@launch
            }

            // Shows the starting state, with the source, before the query starts.
            withContext(Dispatchers.Main) {
                // The source is passed along, and generateLogsSummary keeps it for this manual
                // run.
                showQueryStarting(this@CloudWatchAlarmViewModel, useSavedQueryLogGroups, querySource)
            }

            try {
                // Time range defaults to last hour if not set
                val endTime = dataState.value.endTimeMillis ?: awsClock.currentTimeMillis()
                // Example: end 10,000,000 ms gives start 6,400,000 ms, which is 6,400 s after the
                // conversion below.
                val startTime = dataState.value.startTimeMillis ?: (endTime - SIXTY_MINUTES_IN_MILLIS) // 1 hour ago
                // Integer division drops the milliseconds.
                val endTimeSeconds = endTime / MILLIS_PER_SECOND
                val startTimeSeconds = startTime / MILLIS_PER_SECOND

                // Track start
                logCWMetric(CloudWatchMetric(metric = EMFMetric("api_cw_alarms_query_start")))

                // Use saved query string if available, otherwise use generated
                val finalQueryText = if (useSavedQueryLogGroups && uiState.value.selectedSavedQueryId != null) {
                    // Looked up again here, so a selection changed in the meantime applies to the
                    // query text.
                    val savedQuery = uiState.value.savedQueries.find { it.queryDefinitionId == uiState.value.selectedSavedQueryId }
                    // A selected saved query supplies its own query string, and the generator text
                    // is used only when it has none.
                    savedQuery?.queryString ?: queryText
                } else {
                    queryText
                }

                // Start the CloudWatch Logs Insights query
                val result = cloudWatchLogsApi.startQuery(
                    credentials = credentials,
                    request = StartQueryRequest(
                        logGroupArns = logGroups,
                        startTime = startTimeSeconds,
                        endTime = endTimeSeconds,
                        queryString = finalQueryText
                    ),
                    region = regionId
                )

                // Extract queryId from the result
                val queryId = if (result.isSuccess) {
                    // Counted as a successful start before the id is read.
                    logCWMetric(CloudWatchMetric(metric = EMFMetric("api_cw_alarms_query_start_s")))
                    result.getOrNull()?.queryId
                } else {
                    logCWMetric(CloudWatchMetric(metric = EMFMetric("api_cw_alarms_query_start_f")))
                    null
                }

                // A failed start, or one without an id, shows the formatted AWS error or the
                // localized fallback.
                if (queryId == null) {
                    // JSON error bodies become "type: message".
                    val error = formatAwsErrorMessage(result.exceptionOrNull()?.message) ?: Strings.FAILED_TO_START_QUERY.localized()
                    withContext(Dispatchers.Main) {
                        setLogsQueryError(this@CloudWatchAlarmViewModel, error)
                    }
                    return@launch
                }

                // Setting the token makes any other run's poll loop stop at its next check.
                activeQueryId = queryId
                // Suspends until polling and the summary step are done.
                pollQueryAndGenerateSummary(queryId, credentials, regionId)

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Exceptions go to reportLogsQueryError on the main thread.
                    reportLogsQueryError(this@CloudWatchAlarmViewModel, e)
                }
            }
        }
    }

    /**
     * Fetches the fields of every selected log group at once; each pair holds the log group's ARN
     * and its fields, or null when that fetch failed (LogGroupFieldsFetcher logs the failure).
     */
    private suspend fun CoroutineScope.fetchLogGroupFields(
        selected: List<LogGroup>,
        credentials: ACMACredentials,
        region: String,
    ): List<Pair<String, List<LogGroupField>?>> =
        selected.map { logGroup ->
            async { LogGroupFieldsFetcher(logGroup, this@CloudWatchAlarmViewModel, credentials, region).invoke() }
        }.awaitAll()

    /**
     * Runs the related-logs query over the committed log groups; with autoSummarize the summary
     * is generated as for an automatic query. Nothing runs while no related log group is set.
     */
    private fun getRelatedLogsIfAvailable(autoSummarize: Boolean) {
        // Nothing runs without related log groups.
        if (dataState.value.relatedLogGroups.isNullOrEmpty()) return
        // autoSummarize decides whether the run is tagged AUTO_SUMMARY and clears the typed text.
        executeLogsQuery(autoSummarize)
    }

    /**
     * Loads the data points of one related metric over the alarm's current time window, keyed in
     * relatedMetricsData by CloudWatchUtils.generateMetricId, as the metric graph cards read them.
     */
    private suspend fun loadRelatedMetricData(metric: Metric) {
        // The id keys this metric's loading, data and error state in relatedMetricsData.
        val metricId = CloudWatchUtils.generateMetricId(metric)
        // Marks this metric as loading on the main thread.
        withContext(Dispatchers.Main) { relatedMetricDataLoading(metricId) }
        try {
            // Uses the alarm's current window. Without an end time it ends now.
            val endTime = dataState.value.endTimeMillis ?: awsClock.currentTimeMillis()
            // Without a start time it covers the hour before the end.
            val startTime = dataState.value.startTimeMillis ?: (endTime - 3_600_000L)
            // The chart period comes from the selected time frame: DAY_1 gives 300, and a CUSTOM
            // 2-day range also gives 300. Without a time frame it is the alarm's period, then 300.
            val period = dataState.value.selectedTimeFrame?.let { getIntervalForTimeRange(it, customTimeRangeSelectionState.value) } ?: dataState.value.alarm?.period ?: 300
            // A minimal alarm built only to carry this metric's dimensions, name, namespace,
            // period and statistic.
            val metricAlarm = KMPCWMetricAlarm(
                dimensions = metric.dimensions.map { KMPCWDimension(it.name, it.value) },
                metricName = metric.metricName,
                namespace = metric.namespace,
                period = period,
                statistic = metric.suggestedStats.firstOrNull(),
            )
            // Logged with source related_metric to tell it apart from alarm loads.
            logCWMetrics("api_get_metric_data", "source: related_metric")
            // With no suggested statistic the card is titled, and so charted, by the Average.
            val response = repository.getMetricData(metricAlarm, startTime, endTime, period, metric.suggestedStats.firstOrNull() ?: "Average")
            logCWMetrics("api_get_metric_data_s", "source: related_metric")
            // Only the first result series is charted.
            val result = response.metricDataResults.firstOrNull()
            // getOrNull gives 0f as the timestamp when one is missing, instead of throwing. No
            // result at all gives an empty list.
            val points = result?.values?.mapIndexed { index, value ->
                KMPChartPoint(result.timestamps?.getOrNull(index)?.toFloat() ?: 0f, value.toFloat())
            } ?: emptyList()
            // Stores the points under this metric's id on the main thread.
            withContext(Dispatchers.Main) { relatedMetricDataLoaded(points, metricId) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the job can end.
            throw e
        } catch (e: Exception) {
            // The failure is recorded under this metric's id, along with the metric itself.
            withContext(Dispatchers.Main) { relatedMetricDataFailed(e, metricId, metric) }
        }
    }
}
