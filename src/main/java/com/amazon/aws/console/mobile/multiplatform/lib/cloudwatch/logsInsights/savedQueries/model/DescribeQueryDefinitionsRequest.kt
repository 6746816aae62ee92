/*
 * Serializable request for listing saved query definitions, with optional page size, page token,
 * name pattern and query language. Every field defaults to null, and nextToken is mutable so it
 * can be reassigned between page requests.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.model.enums.QueryLanguage
import kotlinx.serialization.Serializable

@Serializable
data class DescribeQueryDefinitionsRequest(
    val maxResults: Int? = null,
    var nextToken: String? = null,
    val queryDefinitionNamePattern: String? = null,
    val queryLanguage: QueryLanguage? = null,
)
