package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model

import kotlinx.serialization.Serializable

/**
 * Represents the time range for Logs Insights query.
 */
@Serializable
data class ExplicitTimeRange(
    val start_time: Long,
    val end_time: Long
)
