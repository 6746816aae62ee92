/*
 * Holds one alarm's details as flat values: text fields, a dimensions map, a list of alarm actions
 * and an enabled flag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

/**
 * Only state and description may be null; every other field must be given, though strings may be
 * empty.
 */
data class AlarmDetailsData(
    val name: String,
    val state: String?,
    val stateDetails: String,
    val description: String?,
    val threshold: String,
    val actionsEnabled: Boolean,
    val metricName: String,
    val namespace: String,
    val dimensions: Map<String, String>,
    val statistic: String,
    val period: String,
    val consecutivePeriods: String,
    val actionsInAlarm: List<String>,
)
