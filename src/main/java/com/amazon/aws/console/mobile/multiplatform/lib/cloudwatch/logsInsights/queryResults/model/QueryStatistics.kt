package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model

import kotlinx.serialization.Serializable

/**
 * How much a query scanned and matched so far.
 */
@Serializable
data class QueryStatistics(
    val bytesScanned: Double? = null,
    val estimatedBytesSkipped: Double? = null,
    val estimatedRecordsSkipped: Double? = null,
    val logGroupsScanned: Double? = null,
    val recordsMatched: Double? = null,
    val recordsScanned: Double? = null,
)
