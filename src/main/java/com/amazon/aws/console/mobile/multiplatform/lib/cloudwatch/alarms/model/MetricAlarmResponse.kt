/*
 * Describes one metric alarm as decoded by kotlinx.serialization: each PascalCase key in the input
 * maps to a camelCase property through its SerialName. Every property has a default, so a key left
 * out of the input gets that default instead of failing the decode. Timestamps are held as Double
 * values, and the alarm's dimensions and metric queries are nested serializable types.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Most properties default to null when their key is absent, but the three action lists and
 * dimensions default to an empty list, and actionsEnabled defaults to true. So a missing
 * "ActionsEnabled" key reads as enabled. Metrics is nullable, so a missing key gives null rather
 * than an empty list.
 */
@Serializable
data class MetricAlarmResponse(
    @SerialName("AlarmName") val alarmName: String? = null,
    @SerialName("AlarmArn") val alarmArn: String? = null,
    @SerialName("AlarmConfigurationUpdatedTimestamp")
    val alarmConfigurationUpdatedTimestamp: Double? = null,
    @SerialName("ActionsEnabled") val actionsEnabled: Boolean = true,
    @SerialName("OKActions") val okActions: List<String> = emptyList(),
    @SerialName("AlarmActions") val alarmActions: List<String> = emptyList(),
    @SerialName("InsufficientDataActions") val insufficientDataActions: List<String> = emptyList(),
    @SerialName("StateValue") val stateValue: String? = null,
    @SerialName("StateReason") val stateReason: String? = null,
    @SerialName("StateReasonData") val stateReasonData: String? = null,
    @SerialName("StateUpdatedTimestamp") val stateUpdatedTimestamp: Double? = null,
    @SerialName("MetricName") val metricName: String? = null,
    @SerialName("Namespace") val namespace: String? = null,
    @SerialName("Statistic") val statistic: String? = null,
    @SerialName("Dimensions") val dimensions: List<MetricDimension> = emptyList(),
    @SerialName("Period") val period: Int? = null,
    @SerialName("EvaluationPeriods") val evaluationPeriods: Int? = null,
    @SerialName("DatapointsToAlarm") val datapointsToAlarm: Int? = null,
    @SerialName("Threshold") val threshold: Double? = null,
    @SerialName("ComparisonOperator") val comparisonOperator: String? = null,
    @SerialName("TreatMissingData") val treatMissingData: String? = null,
    @SerialName("StateTransitionedTimestamp") val stateTransitionedTimestamp: Double? = null,
    @SerialName("AlarmDescription") val alarmDescription: String? = null,
    @SerialName("ExtendedStatistic") val extendedStatistic: String? = null,
    @SerialName("Metrics") val metrics: List<MetricDataQuery>? = null,
    @SerialName("ThresholdMetricId") val thresholdMetricId: String? = null,
    @SerialName("EvaluateLowSampleCountPercentile") val evaluateLowSampleCountPercentile: String? = null,
)
