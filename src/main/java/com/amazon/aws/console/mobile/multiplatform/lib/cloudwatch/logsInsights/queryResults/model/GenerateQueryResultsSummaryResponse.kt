package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model

import kotlinx.serialization.Serializable

/**
 * The generated summary; the key is snake_case on the wire.
 */
@Serializable
data class GenerateQueryResultsSummaryResponse(
    val summary_text: String? = null,
)
