package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

/**
 * Error returned by a support operation, identified by its exception name and HTTP status code.
 */
data class SupportApiError(val exceptionName: String, val statusCode: Int, val message: String) {
    /**
     * Only the exception name is compared; the status code plays no part in this check.
     */
    val isAccessDenied: Boolean
        get() = exceptionName == ACCESS_DENIED_EXCEPTION

    companion object {
        /**
         * Exception names matched exactly and case-sensitively against exceptionName.
         */
        const val ACCESS_DENIED_EXCEPTION = "AccessDeniedException"
        const val VALIDATION_EXCEPTION = "ValidationException"
        const val THROTTLING_EXCEPTION = "ThrottlingException"
        const val INTERNAL_SERVER_EXCEPTION = "InternalServerException"
    }
}
