package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model

import kotlinx.serialization.Serializable

/**
 * Stops the running query with this id.
 */
@Serializable
data class StopQueryRequest(
    val queryId: String,
)
