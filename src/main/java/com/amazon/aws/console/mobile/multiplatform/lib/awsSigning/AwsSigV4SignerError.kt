package com.amazon.aws.console.mobile.multiplatform.lib.awsSigning

/**
 * Sealed class defining specific error types for AWS Signature Version 4 signing operations.
 */
sealed class AwsSigV4SignerError : Exception() {

    /**
     * Error thrown when the HTTP request is invalid.
     */
    data class InvalidRequest(override val message: String) : AwsSigV4SignerError()

    /**
     * Error thrown when signature creation fails.
     */
    data class SignatureCreationFailed(override val message: String, override val cause: Throwable? = null) :
        AwsSigV4SignerError()

}
