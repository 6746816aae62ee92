/*
 * Serializable reply carrying a query's status, nested result fields, statistics and optional
 * metadata.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model

import kotlinx.serialization.Serializable

/**
 * Only status has no default, so decoding fails without it; other absent fields become null.
 */
@Serializable
data class GetQueryResultsResponse(
    val encryptionKey: String? = null,
    val queryLanguage: String? = null,
    val results: List<List<ResultField>>? = null,
    val statistics: QueryStatistics? = null,
    val status: String
)
