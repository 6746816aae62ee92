/*
 * Serializable saved query: name, id, language and text are required, while lastModified and
 * logGroupNames default to null when absent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.model.enums.QueryLanguage
import kotlinx.serialization.Serializable

@Serializable
data class QueryDefinition(
    val lastModified: Long? = null,
    val logGroupNames: List<String>? = null,
    val name: String,
    val queryDefinitionId: String,
    val queryLanguage: QueryLanguage,
    val queryString: String
)
