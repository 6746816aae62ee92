package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsDataState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

open class CloudWatchAlarmViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    open val dataStateFlow: MutableStateFlow<CloudWatchAlarmsDataState>,
) : ViewModel(), KoinComponent {
    fun loadMetricData(startTime: Long?, endTime: Long?, period: Int?, statistic: String) {
        viewModelScope.launch(ioDispatcher) {
            // With no alarm in state the coroutine ends here, so neither the started nor the
            // finished callback runs.
            val alarm = dataState.value.alarm ?: return@launch

            // The started, failed and finished callbacks run on Main, while the request itself
            // stays on ioDispatcher.
            withContext(Dispatchers.Main) {
                loadMetricDataStarted()
            }

            try {
                // Period falls back to the alarm, then to its first non-expression metric, then to 300 seconds
                val selectedPeriod =
                    period ?: alarm.period ?: alarm.metrics?.firstOrNull{ it.expression == null }?.metricStat?.period ?: 300
                // End time defaults to now from awsClock.
                val defaultEndTime = awsClock.currentTimeMillis()
                val finalEndTime = endTime ?: defaultEndTime
                // Start time is derived only when the caller gives none. For example, a period of
                // 60 from the first non-expression metric is used when both period arguments are
                // null.
                val finalStartTime =
                    startTime
                        ?: calculateStartTimeForPeriod(
                            selectedPeriod,
                            finalEndTime
                        )
                // Every field is copied from the alarm except metric name and namespace, which
                // come from the helper lookups.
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

                logCWMetrics(
                    "api_get_metric_data",
                    "source: alarm"
                )
                val response = repository.getMetricData(
                    metricAlarm,
                    finalStartTime,
                    finalEndTime,
                    selectedPeriod,
                    statistic
                )
                // The success event is logged only after getMetricData returns without throwing.
                logCWMetrics(
                    "api_get_metric_data_s",
                    "source: alarm"
                )
                // Map values to List<KMPChartPoint>
                val narrowedDataPoints = response.metricDataResults.firstOrNull()

                val values = narrowedDataPoints?.values
                // A missing timestamps list puts every point at x = 0f. A timestamps list shorter
                // than values throws here, which lands in the catch and is reported as a failure.
                val narrowedList = values?.mapIndexed { index, value ->
                    KMPChartPoint(
                        narrowedDataPoints.timestamps?.get(index)?.toFloat() ?: 0f,
                        value.toFloat()
                    )
                }?.toList()

                // Retry the compare-and-set until no other writer replaced the state between the
                // read and the write. copy() keeps every other field as it was.
                var success = false
                while (!success) {
                    val current = dataStateFlow.value
                    val updated = current.copy(
                        metricGraphData = narrowedList,
                        startTime = finalStartTime,
                        endTime = finalEndTime
                    )
                    success = dataStateFlow.compareAndSet(current, updated)
                }
            } catch (e: Exception) {
                logCWMetrics(
                    "api_get_metric_data_f",
                    "source: alarm, error: ${e.message}"
                )
                withContext(Dispatchers.Main) {
                    loadMetricDataFailed(e)
                }
            } finally {
                // This runs after both success and failure, so every loadMetricDataStarted is
                // paired with loadMetricDataFinished.
                withContext(Dispatchers.Main) {
                    loadMetricDataFinished()
                }
            }
        }
    }

    fun loadMetricDataForRelatedMetric(metric: Metric) {
        viewModelScope.launch(ioDispatcher) {
            loadRelatedMetricData(metric)
        }
    }

}
