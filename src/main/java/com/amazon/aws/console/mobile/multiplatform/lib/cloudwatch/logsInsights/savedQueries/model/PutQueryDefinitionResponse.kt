/*
 * Wraps a single query definition id in a serializable value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model

import kotlinx.serialization.Serializable

@Serializable
data class PutQueryDefinitionResponse(
    val queryDefinitionId: String,
)
