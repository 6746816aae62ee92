/*
 * Serializable error pairing a code and message with the query definition name it concerns; all
 * three fields are required.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryDefinitionError(
    val errorCode: String,
    val errorMessage: String,
    val queryDefinitionName: String
)
