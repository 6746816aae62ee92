package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups

import io.ktor.http.HttpStatusCode as StatusCode

/**
 * Sealed, so a `when` over these two cases is exhaustive; statusCode stays private to API.
 */
sealed class LogGroupsError : Exception() {
    data class API(
        override val message: String,
        private val statusCode: StatusCode,
    ) : LogGroupsError()

    data class Authentication(override val message: String) :
            LogGroupsError()
}
