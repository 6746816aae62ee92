/*
 * Serializable result page of saved query definitions; both fields default to null when absent
 * from the decoded data.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model

import kotlinx.serialization.Serializable

@Serializable
data class DescribeQueryDefinitionsResponse(
    val nextToken: String? = null,
    val queryDefinitions: List<QueryDefinition>? = null,
)
