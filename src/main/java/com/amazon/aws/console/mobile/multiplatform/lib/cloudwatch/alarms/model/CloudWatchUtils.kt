/*
 * Turns CloudWatch alarm and metric data into short display strings and identifiers.
 * thresholdDetails classifies an alarm through AlarmType, builds a threshold phrase for that type
 * with comparisonOperator and getBandWidth, then appends a duration formatted by period.
 * findVaryingDimension and generateMetricId work on metric dimensions, and getNamespaceForLogging
 * folds non-AWS namespaces into one label. The object holds only constants and keeps no mutable
 * state.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import app.alarm.AlarmType
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Dimension
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * cloud watch specific utilities
 */
object CloudWatchUtils {
    private const val AWS_PREFIX = "AWS/"
    private const val CUSTOM_NAMESPACE = "Custom namespace"
    const val CUSTOM_METRIC = "Custom metric"
    const val SERVICE_NAME = "CloudWatch"

    /**
     * Known operator names become symbols or localized phrases; any other value, including an
     * empty one, is returned unchanged.
     */
    private fun comparisonOperator(data: String): String =
        when(data) {
            "GreaterThanOrEqualToThreshold" -> ">="
            "LessThanThreshold" -> "<"
            "GreaterThanThreshold" -> ">"
            "LessThanLowerOrGreaterThanUpperThreshold" -> Strings.IS_OUTSIDE_THE_BAND.localized()
            "LessThanLowerThreshold" -> "< ${Strings.THRESHOLD.localized()}"
            "LessThanOrEqualToThreshold" -> "<="
            "GreaterThanUpperThreshold" -> "> ${Strings.THRESHOLD.localized()}"
            else -> data
        }

    /**
     * Needs at least two metrics, and returns the first dimension name, in first-seen order, whose
     * values differ across them. For example, InstanceId=a and InstanceId=b give "InstanceId".
     * Metrics lacking that dimension are dropped by mapNotNull, so a dimension present on only one
     * metric never counts as varying.
     */
    fun findVaryingDimension(metrics: List<Metric>): String? {
        if (metrics.size > 1) {
            val allDimensionNames =
                metrics.flatMap { metric -> metric.dimensions.map { it.name } }

                for (name in allDimensionNames.toSet()) {
                    val values = metrics.mapNotNull { metric ->
                        metric.dimensions.find { it.name == name }?.value
                    }
                    if (values.toSet().size > 1) {
                        return name
                    }

                }

        }

        return null

    }

    fun generateMetricId(metric: Metric): String {
        // Sorting by name makes the id independent of dimension order. For example, namespace
        // "AWS/EC2", metric "CPUUtilization" and dimensions B=2, A=1 give
        // "AWS/EC2/CPUUtilization/A=1,B=2".
        val concatenatedValues = metric.dimensions.sortedBy { it.name }.joinToString(",") { "${it.name}=${it.value}" }
        return "${metric.namespace}/${metric.metricName}/$concatenatedValues"
    }

    fun getBandWidth(alarm: KMPCWMetricAlarm): String? {
        // Captures the number between a comma and the closing parenthesis, e.g.
        // "ANOMALY_DETECTION_BAND(m1, 2.5)" gives "2.5"; without a width argument, e.g.
        // "ANOMALY_DETECTION_BAND(m1)", there is no match.
        val regex = Regex(",\\s*(\\d*\\.?\\d*)\\)")
        // Only the first metric carrying an expression is searched; with no such metric the regex
        // finds no match and null is returned.
        val expression = alarm.metrics?.find { it.expression != null }?.expression ?: ""
        return regex.find(expression)?.groups?.get(1)?.value
    }

    /**
     * A null namespace, or any namespace not starting with "AWS/", is reported as the shared
     * custom label.
     */
    fun getNamespaceForLogging(namespace: String?): String =
        when {
            namespace != null && namespace.startsWith(AWS_PREFIX) -> namespace
            else -> CUSTOM_NAMESPACE
        }

    private const val SECONDS_IN_A_WEEK = 604800 // 7 * 24 * 3600
    private const val SECONDS_IN_A_DAY = 86400   // 24 * 3600
    private const val SECONDS_IN_A_HOUR = 3600

    /**
     * Picks the largest unit the period reaches and truncates with integer division. For example,
     * 7200 gives 2 hours and 90 gives 1 minute, because the remaining 30 seconds are dropped.
     * Values under 60 stay in seconds and always use the plural key.
     */
    fun period(period: Int): String =
        if (period >= SECONDS_IN_A_WEEK) {
            val weeks = period / SECONDS_IN_A_WEEK
            "$weeks ${(if (weeks == 1) Strings.WEEK else Strings.WEEKS).localized()}"
        } else if (period >= SECONDS_IN_A_DAY) {
            val days = period / SECONDS_IN_A_DAY
            "$days ${(if (days == 1) Strings.DAY else Strings.DAYS).localized()}"
        } else if (period >= SECONDS_IN_A_HOUR) {
            val hours = period / SECONDS_IN_A_HOUR
            "$hours ${(if (hours == 1) Strings.HOUR else Strings.HOURS).localized()}"
        } else if (period >= 60) {
            val minutes = period / 60
            "$minutes ${(if (minutes == 1) Strings.MINUTE else Strings.MINUTES).localized()}"
        } else {
            "$period ${Strings.SECONDS.localized()}"
        }

    fun thresholdDetails(alarm: KMPCWMetricAlarm): String? {
        // The alarm type is chosen from two flags: whether a threshold is set and whether any
        // metric has an expression.
        val alarmType =
            AlarmType.getAlarmType(
                alarm.threshold != null,
                !alarm.metrics.isNullOrEmpty() && alarm.metrics!!.any { it.expression != null }
            )

        // Falls back to the first non-expression metric's period, then to 300 seconds
        val alarmPeriod = alarm.period ?: (alarm.metrics?.find { it.expression == null }?.metricStat?.period ?: 300)

        val thresholdText = when (alarmType) {
            AlarmType.Static -> {
                val metricName = alarm.metricName
                    ?: alarm.metrics?.firstOrNull { it.metricStat != null }?.metricStat?.metric?.metricName ?: ""
                val op = alarm.comparisonOperator ?: ""
                "$metricName ${comparisonOperator(op)} ${alarm.threshold}"
            }

            AlarmType.Math -> {
                val metricName = alarm.metrics?.firstOrNull()?.label ?: ""
                val op = alarm.comparisonOperator ?: ""
                "$metricName  ${comparisonOperator(op)} ${alarm.threshold}"
            }

            AlarmType.Anomaly -> {
                val metricName = alarm.metrics?.firstOrNull()?.metricStat?.metric?.metricName ?: ""
                val op = alarm.comparisonOperator ?: ""
                val anomalyText = Strings.WIDTH.localized()
                "$metricName ${comparisonOperator(op)} ($anomalyText: ${getBandWidth(alarm) ?: ""})"
            }

            AlarmType.Unknown -> ""
        }

        // An Unknown type, or any type whose phrase is blank, is shown as "-".
        if (thresholdText.isBlank()) {
            return "-"
        }

        // If datapointsToAlarm, evaluationPeriods or the period is zero or negative, only the "for
        // <duration>" form is built. Otherwise the datapoint count is also added. For example,
        // period 300, evaluationPeriods 3 and datapointsToAlarm 2 give "for 2 datapoints within 15
        // minutes", since 900 seconds is 15 minutes.
        return if ((alarm.datapointsToAlarm ?: 1) <= 0 || ((alarm.evaluationPeriods) ?: 1) <= 0 || alarmPeriod <= 0) {
            val key = Strings.FOR.localized()
            val totalPeriod = alarmPeriod * (alarm.evaluationPeriods ?: 1)
            "$thresholdText $key ${period(totalPeriod)}"
        } else {

            val exceptKey = Strings.FOR.localized()
            // This count is datapointsToAlarm, falling back to evaluationPeriods when it is missing.
            val exceptDataPoints = (alarm.datapointsToAlarm ?: alarm.evaluationPeriods ?: 1)
            val datapointsKey = Strings.DATAPOINTS.localized()
            val withinKey = Strings.WITHIN.localized()
            val totalPeriod = alarmPeriod * (alarm.evaluationPeriods ?: 1)
            "$thresholdText $exceptKey $exceptDataPoints $datapointsKey $withinKey ${period(totalPeriod)}"
        }

    }

}
