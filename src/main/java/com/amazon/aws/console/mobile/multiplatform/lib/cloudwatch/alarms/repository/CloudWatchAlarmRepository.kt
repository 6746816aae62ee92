package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.repository

import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.api.CloudWatchAlarmsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsType
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.DescribeAlarmsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWDimension
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWGetMetricDataResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetric
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricDataQuery
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricStat
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.MetricDataQuery
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.KeyAttributes
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListMetricsForEntityRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListMetricsForEntityResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.network.ExploreRelatedApi
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWDimension
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetric
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricDataQuery
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricStat
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import org.koin.core.component.KoinComponent

@OptIn(ExperimentalTime::class)
class CloudWatchAlarmRepository : KoinComponent {
    /**
     * Resolved from Koin on first use, so the Koin module must be loaded before the first request.
     */
    private val alarmsApi: CloudWatchAlarmsApi by lazy {
        getKoin().get<CloudWatchAlarmsApi>()
    }
    // Explore Related API client
    private val exploreRelatedApi = ExploreRelatedApi()

    /**
     * Resolved lazily. Each public call asks this manager for fresh credentials.
     */
    private val authenticationManager: KMPAuthenticationManagerInterface by lazy {
        getKoin().get<KMPAuthenticationManagerInterface>()
    }

    /**
     * The region is read at the time of each request, so a region switch applies to the next call.
     */
    private val regionManager: KMPRegionManagerInterface by lazy {
        getKoin().get<KMPRegionManagerInterface>()
    }

    /**
     * This formatter turns API epoch-second timestamps into the ISO strings stored on the models.
     */
    private val dateTimeFormatter = DateTimeFormatter()

    /**
     * Fetches alarms from the CloudWatch API with pagination support.
     *
     * @param type The type of alarms to fetch (All, OK, InAlarm, Insufficient).
     * @param offset The offset for pagination (starting point for results).
     * @param limit The maximum number of alarms to return.
     * @return A list of CWMetricAlarm objects representing the fetched alarms.
     * @throws NetworkException.Authentication if no credentials are available.
     */
    suspend fun getAlarms(
        type: CloudWatchAlarmsType,
        alarmArnFilter: String? = null,
        alarmNameFilter: String? = null,
        offset: Int = 0,
        limit: Int = 100,
        useCompleteFiltering: Boolean = false
    ): List<CWMetricAlarm> {
        // Get ACMA credentials
        val credentials = authenticationManager.getACMACredentialsForKMP()
            ?: throw NetworkException.Authentication("No credentials available")

        // The All type maps to null, so no StateValue is sent and alarms in every state are
        // returned.
        val stateValue = when (type) {
            CloudWatchAlarmsType.OK -> "OK"
            CloudWatchAlarmsType.InAlarm -> "ALARM"
            CloudWatchAlarmsType.Insufficient -> "INSUFFICIENT_DATA"
            CloudWatchAlarmsType.All -> null
        }
        
        // Check if we should use complete filtering or regular filtering
        if (useCompleteFiltering && (alarmArnFilter != null || alarmNameFilter != null)) {
            // Complete filtering applies only when a filter is given. Without a name or ARN
            // filter, the flag has no effect and the regular path is used.
            return getAllAlarmsWithCompleteFiltering(credentials, stateValue, alarmNameFilter, alarmArnFilter, offset, limit)
        } else {
            // The page token starts as null. The limit and offset are passed in the order
            // getAllAlarms declares them, which is limit first, then offset.
            return getAllAlarms(credentials, stateValue, alarmNameFilter, alarmArnFilter, null, limit, offset)
        }
    }

    /**
     * Fetches alarms for multiple types, merging and de-duplicating the results.
     *
     * @param types List of alarm types to fetch.
     * @param offset The offset for pagination.
     * @param limit The maximum number of alarms to return.
     * @return A list of CWMetricAlarm objects representing alarms of all specified types.
     */
    suspend fun getAlarmsForMultipleTypes(
        types: List<CloudWatchAlarmsType>,
        alarmArnFilter: String? = null,
        alarmNameFilter: String? = null,
        offset: Int = 0,
        limit: Int = 100
    ): List<CWMetricAlarm> {
        // An empty type list is treated like All. Any list that contains All also collapses to a
        // single unfiltered fetch, so the other types in that list are ignored.
        if (types.isEmpty() || types.contains(CloudWatchAlarmsType.All)) {
            // If All is included, just fetch all alarms
            return getAlarms(CloudWatchAlarmsType.All, alarmArnFilter, alarmNameFilter, offset, limit)
        }

        // Credentials are fetched once here and reused for every per-type request in the loop
        // below.
        val credentials = authenticationManager.getACMACredentialsForKMP()
            ?: throw NetworkException.Authentication("No credentials available")
        
        // Fetch alarms for each requested state
        val allAlarms = mutableListOf<CWMetricAlarm>()
        
        for (type in types) {
            val stateValue = when (type) {
                CloudWatchAlarmsType.OK -> "OK"
                CloudWatchAlarmsType.InAlarm -> "ALARM"
                CloudWatchAlarmsType.Insufficient -> "INSUFFICIENT_DATA"
                CloudWatchAlarmsType.All -> null
            }
            
            // Each type supplies up to offset + limit alarms, fetched in pages of limit. The
            // caller's offset is applied only after the merge. For example, with types OK and
            // ALARM, offset 10 and limit 20, each type supplies up to 30 alarms, and the result is
            // items 10 to 29 of the merged, sorted list.
            val alarmsForType = getAllAlarms(credentials, stateValue, alarmNameFilter, alarmArnFilter, null, offset + limit, 0, pageSize = limit)
            allAlarms.addAll(alarmsForType)
        }
        
        // Remove duplicates and sort by timestamp
        val uniqueAlarms = allAlarms.distinctBy { it.alarmArn ?: it.alarmName }
        // Newest state change comes first. An alarm with a missing or unparsable timestamp gets
        // 0L, so it sorts to the end instead of failing the whole call.
        val sortedAlarms = uniqueAlarms.sortedByDescending { 
            it.stateUpdatedTimestamp?.let { timestamp ->
                try {
                    Instant.parse(timestamp).toEpochMilliseconds()
                } catch (e: Exception) {
                    0L
                }
            } ?: 0L
        }
        
        // Apply offset and limit
        return sortedAlarms.drop(offset).take(limit)
    }

    /**
     * Pages through DescribeAlarms recursively and carries the results so far in
     * accumulatedAlarms. The first call must pass an empty accumulator and a null token.
     */
    private suspend fun getAllAlarms(
        credentials: ACMACredentials,
        stateValue: String?,
        alarmNameFilter: String?,
        alarmArnFilter: String?,
        nextToken: String?,
        limit: Int,
        offset: Int,
        accumulatedAlarms: List<CWMetricAlarm> = emptyList(),
        pageSize: Int = limit
    ): List<CWMetricAlarm> {
        // Build the request with the correct alarm types and filters
        val request = DescribeAlarmsRequest(
            alarmNamePrefix = null,
            alarmTypes = listOf("MetricAlarm", "CompositeAlarm"),
            stateValue = stateValue,
            maxRecords = pageSize,
            nextToken = nextToken,
            sortBy = "StateUpdatedTimestamp"
        )

        // API call
        val region = regionManager.getCurrentRegionForKMP()
        // getOrThrow rethrows any API failure, so a failure on a later page discards the pages
        // already collected.
        val response = alarmsApi.describeAlarms(credentials, request, region.id).getOrThrow()

        // Map metric alarms with client-side filtering
        val metricAlarms = response.metricAlarms
            .filter { alarm ->
                val matchesArnFilter = alarmArnFilter == null || 
                    alarm.alarmArn?.equals(alarmArnFilter, ignoreCase = true) == true
                // Both filters compare the whole value, ignoring case. A prefix or partial name
                // does not match, and an alarm with a null name never matches a non-null name
                // filter.
                val matchesNameFilter = alarmNameFilter == null || 
                    alarm.alarmName?.equals(alarmNameFilter, ignoreCase = true) == true
                
                // Filtering happens after each page arrives. The stop check below therefore counts
                // only matching alarms, which can take more pages when few alarms match.
                matchesArnFilter && matchesNameFilter
            }
            .map { alarm ->
                val actionsEnabled = alarm.actionsEnabled
                val alarmActions = alarm.alarmActions
                val alarmArn = alarm.alarmArn
                val alarmDescription = alarm.alarmDescription
                val alarmName = alarm.alarmName
                val comparisonOperator = alarm.comparisonOperator
                // A missing datapointsToAlarm defaults to 1, and a missing evaluationPeriods
                // defaults to 0.
                val datapointsToAlarm = alarm.datapointsToAlarm ?: 1
                val dimensions = alarm.dimensions.map { CWDimension(name = it.name, value = it.value) }
                val evaluationPeriods = alarm.evaluationPeriods ?: 0
                val insufficientDataActions = alarm.insufficientDataActions
                val metricName = alarm.metricName
                // Metric-math alarms carry their queries here. A query with no id gets an empty
                // id, and a stat with no metric name or statistic gets empty strings.
                val metricQueries = alarm.metrics
                    ?.map { metricAlarm ->
                        CWMetricDataQuery(
                            expression = metricAlarm.expression,
                            id = metricAlarm.id ?: "",
                            label = metricAlarm.label,
                            metricStat = metricAlarm.metricStat?.let { metricStat ->
                                CWMetricStat(
                                    metric = CWMetric(
                                        namespace = metricStat.metric?.namespace,
                                        metricName = metricStat.metric?.metricName ?: "",
                                        dimensions = metricStat.metric?.dimensions
                                            ?.map { CWDimension(it.name, it.value) }
                                    ),
                                    period = metricStat.period ?: DEFAULT_PERIOD,
                                    stat = metricStat.stat ?: ""
                                )
                            },
                            period = metricAlarm.period,
                            returnData = metricAlarm.returnData
                        )
                    }
                val namespace = alarm.namespace
                val okActions = alarm.okActions
                // A missing period falls back to DEFAULT_PERIOD, which is 3600 seconds, or one
                // hour.
                val period = alarm.period ?: DEFAULT_PERIOD
                val stateReason = alarm.stateReason
                val stateUpdatedTimestamp = alarm.stateUpdatedTimestamp?.let {
                    // The API timestamp is epoch seconds. It is converted to an ISO-8601 string so
                    // the sorts can parse it with Instant.parse.
                    dateTimeFormatter.convertSecondsToIsoString(it.toDouble())
                }
                // This shadows the stateValue parameter only inside this lambda. The recursive
                // call below still passes the requested state filter.
                val stateValue = alarm.stateValue
                val statistic = alarm.statistic
                val threshold = alarm.threshold?.toFloat()
                val treatMissingData = alarm.treatMissingData

                // The mapped CWMetricAlarm is built from the fields prepared above.
                CWMetricAlarm(
                    actionsEnabled = actionsEnabled,
                    alarmActions = alarmActions,
                    alarmArn = alarmArn,
                    alarmDescription = alarmDescription,
                    alarmName = alarmName,
                    comparisonOperator = comparisonOperator,
                    datapointsToAlarm = datapointsToAlarm,
                    dimensions = dimensions,
                    evaluationPeriods = evaluationPeriods,
                    insufficientDataActions = insufficientDataActions,
                    metricName = metricName,
                    metrics = metricQueries,
                    namespace = namespace,
                    okActions = okActions,
                    period = period,
                    stateReason = stateReason,
                    stateUpdatedTimestamp = stateUpdatedTimestamp,
                    stateValue = stateValue,
                    statistic = statistic,
                    threshold = threshold,
                    treatMissingData = treatMissingData
                )
            }

        // Process composite alarms with client-side filtering
        val compositeAlarms = response.compositeAlarms
            .filter { composite ->
                val matchesArnFilter = alarmArnFilter == null || 
                    composite.alarmArn?.equals(alarmArnFilter, ignoreCase = true) == true
                // Composite alarms use the same exact, case-insensitive matching as metric alarms.
                val matchesNameFilter = alarmNameFilter == null || 
                    composite.alarmName?.equals(alarmNameFilter, ignoreCase = true) == true
                
                // An alarm is kept only if it passes both the ARN filter and the name filter.
                matchesArnFilter && matchesNameFilter
            }
            .map { composite ->
                CWMetricAlarm(
                    actionsEnabled = composite.actionsEnabled,
                    alarmActions = composite.alarmActions,
                    alarmArn = composite.alarmArn,
                    alarmDescription = composite.alarmDescription,
                    alarmName = composite.alarmName,
                    alarmRule = composite.alarmRule,
                    insufficientDataActions = composite.insufficientDataActions,
                    okActions = composite.okActions,
                    stateReason = composite.stateReason,
                    stateUpdatedTimestamp = composite.stateUpdatedTimestamp?.let {
                        dateTimeFormatter.convertSecondsToIsoString(it.toDouble()) // Convert to ISO8601
                    },
                    stateValue = composite.stateValue
                )
            }

        // Combine results from this request
        val allResults = accumulatedAlarms + metricAlarms + compositeAlarms

        // If we have a next token and haven't collected enough data, fetch more
        return if (response.nextToken != null && allResults.size < (offset + limit)) {
            // Paging stops when there is no next token or when offset + limit results have been
            // collected. For example, offset 200 and limit 100 need 300 results. With MaxRecords
            // 100 and every alarm matching, that takes about three pages.
            getAllAlarms(credentials, stateValue, alarmNameFilter, alarmArnFilter, response.nextToken, limit, offset, allResults, pageSize)
        } else {
            // Sort all results by state updated timestamp
            val sortedResults = allResults.sortedByDescending { 
                // Results are sorted only once, after the last page, because the order across
                // pages is not merged otherwise.
                it.stateUpdatedTimestamp?.let { timestamp ->
                    try {
                        Instant.parse(timestamp).toEpochMilliseconds()
                    } catch (e: Exception) {
                        0L
                    }
                } ?: 0L
            }
            
            // Apply pagination if needed
            sortedResults.drop(offset).take(limit)
        }
    }

    /**
     * Fetches metric data for the given alarm.
     *
     * @param alarm The CloudWatch Metric Alarm.
     * @param startTime The start time in millis since epoch.
     * @param endTime The end time in millis since epoch.
     * @param period The period in seconds for data points (default 3600).
     * @param statistic The statistic to use, if provided.
     * @return KMPCWGetMetricDataResponse with data points.
     * @throws NetworkException.Authentication if no credentials are available.
     */
    suspend fun getMetricData(
        alarm: KMPCWMetricAlarm,
        startTime: Long,
        endTime: Long,
        period: Int = DEFAULT_PERIOD,
        statistic: String? = null
    ): KMPCWGetMetricDataResponse {
        // Get ACMA credentials
        val credentials = authenticationManager.getACMACredentialsForKMP()
            ?: throw NetworkException.Authentication("No credentials available")
        
        // Convert start and end time from millis to seconds.
        val startTimeInSeconds = startTime/MILLIS_TO_SECONDS
        // Integer division truncates toward zero. For example, 1999 ms becomes 1 s, so sub-second
        // precision is dropped.
        val endTimeInSeconds = endTime/MILLIS_TO_SECONDS

        // The period argument always overrides, because it defaults to 3600 when the caller gives
        // none.
        val payload = alarm.toCWGetMetricDataRequestPayload(
            startTime = startTimeInSeconds,
            endTime = endTimeInSeconds,
            statisticOverride = statistic,
            periodOverride = period
        )

        // Make API call
        val region = regionManager.getCurrentRegionForKMP()
        // Any API failure is rethrown to the caller.
        return alarmsApi.getMetricDataPoints(credentials, payload, region.id).getOrThrow()
    }

    /**
     * Fetches related metrics for a given set of key attributes.
     *
     * @param attributes The key attributes describing the entity.
     * @param nextToken Optional pagination token.
     * @param maxResults Optional maximum number of results.
     * @return ListMetricsForEntityResponse containing related metrics.
     * @throws NetworkException.Authentication if no credentials are available.
     */
    suspend fun getRelatedMetrics(
        attributes: KeyAttributes,
        nextToken: String? = null,
        maxResults: Int? = null
    ): ListMetricsForEntityResponse {
        // Get ACMA credentials
        val credentials = authenticationManager.getACMACredentialsForKMP()
            ?: throw NetworkException.Authentication("No credentials available")

        // A null token or null maxResults is passed through as is, leaving paging to the service
        // defaults.
        val request = ListMetricsForEntityRequest(
            KeyAttributes = attributes,
            NextToken = nextToken,
            MaxResults = maxResults
        )

        // API call
        val region = regionManager.getCurrentRegionForKMP()
        return exploreRelatedApi.listMetricsForEntity(credentials, request, region.id).getOrThrow()
    }

    /**
     * Fetches details of a specific CloudWatch Metric Alarm by its name using DescribeAlarms API.
     *
     * @param alarmName The name of the CloudWatch alarm.
     * @return KMPCWMetricAlarm object.
     * @throws NetworkException.Authentication if no credentials are available.
     * @throws IllegalStateException if the alarm is not found.
     */
    suspend fun describeAlarmByName(alarmName: String): KMPCWMetricAlarm? {
        // Get ACMA credentials
        val credentials = authenticationManager.getACMACredentialsForKMP()
            ?: throw NetworkException.Authentication("No credentials available")

        // The alarm name is sent as an exact name, not a prefix, and at most one record is
        // requested.
        val request = DescribeAlarmsRequest(
            alarmNames = listOf(alarmName),
            maxRecords = 1,
            sortBy = "StateUpdatedTimestamp"
        )

        // API call
        val region = regionManager.getCurrentRegionForKMP()
        val response = alarmsApi.describeAlarms(credentials, request, region.id).getOrThrow()
        // Only metricAlarms is checked, so a composite alarm with this name is reported as not
        // found.
        val alarm = response.metricAlarms.firstOrNull()

        // The function never returns null. A missing alarm throws IllegalStateException through
        // error().
        if (alarm == null) {
            error("Alarm not found")
        }

        return KMPCWMetricAlarm(
            actionsEnabled = alarm.actionsEnabled,
            alarmActions = alarm.alarmActions,
            alarmArn = alarm.alarmArn,
            alarmConfigurationUpdatedTimestamp = alarm.alarmConfigurationUpdatedTimestamp?.let {
                // Both timestamps are converted from epoch seconds to ISO-8601 strings.
                dateTimeFormatter.convertSecondsToIsoString(it.toDouble())
            },
            alarmDescription = alarm.alarmDescription,
            alarmName = alarm.alarmName,
            comparisonOperator = alarm.comparisonOperator,
            datapointsToAlarm = alarm.datapointsToAlarm,
            dimensions = alarm.dimensions.map { KMPCWDimension(name = it.name, value = it.value) },
            evaluateLowSampleCountPercentile = alarm.evaluateLowSampleCountPercentile,
            evaluationPeriods = alarm.evaluationPeriods,
            extendedStatistic = alarm.extendedStatistic,
            insufficientDataActions = alarm.insufficientDataActions,
            metricName = alarm.metricName,
            metrics = alarm.metrics?.map { toKMPCWMetricDataQuery(it) },
            namespace = alarm.namespace,
            okActions = alarm.okActions,
            period = alarm.period,
            stateReason = alarm.stateReason,
            stateReasonData = alarm.stateReasonData,
            stateUpdatedTimestamp = alarm.stateUpdatedTimestamp?.let {
                dateTimeFormatter.convertSecondsToIsoString(it.toDouble())
            },
            stateValue = alarm.stateValue,
            statistic = alarm.statistic,
            threshold = alarm.threshold?.toFloat(),
            treatMissingData = alarm.treatMissingData
        )
    }

    /**
     * Maps an API query into the KMP model. A missing id becomes an empty string, and a missing
     * stat period becomes DEFAULT_PERIOD.
     */
    private fun toKMPCWMetricDataQuery(query: MetricDataQuery): KMPCWMetricDataQuery {
        // Helper mapping function
        return KMPCWMetricDataQuery(
            expression = query.expression,
            id = query.id ?: "",
            label = query.label,
            metricStat = query.metricStat?.let { metricStat ->
                KMPCWMetricStat(
                    metric = KMPCWMetric(
                        namespace = metricStat.metric?.namespace,
                        metricName = metricStat.metric?.metricName ?: "",
                        dimensions = metricStat.metric?.dimensions?.map { dim ->
                            KMPCWDimension(dim.name, dim.value)
                        }
                    ),
                    period = metricStat.period ?: DEFAULT_PERIOD,
                    stat = metricStat.stat ?: ""
                )
            },
            period = query.period,
            returnData = query.returnData
        )
    }

    /**
     * Fetches without server-side filters and then matches a wider set of fields on the client.
     */
    private suspend fun getAllAlarmsWithCompleteFiltering(
        credentials: ACMACredentials,
        stateValue: String?,
        alarmNameFilter: String?,
        alarmArnFilter: String?,
        offset: Int,
        limit: Int
    ): List<CWMetricAlarm> {
        // Fetch alarms without name or ARN filters
        val allAlarms = mutableListOf<CWMetricAlarm>()
        
        // The fetch runs in pages of 100 until the pages run out, so every alarm is searched,
        // whatever offset and limit the caller passed.
        allAlarms.addAll(getAllAlarms(credentials, stateValue, null, null, null, Int.MAX_VALUE, 0, pageSize = 100))
        
        // Apply client-side filtering
        val filteredAlarms = allAlarms.filter { alarm ->
            val matchesArnFilter = alarmArnFilter == null || 
                alarm.alarmArn?.equals(alarmArnFilter, ignoreCase = true) == true ||
                alarm.namespace?.equals(alarmArnFilter, ignoreCase = true) == true
            // The name filter also matches a description that equals the filter, and the ARN
            // filter also matches a namespace that equals it. Both comparisons are exact and
            // ignore case.
            val matchesNameFilter = alarmNameFilter == null || 
                alarm.alarmName?.equals(alarmNameFilter, ignoreCase = true) == true ||
                alarm.alarmDescription?.equals(alarmNameFilter, ignoreCase = true) == true
            
            // Both filters must pass. A null filter always passes.
            matchesArnFilter && matchesNameFilter
        }
        
        // Sort by timestamp and apply offset/limit
        val sortedAlarms = filteredAlarms.sortedByDescending { 
            // As elsewhere, a missing or unparsable timestamp counts as 0L and sorts last.
            it.stateUpdatedTimestamp?.let { timestamp ->
                try {
                    Instant.parse(timestamp).toEpochMilliseconds()
                } catch (e: Exception) {
                    0L
                }
            } ?: 0L
        }
        
        // Offset and limit apply to the filtered list, so an offset past its end yields an empty
        // list.
        return sortedAlarms.drop(offset).take(limit)
    }

    companion object {
        private const val MILLIS_TO_SECONDS = 1000L
        /**
         * This is the fallback period in seconds, one hour, used when the API omits a period.
         */
        private const val DEFAULT_PERIOD = 3600
    }
}
