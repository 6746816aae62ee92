/*
 * Sealed exceptions for query-definition failures, so callers can match each case exhaustively.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries

import io.ktor.http.HttpStatusCode

sealed class QueryDefinitionsError : Exception() {
    data class Authentication(override val message: String) : QueryDefinitionsError()

    /**
     * Adds the HTTP status code to the message.
     */
    data class API(override val message: String, val statusCode: HttpStatusCode) : QueryDefinitionsError()
}
