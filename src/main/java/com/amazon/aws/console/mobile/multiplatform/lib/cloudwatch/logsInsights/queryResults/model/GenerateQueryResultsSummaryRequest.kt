package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model

import kotlinx.serialization.Serializable

/**
 * Asks for a plain-language summary of the results of the query with this id.
 */
@Serializable
data class GenerateQueryResultsSummaryRequest(
    val queryId: String,
)
