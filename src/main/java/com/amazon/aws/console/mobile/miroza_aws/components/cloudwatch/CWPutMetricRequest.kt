/*
 * Holds the settings of a CloudWatch metric alarm as a serializable value; only alarmName,
 * comparisonOperator and evaluationPeriods must be given, and every other field defaults to null.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import kotlinx.serialization.Serializable

/**
 * Fields left at their null default are left out of the encoded output unless the Json format sets
 * encodeDefaults.
 */
@Serializable
data class CWPutMetricRequest(
    val alarmName: String,
    val comparisonOperator: String,
    val thresholdMetricId: String? = null,
    val namespace: String? = null,
    val metricName: String? = null,
    val dimensions: List<CWDimension>? = null,
    val alarmActions: List<String>? = null,
    val datapointsToAlarm: Int? = null,
    val evaluationPeriods: Int,
    val period: Int? = null,
    val statistic: String? = null,
    val threshold: Float? = null,
    val alarmDescription: String? = null,
    val metrics: List<CWMetricDataQuery>? = null
)
