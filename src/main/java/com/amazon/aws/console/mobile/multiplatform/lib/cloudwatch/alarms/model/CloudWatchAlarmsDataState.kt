/*
 * Holds the state of one CloudWatch alarm's detail view: the alarm, chart points, time range,
 * loading and error flags, and the related entity, logs and metrics. Two computed properties read
 * from the alarm. getAlarmDetails flattens the alarm into an AlarmDetailsData. When the alarm's
 * own metric fields are null, it takes them from the first entry of alarm.metrics that has no
 * expression.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Entity
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.LogGroupItem
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroupField
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric

/**
 * Every field has a default, so an empty state can be built and later states made with the data
 * class copy.
 */
data class CloudWatchAlarmsDataState(
    val alarm: KMPCWMetricAlarm? = null,
    val chartPoints: List<KMPChartPoint>? = null,
    val selectedTimeFrame: TimeFrameSelection? = null,
    val startTimeMillis: Long? = null,
    val endTimeMillis: Long? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val relatedEntity: Entity? = null,
    val relatedEntityError: String? = null,
    val relatedEntityNotFound: Boolean = false,
    val relatedLogGroups: List<LogGroupItem>? = null,
    val logGroupFields: Map<String, List<LogGroupField>>? = null,
    val relatedMetrics: List<Metric>? = null,
    val relatedMetricsData: Map<String, MetricDataState>? = null,
    val relatedMetricsNextToken: String? = null,
    val hasMoreRelatedMetrics: Boolean = false,
    val relatedMetricsCachedTimeRangeKey: Any? = null,
    // Related logs: tags per log group, the log groups to choose from and the chosen names
    val logGroupTags: Map<String, Map<String, String>> = emptyMap(),
    val showLogGroupSelection: Boolean = false,
    val availableLogGroups: List<LogGroup> = emptyList(),
    val selectedLogGroupNames: Map<String, String> = emptyMap(),
) {

    /**
     * Recomputed on each read; null when there is no alarm.
     */
    val thresholdMessage: String?
        get() = alarm?.let { CloudWatchUtils.thresholdDetails(alarm = it) }

    /**
     * Uses the same metric-name fallback as getAlarmDetails, ending in an empty string when
     * neither source has a name.
     */
    val dataLabel: String
        get() = alarm?.metricName
            ?: alarm?.metrics?.firstOrNull { it.expression == null }?.metricStat?.metric?.metricName
            ?: ""

    fun getAlarmDetails(): AlarmDetailsData? {
        // Returns null when alarm is null. Otherwise each missing text field becomes an empty
        // string rather than null.
        return alarm?.let { alarm ->
            // Get metric info either from direct fields or from metrics array
            val metricName = alarm.metricName 
                ?: alarm.metrics?.firstOrNull { it.expression == null }?.metricStat?.metric?.metricName 
                ?: ""
            
            val namespace = alarm.namespace 
                ?: alarm.metrics?.firstOrNull { it.expression == null }?.metricStat?.metric?.namespace 
                ?: ""
            
            // associate keeps the last value when a dimension name repeats.
            val dimensions = alarm.dimensions?.associate { dimension ->
                dimension.name to dimension.value
            } ?: emptyMap()
            
            val statistic = alarm.statistic 
                ?: alarm.metrics?.firstOrNull { it.expression == null }?.metricStat?.stat 
                ?: ""
            
            // With no period from either source, 300 seconds is used, which formatPeriod shows as
            // "5 minutes".
            val period = alarm.period 
                ?: alarm.metrics?.firstOrNull { it.expression == null }?.metricStat?.period 
                ?: 300 // Default 5 minutes
            
            val periodText = formatPeriod(period)
            
            // The threshold comes from thresholdMessage, which reads the same alarm. A missing
            // evaluationPeriods is shown as "1".
            AlarmDetailsData(
                name = alarm.alarmName ?: "",
                state = alarm.stateValue ?: "",
                stateDetails = alarm.stateReason ?: "",
                description = alarm.alarmDescription,
                threshold = thresholdMessage ?: "",
                actionsEnabled = alarm.actionsEnabled ?: false,
                metricName = metricName,
                namespace = namespace,
                dimensions = dimensions,
                statistic = statistic,
                period = periodText,
                consecutivePeriods = "${alarm.evaluationPeriods ?: 1}",
                actionsInAlarm = alarm.alarmActions ?: emptyList(),
            )
        }
    }

    /**
     * Integer division drops the remainder, so only the largest whole unit is shown. For example,
     * 7200 gives "2 hours", 3660 gives "1 hour", 90 gives "1 minute" and 45 gives "45 seconds".
     */
    private fun formatPeriod(seconds: Int): String {
        return when {
            seconds >= 3600 -> {
                val hours = seconds / 3600
                "$hours ${(if (hours > 1) Strings.HOURS else Strings.HOUR).localized()}"
            }
            seconds >= 60 -> {
                val minutes = seconds / 60
                "$minutes ${(if (minutes > 1) Strings.MINUTES else Strings.MINUTE).localized()}"
            }
            else -> "$seconds ${Strings.SECONDS.localized()}"
        }
    }
}
