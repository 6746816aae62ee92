/*
 * Serializable result of stopping a query, holding only a success flag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model

import kotlinx.serialization.Serializable

@Serializable
data class StopQueryResponse(
    val success: Boolean,
)
