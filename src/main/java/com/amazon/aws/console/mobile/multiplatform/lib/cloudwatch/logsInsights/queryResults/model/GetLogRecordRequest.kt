package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model

import kotlinx.serialization.Serializable

/**
 * Fetches the whole log record that a result row's @ptr field points at.
 */
@Serializable
data class GetLogRecordRequest(
    val logRecordPointer: String,
)
