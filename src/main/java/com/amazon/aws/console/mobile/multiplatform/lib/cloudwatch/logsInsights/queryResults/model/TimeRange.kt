/*
 * Serializable pair of start and end times, each held as a Long.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeRange(val startTime: Long, val endTime: Long)
