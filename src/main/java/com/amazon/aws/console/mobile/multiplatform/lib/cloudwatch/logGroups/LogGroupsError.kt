/*
 * Sealed exception types for log group failures; API also keeps a private HTTP status, while
 * Authentication holds only a message.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups

import io.ktor.http.HttpStatusCode

sealed class LogGroupsError : Exception() {
    data class API(
        override val message: String,
        private val statusCode: HttpStatusCode,
    ) : LogGroupsError()

    data class Authentication(override val message: String) :
            LogGroupsError()
}
