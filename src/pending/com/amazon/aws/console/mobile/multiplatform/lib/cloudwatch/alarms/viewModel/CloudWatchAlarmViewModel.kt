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

open class CloudWatchAlarmViewModel(
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), KoinComponent {

    companion object {
        private const val SERVICE_CLOUDWATCH = "cloudwatch"
        private const val RESOURCE_TYPE_CLOUDWATCH_ALARM = "cloudwatch:alarm"
        private const val INITIAL_DELAY = 500L
        private const val UNKNOWN_PLACEHOLDER = "-"
        private const val DEFAULT_METRICS_PAGE_SIZE = 10

        // Alarm error messages
        const val EMPTY_QUERY_RESULTS_MESSAGE = "Query results were empty. Nothing to summarize."

        // S3 Alarm Constants
        private const val RESOURCE_TYPE_S3_BUCKET = "AWS::S3::Bucket"
        private const val DIMENSION_BUCKET_NAME = "BucketName"

        // Metric namespaces
        private const val NAMESPACE_AUTOSCALING = "AWS/AutoScaling"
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
        private const val SECONDS_PER_MINUTE = 60
        private const val MINUTES_PER_HOUR = 60
        private const val HOURS_PER_DAY = 24
        private const val DAYS_PER_WEEK = 7
        /**
         * A month is approximated as a fixed 30 days.
         */
        private const val DAYS_PER_MONTH = 30

        // Default time intervals for alarm metrics (in seconds)
        private const val INTERVAL_1_MINUTE = 1 * SECONDS_PER_MINUTE
        private const val INTERVAL_5_MINUTES = 5 * SECONDS_PER_MINUTE
        private const val INTERVAL_1_HOUR = 1 * MINUTES_PER_HOUR * SECONDS_PER_MINUTE
        private const val INTERVAL_1_DAY = 1 * HOURS_PER_DAY * MINUTES_PER_HOUR * SECONDS_PER_MINUTE

        // Default metric period (in seconds)
        private const val DEFAULT_PERIOD_SECONDS = 5 * SECONDS_PER_MINUTE // 5 minutes

        // Period thresholds for time frame selection (in seconds)
        private const val PERIOD_5_MINUTES = 5 * SECONDS_PER_MINUTE // 5 minutes
        /**
         * 3600 s; PERIOD_6_HOURS is 21600 s.
         */
        private const val PERIOD_1_HOUR = 1 * MINUTES_PER_HOUR * SECONDS_PER_MINUTE // 1 hour
        private const val PERIOD_6_HOURS = 6 * MINUTES_PER_HOUR * SECONDS_PER_MINUTE // 6 hours

        private const val DEFAULT_QUERY_STRING =
            "fields @timestamp, @message, @logStream, @log\n| sort @timestamp desc\n| limit 100"

        /**
         * 60 * 60 * 1000 = 3600000.
         */
        private const val SIXTY_MINUTES_IN_MILLIS = 3600000L // 60 minutes in milliseconds
        private const val DEFAULT_TIME_OFFSET_MILLIS = 8460000L

        private const val MAX_AVAILABLE_LOG_GROUPS = 500

        /**
         * Shares the region list with Logs Insights so both features are enabled in the same
         * regions.
         */
        private val ENABLED_REGIONS: List<String> = LogsInsightsViewModel.ENABLED_REGIONS
    }

    // Dependencies injected using Koin with lazy initialization and thread-safe mode
    private val repository: CloudWatchAlarmRepository by inject()
    /**
     * Created directly rather than injected, so each view model holds its own instance.
     */
    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter()
    private val awsClock: AWSClock by inject()
    private val json: Json by inject()
    private val regionManager: RegionManager by inject()
    private val shareManager = ShareManager()
    private val sharedUtilitiesDelegate: SharedUtilitiesDelegate by inject()
    private val acmaMetricService: AcmaMetricService by inject()
    private val identityService: IdentityService by inject()
    private val networkingInterceptor: NetworkingInterceptor by inject()
    private val authenticationManager: AuthenticationManager by inject()
    private val exploreRelatedApi: ExploreRelatedApi by inject()
    private val cloudWatchLogsApi: CloudWatchLogsApi by inject()
    private val recentResourceManager: RecentResourceManager by inject()
    private val serviceCatalogRepository: ServiceCatalogRepository by inject()

    // ARNs of the log groups that start out selected
    var preselectedLogGroupArns: Set<String> = emptySet()
        private set

    /**
     * Exposed as mutable and open so subclasses and callers can replace or update the data state;
     * dataState is the read-only view used internally.
     */
    open val dataStateFlow: MutableStateFlow<CloudWatchAlarmsDataState> =
        MutableStateFlow(CloudWatchAlarmsDataState())
    private val dataState = dataStateFlow.asStateFlow()

    private val _uiState: MutableStateFlow<CloudWatchAlarmsUIState> =
        MutableStateFlow(CloudWatchAlarmsUIState())
    open val uiState: StateFlow<CloudWatchAlarmsUIState> = _uiState.asStateFlow()

    /**
     * Starts as a relative range of the last 1 hour in UTC until the user picks another range.
     */
    private val _customTimeRangeSelectionState: MutableStateFlow<CustomTimeRangeSelectionState> =
        MutableStateFlow(
            CustomTimeRangeSelectionState(
                type = CustomTimeRangeType.RELATIVE,
                timeZone = TimeZoneType.UTC,
                relativeTimeRange =
                    RelativeTimeRange(
                        value = 1,
                        unit = RelativeTimeUnit.HOURS,
                    ),
            ),
        )
    val customTimeRangeSelectionState = _customTimeRangeSelectionState.asStateFlow()

    /**
     * Setter and getter for auto summarization are supplied from outside; the setter stays null
     * until then and the getter is a no-op, so calls before wiring do nothing.
     */
    private var setEnableAutoSummarization: ((Boolean, CloudWatchAlarmError?) -> Unit)? = null
    private var getEnableAutoSummarization: ((Boolean) -> Unit) -> Unit = {}

    /**
     * Tracks the running logs query so a new request can cancel or supersede it; activeQueryId
     * pairs with it to identify the query on the service side.
     */
    private var activeLogsQueryJob: Job? = null
    private var activeQueryId: String? = null
    private var permissionsController: lq.c? = null

    // Whether a related metrics fetch is in progress
    private var isLoadingRelatedMetrics = false

    // Alarm interaction performer
    private val alarmInteractionPerformer: xd.a_2 =
        object : xd.a_2 {}

    /**
     * Left null until navigation is wired; the parameters are passed positionally, so their order
     * must match the receiver.
     */
    private var navigateToLogsInsights: ((String, String, Long, Long, String, Boolean, Boolean) -> Unit)? = null

    private var openCloudWatchAlarmModifyModal: (() -> Unit) -> Unit = {}
    private var onTargetSelected: () -> Unit = {}
    private var onDeselectText: () -> Unit = {}
    /**
     * Defaults to never blocking navigation.
     */
    private var shouldBlockNavigation: () -> Boolean = { false }
    /**
     * Until replaced, opening a URL only prints it.
     */
    private var openUrlInAppBrowser: (url: String) -> Unit = {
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
        // Counts as already present only when a NumberOfObjects metric in AWS/S3 carries the
        // StorageType=AllStorageTypes dimension; a NumberOfObjects metric with another storage
        // type, or with null dimensions, does not count, so a second entry is added.
        val hasNumberOfObjectsMetric =
            metrics.any { metric ->
                metric.namespace == NAMESPACE_S3 &&
                    metric.metricName == "NumberOfObjects" &&
                    metric.dimensions?.any { dim ->
                        dim.name == "StorageType" && dim.value == "AllStorageTypes"
                    } == true
            }

        // Mutates the caller's list in place, so callers see the added metric without a return
        // value; calling twice with the same list adds it at most once.
        if (!hasNumberOfObjectsMetric) {
            metrics.add(
                Metric(
                    namespace = NAMESPACE_S3,
                    metricName = "NumberOfObjects",
                    dimensions =
                        listOf(
                            Dimension(name = DIMENSION_BUCKET_NAME, value = bucketName),
                            Dimension("StorageType", "AllStorageTypes"),
                        ),
                    statistics = listOf("Average"),
                ),
            )
            // totalMetrics is read after the add, so it includes the new metric.
            logCWMetrics(
                "CW-alarm-s3-number-of-objects-added",
                "bucketName: $bucketName, totalMetrics: ${metrics.size}",
            )
        } else {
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
        // The window widens with the period so a chart still holds enough data points: a period of
        // 21600 s (6 h) or more looks back 7 days (604800000 ms), one above 300 s looks back 1 day
        // (86400000 ms), and 300 s or less looks back 1 hour (3600000 ms).
        val timeRangeInMs =
            when {
                // The arithmetic is promoted to Long by MILLIS_PER_SECOND as the last factor; the
                // preceding Int product for 7 days is 604800, well inside Int range.
                period >= PERIOD_6_HOURS ->
                    7 * HOURS_PER_DAY * MINUTES_PER_HOUR * SECONDS_PER_MINUTE * MILLIS_PER_SECOND
                // Strictly greater: a period of exactly 300 s falls through to the 1-hour window,
                // matching determineDefaultTimeFrame.
                period > PERIOD_5_MINUTES ->
                    1 * HOURS_PER_DAY * MINUTES_PER_HOUR * SECONDS_PER_MINUTE * MILLIS_PER_SECOND
                else -> 1 * MINUTES_PER_HOUR * SECONDS_PER_MINUTE * MILLIS_PER_SECOND
            }
        // No lower bound is applied; an endTime smaller than the window gives a negative start
        // time.
        return endTime - timeRangeInMs
    }

    /**
     * A region-unavailable error is sticky: once set, later log errors must not replace it,
     * because it explains why summarization cannot run at all.
     */
    private fun canUpdateLogsError(): Boolean =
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

        // Thresholds mirror calculateStartTimeForPeriod, so the default time frame and the query
        // window agree for the same period: 21600 s gives WEEK_1, 600 s gives DAY_1, 300 s gives
        // HOUR_1.
        return when {
            // For alarms with a period of 6 hours or more, show 1-week history
            period >= PERIOD_6_HOURS -> TimeFrameSelection.WEEK_1
            // For alarms with a period above 5 minutes but below 6 hours, show 1-day history
            period > PERIOD_5_MINUTES -> TimeFrameSelection.DAY_1
            // For alarms with a period of 5 minutes or less, show 1-hour history
            else -> TimeFrameSelection.HOUR_1
        }
    }

}
