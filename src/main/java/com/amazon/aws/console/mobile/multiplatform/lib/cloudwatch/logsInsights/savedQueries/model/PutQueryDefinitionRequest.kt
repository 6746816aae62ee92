/*
 * Holds a named query string, its definition id, and optional log groups and client token as one
 * serializable value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.model.enums.QueryLanguage
import kotlinx.serialization.Serializable

/**
 * Constructor arguments left out default to null, except queryLanguage, which defaults to CWLI.
 */
@Serializable
data class PutQueryDefinitionRequest(
    val name: String,
    val queryString: String,
    val queryDefinitionId: String,
    val logGroupNames: List<String>? = null,
    val queryLanguage: QueryLanguage = QueryLanguage.CWLI,
    val clientToken: String? = null,
)
