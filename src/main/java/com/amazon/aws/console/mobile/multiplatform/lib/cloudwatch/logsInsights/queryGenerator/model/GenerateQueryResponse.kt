/*
 * Serializable reply carrying a generated query, its description and request id; the time range
 * may be absent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model

import kotlinx.serialization.Serializable

@Serializable
data class GenerateQueryResponse(
   val request_id: String,
   val query_string: String,
   val description: String,
   val query_time_range: QueryTimeRange? = null
)
