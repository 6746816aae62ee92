/*
 * Pairs the chosen alarm type with a set of extra filter strings, compared by value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsType

data class FilterSelection(
    val alarmType: CloudWatchAlarmsType,
    val multipleFilters: Set<String>,
)
