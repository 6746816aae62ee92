package com.amazon.aws.console.mobile.multiplatform.lib.network.model

import io.ktor.http.HttpStatusCode

/**
 * Represents exceptions that can occur during network communication.
 */
sealed class NetworkException: Exception() {
    /**
     * Optional detailed network error information.
     */
    open val networkError: NetworkError? = null

    /**
     * NetworkException for authentication and authorization failures.
     */
    data class Authentication(
        override val message: String,
        override val cause: Throwable? = null,
        override val networkError: NetworkError? = null
    ): NetworkException()

    /**
     * NetworkException for invalid request parameters or malformed requests.
     */
    data class InvalidRequest(
        override val message: String,
        override val cause: Throwable? = null,
        override val networkError: NetworkError? = null
    ): NetworkException()

    /**
     * NetworkException for API-specific errors.
     * Contains the status code and error details.
     */
    data class API(
        override val message: String,
        override val cause: Throwable? = null,
        override val networkError: NetworkError? = null,
        val statusCode: HttpStatusCode
    ): NetworkException()

    /**
     * NetworkException for general network connectivity issues.
     */
    data class Network(
        override val message: String,
        override val cause: Throwable? = null,
        override val networkError: NetworkError? = null
    ): NetworkException()

    /**
     * NetworkException for serialization or deserialization failures.
     */
    data class Serialization(
        override val message: String = "Failed to deserialize response",
        override val cause: Throwable? = null,
        override val networkError: NetworkError? = null
    ): NetworkException()

    /**
     * NetworkException for stream processing failures.
     */
    data class Stream(
        override val message: String,
        override val cause: Throwable? = null,
        override val networkError: NetworkError? = null
    ): NetworkException()
}
