package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model

import kotlinx.serialization.Serializable

/**
 * The id of the started query, which getQueryResults and stopQuery take.
 */
@Serializable
data class StartQueryResponse(
    val queryId: String? = null,
)
