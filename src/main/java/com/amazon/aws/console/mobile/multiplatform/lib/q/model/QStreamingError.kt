/*
 * Defines the failures a streaming client can throw, each a data-class subtype of one sealed
 * Exception that overrides message and cause. API also carries a Ktor HttpStatusCode,
 * Serialization requires a non-null cause, and NoEvents has no cause.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import io.ktor.http.HttpStatusCode

/**
 * Sealed with six nested subtypes, so a when over it needs no else branch; being data classes,
 * errors compare equal by field values, not identity.
 */
sealed class QStreamingError : Exception() {

    /**
     * API error with a status code
     */
    data class API(override val message: String, override val cause: Throwable? = null, val statusCode: HttpStatusCode) :
        QStreamingError()

    /**
     * Network connectivity issues
     */
    data class Network(override val message: String = "Network error during stream read", override val cause: Throwable? = null) :
        QStreamingError()

    /**
     * Authentication problems
     */
    data class Authentication(override val message: String, override val cause: Throwable? = null) :
        QStreamingError()

    /**
     * Generic stream errors
     */
    data class Stream(override val message: String, override val cause: Throwable? = null) :
        QStreamingError()

    /**
     * Serialization/deserialization errors
     */
    data class Serialization(override val message: String = "Failed to deserialize event", override val cause: Throwable) :
        QStreamingError()

    /**
     * No events received from stream
     */
    data class NoEvents(override val message: String = "No events received from stream") :
        QStreamingError()
}
