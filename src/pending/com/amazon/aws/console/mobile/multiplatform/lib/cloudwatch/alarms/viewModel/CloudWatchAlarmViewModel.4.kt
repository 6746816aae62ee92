package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.repository.CloudWatchAlarmRepository
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.DescribeLogGroupsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SharedUtilitiesDelegate

import java.util.concurrent.CancellationException

open class CloudWatchAlarmViewModel :
    ViewModel(),
    pw.a_2 {
    private val ioDispatcher = Dispatchers.IO
    private val repository: CloudWatchAlarmRepository by
        lazy {
            CloudWatchAlarmRepository()
        }
    private val sharedUtilitiesDelegate: SharedUtilitiesDelegate by
        lazy {
            SharedUtilitiesDelegate()
        }
    private val identityService: IdentityServiceDelegate by lazy { IdentityServiceDelegate() }
    private val networkingInterceptor: KMPNetworkingInterceptorDelegate by lazy {
        KMPNetworkingInterceptorDelegate()
    }

    private val recentResourceManager: RecentResourceManager by lazy {
        RecentResourceManager()
    }

    private val serviceCatalogRepository: ServiceCatalogRepository by
        lazy { ServiceCatalogRepository() }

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
        return when (selectedTimeFrame) {
            TimeFrameSelection.MINUTE_1 -> 60 // Default interval for time ranges of 1 minute
            TimeFrameSelection.MINUTE_30 -> 60 // Default interval for time ranges of 30 minutes
            TimeFrameSelection.HOUR_1 -> 60 // Default interval for time ranges of 1 hour
            TimeFrameSelection.HOUR_3 -> 60 // Default interval for time ranges of 3 hours
            TimeFrameSelection.HOUR_12 -> 300 // Default interval for time ranges of 12 hours
            TimeFrameSelection.DAY_1 -> 300 // Default interval for time ranges of 1 day
            TimeFrameSelection.DAY_3 -> 300 // Default interval for time ranges of 3 days
            TimeFrameSelection.WEEK_1 -> 3600 // Default interval for time ranges of 1 week
            TimeFrameSelection.CUSTOM -> {
                // For custom time ranges, calculate based on the duration
                customTimeRangeState?.let { state ->
                    val durationMillis =
                        when (state.segmentType) {
                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType.RELATIVE -> {
                                state.relativeTimeRange?.let { relativeRange ->
                                    // Seconds per unit
                                    val timeUnitMultiplier =
                                        when (relativeRange.timeUnit) {
                                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit.MINUTES -> 60
                                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit.HOURS -> 3600
                                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit.DAYS -> 86400
                                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit.WEEKS -> 604800
                                            // A month is counted as 30 days, 30 * 86400 seconds.
                                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit.MONTHS -> 2592000
                                        }
                                    // The multiplication is done in the type of timeValue before
                                    // widening to Long. For example, 2 HOURS gives 1000L * 7200 =
                                    // 7,200,000 ms.
                                    1000L * (relativeRange.timeValue * timeUnitMultiplier)
                                } ?: 0L
                            }

                            com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType.ABSOLUTE -> {
                                try {
                                    // For absolute time ranges, calculate the duration
                                    val absoluteState = state.absoluteTimeRange
                                    val epochPair =
                                        absoluteState.calculateEpochTimeRange(state.timeZone)
                                    // The duration is end minus start in epoch milliseconds. A
                                    // reversed range gives a negative value, which falls into the
                                    // 60-second bucket.
                                    epochPair.second - epochPair.first
                                } catch (e: Exception) {
                                    0L
                                }
                            }
                        }

                    // Adjust interval based on duration
                    val hours = durationMillis / (3600 * 1000)
                    // The same buckets as the preset ranges: 72 hours is 3 days, and longer
                    // ranges, such as 1 week, map to 3600.
                    when {
                        hours <= 3 -> 60 // Default interval for ranges up to 3 hours
                        hours <= 72 -> 300 // Default interval for ranges up to 3 days
                        else -> 3600 // Default interval for ranges longer than 3 days
                    }
                } ?: 300 // Default interval for custom ranges

            }
        }
    }

    /**
     * Falls back to the first metric with no expression, since expression entries have no metric
     * of their own. The result is empty when neither source has a name.
     */
    private fun getMetricNameFromAlarm(alarm: KMPCWMetricAlarm): String =
        alarm.metricName
            ?: alarm.metrics
                ?.find { it.expression == null }
                ?.metricStat
                ?.metric
                ?.metricName
            ?: ""

    /**
     * Namespace uses the same fallback as the metric name, so both values come from the same
     * metric entry.
     */
    private fun getNamespaceFromAlarm(alarm: KMPCWMetricAlarm): String =
        alarm.namespace
            ?: alarm.metrics
                ?.find { it.expression == null }
                ?.metricStat
                ?.metric
                ?.namespace
            ?: ""
    private fun loadAvailableLogGroupsForSelection() {
        viewModelScope.launch(ioDispatcher) {
            // Without credentials the coroutine returns before the reset, so the current selection
            // is left unchanged.
            var credentials = authenticationManager.getACMACredentialsForKMP() ?: return@launch
            var currentRegionForKMP = regionManager.getCurrentRegionForKMP()
            var region = currentRegionForKMP.id
            var paginationToken: String? = null
            var availableLogGroups = mutableListOf<LogGroup>()

            // The old selection is reset on Main before the first request, so earlier results are
            // cleared even if the fetch then fails.
            withContext(Dispatchers.Main) {
                resetLogGroupSelection()
            }
            try {
                // Fetch pages until there are no more or 500 log groups have been collected
                do {
                    val describeLogGroupsRequest =
                        DescribeLogGroupsRequest(
                            nextToken = paginationToken
                        )
                    var describeLogGroupsResponse =
                        cloudWatchLogsApi.describeLogGroups(
                            credentials,
                            describeLogGroupsRequest,
                            region
                        ).getOrThrow()
                    describeLogGroupsResponse.logGroups?.let {
                        availableLogGroups.addAll(it)
                    }
                    paginationToken = describeLogGroupsResponse.nextToken
                    // The selection is updated after every page, so the list grows page by page
                    // instead of appearing only at the end.
                    withContext(Dispatchers.Main) {
                        updateLogGroupSelection(availableLogGroups)
                    }
                } while (paginationToken != null && availableLogGroups.size < 500)
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                logCWMetrics("CW-alarm-describe-log-groups-error", e.message)
                withContext(Dispatchers.Main) {
                    showLogGroupsError(e)
                }
            } finally {
                // NonCancellable lets this Main-thread call run even when the coroutine is being
                // cancelled, so the selection is always finished once started.
                withContext(NonCancellable + Dispatchers.Main) {
                    finishLogGroupSelection()
                }
            }
        }
    }
}
