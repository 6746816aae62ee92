package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model

import kotlinx.serialization.Serializable

/**
 * Represents the request body for query generation.
 */
@Serializable
data class GenerateQueryRequest(
    val query_ask: String,
    val query_type: QueryType,
    val include_description: Boolean,
    val logs_insights: LogsInsights
)
