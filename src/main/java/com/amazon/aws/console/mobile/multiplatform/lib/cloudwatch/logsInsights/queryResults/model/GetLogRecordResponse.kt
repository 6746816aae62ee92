/*
 * Serializable reply holding one log record as a flat string-to-string map.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model

import kotlinx.serialization.Serializable

@Serializable
data class GetLogRecordResponse(
    val logRecord: Map<String, String>
)
