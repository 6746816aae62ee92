/*
 * Serializable request body naming the query whose results should be fetched.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model

import kotlinx.serialization.Serializable

@Serializable
data class GetQueryResultsRequest(
    val queryId: String
)
